/*
 * Checks the Room AppDatabase from DatabaseLab. Posts with shuffled sequence numbers go into every
 * post table from a worker thread, and are then read back through the LiveData queries to check
 * row order and that a second insert with the same ids replaces the rows. A second test downgrades
 * the stored file's version so that reopening it runs an empty migration, after which Room checks
 * the tables against the entities. resetProcess runs before each test so both start as a fresh
 * process would.
 */
package com.raldanix.app.room;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldanix.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetProcess();
    }

    @Test
    public void queriesDeliverRowsInOrderAndAnInsertReplacesAStoredId() throws Exception {
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        // The second pass reuses ids 1 to 3; a "b" title on every row shows the inserts replaced
        // rows rather than adding them.
        for (String t : new String[] {"a", "b"}) { // "b" rows have the ids of the "a" rows
            onWorker(() -> {
                db.shmuzPostDao().insertAll(posts(ShmuzPost::new, new ShmuzPost[3], t));
                db.postDao().insertAll(posts(Post::new, new Post[3], t));
                db.parshaPostDao().insertAll(posts(ParshaPost::new, new ParshaPost[3], t));
                SeriesPost[] inSeries = posts(SeriesPost::new, new SeriesPost[3], t);
                // Posts 1 and 3 belong to series 7 and post 2 to series 8.
                inSeries[0].parentId = inSeries[2].parentId = 7;
                inSeries[1].parentId = 8;
                db.seriesPostDao().insertAll(inSeries);
                db.seriesListDao().insertAll(item(7, t), item(8, t));
            });
            // Sequences are id 1 → 2, id 2 → 3, id 3 → 1, so descending order is 2, 1, 3.
            assertEquals("2" + t + " 1" + t + " 3" + t, ids(db.shmuzPostDao().getAllDesc()));
            assertEquals("2" + t + " 1" + t + " 3" + t, ids(db.postDao().getAllDesc()));
            // Ascending sequence gives ids 3, 1, 2.
            assertEquals("3" + t + " 1" + t + " 2" + t, ids(db.parshaPostDao().getAll()));
            // Series 7 holds ids 1 (sequence 2) and 3 (sequence 1), so ascending gives 3, 1.
            assertEquals("3" + t + " 1" + t, ids(db.seriesPostDao().loadAllByParentIds(new int[] {7})));
            assertEquals("7" + t + " 8" + t,
                    read(db.seriesListDao().getAll()).stream().map(i -> i.id + i.title).collect(joining(" ")));
        }
    }

    @Test
    public void theStoredSchemaValidatesWhenTheFileIsOpenedAgain() throws Exception {
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        onWorker(() -> db.seriesListDao().insertAll(item(7, "a")));
        // Closed so the file can be opened directly below.
        db.close();
        String path = app.getDatabasePath("boidb").getPath();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        file.setVersion(4); // the next open migrates to 5, then checks every table against the entities
        file.close();
        AppDatabase again = Room.databaseBuilder(app, AppDatabase.class, "boidb").allowMainThreadQueries()
                .addMigrations(new Migration(4, 5) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                    }
                }).build();
        // This builder allows main-thread queries, so the row is read directly.
        assertEquals("a", again.seriesListDao().loadAllByIds(new int[] {7}).get(0).title);
        again.close();
    }

    /**
     * The caller passes the array because a generic array cannot be created here; ids run 1 to
     * length with sequences taken from {2, 3, 1}.
     */
    private static <T extends BasePost> T[] posts(Supplier<T> make, T[] out, String title) {
        int[] sequence = {2, 3, 1};
        for (int i = 0; i < out.length; i++) {
            out[i] = make.get();
            out[i].id = i + 1;
            out[i].sequenceNum = sequence[i];
            out[i].title = title;
        }
        return out;
    }

    private static SeriesListItem item(int id, String title) {
        SeriesListItem item = new SeriesListItem();
        item.id = id;
        item.title = title;
        return item;
    }

    private static <T extends BasePost> String ids(LiveData<List<T>> live) throws InterruptedException {
        return read(live).stream().map(p -> p.id + p.title).collect(joining(" "));
    }

    private static <T> List<T> read(LiveData<List<T>> live) throws InterruptedException {
        live.observeForever(value -> { });
        AppTestSupport.waitFor(() -> live.getValue() != null);
        return live.getValue();
    }

    /** Room refuses queries on the main thread, as the app builds it. */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }
}
