/*
 * Fetches one line of ad text from a remote URL on a background thread and stores it in
 * preferences when it differs from the stored ad data. A static flag lets updateAds start the
 * fetch only once while the class stays loaded, no matter how many instances exist. The same line
 * is written as both the ad title and the ad data.
 */
package com.raldanix.app.loaders;

import android.content.Context;
import android.util.Log;

import com.raldanix.app.PreferenceLab;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import needle.Needle;

public class AdLoader {

    /**
     * Static, so all instances share it; it is set before the fetch starts and is never cleared
     * here, even when the download fails.
     */
    private static boolean updated;
    private Context mContext;

    public AdLoader(Context context){
        mContext = context;
    }

    public void updateAds(){
        if(updated) return;
        updated = true;
        adupdater();
    }

    private void adupdater(){
        Log.d("shmuzapp", "bursts of inspiration is updating");
        Needle.onBackgroundThread().execute(new Runnable() {
            @Override
            public void run() {
                try{

                    URL hit = new URL("https://www.lectures.example/app/ad.txt");
                    HttpURLConnection con = (HttpURLConnection) hit.openConnection();
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    // Only the first line of the response is used; on an empty body readLine gives
                    // null, so the comparison below throws and the catch only logs it.
                    String result = in.readLine();
                    in.close();

                    if(result.equals(PreferenceLab.getInstance(mContext).getLastAdData())){
                        // ad data is unchanged, nothing to store
                        return;
                    }

                    // Title and data both receive the same line, and data is what the comparison
                    // above checks on the next run.
                    PreferenceLab.getInstance(mContext).setLastAdTitle(result);
                    PreferenceLab.getInstance(mContext).setLastAdData(result);

                } catch(Exception e){
                    Log.d("shmuzapp", "exception occured while downloading ad: " + e.getMessage());
                }
            }
        });
    }
}
