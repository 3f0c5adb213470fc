/*
 * Binds group members into swipeable RecyclerView rows with a letter header, an owner badge and a
 * swipe-to-delete panel. Three things decide each row's state: the adminUid given at construction,
 * the signed-in user in Constants.user, and the previous entry in data. A header shows only where
 * getFirst differs from the previous row, so data must already be sorted by that key. Swiping is
 * allowed only when the signed-in user is the admin and the row is someone else. Tapping delete
 * closes the panel and passes the position to the OnDeleteClickListener, which must be registered
 * first.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayout;

import java.util.List;

public class GroupMemberAdapter extends CommonRecyclerViewAdapter<Member> {


    /**
     * This is compared with each member's getToUid to place the owner badge, and with the
     * signed-in user's oid to decide whether rows can be swiped.
     */
    private String adminUid;

    public GroupMemberAdapter(Context context, List<Member> data, String adminUid) {
        super(context, data);
        this.adminUid=adminUid;
    }

    public int getLayoutViewId(int viewType) {
        return R.layout.item_group_member;
    }

    @Override
    public void convert(final CommonRecyclerViewHolder h, Member entity, final int position) {
        final SwipeLayout swipeLayout = h.getView(R.id.custom_SwipeLayout);
        TextView tv_first = h.getView(R.id.tv_first);
        CircleImageView iv_friend_head_img = h.getView(R.id.iv_friend_head_img);
        TextView tv_friend_name = h.getView(R.id.tv_friend_name);
        ImageView iv_owner = h.getView(R.id.iv_owner);
        View d_line = h.getView(R.id.d_line);
        LinearLayout delete = h.getView(R.id.delete);
        TextView delete_text = h.getView(R.id.delete_text);
        delete_text.setText("  删除  ");

        // The first row always shows its header. With keys A, A, B, rows 0 and 2 show "A" and "B",
        // and row 1 hides its header. getFirst must be non-null for the equals call below.
        if (position == 0) {
            tv_first.setVisibility(View.VISIBLE);
            tv_first.setText(entity.getFirst());

        } else {
            if (entity.getFirst().equals(data.get(position - 1).getFirst())) {
                tv_first.setVisibility(View.GONE);
            } else {
                tv_first.setVisibility(View.VISIBLE);
                tv_first.setText(entity.getFirst());
            }
        }
        // The crown icon marks only the row whose uid matches the admin's.
        if (!adminUid.equals(entity.getToUid())) {
            iv_owner.setVisibility(View.GONE);
        } else {
            iv_owner.setVisibility(View.VISIBLE);
        }

        // A touch listener that returns true consumes every event before SwipeLayout sees it, so
        // non-admins can never swipe a row open. Each branch installs a listener, so a recycled
        // row never keeps the previous row's setting.
        if (!adminUid.equals(Constants.user.getOid())) {
            swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {

            // Even the admin cannot swipe their own row, which prevents deleting themselves.
            if (Constants.user.getOid().equals(entity.getToUid())) {
                swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                // Returning false passes touches on to SwipeLayout's own handling, so only this
                // case can reveal the delete panel.
                swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        }

        Glide.with(context).load(entity.getHeadimg()).dontAnimate().placeholder(R.drawable.journal_img_person_big).error(R.drawable.journal_img_person_big).into(iv_friend_head_img);
        tv_friend_name.setText(entity.getName());
        // The divider is hidden under the last row only.
        if (position == data.size() - 1) {
            d_line.setVisibility(View.GONE);

        } else {
            d_line.setVisibility(View.VISIBLE);
        }

        //删除按钮的回调
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close();
                // position is the index from bind time; the panel closes before the listener is
                // told.
                onDeleteClickListener.onDeleteClick(v, position);
            }
        });


    }


    public interface OnDeleteClickListener {
        void onDeleteClick(View v, int position);
    }

    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onArroClickListener) {
        this.onDeleteClickListener = onArroClickListener;
    }


}
