/*
 * Lists ReturnProduct items with an image, a name and a count line. The count line's wording
 * depends on the type given at construction: "1" selects the send_num string and any other value
 * selects return_num. A gray divider separates rows and is hidden under the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ReturnProduct;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class ProductAdapter extends CommonAdapter<ReturnProduct> {

    /**
     * This must be non-null, because convert calls equals on it for every row.
     */
    private String type;

    public ProductAdapter(Context context, List<ReturnProduct> list, int layoutId,String type) {
        super(context, list, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, ReturnProduct item, int position) {
            RoundImageView product_img = holder.getView(R.id.product_img);
            TextView product_name = holder.getView(R.id.product_name);
            TextView product_num = holder.getView(R.id.product_num);
            View gray_line = holder.getView(R.id.gray_line);

            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.img_product_default)
                    .error(R.drawable.img_product_default)
                    .into(product_img);

            product_name.setText(item.getName());
            // For example, type "1" with getNumber() of 5 formats send_num with 5, and type "2"
            // formats return_num with the same number.
            if(type.equals("1")) {
                product_num.setText(mContext.getString(R.string.send_num,item.getNumber()));
            } else {
                product_num.setText(mContext.getString(R.string.return_num,item.getNumber()));
            }
            // The position is compared with the size of the base class's data list. With 3 items,
            // row 2 hides the divider and rows 0 and 1 show it.
            if(position==mDataList.size()-1)
                gray_line.setVisibility(View.GONE);
            else
                gray_line.setVisibility(View.VISIBLE);
    }

}
