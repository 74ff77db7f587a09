package com.raldanix.app.models.jsonpojos;

/**
 * The media links of a post; an empty string marks a missing one.
 */
public class Links {
    private String artwork;
    private String audio;
    private String pdf;
    private String video;

    public String getArtwork() {
        return artwork;
    }

    public String getAudio() {
        return audio;
    }

    public String getPdf() {
        return pdf;
    }

    public String getVideo() {
        return video;
    }
}
