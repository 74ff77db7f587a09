/*
 * Keeps one MediaPlayer for the process: onPlay builds a new one for each audio, and releasePlayer
 * tears it down while the current MediaMetaData is kept so play can start it again. Every state
 * change goes through setState, which records the PlaybackStateCompat state, tells the subscribed
 * CurrentSessionCallback and refreshes the notification. While playing, a main-thread handler
 * sends the position to the callback once a second. The notification shows only when it is enabled
 * and the state is playing or paused, and it is ongoing only while playing.
 */
package com.raldanix.app.audiostreamer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.raldanix.app.PreferenceLab;
import com.raldanix.app.R;

/**
 * Plays one audio at a time through MediaPlayer, one instance per process, and tells the
 * subscribed callback of each state change, of the position while playing and of completion.
 */
public class AudioStreamingManager {
    private static final String CHANNEL_ID = "player";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static AudioStreamingManager mInstance;

    /**
     * The last PlaybackStateCompat state: NONE before anything plays.
     */
    public int mLastPlaybackState = PlaybackStateCompat.STATE_NONE;

    private final Context mContext;
    /**
     * Ticks run on the main looper, so the callback receives positions on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    /**
     * True from onPrepared until the next releasePlayer; resume and seek check it because
     * MediaPlayer cannot start or seek before it is prepared.
     */
    private boolean mPrepared;
    private MediaMetaData mCurrentAudio;
    private CurrentSessionCallback mCallback;
    /**
     * Milliseconds. The ticker, pause and seek update it, and it is reset to 0 for a new audio;
     * release leaves it as it was.
     */
    private int mLastPosition;
    private boolean mShowPlayerNotification;
    private PendingIntent mPendingIntentAct;

    /**
     * Re-posts itself every 1000 ms only while the state is playing, so any other state ends the
     * chain at its next run.
     */
    private final Runnable mPositionUpdater = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mLastPlaybackState == PlaybackStateCompat.STATE_PLAYING) {
                mLastPosition = mPlayer.getCurrentPosition();
                if (mCallback != null) {
                    mCallback.currentSeekBarPosition(mLastPosition);
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private AudioStreamingManager(Context context) {
        // Only the application context is held, so the activity passed in is not kept alive by the
        // singleton.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers cannot make two instances; later calls ignore their
     * context.
     */
    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AudioStreamingManager(context);
        }
        return mInstance;
    }

    /**
     * Drops the current player and prepares and plays the given audio.
     */
    public void onPlay(MediaMetaData audio) {
        // Releasing first also stops the old ticker, so only one player and one chain of ticks
        // exist.
        releasePlayer();
        mCurrentAudio = audio;
        mLastPosition = 0;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flag is set before start() so resume and seek see a prepared player.
                mPrepared = true;
                start();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion releases the player and cancels the notification, but mCurrentAudio
                // stays, so handlePlayRequest plays it again from 0.
                cleanupPlayer(true, true);
                if (mCallback != null) {
                    mCallback.playSongComplete();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                cleanupPlayer(true, true);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mPlayer.setDataSource(audio.getMediaUrl());
            // The state is buffering until onPrepared moves it to playing.
            setState(PlaybackStateCompat.STATE_BUFFERING);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d("shmuzapp", "could not play " + audio.getMediaUrl() + ": " + e.getMessage());
            // An unusable URL ends here with the state stopped and no player.
            cleanupPlayer(true, true);
        }
    }

    /**
     * Resumes the paused audio, or plays the current audio again once its player is gone.
     */
    public void handlePlayRequest() {
        // Example: after completion mPlayer is null, so the same audio is played again from the
        // start; after a pause the player is prepared and idle, so start() resumes it.
        if (mPlayer == null) {
            if (mCurrentAudio != null) {
                onPlay(mCurrentAudio);
            }
        } else if (mPrepared && !mPlayer.isPlaying()) {
            start();
        }
    }

    public void onPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            // Saved so lastSeekPosition reports where playback paused.
            mLastPosition = mPlayer.getCurrentPosition();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    public void onSeekTo(int position) {
        // A seek before preparation is dropped and mLastPosition is left unchanged.
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo(position);
            mLastPosition = position;
        }
    }

    /**
     * Stops and lets go of the player; the current audio stays so that play can start it again.
     */
    public void cleanupPlayer(boolean releasePlayer, boolean removeNotification) {
        // With releasePlayer false the player is only paused, so handlePlayRequest can still
        // resume it although the state reads stopped.
        if (releasePlayer) {
            releasePlayer();
        } else if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        setState(PlaybackStateCompat.STATE_STOPPED);
        if (removeNotification) {
            // setState shows nothing for stopped, so this cancel is what removes a notification
            // that is already up.
            NotificationManagerCompat.from(mContext).cancel(NOTIFICATION_ID);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public MediaMetaData getCurrentAudio() {
        return mCurrentAudio;
    }

    public int lastSeekPosition() {
        return mLastPosition;
    }

    public void subscribesCallBack(CurrentSessionCallback callback) {
        mCallback = callback;
    }

    public void unSubscribeCallBack() {
        mCallback = null;
    }

    /**
     * Passes on that the current audio's info (album, duration) has changed.
     */
    public void TriggerSongInfoUpdated() {
        if (mCallback != null) {
            mCallback.songInfoUpdated();
        }
        // Posts the notification again so a changed album appears in its text.
        showNotification();
    }

    public void setShowPlayerNotification(boolean show) {
        mShowPlayerNotification = show;
    }

    public void setPendingIntentAct(PendingIntent pendingIntent) {
        mPendingIntentAct = pendingIntent;
    }

    private void start() {
        // The speed preference is read on every start, so a new speed applies at the next play or
        // resume.
        float speed = PreferenceLab.getInstance(mContext).getPlaybackSpeed();
        mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        mPlayer.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
        // Removing before posting keeps a single ticker chain even if start runs twice.
        mHandler.removeCallbacks(mPositionUpdater);
        mHandler.post(mPositionUpdater);
    }

    private void releasePlayer() {
        // Pending ticks are dropped before the player goes away.
        mHandler.removeCallbacks(mPositionUpdater);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    private void setState(int state) {
        mLastPlaybackState = state;
        if (mCallback != null) {
            mCallback.updatePlaybackState(state);
        }
        showNotification();
    }

    private void showNotification() {
        // Nothing is posted while buffering or stopped, while notifications are off, or before any
        // audio was set.
        if (!mShowPlayerNotification || mCurrentAudio == null
                || (mLastPlaybackState != PlaybackStateCompat.STATE_PLAYING
                && mLastPlaybackState != PlaybackStateCompat.STATE_PAUSED)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating one with an existing id
            // again is allowed.
            mContext.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        // The fixed id makes each post replace the previous notification; it is ongoing only while
        // playing, so a paused one can be swiped away.
        NotificationManagerCompat.from(mContext).notify(NOTIFICATION_ID,
                new NotificationCompat.Builder(mContext, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_note_icon)
                        .setContentTitle(mCurrentAudio.getMediaTitle())
                        .setContentText(mCurrentAudio.getMediaAlbum())
                        .setContentIntent(mPendingIntentAct)
                        .setOngoing(mLastPlaybackState == PlaybackStateCompat.STATE_PLAYING)
                        .build());
    }
}
