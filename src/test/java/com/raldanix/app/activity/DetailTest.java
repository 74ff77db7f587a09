package com.raldanix.app.activity;

import static com.raldanix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.LiveData;

import com.raldanix.app.AppTestSupport;
import com.raldanix.app.R;
import com.raldanix.app.loaders.ParshaUpdater;
import com.raldanix.app.loaders.ShmuzUpdater;
import com.raldanix.app.room.AppDatabase;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.videostreamer.PlayerActivity;
import com.raldanix.stubs.LecturesApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LecturesApi api;
    /**
     * Set by open, which every test calls before touching a view; opening again replaces it.
     */
    private SeriesDetailActivity activity;

    /**
     * startApi also clears the app's singletons and once-per-process updater flags, so each test
     * loads the catalogue afresh.
     */
    @Before
    public void setUp() throws Exception {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void detailShowsThePostWithCleanedTextAndOnlyItsCards() throws Exception {
        open(101, "shmuz");
        assertEquals("The Shmuz", String.valueOf(activity.getTitle()));
        assertEquals("On Patience", text(R.id.boi_detail_text));
        assertEquals("#1", text(R.id.sequence_text));
        // The expected text holds a real newline and real quote characters, so the check fails if
        // written-out escape sequences from the server's JSON reach the screen.
        assertEquals("A talk on patience.\nIn daily life, \"slowly\".", text(R.id.boi_detail_text_content));
        // Post 101 has no video, so its video card is hidden while the text and audio cards show.
        assertEquals(View.GONE, activity.findViewById(R.id.video_card_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_content_card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.series_audio_content_card).getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailOfANonShmuzPostHasNoNumber() throws Exception {
        open(202, "parsha");
        assertEquals("Weekly Portion: The Flood", text(R.id.boi_detail_text));
        // Only shmuz posts show a #number; for a parsha post the sequence view stays empty.
        assertEquals("", text(R.id.sequence_text));
    }

    @Test
    public void shareSendsTitleAndVideoLinkElseAudioLink() throws Exception {
        open(103, "shmuz");
        // Post 103 has a video link, so share sends it; post 101 has none and falls back to its
        // audio link.
        assertEquals("On Speech - https://media.example/video/103.mp4", shared());
        open(101, "shmuz");
        assertEquals("On Patience - https://media.example/audio/101.mp3", shared());
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() throws Exception {
        open(101, "shmuz");
        activity.findViewById(R.id.boi_audio_download_view).performClick();
        // Without the storage permission the click only requests it, and no download request
        // reaches DownloadManager.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void downloadEnqueuesTheAudioAndATapOnDeleteRemovesTheFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(101, "shmuz");
        ImageView icon = activity.findViewById(R.id.boi_audio_download_view);
        icon.performClick();
        // The download is expected under Downloads on external storage, named by the post id with
        // an .mp3 extension.
        File file = new File(Environment.getExternalStorageDirectory(), "Downloads/101.mp3");
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("https://media.example/audio/101.mp3", shadowOf(request).getUri().toString());
        assertEquals(file.getPath(), shadowOf(request).getDestination().getPath());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloading On Patience"));
        // After enqueueing, the same icon turns into the delete icon, so its next click deletes
        // instead of downloading.
        assertEquals(R.drawable.icon_delete, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Nothing is actually fetched under Robolectric, so the file is created here for the
        // second click to delete.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        icon.performClick();
        assertFalse(file.exists());
        assertEquals(R.drawable.icon_download, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoCardPlaysTheVideoUnderItsTitle() throws Exception {
        open(103, "shmuz");
        View card = activity.findViewById(R.id.video_card_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the player is built from it by hand to
        // check what it shows.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertEquals("On Speech", String.valueOf(player.getTitle()));
        VideoView video = player.findViewById(R.id.video);
        assertEquals("https://media.example/video/103.mp4", shadowOf(video).getVideoURIString());
    }

    /** Loads the shmuz and parsha posts as the updaters do, then opens one as a list tap does. */
    private void open(int id, String type) throws Exception {
        // Room's LiveData only updates while it has an active observer, so the empty
        // forever-observers keep both queries live and let waitFor see their values fill in as the
        // updaters write.
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        LiveData<? extends List<?>> shmuz = db.shmuzPostDao().getAllDesc();
        LiveData<? extends List<?>> parsha = db.parshaPostDao().getAll();
        shmuz.observeForever(posts -> { });
        parsha.observeForever(posts -> { });
        new ShmuzUpdater(app).updateShmuz();
        new ParshaUpdater(app).updateParsha();
        // The sample catalogue has three shmuz and three parsha posts, so both counts reaching 3
        // means both updates are stored.
        waitFor(() -> shmuz.getValue() != null && shmuz.getValue().size() == 3
                && parsha.getValue() != null && parsha.getValue().size() == 3);
        Intent intent = new Intent(app, SeriesDetailActivity.class).putExtra("id", id).putExtra("type", type)
                .putExtra("title", "The Shmuz");
        activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        // The detail title fills in asynchronously, so the helper waits until it is non-empty
        // before any test reads the views.
        waitFor(() -> !text(R.id.boi_detail_text).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String shared() {
        // Clicking share must start a chooser wrapping an ACTION_SEND intent; the helper returns
        // the text that intent carries.
        shadowOf(activity).clickMenuItem(R.id.menuShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
