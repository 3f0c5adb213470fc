/*
 * Shows each selected local image path as a center-cropped thumbnail in a grid. The path list is
 * stored as passed, so changes the owner makes to it appear after the next refresh.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the local images chosen for a cloud-disk upload.
 */
public class CloudDiskSelectImgAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;

    public CloudDiskSelectImgAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // A null path list counts as empty.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Each cell is inflated once and reused afterwards; only the image is bound again.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_cloud_disk_select_img, parent, false);
        }
        // The image is loaded from a File built from the path, so entries must be file-system
        // paths, not URLs.
        Glide.with(activity).load(new File(getItem(position))).centerCrop().into((ImageView) convertView.findViewById(R.id.iv_img));
        return convertView;
    }
}
