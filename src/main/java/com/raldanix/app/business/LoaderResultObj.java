/*
 * Holds the title, artwork and id strings for one parsha item and one burst item.
 */
package com.raldanix.app.business;

public class LoaderResultObj {
    public String parshaTitle;
    public String parshaArtwork;
    public String parshaId;
    public String burstTitle;
    public String burstArtwork;
    public String burstId;
}
