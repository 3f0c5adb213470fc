/*
 * Runs a schedule screen: a calendar header above a list of the selected day's schedule entries,
 * with today's date and local weather in the same header. onCreate builds the header, configures
 * the calendar and then makes three requests through the presenter: the day's list, the month's
 * marked days, and the weather once a location arrives. Picking a day reloads the list through
 * requestCalendarList. Swiping to another month reloads the day markers through requestMyCalendar.
 * The presenter's callbacks fill mList or decorate calendar days. todayTime keeps the selected day
 * as yyyy-MM-dd, and it is reused to reload the list after an add returns or an EventBus refresh
 * message arrives.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.MyScheduleAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.LocationBean;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import com.dormevik.happyselling.bussiness.model.WeatherBean;
import com.dormevik.happyselling.bussiness.response.CalendarResponse;
import com.dormevik.happyselling.contract.MyScheduleContract;
import com.dormevik.happyselling.presenter.MySchedulePresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.LocationUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyScheduleActivity extends BaseActivity implements MyScheduleContract.View, View.OnClickListener {
    private XRecyclerView xrecyclerview;
    private MyScheduleAdapter myScheduleAdapter;
    /**
     * Backing list shared with myScheduleAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<MyScheduleBean> mList = new ArrayList<>();
    /**
     * Month entries whose status is "1"; setDate turns these into circled calendar days.
     */
    private List<CalendarResponse.ResultsBean> mLableList = new ArrayList<>();
    private View TopView;
    private MaterialCalendarView calendarView;
    /**
     * Last chosen date string; its format depends on the writer, "yyyy-M-d" from the calendar
     * listeners or "yyyy-MM-dd HH:mm" from onActivityResult.
     */
    private String dateTime;
    private MyScheduleContract.Presenter presenter;
    private ImageView iv_all_calendar;
    private LinearLayout ll_today;
    /**
     * True while the calendar shows a single week; switchCalendar flips it after changing the
     * mode.
     */
    private boolean isWeek = true;
    private TextView tv_desc;
    private TextView tv_day;
    private TextView tv_month;
    private TextView tv_weather_desc;
    private TextView tv_weather_degree;
    private LocationUtils utils;
    private SimpleDateFormat sDateFormat, sDateFormat1;
    /**
     * Despite its name, this holds the currently selected day, not always today, and every list
     * reload uses it.
     */
    private String todayTime;


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_schedule;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的日程");
        // Paired with the unregister in onDestroy; the String subscriber at the end of the class
        // only receives events while registered.
        EventBus.getDefault().register(this);
        setLeftIconVisble();
        // presenter is only assigned in setPresenter, so the requests below depend on that
        // callback having run during this construction.
        new MySchedulePresenter(this, this);
        setRightIconVisible(R.drawable.rili_icon_list_default);
        setToRightIconVisible(R.drawable.nav_icon_add_default);
        // Must be inflated before initView, which looks up the header's child views inside
        // TopView.
        TopView = View.inflate(mContext, R.layout.layout_schedule_top, null);
        initView();
        initCalendar();
        // sDateFormat is only used in onActivityResult; sDateFormat1 is only used for the log line
        // below.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.e("格式化时间：" + sDateFormat1.format(new Date()));

        dateTime = DateUtil.formatNowDate(new Date());
        todayTime = DateUtil.formatNowDate(new Date());

        presenter.requestCalendarList(dateTime, "");  //今天的日程
        // Month-level request, formatted with the pattern yyyy-MM, that marks which days of the
        // month have schedules.
        presenter.requestMyCalendar(DataUtils.formatDate(dateTime, "yyyy-MM"));
        utils = new LocationUtils(this);
        // Weather is requested only after a location resolves; on error the weather fields just
        // keep their layout defaults.
        utils.lacation(new LocationUtils.LocationListener() {
            @Override
            public void getLocation(LocationBean bean) {
                presenter.requestWeather(bean.getCity());
            }

            @Override
            public void error(String error) {
                LogUtil.e(error);
            }
        });
        Calendar c = Calendar.getInstance();
        tv_day.setText(c.get(c.DAY_OF_MONTH) + "");
        // Calendar.MONTH is zero-based and the additions run left to right before the string join,
        // so an index of 2 gives 2 + 1 = 3 and shows "3月".
        tv_month.setText(c.get(c.MONTH) + 1 + "月");

    }


    /**
     * initView
     */
    private void initView() {
        // Only the recycler view lives in the activity layout; every other view is looked up
        // inside the not-yet-attached header.
        xrecyclerview = (XRecyclerView) findViewById(R.id.xv_schedule);
        calendarView = (MaterialCalendarView) TopView.findViewById(R.id.calendarView);
        iv_all_calendar = (ImageView) TopView.findViewById(R.id.iv_all_calendar);
        ll_today = (LinearLayout) TopView.findViewById(R.id.ll_today);
        tv_desc = (TextView) TopView.findViewById(R.id.tv_desc);
        tv_day = (TextView) TopView.findViewById(R.id.tv_day);
        tv_month = (TextView) TopView.findViewById(R.id.tv_month);
        tv_weather_desc = (TextView) TopView.findViewById(R.id.tv_weather_desc);
        tv_weather_degree = (TextView) TopView.findViewById(R.id.tv_weather_degree);
        iv_all_calendar.setOnClickListener(this);
        ll_today.setOnClickListener(this);
        iv_right_icon.setOnClickListener(this);
        iv_toright_icon.setOnClickListener(this);

        myScheduleAdapter = new MyScheduleAdapter(mContext, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(layoutManager);
        // Without explicit params the header would not be told to span the full list width.
        TopView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        xrecyclerview.addHeaderView(TopView);
        xrecyclerview.setAdapter(myScheduleAdapter);
        myScheduleAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Two rows come before the data in adapter positions, so position 2 maps to mList
                // index 0; taps on the leading rows fail the bounds check and do nothing.
                if (position - 2 >= 0 && position - 2 < mList.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", mList.get(position - 2).getOid());
                    switchToActivity(SchedulelDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * init OnCalendar
     */
    private void initCalendar() {
        // Starts with today selected, matching the first requestCalendarList call in onCreate.
        calendarView.setSelectedDate(new Date());
        calendarView.setSelectionColor(getResources().getColor(R.color.colorPrimary));
        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(32);
        // The month title bar stays hidden in week mode; switchCalendar shows it when expanding to
        // month mode.
        calendarView.setTopbarVisible(false);
        CharSequence[] weekLabels = {"日", "一", "二", "三", "四", "五", "六"};
        calendarView.setWeekDayLabels(weekLabels);

        final DateFormat format = new SimpleDateFormat("yyyy年MM月");
        DateFormatTitleFormatter dateFormat = new DateFormatTitleFormatter(format);
        calendarView.setTitleFormatter(dateFormat);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The month from CalendarDay is zero-based here, so month index 2, day 5 builds
                // "Y-3-5". Parsing with yyyy-M-d and reformatting with yyyy-MM-dd turns it into
                // "Y-03-05".
                int month = date.getMonth() + 1;
                dateTime = date.getYear() + "-" + month + "-" + date.getDay();
                final DateFormat format = new SimpleDateFormat("yyyy-M-d");
                final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = format.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                todayTime = df.format(date1);
                presenter.requestCalendarList(df.format(date1), "");
            }
        });

        /***
         * 滑动翻页
         */
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Same rebuild as above, but the date is formatted with a time part and then
                // reduced to a yyyy-MM month key for the marker request.
                int month = date.getMonth() + 1;
                dateTime = date.getYear() + "-" + month + "-" + date.getDay();
                final DateFormat format = new SimpleDateFormat("yyyy-M-d");
                final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = null;
                try {
                    date1 = format.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                presenter.requestMyCalendar(DataUtils.formatDate(df.format(date1), "yyyy-MM"));
            }
        });
    }

    /**
     * switchCalendar
     */
    private void switchCalendar() {
        // In week mode, expands to the full month and shows the title bar. Otherwise it collapses
        // back to weeks. The icon's selected state mirrors the mode.
        if (isWeek) {
            iv_all_calendar.setSelected(true);
            calendarView.setTopbarVisible(true);
            calendarView.state().edit()
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
        } else {
            iv_all_calendar.setSelected(false);
            calendarView.setTopbarVisible(false);
            calendarView.state().edit()
                    .setCalendarDisplayMode(CalendarMode.WEEKS)
                    .commit();

        }
        isWeek = !isWeek;
    }

    /**
     * setDate
     */
    private void setDate(List<CalendarResponse.ResultsBean> list) {
        LogUtil.e("signList" + list);
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A set collapses several entries on the same day into one decorated day.
        HashSet<CalendarDay> set = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            Date date = null;
            try {
                date = format.parse(list.get(i).getBdate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            CalendarDay day = CalendarDay.from(date);
            set.add(day);
        }
        // Each call adds another decorator next to those added by earlier month loads.
        calendarView.addDecorators(new EventDecorator(R.color.colorPrimary, set));
    }

    @Override
    public void setPresenter(MyScheduleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestListSuccess(List<MyScheduleBean> list) {
        // Cleared first so an empty or null response leaves an empty list and shows tv_desc
        // instead.
        mList.clear();
        if (list != null && list.size() > 0) {
            LogUtil.e("requestListSuccess=" + list);
            tv_desc.setVisibility(View.GONE);
            mList.addAll(list);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
        }
        myScheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 天气请求成功
     */
    @Override
    public void requestWeatherSuccess(List<WeatherBean.ResultsBean> list) {
        // Only the first result's current text and temperature are shown.
        if (list != null && list.size() > 0) {
            String weatherDesc = list.get(0).getNow().getText();
            String weatherDegree = list.get(0).getNow().getTemperature() + "°";
            tv_weather_desc.setText(weatherDesc);
            tv_weather_degree.setText(weatherDegree);
        }
    }

    @Override
    public void requestMyCalendarSuccess(List<CalendarResponse.ResultsBean> list) {
        mLableList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Entries with any other status are not marked on the calendar.
                if ("1".equals(list.get(i).getStatus()))
                    mLableList.add(list.get(i));
            }
            if (mLableList != null && mLableList.size() > 0) {
                setDate(mLableList);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_calendar:
                switchCalendar();
                break;
            case R.id.iv_right_icon:
                switchToActivity(AllScheduleActivity.class);
                break;
            case R.id.iv_toright_icon:
                // Request code 1 is the one onActivityResult checks before reloading.
                switchToActivityForResult(AddSchedulelActivity.class, 1);
                break;
            case R.id.ll_today:
                // Jumps the calendar back to today and reloads today's list.
                calendarView.setSelectedDate(new Date());
                dateTime = DateUtil.formatNowDate(new Date());
                todayTime = DateUtil.formatNowDate(new Date());
                presenter.requestCalendarList(todayTime, "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen triggers a reload, and it reloads the
        // selected day, not necessarily today.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            dateTime = sDateFormat.format(new Date());
            presenter.requestCalendarList(todayTime, "");
        }
    }

    /**
     * Marks every day in its set with the circle_l background drawable.
     */
    public class EventDecorator implements DayViewDecorator {
        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            // Copied into its own set, so later changes to the caller's collection do not change
            // which days are decorated.
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            Drawable drawable = getResources().getDrawable(R.drawable.circle_l);
            view.setBackgroundDrawable(drawable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location lookups so a late location callback does not request weather for a
        // destroyed screen.
        utils.locationDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread; only "更新" and "删除刷新" reload the selected day's
     * list, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(String message) {
        //执行UI操作
        if (message.equals("更新") || message.equals("删除刷新")) {
            presenter.requestCalendarList(todayTime, "");
        }
    }
}
