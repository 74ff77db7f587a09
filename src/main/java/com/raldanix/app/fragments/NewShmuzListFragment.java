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
import com.raldanix.app.room.ShmuzPost;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists shmuz posts in the order returned by getAllDesc, optionally filtered by a title substring.
 */
public class NewShmuzListFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private ShmuzAdapter mAdapter;
    private String mQuery = "";

    public NewShmuzListFragment() {
    }

    //make an instance that accepts a query to search

    public static NewShmuzListFragment newInstance(String query){
        //check if the query is null...
        if (query == null) {
            return new NewShmuzListFragment();
        }
        NewShmuzListFragment fragment = new NewShmuzListFragment();
        Bundle args = new Bundle();
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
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

        //basically what happens here, is that, if we have a query, looks for posts that match the query and displays it...
        if (getArguments() != null) {
            // newInstance only stores a non-null query, so a fragment built that way gets a
            // non-null mQuery here.
            mQuery = getArguments().getString("query");
        }


        DatabaseLab.getInstance(getContext()).getDatabase().shmuzPostDao().getAllDesc()
                .observe(getViewLifecycleOwner(), new Observer<List<ShmuzPost>>() {
                    @Override
                    public void onChanged(List<ShmuzPost> posts) {
                        if (posts.size() == 0) {
                            return;
                        }
                        List<ShmuzPost> newList = new ArrayList<>();
                        // Matching is a case-insensitive substring test: query "Ab" matches a
                        // title "cab stand". Lowercasing uses the default locale.
                        if (!mQuery.equals("")){
                            for (ShmuzPost post : posts){
                                if (post.title.toLowerCase().contains(mQuery.toLowerCase())){
                                    newList.add(post);
                                }
                            }
                        }
                        // The query decides the list shown, on the first delivery and on every later one.
                        if (mAdapter == null){
                            if (mQuery.equals("")){
                                mAdapter = new ShmuzAdapter(posts);

                            } else {
                                mAdapter = new ShmuzAdapter(newList);
                            }
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        else {
                                // The fragment is retained, so the adapter survives a view rebuild
                                // and has to be set again on the new RecyclerView.
                                if (mRecyclerView.getAdapter() == null) {
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mAdapter.setNewList(mQuery.equals("") ? posts : newList);
                        }

                    }
                });



        return view;
    }



    //updating the holder to hold onto the list item

    public class ShmuzViewHolder extends RecyclerView.ViewHolder{
        private TextView mTitle;
        private SimpleDraweeView mImage;
        private CardView mCardView;
        private TextView mSeq;
        private ShmuzPost post;
        public ShmuzViewHolder(View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.boi_item_card_view);
            mTitle = itemView.findViewById(R.id.boi_text);
            mImage = itemView.findViewById(R.id.boi_image);
            mSeq = itemView.findViewById(R.id.sequence_text);

        }

        //what we need to do finish our binding
        //accept a single item, and we need to bind all of the top level items
        public void bindView(final ShmuzPost item) throws Exception{
            // Kept on the holder so the listener always opens the post bound last.
            post = item;

            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
                    // The detail screen gets a fixed title and the type "shmuz"; only the id
                    // varies per post.
                    intent.putExtra("title", "The Shmuz");
                    intent.putExtra("type", "shmuz");
                    intent.putExtra("id", post.id);
                    startActivity(intent);
                }
            });

            mTitle.setText(item.title);
            mImage.setImageURI(item.artwork);
            // Prefixes the number, so a sequence number of 42 shows as "#42".
            mSeq.setText("#"+item.sequenceNum);
        }

    }

    //updating the adapter to hold onto a list of items and populate the list
    public class ShmuzAdapter extends RecyclerView.Adapter<ShmuzViewHolder>{
       private List<ShmuzPost> mItems;

        public void addListToList(List<ShmuzPost> posts) {
            mItems.addAll(posts);
            notifyDataSetChanged();
        }

        /**
         * Swaps in the given list by reference and rebinds every row.
         */
        public void setNewList(List<ShmuzPost> posts) {
           mItems = posts;
           notifyDataSetChanged();
        }
//every item gets an id now
        @Override
        public long getItemId(int position) {
            return mItems.get(position).id;
        }

        //lets use the standard binding, and adding the list to the adapter...
        public ShmuzAdapter(List<ShmuzPost> items) {
            mItems = items;
            // Must be set before the adapter is attached to a RecyclerView, or setHasStableIds
            // throws.
            this.setHasStableIds(true);
        }


        @Override
        public ShmuzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // This layout must contain sequence_text, which the holder looks up alongside the
            // shared card ids.
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.shmuz_item, parent, false);
            return new ShmuzViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ShmuzViewHolder holder, int position) {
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
