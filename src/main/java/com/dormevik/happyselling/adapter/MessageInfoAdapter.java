/*
 * Binds message detail beans into RecyclerView rows showing type, name, URL-decoded content, a
 * full timestamp and an avatar loaded by Glide. The tag given to the constructor chooses only the
 * error image shown when the avatar fails to load; the loading placeholder is the same for every
 * tag.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageInfoAdapter extends RecyclerView.Adapter<MessageInfoAdapter.ViewHolder> {
	private ArrayList<MessageInfoBean> mData;
	private Context context;
	/**
	 * A tag of 1 or 2 selects its own error drawable; any other value uses the default person
	 * drawable.
	 */
	private int tag;
	public MessageInfoAdapter(Context context, ArrayList<MessageInfoBean> mData,int tag) {
		this.context = context;
		this.mData = mData;
		this.tag = tag;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconImageView;
		public TextView titleTextView;
		public TextView themeTextView;
		public TextView msgTextView;
		public TextView timeTextView;
		public ViewHolder(View itemView) {
			super(itemView);
			iconImageView = (ImageView) itemView.findViewById(R.id.iv_message_info_icon);
			timeTextView = (TextView) itemView.findViewById(R.id.tv_message_info_time);
			msgTextView = (TextView) itemView.findViewById(R.id.tv_message_info_msg);
			titleTextView = (TextView) itemView.findViewById(R.id.tv_message_info_title);
			themeTextView = (TextView) itemView.findViewById(R.id.tv_message_info_theme);
		}
	}

	@Override
	public MessageInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//加载想要展示的布局
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.message_info_item, parent, false);
		//将其加载进viewHolder
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		// Tells the RecyclerView not to reuse this holder for other positions.
		holder.setIsRecyclable(false);
		holder.titleTextView.setText(mData.get(position).getType());
		holder.themeTextView.setText(mData.get(position).getName());
		// The content is URL-decoded with the platform default charset.
		holder.msgTextView.setText(URLDecoder.decode(mData.get(position).getContent()));
		// Parses bdate as "yyyy-MM-dd HH:mm:ss" and shows it again with dots instead of dashes in
		// the date part, keeping the seconds. If parsing fails, the raw bdate text is shown.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = dateFormat.parse(mData.get(position).getBdate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		holder.timeTextView.setText(date == null ? mData.get(position).getBdate() : dateFormat.format(date));
		// Glide shows the loading image until headimg arrives, then the tag-specific image if the
		// load fails.
		if(tag ==1){
			Glide.with(context)
					.load(mData.get(position).getHeadimg())
					.placeholder(R.drawable.loading)
					.error(R.drawable.news_img_group_big)
					.into(holder.iconImageView);
		}else if(tag ==2){
			Glide.with(context)
					.load(mData.get(position).getHeadimg())
					.placeholder(R.drawable.loading)
					.error(R.drawable.news_img_person_big)
					.into(holder.iconImageView);
		}else{
			Glide.with(context)
					.load(mData.get(position).getHeadimg())
					.placeholder(R.drawable.loading)
					.error(R.drawable.aop_img_person_default)
					.into(holder.iconImageView);
		}

	}
	@Override
	public int getItemCount() {
		// A null list gives no rows.
		return mData == null ? 0 : mData.size();
	}
}
