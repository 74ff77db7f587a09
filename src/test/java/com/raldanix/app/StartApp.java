/*
 * Renders MainActivity for a person to look at: startApi resets the process and serves the sample
 * catalogue, then the activity is built and the run waits until all four pages have rows on
 * screen. It then prints the action bar title and, for each fragment holding the list, its page
 * title and the text of its laid-out rows. Finally it draws the window into a 480 by 800 PNG.
 */
package com.raldanix.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldanix.app.activity.MainActivity;
import com.raldanix.stubs.LecturesApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: runs MainActivity against the API stand-in and its sample catalogue,
 * prints what each page lists and writes target/start-screen.png. Run it with
 * mvn test -Dtest=StartApp (the default test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LecturesApi api = AppTestSupport.startApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Waiting on laid-out children rather than on adapters means each list has loaded and been
        // laid out before anything is printed.
        AppTestSupport.waitFor(() -> listedPages(activity) == 4);

        System.out.println("== " + activity.getSupportActionBar().getTitle());
        int page = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments with no view or no list are skipped without advancing page, so titles are
            // matched to list fragments in the order the fragment manager returns them.
            RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.boi_recycler_view);
            if (list == null) {
                continue;
            }
            System.out.println("-- " + pager.getAdapter().getPageTitle(page++));
            // getChildCount covers only the rows laid out on screen, not every item the adapter
            // holds.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView seq = row.findViewById(R.id.sequence_text);
                System.out.println("   " + ((TextView) row.findViewById(R.id.boi_text)).getText()
                        + (seq == null ? "" : "  " + seq.getText()));
            }
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 480 by 800 to match the
        // bitmap; native graphics mode makes the draw produce real pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/start-screen.png");
        api.stop();
    }

    private static int listedPages(MainActivity activity) {
        int listed = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.boi_recycler_view);
            if (list != null && list.getChildCount() > 0) {
                listed++;
            }
        }
        return listed;
    }
}
