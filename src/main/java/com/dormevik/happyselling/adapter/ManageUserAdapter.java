/*
 * Binds user rows showing a head image, name, department and, optionally, a formatted time,
 * through the hooks of CommonRecyclerViewAdapter. A divider is drawn under every row except the
 * last. The constructor flag decides whether the time is shown at all.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ManageUser;
import com.dormevik.happyselling.widget.RoundImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManageUserAdapter extends CommonRecyclerViewAdapter<ManageUser> {
    /**
     * When false, the time view is always cleared regardless of the entry's date.
     */
    private boolean isShowDate;

    public ManageUserAdapter(Context context, List<ManageUser> data,boolean isShowDate) {
        super(context, data);
        this.isShowDate = isShowDate;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, ManageUser entity, int position) {
        RoundImageView user_head = h.getView(R.id.user_head);
        TextView user_name = h.getView(R.id.user_name);
        TextView user_dep = h.getView(R.id.user_dep);
        TextView use_date = h.getView(R.id.use_date);
        View line = h.getView(R.id.line);
        // The default person drawable is shown while loading and also when the load fails.
        Glide.with(context).load(entity.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(user_head);
        user_name.setText(entity.getName());
        user_dep.setText(entity.getDepName());
        // Hides the divider on the last row and shows it on every other row, so recycled holders
        // get the right state.
        if (position == data.size() - 1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        // The time is shown only when the date is non-empty and isShowDate is set; a value such as
        // "… 14:05:00" becomes "MM月dd日 14:05".
        if (entity.getDate() != null && !TextUtils.isEmpty(entity.getDate()) && isShowDate){
            SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            try {
                Date date = simpleDateFormats.parse(entity.getDate());
                use_date.setText(simpleDateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure clears the time view so the row does not keep a previous row's
                // time.
                use_date.setText("");
            }
        }else {
            use_date.setText("");
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_manage_user;
    }
}
