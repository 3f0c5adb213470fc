/*
 * Binds approval items into list rows: an avatar loaded by Glide, the text "<RName>的<Stype>", and
 * the item's date reformatted for display. A date that fails to parse is logged and leaves the
 * date view untouched.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Dsp;
import com.dormevik.happyselling.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShenpiAdapter extends CommonAdapter<Dsp> {
	public ShenpiAdapter(Context context, List<Dsp> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, Dsp item, int position) {
		CircleImageView iv_head=(CircleImageView)holder.getView(R.id.iv_head);
		TextView tv_content=(TextView)holder.getView(R.id.tv_content);
		TextView tv_date=(TextView)holder.getView(R.id.tv_date);
		// dontAnimate stops Glide's crossfade, which is known to misbehave with circular image
		// views.
		Glide.with(mContext).load(item.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_head);
		tv_content.setText(item.getRName()+"的"+item.getStype());
		// The parsed value "yyyy-MM-dd HH:mm:ss" is shown as "MM/dd HH:mm", dropping the year and
		// the seconds.
		SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date=formatter.parse(item.getBdate());
			SimpleDateFormat format=new SimpleDateFormat("MM/dd HH:mm");
			tv_date.setText(format.format(date));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
