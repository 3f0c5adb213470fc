/*
 * Lists the people in one read-state group of a meeting notice. MeetDetailPresenter.meetNotice is
 * called with the meeting oid and the tag, and its callback either shows the empty-state view or
 * fills the ListView with one row per MeetNoticeListBean.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonAdapter;
import com.dormevik.happyselling.adapter.ViewHolder;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetNoticeListBean;
import com.dormevik.happyselling.presenter.MeetDetailPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.List;

/** Who has ("tag" 0) or has not ("tag" 1) read the notice of meeting "oid". */
public class MeetDetailReadActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_read;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String tag = getIntent().getStringExtra("tag");
        // Only "1" gives 未读; any other value, including a missing tag, gives 已读.
        setTitle("1".equals(tag) ? "未读" : "已读");
        setLeftIconVisble();
        final ListView listView = (ListView) findViewById(R.id.lv_list);
        new MeetDetailPresenter(this).meetNotice(getIntent().getStringExtra("oid"), tag, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The string "0" is treated as no data; any other object is taken to be the list
                // of readers.
                if ("0".equals(object)) {
                    no_data_state.setVisibility(View.VISIBLE);
                    return;
                }
                listView.setAdapter(new CommonAdapter<MeetNoticeListBean>(mContext, (List<MeetNoticeListBean>) object, R.layout.item_day_meeting_look) {
                    @Override
                    public void convert(ViewHolder holder, MeetNoticeListBean item, int position) {
                        // Falls back to the default person picture when the head image fails to
                        // load. tv_time is set to an empty string, so the row's time slot shows
                        // nothing.
                        Glide.with(mContext).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_content, item.getDep());
                        holder.setText(R.id.tv_time, "");
                    }
                });
            }

            @Override
            public void onError(Object object) {
                // Errors are only toasted: the list stays empty and the empty-state view is not
                // shown.
                ToastUtil.show(object.toString());
            }
        });
    }
}
