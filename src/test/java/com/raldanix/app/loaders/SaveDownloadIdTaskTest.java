/*
 * Runs SaveDownloadIdTask against a ShmuzHelper database seeded with rows in three tables and
 * checks which download column each run writes. The arguments are a table or series reference, a
 * post id and a download id. "shmuz" writes only shmuz row 5. "series7" writes only the seriesc
 * row with sref series7 and id 5, leaving series8's row 5, series7's row 6 and the parsha row at
 * 0.
 */
package com.raldanix.app.loaders;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.raldanix.app.AppTestSupport;
import com.raldanix.app.ShmuzHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveDownloadIdTaskTest {

    @Test
    public void theIdGoesIntoThePostsRowAndASeriesReferenceSelectsItsSeriescRow() throws Exception {
        ShmuzHelper helper = new ShmuzHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO shmuz VALUES (5, 0), (6, 0)");
        db.execSQL("INSERT INTO parsha VALUES (5, 0)");
        // Id 5 appears under two series references, so the update has to match on both sref and
        // id.
        db.execSQL("INSERT INTO seriesc VALUES (5, 'series7', 0), (5, 'series8', 0), (6, 'series7', 0)");

        run(helper, "shmuz", "5", "42");
        run(helper, "series7", "5", "43");

        assertEquals("5:42 6:0", downloads(db, "SELECT _id, download FROM shmuz"));
        assertEquals("5:0", downloads(db, "SELECT _id, download FROM parsha"));
        assertEquals("series7/5:43 series7/6:0 series8/5:0",
                downloads(db, "SELECT sref || '/' || _id, download FROM seriesc ORDER BY 1"));
        helper.close();
    }

    private static void run(ShmuzHelper helper, String... args) throws InterruptedException {
        SaveDownloadIdTask task = new SaveDownloadIdTask(helper);
        task.execute(args);
        // execute runs the work in the background, so wait for FINISHED before reading the tables.
        AppTestSupport.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    private static String downloads(SQLiteDatabase db, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Each row becomes "id:download", separated by spaces, e.g. "5:42 6:0".
                out.append(out.length() == 0 ? "" : " ").append(c.getString(0)).append(':').append(c.getLong(1));
            }
        }
        return out.toString();
    }
}
