/*
 * Shows a one-day management dashboard. On creation it puts yesterday in the date label and asks
 * the presenter for that day's data, and each successful reply is split among several widgets.
 * Those widgets are the user-status pies, the ZLH bar chart, up to three DepLogin progress bars
 * driven by timers, a customer line chart with tappable name labels, a card line chart with two
 * tabs, a login-rate gauge stepped by a self-posting message loop, and a work-log donut whose
 * count labels are placed by angle. Most charts keep their point lists in fields, so a tap or a
 * later reply can retarget values and call startDataAnimation instead of rebuilding. Picking a
 * date stores it, requests data again and empties the line-chart lists for the next reply to
 * refill.
 */
package com.dormevik.happyselling.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Card;
import com.dormevik.happyselling.bussiness.model.DepLogin;
import com.dormevik.happyselling.bussiness.model.ManageCustomer;
import com.dormevik.happyselling.bussiness.model.ManageData;
import com.dormevik.happyselling.bussiness.model.UserSignLog;
import com.dormevik.happyselling.bussiness.model.WorkLog;
import com.dormevik.happyselling.bussiness.model.ZLH;
import com.dormevik.happyselling.contract.ManageContract;
import com.dormevik.happyselling.presenter.ManagePresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyProgressBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class ManageFragment extends BaseFragment implements ManageContract.View {

    /**
     * Only assigned through setPresenter; initData dereferences it straight after the
     * ManagePresenter is constructed, so it must already be set by then.
     */
    private ManageContract.Presenter presenter;
    @BindView(R.id.tv_manage_user_title)
    TextView userTitleTextView;
    @BindView(R.id.pb_manage_user_progress_1)
    ProgressBar userProgressBar1;
    @BindView(R.id.pb_manage_user_progress_2)
    ProgressBar userProgressBar2;
    @BindView(R.id.pb_manage_user_progress_3)
    ProgressBar userProgressBar3;
    @BindView(R.id.tv_manage_card_title)
    TextView cardTitleTextView;
    @BindView(R.id.tv_manage_card_chart)
    LineChartView cardLineChart;
    @BindView(R.id.tv_manage_customer_title)
    TextView customerTitleTextView;
    @BindView(R.id.tv_manage_customer_chart)
    LineChartView customerLineChart;
    @BindView(R.id.columnchart)
    ColumnChartView columnchart;

    //用户
    @BindView(R.id.ll_manage_use_1)
    LinearLayout useLinearlayout1;
    @BindView(R.id.ll_manage_use_2)
    LinearLayout useLinearlayout2;
    @BindView(R.id.ll_manage_use_3)
    LinearLayout useLinearlayout3;
    @BindView(R.id.tv_manage_user_name_1)
    TextView nameTextView1;
    @BindView(R.id.tv_manage_user_name_2)
    TextView nameTextView2;
    @BindView(R.id.tv_manage_user_name_3)
    TextView nameTextView3;
    @BindView(R.id.tv_manage_user_number_1)
    TextView numberTextView1;
    @BindView(R.id.tv_manage_user_number_2)
    TextView numberTextView2;
    @BindView(R.id.tv_manage_user_number_3)
    TextView numberTextView3;

    /**
     * Last DepLogin list from a reply; passed as a Serializable extra when the user title is
     * tapped.
     */
    private List<DepLogin> useDataList = new ArrayList<>();

    //卡片
    @BindView(R.id.tv_manage_card_name_1)
    TextView cardNameTextView1;
    @BindView(R.id.tv_manage_card_line_1)
    TextView cardLineTextView1;
    @BindView(R.id.tv_manage_card_name_2)
    TextView cardNameTextView2;
    @BindView(R.id.tv_manage_card_line_2)
    TextView cardLineTextView2;

    //客户数据
    @BindView(R.id.ll_customer_add_view)
    LinearLayout labelAddviewLayout;

    /**
     * Inflated customer label rows, one per distinct name; the index here is the index
     * setCustomerNameClick receives and switches on.
     */
    private ArrayList<LinearLayout> labelList = new ArrayList<>();

    @BindView(R.id.tv_on_line)
    TextView tv_on_line;
    @BindView(R.id.tv_off_line)
    TextView tv_off_line;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_use_rate)
    TextView tv_use_rate;
    @BindView(R.id.ll_anim)
    LinearLayout ll_anim;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.myProgress02)
    MyProgressBar mProgress02;
    /**
     * Replaced by clearAnimation on every later reply; initUseRate then hangs the listener that
     * restarts the gauge loop on this set.
     */
    private AnimatorSet animSet;
    /**
     * The "what" code of the message that handler posts to itself to step the gauge.
     */
    private static final int MSG_PROGRESS_UPDATE = 100;
    /**
     * Login percentage, 0 to 100, computed by initUseRate and used as the gauge loop's stop value;
     * keeps its previous value when the login total is zero.
     */
    private int percent = 0;
    /**
     * Target percentages for the three user bars, written by loadUserData and read on the main
     * thread by the timer handlers.
     */
    int number1 = 0, number2 = 0, number3 = 0;
    /**
     * One timer per user bar; each is cancelled and replaced by loadUserData and cancelled in
     * onDestroyView.
     */
    private Timer mTimer1, mTimer2, mTimer3;
    /**
     * Cleared by the first initUseRate call, so every later call resets the gauge with
     * clearAnimation first.
     */
    private boolean isFirst1 = true;
    /**
     * Chooses between starting the gauge loop directly (first reply) and starting it from
     * animSet's end listener (later replies).
     */
    private boolean isFirst = true;
    /**
     * True until the first reply has built the bar chart and the work-log pies; later replies only
     * retarget the bars.
     */
    private boolean isFirst2 = true;

    /**
     * Each message raises the gauge by one, turns the pointer, and reposts itself after 10 ms
     * until the progress reaches percent. For percent 37 starting from 0 that is 37 steps, about
     * 370 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //循环叠加动画进度
            int num = mProgress02.getProgress();
            // Pre-increment so the bar and startAnimation2 both get the new value.
            mProgress02.setProgress(++num);
            startAnimation2(num);
            if (num < percent) {
                handler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 10);
            }
            else {
                handler.removeMessages(MSG_PROGRESS_UPDATE);
            }
        }
    };
    /**
     * Running start angle for setPosition; prepareWorkLogsAnimation resets it to 270, the same
     * rotation the pies are given.
     */
    float lastAngle;

    /**
     * Turns ll_anim by 1.8 degrees per percent, so 100 maps to 180 degrees, a half circle; the
     * bubble is counter-rotated by the same angle so its text stays upright. For num 50 the
     * pointer sits at 90 degrees and the bubble at -90.
     */
    private void startAnimation2(int num) {
        // Pivots come from measured sizes, which are zero until the views have been laid out.
        ll_anim.setPivotX(ll_anim.getMeasuredWidth() - 45);
        ll_anim.setPivotY(ll_anim.getMeasuredHeight() / 2);
        ll_anim.setRotation(num * 1.8f);
        textCount.setPivotX(textCount.getMeasuredWidth() - 20);
        textCount.setPivotY(textCount.getMeasuredHeight() - 40);

        // From 51 to 70 the bubble switches to the left-pointing image with a centred pivot; above
        // 70 it keeps a fully centred pivot; 50 and below keep the pivots set just above.
        if (50 < num && num <= 70) {// 根据progress设置背景
            textCount.setBackgroundResource(R.drawable.manage_img_bubble_left);
            textCount.setPivotX(textCount.getMeasuredWidth() / 2);
            textCount.setPivotY(textCount.getMeasuredHeight() / 2 - 40);
        }
        if (num > 70) {
            textCount.setPivotX(textCount.getMeasuredWidth() / 2);
            textCount.setPivotY(textCount.getMeasuredHeight() / 2);
        }

        // The percentage text is written only at the final step; clearAnimation hides the bubble
        // beforehand.
        if (num == percent) {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(percent + "%");
        }

        // Counter-rotation, applied after any pivot change made above.
        textCount.setRotation(num * -1.8f);
    }

    /**
     * Puts the gauge back to zero before a new value is shown: pending steps are removed, the
     * bubble is hidden and reset to "0%", and pointer and bubble rotate back to 0 in a zero-length
     * AnimatorSet.
     */
    private void clearAnimation() {
        handler.removeMessages(MSG_PROGRESS_UPDATE);
        animSet = new AnimatorSet();
        textCount.setVisibility(View.INVISIBLE);
        textCount.setText("0%");
        mProgress02.setProgress(0);
        // Starts from 1.8 times percent, which still holds the previous reply's value because
        // initUseRate calls this before recomputing it.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_anim, "rotation", 1.8f * percent, 0);
        ll_anim.setPivotX(ll_anim.getMeasuredWidth() - 45);
        ll_anim.setPivotY(ll_anim.getMeasuredHeight() / 2);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(textCount, "rotation", 1.8f * percent, 0);
        textCount.setPivotX(textCount.getMeasuredWidth() - 50);
        textCount.setPivotY(textCount.getMeasuredHeight() - 60);
        animSet.play(anim1).with(anim2);
        animSet.setDuration(0);
        animSet.start();
    }

    //变更折线数据

    private List<Line> cusLines = new ArrayList<>();
    /**
     * Grey line points for the first to fifth distinct customer names; x is each name's own
     * running row index.
     */
    List<PointValue> mPointValues1 = new ArrayList<PointValue>();
    List<PointValue> mPointValues2 = new ArrayList<PointValue>();
    List<PointValue> mPointValues3 = new ArrayList<PointValue>();
    List<PointValue> mPointValues4 = new ArrayList<PointValue>();
    List<PointValue> mPointValues5 = new ArrayList<PointValue>();
    List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * Points of the green, selectable customer line; built from the first name's counts and
     * retargeted when another label is tapped.
     */
    List<PointValue> mPointValuesActivity = new ArrayList<PointValue>();
    /**
     * Distinct customer names, one per inflated label row.
     */
    ArrayList<String> cusLablists = new ArrayList<>();
    /**
     * Raw count strings per name, parsed again with Float.parseFloat when a label is tapped;
     * temPoint1 has one entry per point of the green line.
     */
    List<String> temPoint1 = new ArrayList<>();
    List<String> temPoint2 = new ArrayList<>();
    List<String> temPoint3 = new ArrayList<>();
    List<String> temPoint4 = new ArrayList<>();
    List<String> temPoint5 = new ArrayList<>();


    /**
     * Lines of the card chart: two grey lines, then the green active line.
     */
    private List<Line> cardLines = new ArrayList<>();

    /**
     * Grey card points built from each Card's count; the next list holds maxCount.
     */
    List<PointValue> mPointCardAdd = new ArrayList<PointValue>();
    List<PointValue> mPointCardAll = new ArrayList<PointValue>();
    List<AxisValue> mAxisCard = new ArrayList<AxisValue>();
    /**
     * The last card list from a reply; the card tab handlers parse targets from it at activeCard's
     * indexes.
     */
    List<Card> cardTempList = new ArrayList<>();

    /**
     * Green card line; starts at maxCount and is retargeted by the two card tabs.
     */
    List<PointValue> activeCard = new ArrayList<>();

    private LayoutInflater cusLabelFlate;

    /**
     * Selected day as "yyyy-MM-dd"; sent to the presenter and put into every detail-screen bundle.
     */
    private String dates;
    /**
     * Last ZLH list, handed to LastWeekMeetingActivity.
     */
    private ArrayList<ZLH> zlhs;
    /**
     * Bar chart model built once by initColumnChart; preparDataAnimation changes its axis, columns
     * and values afterwards.
     */
    private ColumnChartData data;
    private List<AxisValue> mAxisValues;
    private List<SubcolumnValue> values;
    private List<Column> columns;
    @BindView(R.id.user_status_pie)
    PieChartView user_status_pie;
    @BindView(R.id.user_status_pie2)
    PieChartView user_status_pie2;
    @BindView(R.id.daily_recored_pie)
    PieChartView daily_recored_pie;
    @BindView(R.id.daily_recored_pie2)
    PieChartView daily_recored_pie2;
    @BindView(R.id.tv_meeting_count)
    TextView tv_meeting_count;
    /**
     * Six user-status slices, index-aligned with views and with the UserSignLog list.
     */
    private List<SliceValue> slicesValues;
    /**
     * sliceValues and sliceValues1 hold the two work-log donut slices; slicees holds the two-slice
     * overlay pie.
     */
    private List<SliceValue> sliceValues, sliceValues1, slicees;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.no_apply)
    TextView no_apply;
    @BindView(R.id.sign_normal)
    TextView sign_normal;
    @BindView(R.id.sign_travel)
    TextView sign_travel;
    @BindView(R.id.sign_vacation)
    TextView sign_vacation;
    @BindView(R.id.sign_late)
    TextView sign_late;
    @BindView(R.id.sign_quit_early)
    TextView sign_quit_early;
    @BindView(R.id.sign_not_show)
    TextView sign_not_show;
    /**
     * The six status count labels, in the same order as the slice colours.
     */
    private TextView[] views;
    @BindView(R.id.center)
    View center;
    /**
     * Degrees per work-log item, 360 divided by the total; setPosition turns a count into an arc
     * with it.
     */
    float sliceScale;
    /**
     * Cached layout values for setPosition; any still zero is read again on the next call.
     */
    float centerX = 0, centerY = 0, labelWidth = 0, labelHeight = 0;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_manage;
    }

    /**
     * Order matters: the presenter must exist before initData sends the request, and initView
     * builds the status pies that prepareUserstatusAnimation retargets.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ManagePresenter(getmActivity(), this);
        setTitle("管理");
        LogUtil.e("ManageFragmentdfdfd");
        // The label shows "yyyy年MM月dd日" while initData sends the same day as "yyyy-MM-dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar d = Calendar.getInstance();
        d.setTime(new Date());
        // Start from yesterday; the date picker also defaults to yesterday.
        d.add(Calendar.DATE, -1);// 今日减去一天
        Date s = d.getTime();
        search_text.setText(sdf.format(s));
        initView();
        initData(s);
        // animSet and cusLabelFlate are assigned after the request is sent; initUseRate and
        // setCustomer read them when the reply arrives.
        animSet = new AnimatorSet();

        cusLabelFlate = LayoutInflater.from(getActivity());
    }

    @Override
    public void setPresenter(ManageContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    /**
     * Cancelling the timers stops their tasks from posting further steps to handlers that update
     * this fragment's bars.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        if (mTimer2 != null) {
            mTimer2.cancel();
        }
        if (mTimer3 != null) {
            mTimer3.cancel();
        }
    }

    @Override
    public void onRequestSuccess(final ManageData manageData) {
        // Runs on every reply; the pies it retargets were built in initView.
        prepareUserstatusAnimation(manageData.getUserSignLog());
        zlhs = (ArrayList<ZLH>) manageData.getZLH();
        // First reply builds the bar chart and work-log pies; later replies animate the existing
        // bars to the new counts.
        if (isFirst2) {
            isFirst2 = false;
            initWorkLog();
            initColumnChart(manageData.getZLH());
            // Reruns the work-log animation two seconds later with the same data. setPosition
            // retries any cached size or centre that was still zero, so this later run can place
            // the labels once layout has happened.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareWorkLogsAnimation(manageData.getWorkLog());
                }
            }, 2000);
        } else {
            preparDataAnimation(manageData.getZLH());
        }
        // Shows at most three users; the full list is then kept for the user detail screen.
        setUse(manageData.getDepLogin());
        useDataList = manageData.getDepLogin();
        setCustomer(manageData.getCustomer());
        setCard(true, manageData.getCard());
        initUseRate(manageData);
        // Also runs on the first reply, right after initWorkLog built the slices it retargets.
        prepareWorkLogsAnimation(manageData.getWorkLog());

    }

    @Override
    public void onRequestError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Computes the login percentage and restarts the gauge loop for it, resetting the old pointer
     * first on every reply after the first.
     */
    private void initUseRate(ManageData manageData) {
        if (!isFirst1) {
            clearAnimation();
        }
        tv_on_line.setText(manageData.getLoginCount() + "");
        tv_off_line.setText(manageData.getUnLoginCount() + "");
        // Truncated percentage: 30 logged in and 70 not gives 30; 2 of 3 gives 66. A zero total
        // leaves percent unchanged.
        if (manageData.getLoginCount() + manageData.getUnLoginCount() != 0) {
            percent = (int) (((double) (manageData.getLoginCount())
                    / (manageData.getLoginCount() + manageData.getUnLoginCount())) * 100);
        }
        mProgress02.setOnCenterDraw(new MyProgressBar.OnCenterDraw() {

            @Override
            public void draw(Canvas canvas, RectF rectF, float x, float y, float storkeWidth, int progress) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(350);
                paint.setColor(getResources().getColor(R.color.gray));
                String text = String.valueOf(progress + "%");
                float textWidth = paint.measureText(text);
                float textHeight = paint.descent() + paint.ascent();
                float tx = x - textWidth / 2;
                float ty = y - textHeight / 2;
                canvas.drawText("", tx, ty, paint);
            }
        });
        // First reply: start the loop right away, or just show the bubble when percent is 0, since
        // no step would reveal it.
        if (isFirst) {
            isFirst = false;
            isFirst1 = false;
            if (percent > 0) {
                handler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
            } else {
                textCount.setVisibility(View.VISIBLE);
            }
        } else {
            // clearAnimation has just replaced animSet, so each set carries one listener.
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores the right-pointing bubble, since startAnimation2 may have switched
                    // it to the left one above 50.
                    textCount.setBackgroundResource(R.drawable.manage_img_bubble_right);
                    if (percent > 0) {
                        handler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                    } else {
                        textCount.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }


    }

    /**
     * Builds the bar chart: one bar per ZLH item, padded with invisible bars up to at least five
     * slots.
     */
    private void initColumnChart(List<ZLH> zlh) {
        int num = 0;
        // num is the tallest count.
        for (int i = 0; i < zlh.size(); i++) {
            if (zlh.get(i).getCount() > num) {
                num = zlh.get(i).getCount();
            }

        }

        columnchart.setZoomEnabled(false);
        int numSubcolumns = 1;
        int numColumns;
        // Columns are max(size + 1, 5): 2 items give 5 slots, 6 items give 7, so there is always
        // at least one padding bar.
        if (zlh.size() + 1 >= 5) {
            numColumns = zlh.size() + 1;
        } else {
            numColumns = 5;
        }
        columns = new ArrayList<Column>();
        for (int i = 0; i < numColumns; i++) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            if (i < zlh.size()) {
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(zlh.get(i).getCount(), getResources().getColor(R.color.colorPrimary)));
                }
                Column column = new Column(values);
                column.setHasLabels(true);
                columns.add(column);
            } else {
                for (int j = 0; j < numSubcolumns; ++j) {
                    // Transparent, unlabelled bars of height num * 1.4 + 1 keep the axis above the
                    // tallest real bar. For counts 3 and 7 the three padding bars are 10.8 tall.
                    values.add(new SubcolumnValue((float) (num * 1.4) + 1, getResources().getColor(R.color.transparent)));
                }
                Column column = new Column(values);
                column.setHasLabels(false);
                columns.add(column);
            }
        }
        data = new ColumnChartData(columns);
        // 坐标
        mAxisValues = new ArrayList<>();
        for (int i = 0; i < numColumns; i++) {
            if (i < zlh.size()) {
                mAxisValues.add(new AxisValue(i).setLabel(zlh.get(i).getName()));
            } else {
                mAxisValues.add(new AxisValue(i).setLabel(""));
            }
        }

        Axis axisX = new Axis().setHasLines(true);
        axisX.setHasLines(false);
        axisX.setTextSize(13);
        axisX.setTextColor(Color.GRAY);
        axisX.setHasTiltedLabels(true);
        // Axis labels are cut to five characters and tilted.
        axisX.setMaxLabelChars(5);
        axisX.setValues(mAxisValues);
        data.setAxisXBottom(axisX);

        data.setValueLabelTextSize(15);
        data.setValueLabelBackgroundAuto(false);
        data.setValueLabelBackgroundColor(0x00000000);
        data.setValueLabelsTextColor(Color.BLACK);
        data.setFillRatio(0.5f);
        columnchart.setColumnChartData(data);
        // 表格最大可以预览视图
        Viewport v = new Viewport(columnchart.getMaximumViewport());
        // Shows x from -1 to 5, about six slots; more columns than that need a horizontal scroll.
        v.left = -1;
        v.right = 5;
        columnchart.setCurrentViewport(v);

        // 数据不超过5个时，禁用触摸
        if (zlh.size() <= 5) {
            // Consuming every touch stops scrolling and zooming when everything already fits.
            columnchart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //触摸图表无效果
                    return true;
                }
            });
        }

    }

    /**
     * Refresh path for the bar chart. At five items or fewer, when the bars built earlier hold
     * numColumns entries, it retargets them. Otherwise it rebuilds the columns in place.
     */
    private void preparDataAnimation(List<ZLH> zlh) {
        int numColumns;
        if (zlh.size() + 1 >= 5) {
            numColumns = zlh.size() + 1;
        } else {
            numColumns = 5;
        }

        int num = 0;
        for (int i = 0; i < zlh.size(); i++) {
            if (zlh.get(i).getCount() > num) {
                num = zlh.get(i).getCount();
            }

        }

        // Labels are rebuilt every time so they match the new names; padding slots get empty
        // labels.
        mAxisValues.clear();
        for (int i = 0; i < numColumns; i++) {
            mAxisValues.add(new AxisValue(i).setLabel(i < zlh.size() ? zlh.get(i).getName() : ""));
        }
        data.getAxisXBottom().setValues(mAxisValues);
        // Retargeting only works when the existing column count still matches; otherwise the bars
        // are rebuilt.
        if (zlh != null && zlh.size() <= 5 && columns.size() == numColumns) {
            for (int i = 0; i < numColumns; i++) {
                if (i < zlh.size()) {
                    // Only the first subcolumn exists, since the columns are built with one value
                    // each.
                    columns.get(i).getValues().get(0).setTarget(zlh.get(i).getCount());
                } else {
                    columns.get(i).getValues().get(0).setTarget((float) (num * 1.4 + 1));
                }

            }
            // Animates from current values to the targets set above over one second.
            columnchart.startDataAnimation(1000);
        } else {

            // Rebuilt into the same columns list, then the same data object is set on the chart
            // again.
            columns.clear();
            for (int i = 0; i < numColumns; i++) {
                values = new ArrayList<SubcolumnValue>();
                if (i < zlh.size()) {
                    values.add(new SubcolumnValue(zlh.get(i).getCount(), getResources().getColor(R.color.colorPrimary)));
                    Column column = new Column(values);
                    column.setHasLabels(true);
                    columns.add(column);
                } else {
                    values.add(new SubcolumnValue((float) (num * 1.4) + 1, getResources().getColor(R.color.transparent)));
                    Column column = new Column(values);
                    column.setHasLabels(false);
                    columns.add(column);
                }
            }
            columnchart.setColumnChartData(data);
            // 表格最大可以预览视图
            Viewport v = new Viewport(columnchart.getMaximumViewport());
            v.left = -1;
            v.right = 5;
            columnchart.setCurrentViewport(v);

            // 数据不超过5个时，禁用触摸
            if (zlh.size() <= 5) {
                columnchart.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //触摸图表无效果
                        return true;
                    }
                });
            } else {
                // More than five items: drop the touch blocker so the chart can scroll.
                columnchart.setOnTouchListener(null);
            }

        }
    }

    /**
     * Wires the title and card-tab clicks and builds the empty status pies before any reply
     * arrives.
     */
    private void initView() {
        userTitleTextView.setOnClickListener(new InnerOnClickListener());
        customerTitleTextView.setOnClickListener(new InnerOnClickListener());
        cardTitleTextView.setOnClickListener(new InnerOnClickListener());
        cardNameTextView1.setOnClickListener(new InnerOnClickListener());
        cardNameTextView2.setOnClickListener(new InnerOnClickListener());

        initUserstatusPieData();
    }

    /**
     * Shows one row per user for the first three entries; rows are hidden first, so a shorter or
     * empty list hides the rows it does not fill, and entries past the third are ignored.
     */
    private void setUse(List<DepLogin> userDataList) {
        useLinearlayout1.setVisibility(View.GONE);
        useLinearlayout2.setVisibility(View.GONE);
        useLinearlayout3.setVisibility(View.GONE);
        if (userDataList.size() == 1) {
            useLinearlayout1.setVisibility(View.VISIBLE);
            loadUserData(userDataList.get(0), nameTextView1, 1);
        } else if (userDataList.size() == 2) {
            useLinearlayout1.setVisibility(View.VISIBLE);
            useLinearlayout2.setVisibility(View.VISIBLE);
            loadUserData(userDataList.get(0), nameTextView1, 1);
            loadUserData(userDataList.get(1), nameTextView2, 2);
        } else if (userDataList.size() >= 3) {
            useLinearlayout1.setVisibility(View.VISIBLE);
            useLinearlayout2.setVisibility(View.VISIBLE);
            useLinearlayout3.setVisibility(View.VISIBLE);
            loadUserData(userDataList.get(0), nameTextView1, 1);
            loadUserData(userDataList.get(1), nameTextView2, 2);
            loadUserData(userDataList.get(2), nameTextView3, 3);
        }

    }

    /**
     * Sets the name, computes the target percentage for bar n, and restarts that bar's timer so it
     * climbs from 0. For count 3 and unCount 1 the target is 75; a zero total keeps the previous
     * target.
     */
    public void loadUserData(final DepLogin bean, final TextView nameTextView, int n) {
        nameTextView.setText(bean.getName());
        if (n == 1) {
            Double x = (double) bean.getCount();
            Double y = (double) (bean.getCount() + bean.getUnCount());
            if (y != 0) {
                number1 = new Double(x / y * 100).intValue();
            }
            if (mTimer1 != null) {
                mTimer1.cancel();
            }
            mTimer1 = new Timer();
            setTimerTask(mTimer1, 1);
        } else if (n == 2) {
            Double x = (double) bean.getCount();
            Double y = (double) (bean.getCount() + bean.getUnCount());
            if (y != 0) {
                number2 = new Double(x / y * 100).intValue();
            }
            if (mTimer2 != null) {
                mTimer2.cancel();
            }
            mTimer2 = new Timer();
            setTimerTask(mTimer2, 2);
        } else {
            Double x = (double) bean.getCount();
            Double y = (double) (bean.getCount() + bean.getUnCount());
            if (y != 0) {
                number3 = new Double(x / y * 100).intValue();
            }
            if (mTimer3 != null) {
                mTimer3.cancel();
            }
            mTimer3 = new Timer();
            setTimerTask(mTimer3, 3);
        }
    }

    /**
     * Each call creates its own handler, and its timer task posts only through that handler, so
     * every timer keeps its own counters.
     */
    private void setTimerTask(final Timer mTimer, final int n) {

        final Handler actionHandler = new Handler() {
            // Counters start at 0 for each new handler, so a restarted bar animates from empty.
            int i1 = 0, i2 = 0, i3 = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what is the bar number given to setTimerTask.
                switch (msg.what) {
                    case 1:
                        // A zero target sets the bar to 0, shows "0%" and stops the timer on the
                        // first tick.
                        if (number1 == 0) {
                            userProgressBar1.setProgress(i1);
                            numberTextView1.setText(number1 + "%");
                            mTimer.cancel();
                        } else if (i1 < number1) {
                            ++i1;
                            userProgressBar1.setProgress(i1);
                            if (i1 == number1) {
                                numberTextView1.setText(number1 + "%");
                                mTimer.cancel();
                            }
                        }
                        break;
                    case 2:
                        if (number2 == 0) {
                            userProgressBar2.setProgress(i2);
                            numberTextView2.setText(number2 + "%");
                            mTimer.cancel();
                        } else if (i2 < number2) {
                            ++i2;
                            userProgressBar2.setProgress(i2);
                            if (i2 == number2) {
                                numberTextView2.setText(number2 + "%");
                                mTimer.cancel();
                            }
                        }
                        break;
                    case 3:
                        if (number3 == 0) {
                            userProgressBar3.setProgress(i3);
                            numberTextView3.setText(number3 + "%");
                            mTimer.cancel();
                        } else if (i3 < number3) {
                            ++i3;
                            userProgressBar3.setProgress(i3);
                            if (i3 == number3) {
                                numberTextView3.setText(number3 + "%");
                                mTimer.cancel();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Runs on the timer's thread, so it only posts a message; the handler, created on the
        // calling thread, makes the view changes.
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = n;
                actionHandler.sendMessage(message);// 告诉主线程执行任务
            }
        };
        // 使用定时器按计划执行TimerTask,每隔一段时间执行一次
        mTimer.schedule(mTimerTask, 0, 10);

    }

    /**
     * Adds one label row per distinct customer name, highlights the first, builds the line chart
     * with the first name selected, and binds each label to its index.
     */
    private void setCustomer(List<ManageCustomer> cusListData) {
        cusLablists = new ArrayList<>();
        for (int i = 0; i < cusListData.size(); i++) {
            cusLablists.add(cusListData.get(i).getName());
            // Duplicates are removed after each add, so the list ends up with each name once.
            cusLablists = (ArrayList<String>) DataUtils.removeDuplicate(cusLablists);
        }
        for (int i = 0; i < cusLablists.size(); i++) {
            // Rows are appended; the container and labelList are emptied only in clearData.
            LinearLayout linearlayout = (LinearLayout) cusLabelFlate.inflate(R.layout.manage_fragment_custom_item, null);
            TextView nameTextView = (TextView) linearlayout.findViewById(R.id.tv_manage_customer_name);
            nameTextView.setText(cusLablists.get(i));
            labelAddviewLayout.addView(linearlayout);
            labelList.add(linearlayout);
        }

        // Highlights the first label when there is one.
        if (!labelList.isEmpty()) {
            LinearLayout linearlayoutOne = labelList.get(0);
            TextView nameTextViewOne = (TextView) linearlayoutOne.findViewById(R.id.tv_manage_customer_name);
            TextView lineTextViewOne = (TextView) linearlayoutOne.findViewById(R.id.tv_manage_customer_line);
            nameTextViewOne.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            nameTextViewOne.setTypeface(Typeface.DEFAULT_BOLD);
            lineTextViewOne.setVisibility(View.VISIBLE);
        }
        initLineChart(0, cusListData);

        for (int i = 0; i < labelList.size(); i++) {
            LinearLayout linearlayout = labelList.get(i);
            TextView nameTextView = (TextView) linearlayout.findViewById(R.id.tv_manage_customer_name);
            // Captured copy of the loop index for the click callback.
            final int finalI = i;
            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCustomerNameClick(finalI, cusListData);
                }
            });
        }

    }

    /**
     * Restyles the labels and moves the green line onto the chosen name's values. Only the first
     * five names have data; a higher index changes only the styling. Each temPoint list is read at
     * the green line's indexes; a shorter list moves only as many points as it has entries.
     */
    private void setCustomerNameClick(int x, List<ManageCustomer> cusListData) {
        // Highlights only the tapped label and its underline, and resets all others.
        for (int i = 0; i < labelList.size(); i++) {
            LinearLayout linearlayout = labelList.get(i);
            TextView nameTextView = (TextView) linearlayout.findViewById(R.id.tv_manage_customer_name);
            TextView lineTextView = (TextView) linearlayout.findViewById(R.id.tv_manage_customer_line);
            if (i == x) {
                nameTextView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
                lineTextView.setVisibility(View.VISIBLE);
            } else {
                nameTextView.setTextColor(getActivity().getResources().getColor(R.color.text_color_normal));
                nameTextView.setTypeface(Typeface.DEFAULT);
                lineTextView.setVisibility(View.GONE);
            }
        }
        switch (x) {
            case 0:
                // The green line was built from temPoint1, so both have the same size here.
                for (int i = 0; i < mPointValuesActivity.size(); i++) {
                    mPointValuesActivity.get(i).setTarget(i, Float.parseFloat(temPoint1.get(i)));
                }
                break;
            case 1:
                for (int i = 0; i < Math.min(mPointValuesActivity.size(), temPoint2.size()); i++) {
                    mPointValuesActivity.get(i).setTarget(i, Float.parseFloat(temPoint2.get(i)));
                }
                break;
            case 2:
                for (int i = 0; i < Math.min(mPointValuesActivity.size(), temPoint3.size()); i++) {
                    mPointValuesActivity.get(i).setTarget(i, Float.parseFloat(temPoint3.get(i)));
                }
                break;
            case 3:
                for (int i = 0; i < Math.min(mPointValuesActivity.size(), temPoint4.size()); i++) {
                    mPointValuesActivity.get(i).setTarget(i, Float.parseFloat(temPoint4.get(i)));
                }
                break;
            case 4:
                for (int i = 0; i < Math.min(mPointValuesActivity.size(), temPoint5.size()); i++) {
                    mPointValuesActivity.get(i).setTarget(i, Float.parseFloat(temPoint5.get(i)));
                }
                break;
        }
        customerLineChart.startDataAnimation(1000);
    }

    /**
     * Fills the date axis and the per-name point lists from the rows, then adds the five grey
     * lines and finally the green line. Only the cases of one to five distinct names fill points;
     * with more names no points are added.
     */
    private void initLineChart(int x, List<ManageCustomer> cusListData) {
        ArrayList<String> dateList = new ArrayList<>();
        for (int i = 0; i < cusListData.size(); i++) {
            dateList.add(cusListData.get(i).getBdate());
            dateList = (ArrayList<String>) DataUtils.removeDuplicate(dateList);
        }
        // Each distinct date becomes an axis label formatted "MM/dd" at its list index.
        for (int i = 0; i < dateList.size(); i++) {
            String s = DataUtils.formatDate(dateList.get(i), "MM/dd");
            mAxisXValues.add(new AxisValue(i).setLabel(s));
        }


        ArrayList<String> labelLists = new ArrayList<>();
        for (int i = 0; i < cusListData.size(); i++) {
            labelLists.add(cusListData.get(i).getName());
            labelLists = (ArrayList<String>) DataUtils.removeDuplicate(labelLists);
        }


        int t1 = 0, t2 = 0, t3 = 0, t4 = 0, t5 = 0, tt = 0;
        if (labelLists.size() == 1) {
            for (int n = 0; n < cusListData.size(); n++) {
                ManageCustomer bean = cusListData.get(n);
                if (bean.getName().equals(labelLists.get(0))) {
                    // Float.parseFloat throws NumberFormatException on a count that is not a
                    // number.
                    mPointValues1.add(new PointValue(t1++, Float.parseFloat(bean.getCount())));
                    mPointValuesActivity.add(new PointValue(tt++, Float.parseFloat(bean.getCount())));
                    temPoint1.add(bean.getCount());
                }

            }
        } else if (labelLists.size() == 2) {
            for (int n = 0; n < cusListData.size(); n++) {
                ManageCustomer bean = cusListData.get(n);
                if (bean.getName().equals(labelLists.get(0))) {
                    mPointValues1.add(new PointValue(t1++, Float.parseFloat(bean.getCount())));
                    mPointValuesActivity.add(new PointValue(tt++, Float.parseFloat(bean.getCount())));
                    temPoint1.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(1))) {
                    mPointValues2.add(new PointValue(t2++, Float.parseFloat(bean.getCount())));
                    temPoint2.add(bean.getCount());
                }
            }
        } else if (labelLists.size() == 3) {
            for (int n = 0; n < cusListData.size(); n++) {
                ManageCustomer bean = cusListData.get(n);
                if (bean.getName().equals(labelLists.get(0))) {
                    mPointValues1.add(new PointValue(t1++, Float.parseFloat(bean.getCount())));
                    mPointValuesActivity.add(new PointValue(tt++, Float.parseFloat(bean.getCount())));
                    temPoint1.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(1))) {
                    mPointValues2.add(new PointValue(t2++, Float.parseFloat(bean.getCount())));
                    temPoint2.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(2))) {
                    mPointValues3.add(new PointValue(t3++, Float.parseFloat(bean.getCount())));
                    temPoint3.add(bean.getCount());
                }
            }
        } else if (labelLists.size() == 4) {
            for (int n = 0; n < cusListData.size(); n++) {
                ManageCustomer bean = cusListData.get(n);
                if (bean.getName().equals(labelLists.get(0))) {
                    mPointValues1.add(new PointValue(t1++, Float.parseFloat(bean.getCount())));
                    mPointValuesActivity.add(new PointValue(tt++, Float.parseFloat(bean.getCount())));
                    temPoint1.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(1))) {
                    mPointValues2.add(new PointValue(t2++, Float.parseFloat(bean.getCount())));
                    temPoint2.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(2))) {
                    mPointValues3.add(new PointValue(t3++, Float.parseFloat(bean.getCount())));
                    temPoint3.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(3))) {
                    mPointValues4.add(new PointValue(t4++, Float.parseFloat(bean.getCount())));
                    temPoint4.add(bean.getCount());
                }
            }
        } else if (labelLists.size() == 5) {
            for (int n = 0; n < cusListData.size(); n++) {
                ManageCustomer bean = cusListData.get(n);
                if (bean.getName().equals(labelLists.get(0))) {
                    mPointValues1.add(new PointValue(t1++, Float.parseFloat(bean.getCount())));
                    mPointValuesActivity.add(new PointValue(tt++, Float.parseFloat(bean.getCount())));
                    temPoint1.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(1))) {
                    mPointValues2.add(new PointValue(t2++, Float.parseFloat(bean.getCount())));
                    temPoint2.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(2))) {
                    mPointValues3.add(new PointValue(t3++, Float.parseFloat(bean.getCount())));
                    temPoint3.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(3))) {
                    mPointValues4.add(new PointValue(t4++, Float.parseFloat(bean.getCount())));
                    temPoint4.add(bean.getCount());
                }
                if (bean.getName().equals(labelLists.get(4))) {
                    mPointValues5.add(new PointValue(t5++, Float.parseFloat(bean.getCount())));
                    temPoint5.add(bean.getCount());
                }
            }
        }

        // All five grey lines are added, even empty ones, before the green one.
        setCustomerLine(mPointValues1, false);
        setCustomerLine(mPointValues2, false);
        setCustomerLine(mPointValues3, false);
        setCustomerLine(mPointValues4, false);
        setCustomerLine(mPointValues5, false);

        LineChartData data = new LineChartData();
        data.setValueLabelsTextColor(getResources().getColor(R.color.black));
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelBackgroundColor(0x00000000);
        data.setLines(cusLines);

        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setTextSize(13);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(false);
        axisX.setHasSeparationLine(false);

        customerLineChart.setInteractive(true);
        customerLineChart.setZoomType(ZoomType.HORIZONTAL);
        customerLineChart.setMaxZoom(2);
        customerLineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        customerLineChart.setLineChartData(data);
        customerLineChart.setVisibility(View.VISIBLE);
        customerLineChart.setValueSelectionEnabled(false);
        // Slides the chart in from one parent width to the left over one second.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        anim.setDuration(1000);
        customerLineChart.setAnimation(anim);
        // Shows x from 0 to 5 at first; horizontal zoom up to 2x and scrolling reach the rest.
        Viewport v = new Viewport(customerLineChart.getMaximumViewport());
        v.left = 0;
        v.right = 5;
        customerLineChart.setCurrentViewport(v);
        setCustomerLine(mPointValuesActivity, true);

    }

    /**
     * Green #08A95A for the selected line, translucent grey for the others. Grey lines label only
     * selected values, and selection is disabled above, so only the green line shows labels.
     */
    private void setCustomerLine(List<PointValue> mPointValues, boolean isSelect) {
        Line line;
        if (isSelect) {
            line = new Line(mPointValues).setColor(Color.parseColor("#08A95A"));
        } else {
            line = new Line(mPointValues).setColor(Color.parseColor("#4CCCCCCC"));
        }
        line.setStrokeWidth(1);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setHasLabelsOnlyForSelected(!isSelect);
        cusLines.add(line);
    }

    private void setCard(boolean isAll, List<Card> cardList) {
        // Kept as the source of targets for the two card tabs.
        cardTempList = cardList;
        ArrayList<String> dateList = new ArrayList<>();
        for (int i = 0; i < cardList.size(); i++) {
            dateList.add(cardList.get(i).getBdate());
        }
        for (int i = 0; i < dateList.size(); i++) {
            String s = DataUtils.formatDate(dateList.get(i), "MM/dd");
            mAxisCard.add(i, new AxisValue(i).setLabel(s));
        }
        // Index j is both the x position and the label index. A card with maxCount "120" and count
        // "8" gives grey points at 120 and 8 and a green point at 120.
        for (int j = 0; j < cardList.size(); j++) {
            mPointCardAll.add(new PointValue(j, Float.parseFloat(cardList.get(j).getMaxCount())));
            mPointCardAdd.add(new PointValue(j, Float.parseFloat(cardList.get(j).getCount())));

            activeCard.add(new PointValue(j, Float.parseFloat(cardList.get(j).getMaxCount())));
        }

        // Grey lines go in first, the green line last after the data is set up.
        setCardLine(mPointCardAll, false);
        setCardLine(mPointCardAdd, false);

        LineChartData data = new LineChartData();
        data.setValueLabelsTextColor(getResources().getColor(R.color.black));
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelBackgroundColor(0x00000000);
        data.setLines(cardLines);

        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setTextSize(13);
        axisX.setValues(mAxisCard);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(false);
        axisX.setHasSeparationLine(false);

        cardLineChart.setInteractive(true);
        cardLineChart.setZoomType(ZoomType.HORIZONTAL);
        cardLineChart.setMaxZoom(2);
        cardLineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        cardLineChart.setLineChartData(data);
        cardLineChart.setVisibility(View.VISIBLE);
        cardLineChart.setValueSelectionEnabled(false);
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        anim.setDuration(1000);
        cardLineChart.setAnimation(anim);
        Viewport v = new Viewport(cardLineChart.getMaximumViewport());
        v.left = 0;
        v.right = 5;
        cardLineChart.setCurrentViewport(v);
        setCardLine(activeCard, true);
    }

    /**
     * Selects the first card tab and animates the green line to every card's maxCount.
     */
    private void onClickCardAll() {
        cardNameTextView1.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        cardNameTextView1.setTypeface(Typeface.DEFAULT_BOLD);
        cardLineTextView1.setVisibility(View.VISIBLE);
        cardNameTextView2.setTextColor(getActivity().getResources().getColor(R.color.text_color_normal));
        cardNameTextView2.setTypeface(Typeface.DEFAULT);
        cardLineTextView2.setVisibility(View.GONE);
        // cardTempList and activeCard come from the same list, so their sizes match after setCard.
        for (int i = 0; i < activeCard.size(); i++) {
            activeCard.get(i).setTarget(i, Float.parseFloat(cardTempList.get(i).getMaxCount()));
        }
        cardLineChart.startDataAnimation(1000);

    }

    /**
     * Selects the second card tab and animates the green line to every card's count.
     */
    private void onClickCardAdd() {
        cardNameTextView2.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        cardNameTextView2.setTypeface(Typeface.DEFAULT_BOLD);
        cardLineTextView2.setVisibility(View.VISIBLE);
        cardNameTextView1.setTextColor(getActivity().getResources().getColor(R.color.text_color_normal));
        cardNameTextView1.setTypeface(Typeface.DEFAULT);
        cardLineTextView1.setVisibility(View.GONE);
        for (int i = 0; i < activeCard.size(); i++) {
            activeCard.get(i).setTarget(i, Float.parseFloat(cardTempList.get(i).getCount()));
        }
        cardLineChart.startDataAnimation(1000);
    }

    /**
     * Same styling rules as setCustomerLine, adding to the card chart's lines.
     */
    private void setCardLine(List<PointValue> mPointValues, boolean isSelect) {
        Line line;
        if (isSelect) {
            line = new Line(mPointValues).setColor(Color.parseColor("#08A95A"));
        } else {
            line = new Line(mPointValues).setColor(Color.parseColor("#4CCCCCCC"));
        }

        line.setStrokeWidth(1);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setHasLabelsOnlyForSelected(!isSelect);
        cardLines.add(line);
    }

    /**
     * Stores the day in request format and asks the presenter for it; the reply comes back through
     * onRequestSuccess or onRequestError.
     */
    private void initData(Date date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        dates = sdf1.format(date);
        presenter.requestData(dates);
    }


    /**
     * Shared handler for the title and card-tab views, chosen by view id.
     */
    class InnerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_manage_user_title:
                    Intent intent = new Intent(getActivity(), ManageUserActivity.class);
                    // The cast succeeds only if the list object implements Serializable.
                    intent.putExtra("useData", (Serializable) useDataList);
                    startActivity(intent);
                    break;
                case R.id.tv_manage_customer_title:
                    switchToActivity(ManageCustomActivity.class);
                    break;
                case R.id.tv_manage_card_title:
                    switchToActivity(ManageCardActivity.class);
                    break;
                case R.id.tv_manage_card_name_1:
                    onClickCardAll();
                    break;
                case R.id.tv_manage_card_name_2:
                    onClickCardAdd();
                    break;
            }
        }
    }

    /**
     * Bound by ButterKnife. The detail screens get the date plus a type: 1 for user status, 2 for
     * daily records, 3 for use rate.
     */
    @OnClick({R.id.tv_meeting_count, R.id.tv_use_rate, R.id.user_daily_recored_detail, R.id.user_status_detail, R.id.choose_date})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.user_daily_recored_detail: {
                bundle = new Bundle();
                bundle.putString("date", dates);
                bundle.putInt("type", 2);
                switchToActivity(ManageUserStatusActivity.class, bundle);
                break;
            }
            case R.id.user_status_detail: {
                bundle = new Bundle();
                bundle.putString("date", dates);
                bundle.putInt("type", 1);
                switchToActivity(ManageUserStatusActivity.class, bundle);
                break;
            }
            case R.id.tv_meeting_count:
                bundle = new Bundle();
                bundle.putString("date", dates);
                bundle.putSerializable("list", zlhs);
                switchToActivity(LastWeekMeetingActivity.class, bundle);
                break;
            case R.id.tv_use_rate:
                bundle = new Bundle();
                bundle.putString("date", dates);
                bundle.putInt("type", 3);
                switchToActivity(ManageUserStatusActivity.class, bundle);
                break;
            case R.id.choose_date:
                // The picker is built on the first tap and reused afterwards.
                if (pvTime == null) {
                    showDateDialog(search_text);
                }
                pvTime.show();
                break;
        }
    }

    /**
     * Builds the six-slice status pie and a two-slice overlay pie, all at zero, for
     * prepareUserstatusAnimation to animate. Colour i matches views[i].
     */
    private void initUserstatusPieData() {
        slicesValues = new ArrayList<SliceValue>();
        int[] colors = new int[]
                {Color.parseColor("#08a95a"), Color.parseColor("#d4bd96"), Color.parseColor("#aa7ed7")
                        , Color.parseColor("#6ec1bd"), Color.parseColor("#7779b4"), Color.parseColor("#cb7070")};

        views = new TextView[]
                {sign_normal, sign_travel, sign_vacation, sign_late, sign_quit_early, sign_not_show};

        for (int i = 0; i < 6; ++i) {
            SliceValue sliceValue = new SliceValue(0, colors[i]);
            slicesValues.add(sliceValue);
        }
        PieChartData userstatusPiecharData = new PieChartData(slicesValues);
        userstatusPiecharData.setHasLabels(false);
        userstatusPiecharData.setHasLabelsOnlyForSelected(false);
        userstatusPiecharData.setHasCenterCircle(false);
        userstatusPiecharData.setSlicesSpacing(0);

        user_status_pie.setSelected(false);
        // Both pies start at 270 degrees and cannot be turned or selected, so the overlay lines up
        // with the six-slice pie.
        user_status_pie.setChartRotation(270, false);
        user_status_pie.setChartRotationEnabled(false);
        user_status_pie.setValueSelectionEnabled(false);


        // Overlay: a green slice for the first status and a transparent one for the rest, marking
        // the first category.
        SliceValue sliceValue1 = new SliceValue(0, Color.parseColor("#08a95a"));
        SliceValue sliceValue2 = new SliceValue(0, getResources().getColor(R.color.transparent));
        slicees = new ArrayList<>();
        slicees.add(sliceValue1);
        slicees.add(sliceValue2);
        PieChartData userstatusPiecharData2 = new PieChartData(slicees);
        userstatusPiecharData2.setHasLabels(false);
        userstatusPiecharData2.setHasLabelsOnlyForSelected(false);
        userstatusPiecharData2.setHasCenterCircle(false);
        userstatusPiecharData2.setSlicesSpacing(0);

        user_status_pie2.setSelected(false);
        user_status_pie2.setChartRotation(270, false);
        user_status_pie2.setChartRotationEnabled(false);
        user_status_pie2.setValueSelectionEnabled(false);

        user_status_pie.setPieChartData(userstatusPiecharData);
        user_status_pie2.setPieChartData(userstatusPiecharData2);

    }

    /**
     * Animates the status pies to the reply's counts. Entry i drives slice i and views[i], so the
     * list needs at least one entry and at most six. Counts "5","2","1","0","0","2" give a total
     * of 10, so the overlay shows 5 green and 5 transparent.
     */
    private void prepareUserstatusAnimation(List<UserSignLog> list) {
        float count = 0;
        for (int i = 0; i < list.size(); ++i) {
            slicesValues.get(i).setTarget(Float.valueOf(list.get(i).getCount()));
            count += Float.valueOf(list.get(i).getCount());
            views[i].setText(list.get(i).getCount());
        }
        slicees.get(0).setTarget(Float.valueOf(list.get(0).getCount()));
        slicees.get(1).setTarget(count - Float.valueOf(list.get(0).getCount()));

        user_status_pie.startDataAnimation(1000);
        user_status_pie2.startDataAnimation(1000);
    }

    /**
     * Builds two donuts with half-size holes, both at zero: one with a grey remainder and no
     * labels, one with a transparent remainder that carries the percentage labels.
     */
    private void initWorkLog() {
        SliceValue sliceValue1 = new SliceValue(0, Color.parseColor("#08a95a"));
        SliceValue sliceValue2 = new SliceValue(0, Color.parseColor("#d8dddb"));
        sliceValues = new ArrayList<>();
        sliceValues.add(sliceValue1);
        sliceValues.add(sliceValue2);
        PieChartData workLogData = new PieChartData(sliceValues);
        workLogData.setHasLabels(false);
        workLogData.setHasLabelsOutside(false);
        workLogData.setSlicesSpacing(0);
        workLogData.setHasCenterCircle(true);
        workLogData.setCenterCircleScale(0.5f);
        daily_recored_pie.setSelected(false);
        daily_recored_pie.setChartRotation(270, false);
        daily_recored_pie.setChartRotationEnabled(false);
        daily_recored_pie.setValueSelectionEnabled(false);

        SliceValue sliceValue3 = new SliceValue(0, Color.parseColor("#08a95a"));
        SliceValue sliceValue4 = new SliceValue(0, getResources().getColor(R.color.transparent));
        sliceValues1 = new ArrayList<>();
        sliceValues1.add(sliceValue3);
        sliceValues1.add(sliceValue4);
        PieChartData workLogData1 = new PieChartData(sliceValues1);
        workLogData1.setHasLabels(true);
        workLogData1.setHasLabelsOutside(false);
        workLogData1.setSlicesSpacing(0);
        workLogData1.setValueLabelBackgroundColor(getResources().getColor(R.color.transparent));
        workLogData1.setHasCenterCircle(true);
        workLogData1.setCenterCircleScale(0.5f);
        daily_recored_pie2.setSelected(false);
        daily_recored_pie2.setChartRotationEnabled(false);
        daily_recored_pie2.setValueSelectionEnabled(false);
        daily_recored_pie2.setChartRotation(270, false);

        daily_recored_pie.setPieChartData(workLogData);
        daily_recored_pie2.setPieChartData(workLogData1);

    }

    /**
     * Animates both donuts to the handed-in and not-handed-in counts and places the two count
     * labels along the slices.
     */
    private void prepareWorkLogsAnimation(WorkLog workLog) {
        lastAngle = 270f;
        // 3 of 4 gives 75; 1 of 150 gives about 0.67, which is raised to 1 so a non-zero count
        // still shows.
        double p = ((double) workLog.getCount() / (workLog.getCount() + workLog.getUnCount()) * 100);
        // A local percent; the gauge's field of the same name is not touched.
        int percent = 0;
        if (p < 1 && workLog.getCount() > 0) {
            percent = 1;
        } else {
            percent = (int) p;
        }
        if (percent > 0) {
            sliceValues.get(0).setColor(Color.parseColor("#08a95a"));
            // At 4% or less the slice is too thin for its label, so it stays empty.
            if (percent > 4) {
                sliceValues.get(0).setLabel(percent + "%");
            } else {
                sliceValues.get(0).setLabel("");
            }
            sliceValues.get(1).setLabel(100 - percent + "%");
        } else {
            // With nothing handed in the green slice becomes transparent and the remainder shows
            // 100%.
            sliceValues.get(0).setColor(getResources().getColor(R.color.transparent));
            sliceValues.get(0).setLabel("");
            sliceValues.get(1).setLabel("100%");
        }
        if (percent > 0) {
            sliceValues1.get(0).setColor(Color.parseColor("#08a95a"));
            if (percent > 4) {
                sliceValues1.get(0).setLabel(percent + "%");
            } else {
                sliceValues1.get(0).setLabel("");
            }
            sliceValues1.get(1).setLabel(100 - percent + "%");
        } else {
            sliceValues1.get(0).setColor(getResources().getColor(R.color.transparent));
            sliceValues1.get(0).setLabel("");
            sliceValues1.get(1).setLabel("100%");
        }
        sliceValues.get(0).setTarget(workLog.getCount());
        sliceValues.get(1).setTarget(workLog.getUnCount());
        sliceValues1.get(0).setTarget(workLog.getCount());
        sliceValues1.get(1).setTarget(workLog.getUnCount());
        daily_recored_pie.startDataAnimation(1000);
        daily_recored_pie2.startDataAnimation(1000);
        // Labels are hidden while the donut animates, then shown with their counts, except a label
        // whose count is 0.
        daily_recored_pie.setDataAnimationListener(new ChartAnimationListener() {
            @Override
            public void onAnimationStarted() {
                no_apply.setVisibility(View.INVISIBLE);
                apply.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationFinished() {
                no_apply.setText("未交：" + workLog.getUnCount());
                apply.setText("已交：" + workLog.getCount());
                if (workLog.getCount() == 0) {
                    apply.setVisibility(View.INVISIBLE);
                } else {
                    apply.setVisibility(View.VISIBLE);
                }
                if (workLog.getUnCount() == 0) {
                    no_apply.setVisibility(View.INVISIBLE);
                } else {
                    no_apply.setVisibility(View.VISIBLE);
                }
            }
        });
        // 3 handed in and 1 not gives 90 degrees per item.
        sliceScale = 360f / (workLog.getCount() + workLog.getUnCount());
        // Order matters: setPosition advances lastAngle, so the handed-in label is placed first,
        // then the other label on the next arc.
        setPosition(apply, workLog.getCount(), 1);
        setPosition(no_apply, workLog.getUnCount(), 2);

    }

    /**
     * Moves a label to the middle of its slice's arc: the angle runs from lastAngle to lastAngle +
     * value * sliceScale, the point lies on a radius of 0.7 * 110 dp around center, and it is then
     * shifted sideways by type.
     */
    private void setPosition(View view, int value, int type) {
        PointF sliceVector = new PointF();
        RectF labelBackgroundRect = new RectF();
        float angle = value * sliceScale;

        // The first measured view's size is cached and used for both labels.
        if (labelWidth == 0) {
            labelWidth = view.getMeasuredWidth();
        }
        if (labelHeight == 0) {
            labelHeight = view.getMeasuredHeight();
        }
        float labelRadius = CommonUtil.dp2px(getmActivity(), 110) * 0.7f;
        if (centerX == 0) {
            centerX = center.getX();
        }
        if (centerY == 0) {
            centerY = center.getY();
        }
        // From 270 with an arc of 270 degrees, the middle is 405, the same as 45: cos and sin are
        // both about 0.707.
        sliceVector.set((float) Math.cos(Math.toRadians(lastAngle + angle / 2)),
                (float) Math.sin(Math.toRadians(lastAngle + angle / 2)));
        final float rawX = sliceVector.x * labelRadius + centerX;
        final float rawY = sliceVector.y * labelRadius + centerY;
        float left, top, right, bottom;
        // Type 1 moves right by width / 1.2 and type 2 left by 4.6 widths; both move up by half
        // the height.
        if (type == 1) {
            left = rawX + labelWidth / 1.2f;
            right = rawX + labelWidth / 1.2f;
            top = rawY - labelHeight / 2;
            bottom = rawY - labelHeight / 2;

        } else {
            left = rawX - labelWidth * 4.6f;
            right = rawX - labelWidth * 4.6f;
            top = rawY - labelHeight / 2;
            bottom = rawY - labelHeight / 2;
        }
        // Left equals right and top equals bottom, so the rectangle's centre is just the shifted
        // point.
        labelBackgroundRect.set(left, top, right, bottom);
        view.setX(labelBackgroundRect.centerX());
        view.setY(labelBackgroundRect.centerY());
        // The next label's arc starts where this one ends.
        lastAngle += angle;
    }

    private TimePickerView pvTime;
    @BindView(R.id.search_text)
    TextView search_text;

    /**
     * Builds a year-month-day picker that defaults to yesterday and allows dates up to now. A pick
     * updates the label, stores the date, requests that day and empties the line-chart lists.
     */
    private void showDateDialog(final TextView editText) {

        //时间选择器
        Calendar d = Calendar.getInstance();
        d.add(Calendar.DATE, -1);// 今日减去一天
        pvTime = new TimePickerView.Builder(getmActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf1.format(date));
                dates = sdf.format(date);
                presenter.requestData(dates);
                // Called after the request is sent; the next reply refills the lists through
                // setCustomer and setCard.
                clearData();

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .setDate(d)
                .setRangDate(null, Calendar.getInstance())
                .build();

    }

    /**
     * Empties the card and customer chart lists, label rows and axis values so the next reply
     * rebuilds those charts from empty. The bar chart, pies and user bars are left alone because
     * they are retargeted in place.
     */
    private void clearData() {
        mPointCardAdd.clear();
        mPointCardAll.clear();
        activeCard.clear();

        cardLines.clear();
        mAxisCard.clear();
        cardTempList.clear();
        activeCard.clear();

        labelAddviewLayout.removeAllViews();
        labelList.clear();
        cusLablists.clear();

        mPointValues1.clear();
        mPointValues2.clear();
        mPointValues3.clear();
        mPointValues4.clear();
        mPointValues5.clear();


        cusLines.clear();
        mAxisXValues.clear();
        mPointValuesActivity.clear();
        temPoint1.clear();
        temPoint2.clear();
        temPoint3.clear();
        temPoint4.clear();
        temPoint5.clear();

    }
}
