/*
 * Shows the details of one meeting, identified by the "oid" extra of the launching Intent.
 * onCreate reads the oid, binds the views and calls loadData. loadData asks DayMeetingPresenter
 * for a DayMeetingInfoBean and passes it to fallData, which fills the text views. The yes and no
 * views open DayMeetingYesActivity and DayMeetingNoActivity with the same oid.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.DayMeetingInfoBean;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 例会详情界面
 */
public class DayMeetingInfoActivity extends BaseActivity {
    @BindView(R.id.tv_day_meeting_info_name)
    TextView nameTextView;
    @BindView(R.id.tv_day_meeting_info_time)
    TextView timeTextView;
    @BindView(R.id.tv_day_meeting_info_fasong)
    TextView fasongTextView;
    @BindView(R.id.tv_day_meeting_info_quexi)
    TextView quexiTextView;
    @BindView(R.id.tv_day_meeting_info_chaosong)
    TextView chaosongTextView;
    @BindView(R.id.tv_day_meeting_info_theme)
    TextView themeTextView;
    @BindView(R.id.tv_day_meeting_info_text)
    TextView textTextView;
    @BindView(R.id.tv_day_meeting_info_yes)
    TextView yesTextView;
    @BindView(R.id.tv_day_meeting_info_no)
    TextView noTextView;
    /**
     * Starts as an empty string and is replaced by the Intent's oid extra; the request and both
     * click handlers use it.
     */
    private String oid;//获取传输过来的oid

    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        oid = "";
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        LogUtil.e("oidpp" + oid);
        initView();
        loadData();
    }

    private void loadData() {
        DayMeetingPresenter presenter = new DayMeetingPresenter(DayMeetingInfoActivity.this);
        // With an empty oid nothing is requested and the views keep their layout text; the case is
        // only logged.
        if (oid.isEmpty())
        {
            LogUtil.e("传输过来的例会请、详情oid为空");
        }
        else
        {
            presenter.getDayMeetingInfo(oid, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // A null result is ignored. Otherwise the object is cast to
                    // DayMeetingInfoBean, so the presenter must deliver that type.
                    if (object != null) {
                        DayMeetingInfoBean bean = (DayMeetingInfoBean) object;
                        fallData(bean);
                    }
                }

                @Override
                public void onError(Object object) {
                    ToastUtil.show(object.toString());
                }
            });
        }

    }

    private void fallData(DayMeetingInfoBean bean) {
        // A scode of "200" marks success; any other code shows the bean's remark instead of
        // filling the views.
        if ("200".equals(bean.getScode())) {
            nameTextView.setText(bean.getLiebiao().getGs() + "的例会");

            // Converts the stored yyyy-MM-dd date to the dotted yyyy.MM.dd form. If parsing fails,
            // time stays null and the time view receives null.
            DateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String time = null;
            try {
                date = dataformat.parse(bean.getLiebiao().getHYdate());
                DateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
                time = dft.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timeTextView.setText(time);

            fasongTextView.setText(bean.getLiebiao().getName());

            ArrayList<DayMeetingInfoBean.LiebiaoBean.QxBean> qxList = (ArrayList<DayMeetingInfoBean.LiebiaoBean.QxBean>) bean.getLiebiao().getQx();
            StringBuffer sb = new StringBuffer();
            if (qxList != null && !qxList.isEmpty()) {
                // Appends every name except the last with a trailing comma, then the last one
                // alone, so A, B and C become "A,B,C" and a single name has no comma. A null or
                // empty list leaves the text empty.
                for (int i = 0; i < qxList.size() - 1; i++) {
                    sb.append(qxList.get(i).getNameX() + ",");
                }
                sb.append(qxList.get(qxList.size() - 1).getNameX());
            }
            quexiTextView.setText(sb.toString());

            // Copy recipients are joined the same way as absentees.
            ArrayList<DayMeetingInfoBean.LiebiaoBean.CsBean> csList = (ArrayList<DayMeetingInfoBean.LiebiaoBean.CsBean>) bean.getLiebiao().getCs();
            StringBuffer sb1 = new StringBuffer();
            if (csList != null && !csList.isEmpty()) {
                for (int i = 0; i < csList.size() - 1; i++) {
                    sb1.append(csList.get(i).getNameX() + ",");
                }
                sb1.append(csList.get(csList.size() - 1).getNameX());
            }
            chaosongTextView.setText(sb1.toString());

            // Theme and content are URL-decoded for display, matching the URL encoding that
            // DayMeetingAddActivity applies before saving.
            themeTextView.setText(URLDecoder.decode(bean.getLiebiao().getHYZhuTi()));

            textTextView.setText(URLDecoder.decode(bean.getLiebiao().getHYContent()));

            // The Yd and Wd values go straight into the two views that initView also makes
            // clickable.
            yesTextView.setText(bean.getLiebiao().getYd());

            noTextView.setText(bean.getLiebiao().getWd());

        } else {
            ToastUtil.show(bean.getRemark());
        }

    }

    private void initView() {
        setLeftIconVisble();
        setTitle("例会详情");

        // Both handlers pass the same oid as this screen, and they work even before loadData has
        // finished.
        yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DayMeetingInfoActivity.this, DayMeetingYesActivity.class);
                intent.putExtra("oid", oid);
                startActivity(intent);
            }
        });

        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DayMeetingInfoActivity.this, DayMeetingNoActivity.class);
                intent.putExtra("oid", oid);
                startActivity(intent);
            }
        });
    }
}
