/*
 * Shows customer search results in which the current keyword is coloured green within the company
 * name, the address and the boss name. Each field is searched separately with the literal matcher,
 * and only its first occurrence is coloured. The keyword is given at construction and can be
 * replaced through setKeyWord for later binds.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerListAdapter1 extends CommonRecyclerViewAdapter<Customer> {

    private List<Customer> customerList = new ArrayList<>();
    /**
     * Read on every bind, so a new value from setKeyWord affects only rows bound after the change.
     */
    private String keyWord = "";
    private String setResult = "";
    private Context mContext;
    private final String mStyle;
    private Intent intent;

    public CustomerListAdapter1(Context context, List<Customer> orders,String keyword, String style) {
        super(context, orders);
        mContext = context;
        keyWord = keyword;
        customerList = orders;
        mStyle = style;
        intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Returns this so that the call can be chained after construction.
     */
    public CustomerListAdapter1 setSetResult(String setResult) {
        this.setResult = setResult;
        return this;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, final Customer entity, final int position) {
        LinearLayout view = h.getView(R.id.ll_customer_item);
        TextView tv_company = h.getView(R.id.tv_company);
        TextView tv_boss_name = h.getView(R.id.tv_boss_name);
        TextView tv_address = h.getView(R.id.tv_address);
        //1 查找匹配搜索框的字体然后对其进行修改颜色
        int NamePosition = getCharacterPosition(keyWord, entity.getCusName(), 1);
        SpannableString spanString = new SpannableString(entity.getCusName());
        if (NamePosition != -1) {
            int color = Color.parseColor("#08A95A");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanString.setSpan(span, NamePosition, NamePosition + keyWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        //1 查找匹配搜索框的字体然后对其进行修改颜色
        int AddressPosition = getCharacterPosition(keyWord, entity.getCusAddressDescr(), 1);
        // The address gets its own span object, because a span instance is attached to one
        // SpannableString.
        SpannableString spanAddress = new SpannableString(entity.getCusAddressDescr());
        if (AddressPosition != -1) {
            int color = Color.parseColor("#08A95A");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanAddress.setSpan(span, AddressPosition, AddressPosition + keyWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // The boss name is matched on its own, so its index does not count the "老板：" label added
        // later.
        int BossPosition = getCharacterPosition(keyWord, entity.getBoss(), 1);
        SpannableString spanText = new SpannableString(entity.getBoss());
        if (BossPosition != -1) {
            int color = Color.parseColor("#08A95A");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanText.setSpan(span, BossPosition, BossPosition + keyWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_company.setText(spanString);
        tv_address.setText(spanAddress);
        // TextUtils.concat keeps the span of spanText, so the colour stays on the boss name after
        // the label is prepended.
        tv_boss_name.setText(TextUtils.concat("老板：", spanText));
    }

    /**
     * Same literal first-match search as the other adapters: index of the first occurrence, or -1.
     */
    public static int getCharacterPosition(String string, String matString, int position) {
        // the keyword is matched literally, not as a regular expression
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        int mIdx = -1;
        if (matcher.find()) {
            mIdx = matcher.start();
        }
        return mIdx;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every viewType uses the search row layout.
        return R.layout.item_search;
    }
}
