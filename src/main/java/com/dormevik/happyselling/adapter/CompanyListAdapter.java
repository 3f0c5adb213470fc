/*
 * Binds weizhan entries with a title, a description and a rounded image, and opens
 * SmallStationDetailActivity for the tapped entry.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.weizhan;
import com.dormevik.happyselling.ui.SmallStationDetailActivity;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class CompanyListAdapter extends CommonRecyclerViewAdapter<weizhan> {

    private Context mContext;
    /**
     * Sent as key_style to every row's detail screen; it is fixed for the life of the adapter.
     */
    private String typewr;

    public CompanyListAdapter(Context context, List<weizhan> data, String typewr) {
        super(context, data);
        this.mContext = context;
        this.typewr = typewr;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.list_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final weizhan entity, int newposition) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        RoundImageView iv_image = holder.getView(R.id.iv_image);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        tv_title.setText(entity.getTitle());
        tv_content.setText(entity.getMiaoShu());
        // The same drawable covers loading and failure, so a reused image view shows it instead of
        // another entry's picture while the new one loads.
        Glide
                .with(mContext)
                .load(entity.getSrcw())
                .placeholder(R.drawable.cmm_img_bg_big)
                .error(R.drawable.cmm_img_bg_big)
                .into(iv_image);
        // Each bind replaces the row's listener; the new one sends this entry's oid as key_oid and
        // the adapter's typewr as key_style.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inteStation = new Intent();
                inteStation.putExtra("key_style", typewr);
                inteStation.putExtra("key_oid", entity.getOid());
                inteStation.setClass(mContext, SmallStationDetailActivity.class);
                mContext.startActivity(inteStation);
            }
        });
    }
}
