/*
 * Shows a list of people with avatar, nickname, department and online status, and lets the user
 * tick any number of them. Selection state lives in each PersonListBean's isCheck field, so the
 * caller can read the chosen people from the same list it passed in. Tapping a row flips isCheck
 * and updates the dot at once. Each bind then redraws the dot from isCheck, so a reused row shows
 * the right state.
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
import com.dormevik.happyselling.bussiness.model.PersonListBean;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;

public class LogSelectPersonAdapter extends RecyclerView.Adapter<LogSelectPersonAdapter.ViewHolder> {

    private ArrayList<PersonListBean> mData;
    private Context context;

    public LogSelectPersonAdapter(Context context, ArrayList<PersonListBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemView.getTag(position);
        holder.getNameTextView().setText(mData.get(position).getNickname());
        holder.getPartTextView().setText(mData.get(position).getBMName());
        // The tag is set to headimg and then compared with headimg, so the Glide load below runs
        // exactly when headimg is non-null.
        holder.getIconImageView().setTag(mData.get(position).getHeadimg());
        // The default person drawable is the background, so it stays visible when there is no
        // avatar URL.
        holder.getIconImageView().setBackgroundResource(R.drawable.aop_img_person_default);
        if ((holder.getIconImageView().getTag() != null) &&
                (holder.getIconImageView().getTag().equals(mData.get(position).getHeadimg()))) {
            // On a failed load, Glide shows the default person image instead of a broken icon.
            Glide.with(context).load(mData.get(position).getHeadimg()).placeholder(R.drawable.loading).error(R.drawable.aop_img_person_default).into(holder.getIconImageView());
        }
        if (mData.get(position).isLine()) {
            //在线
            holder.getTypeTextView().setText("在线");
        } else {
            // Offline people get blank text in place of the online label.
            holder.getTypeTextView().setText("  ");
            //离线
        }
        // The listener writes selection straight into the bean at this row's position and swaps
        // the dot drawable without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).isCheck) {
                    holder.getDotImageView().setBackgroundResource(R.drawable.gray_stroke_round);
                    mData.get(position).isCheck = false;
                } else {

                    holder.getDotImageView().setBackgroundResource(R.drawable.green_soild_round);
                    mData.get(position).isCheck = true;
                }
            }
        });
        // Applies the stored selection on every bind, since a reused holder may still show the
        // previous row's dot.
        if (mData.get(position).isCheck) {
            holder.getDotImageView().setBackgroundResource(R.drawable.green_soild_round);
        } else {
            holder.getDotImageView().setBackgroundResource(R.drawable.gray_stroke_round);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's selection dot, round avatar, name, department and status views from
     * item_add_member.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView getDotImageView() {
            return dotImageView;
        }

        RoundImageView getIconImageView() {
            return iconImageView;
        }

        TextView getNameTextView() {
            return nameTextView;
        }

        TextView getPartTextView() {
            return partTextView;
        }

        public TextView getTypeTextView() {
            return typeTextView;
        }

        ImageView dotImageView;
        RoundImageView iconImageView;
        TextView nameTextView;
        TextView partTextView;
        TextView typeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dotImageView = (ImageView) itemView.findViewById(R.id.selected_img);
            iconImageView = (RoundImageView) itemView.findViewById(R.id.iv_friend_head_img);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_friend_name);
            partTextView = (TextView) itemView.findViewById(R.id.tv_company_name);
            typeTextView = (TextView) itemView.findViewById(R.id.tv_friend_type);
        }
    }
}
