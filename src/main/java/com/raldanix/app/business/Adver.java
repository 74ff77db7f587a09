package com.raldanix.app.business;

/**
 * An ad, as LoadAdResulter holds it.
 */
public class Adver {
}
