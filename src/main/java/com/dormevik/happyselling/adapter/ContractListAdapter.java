/*
 * Shows daofang entries as contract_item rows with time, name, phone and content. Each row's time
 * string is parsed at second precision and shown without seconds, while the other fields are set
 * as received.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.daofang;
import com.dormevik.happyselling.util.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContractListAdapter extends CommonRecyclerViewAdapter<daofang> {
    private Context mContext;

    public ContractListAdapter(Context context, List<daofang> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, daofang entity, int position) {
        TextView tv_time = h.getView(R.id.tv_time);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_phone = h.getView(R.id.tv_phone);
        TextView tv_content = h.getView(R.id.tv_content);
        /** 时间转换  */
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            if(!TextUtils.isEmpty(entity.getBdate())){
                date = fmt.parse(entity.getBdate());
                LogUtil.e("ContractListAdapter" + date);

                // The parsed value is reformatted without seconds, so 10:05:30 is shown as 10:05.
                fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tv_time.setText(fmt.format(date));
            }else{
                // An empty or null bdate clears the field, so a reused row shows no earlier time.
                tv_time.setText("");
            }

        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the time field is not set in this
            // call.
            e.printStackTrace();
        }

        tv_name.setText(entity.getNames());
        tv_phone.setText(entity.getPhone());
        tv_content.setText(entity.getNeiRong());

    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.contract_item;
    }
}
