/*
 * Shows people for selection, each with avatar, name, department and an indicator image that
 * reflects the bean's isSelect flag. Row taps hand the bound position and the row's indicator
 * ImageView to the listener, which is set through OnClick or the public field. The adapter itself
 * never changes isSelect.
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
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;

import java.util.ArrayList;

public class MeetSelectPersonLiveAdapter extends RecyclerView.Adapter<MeetSelectPersonLiveAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MeetOnlineBean> mData;
    public OnItemClickListener onItemClickListener;

    public MeetSelectPersonLiveAdapter(Context context, ArrayList<MeetOnlineBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_live_select, parent, false);
        //生产一个ViewHolder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps this holder out of the recycling pool, so the indicator view handed to the
        // listener stays tied to this row rather than being reused for another item.
        holder.setIsRecyclable(false);
        holder.itemView.getTag(position);

        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headView);
        holder.nameTextView.setText(mData.get(position).getName());
        holder.partTextView.setText(mData.get(position).getDep());
        // Selected members show the green dot drawable; all others show the selector_check_box
        // drawable.
        if (mData.get(position).isSelect()) {
            holder.selectTextView.setImageResource(R.drawable.green_dot);
        } else {
            holder.selectTextView.setImageResource(R.drawable.selector_check_box);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time together with this row's indicator
                // view; a listener must have been set first.
                onItemClickListener.onItemClick(position, holder.selectTextView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        TextView nameTextView;
        TextView partTextView;
        ImageView selectTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            selectTextView = (ImageView) itemView.findViewById(R.id.tv_group);
            headView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            partTextView = (TextView) itemView.findViewById(R.id.tv_department);
        }
    }

    public void OnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * selectView is the row's indicator image, so the receiver can change its drawable without
         * a rebind.
         */
        void onItemClick(int position, ImageView selectView);
    }

}
