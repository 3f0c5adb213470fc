/*
 * Shows the user's applications, each with an avatar, title, name and a status text chosen from
 * the status code.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApplyList;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class MyAdapterAdapter extends CommonRecyclerViewAdapter<ApplyList> {
	/**
	 * The same context passed to the base adapter, used here for Glide loads.
	 */
	private Context mContext;
	public MyAdapterAdapter(Context context, List<ApplyList> data) {
		super(context, data);
		this.mContext = context;
	}

	@Override
	public void convert(CommonRecyclerViewHolder h, ApplyList entity, int position) {
		RoundImageView user_head_img = (RoundImageView) h.getView(R.id.user_head_img);
		TextView tv_topic = (TextView) h.getView(R.id.tv_topic);
		TextView tv_name = (TextView) h.getView(R.id.tv_name);
		TextView tv_status = (TextView) h.getView(R.id.tv_status);

		// The default person image shows while loading and on failure.
		Glide.with(mContext).load(entity.getHeadimg())
				.placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(user_head_img);
		tv_topic.setText(entity.getTitle());
		tv_name.setText(entity.getName());
		// Status codes "0" to "3" each map to a fixed label. Because equals is called on the
		// literal, a null or unknown status leaves the text empty.
		String status = "";
		if("0".equals(entity.getStatus())){
			status = "正在等待审核";
		} else if("1".equals(entity.getStatus())){
			status = "已同意";
		} else if("2".equals(entity.getStatus())){
			status = "已拒绝";
		} else if("3".equals(entity.getStatus())){
			status = "已过期";
		}

		tv_status.setText(status);
	}



	@Override
	public int getLayoutViewId(int viewType) {
		return R.layout.item_my_apply;
	}
}
