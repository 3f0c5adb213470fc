/*
 * Shows work-log entries in a RecyclerView, with one log_my_item row for each LogInfoBean in the
 * list given to the constructor. For each row, onBindViewHolder formats the entry's timestamp two
 * ways, URL-decodes the finished and planned work text, loads up to three images with Glide, and
 * makes a text view open LogInfoActivity for that entry's oid. The list is kept by reference and
 * never changed here, so the caller owns it and must notify the adapter after altering it.
 * ViewHolder looks up the row's child views once, so binding only sets their content.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.LogInfoBean;
import com.dormevik.happyselling.ui.LogInfoActivity;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogMyAdapter extends RecyclerView.Adapter<LogMyAdapter.ViewHolder> {

    /**
     * Backing list, held by reference; getItemCount treats a null list as empty.
     */
    private ArrayList<LogInfoBean> mData;
    /**
     * Used for Glide requests and to start LogInfoActivity. The intent carries no new-task flag,
     * so this needs to be an Activity context.
     */
    private Context context;

    public LogMyAdapter(Context context, ArrayList<LogInfoBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_my_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Turns off recycling for this holder. The image branch below hides views and adds touch
        // listeners but never resets them, so a fresh holder per row stops one entry's state from
        // showing on another.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);
        Date date = null;


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A parse failure is only logged. date stays null, and both the time and date views get
        // empty text instead of the bind failing.
        try {
            date = sdf1.parse(mData.get(position).getBdate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
        // SimpleDateFormat treats the Chinese month/day characters as literal text. A bdate of
        // "yyyy-03-05 14:30:00" shows "03月05日 14:30".
        holder.getTimeTextView().setText(date == null ? "" : format1.format(date));
        // Appends a fixed suffix to the name; a null name prints as "null".
        holder.getNameTextView().setText(mData.get(position).getName() + "的日志");
        DateFormat format = new SimpleDateFormat("MM月dd日");
        // Same date without the time, e.g. "03月05日".
        holder.getDateTextView().setText(date == null ? "" : format.format(date));
        // Both work texts are stored URL-encoded. decode turns %XX escapes back into characters
        // and '+' into spaces, using the platform default charset.
        holder.getTodayWorkTextView().setText(URLDecoder.decode(mData.get(position).getFinish_work()));
        holder.getTomorrowWorkTextView().setText(URLDecoder.decode(mData.get(position).getPlan_work()));
        // imgs is a comma-separated list. From each element, only the text before the first "$" is
        // used as the image URL.
        if (mData.get(position).getImgs() != null && !mData.get(position).getImgs().equals("")) {
            if (mData.get(position).getImgs().contains(",")) {
                String [] sImg = mData.get(position).getImgs().split(",");
                int imgCount = sImg.length;
                // Only counts 1 to 3 are handled. A count of 1 can still occur here because split
                // drops trailing empty strings, so "a$x," yields one element. Any other count
                // matches no case, so no image is loaded and the strip keeps its default touch
                // handling.
                switch (imgCount) {
                    case 1:
                        // Glide shows the loading drawable while it fetches and load_fail if the
                        // request fails.
                        Glide.with(context).load(sImg[0].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                        // Returning true consumes every touch, so the strip cannot be scrolled
                        // when it holds one or two pictures. The three-image case sets no listener
                        // and stays scrollable.
                        holder.getHorizontalScrollView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        break;
                    case 2:
                        Glide.with(context).load(sImg[0].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                        Glide.with(context).load(sImg[1].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView2());
                        holder.getHorizontalScrollView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        break;
                    case 3:
                        Glide.with(context).load(sImg[0].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                        Glide.with(context).load(sImg[1].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView2());
                        Glide.with(context).load(sImg[2].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView3());
                        break;
                }
            } else {
                // A value without a comma is one image, split on the same "$" rule.
                Glide.with(context).load(mData.get(position).getImgs().split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                holder.getHorizontalScrollView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        } else {
            // With no images the two first image views and the ll_img container are set to GONE,
            // which removes the image area from the row.
            holder.getImageView1().setVisibility(View.GONE);
            holder.getImageView2().setVisibility(View.GONE);
            holder.getImglayout().setVisibility(View.GONE);

        }
        // The listener captures position at bind time and sends that entry's oid to
        // LogInfoActivity under the extra key "oid".
        holder.getLogInfoTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogInfoActivity.class);
                intent.putExtra("oid", mData.get(position).getOid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's child views so each bind avoids repeated id lookups. The getters are the
     * only access onBindViewHolder uses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeTextView;
        TextView nameTextView;
        TextView dateTextView;
        TextView todayWorkTextView;
        TextView tomorrowWorkTextView;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView logInfoTextView;
        LinearLayout imglayout;

        public HorizontalScrollView getHorizontalScrollView() {
            return horizontalScrollView;
        }

        HorizontalScrollView horizontalScrollView;

        public LinearLayout getImglayout() {
            return imglayout;
        }

        public TextView getTimeTextView() {
            return timeTextView;
        }

        public TextView getNameTextView() {
            return nameTextView;
        }

        public TextView getDateTextView() {
            return dateTextView;
        }

        public ImageView getImageView1() {
            return imageView1;
        }

        public ImageView getImageView2() {
            return imageView2;
        }

        public ImageView getImageView3() {
            return imageView3;
        }

        public TextView getTodayWorkTextView() {
            return todayWorkTextView;
        }

        public TextView getTomorrowWorkTextView() {
            return tomorrowWorkTextView;
        }


        public TextView getLogInfoTextView() {
            return logInfoTextView;
        }


        public ViewHolder(View itemView) {
            super(itemView);
            // The casts assume log_my_item declares these ids with these view types; a missing id
            // gives a null field.
            timeTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_time);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_name);
            dateTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_date);
            todayWorkTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_today);
            tomorrowWorkTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_tomorrow);
            imageView1 = (ImageView) itemView.findViewById(R.id.tv_log_my_item_img1);
            imageView2 = (ImageView) itemView.findViewById(R.id.tv_log_my_item_img2);
            imageView3 = (ImageView) itemView.findViewById(R.id.tv_log_my_item_img3);
            logInfoTextView = (TextView) itemView.findViewById(R.id.tv_log_my_item_info);
            imglayout = (LinearLayout) itemView.findViewById(R.id.ll_img);
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.sc);
        }
    }
}
