/*
 * Binds each ApplyModel into a swipeable list row showing its avatar, name and text, and sends the
 * row's two actions to one registered listener. Tapping the agree text reports the row's position.
 * Tapping the text revealed by the swipe is relabelled as a reject action here; it closes the
 * swipe, then reports the position. setOnClickItemListener must be called before any row is
 * tapped, because both handlers call the listener directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApplyModel;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayout;

import java.util.List;

public class GroupApplyAdapter extends CommonAdapter<ApplyModel> {


    public GroupApplyAdapter(Context context, List<ApplyModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, ApplyModel item, final int position) {
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_text = (TextView) holder.getView(R.id.tv_text);
        TextView tv_agree = (TextView) holder.getView(R.id.tv_agree);
        TextView delete_text = (TextView) holder.getView(R.id.delete_text);
        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
        final SwipeLayout custom_SwipeLayout = (SwipeLayout) holder.getView(R.id.custom_SwipeLayout);
        // Only the text label is meant to show in the swipe panel, so the delete icon is hidden on
        // every bind.
        iv_delete.setVisibility(View.GONE);

        delete_text.setText("拒绝");

        Glide.with(mContext).load(item.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_head);
        tv_name.setText(item.getName());
        tv_text.setText(item.getContent());


        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound, not one looked up at
                // click time.
                onClickItemListener.onClickagree(v, position);
            }
        });
        delete_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is closed before the listener runs, so the row is already folded back
                // when the caller acts on the position.
                custom_SwipeLayout.close();
                onClickItemListener.onClickDelete(v, position);

            }
        });

    }

   public interface onClickItemListener {
         void onClickagree(View v, int position);

       void onClickDelete(View v, int position);
    }

    /**
     * The field has the same name as its interface type. It stays null until
     * setOnClickItemListener is called.
     */
    private onClickItemListener onClickItemListener;

    public void setOnClickItemListener( onClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

}
