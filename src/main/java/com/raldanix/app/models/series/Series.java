/*
 * One series from the series list reply: its id as a string, its title and an artwork link.
 */
package com.raldanix.app.models.series;

public class Series {
    private String id;
    private String title;
    private String artwork;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtwork() {
        return artwork;
    }
}
