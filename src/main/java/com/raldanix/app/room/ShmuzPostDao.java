/*
 * Declares the reads and the bulk upsert for ShmuzPost rows, which ShmuzPostDao_Impl carries out.
 */
package com.raldanix.app.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ShmuzPostDao {
    /**
     * Highest sequenceNum comes first; rows with equal sequenceNum come in no defined order.
     */
    @Query("SELECT * FROM ShmuzPost ORDER BY sequenceNum DESC")
    LiveData<List<ShmuzPost>> getAllDesc();

    @Query("SELECT * FROM ShmuzPost WHERE id IN (:ids)")
    List<ShmuzPost> loadAllByIds(int[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ShmuzPost... posts);

}
