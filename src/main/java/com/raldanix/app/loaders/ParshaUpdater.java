/*
 * Downloads the parsha post list as JSON on a background thread, turns each entry into a
 * ParshaPost Room row and inserts them in one batch. updateParsha starts this only while the
 * static flag is clear, and sets the flag before starting; forceParshaUpdate skips the check. If
 * reading, parsing, mapping or inserting throws, the flag is cleared so a later updateParsha
 * retries. Nothing is written unless every entry maps.
 */
package com.raldanix.app.loaders;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raldanix.app.models.jsonpojos.PostModel;
import com.raldanix.app.models.jsonpojos.Posts;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.ParshaPost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class ParshaUpdater {

    /**
     * Static, so one download per loaded class is shared by all instances until a failure resets
     * it.
     */
    private static boolean updated;
    private Context mContext;

    public ParshaUpdater(Context context){
        mContext = context;
    }

    public void updateParsha(){
        if(updated) return;
        updated = true;
        parshaUpdater();
    }

    /**
     * Neither checks nor sets the flag, so a forced run may overlap one already in progress.
     */
    public void forceParshaUpdate(){
        parshaUpdater();
    }

    private void parshaUpdater(){
        Log.d("shmuzapp", "parsha data is updating");
        Needle.onBackgroundThread().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    String read;
                    String result = "";
                    URL hit = new URL("https://lectures.example/api/app/parsha/?second=1");
                    HttpURLConnection con = (HttpURLConnection) hit.openConnection();
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    // The body is concatenated line by line without separators before being parsed
                    // as a whole.
                    while((read = in.readLine()) != null){
                        result += read;
                    }
                    in.close();

                    // parse json
                    Gson gsn = new Gson();
                    // PostModel mirrors the JSON shape; getPosts supplies the entries converted
                    // below.
                    PostModel model = gsn.fromJson(result, PostModel.class);

                    List<ParshaPost> posts = new ArrayList<>();
                    ParshaPost post;

                    for(Posts posts1 : model.getPosts()){
                        post = new ParshaPost();
                        // Numeric fields come as strings; a bad value throws here and aborts the
                        // whole batch, since insertion happens after the loop.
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

                    // Sized to the list so toArray returns this same array filled with all rows.
                    ParshaPost[] temp = new ParshaPost[posts.size()];
                    DatabaseLab.getInstance(mContext)
                            .getDatabase()
                            .parshaPostDao()
                            .insertAll(posts.toArray(temp));

                } catch(Exception e){
                    Log.d("shmuzapp", "error loading the parsha section from the web: " + e.getMessage());
                    // Reset lets the next updateParsha attempt the download again.
                    updated = false;
                    e.printStackTrace();
                }
            }
        });
    }
}
