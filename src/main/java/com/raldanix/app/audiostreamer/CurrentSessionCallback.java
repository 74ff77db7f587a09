/*
 * AudioStreamingManager calls updatePlaybackState with a PlaybackStateCompat state,
 * currentSeekBarPosition about once a second while playing, playSongComplete after completion and
 * songInfoUpdated on info changes.
 */
package com.raldanix.app.audiostreamer;

/**
 * What AudioStreamingManager tells the player view.
 */
public interface CurrentSessionCallback {
    void updatePlaybackState(int state);

    void playSongComplete();

    /**
     * The position is in milliseconds.
     */
    void currentSeekBarPosition(int position);

    void playCurrent(int indexInQueue, MediaMetaData currentAudio);

    void playNext(int indexInQueue, MediaMetaData currentAudio);

    void playPrevious(int indexInQueue, MediaMetaData currentAudio);

    void songInfoUpdated();
}
