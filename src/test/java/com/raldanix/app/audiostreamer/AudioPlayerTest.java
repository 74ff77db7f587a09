/*
 * Exercises the audio player under Robolectric, from tapping a detail's audio card to the bar
 * fragment in MainActivity and the notification. Each test starts the stub lectures API, builds
 * MainActivity and waits in startMain until the updaters have stored the posts, then play builds a
 * SeriesDetailActivity for one post, clicks its audio card and waits for the bar to settle.
 * Playback is faked: register tells ShadowMediaPlayer and ShadowMediaMetadataRetriever that a url
 * lasts 125 s, so register must run before play for the url to be playable. Assertions read the
 * shared AudioStreamingManager's last playback state and the bar's views, and PlayerShadow exposes
 * the speed and player instance the app last set.
 */
package com.raldanix.app.audiostreamer;

import static android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED;
import static com.raldanix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raldanix.app.AppTestSupport;
import com.raldanix.app.PreferenceLab;
import com.raldanix.app.R;
import com.raldanix.app.activity.MainActivity;
import com.raldanix.app.activity.SeriesDetailActivity;
import com.raldanix.app.room.AppDatabase;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.stubs.LecturesApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The player, from the detail's audio card to the bar in MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.PlayerShadow.class)
public class AudioPlayerTest {

    /** MediaPlayer.setPlaybackParams is not shadowed: this one keeps the speed and the player it was set on. */
    @Implements(MediaPlayer.class)
    public static class PlayerShadow extends ShadowMediaPlayer {
        /**
         * Static so the class can be read directly; holds the speed from the latest
         * setPlaybackParams call, 1.5 after the speed dialog's second item.
         */
        static float speed;
        /**
         * The shadow of the player that is playing, used to read its raw position after a seek.
         */
        static PlayerShadow player;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
            player = this;
        }
    }

    /**
     * Prefix of the audio urls; the url asserted after play has to equal the audio link the post
     * gets from the stub API, e.g. AUDIO + "701.mp3" for series post 701.
     */
    private static final String AUDIO = "https://media.example/audio/";
    private LecturesApi api;
    private Application app;
    private ActivityController<MainActivity> main;
    private AudioStreamingManager manager;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, stopped again in tearDown.
        api = AppTestSupport.startApi();
        app = RuntimeEnvironment.getApplication();
        // The singleton the app plays through; tests read its mLastPlaybackState rather than the
        // UI alone.
        manager = AudioStreamingManager.getInstance(app);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void audioCardPlaysThePostIntoTheBarAndNotification() throws Exception {
        startMain();
        // Nothing has played yet, so the bar starts hidden.
        assertEquals(View.GONE, bar().getVisibility());
        register(AUDIO + "701.mp3");

        // The bar line joins title, album and speaker with " - ".
        play("series", 701, "Foundations, Part 1 - Foundations - Example Speaker");

        assertEquals(STATE_PLAYING, manager.mLastPlaybackState);
        MediaMetaData audio = manager.getCurrentAudio();
        assertEquals(AUDIO + "701.mp3", audio.getMediaUrl());
        assertEquals("Foundations", audio.getMediaAlbum());
        // The duration is the metadata string from register, in milliseconds.
        assertEquals("125000", audio.getMediaDuration());
        assertEquals(View.VISIBLE, bar().getVisibility());
        // 125000 ms is 2 minutes 5 seconds, shown as "02:05".
        assertEquals("02:05", text(R.id.txtDuration));
        // Advances the main looper's clock by 3 s so the shadow player's position moves and the
        // bar's progress updates run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        int progress = ((SeekBar) bar().findViewById(R.id.seekBar)).getProgress();
        // Progress is in milliseconds, so at least 2 s of the 3 s idled must have reached the seek
        // bar.
        assertTrue(progress >= 2000);
        assertEquals(manager.lastSeekPosition(), progress);
        // Holds only while progress is under 10 s: 2500 ms gives 2500 / 1000 = 2 and the text
        // "00:02".
        assertEquals("00:0" + progress / 1000, text(R.id.txtCurrentDuration));

        // Id 1 is the notification the player posts; its title is the post title alone, without
        // album or speaker.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(1);
        assertEquals("Foundations, Part 1", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void audioCardPlaysTheDownloadedFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(Environment.getExternalStorageDirectory(), "Downloads/101.mp3");
        file.getParentFile().mkdirs();
        file.createNewFile();
        register("file://" + file.getAbsolutePath());
        startMain();

        play("shmuz", 101, "On Patience - The Shmuz - Example Speaker");

        assertEquals("file://" + file.getAbsolutePath(), manager.getCurrentAudio().getMediaUrl());
        assertEquals(STATE_PLAYING, manager.mLastPlaybackState);
    }

    @Test
    public void barPausesPlaysSeeksAndStops() throws Exception {
        startMain();
        register(AUDIO + "101.mp3");
        play("shmuz", 101, "On Patience - The Shmuz - Example Speaker");

        // Pausing swaps the pause button for the play button, which then resumes.
        bar().findViewById(R.id.btnPause).performClick();
        assertEquals(STATE_PAUSED, manager.mLastPlaybackState);
        assertEquals(View.VISIBLE, bar().findViewById(R.id.btnPlay).getVisibility());
        bar().findViewById(R.id.btnPlay).performClick();
        assertEquals(STATE_PLAYING, manager.mLastPlaybackState);

        SeekBar seekBar = bar().findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Mimics a drag: start tracking, move, stop tracking, so the listener gets the whole
        // gesture before it seeks.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(60000);
        listener.onStopTrackingTouch(seekBar);
        // Lets the posted seek reach the player before its position is read.
        ShadowLooper.idleMainLooper();
        // 60000 ms, the one-minute point the bar was dragged to.
        assertEquals(60000, PlayerShadow.player.getCurrentPositionRaw());

        // Stop leaves the stopped state and hides the bar again.
        bar().findViewById(R.id.btnStop).performClick();
        assertEquals(STATE_STOPPED, manager.mLastPlaybackState);
        assertEquals(View.GONE, bar().getVisibility());
    }

    @Test
    public void speedDialogStoresAppliesAndShowsTheSpeed() throws Exception {
        startMain();
        register(AUDIO + "101.mp3");
        play("shmuz", 101, "On Patience - The Shmuz - Example Speaker");
        // Speed 1 is applied when playback starts with no stored speed.
        assertEquals(1f, PlayerShadow.speed, 0f);

        bar().findViewById(R.id.tv_playback_speed).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item position 1 is the 1.5x choice, as the three asserts below show.
        items.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(1.5f, PreferenceLab.getInstance(app).getPlaybackSpeed(), 0f);
        assertEquals(STATE_PLAYING, manager.mLastPlaybackState);
        assertEquals(1.5f, PlayerShadow.speed, 0f);
        // Recreating the activity makes the bar read the speed back from the preferences, shown as
        // "1.5X".
        main.recreate();
        assertEquals("1.5X", text(R.id.tv_playback_speed));
    }

    @Test
    public void unplayableUrlLeavesThePlayerStoppedAndHidden() throws Exception {
        startMain();
        // Post 102 is never registered, so the shadow player cannot play its url.
        play("shmuz", 102, "On Gratitude - The Shmuz - Example Speaker");

        assertEquals(STATE_STOPPED, manager.mLastPlaybackState);
        assertEquals(View.GONE, bar().getVisibility());
    }

    @Test
    public void lastMetaDataIsKeptAndCleared() {
        MediaMetaData meta = new MediaMetaData();
        meta.setMediaTitle("On Patience");
        meta.setMediaUrl(AUDIO + "101.mp3");
        meta.setMediaAlbum("The Shmuz");
        meta.setMediaDuration("125000");
        PreferenceLab lab = PreferenceLab.getInstance(app);
        // Round-trips all four fields through the preferences; storing null clears them and reads
        // back as null.
        lab.setLastMetaData(meta);

        MediaMetaData back = lab.getLastMetaData();
        assertEquals("On Patience", back.getMediaTitle());
        assertEquals(AUDIO + "101.mp3", back.getMediaUrl());
        assertEquals("The Shmuz", back.getMediaAlbum());
        assertEquals("125000", back.getMediaDuration());
        lab.setLastMetaData(null);
        assertNull(lab.getLastMetaData());
    }

    /** MainActivity with its bar, once the updaters have stored the posts the tests play. */
    private void startMain() throws Exception {
        // setup takes MainActivity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDatabase db = DatabaseLab.getInstance(app).getDatabase();
        // Polls until the shmuz posts 101 and 102, series 7 and series post 701 are all in the
        // database.
        waitFor(() -> {
            AtomicBoolean stored = new AtomicBoolean();
            // The query runs on its own thread because Room refuses queries on the main thread.
            Thread query = new Thread(() -> stored.set(db.shmuzPostDao().loadAllByIds(new int[]{101, 102}).size() == 2
                    && !db.seriesListDao().loadAllByIds(new int[]{7}).isEmpty()
                    && !db.seriesPostDao().loadAllByIds(new int[]{701}).isEmpty()));
            query.start();
            try {
                // Joining waits for the query so the flag is set before it is read.
                query.join();
            } catch (InterruptedException e) {
                // An interrupted wait becomes a failed assertion rather than a silent false.
                throw new AssertionError(e);
            }
            return stored.get();
        });
    }

    /** Taps the audio card of the post's detail; waits for the album and duration to reach the bar. */
    private void play(String type, int id, String barLine) throws Exception {
        // The detail reads the post id, its type and a title from these extras.
        Intent intent = new Intent(app, SeriesDetailActivity.class)
                .putExtra("id", id).putExtra("type", type).putExtra("title", "Detail");
        View card = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get()
                .findViewById(R.id.series_audio_content_card);
        // Clicking before a listener is attached would do nothing, so wait for it.
        waitFor(card::hasOnClickListeners);
        card.performClick();
        // Waits for both the bar line and a state other than buffering, so callers see the settled
        // result: playing, paused or stopped.
        waitFor(() -> barLine.equals(text(R.id.txtCurrentMusic)) && manager.mLastPlaybackState != STATE_BUFFERING);
    }

    /** The device knows this url: 125 s long, for the player and for the duration the detail reads. */
    private static void register(String url) {
        // MediaInfo takes a duration of 125000 ms and a preparation delay of 0, so preparing
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        // The retriever gives the same duration, as the string "125000".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
    }

    /**
     * The view of the audio fragment in MainActivity; startMain has to have set main.
     */
    private View bar() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.audio_fragment).getView();
    }

    private String text(int id) {
        return ((TextView) bar().findViewById(id)).getText().toString();
    }
}
