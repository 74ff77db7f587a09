package com.raldanix.app.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment with no view that keeps a bitmap cache across configuration changes because its
 * instance is retained.
 */
public class RetainCacheFragment extends Fragment {
    //create a tag

    private static final String TAG = "RetainFragment";
//create a object we want to persist across config changes
    public LruCache<String, Bitmap> mRetainedCache;

    //create a constructor
    public RetainCacheFragment(){}
    //method for finding and creating the retain fragment
    public static RetainCacheFragment findOrCreateRetainFragment(FragmentManager fm){
        // Returns the fragment already added under TAG, so the cache survives a new activity
        // instance.
        RetainCacheFragment fragment = (RetainCacheFragment) fm.findFragmentByTag(TAG);
        if (fragment == null){
            fragment = new RetainCacheFragment();
            // The fragment is returned at once, even though the add runs later and is allowed
            // after the host has saved its state.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mRetainedCache, which stays null until a caller assigns it.
        setRetainInstance(true);
    }
}
