package com.raldanix.app.activity;

import static com.raldanix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldanix.app.AppTestSupport;
import com.raldanix.app.PreferenceLab;
import com.raldanix.app.R;
import com.raldanix.stubs.LecturesApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LecturesApi api;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void startShowsTitledPagesAndHiddenPlayerAndRunsTheLoaders() throws Exception {
        start();
        assertEquals(activity.getString(R.string.app_name), String.valueOf(activity.getSupportActionBar().getTitle()));
        String[] titles = {activity.getString(R.string.tab_shmuz), activity.getString(R.string.tab_parsha),
                activity.getString(R.string.tab_series), "Bursts Of Inspiration"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        View player = activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment).getView();
        assertEquals(View.GONE, player.getVisibility());
        // The ad loader runs in the background, so the test waits until the ad text from the
        // sample catalogue is stored in preferences.
        waitFor(() -> "New lectures every week".equals(PreferenceLab.getInstance(activity).getLastAdData()));
    }

    @Test
    public void resourceIdsOfRNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each id must resolve, through the app's Resources, to the expected type and entry name
        // in the com.raldanix.app package.
        int[] ids = {R.layout.boi_fragment, R.id.boi_recycler_view, R.drawable.icon_delete, R.menu.new_detail_menu,
                R.string.tab_shmuz, R.style.AppTheme};
        String[] names = {"layout/boi_fragment", "id/boi_recycler_view", "drawable/icon_delete",
                "menu/new_detail_menu", "string/tab_shmuz", "style/AppTheme"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals("com.raldanix.app:" + names[i], res.getResourceName(ids[i]));
        }
    }

    @Test
    public void listsShowPostsInOrderAndATapOpensTheDetail() throws Exception {
        start();
        // Each row gives the pager position, the type extra a tap must send, the id of the first
        // post, and the titles in shown order; the series page is left out because its tap opens a
        // sub-list instead.
        Object[][] pages = {
                {0, "shmuz", 103, Arrays.asList("On Speech #3", "On Gratitude #2", "On Patience #1")},
                {1, "parsha", 201, Arrays.asList("Weekly Portion: Beginnings", "Weekly Portion: The Flood",
                        "Weekly Portion: The Journey")},
                {3, "boi", 303, Arrays.asList("Short Thought 3", "Short Thought 2", "Short Thought 1")}};
        for (Object[] p : pages) {
            Fragment page = page((int) p[0]);
            assertEquals(p[3], rows(page));
            Intent next = tap(page, 0);
            assertEquals(SeriesDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(p[1], next.getStringExtra("type"));
            assertEquals(p[2], next.getIntExtra("id", 0));
        }
    }

    @Test
    public void seriesOpenTheirOwnPostsAndTheirDetail() throws Exception {
        start();
        assertEquals(Arrays.asList("Foundations", "Character"), rows(page(2)));
        // Tapping the second series row opens the sub-list for Character, built here from the
        // recorded intent.
        Intent intent = tap(page(2), 1);
        assertEquals(SeriesSubListActivity.class.getName(), intent.getComponent().getClassName());
        SeriesSubListActivity sub = Robolectric.buildActivity(SeriesSubListActivity.class, intent).setup().get();
        assertEquals("Character", String.valueOf(sub.getTitle()));
        Fragment posts = sub.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The series' posts load asynchronously, so rows stays null until the fragment has an
        // adapter.
        waitFor(() -> rows(posts) != null);
        assertEquals(Arrays.asList("Character, Part 1", "Character, Part 2"), rows(posts));
        Intent detail = tap(posts, 1);
        assertEquals(SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("series", detail.getStringExtra("type"));
        assertEquals(802, detail.getIntExtra("id", 0));
    }

    @Test
    public void searchListsOnlyMatchingTitlesInAnyCaseAlsoAfterRefresh() throws Exception {
        start();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Submitting the query filters each page by title without regard to case, so gRAT matches
        // only On Gratitude.
        search.setQuery("gRAT", true);
        waitFor(() -> rows(page(0)) != null && rows(page(1)) != null && rows(page(3)) != null);
        assertEquals(Arrays.asList("On Gratitude #2"), rows(page(0)));
        assertEquals(Arrays.asList(), rows(page(1)));
        assertEquals(Arrays.asList(), rows(page(3)));
        // After a refresh with posts titled Gratitude Again added, the filter still applies to the
        // reloaded lists, so each post page gains exactly the new match.
        api.setCatalogue(catalogueAdding("Gratitude Again"));
        shadowOf(activity).clickMenuItem(R.id.menuRefresh);
        waitFor(() -> rows(page(0)).size() == 2 && rows(page(1)).size() == 1 && rows(page(3)).size() == 1);
        assertEquals(Arrays.asList("Gratitude Again #4", "On Gratitude #2"), rows(page(0)));
        assertEquals(Arrays.asList("Gratitude Again"), rows(page(1)));
        assertEquals(Arrays.asList("Gratitude Again"), rows(page(3)));
        // Clearing the query brings back the whole shmuz list: the three sample posts plus the
        // added one.
        search.setQuery("", false);
        waitFor(() -> rows(page(0)) != null && rows(page(0)).size() == 4);
    }

    @Test
    public void refreshShowsThePostsAddedOnTheServerInEachPagesOrder() throws Exception {
        start();
        api.setCatalogue(catalogueAdding("Added"));
        shadowOf(activity).clickMenuItem(R.id.menuRefresh);
        // Waiting on all four counts, 3 plus 1 on each post page and 2 plus 1 on the series page,
        // ensures every page has reloaded before the order is checked.
        waitFor(() -> rows(page(0)).size() == 4 && rows(page(1)).size() == 4 && rows(page(2)).size() == 3
                && rows(page(3)).size() == 4);
        // The added post leads shmuz and bursts but comes last in parsha and series, so each page
        // keeps its own ordering.
        assertEquals(Arrays.asList("Added #4", "On Speech #3", "On Gratitude #2", "On Patience #1"), rows(page(0)));
        assertEquals(Arrays.asList("Weekly Portion: Beginnings", "Weekly Portion: The Flood",
                "Weekly Portion: The Journey", "Added"), rows(page(1)));
        assertEquals(Arrays.asList("Foundations", "Character", "Added"), rows(page(2)));
        assertEquals(Arrays.asList("Added", "Short Thought 3", "Short Thought 2", "Short Thought 1"), rows(page(3)));
    }

    @Test
    public void memberSectionLoadsThePageAndDownloadsUnderTheHeaderName() throws Exception {
        WebView web = memberSection();
        assertEquals("Member Section", String.valueOf(activity.getTitle()));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://book.example/membership-access-page", shadowOf(web).getLastLoadedUrl());
        // A quoted filename in the Content-Disposition header becomes the request's title and file
        // name, and starting a download shows a toast.
        assertEquals("report.pdf", download(web, "attachment; filename=\"report.pdf\"; filename*=UTF-8''report.pdf"));
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberDownloadTakesASingleQuotedNameAndGuessesAnEmptyOrMissingOne() throws Exception {
        WebView web = memberSection();
        // With an empty quoted filename the name falls back to URLUtil's guess from the url, the
        // header and the mime type, which ends in .pdf.
        String header = "attachment; filename=\"\"; filename*=UTF-8''report.pdf";
        String name = download(web, header);
        assertEquals(URLUtil.guessFileName("https://book.example/files/minutes.pdf", header, "application/pdf"), name);
        assertTrue(name.endsWith(".pdf"));
        assertEquals("report.pdf", download(web, "attachment; filename=\"report.pdf\""));
        // An empty header also falls back to the guess from the url and mime type.
        assertEquals(URLUtil.guessFileName("https://book.example/files/minutes.pdf", "", "application/pdf"), download(web, ""));
    }

    @Test
    public void tutorialsShowEachImageAndDoneOrSkipCloseThem() throws Exception {
        start();
        shadowOf(activity).clickMenuItem(R.id.menuTutorials);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        int[] images = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6};
        assertEquals(images.length, intro.getSlides().size());
        for (int i = 0; i < images.length; i++) {
            // Jumping to each slide without animation and idling the main looper lets the pager
            // create that slide's view before its image is read.
            intro.getPager().setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView image = intro.getSlides().get(i).getView().findViewById(R.id.image);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertTrue(intro.isFinishing());
        // A fresh intro is built from the same intent because the first one is finishing, so skip
        // is checked on its own screen.
        intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertTrue(intro.isFinishing());
    }

    /**
     * Builds the activity and waits until every page's list has an adapter; each test that reads
     * pages calls this first.
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
        waitFor(() -> rows(page(0)) != null && rows(page(1)) != null && rows(page(2)) != null && rows(page(3)) != null);
    }

    private Fragment page(int i) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, i);
    }

    /** The rows the list's adapter holds ("title" or "title #seq"); null before it has one. */
    private static List<String> rows(Fragment list) {
        RecyclerView.Adapter<?> adapter = recycler(list).getAdapter();
        if (adapter == null) {
            return null;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = row(list, i);
            TextView seq = row.findViewById(R.id.sequence_text);
            rows.add(((TextView) row.findViewById(R.id.boi_text)).getText() + (seq == null ? "" : " " + seq.getText()));
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(Fragment list, int i) {
        RecyclerView recycler = recycler(list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static RecyclerView recycler(Fragment list) {
        return list.getView().findViewById(R.id.boi_recycler_view);
    }

    /**
     * Clicks the card in a freshly bound row, relying on the click listener the adapter set while
     * binding, and returns the activity start Robolectric recorded for the list's activity.
     */
    private static Intent tap(Fragment list, int i) {
        row(list, i).findViewById(R.id.boi_item_card_view).performClick();
        return shadowOf(list.getActivity()).getNextStartedActivity();
    }

    /** The sample catalogue with a post of this title and sequence 4 added to shmuz, parsha and bursts, and a series. */
    private static String catalogueAdding(String title) throws Exception {
        // Ids 104, 204 and 304 go to shmuz, parsha and boi; the series entry gets id 9 and no
        // posts.
        JsonObject cat = JsonParser.parseString(AppTestSupport.catalogue()).getAsJsonObject();
        String[] sections = {"shmuz", "parsha", "boi"};
        for (int i = 0; i < sections.length; i++) {
            cat.getAsJsonArray(sections[i]).add(post(104 + 100 * i, title, 4));
        }
        cat.getAsJsonArray("series").add(JsonParser.parseString("{\"id\":\"9\",\"title\":\"" + title
                + "\",\"artwork\":\"\",\"posts\":[]}"));
        return cat.toString();
    }

    private static JsonObject post(int id, String title, int seq) {
        // The title is pasted into the JSON text unescaped, so it must not contain a quote or
        // backslash; all links are empty.
        return JsonParser.parseString("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"\",\"sequence\":\""
                + seq + "\",\"links\":{\"artwork\":\"\",\"audio\":\"\",\"pdf\":\"\",\"video\":\"\"}}").getAsJsonObject();
    }

    private WebView memberSection() throws Exception {
        start();
        // Idling the main looper lets the member section's view appear before the WebView is
        // looked up.
        shadowOf(activity).clickMenuItem(R.id.member_section);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.member_Section_webview);
    }

    /** Starts a download from the member page; returns the request's title, which must be its file name too. */
    private String download(WebView web, String header) {
        DownloadManager dm = activity.getSystemService(DownloadManager.class);
        // Counting requests before the call lets the helper read exactly the one new request, at
        // index before.
        int before = shadowOf(dm).getRequestCount();
        shadowOf(web).getDownloadListener().onDownloadStart("https://book.example/files/minutes.pdf", "agent",
                header, "application/pdf", 10);
        assertEquals(before + 1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(before);
        String title = String.valueOf(shadowOf(request).getTitle());
        assertEquals(title, shadowOf(request).getDestination().getLastPathSegment());
        return title;
    }
}
