/*
 * Downloads a JSON post list from a remote endpoint on a background thread, maps each entry to a
 * Room Post row and inserts them in one batch. updateBoi runs the download only while the static
 * flag is clear, and sets it first; forceboiupdate runs it regardless. A failure clears the flag
 * so the next updateBoi call retries. Reading, parsing, mapping and inserting share one try block,
 * so any error stores nothing.
 */
package com.raldanix.app.loaders;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raldanix.app.models.jsonpojos.PostModel;
import com.raldanix.app.models.jsonpojos.Posts;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.Post;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class BoiUpdater {

    private Context mContext;
    /**
     * Shared by every instance; it is true from the moment a download starts until that download
     * fails.
     */
    private static boolean updated;

    public BoiUpdater(Context context){
        mContext = context;
    }

    public void updateBoi(){
        if(updated) return;
        updated = true;
        boiupdater();
    }

    /**
     * Ignores and does not set the flag, so it can run alongside a download started by updateBoi.
     */
    public void forceboiupdate(){
        boiupdater();
    }

    private void boiupdater(){
        Log.d("shmuzapp", "bursts of inspiration is updating");
        Needle.onBackgroundThread().execute(() -> {
            try {
                String read;
                String result = "";
                URL hit = new URL("https://lectures.example/api/app/boi/?second=1");
                HttpURLConnection con = (HttpURLConnection) hit.openConnection();
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

                // Lines are joined with no separator; JSON encodes newlines inside strings as
                // escapes, so parsing still works.
                while ((read = in.readLine()) != null) {
                    result += read;
                }
                in.close();
                Log.d("shmuzapp", "response from server for boi was " + result);
                // parse json
                Gson gsn = new Gson();
                PostModel model = gsn.fromJson(result, PostModel.class);

                List<Post> posts = new ArrayList<>();
                Post post;

                for (Posts posts1 : model.getPosts()) {
                    post = new Post();
                    // Ids and sequence numbers arrive as strings; a non-numeric value throws
                    // NumberFormatException, and because nothing is inserted yet, the whole
                    // response is dropped.
                    post.id = Integer.parseInt(posts1.getId());
                    post.title = posts1.getTitle();
                    post.artwork = posts1.getLinks().getArtwork();
                    post.audio = posts1.getLinks().getAudio();
                    post.pdf = posts1.getLinks().getPdf();
                    post.content = posts1.getContent();
                    post.sequenceNum = Integer.parseInt(posts1.getSequence());
                    post.video = posts1.getLinks().getVideo();
                    posts.add(post);
                }

                // A correctly sized array lets toArray fill it in place, so insertAll gets every
                // mapped post in one call.
                Post[] temp = new Post[posts.size()];
                DatabaseLab.getInstance(mContext)
                        .getDatabase()
                        .postDao()
                        .insertAll(posts.toArray(temp));

            } catch (Exception e) {
                Log.d("shmuzapp", "error loading bursts of inspiration from the web: " + e.getMessage());
                // Clearing the shared flag lets a later updateBoi try again.
                updated = false;
                e.printStackTrace();
            }

        });
    }
}
