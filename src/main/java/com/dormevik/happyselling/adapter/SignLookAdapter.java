/*
 * Binds each sign-in record to one row. The record's date-time string is reformatted into separate
 * month-day and hour-minute labels. Its type, customer, address and remark fields are
 * percent-decoded and shown behind gray three-character prefixes. Its comma-separated image list
 * fills up to three image views. Each image entry is split on '$': the part before it is loaded
 * into the row, and the part after it, taken from every entry, goes to ImageGralleryPagerActivity
 * together with the index of the tapped slot.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SignInfoListBean;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.util.LogUtil;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 查看签到
 */

public class SignLookAdapter extends RecyclerView.Adapter<SignLookAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes show up once
     * the adapter is notified.
     */
    private ArrayList<SignInfoListBean> mData;
    private Context context;

    public SignLookAdapter(Context context, ArrayList<SignInfoListBean> data) {
        this.mData = data;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_look_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将字符串转成日期格式
        String bdate = mData.get(position).getBdate();
        Date d = null;
        try {
            // The record's bdate is parsed with the pattern yyyy-MM-dd HH:mm:ss; on ParseException
            // the stack trace is printed and d stays null.
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //转成特定格式的字符串以输出
        DateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");

        // Both labels come from the same parsed instant: dataTextView gets month and day with the
        // 月/日 characters, and timeTextView gets the 24-hour hour and minute.
        String sDate = dateFormat.format(d);
        String sTime = timeFormat.format(d);

        holder.dataTextView.setText(sDate);
        holder.timeTextView.setText(sTime);
        // An empty type falls back to the fixed label 在公司; otherwise the type string is shown
        // unchanged.
        if (mData.get(position).getType().isEmpty()) {
            holder.lableTextView.setText("在公司");
        } else {
            holder.lableTextView.setText(mData.get(position).getType());
        }


        // An empty customer name hides the whole customer line; because rows are recycled, the
        // else branch has to set VISIBLE again.
        if (mData.get(position).getCusName().isEmpty()) {
            holder.customerTextView.setVisibility(View.GONE);
        } else {
            String address = mData.get(position).getCusName();
            //防止解析出现乱码问题   需要解析的时候出现
            String utf = address.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // The regex turns any '%' not followed by two hex digits into '%25', so URLDecoder
            // does not reject the text. For example, '50%off' becomes '50%25off' and decodes back
            // to '50%off', while a valid escape such as '%E5' is still decoded. URLDecoder also
            // turns '+' into a space.
            SpannableString spannableString = new SpannableString("客户：" + URLDecoder.decode(utf));
            // Indices 0 to 3 cover exactly the three-character prefix 客户：, so only the label turns
            // gray and the decoded value keeps the default color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.customerTextView.setText(spannableString);
            holder.customerTextView.setVisibility(View.VISIBLE);
        }

        String address = mData.get(position).getAddress();
        //防止解析出现乱码问题   需要解析的时候出现
        String utf = address.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        // The address gets the same decoding and gray prefix as the customer line, but it is never
        // hidden; an empty address still shows the 地址： prefix.
        SpannableString spannableString = new SpannableString("地址：" + URLDecoder.decode(utf));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.addressTextView.setText(spannableString);

        String content = mData.get(position).getContent();
        //防止解析出现乱码问题   需要解析的时候出现
        String utf1 = content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        // The remark gets the same treatment under the 备注： prefix.
        SpannableString spannableString2 = new SpannableString("备注：" + URLDecoder.decode(utf1));
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.textTextView.setText(spannableString2);

        //最多显示三张图片
        Glide.with(context).load((String) null).into(holder.imageView2);
        // Together with the line above, this clears the second and third slots before rebinding,
        // so a recycled row showing fewer images does not keep the previous record's pictures. The
        // first slot needs no clearing because every path that shows the image row loads into it.
        Glide.with(context).load((String) null).into(holder.imageView3);
        // A comma means several entries; without one, the whole string is either a single entry or
        // empty.
        if (mData.get(position).getImgList().indexOf(",") != -1) {
            String[] strArr = mData.get(position).getImgList().split(",");
            // split drops trailing empty strings, so a list made only of commas, such as ',,',
            // gives a zero-length array and hides the image row.
            if (strArr.length > 0) {
                holder.imgLayout.setVisibility(View.VISIBLE);
                // Only the first three entries are loaded. For example, five entries give
                // Math.min(5, 3) = 3 and fill all three slots; the other two can only be reached
                // in the gallery.
                switch (Math.min(strArr.length, 3)) {
                    case 1:

                        Glide.with(context).load(strArr[0].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView1);
                        // A touch listener that returns true consumes every event before the
                        // scroll view handles it, so with one or two images the strip cannot be
                        // scrolled.
                        holder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        break;
                    case 2:
                        Glide.with(context).load(strArr[0].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView1);
                        Glide.with(context).load(strArr[1].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView2);
                        holder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        break;

                    case 3:
                        Glide.with(context).load(strArr[0].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView1);
                        Glide.with(context).load(strArr[1].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView2);
                        Glide.with(context).load(strArr[2].split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView3);
                        // With three images the touch blocker is removed so the strip scrolls. It
                        // has to be cleared explicitly because a recycled holder may still carry
                        // the blocker from an earlier binding.
                        holder.horizontalScrollView.setOnTouchListener(null);
                        break;
                }


            } else {
                holder.imgLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a comma, a non-empty string is treated as one entry and loaded into the
            // first slot with scrolling blocked; an empty string hides the image row.
            if (!"".equals(mData.get(position).getImgList())) {
                holder.imgLayout.setVisibility(View.VISIBLE);
                holder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Only the text before the first '$' is loaded, and load_fail is shown if that
                // load fails.
                Glide.with(context).load(mData.get(position).getImgList().split("\\$")[0]).error(R.drawable.load_fail).into(holder.imageView1);
            } else {
                holder.imgLayout.setVisibility(View.GONE);
            }
        }


        // Tapping a slot opens the gallery at that slot's index (0, 1 or 2) with the list built
        // below; the three listeners differ only in that index.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 0);
                ArrayList<String> imgs = new ArrayList<>();
                if (!mData.get(position).getImgList().isEmpty()) {
                    if (mData.get(position).getImgList().indexOf(",") != -1) {
                        String[] strArr = mData.get(position).getImgList().split(",");
                        for (int i = 0; i < strArr.length; i++) {
                            try {
                                // Unlike the row, the gallery list takes the part after '$' from
                                // every entry, not just the first three. An entry with no '$'
                                // throws ArrayIndexOutOfBoundsException, which is logged, and that
                                // entry is left out.
                                imgs.add(strArr[i].split("\\$")[1]);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                LogUtil.e("数组越界异常");
                            }
                        }
                    } else {
                        try {
                            imgs.add(mData.get(position).getImgList().split("\\$")[1]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            LogUtil.e("数组越界异常");
                        }
                    }
                }
                // An empty image list still starts the activity, with an empty imgs extra.
                intent.putStringArrayListExtra("imgs", imgs);
                context.startActivity(intent);
            }
        });

        // Same as the first slot's listener, but it opens the gallery at index 1.
        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 1);
                ArrayList<String> imgs = new ArrayList<>();
                if (!mData.get(position).getImgList().isEmpty()) {
                    if (mData.get(position).getImgList().indexOf(",") != -1) {
                        String[] strArr = mData.get(position).getImgList().split(",");
                        for (int i = 0; i < strArr.length; i++) {
                            try {
                                imgs.add(strArr[i].split("\\$")[1]);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                LogUtil.e("数组越界异常");
                            }
                        }
                    } else {
                        try {
                            imgs.add(mData.get(position).getImgList().split("\\$")[1]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            LogUtil.e("数组越界异常");
                        }
                    }
                }
                intent.putStringArrayListExtra("imgs", imgs);
                context.startActivity(intent);
            }
        });

        // Same again, for index 2.
        holder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 2);
                ArrayList<String> imgs = new ArrayList<>();
                if (!mData.get(position).getImgList().isEmpty()) {
                    if (mData.get(position).getImgList().indexOf(",") != -1) {
                        String[] strArr = mData.get(position).getImgList().split(",");
                        for (int i = 0; i < strArr.length; i++) {
                            try {
                                imgs.add(strArr[i].split("\\$")[1]);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                LogUtil.e("数组越界异常");
                            }
                        }
                    } else {
                        try {
                            imgs.add(mData.get(position).getImgList().split("\\$")[1]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            LogUtil.e("数组越界异常");
                        }
                    }
                }
                intent.putStringArrayListExtra("imgs", imgs);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dataTextView;
        TextView timeTextView;
        TextView addressTextView;
        TextView textTextView;


        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;

        LinearLayout imgLayout;
        HorizontalScrollView horizontalScrollView;
        TextView lableTextView;
        TextView customerTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            dataTextView = (TextView) itemView.findViewById(R.id.tv_sign_item_data);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_sign_item_time);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_sign_item_address);
            textTextView = (TextView) itemView.findViewById(R.id.tv_sign_item_text);

            imageView1 = (ImageView) itemView.findViewById(R.id.tv_sign_item_img_1);
            imageView2 = (ImageView) itemView.findViewById(R.id.tv_sign_item_img_2);
            imageView3 = (ImageView) itemView.findViewById(R.id.tv_sign_item_img_3);

            imgLayout = (LinearLayout) itemView.findViewById(R.id.ll_sign_item_img);
            // Wraps the image strip; onBindViewHolder swaps its touch listener according to how
            // many images the record has.
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.hsv);
            lableTextView = (TextView) itemView.findViewById(R.id.tv_lable);
            customerTextView = (TextView) itemView.findViewById(R.id.tv_customer);

        }
    }

}
