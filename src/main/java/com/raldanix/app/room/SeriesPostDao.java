/*
 * Declares the reads and the bulk upsert for SeriesPost rows, which SeriesPostDao_Impl carries
 * out.
 */
package com.raldanix.app.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesPostDao {
    /**
     * Posts of all the given parents come back merged in one sequenceNum order, not grouped by
     * parent.
     */
    @Query("SELECT * FROM SeriesPost WHERE parentId IN (:parentIds) ORDER BY sequenceNum ASC")
    LiveData<List<SeriesPost>> loadAllByParentIds(int[] parentIds);

    @Query("SELECT * FROM SeriesPost WHERE id IN (:ids)")
    List<SeriesPost> loadAllByIds(int[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SeriesPost... posts);

}
