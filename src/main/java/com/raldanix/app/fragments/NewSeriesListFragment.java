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
import com.raldanix.app.activity.SeriesSubListActivity;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.SeriesListItem;

import java.util.List;

/**
 * Shows every row of the series list table as a card; tapping a card opens the sub-list for that
 * series.
 */
public class NewSeriesListFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private SlAdapter mAdapter;
    private String mQuery = "";

    public NewSeriesListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //we need to create a fragment view, inflate it, and get the reference to the recycler view inside of the layout
        View view = inflater.inflate(R.layout.boi_fragment, container, false);
        //set the retain instance
        setRetainInstance(true);

        mRecyclerView = view.findViewById(R.id.boi_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments() != null) {
            mQuery = getArguments().getString("query");
        }


        // The observer is tied to the view lifecycle, so when a retained fragment gets a new view
        // it registers again and stops delivering to the old RecyclerView.
        DatabaseLab.getInstance(getContext()).getDatabase().seriesListDao().getAll()
                .observe(getViewLifecycleOwner(), new Observer<List<SeriesListItem>>() {
                    @Override
                    public void onChanged(List<SeriesListItem> posts) {
                        // An empty delivery changes nothing, so no adapter exists until at least
                        // one row arrives.
                        if (posts.size() == 0) {
                            return;
                        }
                        // The first non-empty delivery builds the adapter around the delivered
                        // list itself, so the adapter holds that list by reference.
                        if (mAdapter == null){
                            mAdapter = new SlAdapter(posts);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        else {
                            // The fragment is retained, so mAdapter outlives a destroyed view
                            // while the new RecyclerView starts with no adapter; this reattaches
                            // it.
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
        private SeriesListItem seriesListItem;

        public SlViewHolder(View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.boi_item_card_view);
            mTitle = itemView.findViewById(R.id.boi_text);
            mImage = itemView.findViewById(R.id.boi_image);
        }

        //what we need to do finish our binding
        //accept a single item, and we need to bind all of the top level items
        public void bindView(final SeriesListItem item) throws Exception {
            // The click listener reads this field, so a tap opens whatever item was bound to the
            // holder last.
            seriesListItem = item;

            mCardView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // getContext and startActivity come from the enclosing fragment, since the
                    // holder is an inner class.
                    Intent intent = new Intent(getContext(), SeriesSubListActivity.class);
                    intent.putExtra("title",seriesListItem.title);
                    // Passed under the same "parentId" key that SeriesSubListFragment reads for
                    // its filter.
                    intent.putExtra("parentId", seriesListItem.id);
                    startActivity(intent);

                }
            });

            mTitle.setText(item.title);
            mImage.setImageURI(item.artwork);
        }


    }

    //updating the adapter to hold onto a list of items and populate the list
    public class SlAdapter extends RecyclerView.Adapter<SlViewHolder> {
        private List<SeriesListItem> mItems;

        public void addListToList(List<SeriesListItem> posts) {
            mItems.addAll(posts);
            // Signals a full change, so every visible row is rebound, not just the added range.
            notifyDataSetChanged();
        }
//every item gets an id now
        @Override
        public long getItemId(int position) {
            // Stable ids rely on id being unique per row; RecyclerView matches views to items by
            // it.
            return mItems.get(position).id;
        }

        //lets use the standard binding, and adding the list to the adapter...
        public SlAdapter(List<SeriesListItem> items) {
            mItems = items;
            // Must run before the adapter is attached, because setHasStableIds throws once the
            // adapter has observers.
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
            // If binding fails the error is logged and the holder keeps whatever it showed before.
            try {
                holder.bindView(mItems.get(position));
            } catch (Exception e) {
                Log.d("the shmuz", "there was a error " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

}
