/*
 * Shows, in a vertical list, the series posts stored under one parent id, and opens a detail
 * screen when a card is tapped. newInstance puts the parent id in the arguments. onCreateView
 * reads it and observes the database query for that id, and each delivery either builds the
 * SpAdapter or appends the posts it does not yet hold. Each row is bound by SlViewHolder, whose
 * click listener starts SeriesDetailActivity with the post's title, the type "series" and its id.
 */
package com.raldanix.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanix.app.R;
import com.raldanix.app.activity.SeriesDetailActivity;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.SeriesPost;

import java.util.List;

public class SeriesSubListFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private SpAdapter mAdapter;
    /**
     * Parent id whose posts are listed; onCreateView replaces it with the value from the
     * arguments.
     */
    private int mParentId = 0;


    /**
     * Builds the fragment with the parent id in its arguments. onCreateView needs these arguments,
     * since it reads them without a null check.
     */
    public static SeriesSubListFragment newInstance(int ParentId) {
        SeriesSubListFragment fragment = new SeriesSubListFragment();
        Bundle args = new Bundle();

        args.putInt("parentId", ParentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //we need to create a fragment view, inflate it, and get the reference to the recycler view inside of the layout
        View view = inflater.inflate(R.layout.series_list_fragment, container, false);
        //set the retain instance
        setRetainInstance(true);

        mRecyclerView = view.findViewById(R.id.boi_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mParentId = getArguments().getInt("parentId");

        // The observer is tied to the view's lifecycle, so it stops getting updates when the view
        // is destroyed, and a new one is registered when the view is made again.
        DatabaseLab.getInstance(getContext()).getDatabase().seriesPostDao().loadAllByParentIds(new int[] { mParentId })
                .observe(getViewLifecycleOwner(), new Observer<List<SeriesPost>>() {
                    @Override
                    public void onChanged(List<SeriesPost> posts) {
                        // An empty result leaves the list untouched, so the adapter is only built
                        // once the query returns at least one post.
                        if (posts.size() == 0) {
                            return;
                        }

                        if (mAdapter == null){
                            mAdapter = new SpAdapter(posts);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        else {
                            // The fragment instance is retained across configuration changes, so
                            // mAdapter can outlive the view. The new RecyclerView starts with no
                            // adapter and is given the kept one here.
                            if (mRecyclerView.getAdapter() == null) {
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            // Only the posts beyond those held are appended: with 5 held and 8 delivered,
                            // indexes 5 to 7.
                            if (mAdapter.getItemCount() < posts.size()) {
                                mAdapter.addListToList(posts.subList(mAdapter.getItemCount(), posts.size()));
                            }
                        }

                    }
                });



        return view;
    }


    //updating the holder to hold onto the list item

    public class SlViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private SimpleDraweeView mImage;
        private CardView mCardView;
       /**
        * The post last bound to this holder. The click listener reads it, so a recycled holder
        * opens the post it currently shows.
        */
       private SeriesPost mSeriesPost;

        public SlViewHolder(View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.boi_item_card_view);
            mTitle = itemView.findViewById(R.id.boi_text);
            mImage = itemView.findViewById(R.id.boi_image);
        }

        //what we need to do finish our binding
        //accept a single item, and we need to bind all of the top level items
        public void bindView(final SeriesPost item) throws Exception {
            mSeriesPost = item;

            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
                    intent.putExtra("title", mSeriesPost.title);
                    intent.putExtra("type", "series");
                    intent.putExtra("id", mSeriesPost.id);

                    startActivity(intent);

                }
            });

            mTitle.setText(item.title);
            mImage.setImageURI(item.artwork);
        }


    }

    //updating the adapter to hold onto a list of items and populate the list
    public class SpAdapter extends RecyclerView.Adapter<SlViewHolder> {
        private List<SeriesPost> mItems;

        public void addListToList(List<SeriesPost> posts) {
            // Appends to the held list and redraws every row, since notifyDataSetChanged gives no
            // positions for the new items.
            mItems.addAll(posts);
            notifyDataSetChanged();
        }
        @Override
        public long getItemId(int position) {
            // Stable ids come from the post id, so each post id must be unique within the list for
            // RecyclerView to track rows correctly.
            return mItems.get(position).id;
        }

        //lets use the standard binding, and adding the list to the adapter...
        public SpAdapter(List<SeriesPost> items) {
            mItems = items;
            this.setHasStableIds(true);
        }


        @Override
        public SlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.boi_item, parent, false);
            return new SlViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SlViewHolder holder, int position) {
            // A failure while binding a row is logged, and the row is left showing whatever it
            // held before.
            try{
                holder.bindView(mItems.get(position));
            }catch (Exception e){
                Log.d("podcasts", "there was a error " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }
}
