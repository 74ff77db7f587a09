package com.raldanix.app.models;

/**
 * The video details that VimeoService reads: its name and its duration in seconds.
 */
public class VimeoResponse {
    private String name;
    private int duration;

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }
}
