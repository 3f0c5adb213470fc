/*
 * Binds UserList vote entries to item_vote rows through CommonRecyclerViewAdapter. Each row shows
 * the starter's avatar, a line saying who started the vote, the URL-decoded topic, a formatted
 * time, the option and vote counts, a status badge and an action label. A picture and a decoded
 * result line appear only when both the image and the child content are present. The action label
 * depends on whether the vote has ended and, if it is still running, on whether the user has
 * already voted.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.UserList;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.List;

public class VoteListAdapter extends CommonRecyclerViewAdapter<UserList> {
    /**
     * Kept so convert can pass a Context to Glide.
     */
    private Context mContext;

    public VoteListAdapter(Context context, List<UserList> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, UserList entity, int position) {
        RoundImageView user_head_img=(RoundImageView) h.getView(R.id.user_head_img);
        ImageView iv_picture = (ImageView) h.getView(R.id.iv_picture);
        TextView tv_launcher = (TextView) h.getView(R.id.tv_launcher);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_status = (TextView) h.getView(R.id.tv_status);
        TextView tv_topic = (TextView) h.getView(R.id.tv_topic);
        TextView tv_result = (TextView) h.getView(R.id.tv_result);
        TextView tv_select_count = (TextView) h.getView(R.id.tv_select_count);
        TextView tv_vote_count = (TextView) h.getView(R.id.tv_vote_count);
        TextView tv_vote = (TextView) h.getView(R.id.tv_vote);
        Glide.with(mContext).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(user_head_img);
        // The picture and result appear only when both the image and the child content are
        // non-empty. Otherwise both are hidden.
        if(!TextUtils.isEmpty(entity.getImg())&&!TextUtils.isEmpty(entity.getChildContent())) {

            iv_picture.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entity.getImg()).error(R.drawable.community_img_bg_default).into(iv_picture);

            tv_result.setVisibility(View.VISIBLE);
            // The one-argument URLDecoder.decode uses the platform default charset and turns "+"
            // into a space. For example, "a%20b+c" becomes "a b c".
            String childContent = URLDecoder.decode(entity.getChildContent());
            tv_result.setText(childContent);
        } else {
            iv_picture.setVisibility(View.GONE);
            tv_result.setVisibility(View.GONE);
        }
        // The topic is decoded the same way, with no empty check beforehand.
        String content = URLDecoder.decode(entity.getContent());
        tv_topic.setText(content);
        // The starter's name is followed by a fixed phrase meaning "started a vote".
        tv_launcher.setText(entity.getName()+"发起了一个投票");
        // Bdate is read as yyyy-MM-dd HH:mm:ss and shown as yyyy.MM.dd HH:mm. An empty date leaves
        // tv_time empty.
        if(!TextUtils.isEmpty(entity.getBdate()))
            tv_time.setText(DateFormatUtils.formatDateAll(entity.getBdate(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
        else
            tv_time.setText("");

        // Joining with an empty string makes the value a String, so setText shows it as text
        // whatever type the getter returns.
        tv_select_count.setText(""+entity.getOptionCount());
        tv_vote_count.setText(""+entity.getVoteCount());
        //已经投票的都是查看详情，没投票的都是去投票
        if("已结束".equals(entity.getStatus())){
            tv_status.setText("已结束");
            tv_vote.setText("查看详情");
            // Ended votes get the gray badge and running votes get the orange one.
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);
        }else {
            tv_status.setText("进行中");
            // Inside a running vote, only "1" gives the view-details label. Every other value
            // gives the vote label.
            if(entity.getIsLast().equals("1")){//1--已经投过票
                tv_vote.setText("查看详情");
            }else{//0-未投票
                tv_vote.setText("去投票");
            }
            tv_status.setBackgroundResource(R.drawable.bg_orange_top_right_corner);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every viewType uses the same row layout.
        return R.layout.item_vote;
    }
}
