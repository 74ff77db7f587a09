/*
 * Refreshes the series section on a background thread in two stages: it fetches the series list
 * and inserts it, then requests each series' posts in turn and inserts all collected posts in one
 * final batch. updateSeries runs this only while the static flag is clear and sets it first;
 * forceSeriesUpdater bypasses the flag. Any exception clears the flag for a retry. Because the
 * list is saved before the post requests, a failure in stage two leaves the series stored without
 * their posts.
 */
package com.raldanix.app.loaders;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raldanix.app.models.jsonpojos.PostModel;
import com.raldanix.app.models.jsonpojos.Posts;
import com.raldanix.app.models.series.Series;
import com.raldanix.app.models.series.SeriesListModel;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.SeriesListItem;
import com.raldanix.app.room.SeriesPost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class SeriesUpdater {

    /**
     * Shared by all instances; true from the start of a run until that run throws.
     */
    private static boolean mUpdated;
    private Context mContext;


    public SeriesUpdater(Context context){
        mContext = context;
    }

    public void updateSeries(){
        if(mUpdated) return;
        mUpdated = true;
        seriesUpdater();
    }

    /**
     * Does not touch the flag, so it can overlap a run already started by updateSeries.
     */
    public void forceSeriesUpdater(){
        seriesUpdater();
    }

    private void seriesUpdater(){
        Log.d("shmuzapp", "series section is updating is updating");
        Needle.onBackgroundThread().execute(() -> {
            try {
                String read;
                // Response lines are appended without separators, then parsed as one JSON
                // document.
                StringBuilder result = new StringBuilder();
                URL hit = new URL("https://lectures.example/api/app/series/");
                HttpURLConnection con = (HttpURLConnection) hit.openConnection();
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

                while ((read = in.readLine()) != null) {
                    result.append(read);
                }
                in.close();
                Log.d("shmuzapp", "response from server for boi was " + result);
                // parse json
                Gson gsn = new Gson();
                SeriesListModel seriesListModel = gsn.fromJson(result.toString(), SeriesListModel.class);
                List<SeriesListItem> seriesListItems = new ArrayList<>();
                SeriesListItem item;
                for(Series series : seriesListModel.getSeries()) {
                    item = new SeriesListItem();
                    // A non-numeric id throws before anything is inserted, so none of the series
                    // are saved.
                    item.id = Integer.parseInt(series.getId());
                    item.artwork = series.getArtwork();
                    item.title = series.getTitle();
                    seriesListItems.add(item);
                }
                SeriesListItem[] items = new SeriesListItem[seriesListItems.size()];
                // Committed before the per-series requests, so it survives even if one of them
                // fails later.
                DatabaseLab.getInstance(mContext).getDatabase().seriesListDao().insertAll(seriesListItems.toArray(items));

                //now document the posts for them
                SeriesPost post;
                List<SeriesPost> posts = new ArrayList<>();
                // One request per series, made one after another, so n series need n+1 requests in
                // total; e.g. 3 series take 4 round trips.
                for(SeriesListItem lister : seriesListItems){
                    // The series id goes into the ids query parameter to fetch only that series'
                    // posts.
                    URL hitbox = new URL("https://lectures.example/api/app/series/?ids=" + lister.id);
                    HttpURLConnection con2 = (HttpURLConnection) hitbox.openConnection();
                    BufferedReader in2 = new BufferedReader(new InputStreamReader(con2.getInputStream()));
                    String result2 = "";
                    String readable2 = "";
                    while ((readable2 = in2.readLine()) != null){
                        result2 += readable2;
                    }
                    in2.close();
                    Log.d("shmuzapp", "response from server for sub series of" + lister.title + "was " + result2);
                    gsn = new Gson();
                    // Each per-series response has the same post-list shape used by the other
                    // updaters.
                    PostModel pm2 = gsn.fromJson(result2, PostModel.class);
                    for(Posts posts1: pm2.getPosts()){
                        post = new SeriesPost();
                        // parentId links the post to the series whose request returned it, since
                        // the post JSON is not read for that link.
                        post.parentId = lister.id;
                        post.artwork = posts1.getLinks().getArtwork();
                        post.audio = posts1.getLinks().getAudio();
                        post.content = posts1.getContent();
                        post.id = Integer.parseInt(posts1.getId());
                        post.pdf = posts1.getLinks().getPdf();
                        post.sequenceNum = Integer.parseInt(posts1.getSequence());
                        post.video = posts1.getLinks().getVideo();
                        post.title = posts1.getTitle();
                        posts.add(post);
                    }
                }
                // Posts from every series go in one call; any failure in an earlier loop pass
                // means none of them are inserted.
                SeriesPost[] sps = new SeriesPost[posts.size()];
                DatabaseLab.getInstance(mContext).getDatabase().seriesPostDao().insertAll(posts.toArray(sps));
            } catch (Exception e) {
                Log.d("shmuzapp", "error loading series from the web into the database: " + e.getMessage());
                // Cleared so the next updateSeries call repeats both stages.
                mUpdated = false;
                e.printStackTrace();
            }

        });
    }
}
