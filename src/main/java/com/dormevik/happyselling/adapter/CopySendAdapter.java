/*
 * Lists copy-send entries as copy_send_item rows. Each row has a header built from the initiator's
 * name and request type, three text lines and a round head image. Each call to convert sets every
 * view of the row, so no text from a reused row remains.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CopySend;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * 抄送列表
 */

public class CopySendAdapter extends CommonRecyclerViewAdapter<CopySend> {

    public CopySendAdapter(Context context, List<CopySend> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, CopySend entity, int position) {
        RoundImageView iv_person = h.getView(R.id.iv_person);
        TextView tv_style = h.getView(R.id.tv_style);
        TextView tv_first = h.getView(R.id.tv_first);
        TextView tv_second = h.getView(R.id.tv_second);
        TextView tv_third = h.getView(R.id.tv_third);
        // The name and the request type are joined with the possessive particle 的, so the header
        // reads as the initiator's request of that type.
        tv_style.setText(entity.getFqrName() + "的" + entity.getSqType());
        tv_first.setText(entity.getOne1());
        tv_second.setText(entity.getOne2());
        tv_third.setText(entity.getOne3());
        // Uses the context held by the base adapter, and the placeholder and error image share the
        // default person drawable.
        Glide.with(context).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(iv_person);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.copy_send_item;
    }
}
