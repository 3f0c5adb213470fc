/*
 * Shows each Img of a communication note in a grid cell. Glide loads the image with a loading
 * placeholder and a failure image.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Img;

import java.util.List;

/** The photos of a communication note, one cell each. */
public class CommunicateListGridViewAdapter extends BaseAdapter {
    private final Context context;
    private List<Img> list;

    public CommunicateListGridViewAdapter(Context context, List<Img> list) {
        this.context = context;
        this.list = list;
    }

    public void addList(List<Img> imgs) {
        // Replaces the list without calling notifyDataSetChanged, so the grid shows the new images
        // only after the caller refreshes it.
        list = imgs;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when there is no view to reuse.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_communicate_img, parent, false);
        // The placeholder appears while loading, so a reused cell does not keep showing its
        // previous photo.
        Glide.with(context).load(list.get(position).getImg()).placeholder(R.drawable.loading).error(R.drawable.load_fail)
                .into((ImageView) convertView.findViewById(R.id.iv_img));
        return convertView;
    }
}
