/*
 * Shows the six tutorial images as AppIntro slides, one IntroFragment per image, and closes the
 * screen when the user skips or finishes.
 */
package com.raldanix.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.raldanix.app.R;
import com.raldanix.app.fragments.IntroFragment;

/**
 * The tutorials: one slide for each tutorial image; done and skip close it.
 */
public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in this array's order, t1 first and t6 last.
        for (int image : new int[]{R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6}) {
            addSlide(IntroFragment.newInstance(image));
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // AppIntro's own skip handling runs first, then finish() ends the activity.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Same as skip: the base handling runs, then the activity finishes.
        finish();
    }
}
