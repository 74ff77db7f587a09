/*
 * Supplies the intro layout to its tutorials base class, and builds instances that carry a
 * drawable resource id under the "drawable" argument key.
 */
package com.raldanix.app.fragments;

import android.os.Bundle;

import com.raldanix.app.R;

public final class IntroFragment extends TutorialsFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro;
    }

    public static IntroFragment newInstance(int drawableImageId) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt("drawable", drawableImageId);
        fragment.setArguments(args);

        return fragment;
    }
}
