/*
 * Lazily builds and then reuses one holder of the Room database stored in the file boidb; callers
 * reach the DAOs through getDatabase.
 */
package com.raldanix.app.room;

import android.content.Context;

import androidx.room.Room;

public class DatabaseLab {

    private static DatabaseLab mDatabaseLab;
    private AppDatabase mDatabase;

    private DatabaseLab(Context context) {

        // The destructive fallback drops and recreates tables when no migration exists, so a
        // version change loses stored rows.
        mDatabase = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "boidb")
                .fallbackToDestructiveMigration().build();
    }

    public static DatabaseLab getInstance(Context context) {
        if (mDatabaseLab == null) {
            mDatabaseLab = new DatabaseLab(context.getApplicationContext());
        }
        return mDatabaseLab;
    }

    public AppDatabase getDatabase() {
        return mDatabase;
    }
}
