/*
 * Declares the Room database over the five post and series tables at schema version 5, with one
 * abstract getter per DAO that Room's implementation supplies.
 */
package com.raldanix.app.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Post.class, SeriesListItem.class, SeriesPost.class, ShmuzPost.class, ParshaPost.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PostDao postDao();
    public abstract SeriesListDao seriesListDao();
    public abstract SeriesPostDao seriesPostDao();
    public abstract ShmuzPostDao shmuzPostDao();
    public abstract ParshaPostDao parshaPostDao();
}
