/*
 * Lists posts from the Room database in a RecyclerView, in the order getAllDesc returns them,
 * optionally filtered by a case-insensitive title substring passed as the "query" argument. The
 * LiveData observer rebuilds the filtered list on every emission and then either creates the
 * adapter or swaps its list. Each card opens SeriesDetailActivity with the post id and the fixed
 * type "boi". The holder and adapter are inner classes so they can use the fragment's context and
 * startActivity.
 */
package com.raldanix.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanix.app.R;
import com.raldanix.app.activity.SeriesDetailActivity;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.app.room.Post;

import java.util.ArrayList;
import java.util.List;

public class NewBoiListFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private BoiAdapter mAdapter;
    /**
     * An empty string means no filter; newInstance(null) leaves it empty.
     */
    private String mQuery = "";

    public NewBoiListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.boi_fragment, container, false);
        // A retained fragment keeps mAdapter across configuration changes while onCreateView still
        // builds a new RecyclerView, which is why onChanged later checks for a missing adapter.
        setRetainInstance(true);

        mRecyclerView = rootView.findViewById(R.id.boi_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments() != null) {
            mQuery = getArguments().getString("query");
        }

        DatabaseLab lab = DatabaseLab.getInstance(getContext());

        // Observing with the view lifecycle owner ends delivery when the view is destroyed, so
        // each new view registers its own observer.
        lab.getDatabase().postDao().getAllDesc().observe(getViewLifecycleOwner(), new Observer<List<Post>>() {
            @Override
            public void onChanged(@Nullable List<Post> posts) {
                // An empty emission returns early, so the list keeps showing whatever it last
                // displayed.
                if(posts.size()==0){return;}
                List<Post> searchList = new ArrayList<>();
                if(!mQuery.equals("")) {
                    for (Post post : posts) {
                        // Both sides are lowercased: query "Hope" matches title "New hope rising".
                        if (post.title.toLowerCase().contains(mQuery.toLowerCase())) {
                            searchList.add(post);
                        }
                    }
                }
                // Every emission decides between the full and the filtered list.
                if (mAdapter == null) {
                    if(mQuery.equals("")){
                        mAdapter = new BoiAdapter(posts);
                    }
                    else{
                        mAdapter = new BoiAdapter(searchList);
                    }

                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    // After a retained recreation, mAdapter survives but the new RecyclerView has
                    // none, so it is reattached before the list is swapped.
                    if (mRecyclerView.getAdapter() == null) {
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.setNewList(mQuery.equals("") ? posts : searchList);
                }
            }
        });

        return rootView;
    }


    public static NewBoiListFragment newInstance(String query)
    {
        // With a null query no arguments are set, so mQuery stays empty and nothing is filtered.
        if(query==null){return new NewBoiListFragment();}
        NewBoiListFragment frag = new NewBoiListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query",query);
        frag.setArguments(bundle);
        return frag;
    }


    public class BoiViewHolder extends RecyclerView.ViewHolder {

        private Post post;
        private SimpleDraweeView mImage;
        private CardView mCardView;
        private TextView mTitle;

        public BoiViewHolder(View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.boi_item_card_view);
            mTitle = itemView.findViewById(R.id.boi_text);
            mImage = itemView.findViewById(R.id.boi_image);


        }

        /**
         * The listener reads the field post rather than the parameter, and the field is
         * overwritten on each rebind, so a recycled card always opens its current post.
         */
        public void bindView(final Post item) throws Exception {
            post = item;
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
                    intent.putExtra("title", "Bursts Of Inspiration");
                    intent.putExtra("type", "boi");
                    intent.putExtra("id", post.id);
                    startActivity(intent);

                }

            });
            mTitle.setText(item.title);
            // SimpleDraweeView loads the artwork from this URI string itself.
            mImage.setImageURI(item.artwork);
        }
    }

    public class BoiAdapter extends RecyclerView.Adapter<BoiViewHolder> {
        private List<Post> mItems;

        public BoiAdapter(List<Post> mItems) {
            this.mItems = mItems;
            // Stable ids come from getItemId, which returns each post's id, so ids must be unique
            // within the list.
            setHasStableIds(true);
        }

        public void addListToList(List<Post> moreItems){
            mItems.addAll(moreItems);
            notifyDataSetChanged();
        }

        /**
         * The list reference is replaced rather than copied, and the full redraw rebinds every
         * visible row.
         */
        public void setNewList(List<Post> items){
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return mItems.get(position).id;
        }

        @Override
        public BoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.boi_item, parent, false);

            return new BoiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BoiViewHolder holder, int position) {
            // Any failure while binding is only logged under the "podcasts" tag, and the row keeps
            // its previous contents.
            try {
                holder.bindView(mItems.get(position));
            } catch(Exception e){Log.d("podcasts", "there was a error " + e.getMessage());}
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
