/*
 * Binds TemplateBean rows for a template picker, showing a usage count, a title and a preview
 * image per template code. Each row has a use button that is disabled for the template currently
 * in use. Button clicks are forwarded with the row position to an optional onTemplateClickListener
 * set by the host.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TemplateBean;

import java.util.List;

/**
 * 模板列表的数据适配器
 */
public class MyTemplateListAdapter extends CommonRecyclerViewAdapter<TemplateBean> {
    List<TemplateBean> results;
    /**
     * Template code of the one in use; rows whose getTemplate equals it get a disabled use button,
     * and null means no row is disabled.
     */
    String templateStyle;

    public MyTemplateListAdapter(Context context, List<TemplateBean> datas, String style) {
        super(context, datas);
        results = datas;
        this.templateStyle = style;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_template;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, TemplateBean entity, final int position) {
        h.setText(R.id.template_num, entity.getCount() + "人使用");
        final TextView tvUseBg = (TextView) h.getView(R.id.tv_template_use);
        // Only codes "0" and "1" set title, detail and image; any other code leaves whatever a
        // recycled holder showed before.
        if ("0".equals(entity.getTemplate())) {
            h.setText(R.id.template_tilte, "简洁大气版");
            h.setText(R.id.template_detail, "简洁大气版");
            h.setImage(R.id.iv_template_style, R.drawable.bcm_img_modal_one);
        } else if ("1".equals(entity.getTemplate())) {
            h.setText(R.id.template_tilte, "优雅精致版");
            h.setText(R.id.template_detail, "优雅精致版");
            h.setImage(R.id.iv_template_style, R.drawable.bcm_img_modal_two);
        }
        // Both branches set background and enabled state, so a recycled button never carries the
        // previous row's state.
        if (templateStyle != null && templateStyle.equals(entity.getTemplate())) {
            tvUseBg.setBackgroundResource(R.drawable.gray_round_button);
            tvUseBg.setEnabled(false);
        } else {
            tvUseBg.setEnabled(true);
            tvUseBg.setBackgroundResource(R.drawable.btn_color_primarydark_green_selector);
        }
        final TextView use = (TextView) h.getView(R.id.tv_template_use);
        TextView show = (TextView) h.getView(R.id.tv_template_show);
        // use is the same view as tvUseBg; checking isEnabled here keeps the current template from
        // firing onUseClick.
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (use.isEnabled() && onTemplateClickListener != null) {
                    onTemplateClickListener.onUseClick(v, position);
                }
            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTemplateClickListener != null) {
                    onTemplateClickListener.onShowClick(v, position);
                }
            }
        });
    }

    /**
     * Stays null until setOnTemplateClickListener is called, and clicks are ignored until then.
     */
    private onTemplateClickListener onTemplateClickListener;

    public void setOnTemplateClickListener(onTemplateClickListener onDeleteClickListener) {
        this.onTemplateClickListener = onDeleteClickListener;
    }

    public interface onTemplateClickListener {

        void onUseClick(View view, int position);

        void onShowClick(View view, int position);
    }
}
