/*
 * Shows one stored post, chosen by an id and a type string, with its title, artwork and optional
 * video, text and audio cards. The post is loaded from the Room database on a background thread,
 * and the main thread then fills the views and attaches the click handlers. The audio card's
 * button either enqueues a DownloadManager download to a path under external storage or deletes
 * the file already there, and its icon tracks which action the next tap takes. Tapping the audio
 * card plays the local copy when it exists and storage permission is granted, and otherwise
 * streams the URL through AudioStreamingManager. Album and duration are filled in afterwards on
 * another thread, and the manager is then told to refresh its song info.
 */
package com.raldanix.app.fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanix.app.R;
import com.raldanix.app.activity.MainActivity;
import com.raldanix.app.audiostreamer.AudioStreamingManager;
import com.raldanix.app.audiostreamer.MediaMetaData;
import com.raldanix.app.room.BasePost;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.SeriesPost;
import com.raldanix.app.util.TextUtils;
import com.raldanix.app.videostreamer.PlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Random;

import needle.Needle;

public class NewDetailFragment extends Fragment {

    /**
     * Written by the background loader in onCreateView and read by every click handler and by the
     * share menu, so it is null until that load finishes.
     */
    private BasePost mPost;
    private TextView mTitle;
    private SimpleDraweeView mTitleImage;

    private CardView mAudioCardView;
    private ImageView mAudioDownloadBtn;

    private CardView mVideoCardView;
    private ImageView mVideoPlayButton;

    private CardView mTextCardView;
    private TextView mTextContent;

    private TextView mSequenceNumTextView;

    /**
     * The "type" argument picks the DAO the post is read from: "series", "shmuz" or "parsha", with
     * any other value going to the general post table.
     */
    public static NewDetailFragment newInstance(int id, String type) {
        NewDetailFragment fragment = new NewDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.new_detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Request code 1 is the one used by the download button's permission request. Only a
            // toast is shown here, so the user must tap download again; any exception while
            // reading the result arrays is logged and ignored.
            if (requestCode == 1) { //the result from permission granting
                if (permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getContext(), "Permission has been granted, please tap the download button again to download the audio", Toast.LENGTH_LONG).show();

                    }
                }
            }

        } catch (Exception e) {
            Log.d("shmuzapp", "excpetion in on permission result in series detail fragment: " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout's default visibility and icons stay in place for any card the loaded post
        // does not change.
        View view = inflater.inflate(R.layout.series_detail_fragment, container, false);


        mAudioCardView = view.findViewById(R.id.series_audio_content_card);
        mTitleImage = view.findViewById(R.id.boi_detail_image);
        mTitle = view.findViewById(R.id.boi_detail_text);

        mVideoCardView = view.findViewById(R.id.video_card_view);
        mVideoPlayButton = view.findViewById(R.id.boi_video_image_view);

        mTextCardView = view.findViewById(R.id.text_content_card);
        mTextContent = view.findViewById(R.id.boi_detail_text_content);

        mAudioDownloadBtn = view.findViewById(R.id.boi_audio_download_view);

        mSequenceNumTextView = view.findViewById(R.id.sequence_text);

        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The options menu supplies the share item; every other item, including the up arrow, goes
        // back in onOptionsItemSelected.
        setHasOptionsMenu(true);

        Needle.onBackgroundThread().execute(new Runnable() {
            @Override
            public void run() {
                //load the post on the bg thread
                if (getArguments().getString("type").equals("series")) {
                    // The single id is wrapped in an array for loadAllByIds, and the first row of
                    // the result is taken as the post.
                    mPost = DatabaseLab.getInstance(getContext()).getDatabase().seriesPostDao().loadAllByIds(new int[]{getArguments().getInt("id")}).get(0);
                } else if (getArguments().getString("type").equals("shmuz")) {
                    mPost = DatabaseLab.getInstance(getContext()).getDatabase().shmuzPostDao().loadAllByIds(new int[]{getArguments().getInt("id")}).get(0);
                } else if (getArguments().getString("type").equals("parsha")) {
                    mPost = DatabaseLab.getInstance(getContext()).getDatabase().parshaPostDao().loadAllByIds(new int[]{getArguments().getInt("id")}).get(0);
                } else { //must be  the all inspiration posts
                    mPost = DatabaseLab.getInstance(getContext()).getDatabase().postDao().loadAllByIds(new int[]{getArguments().getInt("id")}).get(0);
                }

                // Views may only be touched on the main thread, so all view setup happens here,
                // and any exception in it is logged rather than thrown.
                Needle.onMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //set the text and image on main thread
                            mTitle.setText(mPost.title);
                            mTitleImage.setImageURI(mPost.artwork);

                            if (getArguments().getString("type").equals("shmuz")) {
                                // Only the "shmuz" type shows a sequence number, e.g. sequenceNum
                                // 12 is shown as "#12"; every other type gets empty text.
                                mSequenceNumTextView.setText("#" + mPost.sequenceNum);
                            } else {
                                mSequenceNumTextView.setText("");
                            }

                            // An empty video string hides the video card; otherwise a tap opens
                            // the full-screen player with the post's video URL and title.
                            if (mPost.video.equals("")){
                                mVideoCardView.setVisibility(View.GONE);
                            }else{
                                mVideoCardView.setVisibility(View.VISIBLE);
                                mVideoCardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Streaming audio is paused first, so audio and video do
                                        // not play together.
                                        AudioStreamingManager mManager = AudioStreamingManager.getInstance(getContext());
                                        if (mManager.isPlaying()) {
                                            mManager.onPause();
                                        }
                                        startActivity(PlayerActivity.getVideoPlayerIntent(getContext(), mPost.video, mPost.title, R.drawable.ic_play_arrow_));

                                        Log.e("VIDEO_URL_", "HERE: " + mPost.video);
                                    }
                                });
                            }

                            if (mPost.content.equals("")) {
                                mTextCardView.setVisibility(View.GONE);
                            } else {
                                mAudioCardView.setVisibility(View.VISIBLE);

                                mTextContent.setText(TextUtils.CleanEscapeSequences(mPost.content));
                            }


                            // An empty audio string hides the whole audio card, so neither the
                            // download button nor playback is wired up.
                            if (mPost.audio.equals("")) { //there exists no audio
                                mAudioCardView.setVisibility(View.GONE);
                            } else {
                                mAudioCardView.setVisibility(View.VISIBLE);

                                //check for the write permission, and if we have it check if the file already exists!
                                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    // With permission granted and a file already at the derived
                                    // path, the button starts as delete; otherwise it keeps the
                                    // layout's icon and the first tap downloads.
                                    if (new File(getFilePath(mPost)).exists()) {
                                        mAudioDownloadBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_delete));
                                    }
                                }


                                mAudioDownloadBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            // Without permission, this tap only asks for it; the
                                            // result comes back to onRequestPermissionsResult with
                                            // code 1.
                                            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                        } else {
                                            //if the url is like this /passover/file/we/want -> append base on front
                                            if (mPost.audio.startsWith("/")) {
                                                // A relative path such as "/passover/talk.mp3" gets
                                                // the base URL put in front. mPost.audio is changed
                                                // in place, so the prefix is added only once, and
                                                // later taps and playback see the full URL.
                                                mPost.audio = "https://media.example/" + mPost.audio;
                                            }
                                            // The icon decides the action: if the current drawable
                                            // shares the delete icon's constant state, this tap
                                            // deletes the file instead of downloading.
                                            if (mAudioDownloadBtn.getDrawable().getConstantState() == ContextCompat.getDrawable(getContext(), R.drawable.icon_delete).getConstantState()) {
                                                try {
                                                    //this file has already been downloaded

                                                    if (new File(getFilePath(mPost)).exists()) {
                                                        // After deleting, the icon returns to download and
                                                        // the method returns, so no new download starts on
                                                        // the same tap.
                                                        new File(getFilePath(mPost)).delete();
                                                    }
                                                } catch (Exception e) {
                                                    Log.d("shmuzapp", "there was a error deleting the audio file" + e.getMessage());
                                                }
                                                mAudioDownloadBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_download));
                                                return;

                                            }

                                            try {
                                                // The destination is the same path getFilePath gives
                                                // elsewhere, so later existence checks and local
                                                // playback find the downloaded file.
                                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mPost.audio))
                                                        .setNotificationVisibility(
                                                                DownloadManager.Request.VISIBILITY_VISIBLE)
                                                        .setTitle(mPost.title)
                                                        .setDestinationUri(Uri.fromFile(new File(getFilePath(mPost))));
                                                DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                                                DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING);
                                                manager.query(query).close();
                                                // DownloadManager carries out the transfer and shows
                                                // its own notification, outside this fragment's
                                                // lifecycle.
                                                manager.enqueue(request);
                                                Toast.makeText(getContext(), "Downloading " + mPost.title + " to " + getFilePath(mPost) + " You will now be able to play this audio file offline", Toast.LENGTH_LONG).show();
                                            } catch (Exception e) {
                                                Log.d("shmuzapp", "there was a error " + e.getMessage());
                                            }


                                            // The icon switches to delete, so the next tap takes
                                            // the delete branch above.
                                            mAudioDownloadBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_delete));
                                        }

                                    }
                                });


                                mAudioCardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Log.d("shmuzapp", "audio card has been clicked");

                                        AudioStreamingManager mManager = AudioStreamingManager.getInstance(getContext());

                                        mManager.setShowPlayerNotification(true);


                                        //to make sure we go back to the same activity
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        // The player notification's pending intent opens
                                        // MainActivity.
                                        mManager.setPendingIntentAct(PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_MUTABLE));

                                        //***********MEDIA INFO FOR NOTIFICATIONS && CURRENT SONG INFO**************
                                        final MediaMetaData infoData = new MediaMetaData();
                                        // Each tap gets a fresh random media id, so two taps on
                                        // the same post get different ids.
                                        infoData.setMediaId(String.valueOf(new Random().nextInt()));

                                        if (mPost.audio.startsWith("/")) {
                                            // Same relative-path prefixing as in the download
                                            // handler, needed here when the card is tapped before
                                            // the download button.
                                            mPost.audio = "https://media.example/" + mPost.audio;
                                        }

                                        Log.d("shmuzapp", "about to play audio url " + mPost.audio);
                                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && new File(getFilePath(mPost)).exists()) {
                                            //play the local version!
                                            infoData.setMediaUrl("file://" + getFilePath(mPost));
                                        } else {
                                            //the audio file itself
                                            infoData.setMediaUrl(mPost.audio);
                                        }

                                        infoData.setMediaArt(mPost.artwork);

                                        infoData.setMediaArtist("Example Speaker");
                                        infoData.setMediaTitle(mPost.title);

                                        // Playback starts before album and duration are known; the
                                        // thread below fills them in and asks the manager to
                                        // refresh.
                                        mManager.onPlay(infoData);

                                        //fill in the album and duration on a bg thread, then notify the manager
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //set the album text for the notifications
                                                if (getArguments().getString("type").equals("series")) {
                                                    // For series posts, the album is the title of the
                                                    // parent series list row found by parentId. The cast
                                                    // holds because posts of type "series" are loaded
                                                    // from seriesPostDao.
                                                    infoData.setMediaAlbum(DatabaseLab.getInstance(getContext()).getDatabase().seriesListDao().loadAllByIds(new int[]{((SeriesPost) mPost).parentId}).get(0).title);
                                                } else if (getArguments().getString("type").equals("shmuz")) {
                                                    infoData.setMediaAlbum("The Shmuz");
                                                } else if (getArguments().getString("type").equals("parsha")) {
                                                    infoData.setMediaAlbum("The Shmuz on the parsha");
                                                } else { //bursts of inspiration
                                                    infoData.setMediaAlbum("Bursts Of Inspiration");
                                                }

                                                // Duration is read from whichever URL was chosen
                                                // above, local or remote, and falls back to "0" when
                                                // it cannot be read.
                                                infoData.setMediaDuration(String.valueOf(getDurationInMillaseconds(infoData.getMediaUrl())));

                                                //send the update back out
                                                Needle.onMainThread().execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The refresh runs on the main thread after infoData
                                                        // has its album and duration.
                                                        mManager.TriggerSongInfoUpdated();
                                                    }
                                                });

                                            }
                                        }).start();


                                    }
                                });
                            }

                        } catch (Exception e) {
                            // Any failure while setting up the views is logged, and the fragment
                            // keeps whatever setup had already happened.
                            Log.d("Shmuzapp", "Exception setting up detail fragment " + e.getMessage());
                        }
                    }
                });

            }
        });


        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuShare) {
            // Nothing to share until the background load has set the post.
            if (mPost == null) {
                return true;
            }
            final Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download " + mPost.title);


            String link = "";
            // The link is the video URL if there is one, otherwise the audio URL, otherwise empty,
            // giving text like "Title - link".
            if (!mPost.video.equals("")) { //video exists
                link = mPost.video;
            } else if (!mPost.audio.equals("")) {
                link = mPost.audio;
            }


            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mPost.title + " - " + link);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_item_dialog_title)));
            return true;
        } else {
            // Every item other than share, including home/up, triggers back navigation before
            // passing to super.
            getActivity().onBackPressed();
            return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Builds a path under external storage in "Downloads/", named by the id plus the audio URL's
     * extension. For example, id 42 with audio ".../talk.mp3" gives ".../Downloads/42.mp3". When
     * there is no '.' after index 0 in the URL's file name, no extension is added.
     */
    private String getFilePath(BasePost post) {
        String extension = "";
        int i = post.audio.lastIndexOf('.');
        if (i > 0 && i > post.audio.lastIndexOf('/')) {
            extension = post.audio.substring(i);
        }

        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Downloads/" + mPost.id + extension;
    }


    public int getDurationInMillaseconds(String url) {
        try {
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();

            if (url.startsWith("http")) {
                mmr.setDataSource(url, new HashMap<String, String>());
            } else {
                File file = new File(url.replace("file://", ""));
                FileInputStream inputStream = new FileInputStream(file);
                mmr.setDataSource(inputStream.getFD());
                // The descriptor is only needed during setDataSource, so the stream can be closed
                // straight after.
                inputStream.close();
            }

            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // METADATA_KEY_DURATION is a string of milliseconds, e.g. "183000" for a 3:03 track.
            int millSecond = Integer.parseInt(durationStr);

            mmr.release();
            return millSecond;
        } catch (Exception e) {
            Log.d("shmuzapp", "error getting duration for audio file " + url + "error is: " + e.getMessage());
            return 0;
        }

    }
}
