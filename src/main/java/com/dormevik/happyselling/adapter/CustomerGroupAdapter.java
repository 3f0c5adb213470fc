/*
 * Feeds a list view with customer group rows, each showing a group name and its count in
 * parentheses. Row index 2 uses a second layout, and the view-type methods keep recycled views
 * apart by layout. getView reuses a ViewHolder stored in the row's tag to avoid repeated
 * findViewById calls.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CustomerCount;

import java.util.List;

/**
 * 客户分组adapter
 */
public class CustomerGroupAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerCount> mCustomerCount;

    public CustomerGroupAdapter(Context mContext, List<CustomerCount> customerCount) {
        this.mCustomerCount = customerCount;
        this.mContext = mContext;
    }


    /**
     * Replaces only the list reference and does not copy the caller's list. Nothing here notifies
     * the attached view of the change.
     */
    public void addList(List<CustomerCount> customerCount) {
        mCustomerCount = customerCount;
    }


    @Override
    public int getCount() {
        return mCustomerCount.size();
    }

    @Override
    public Object getItem(int i) {
        return mCustomerCount.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 gets type 1 and every other position gets type 0, matching the count of 2
        // above, so positions 0, 1 and 3 share one layout.
        return position == 2 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Row index 2 gets the group2 layout. The layout is chosen only when a new view is
            // inflated; view types make sure a recycled view already has the matching layout.
            if (position == 2) {
                convertView = View.inflate(mContext, R.layout.item_layout_customer_group2, null);
            } else {
                convertView = View.inflate(mContext, R.layout.item_layout_customer_group1, null);
            }
            viewHolder.tv_group_des = (TextView) convertView.findViewById(R.id.tv_group_des);
            viewHolder.tv_group_count = (TextView) convertView.findViewById(R.id.tv_group_count);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_group_des.setText(mCustomerCount.get(position).getNamew());
        // A count of 5 is shown as (5).
        viewHolder.tv_group_count.setText("(" + mCustomerCount.get(position).getCount() + ")");
        return convertView;
    }

    class ViewHolder {
        public TextView tv_group_des;
        public TextView tv_group_count;
    }

}
