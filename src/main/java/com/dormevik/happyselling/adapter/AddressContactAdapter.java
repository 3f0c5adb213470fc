/*
 * Binds contacts to RecyclerView rows with a Glide avatar and name. A letter header appears only
 * at the start of each group, and a divider sits under every row except the last. Grouping
 * compares each row only with the row before it, so the data must already be ordered by getFirst
 * for each letter to appear once.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ContactUser;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class AddressContactAdapter extends CommonRecyclerViewAdapter<ContactUser> {

    public AddressContactAdapter(Context context, List<ContactUser> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, ContactUser entity, int position) {
        TextView tv_first = holder.getView(R.id.tv_first);
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        View line = holder.getView(R.id.line);

        Glide.with(context)
                .load(entity.getHeadimg())
                .dontAnimate()
                .error(R.drawable.aop_img_person_default)
                .placeholder(R.drawable.aop_img_person_default)
                .into(iv_head);
        tv_name.setText(entity.getName());

        // Position 0 always shows its header. For example, firsts A, A, B give headers at
        // positions 0 and 2 only. getFirst must be non-null, because equals is called on it.
        if (position != 0 && data.get(position).getFirst().equals(data.get(position - 1).getFirst())) {
            tv_first.setVisibility(View.GONE);
        } else {
            tv_first.setVisibility(View.VISIBLE);
            tv_first.setText(entity.getFirst());
        }

        // The divider is hidden only on the final row and is restored on recycled rows that are no
        // longer last.
        if (position == data.size() - 1) {
            line.setVisibility(View.GONE);
        }else
        {
            line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutViewId(int viewType) {
        // All rows share one layout, whatever the view type.
        return R.layout.item_address_contact;
    }
}
