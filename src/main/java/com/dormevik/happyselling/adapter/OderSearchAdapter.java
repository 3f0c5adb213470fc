/*
 * Binds OrderSearchBean results, showing each order number and a customer name whose first
 * occurrence of the search key is drawn in a highlight color. The key is fixed at construction and
 * matched literally by getCharacterPosition.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderSearchBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单搜索列表
 */
public class OderSearchAdapter extends CommonRecyclerViewAdapter<OrderSearchBean> {
    private Context mContext;
    private String key;

    public OderSearchAdapter(Context context, List<OrderSearchBean> data,String key) {
        super(context, data);
        this.mContext = context;
        this.key = key;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.adapter_order_index_item1;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, OrderSearchBean entity, int position) {
        TextView tv_number = (TextView) h.getView(R.id.tv_number);
        tv_number.setText("编号 " + entity.getOrderID());
        TextView tv_company_name = (TextView) h.getView(R.id.tv_company_name);
        String title = entity.getCusName();
        int i = getCharacterPosition(key, title, 1);
        SpannableString spannableString = new SpannableString(title);
        // The span covers key.length() characters from the match; SPAN_EXCLUSIVE_INCLUSIVE extends
        // it over text inserted at its end but not at its start. E.g. key "ab" in "xabc" colors
        // indexes 1 and 2.
        if (i != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_company_name.setText(spannableString);
    }
    /**
     *  查找关键字首次出现的位置
     */
    public static int getCharacterPosition(String string,String matString,int n){
        // Pattern.quote makes regex characters in the key match literally; find gives the first
        // match start, or -1 when the key is absent.
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        return matcher.find() ? matcher.start() : -1;
    }
}
