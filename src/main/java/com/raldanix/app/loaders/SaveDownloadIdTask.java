/*
 * Runs an AsyncTask that writes a download id into the "download" column of a row in the
 * ShmuzHelper database. Callers pass three strings in order: table name, row id and download id.
 * Series tables are redirected to the shared "seriesc" table and matched by sref.
 */
package com.raldanix.app.loaders;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.raldanix.app.ShmuzHelper;

public class SaveDownloadIdTask extends AsyncTask<String, Void, Void> {

    private ShmuzHelper dbh;

    public SaveDownloadIdTask(ShmuzHelper dbh){
        this.dbh = dbh;
    }


    @Override
    protected Void doInBackground(String... strings) {
        // Needs exactly these three positions; fewer arguments throw
        // ArrayIndexOutOfBoundsException, and a non-numeric third one throws
        // NumberFormatException.
        String table = strings[0];
        String id = strings[1];
        long downloadId = Long.parseLong(strings[2]);


        SQLiteDatabase db = dbh.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("download", downloadId);

        String whereClause;
        String[] selectionArgs;
        // For a series name the row lives in "seriesc", where that name is stored in sref; e.g.
        // ("s1","5","42") with isSeries true sets download=42 where sref='s1' AND _id='5'.
        if(ShmuzHelper.isSeries(table)){
            whereClause = "sref=? AND _id=?";
            selectionArgs = new String[]{table, id};
            // Reassigned only after selectionArgs has captured the original name, which must go
            // into the sref match.
            table = "seriesc";
        } else {
            whereClause = "_id=?";
            selectionArgs = new String[]{id};
        }

        db.update(table, cv, whereClause, selectionArgs);

        return null;
    }
}
