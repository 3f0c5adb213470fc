/*
 * Lists available cards in a CommonAdapter-based list, each row showing the card name, an icon
 * chosen by matching that name, and an add button. convert fills one row and wires the add button
 * to report the clicked view and position. setOnAddClickListner must be called before the add
 * button is tapped, because the handler calls the listener directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ManageCard;

import java.util.List;

public class ManageMoreCardAdapter extends CommonAdapter<ManageCard> {

    private OnAddClickListener onAddClickListener;

    public ManageMoreCardAdapter(Context context, List<ManageCard> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final ViewHolder h, final ManageCard entity, final int position) {
        ImageView iv_click = h.getView(R.id.iv_click);
        ImageView iv_icon = h.getView(R.id.iv_icon);
        TextView tv_card_name = h.getView(R.id.tv_card_name);
        ImageView iv_hint = h.getView(R.id.iv_hint);
        // The hint image is hidden on every bind, so no row in this list shows it.
        iv_hint.setVisibility(View.GONE);

        // Every row shows the add icon on its clickable image.
        iv_click.setImageResource(R.drawable.icon_tianjia);
        tv_card_name.setText(entity.getName());

        // Picks an icon by exact card-name match. A name not listed here leaves the icon view with
        // whatever image it already had.
        switch (entity.getName()) {
            case "待审批":
                iv_icon.setImageResource(R.drawable.card_shenpi);
                break;
            case "申请进度":
                iv_icon.setImageResource(R.drawable.card_shengqing);
                break;
            case "今日行程":
                iv_icon.setImageResource(R.drawable.card_jinrixingc);
                break;
            case "销售简报":
                iv_icon.setImageResource(R.drawable.card_sale);
                break;
            case "订单统计":
                iv_icon.setImageResource(R.drawable.card_group);
                break;
            case "发货统计":
                iv_icon.setImageResource(R.drawable.card_fahuo);
                break;
            case "回款统计":
                iv_icon.setImageResource(R.drawable.card_huikuan);
                break;
            case "销售订单排行":
                iv_icon.setImageResource(R.drawable.card_array);
                break;
            case "目标":
                iv_icon.setImageResource(R.drawable.card_mubiao);
                break;
            case "签到":
                iv_icon.setImageResource(R.drawable.icon_signup);
                break;
            case "抄送动态":
                iv_icon.setImageResource(R.drawable.card_chaosong);
                break;
            case "指令提醒":
                iv_icon.setImageResource(R.drawable.card_zhiling);
                break;
        }

        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the tapped view and the row position captured at bind time.
                onAddClickListener.onAddClick(v, position);
            }

        });

    }

    public void setOnAddClickListner(OnAddClickListener onAddClickListner) {
        this.onAddClickListener = onAddClickListner;
    }

    public interface OnAddClickListener {
        void onAddClick(View v, int postion);
    }
}
