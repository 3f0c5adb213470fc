/*
 * Lists the friends chosen for sharing as avatar and name rows inflated from item_person. A tap on
 * an avatar is passed, with the row position from bind time, to the listener registered through
 * setOnclickItemListener. addList and the constructor only store the list reference, and
 * getItemCount reads its size directly, so the list must be non-null before the view asks for
 * items.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * 分享好友选择列表Adapter
 */
public class ShareFriendSelectAdapter extends RecyclerView.Adapter<ShareFriendSelectAdapter.ViewHolder> {
    private List<ShareFreind> mFriendList;
    private Context mContext;
    /**
     * Stays null until setOnclickItemListener is called; the avatar click handler calls it without
     * a check, so it must be set before any avatar can be tapped.
     */
    private recycleOnclick recycleOnclick = null;

    /**
     * 构造方法
     *
     * @param context        上下文
     * @param mShareFreinds  好友集合
     */
    public ShareFriendSelectAdapter(Context context, List<ShareFreind> mShareFreinds) {
        this.mContext = context;
        mFriendList = mShareFreinds;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged for the view to
     * show the new items.
     */
    public void addList(List<ShareFreind> lists){
        mFriendList = lists;
    }


    //点击事件接口

    public interface recycleOnclick {
        void onClick(View v, int position);
    }

    //set给Adapter设置点击事件的方法
    public void setOnclickItemListener(recycleOnclick recycleOnclickItemListener){
        recycleOnclick = recycleOnclickItemListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving the attach step to RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_person, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(mFriendList.get(position).getName());
        Glide.with(mContext).load(mFriendList.get(position).getHeadimg()).placeholder(R.drawable.news_img_person_big).error(R.drawable.news_img_person_big).into(holder.head_img);
        // A fresh listener is set on every bind, so the position it passes is the one this holder
        // was last bound with.
        holder.head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleOnclick.onClick(v,position);
            }
        });
    }

    //返回被选列表长度
    @Override
    public int getItemCount() {
        return mFriendList.size();
    }

    //自定义视图缓存
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView head_img;
        public TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            head_img = (RoundImageView) itemView.findViewById(R.id.head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
