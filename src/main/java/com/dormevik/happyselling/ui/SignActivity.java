/*
 * Shows a sign-in calendar for the current user held in Constants.user, with days that have
 * sign-ins marked on a MaterialCalendarView. Data arrives through SignPresenter callbacks: once
 * for the initial list in onCreate, and again for each month the user pages to. Both paths feed
 * setDate, which also shows today's sign-in count. The activity registers on the default EventBus
 * in onCreate and unregisters in onDestroy, and it reloads the initial data when a 签到更新 message is
 * posted. Three clickable views open the sign, footprint and sign-history screens.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SignInfoBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends BaseActivity {
    @BindView(R.id.btn_sign)
    Button signButton;//签到按钮
    @BindView(R.id.tv_sign_count)
    TextView signCountTextView;//签到次数
    @BindView(R.id.tv_sign_look_foot)
    TextView lookFootTextView;//查看足迹
    @BindView(R.id.tv_sign_look_sign)
    TextView lookSignTextView;//查看签到
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.iv_hand_img)
    RoundImageView handImgView;
    @BindView(R.id.tv_company)
    TextView companyTextView;

    @BindView(R.id.calendarView)
    MaterialCalendarView materialCalendarView;


    /**
     * Latest results of the initial load and of a month query; each callback replaces its list
     * wholesale.
     */
    private ArrayList<SignInfoBean> signList;
    private ArrayList<SignInfoBean> signDataList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife binding are set up before initView or setCalendarView
        // touch any bound view.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without that pairing, the bus
        // would keep delivering to, and referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        setCalendarView();

        loadData();
    }

    private void loadData() {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignInfo(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The callback hands back an untyped Object, which is cast unchecked to a list. A
                // null or empty result leaves the calendar untouched.
                signList = (ArrayList<SignInfoBean>) object;
                if (signList != null && signList.size() > 0) {
                    setDate(signList);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * Walks every entry. An entry dated today sets the count text, and every date is parsed into a
     * CalendarDay set. Each call adds a new EventDecorator for that set on top of those already on
     * the calendar.
     */
    private void setDate(ArrayList<SignInfoBean> signList) {
        Date data = new Date();
        // Entries must use yyyy-MM-dd dates. Today's date, formatted the same way, is compared by
        // string equality, so a differently formatted date never matches today.
        DateFormat dataFronment = new SimpleDateFormat("yyyy-MM-dd");
        String date = dataFronment.format(data);
        HashSet<CalendarDay> set = new HashSet<CalendarDay>();
        for (int i = 0; i < signList.size(); i++) {
            if (date.equals(signList.get(i).getDate())) {
                signCountTextView.setText("(今日签到次数：" + signList.get(i).getCount() + ")");
            }
            Date d = null;
            try {
                d = dataFronment.parse(signList.get(i).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            CalendarDay day = CalendarDay.from(d);
            set.add(day);
        }
        materialCalendarView.addDecorators(new EventDecorator(R.color.colorPrimary, set));
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("我的签到");
        signButton.setOnClickListener(new InnerOnclickListener());
        lookFootTextView.setOnClickListener(new InnerOnclickListener());
        lookSignTextView.setOnClickListener(new InnerOnclickListener());
        // Name and company fall back to empty text when the user fields are null.
        String name = "";
        if (Constants.user.getName() != null){
            name = Constants.user.getName();
        }
        nameTextView.setText(name);
        String company ="";
        if (Constants.user.getGroupName() != null){
            company = Constants.user.getGroupName();
        }
        companyTextView.setText(company);
        String handImg = Constants.user.getHeadimg();
        // The avatar is loaded only when a URL exists, showing a loading drawable meanwhile and a
        // default person image on failure.
        if (handImg != null){
            Glide.with(this)
                    .load(handImg)
                    .error(R.drawable.aop_img_person_default)
                    .placeholder(R.drawable.loading)
                    .into(handImgView);
        }


    }

    /**
     * 设置日历控件
     */
    private void setCalendarView() {
        // Selects today and fixes each day tile at 50 by 32 dp.
        materialCalendarView.setSelectedDate(new Date());
        materialCalendarView.setSelectionColor(getResources().getColor(R.color.colorPrimary));
        materialCalendarView.setTileWidthDp(50);
        materialCalendarView.setTileHeightDp(32);
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The month index is treated as zero-based and shifted by one, then padded to two
                // digits. For example, an index of 2 becomes "3" and then "03", giving a query key
                // of the form year-03.
                String month = (date.getMonth() + 1) + "";
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String sData = date.getYear() + "-" + month;
                getSignData(sData);
            }

        });

    }

    /**
     * Fetches sign records for one year-month key. A non-empty result marks those days via
     * setDate, while an error is shown as a toast.
     */
    private void getSignData(String sData) {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignData(sData, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                signDataList = (ArrayList<SignInfoBean>) object;
                if (signDataList != null && signDataList.size() > 0) {
                    setDate(signDataList);
                }

            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * Routes the three clickable views by id to their screens. It holds no state, so a fresh
     * instance per view behaves the same.
     */
    class InnerOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_sign://点击签到
                    switchToActivity(SignMapActivity.class);
                    break;
                case R.id.tv_sign_look_foot://查看足迹
                    switchToActivity(SignFootActivity.class);
                    break;
                case R.id.tv_sign_look_sign://查看签到
                    switchToActivity(SignLookActivity.class);
                    break;
            }
        }
    }

    /**
     * Gives the sign icon background to each day whose CalendarDay is in its own set of dates.
     */
    public class EventDecorator implements DayViewDecorator {

        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            // Copying into a new set keeps later changes to the caller's collection from altering
            // which days are decorated.
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            Drawable drawable = getResources().getDrawable(R.drawable.sign_icon_sign_default);
            view.setBackgroundDrawable(drawable);

        }
    }

    /**
     * Runs on the main thread. Only the exact string 签到更新 triggers a reload of the initial sign
     * list; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(String s) {
        if (s.equals("签到更新")) {
            loadData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
