/*
 * Runs the four post updaters and the ad loader against the stub lectures API, whose catalogue
 * JSON the test edits, then reads the Room tables back through their LiveData queries. The
 * catalogue has to be set before an update runs. updateAll calls the ordinary updates and forceAll
 * the forced ones; both then wait in drainNeedle, since the updaters work on Needle's background
 * pool. assertStored compares every post table and the series list with what the current catalogue
 * says, as pipe-joined strings of every field.
 */
package com.raldanix.app.loaders;

import static java.util.concurrent.TimeUnit.SECONDS;
import static java.util.stream.Collectors.joining;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldanix.app.AppTestSupport;
import com.raldanix.app.PreferenceLab;
import com.raldanix.app.room.AppDatabase;
import com.raldanix.app.room.BasePost;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.stubs.LecturesApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.stream.Stream;

import needle.Needle;

@RunWith(RobolectricTestRunner.class)
public class UpdatersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LecturesApi api;
    private JsonObject cat;

    @Before
    public void start() throws Exception {
        api = AppTestSupport.startApi();
        cat = JsonParser.parseString(AppTestSupport.catalogue()).getAsJsonObject();
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void aMalformedReplyStoresNothingAndOnlyAFailureLetsTheNextUpdateFetch() throws Exception {
        // Breaks one list in each way: non-numeric ids in shmuz and in a series post, a
        // non-numeric sequence in parsha, and boi missing.
        JsonObject bad = cat.deepCopy();
        bad.getAsJsonArray("shmuz").get(0).getAsJsonObject().addProperty("id", "x");
        bad.getAsJsonArray("parsha").get(2).getAsJsonObject().addProperty("sequence", "x");
        bad.remove("boi"); // 404
        bad.getAsJsonArray("series").get(1).getAsJsonObject().getAsJsonArray("posts")
                .get(0).getAsJsonObject().addProperty("id", "x");
        api.setCatalogue(bad.toString());
        updateAll();
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        // The sum is 0 only if no post table got a single row.
        assertEquals(0, read(db.shmuzPostDao().getAllDesc()).size() + read(db.parshaPostDao().getAll()).size()
                + read(db.postDao().getAllDesc()).size()
                + read(db.seriesPostDao().loadAllByParentIds(new int[] {7, 8})).size());

        api.setCatalogue(cat.toString());
        updateAll();
        assertStored(); // sections, series list and each series' posts, all fields

        // The changed catalogue is served but never fetched, so the rows still match cat, which
        // was not reassigned.
        api.setCatalogue(changed(cat).toString());
        updateAll(); // after a success: no fetch
        assertStored();
    }

    @Test
    public void forcedUpdatesStoreAddedAndChangedPostsAndAFailedOneKeepsThem() throws Exception {
        // An ordinary update first, so the forced updates run after a success.
        updateAll();
        // cat is reassigned so assertStored expects the added and renamed posts.
        cat = changed(cat);
        api.setCatalogue(cat.toString());
        forceAll();
        assertStored();

        api.setCatalogue("{\"series\":[{\"id\":\"x\"}]}"); // sections 404, series id not a number
        forceAll();
        // The rows from the previous forced update stay after the failed one.
        assertStored();
    }

    @Test
    public void adDataIsStoredOncePerProcessAndNotRewrittenWhenUnchanged() throws Exception {
        PreferenceLab prefs = PreferenceLab.getInstance(app);
        // The first load in this process stores the ad as both title and data.
        new AdLoader(app).updateAds();
        drainNeedle();
        assertEquals("New lectures every week", prefs.getLastAdTitle());
        assertEquals("New lectures every week", prefs.getLastAdData());

        JsonObject other = cat.deepCopy();
        other.addProperty("ad", "Other");
        api.setCatalogue(other.toString());
        new AdLoader(app).updateAds();
        drainNeedle();
        // Within the same process a second load stores nothing, even though the ad differs.
        assertEquals("New lectures every week", prefs.getLastAdData());

        api.setCatalogue(cat.toString());
        // Changing the title shows whether the next load rewrites it.
        prefs.setLastAdTitle("x");
        AppTestSupport.resetProcess(); // a new process; the preferences stay
        new AdLoader(app).updateAds();
        drainNeedle();
        // The served ad equals the stored data, so even in a new process the title stays "x".
        assertEquals("x", PreferenceLab.getInstance(app).getLastAdTitle());
    }

    private void updateAll() throws Exception {
        new ShmuzUpdater(app).updateShmuz();
        new ParshaUpdater(app).updateParsha();
        new BoiUpdater(app).updateBoi();
        new SeriesUpdater(app).updateSeries();
        drainNeedle();
    }

    private void forceAll() throws Exception {
        new ShmuzUpdater(app).forceShmuzUpdate();
        new ParshaUpdater(app).forceParshaUpdate();
        new BoiUpdater(app).forceboiupdate();
        new SeriesUpdater(app).forceSeriesUpdater();
        drainNeedle();
    }

    /** Returns once every task handed to Needle before has ended: all its threads are then ours. */
    private static void drainNeedle() throws Exception {
        // One party for each pool thread plus the caller: it trips only when every pool thread is
        // running one of these tasks, so the tasks queued before them have ended.
        CyclicBarrier all = new CyclicBarrier(Needle.DEFAULT_POOL_SIZE + 1);
        for (int i = 0; i < Needle.DEFAULT_POOL_SIZE; i++) {
            Needle.onBackgroundThread().execute(() -> {
                try {
                    // Exceptions are ignored so that a timeout on the caller's side does not leave
                    // errors on the pool threads.
                    all.await(10, SECONDS);
                } catch (Exception ignored) {
                }
            });
        }
        // Waits at most 10 s; a TimeoutException then fails the calling test.
        all.await(10, SECONDS);
    }

    /** Adds a post (highest sequence) to every post list and renames the first post and series. */
    private static JsonObject changed(JsonObject c) {
        JsonObject n = c.deepCopy();
        List<JsonArray> lists = new ArrayList<>();
        Stream.of("shmuz", "parsha", "boi").forEach(s -> lists.add(n.getAsJsonArray(s)));
        n.getAsJsonArray("series").forEach(s -> lists.add(s.getAsJsonObject().getAsJsonArray("posts")));
        for (JsonArray posts : lists) {
            // The new post copies the first one; an id of 101 becomes "151".
            JsonObject added = posts.get(0).getAsJsonObject().deepCopy();
            added.addProperty("id", String.valueOf(added.get("id").getAsInt() + 50));
            added.addProperty("sequence", "9");
            posts.add(added);
            // Renamed after the copy, so the added post keeps the old title.
            posts.get(0).getAsJsonObject().addProperty("title", "Renamed");
        }
        n.getAsJsonArray("series").get(0).getAsJsonObject().addProperty("title", "Renamed");
        return n;
    }

    private void assertStored() throws Exception {
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        // Shmuz and boi come from getAllDesc, so the catalogue order is reversed; this relies on
        // the catalogue listing posts by ascending sequence, with the added sequence-9 post last.
        assertEquals(expected(cat.getAsJsonArray("shmuz"), true), rows(db.shmuzPostDao().getAllDesc()));
        assertEquals(expected(cat.getAsJsonArray("parsha"), false), rows(db.parshaPostDao().getAll()));
        assertEquals(expected(cat.getAsJsonArray("boi"), true), rows(db.postDao().getAllDesc()));
        List<String> series = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            // Series are expected in catalogue order, as id|title|artwork.
            series.add(s.get("id").getAsString() + "|" + s.get("title").getAsString() + "|" + s.get("artwork").getAsString());
            assertEquals(expected(s.getAsJsonArray("posts"), false),
                    rows(db.seriesPostDao().loadAllByParentIds(new int[] {s.get("id").getAsInt()})));
        }
        assertEquals(series, read(db.seriesListDao().getAll()).stream()
                .map(i -> i.id + "|" + i.title + "|" + i.artwork).collect(toList()));
    }

    private static List<String> expected(JsonArray posts, boolean highestFirst) {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : posts) {
            // artwork, audio, pdf and video sit in the post's links object.
            JsonObject p = e.getAsJsonObject(), l = p.getAsJsonObject("links");
            rows.add(Stream.of(p.get("id"), p.get("title"), p.get("sequence"), p.get("content"), l.get("artwork"),
                    l.get("audio"), l.get("pdf"), l.get("video")).map(JsonElement::getAsString).collect(joining("|")));
        }
        if (highestFirst) Collections.reverse(rows);
        return rows;
    }

    private static <T extends BasePost> List<String> rows(LiveData<List<T>> live) throws InterruptedException {
        // String.valueOf renders the stored numbers and fields so they compare with the
        // catalogue's strings, e.g. sequence "9".
        return read(live).stream().map(p -> Stream.of(p.id, p.title, p.sequenceNum, p.content, p.artwork, p.audio,
                p.pdf, p.video).map(String::valueOf).collect(joining("|"))).collect(toList());
    }

    private static <T> List<T> read(LiveData<List<T>> live) throws InterruptedException {
        // An observer activates the LiveData so Room runs the query; without one the value stays
        // null.
        live.observeForever(value -> { });
        // The query runs in the background, so poll until it has delivered.
        AppTestSupport.waitFor(() -> live.getValue() != null);
        return live.getValue();
    }
}
