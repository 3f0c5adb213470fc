/*
 * Binds each request to speak on video: avatar, name, and two buttons. A tap on either button goes
 * to the OnClickItemListener as agree or disagree, with the row position. setOnclickItemListener
 * has to be called before any button is tapped, because the click handlers call the listener
 * directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;

import java.util.List;

/** Requests to speak on video during a live meeting, each with agree and refuse. */
public class ApplyVideoAdapter extends CommonAdapter<MeetOnlineBean> {
    private OnClickItemListener listener;

    public interface OnClickItemListener {
        void agree(View view, int position);

        void disagree(View view, int position);
    }

    public ApplyVideoAdapter(Context context, List<MeetOnlineBean> data) {
        super(context, data, R.layout.item_apply_video);
    }

    public void setOnclickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, MeetOnlineBean item, final int position) {
        // If the avatar fails to load, the default person image is shown.
        Glide.with(mContext).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getName());
        // New handlers are installed on every bind, so a recycled row always reports the position
        // of the item it now shows.
        holder.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was last bound.
                listener.agree(v, position);
            }
        });
        holder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.disagree(v, position);
            }
        });
    }
}
