/*
 * Shows sign-in and footprint records as list rows: the time, the URL-decoded address, remark and
 * customer, a label, up to three thumbnails and a 1-based sequence number. Child views are found
 * once per inflated row and cached in a ViewHolder stored as the view's tag. imgList holds
 * comma-separated entries of the form "thumb$full": the part before "$" is loaded as a thumbnail,
 * and the parts after "$" go to the gallery. Tapping a thumbnail starts ImageGralleryPagerActivity
 * with the extras "image_index" and "imgs".
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SignInfoListBean;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 签到、足迹列表界面适配器
 *
 */
public class SignFootAdapter extends BaseAdapter {
    /**
     * Rows index this list by position, and the click handlers read it again when tapped, so it
     * should not change size without a notify.
     */
    private List<SignInfoListBean> dataList;
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param dataList 集合
     */
    public SignFootAdapter(Context context, List<SignInfoListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows inflate and look up children; recycled rows get their cached holder from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.sign_foot_item, null);
            viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.tv_sign_item_foot_time);
            viewHolder.addressTextView = (TextView) convertView.findViewById(R.id.tv_sign_item_foot_address);
            viewHolder.textTextView = (TextView) convertView.findViewById(R.id.tv_sign_item_foot_text);
            viewHolder.numTextView = (TextView) convertView.findViewById(R.id.tv_sign_item_foot_num);
            viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.tv_sign_item_img_1);
            viewHolder.imageView2 = (ImageView) convertView.findViewById(R.id.tv_sign_item_img_2);
            viewHolder.imageView3 = (ImageView) convertView.findViewById(R.id.tv_sign_item_img_3);
            viewHolder.imgLayout = (LinearLayout) convertView.findViewById(R.id.ll_sign_item_img);
            viewHolder.lableTextView = (TextView) convertView.findViewById(R.id.tv_lable);
            viewHolder.customerTextView = (TextView) convertView.findViewById(R.id.tv_customer);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Date date = null;
        try {
            // Bdate must be in "yyyy-MM-dd HH:mm:ss"; only its hour and minute are displayed.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataList.get(position).getBdate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat sdf = new SimpleDateFormat("HH:mm");
        String sTime = sdf.format(date);
        viewHolder.timeTextView.setText(sTime);
        String address = dataList.get(position).getAddress();
        // 未构成合法转义序列的 % 先转成 %25，避免 URLDecoder 解码出错
        String add = address.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        // Example: the address "A%20B%" becomes "A%20B%25" and decodes to "A B%". decode(String)
        // uses the platform default charset.
        SpannableString spannableString = new SpannableString("地址：" + URLDecoder.decode(add));
        // Characters 0 to 2 are exactly the prefix "地址：", which is drawn gray while the decoded
        // value keeps the view's own colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.addressTextView.setText(spannableString);
        String text = dataList.get(position).getContent();
        // The remark gets the same escape, decode and gray-prefix treatment as the address.
        String con = text.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        SpannableString spannableString2 = new SpannableString("备注：" + URLDecoder.decode(con));
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.textTextView.setText(spannableString2);
        // An empty or null type falls back to the label "在公司".
        if (TextUtils.isEmpty(dataList.get(position).getType())) {
            viewHolder.lableTextView.setText("在公司");
        } else {
            viewHolder.lableTextView.setText(dataList.get(position).getType());
        }
        // The customer line is shown only when a name exists, and visibility is set in both
        // branches so recycled rows stay correct.
        if (TextUtils.isEmpty(dataList.get(position).getCusName())) {
            viewHolder.customerTextView.setVisibility(View.GONE);
        } else {
            String cusName = dataList.get(position).getCusName();
            String cus = cusName.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // The customer name is decoded the same way, with the gray prefix "客户：".
            SpannableString spannableString3 = new SpannableString("客户：" + URLDecoder.decode(cus));
            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.customerTextView.setText(spannableString3);
            viewHolder.customerTextView.setVisibility(View.VISIBLE);
        }
        // Loading null clears images 2 and 3, so a recycled row never keeps another record's
        // pictures there. Image 1 is always reloaded when the layout is visible.
        Glide.with(context).load((String) null).into(viewHolder.imageView2);
        Glide.with(context).load((String) null).into(viewHolder.imageView3);
        // Example: "a$A,b$B" splits into two entries, and case 2 loads the thumbnails "a" and "b".
        if (dataList.get(position).getImgList().indexOf(",") != -1) {
            String[] images = dataList.get(position).getImgList().split(",");
            // A string of only commas, such as ",", splits to zero entries because trailing empty
            // strings are dropped, so the image row is hidden.
            if (images.length > 0) {
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
                switch (images.length) {
                    case 1:
                        Glide.with(context).load(images[0].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView1);
                        break;
                    case 2:
                        Glide.with(context).load(images[0].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView1);
                        Glide.with(context).load(images[1].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView2);
                        break;
                    // Three or more entries: only the first three thumbnails are shown.
                    default:
                        Glide.with(context).load(images[0].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView1);
                        Glide.with(context).load(images[1].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView2);
                        Glide.with(context).load(images[2].split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView3);
                        break;
                }
            } else {
                viewHolder.imgLayout.setVisibility(View.GONE);
            }

        } else {
            // A single entry without a comma loads its part before "$"; an empty string hides the
            // image row. imgList must be non-null here.
            if (!"".equals(dataList.get(position).getImgList())) {
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataList.get(position).getImgList().split("\\$")[0]).error(R.drawable.load_fail).into(viewHolder.imageView1);
            } else {
                viewHolder.imgLayout.setVisibility(View.GONE);
            }
        }
        // Each image view opens the gallery at its own index (0, 1 or 2) with the full list of
        // after-"$" parts, so the gallery can page through every image of the row. Entries
        // without a "$" part are left out.
        viewHolder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt from dataList when tapped, using the position captured at
                // bind time.
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 0);
                ArrayList<String> urls = new ArrayList<>();
                if (!dataList.get(position).getImgList().isEmpty()) {
                    if (dataList.get(position).getImgList().indexOf(",") != -1) {
                        String[] images = dataList.get(position).getImgList().split(",");
                        for (int i = 0; i < images.length; i++) {
                            // Example: "a$A,b$B,c$C" gives the gallery list ["A","B","C"].
                            if (images[i].split("\\$").length > 1) urls.add(images[i].split("\\$")[1]);
                        }
                    } else {
                        if (dataList.get(position).getImgList().split("\\$").length > 1) urls.add(dataList.get(position).getImgList().split("\\$")[1]);
                    }
                }
                intent.putStringArrayListExtra("imgs", urls);
                context.startActivity(intent);
            }
        });
        viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                // Same as the first thumbnail, but the gallery opens at index 1.
                intent.putExtra("image_index", 1);
                ArrayList<String> urls = new ArrayList<>();
                if (!dataList.get(position).getImgList().isEmpty()) {
                    if (dataList.get(position).getImgList().indexOf(",") != -1) {
                        String[] images = dataList.get(position).getImgList().split(",");
                        for (int i = 0; i < images.length; i++) {
                            if (images[i].split("\\$").length > 1) urls.add(images[i].split("\\$")[1]);
                        }
                    } else {
                        if (dataList.get(position).getImgList().split("\\$").length > 1) urls.add(dataList.get(position).getImgList().split("\\$")[1]);
                    }

                }
                intent.putStringArrayListExtra("imgs", urls);
                context.startActivity(intent);
            }
        });

        viewHolder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                // Same again, opening the gallery at index 2.
                intent.putExtra("image_index", 2);
                ArrayList<String> urls = new ArrayList<>();
                if (!dataList.get(position).getImgList().isEmpty()) {
                    if (dataList.get(position).getImgList().indexOf(",") != -1) {
                        String[] images = dataList.get(position).getImgList().split(",");
                        for (int i = 0; i < images.length; i++) {
                            if (images[i].split("\\$").length > 1) urls.add(images[i].split("\\$")[1]);
                        }
                    } else {
                        if (dataList.get(position).getImgList().split("\\$").length > 1) urls.add(dataList.get(position).getImgList().split("\\$")[1]);
                    }
                }
                intent.putStringArrayListExtra("imgs", urls);
                context.startActivity(intent);
            }
        });

        // Rows are numbered from 1 in list order.
        viewHolder.numTextView.setText(String.valueOf(position + 1));
        return convertView;
    }

    /**
     * Cached child views for one row, created on inflation and reused through the view tag.
     */
    class ViewHolder {
        TextView timeTextView;
        TextView addressTextView;
        TextView lableTextView;
        TextView textTextView;
        TextView customerTextView;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        LinearLayout imgLayout;
        TextView numTextView;
    }


}
