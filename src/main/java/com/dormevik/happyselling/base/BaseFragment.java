/*
 * Every subclass supplies getContentViewId. onCreateView wraps that layout and a hidden, centred
 * TextView in a new FrameLayout, keeps the frame for later lookups and binds ButterKnife to it.
 * onNoDate and setOnNoDataGone toggle that text, and the start helpers launch activities from the
 * hosting activity with optional extras.
 */
package com.dormevik.happyselling.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getContentViewId() with a no-data text over it and binds
 * it. setTitle and setRightIconVisible work on a title bar in the fragment's own layout (ids
 * title_text and title_right_icon).
 */
public abstract class BaseFragment extends Fragment {
    protected Bundle bundle;
    protected LinearLayoutManager layoutManager;
    /**
     * Set at construction, so it holds the runtime subclass's name.
     */
    protected String TAG = getClass().getSimpleName();
    private View rootView;
    private TextView noDataView;

    public abstract int getContentViewId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        // attachToRoot true puts the content inside the frame before the no-data view is added.
        inflater.inflate(getContentViewId(), root, true);
        noDataView = new TextView(getActivity());
        noDataView.setGravity(Gravity.CENTER);
        noDataView.setVisibility(View.GONE);
        // Added last, so the FrameLayout draws it above the content, filling the whole frame.
        root.addView(noDataView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = root;
        // Recreated on each onCreateView, so a rebuilt view gets a fresh manager.
        layoutManager = new LinearLayoutManager(getActivity());
        // Binding after both inflations lets ButterKnife find every annotated view under root.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * getActivity returns null while the fragment is not attached.
     */
    public Activity getmActivity() {
        return getActivity();
    }

    /**
     * The content layout must contain title_text, and the call must come after onCreateView;
     * otherwise the lookup ends in a NullPointerException.
     */
    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.title_text)).setText(title);
    }

    public void setRightIconVisible(int resId) {
        ImageView icon = (ImageView) rootView.findViewById(R.id.title_right_icon);
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
    }

    public void onNoDate(String text) {
        noDataView.setText(text);
        noDataView.setVisibility(View.VISIBLE);
    }

    public void setOnNoDataGone() {
        noDataView.setVisibility(View.GONE);
    }

    public void switchToActivity(Class<?> cls) {
        switchToActivity(cls, null);
    }

    public void switchToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void switchToActivityForResult(Class<?> cls, int requestCode) {
        switchToActivityForResult(cls, null, requestCode);
    }

    /**
     * Fragment.startActivityForResult sends the result back to this fragment's onActivityResult.
     */
    public void switchToActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
