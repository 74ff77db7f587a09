/*
 * Hosts a SeriesSubListFragment for the series given by the "parentId" extra and titles the screen
 * from "title".
 */
package com.raldanix.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldanix.app.R;
import com.raldanix.app.fragments.SeriesSubListFragment;

/**
 * Lists the posts of the series given by the "parentId" extra, titled by the series.
 */
public class SeriesSubListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setTitle(getIntent().getStringExtra("title"));
        // Added only on a fresh start, since a recreated activity gets its fragment back; a
        // missing "parentId" becomes 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            SeriesSubListFragment.newInstance(getIntent().getIntExtra("parentId", 0)))
                    .commit();
        }
    }
}
