/*
 * Fills a RecyclerView with received work logs, one LogReceiveInfoBean per row, using the same
 * log_my_item layout and view ids as LogMyAdapter. onBindViewHolder turns each bean's timestamp
 * into a time and a date string, decodes the URL-encoded work texts, loads up to three images
 * through Glide, and links a text view to LogInfoActivity by oid. The adapter holds the caller's
 * list without copying it and never modifies it. ViewHolder resolves the row's views once in its
 * constructor, and binding only fills them.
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
import com.dormevik.happyselling.bussiness.model.LogReceiveInfoBean;
import com.dormevik.happyselling.ui.LogInfoActivity;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogReceiverAdapter extends RecyclerView.Adapter<LogReceiverAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; a null list makes getItemCount return 0.
     */
    private ArrayList<LogReceiveInfoBean> mData;
    /**
     * Serves Glide and startActivity. Because the intent sets no new-task flag, an Activity
     * context is expected.
     */
    private Context context;

    public LogReceiverAdapter(Context context, ArrayList<LogReceiveInfoBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, since RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_my_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each holder is used for one row only. The branch that hides image views or blocks
        // touches never undoes those changes, so reuse would carry them to the next entry.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);
        Date date = null;


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Parse errors are printed and swallowed. date remains null, and the two date views then
        // show empty text.
        try {
            date = sdf1.parse(mData.get(position).getBdate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
        // Non-letter characters like 月 and 日 pass through SimpleDateFormat unchanged. A bdate of
        // "yyyy-11-20 09:05:00" gives "11月20日 09:05".
        holder.getTimeTextView().setText(date == null ? "" : format1.format(date));
        // A fixed suffix follows the sender's name; a null name would appear as "null".
        holder.getNameTextView().setText(mData.get(position).getName() + "的日志");
        DateFormat format = new SimpleDateFormat("MM月dd日");
        // Date part alone, e.g. "11月20日".
        holder.getDateTextView().setText(date == null ? "" : format.format(date));
        // decode reverses URL encoding, mapping %XX sequences to characters and '+' to a space, in
        // the platform default charset.
        holder.getTodayWorkTextView().setText(URLDecoder.decode(mData.get(position).getFinish_work()));
        holder.getTomorrowWorkTextView().setText(URLDecoder.decode(mData.get(position).getPlan_work()));
        // imgs holds comma-separated entries. The URL of each is the substring before its first
        // "$".
        if (mData.get(position).getImgs() != null && !mData.get(position).getImgs().equals("")) {
            if (mData.get(position).getImgs().contains(",")) {
                String [] sImg = mData.get(position).getImgs().split(",");
                int imgCount = sImg.length;
                // Counts above 3 match no case and load nothing. A count of 1 appears with a comma
                // only when the commas are trailing, because split discards trailing empty strings
                // ("u$k," gives one element).
                switch (imgCount) {
                    case 1:
                        // While loading, the loading drawable is shown; on failure, load_fail is
                        // shown.
                        Glide.with(context).load(sImg[0].split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                        // A listener that returns true swallows all touches, so the image strip
                        // cannot scroll with one or two pictures. Three pictures leave the strip
                        // scrollable.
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
                // A value with no comma is treated as a single image, using the same "$" rule.
                Glide.with(context).load(mData.get(position).getImgs().split("\\$")[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.getImageView1());
                holder.getHorizontalScrollView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        } else {
            // Without images, both leading image views and the ll_img container collapse with
            // GONE.
            holder.getImageView1().setVisibility(View.GONE);
            holder.getImageView2().setVisibility(View.GONE);
            holder.getImglayout().setVisibility(View.GONE);

        }
        // position is fixed when the row is bound. The click sends that entry's oid to
        // LogInfoActivity as extra "oid".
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
     * Holds references to the row's child views, found once in the constructor and read through
     * getters during binding.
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
            // Each cast relies on log_my_item defining the id with that view type; an absent id
            // leaves the field null.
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
