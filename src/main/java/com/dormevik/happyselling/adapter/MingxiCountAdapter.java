/*
 * Shows total rows for calculation items and collapses every other row to zero size. For each
 * shown row it writes the title, an optional code suffix and the total. When the entity asks for
 * it, the amount is also written out through NumberUtil. Shown rows are counted into num_JS, which
 * callers read and set through the getter and the chainable setter.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MingxiCountData;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NumberUtil;

import java.math.BigDecimal;
import java.util.List;

public class MingxiCountAdapter extends CommonRecyclerViewAdapter<MingxiCountData> {

    public int getNum_JS() {
        return num_JS;
    }

    public MingxiCountAdapter setNum_JS(int num_JS) {
        this.num_JS = num_JS;
        return this;
    }

    /**
     * Increased on every bind of a calculation row and never reset by the adapter, so binding the
     * same row again counts it again.
     */
    int num_JS;

    public MingxiCountAdapter(Context context, List<MingxiCountData> data) {
        super(context, data);
    }


    @Override
    public void convert(CommonRecyclerViewHolder h, MingxiCountData entity, int position) {
        // A row is shown only when SFJS is 1 and its KJType is not the literal "计算公式"; every other
        // row takes the else branch.
        if(1 == entity.getSFJS() && !"计算公式".equals(entity.getKJType())){//是否是计算项（SFJS）（1为计算项）
            num_JS++;
            // Restores full width and wrap height, since a reused view may still carry the 0 by 0
            // params set for hidden rows.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            h.itemView.setLayoutParams(layoutParams);
            // Example: title "A" with code 3 shows "A(3) ：", while a code of 1 or less leaves the
            // suffix out.
            if(entity.getCode() > 1){
                h.setText(R.id.tv_total_title, entity.getTilte() + "(" + entity.getCode() + ")" + " ：");
            } else {
                h.setText(R.id.tv_total_title, entity.getTilte() + " ：");
            }
            h.setText(R.id.tv_total_data, TextUtils.isEmpty(entity.getTotal()) ? "" : entity.getTotal());
            if(entity.isShowDaxie() && !TextUtils.isEmpty(entity.getTotal())){
                try {
                    // A total that is not a valid number makes BigDecimal throw; the error is only
                    // logged, and the daxie view is still made visible.
                    BigDecimal numberOfMoney= new BigDecimal(entity.getTotal());
                    h.setText(R.id.tv_total_daxie, "大写 :" + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                }catch (Exception e){
                    LogUtil.e(e.toString());
                }
                h.setVisibility(R.id.tv_total_daxie, true);
            } else {
                h.setVisibility(R.id.tv_total_daxie, false);
            }

        } else {
            // Zero size hides the row while it keeps its position in the adapter.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0,0);
            h.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.layout_mingxi_count;
    }
}
