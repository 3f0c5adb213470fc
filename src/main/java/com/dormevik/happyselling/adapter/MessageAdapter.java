/*
 * Binds system message beans into RecyclerView rows. Each row shows a type title, URL-decoded
 * content, a short time, a type-specific icon and an unread dot. A click hides the row's dot and
 * reports the bound position to a listener set through onItemClick.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SysMessageBean;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
	/**
	 * Kept as given, not copied, so the caller's changes appear once the adapter is notified.
	 */
	private ArrayList<SysMessageBean> mData;
	private Context context;
	/**
	 * Must be set before any row is clicked, because onClick calls it without a null check.
	 */
	private OnItemOnClickListener onItemOnClickListener;
	public MessageAdapter(Context context, ArrayList<SysMessageBean> mData) {
		this.context = context;
		this.mData = mData;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView dotImageView;
		public ImageView iconImageView;
		public TextView titleTextView;
		public TextView msgTextView;
		public TextView timeTextView;
		public ViewHolder(View itemView) {
			super(itemView);
			dotImageView = (ImageView) itemView.findViewById(R.id.iv_message_dot);
			iconImageView = (ImageView) itemView.findViewById(R.id.iv_message_icon);
			timeTextView = (TextView) itemView.findViewById(R.id.tv_message_time);
			msgTextView = (TextView) itemView.findViewById(R.id.tv_message_msg);
			titleTextView = (TextView) itemView.findViewById(R.id.tv_message_title);
		}
	}

	@Override
	public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//加载想要展示的布局
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.message_item, parent, false);
		//将其加载进viewHolder
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		// The one-argument URLDecoder.decode uses the platform default charset and turns "+" into
		// spaces.
		holder.msgTextView.setText(URLDecoder.decode(mData.get(position).getContent()));
		holder.titleTextView.setText(mData.get(position).getType());
		// bdate is parsed as "yyyy-MM-dd HH:mm:ss" and only its time of day is shown; for example,
		// a time part of 09:05:30 shows as 09:05. If parsing fails, date stays null and the raw
		// bdate string is shown instead.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = dateFormat.parse(mData.get(position).getBdate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dateFormat = new SimpleDateFormat("HH:mm");
		holder.timeTextView.setText(date == null ? mData.get(position).getBdate() : dateFormat.format(date));
		// getType must be non-null here. The two literal types each pick their own icon, and any
		// other type gets the journal icon.
		if(mData.get(position).getType().equals("群消息")){
			holder.iconImageView.setBackgroundResource(R.drawable.smg_img_gns_default);
		}else if(mData.get(position).getType().equals("好友消息")){
			holder.iconImageView.setBackgroundResource(R.drawable.smg_img_pns_default);
		}else{
			holder.iconImageView.setBackgroundResource(R.drawable.news_img_journal_default);
		}
		// An ifdq of "0" shows the dot; any other value hides it.
		if(mData.get(position).getIfdq().equals("0")){
			holder.dotImageView.setVisibility(View.VISIBLE);
		}else{
			holder.dotImageView.setVisibility(View.GONE);
		}
		//设置点击事件
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the dot on screen only. mData is unchanged, so a later rebind shows the
				// dot again unless the bean's ifdq has changed.
				holder.dotImageView.setVisibility(View.GONE);
				onItemOnClickListener.onItemClick(position);
			}
		});

	}


	/**
	 * Despite its name, this registers the click listener and does not perform a click.
	 */
	public void onItemClick(OnItemOnClickListener onItemOnClickListener) {
		this.onItemOnClickListener = onItemOnClickListener;
	}

	public interface OnItemOnClickListener {
		void onItemClick(int position);
	}
	@Override
	public int getItemCount() {
		// A null list gives no rows.
		return mData == null ? 0 : mData.size();
	}
}
