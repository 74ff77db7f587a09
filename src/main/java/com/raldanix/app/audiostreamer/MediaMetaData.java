/*
 * Holds one audio's details as plain strings; AudioStreamingManager plays the URL and shows the
 * title and album in its notification. Every field starts null until its setter runs.
 */
package com.raldanix.app.audiostreamer;

/**
 * What is known of the audio being played; the duration is a string of milliseconds.
 */
public class MediaMetaData {
    private String mediaId;
    /**
     * Passed unchanged to MediaPlayer.setDataSource in onPlay, so it must be something the player
     * can open.
     */
    private String mediaUrl;
    /**
     * Used as the notification title.
     */
    private String mediaTitle;
    private String mediaArtist;
    /**
     * Used as the notification's text line under the title.
     */
    private String mediaAlbum;
    private String mediaArt;
    /**
     * Callers must parse the text themselves to get a number.
     */
    private String mediaDuration;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getMediaArtist() {
        return mediaArtist;
    }

    public void setMediaArtist(String mediaArtist) {
        this.mediaArtist = mediaArtist;
    }

    public String getMediaAlbum() {
        return mediaAlbum;
    }

    public void setMediaAlbum(String mediaAlbum) {
        this.mediaAlbum = mediaAlbum;
    }

    public void setMediaArt(String mediaArt) {
        this.mediaArt = mediaArt;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }
}
