/*
 * Binds each meeting application member to a row showing avatar, name, decoded message, formatted
 * time and source title, and lets the host act on pending applications. The status string given to
 * the constructor picks the row mode for the whole list: "0" shows the agree and decline buttons,
 * and any other value shows the result label instead. Button taps go to the listener set with
 * applyCheck, together with the bound position and a code of 1 for agree or 2 for decline.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetDatailApplyMemberBean;
import com.dormevik.happyselling.util.DataUtils;

import java.net.URLDecoder;
import java.util.ArrayList;

public class MeetDetailApplyPeopleAdapter extends RecyclerView.Adapter<MeetDetailApplyPeopleAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MeetDatailApplyMemberBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the list mode passed in as status, not a log tag; it is compared against "0" on every
     * bind.
     */
    private String TAG;

    public MeetDetailApplyPeopleAdapter(Context context, ArrayList<MeetDatailApplyMemberBean> data, String status) {
        this.context = context;
        mData = data;
        TAG = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.meet_detail_apply_item, parent, false);
        //生产一个ViewHolder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        // Glide loads the avatar URL asynchronously and shows the default person image if the load
        // fails.
        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headImageView);
        holder.nameTextView.setText(mData.get(position).getName());
        // The content arrives URL-encoded and is decoded before display, so percent escapes and
        // plus signs are turned back into text.
        holder.contentTextView.setText(URLDecoder.decode(mData.get(position).getContent()));
        holder.timeTextView.setText(DataUtils.formatDateAll(mData.get(position).getBdate(), "MM月dd日  HH:mm"));
        holder.fromTextView.setText("来自：" + mData.get(position).getTitle());

        // The mode belongs to the adapter, so every row shows either the buttons or the result
        // label, never both.
        if (TAG.equals("0")) {//申请
            holder.selectLinearLayout.setVisibility(View.VISIBLE);
            holder.resultTextView.setVisibility(View.GONE);
        } else {//结果
            holder.selectLinearLayout.setVisibility(View.GONE);
            holder.resultTextView.setVisibility(View.VISIBLE);
        }
        // Maps the member's status to the result label: "1" agreed, "2" declined, "3" expired. Any
        // other value leaves the label's text untouched. The label is set even while it is hidden
        // in application mode.
        if (mData.get(position).getStatus().equals("1")) {//同意
            holder.resultTextView.setText("已同意");
        } else if (mData.get(position).getStatus().equals("2")) {//拒绝
            holder.resultTextView.setText("已拒绝");
        } else if (mData.get(position).getStatus().equals("3")) {//过期
            holder.resultTextView.setText("已过期");
        }
        // Tapping agree reports code 1 and tapping decline reports code 2 for this row. applyCheck
        // must have supplied a listener before either button is tapped.
        holder.yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.ItemClick(position, 1);
            }
        });
        holder.noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.ItemClick(position, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImageView;
        TextView nameTextView;
        TextView timeTextView;
        TextView contentTextView;
        TextView fromTextView;
        TextView resultTextView;
        LinearLayout selectLinearLayout;
        TextView yesTextView;
        TextView noTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            headImageView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            contentTextView = (TextView) itemView.findViewById(R.id.tv_content);
            fromTextView = (TextView) itemView.findViewById(R.id.tv_from);
            resultTextView = (TextView) itemView.findViewById(R.id.tv_result);
            selectLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_select);
            yesTextView = (TextView) itemView.findViewById(R.id.tv_yes);
            noTextView = (TextView) itemView.findViewById(R.id.tv_no);
        }
    }

    /**
     * Registers the single listener for agree and decline taps; a later call replaces the earlier
     * one.
     */
    public void applyCheck(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void ItemClick(int position, int status);
    }
}
