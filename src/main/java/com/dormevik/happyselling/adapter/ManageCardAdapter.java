/*
 * Binds work-card entries into rows of item_manage_work_card, each showing the card's name, a
 * matching icon, a visible hint image and a fixed action icon. convert fills the views of one row
 * from a ManageCard, and getLayoutViewId returns the same layout for every view type.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ManageCard;

import java.util.List;

/**
 * Description：管理卡片Adapter
 */
public class ManageCardAdapter extends CommonRecyclerViewAdapter<ManageCard> {

    public ManageCardAdapter(Context context, List<ManageCard> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, ManageCard entity, int position) {

        ImageView iv_click = h.getView(R.id.iv_click);
        ImageView iv_icon = h.getView(R.id.iv_icon);
        TextView tv_card_name = h.getView(R.id.tv_card_name);
        ImageView iv_hint = h.getView(R.id.iv_hint);
        // These two are set on every bind, whatever the card, so each row shows the hint and the
        // same action drawable.
        iv_hint.setVisibility(View.VISIBLE);
        iv_click.setImageResource(R.drawable.icon_yichu);
        tv_card_name.setText(entity.getName());

        // A name not listed here leaves iv_icon unchanged. A null name throws
        // NullPointerException, since a String switch dereferences its value.
        switch (entity.getName()) {
            case "签到":
                iv_icon.setImageResource(R.drawable.icon_signup);
                break;
            case "今日行程":
                iv_icon.setImageResource(R.drawable.card_jinrixingc);
                break;
            case "目标":
                iv_icon.setImageResource(R.drawable.card_mubiao);
                break;
            case "申请进度":
                iv_icon.setImageResource(R.drawable.card_shengqing);
                break;
            case "待审批":
                iv_icon.setImageResource(R.drawable.card_shenpi);
                break;
            case "抄送动态":
                iv_icon.setImageResource(R.drawable.card_chaosong);
                break;
            case "指令提醒":
                iv_icon.setImageResource(R.drawable.card_zhiling);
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
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // One layout is returned for every viewType, so all rows share a single view type.
        return R.layout.item_manage_work_card;
    }
}
