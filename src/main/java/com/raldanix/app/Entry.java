/*
 * Plain mutable holder for one media item's text, links, timing and download id.
 */
package com.raldanix.app;

public class Entry {

    public String title,urlAudio, urlPdf,urlVideo, content,urlArtwork;
    public int duration=0,startPosition=0;
    public long downloadId;

    @Override
    public String toString() {
        return "";
    }
}
