/*
 * Runs an audio player view on top of the shared AudioStreamingManager, with play, pause and stop
 * buttons, a seek bar and a playback-speed picker. Button, seek and dialog actions go to the
 * manager. The manager reports back through the CurrentSessionCallback methods, which redraw the
 * buttons, title and seek bar. The fragment registers as the manager's callback in onResume and
 * drops it in onPause, so pushed updates arrive only while it is resumed. To cover the gaps,
 * onCreateView and onResume read the manager's last state directly. Positions and durations are in
 * milliseconds and are shown as elapsed seconds.
 */
package com.raldanix.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.raldanix.app.PreferenceLab;
import com.raldanix.app.R;
import com.raldanix.app.audiostreamer.AudioStreamingManager;
import com.raldanix.app.audiostreamer.CurrentSessionCallback;
import com.raldanix.app.audiostreamer.MediaMetaData;
import com.raldanix.app.models.playerfragment.IntPlayerViewModel;

public class AudioPlayerFragment extends Fragment implements CurrentSessionCallback {

    /**
     * Root of the inflated layout; STATE_STOPPED and STATE_NONE hide it, and the other handled
     * states show it again.
     */
    private View mMainView;
    private TextView mCurrentAudio,mCurrentDurr,mDuration, mSpeed;
    private ImageButton mPlayButton,mPauseButton,mStopButton;
    private ProgressBar mProgressBar;


    private SeekBar mSeekbar;
    private AudioStreamingManager mManager;
    /**
     * True while the user drags the seek bar; currentSeekBarPosition ignores manager updates
     * during the drag so the thumb does not jump back under the finger.
     */
    private boolean isTouching = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_audio_player,container,false);
        Log.d("shmuzapp", "on create view in audio fragment has been called");
        mMainView = view;
        mCurrentAudio = view.findViewById(R.id.txtCurrentMusic);
        mCurrentDurr = view.findViewById(R.id.txtCurrentDuration);
        mDuration = view.findViewById(R.id.txtDuration);
        mPlayButton = view.findViewById(R.id.btnPlay);
        mPauseButton = view.findViewById(R.id.btnPause);
        mSeekbar = view.findViewById(R.id.seekBar);
        mProgressBar = view.findViewById(R.id.progressBarPlayer);
        mStopButton = view.findViewById(R.id.btnStop);
        mSpeed = view.findViewById(R.id.tv_playback_speed);

        mSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array index is the "which" value the switch below maps to a speed, so
                // reordering these labels means changing the cases too.
                String[] speedOptions = {"1X (Default)", "1.5X", "2X"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle("Select Playback Speed");
                builder.setItems(speedOptions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts at 1.0, so an index outside the three cases stores normal speed.
                        float speed = 1.0f;
                        switch (which){
                            case 0:
                                mSpeed.setText("1X");
                                speed = 1.0f;
                                break;
                            case 1:
                                mSpeed.setText("1.5X");
                                speed = 1.5f;
                                break;
                            case 2:
                                mSpeed.setText("2X");
                                speed = 2f;
                                break;
                            default: break;
                        }
                        // set prefs

                        PreferenceLab.getInstance(getContext()).setPlaybackSpeed(speed);

                        // restart playback so the new speed takes effect
                        try {
                            mManager.onPause();
                            mManager.handlePlayRequest();
                            updatePlaybackState(mManager.mLastPlaybackState);
                        }
                        catch (Exception e){
                            Log.d("shmuz","there was an error when pausing and then playing the current audio");
                        }
                    }
                });

                builder.show();
            }
        });

        // Singleton lookup, so every caller of getInstance shares this player state; the click
        // listeners above only read mManager when clicked, after this assignment.
        mManager = AudioStreamingManager.getInstance(getContext());

        mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.onPause();
            }
        });
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.handlePlayRequest();
            }
        });

        mStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.cleanupPlayer(true,true);
            }
        });

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags update the time label here; programmatic progress changes get
                // their label in currentSeekBarPosition.
                if (b) {
                    // Progress is in milliseconds, so 95000 becomes 95 seconds before formatting
                    // as minutes and seconds.
                    mCurrentDurr.setText(DateUtils.formatElapsedTime(i / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent only on release, using the final thumb position, not on every
                // drag step.
                mManager.onSeekTo(seekBar.getProgress());
                isTouching = false;
            }


        });

        // Syncs the buttons with whatever the manager is already doing, because no callback is
        // registered until onResume.
        updatePlaybackState(mManager.mLastPlaybackState);



        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        updatePlaybackState(mManager.mLastPlaybackState);
        // With no current audio, the title, seek bar and duration keep their previous values.
        if (mManager.getCurrentAudio()!=null){
            mCurrentAudio.setText(mManager.getCurrentAudio().getMediaTitle() + " - "
                    + mManager.getCurrentAudio().getMediaAlbum() + " - "
                    + mManager.getCurrentAudio().getMediaArtist());
            setSeekbarData();
            // Pulls the last known position, since position callbacks were not delivered while the
            // fragment was paused.
            currentSeekBarPosition(mManager.lastSeekPosition());
        }

        // set playback speed textview according to the stored preference
        float playbackSpeed = PreferenceLab.getInstance(getContext()).getPlaybackSpeed();
        // Any stored value other than exactly 1 or 1.5 is shown as "2X".
        if (playbackSpeed == 1f){
            mSpeed.setText("1X");
        }
        else if (playbackSpeed == 1.5f){
            mSpeed.setText("1.5X");
        }
        else{
            mSpeed.setText("2X");
        }

        if (mManager!=null) {
            // Registering here and unregistering in onPause limits callbacks to the time the views
            // are visible.
            mManager.subscribesCallBack(this);
        }

    }

    @Override
    public void onPause(){
        super.onPause();
        if ( mManager!=null){
            mManager.unSubscribeCallBack();
        }
    }


    /**
     * Sets the seek bar maximum and total-time label from the current audio's duration, a
     * millisecond count stored as a String. Both guards leave the old maximum and label in place,
     * and a non-numeric string makes parseInt throw NumberFormatException.
     */
    private void setSeekbarData() {
        if (mManager.getCurrentAudio().getMediaDuration() ==null){
            return;
        }
        final int mediaMax = Integer.parseInt(mManager.getCurrentAudio().getMediaDuration());
        if (mediaMax == 0) {
            return;
        }
        mSeekbar.setMax(mediaMax);
        mDuration.setText(DateUtils.formatElapsedTime(mediaMax / 1000));
    }

    @Override
    public void updatePlaybackState(int state) {
        Log.d("shmuzapp", "playback state is " + state);
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING:{
                mProgressBar.setVisibility(View.GONE);
                mPlayButton.setVisibility(View.GONE);
                mStopButton.setVisibility(View.VISIBLE);
                mPauseButton.setVisibility(View.VISIBLE);
                mMainView.setVisibility(View.VISIBLE);
                // Reads getCurrentAudio without a null check, so this branch relies on a current
                // item being set whenever the state is playing.
                mCurrentAudio.setText(mManager.getCurrentAudio().getMediaTitle() + " - "
                        + mManager.getCurrentAudio().getMediaAlbum() + " - "
                        + mManager.getCurrentAudio().getMediaArtist());
                setSeekbarData();
                break;
            }

            case PlaybackStateCompat.STATE_BUFFERING:{
                mMainView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mPlayButton.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.GONE);
                break;
            }
            case PlaybackStateCompat.STATE_PAUSED:{
                mMainView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.GONE);
                mPlayButton.setVisibility(View.VISIBLE);
                mStopButton.setVisibility(View.VISIBLE);
                setSeekbarData();
                break;
            }
            case PlaybackStateCompat.STATE_STOPPED:{
                mMainView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                break;
            }

            case PlaybackStateCompat.STATE_NONE:{
                mMainView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void playSongComplete() {
        // Clears the artwork URL on the shared player view model once a track finishes.
        IntPlayerViewModel.getInstance().artworkUrl = "";
    }

    @Override
    public void currentSeekBarPosition(int position) {
        Log.d("shmuzapp","seekbar position is " + position);
        if (isTouching){
            return;
        }
        mSeekbar.setProgress(position);
       // Todo: find a better place to put this in the method or remove it
        mCurrentDurr.setText(DateUtils.formatElapsedTime(position / 1000));
    }

    @Override
    public void playCurrent(int indexInQueue, MediaMetaData currentAudio) {
    }

    @Override
    public void playNext(int indexInQueue, MediaMetaData currentAudio) {
    }

    @Override
    public void playPrevious(int indexInQueue, MediaMetaData currentAudio) {
    }

    @Override
    public void songInfoUpdated() {
        mCurrentAudio.setText(mManager.getCurrentAudio().getMediaTitle() + " - "
                + mManager.getCurrentAudio().getMediaAlbum() + " - "
                + mManager.getCurrentAudio().getMediaArtist());
        updatePlaybackState(mManager.mLastPlaybackState);
    }


}
