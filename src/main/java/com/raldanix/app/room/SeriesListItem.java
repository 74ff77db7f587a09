/*
 * Row of the SeriesListItem table, keyed by id; title and artwork may be null.
 */
package com.raldanix.app.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeriesListItem {

    @PrimaryKey
    public int id;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "artwork")
    public String artwork;
}
