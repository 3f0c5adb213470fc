/*
 * Shows each ApprovaOptionBean as a row with its title and an icon that reflects its selection
 * flag. The row is built inside the getViewHolder hook of the base adapter.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApprovaOptionBean;

public class MuliselectAdapter extends AppBaseAdapter<ApprovaOptionBean> {

	public MuliselectAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolder getViewHolder(int position, View convertView,
			ViewGroup parent) {
		ApprovaOptionBean data = (ApprovaOptionBean) getItem(position);
		ViewHolder vh = ViewHolder.get(context, convertView, parent,
				R.layout.item_copy_list, true);
		vh.setText(R.id.tv_option, data.getTitle());
		ImageView iv_select = (ImageView) vh.getView(R.id.iv_select);
		// The icon is set in both branches, so a reused view never keeps the previous row's
		// selection state.
		if (data.isSelete()) {
			iv_select
					.setImageResource(R.drawable.im_icon_choose_selected);
		} else {
			iv_select
					.setImageResource(R.drawable.gray_stroke_round);
		}
		return vh;
	}

}
