/*
 * Shows receivable search results (GatherBean) as rows with a "¥ " price and the customer name.
 * The first literal occurrence of the search key in the name is coloured green. The key is fixed
 * in the constructor and read on every bind, and getCharacterPosition locates it.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GatherBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatherSearchAdapter extends CommonRecyclerViewAdapter<GatherBean> {

    private Context mContext;
    private String key;

    public GatherSearchAdapter(Context context, List<GatherBean> data,String key) {
        super(context, data);
        mContext = context;
        this.key=key;

    }

    @Override
    public int getLayoutViewId(int viewType) {

        return R.layout.adapter_order_index_item1;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, GatherBean entity, int position) {

        TextView tv_number = (TextView) h.getView(R.id.tv_number);
        tv_number.setText("¥ "+entity.getPrice());
        TextView tv_company_name = (TextView) h.getView(R.id.tv_company_name);
        String title=entity.getCusName();
        // key and the customer name must be non-null to build the matcher. Example: key "Co" in
        // "Blue Coast" gives i = 5, so the span covers 5 to 7. Matching is case-sensitive, so "co"
        // does not match.
        int i=getCharacterPosition(key,title,1);
        // The SpannableString is built even without a match, so setText always receives the same
        // kind of text.
        SpannableString spannableString=new SpannableString(title);
        if(i!=-1){
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#08A95A"));
            // SPAN_EXCLUSIVE_INCLUSIVE carries the colour onto text later inserted right after the
            // match.
            spannableString.setSpan(foregroundColorSpan,i, i+key.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_company_name.setText(spannableString);

    }

    /**
     * Returns the start of the first occurrence of the literal text {@code string}
     * in {@code matString}, or -1 if it does not occur.
     */
    public static int getCharacterPosition(String string,String matString,int n){
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);

       if(matcher.find()){
           return matcher.start();
       }else{
           return -1;
       }

    }
}
