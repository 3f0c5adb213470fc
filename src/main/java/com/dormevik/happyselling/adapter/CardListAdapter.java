/*
 * Lists cards in a RecyclerView whose rows sit inside a SwipeLayout, and hands user actions back
 * to the caller instead of acting on them. Tapping a row passes its Oid to the listener set
 * through onItemClick. Tapping the call view gathers the row's numbers into phoneList and passes
 * them to the listener set through onItemClickDialog. Both listeners must be registered before any
 * row is tapped. viewHolder keeps the last bound holder for closeSwipe.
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
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayout;

import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {
    private ArrayList<CardInfoBean> mData;
    private Context context;
    public OnClickItemListener onClickItemListener;
    public OnClickItemListenerDialog onClickItemListenerDiglog;
    private ArrayList<String> phoneList;
    /**
     * Overwritten on every bind, so it refers to whichever row was bound most recently, not to a
     * row the user swiped.
     */
    private ViewHolder viewHolder;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            swipeLayout=(SwipeLayout) itemView.findViewById(R.id.custom_SwipeLayout);
            nameTextView =  (TextView) itemView.findViewById(R.id.tv_name);
            companyTextView =  (TextView) itemView.findViewById(R.id.tv_address);
            callTextView = (TextView) itemView.findViewById(R.id.tv_call);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_head_image);
            item = (LinearLayout) itemView.findViewById(R.id.ll_recycle_item);
            delLayout = (LinearLayout) itemView.findViewById(R.id.ll_recycle_call);
        }
        SwipeLayout swipeLayout;
        TextView nameTextView,companyTextView,callTextView;
        ImageView iconImageView;
        LinearLayout item;
        LinearLayout delLayout;
    }

    public CardListAdapter(Context context, ArrayList<CardInfoBean> data) {
        mData = data;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_recycler_view_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        viewHolder=holder;
        holder.nameTextView.setText(mData.get(position).Name);
        // Only the first organization's name is shown. Otherwise the text is cleared so that a
        // reused holder drops the old company.
        if (mData!=null&&mData.get(position).Organizations!=null&&mData.get(position).Organizations.size()>0){
            holder.companyTextView.setText(mData.get(position).Organizations.get(0).name);
        }else {
            holder.companyTextView.setText("");
        }
        // No placeholder is set here, so the default card drawable appears only when the load
        // fails.
        Glide.with(context)
                .load(mData.get(position).ImgPath)
                .error(R.drawable.bsd_mov_card_default)
                .into(holder.iconImageView);
        holder.callTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is built on each tap from the row captured at bind time. It is handed
                // as is to the dialog listener, and the field keeps the same list.
                phoneList = new ArrayList<String>();
                int size = mData.get(position).Telephones.size();
                for (int i = 0; i < size; i++) {
                    phoneList.add(mData.get(position).Telephones.get(i).item);
                }
                onClickItemListenerDiglog.itemOnclick(phoneList);

            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.itemOnclick(mData.get(position).Oid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Closes only the swipe layout of the most recently bound holder. It must not be called before
     * the first bind, while viewHolder is still null.
     */
    public void closeSwipe(){
        viewHolder.swipeLayout.close();
    }

    public interface OnClickItemListener {
        public void itemOnclick(String oid);
    }

    public void onItemClick(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Receives the tapped card's phone numbers in Telephones order; the list may be empty.
     */
    public interface OnClickItemListenerDialog {
        public void itemOnclick(ArrayList<String> list);
    }

    public void onItemClickDialog(OnClickItemListenerDialog onClickItemListenerDialog) {
        this.onClickItemListenerDiglog = onClickItemListenerDialog;
    }
}
