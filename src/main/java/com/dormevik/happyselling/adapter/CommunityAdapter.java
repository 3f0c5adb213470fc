/*
 * Binds community posts into the item_communite layout: the poster's name, the URL-decoded
 * content, a round avatar and, when present, the first of the post's images, with the divider
 * hidden under the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DynamicBean;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.List;

public class CommunityAdapter extends CommonRecyclerViewAdapter<DynamicBean> {
    private Context mContext;

    public CommunityAdapter(Context context, List<DynamicBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_communite;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder,
                        DynamicBean entity, int newposition) {
        View v_line = holder.getView(R.id.line);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv_name = holder.getView(R.id.tv_name);
        RoundImageView ri_dynamic_img = holder.getView(R.id.ri_dynamic_img);
        CircleImageView ci_dynamic_img = holder.getView(R.id.ci_dynamic_img);
        tv_name.setText(entity.getName());
        // The one-argument decode turns %XX sequences and + back into characters; for example,
        // "a%20b+c" becomes "a b c".
        tv_desc.setText(URLDecoder.decode(entity.getContent()));
        // dontAnimate shows the avatar without a fade, and the default person drawable covers both
        // the loading and the failed states.
        Glide.with(mContext)
                .load(entity.getHeadimg())
                .dontAnimate()
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(ci_dynamic_img);
        if (!TextUtils.isEmpty(entity.getUrl())) {
            // getUrl holds comma-separated image addresses and only the first one is shown; for
            // "u1,u2" that is "u1". The else branch hides the view again for posts without images,
            // since rows are reused.
            String[] imgs = entity.getUrl().split(",");
            ri_dynamic_img.setVisibility(View.VISIBLE);
            Glide
                    .with(mContext)
                    .load(imgs[0])
                    .placeholder(R.drawable.load_fail)
                    .error(R.drawable.load_fail)
                    .into(ri_dynamic_img);
        } else {
            ri_dynamic_img.setVisibility(View.GONE);
        }

        // The last row has no divider below it. Visibility is set both ways because holders are
        // reused.
        if (newposition == data.size() - 1) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
