/*
 * Plain holder that pairs an Adver with an integer forceVersion, both public and mutable.
 */
package com.raldanix.app.loaders;

import com.raldanix.app.business.Adver;

public class LoadAdResulter {
    public Adver adver;
    public int forceVersion;
}
