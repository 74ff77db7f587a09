/*
 * Declares the read queries and the bulk upsert for the SeriesListItem table, which
 * SeriesListDao_Impl carries out.
 */
package com.raldanix.app.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesListDao {
    @Query("SELECT * FROM SeriesListItem")
    LiveData<List<SeriesListItem>> getAll();

    @Query("SELECT * FROM SeriesListItem WHERE id IN (:ids)")
    List<SeriesListItem> loadAllByIds(int[] ids);

    /**
     * Replaces any stored row whose id matches an item being inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SeriesListItem... items);

}
