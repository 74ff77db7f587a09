/*
 * Two small fragments are checked inside a bare FragmentActivity. The sign-in error dialog must
 * show its message, and its negative "Okay" button must close it and remove the fragment. The
 * retained cache fragment must come back as the same instance, holding the same cache, after the
 * activity is recreated.
 */
package com.raldanix.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Button;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    @Test
    public void signinErrorDialogShowsTheMessageAndOkayCancelsIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SigninErrorDialogFragment.newInstance("Wrong password").show(host.getSupportFragmentManager(), "error");
        // Runs the pending fragment transaction so the dialog is actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Wrong password", shadowOf(dialog).getMessage().toString());
        // "Okay" is wired as the negative button.
        Button okay = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Okay", okay.getText().toString());
        okay.performClick();
        // Lets the dismissal remove the fragment before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("error"));
    }

    @Test
    public void retainCacheFragmentAndItsCacheSurviveRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The first call creates the fragment and adds it to the manager.
        RetainCacheFragment first = RetainCacheFragment.findOrCreateRetainFragment(controller.get().getSupportFragmentManager());
        LruCache<String, Bitmap> cache = new LruCache<>(4);
        first.mRetainedCache = cache;
        // Commits the add before recreation; otherwise the lookup after it could not find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        RetainCacheFragment again = RetainCacheFragment.findOrCreateRetainFragment(controller.get().getSupportFragmentManager());
        // The same instance proves the fragment was retained, not rebuilt.
        assertSame(first, again);
        assertSame(cache, again.mRetainedCache);
    }
}
