/*
 * Downloads the shmuz post list as JSON on a background thread, maps each entry to a ShmuzPost
 * Room row and inserts them together. updateShmuz starts a download only while the static flag is
 * clear and sets it before starting; forceShmuzUpdate always starts one. When any step throws, the
 * error is logged and the flag is reset so a later updateShmuz can retry. Rows are inserted only
 * after every entry has been mapped.
 */
package com.raldanix.app.loaders;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raldanix.app.models.jsonpojos.PostModel;
import com.raldanix.app.models.jsonpojos.Posts;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.ShmuzPost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class ShmuzUpdater {

    /**
     * Static, so the once-only rule covers every instance, not just this one.
     */
    private static boolean updated;
    private Context mContext;

    public ShmuzUpdater(Context context){
        mContext = context;
    }

    public void updateShmuz(){
        if(updated) return;
        updated = true;
        shmuzupdater();
    }

    /**
     * Skips the flag entirely, so repeated or overlapping downloads are possible through this
     * path.
     */
    public void forceShmuzUpdate(){
        shmuzupdater();
    }

    private void shmuzupdater(){
        Log.d("shmuzapp", "the shmuz is updating");
        Needle.onBackgroundThread().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    String read;
                    String result = "";
                    URL hit = new URL("https://lectures.example/api/app/shmuz/?second=1");
                    HttpURLConnection con = (HttpURLConnection) hit.openConnection();
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    // Lines are joined with no separator into one JSON string.
                    while((read = in.readLine()) != null){
                        result += read;
                    }
                    in.close();
                    Log.d("shmuzapp", "response from server for shmuz was " + result);
                    // parse json
                    Gson gsn = new Gson();
                    // Parsed into PostModel, whose getPosts list drives the mapping loop.
                    PostModel model = gsn.fromJson(result, PostModel.class);

                    List<ShmuzPost> posts = new ArrayList<>();
                    ShmuzPost post;

                    for(Posts posts1 : model.getPosts()){
                        post = new ShmuzPost();
                        // Id and sequence come as strings; a non-numeric one throws here and the
                        // batch below is never reached.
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

                    // Sized to match so toArray fills this array and insertAll receives all rows
                    // at once.
                    ShmuzPost[] temp = new ShmuzPost[posts.size()];
                    DatabaseLab.getInstance(mContext)
                            .getDatabase()
                            .shmuzPostDao()
                            .insertAll(posts.toArray(temp));

                } catch(Exception e){
                    Log.d("shmuzapp", "error loading teh shmuz from the web: " + e.getMessage());
                    // Reset so that the next updateShmuz call tries the download again.
                    updated = false;
                    e.printStackTrace();
                }
            }
        });
    }
}
