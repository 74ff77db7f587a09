package com.raldanix.app.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ParshaPostDao {
    /**
     * Re-emits whenever ParshaPost changes; display order depends entirely on sequenceNum.
     */
    @Query("SELECT * FROM ParshaPost ORDER BY sequenceNum ASC")
    LiveData<List<ParshaPost>> getAll();

    @Query("SELECT * FROM ParshaPost WHERE id IN (:userIds)")
    List<ParshaPost> loadAllByIds(int[] userIds);

    /**
     * The REPLACE conflict strategy replaces a row whose id is already stored, so repeated
     * updates succeed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ParshaPost... posts);

    @Delete
    void delete(ParshaPost post);

    @Query("DELETE FROM ParshaPost")
    void deleteAllPosts();

}
