/*
 * Wraps the default SharedPreferences in a singleton that stores the last ad title and data, the
 * playback speed, and the last MediaMetaData as Gson JSON. getInstance creates the object once but
 * reloads prefs and editor on every call, so callers reach it through getInstance rather than
 * keeping a reference from before. Each setter writes synchronously with commit. Missing strings
 * read back as empty, and a missing speed reads back as 1.
 */
package com.raldanix.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.raldanix.app.audiostreamer.MediaMetaData;

public class PreferenceLab {
    private static PreferenceLab mLab;

    private final String METADATA_KEY="metadatakey";
    private final String AD_TITLE_KEY="adtitlekey";
    private final String PREVIOUS_AD_DATA_KEY="previousaddatakey";
    private final String PLAYBACK_SPEED_KEY="playbackspeedkey";

    private Context mContext;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public static PreferenceLab getInstance(Context context){
        if (mLab==null){
            mLab =new PreferenceLab(context);
        }
        // Reassigned on each call, so whichever context was passed most recently supplies the
        // preferences and editor used by every holder of the singleton.
        mLab.prefs= PreferenceManager.getDefaultSharedPreferences(context);
        mLab.editor =mLab.prefs.edit();
        return mLab;
    }

    private PreferenceLab(Context context){
        // Only the application context is kept, so the static instance never holds on to an
        // activity.
        mContext=context.getApplicationContext();
    }

    public void setLastAdTitle(String title){
        editor.putString(AD_TITLE_KEY,title);
        editor.commit();
    }
    public String getLastAdTitle(){
        return prefs.getString(AD_TITLE_KEY,"");
    }

    public void setPlaybackSpeed(float speedFloat){
        editor.putFloat(PLAYBACK_SPEED_KEY,speedFloat);
        editor.commit();
    }
    public float getPlaybackSpeed(){
        return prefs.getFloat(PLAYBACK_SPEED_KEY,1f);
    }

    public void setLastAdData(String data){
        editor.putString(PREVIOUS_AD_DATA_KEY,data);
        editor.commit();
    }
    public String getLastAdData(){
        return prefs.getString(PREVIOUS_AD_DATA_KEY,"");
    }

    public void setLastMetaData(MediaMetaData metaData){
        if (metaData==null){
            // Null is stored as the empty string, which getLastMetaData turns back into null.
            editor.putString(METADATA_KEY,"");
            editor.commit();
        }else {
            String metaDataJson=new Gson().toJson(metaData, MediaMetaData.class);
            editor.putString(METADATA_KEY,metaDataJson);
            editor.commit();
        }

    }

    public MediaMetaData getLastMetaData(){
        String metaDataJson=prefs.getString(METADATA_KEY,"");
        // An empty value means unset or cleared; anything else is parsed back into a
        // MediaMetaData.
        if (metaDataJson.equals("")){
            return null;
        }
        return new Gson().fromJson(metaDataJson,MediaMetaData.class);
    }

}
