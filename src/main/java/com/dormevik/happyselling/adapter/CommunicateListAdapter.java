/*
 * Feeds a ListView of communication records, one row per CommunicateBean, through a view holder
 * kept in each row's tag. Each getView parses the record's timestamp into a month-day label and an
 * hour-minute label, greys the content label prefix, and fills a nested GridView of images.
 * Tapping an image opens ImageGralleryPagerActivity with the record's full image list and the
 * tapped index.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CommunicateBean;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.util.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * @Description 沟通列表Adapter
 */
public class CommunicateListAdapter extends BaseAdapter {
	private Context mContext;
	private List<CommunicateBean> mCustomerList;
	/**
	 * This field is shared by all rows and overwritten on each getView. A failed parse leaves it
	 * null.
	 */
	private Date date = null;
	public CommunicateListAdapter(Context mContext,List<CommunicateBean> mCustomerList) {
		this.mContext = mContext;
		this.mCustomerList = mCustomerList;
		LogUtil.e("CommunicateListAdapter"+mCustomerList);
	}

	@Override
	public int getCount() {
		return mCustomerList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCustomerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		LogUtil.e("CommunicateListAdapter"+mCustomerList);
		// A new row is inflated only when no recycled view is given; otherwise the holder stored
		// in the tag supplies the child views without looking them up again.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_communicate_list,null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
	    // The input must be text in this date-time pattern. A null string or text in another shape
	    // is caught and leaves date null, which blanks both time labels below.
	    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date = null;
		try {
			date = dateFormat.parse(mCustomerList.get(position).getGBdate());
		} catch (ParseException | NullPointerException e) {
			e.printStackTrace();
		}  
		DateFormat df = new SimpleDateFormat("MM月dd日"); 
		DateFormat df1 = new SimpleDateFormat("HH:mm"); 
		// The searched text begins with the pattern, so i is 0; the span then covers characters 0
		// to 5, which is the five-character label at the start of the displayed text.
		int i = getCharacterPosition("沟通内容:","沟通内容:"+mCustomerList.get(position).getGContent(), 1);
		SpannableString spannableString = new SpannableString("沟通内容："+mCustomerList.get(position).getGContent());		
		if(i!=-1){
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), i, i+5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		if (date != null) {
			LogUtil.e("time"+df.format(date));
			viewHolder.tv_month_day.setText(df.format(date));
			viewHolder.tv_time.setText(df1.format(date));
		} else {
			viewHolder.tv_month_day.setText("");
			viewHolder.tv_time.setText("");
		}
		viewHolder.tv_communicate_person.setText(mCustomerList.get(position).getGName());	    
		viewHolder.tv_communicate_content.setText(spannableString);
		// A fresh grid adapter is built on every bind for this record's images.
		if(mCustomerList.get(position).getImg()!=null){
			CommunicateListGridViewAdapter mCommunicateListGridViewAdapter = new CommunicateListGridViewAdapter(mContext, mCustomerList.get(position).getImg());			
			viewHolder.gv_image.setAdapter(mCommunicateListGridViewAdapter);
			viewHolder.gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int currentPosition, long id) {			
					Intent intent = new Intent(mContext, ImageGralleryPagerActivity.class);
					intent.putExtra("image_index",currentPosition);
					// The image list is read from the row's position at tap time, and each Img is
					// reduced to its getImg string for the pager.
					List<Img> l = mCustomerList.get(position).getImg();
					ArrayList<String> imgs = new ArrayList<>();
					for(Img img:l){
						imgs.add(img.getImg());
					}
					intent.putStringArrayListExtra("imgs",imgs);
					mContext.startActivity(intent);
				}
			});
		} else {
			// Clearing both on a recycled row keeps the previous record's images and click handler
			// from showing under a record without images.
			viewHolder.gv_image.setAdapter(null);
			viewHolder.gv_image.setOnItemClickListener(null);
		}
		return convertView;
	}
    /**
     * Compiles string as a regular expression and returns the start offset of its first match in
     * matString, or -1 when there is none.
     */
    public static int getCharacterPosition(String string, String matString, int index) {
   	 Matcher matcher = Pattern.compile(string).matcher(matString);   	
		if (matcher.find()) {
			return matcher.start();
		}
   	 return -1;
   }
	/**
	 * Holds the row's child views, so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		TextView tv_month_day;
		TextView tv_time;
		TextView tv_communicate_person;
		TextView tv_communicate_content;
		GridView gv_image;

		public ViewHolder(View view) {

			tv_month_day = (TextView) view.findViewById(R.id.tv_month_day);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			tv_communicate_person = (TextView) view.findViewById(R.id.tv_communicate_person);
			tv_communicate_content = (TextView) view.findViewById(R.id.tv_communicate_content);
			gv_image = (GridView) view.findViewById(R.id.gv_image);
		}

	}
}
