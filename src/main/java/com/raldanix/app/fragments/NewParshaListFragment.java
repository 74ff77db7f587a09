/*
 * Lists parsha posts from the database's observable getAll query in a RecyclerView, optionally
 * keeping only titles that contain the "query" argument, ignoring case. The observer creates the
 * adapter on the first non-empty result and afterwards only swaps its list. Tapping a row opens
 * SeriesDetailActivity with type "parsha" and that post's id. The fragment instance is retained,
 * so mAdapter survives a configuration change and is reattached to the new RecyclerView.
 */
package com.raldanix.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanix.app.R;
import com.raldanix.app.activity.SeriesDetailActivity;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.ParshaPost;

import java.util.ArrayList;
import java.util.List;

public class NewParshaListFragment extends Fragment {

    private RecyclerView mRecyclerView;

    private String mQuery;
    private ParshaAdapter mAdapter;

    public NewParshaListFragment(){
        // An empty query means no filtering; it stays empty when no arguments are given.
        mQuery = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.boi_fragment, container, false);

        // A retained instance keeps mAdapter and mQuery across a configuration change, while
        // onCreateView still builds a new view each time.
        setRetainInstance(true); //this will allow us to reuse our adapter, even after a configuration change

        mRecyclerView = view.findViewById(R.id.boi_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments() != null){
            mQuery = getArguments().getString("query");
        }

        //observe all the parsha posts
        DatabaseLab.getInstance(getContext()).getDatabase().parshaPostDao().getAll().observe(getViewLifecycleOwner(), new Observer<List<ParshaPost>>() {
            @Override
            public void onChanged(List<ParshaPost> res) {
                // An empty result is ignored, so no adapter is created for an empty table, and a
                // list already shown is left as it was.
                if (res.size() == 0){
                    return;
                }

                List<ParshaPost> filteredList = new ArrayList<>();
                if (!mQuery.equals("")){
                    for (ParshaPost post : res){
                        // Both sides are lowercased, e.g. query "noach" matches the title "Parshat
                        // Noach".
                        if (post.title.toLowerCase().contains(mQuery.toLowerCase())){
                            filteredList.add(post);
                        }
                    }
                }

                 //setup and add to adapter on the UI thread
                if (mAdapter == null){ //if the adapter is empty, we're first loading
                    // First load: the adapter gets either the full result or the filtered list,
                    // depending on whether a query is set.
                    if (mQuery.equals("")){
                        mAdapter = new ParshaAdapter(res);
                    }else{
                        mAdapter = new ParshaAdapter(filteredList);
                    }

                    mRecyclerView.setAdapter(mAdapter);
                }else{
                    // After a configuration change, the retained adapter exists but the new
                    // RecyclerView has none, so it is attached again.
                    if (mRecyclerView.getAdapter() == null){
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    //the adapter already exists, so give it the list the page shows
                    mAdapter.setNewList(mQuery.equals("") ? res : filteredList);
                }

            }
        });

        return view;
    }

    public static NewParshaListFragment newInstance(String query){
        // A null query gives a fragment with no arguments, so onCreateView keeps mQuery at "".
        if (query == null){
            return new NewParshaListFragment();
        }else{
            NewParshaListFragment fragment = new NewParshaListFragment();
            Bundle args = new Bundle();
            args.putString("query", query);
            fragment.setArguments(args);
            return fragment;
        }
    }


    public class ParshaViewHolder extends RecyclerView.ViewHolder{
        private ParshaPost post;

        private CardView mCardView;
        private TextView mTitle;
        private SimpleDraweeView mImage;

        public ParshaViewHolder(View itemView){
            super(itemView);

            mCardView = itemView.findViewById(R.id.boi_item_card_view);
            mTitle = itemView.findViewById(R.id.boi_text);
            mImage = itemView.findViewById(R.id.boi_image);

        }

        public void bindView(final ParshaPost item) throws Exception{

            // The bound item is kept in the holder, so the click listener reads the post currently
            // shown when a reused holder is rebound.
            post = item;
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
                    intent.putExtra("title", "Parsha");
                    intent.putExtra("type", "parsha");
                    intent.putExtra("id", post.id);

                    startActivity(intent);

                }
            });
            mTitle.setText(item.title);
            mImage.setImageURI(item.artwork);
        }

    }

    public class ParshaAdapter extends RecyclerView.Adapter<ParshaViewHolder>{

        private List<ParshaPost> mItems;

        public void addListToList(List<ParshaPost> list){
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void setNewList(List<ParshaPost> list){
            // The list reference is replaced rather than copied, and every row is rebound.
            mItems = list;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Stable ids come from the post id, which lets RecyclerView keep track of rows across
            // setNewList calls.
            return mItems.get(position).id;
        }

        public ParshaAdapter(List<ParshaPost> psts){
            mItems = psts;
            setHasStableIds(true);
        }

        @NonNull
        @Override
        public ParshaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.boi_item, parent, false);
            return new ParshaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ParshaViewHolder holder, int position) {
            try {
                // A failure while binding one row is logged, and that row is left as it was.
                holder.bindView(mItems.get(position));
            } catch (Exception e) {
                Log.d("shmuzapp", "there was a error binding a parsha item to a view " + e.getMessage());
            }

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
