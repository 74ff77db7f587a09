package com.raldanix.app.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Table named SeriesPost; the columns of BasePost plus parentId, the id of its SeriesListItem.
 */
@Entity
public class SeriesPost extends BasePost{

    @ColumnInfo(name = "parentId")
    public int parentId;
}
