/*
 * Hosts a four-page ViewPager of post lists above an AudioPlayerFragment, and starts the four list
 * updaters and the ad loader on each onCreate. A submitted search rebuilds the pager, and the
 * shmuz, parsha and bursts pages are then created with that query; the series page never receives
 * one. The options menu forces all four list updaters, lays the member section over the pages, or
 * starts the tutorials.
 */
package com.raldanix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldanix.app.R;
import com.raldanix.app.fragments.AudioPlayerFragment;
import com.raldanix.app.fragments.MemberSectionFragment;
import com.raldanix.app.fragments.NewBoiListFragment;
import com.raldanix.app.fragments.NewParshaListFragment;
import com.raldanix.app.fragments.NewSeriesListFragment;
import com.raldanix.app.fragments.NewShmuzListFragment;
import com.raldanix.app.loaders.AdLoader;
import com.raldanix.app.loaders.BoiUpdater;
import com.raldanix.app.loaders.ParshaUpdater;
import com.raldanix.app.loaders.SeriesUpdater;
import com.raldanix.app.loaders.ShmuzUpdater;

/**
 * The start: the four list pages above the player bar, and the updaters set going.
 */
public class MainActivity extends AppCompatActivity {

    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        mPager = findViewById(R.id.pager);
        // With four pages, a limit of three on each side keeps every page's fragment alive once
        // visited, so swiping back does not rebuild a list.
        mPager.setOffscreenPageLimit(3);
        // The first build passes null as the query.
        showPages(null);

        // After a configuration change the fragment manager restores the player fragment itself;
        // adding it again here would put a second player in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.audio_fragment, new AudioPlayerFragment())
                    .commit();
        }

        // These run on every onCreate, rotation included; the refresh menu item uses the force
        // variants instead.
        new ShmuzUpdater(this).updateShmuz();
        new ParshaUpdater(this).updateParsha();
        new SeriesUpdater(this).updateSeries();
        new BoiUpdater(this).updateBoi();
        new AdLoader(this).updateAds();
    }

    /**
     * Builds the pages anew; a query filters the shmuz, parsha and bursts lists.
     */
    private void showPages(final String query) {
        // A fresh adapter replaces the old one, so the page fragments are built again and receive
        // the new query.
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return NewShmuzListFragment.newInstance(query);
                    case 1: return NewParshaListFragment.newInstance(query);
                    case 2: return new NewSeriesListFragment();
                    // Position 3 falls to default; getCount limits positions to 0 through 3.
                    default: return NewBoiListFragment.newInstance(query);
                }
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0: return getString(R.string.tab_shmuz);
                    case 1: return getString(R.string.tab_parsha);
                    case 2: return getString(R.string.tab_series);
                    default: return "Bursts Of Inspiration";
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The cast requires the menu item's action view to be the androidx SearchView.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showPages(query);
                // Returning true tells SearchView the submit is handled, so it takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A cleared search shows every post again.
                if (newText.isEmpty()) {
                    // newText is empty here, so the lists are rebuilt with an empty string rather
                    // than null.
                    showPages(newText);
                }
                // Non-empty typing only returns true; the pages change only on submit or when the
                // text is cleared.
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh forces the four list updaters; the ad loader is not run again here.
        if (id == R.id.menuRefresh) {
            new ShmuzUpdater(this).forceShmuzUpdate();
            new ParshaUpdater(this).forceParshaUpdate();
            new SeriesUpdater(this).forceSeriesUpdater();
            new BoiUpdater(this).forceboiupdate();
            return true;
        } else if (id == R.id.member_section) {
            // The member section goes into fragment_container on the back stack, so Back removes
            // it and shows the pages again.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MemberSectionFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        } else if (id == R.id.menuTutorials) {
            startActivity(new Intent(this, IntroActivity.class));
            return true;
        }
        // Any other item, such as the search item, is left to the base class.
        return super.onOptionsItemSelected(item);
    }
}
