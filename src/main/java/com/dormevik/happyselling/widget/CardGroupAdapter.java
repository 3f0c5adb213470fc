/*
 * Backs a list with CardGroupBean rows, each row's tv_name showing the group's name followed by
 * its count in brackets; a null list counts as empty.
 */
package com.dormevik.happyselling.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CardGroupBean;

import java.util.ArrayList;

/** The card holder's own groups as "name(count)" rows. */
public class CardGroupAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<CardGroupBean> list;

    public CardGroupAdapter(Activity activity, ArrayList<CardGroupBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        // A recycled row is reused when given. Inflating against parent without attaching gives
        // the row proper layout params without adding it. getNamew and getCount are then joined,
        // for example "Friends(3)".
        if (convertView == null) convertView = activity.getLayoutInflater().inflate(R.layout.item_card_group, parent, false);
        CardGroupBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getNamew() + "(" + bean.getCount() + ")");
        return convertView;
    }
}
