/*
 * Declares the Room operations on the Post table: a LiveData of every post with the highest
 * sequenceNum first, a lookup by an array of ids, and an insert that replaces posts with the same
 * id.
 */
package com.raldanix.app.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PostDao {
    @Query("SELECT * FROM Post ORDER BY sequenceNum DESC")
    LiveData<List<Post>> getAllDesc();

    @Query("SELECT * FROM Post WHERE id IN (:ids)")
    List<Post> loadAllByIds(int[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Post... posts);

}
