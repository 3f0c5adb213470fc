/*
 * Binds rows of a RecyclerView listing users who have not yet completed a command, with name,
 * Glide avatar and a divider hidden on the last row. The tv_complete view appears only on the
 * logged-in user's own row, and only while the command is not closed.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

/**
 * 命令执行界面未完成
 */

public class CommandDetailNoAdapter extends CommonRecyclerViewAdapter<DictateBean.UsersBean> {
    private String uid;
    /**
     * When true, tv_complete is hidden on every row, including the logged-in user's own row.
     */
    private boolean close;

    public CommandDetailNoAdapter(Context context, List<DictateBean.UsersBean> data, String uid, boolean close) {
        super(context, data);
        this.uid = uid;
        this.close = close;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, DictateBean.UsersBean entity, int position) {

        CircleImageView ci_person_img = (CircleImageView) h.getView(R.id.ci_person_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_complete = (TextView) h.getView(R.id.tv_complete);
        View line = (View) h.getView(R.id.line);

        tv_name.setText(entity.getName());

        Glide.with(context).load(entity.getHeadimg())
                .dontAnimate()
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(ci_person_img);

        // Visibility is set in both branches because holders are recycled, so a reused last-row
        // view must get its divider back.
        if (position == data.size()-1) {//主要边界时候
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Compares the row's uid with Constants.user's oid, so the row's uid must be non-null.
        // Example: logged-in oid "u7", row uid "u7", close false gives a visible tv_complete; with
        // close true, or any other uid, it is hidden.
        if (entity.getUid().equals(Constants.user.getOid())&&!close) {
            tv_complete.setVisibility(View.VISIBLE);
        }else{
            tv_complete.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_no_complete;
    }
}
