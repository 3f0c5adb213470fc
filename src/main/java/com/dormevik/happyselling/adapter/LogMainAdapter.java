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
import com.dormevik.happyselling.bussiness.model.LogWorkListBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * List of work log entries. Tapping a row reports its position and hides its red dot.
 */
public class LogMainAdapter extends RecyclerView.Adapter<LogMainAdapter.ViewHolder> {
    private ArrayList<LogWorkListBean> mData;
    private Context context;
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;
    public LogMainAdapter(Context context, ArrayList<LogWorkListBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_main_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);

        // One click listener is created per holder. The position comes from the tag set on each
        // bind, so it follows recycling. itemOnClick must be called before the first click,
        // because the listener is used without a null check.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXrecyclerOnclick.xRcyclerOnclick((int) v.getTag());
                // Hiding the dot here only changes the view. The next bind sets it again from the
                // entry's status.
                viewHolder.redDotImageView.setVisibility(View.GONE);
            }
        });
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The default avatar is used only when loading fails.
        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.iconImageView);
        holder.nameTextView.setText(mData.get(position).getName());
        Date currentTime = null;
        // Dates arrive as yyyy-MM-dd HH:mm:ss. The row shows HH:mm, e.g. 14:30:00 gives 14:30. The
        // log line joins the MM月dd日 date, the name and 的日志.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            currentTime = formatter.parse(mData.get(position).getBdate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        holder.timeTextView.setText(currentTime == null ? "" : timeFormat.format(currentTime));
        holder.logTextView.setText((currentTime == null ? "" : dateFormat.format(currentTime)) + mData.get(position).getName() + "的日志");
        // 状态为 "0" 时显示红点
        if (mData.get(position).getStatus().equals("0")) {
            holder.redDotImageView.setVisibility(View.VISIBLE);
        } else {
            holder.redDotImageView.setVisibility(View.GONE);
        }

        // Read back by the click listener created in onCreateViewHolder.
        holder.itemView.setTag(position);

    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView, redDotImageView;
        TextView nameTextView, timeTextView, logTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_log_item_icon);
            redDotImageView = (ImageView) itemView.findViewById(R.id.iv_log_red);
            nameTextView = (TextView) itemView.findViewById(R.id.iv_log_item_name);
            timeTextView = (TextView) itemView.findViewById(R.id.iv_log_item_time);
            logTextView = (TextView) itemView.findViewById(R.id.iv_log_item_log);
        }
    }
    /**
     * Registers the row click handler. It must be set before any row can be clicked.
     */
    public void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick) {
        this.onXrecyclerOnclick = itemOnclick;
    }
    public interface OnXrecyclerItemOnclickLlistener {
        void xRcyclerOnclick(int position);
    }
}
