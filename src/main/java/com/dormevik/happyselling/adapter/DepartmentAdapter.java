/*
 * Fills department rows with each department's name and its user count, using the layout id
 * supplied by the caller.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ContactDep;

import java.util.List;

public class DepartmentAdapter extends CommonAdapter<ContactDep> {

    public DepartmentAdapter(Context context, List<ContactDep> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactDep item, int position) {
        TextView tv_dep_name = (TextView) holder.getView(R.id.tv_dep_name);
        TextView tv_dep_size = (TextView) holder.getView(R.id.tv_dep_size);
        tv_dep_name.setText(item.getName());
        // Appending "" turns the count into a string; getUsers must not return null.
        tv_dep_size.setText(item.getUsers().size() + "");
    }
}
