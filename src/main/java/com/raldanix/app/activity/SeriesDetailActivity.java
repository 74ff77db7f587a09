/*
 * Hosts a NewDetailFragment for one post, chosen by the "id" and "type" extras, and titles the
 * screen from the "title" extra.
 */
package com.raldanix.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldanix.app.R;
import com.raldanix.app.fragments.NewDetailFragment;

/**
 * Shows one post: extras "id" and "type" choose it, "title" names the screen.
 */
public class SeriesDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setTitle(getIntent().getStringExtra("title"));
        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores it. A missing "id" extra becomes 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, NewDetailFragment.newInstance(
                            getIntent().getIntExtra("id", 0), getIntent().getStringExtra("type")))
                    .commit();
        }
    }
}
