/*
 * Shares one eagerly created instance whose public audio URL, title, id and artwork fields start
 * empty or zero until callers assign them.
 */
package com.raldanix.app.models.playerfragment;

public class IntPlayerViewModel {

    private static IntPlayerViewModel model = new IntPlayerViewModel();

    public static IntPlayerViewModel getInstance() {
        return model;
    }

    public String audioUrl = "";
    public String title = "";
    public int id = 0;
    public String artworkUrl = "";
}
