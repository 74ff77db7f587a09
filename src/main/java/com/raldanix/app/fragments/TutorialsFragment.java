/*
 * Base for intro slides of the AppIntro library: a subclass names the layout through getLayoutId,
 * and this class fills in its image and background. The slide's values arrive as arguments read in
 * onCreate, are written to the saved state in onSaveInstanceState, and are read back in
 * onActivityCreated when that state exists. onCreateView applies the drawable and background
 * color. The library can then query or change the background through the color-holder methods,
 * which need the view to have been created.
 */
package com.raldanix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlideSelectionListener;
import com.raldanix.app.R;

public abstract class TutorialsFragment extends Fragment implements ISlideSelectionListener, ISlideBackgroundColorHolder {

    /**
     * Bundle keys shared by the arguments and the saved state, so both are read and written under
     * the same names.
     */
    protected static final String ARG_DRAWABLE = "drawable";
    protected static final String ARG_TITLE = "title";
    protected static final String ARG_TITLE_TYPEFACE = "title_typeface";
    protected static final String ARG_DESC = "desc";
    protected static final String ARG_DESC_TYPEFACE = "desc_typeface";
    protected static final String ARG_BG_COLOR = "bg_color";
    protected static final String ARG_TITLE_COLOR = "title_color";
    protected static final String ARG_DESC_COLOR = "desc_color";

    private int drawable;
    private String title;
    private String titleTypeface;
    private RelativeLayout mainLayout;
    private String description;
    private String descTypeface;
    private int bgColor;
    private int titleColor;
    private int descColor;
    private int layoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        // An absent or empty argument bundle leaves every field at its default: 0 for the ints and
        // null for the strings.
        if (getArguments() != null && getArguments().size() != 0) {
            //get the arguments
            drawable = getArguments().getInt(ARG_DRAWABLE);
            title = getArguments().getString(ARG_TITLE);
            // Optional keys get explicit fallbacks when absent: an empty typeface name, or a color
            // of 0.
            titleTypeface = getArguments().containsKey(ARG_TITLE_TYPEFACE) ? getArguments().getString(ARG_TITLE_TYPEFACE) : "";
            description = getArguments().getString(ARG_DESC);
            descTypeface = getArguments().containsKey(ARG_DESC_TYPEFACE) ? getArguments().getString(ARG_DESC_TYPEFACE) : "";
            bgColor = getArguments().getInt(ARG_BG_COLOR);
            titleColor = getArguments().containsKey(ARG_TITLE_COLOR) ? getArguments().getInt(ARG_TITLE_COLOR) : 0;
            descColor = getArguments().containsKey(ARG_DESC_COLOR) ? getArguments().getInt(ARG_DESC_COLOR) : 0;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //restore the instance state
        if (savedInstanceState != null) {
            drawable = savedInstanceState.getInt(ARG_DRAWABLE);
            title = savedInstanceState.getString(ARG_TITLE);
            titleTypeface = savedInstanceState.getString(ARG_TITLE_TYPEFACE);
            description = savedInstanceState.getString(ARG_DESC);
            descTypeface = savedInstanceState.getString(ARG_DESC_TYPEFACE);
            bgColor = savedInstanceState.getInt(ARG_BG_COLOR);
            titleColor = savedInstanceState.getInt(ARG_TITLE_COLOR);
            descColor = savedInstanceState.getInt(ARG_DESC_COLOR);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //inflate
        View view = inflater.inflate(getLayoutId(), container, false);
        //find the image
        ImageView imageView = view.findViewById(R.id.image);
        mainLayout = view.findViewById(R.id.main);
        //set the image
        imageView.setImageResource(drawable);
        //set the background color
        mainLayout.setBackgroundColor(bgColor);

        return view;
    }

    /**
     * The layout returned must contain an ImageView with id image and a RelativeLayout with id
     * main, since onCreateView looks both up.
     */
    protected abstract int getLayoutId();



    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(ARG_DRAWABLE, drawable);
        outState.putString(ARG_TITLE, title);
        outState.putString(ARG_TITLE_TYPEFACE, titleTypeface);
        outState.putString(ARG_DESC, description);
        outState.putString(ARG_DESC_TYPEFACE, descTypeface);
        outState.putInt(ARG_BG_COLOR, bgColor);
        outState.putInt(ARG_TITLE_COLOR, titleColor);
        outState.putInt(ARG_DESC_COLOR, descColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSlideDeselected() {

    }

    @Override
    public void onSlideSelected() {
    }

    @Override
    public int getDefaultBackgroundColor() {
        // Returns the color given in the arguments, even after setBackgroundColor has changed the
        // layout's color.
        return bgColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // mainLayout is only set in onCreateView, so this must not be called before the view
        // exists.
        mainLayout.setBackgroundColor(backgroundColor);
    }
}
