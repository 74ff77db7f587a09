package com.raldanix.app.fragments;

//create a Refreshable Fragment....
public interface RefreshableFragment {
    /**
     * Asks the implementing fragment to reload what it shows.
     */
    void refresh();
}
