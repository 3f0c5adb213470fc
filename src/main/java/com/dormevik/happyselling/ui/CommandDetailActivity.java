/*
 * Shows one command: who issued it, when, whether it is closed, its text, and its recipients split
 * into not-done and done lists that feed two tabbed fragments. onCreate asks the presenter for the
 * detail by oid; success fills the header and the lists and, on the first reply, builds the tabs.
 * When a "complete_order_data" string arrives over EventBus, the detail is fetched again, and
 * success then posts the refreshed lists to the existing fragments as EventBusBean messages. Only
 * the issuer sees a menu to close or delete the command; each choice is confirmed in a dialog and
 * then sent through the presenter.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.bussiness.model.EventBusBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.CommandDetailContract;
import com.dormevik.happyselling.presenter.CommandDetailPresenter;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.BottomDialog;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommandDetailActivity extends BaseActivity implements CommandDetailContract.View {

    @BindView(R.id.ci_person_img)
    CircleImageView ciPersonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.tab_adapter)
    ViewPager tab_pager;
    private TabTitlePager pagerAdapetr;
    private CommandDetailContract.Presenter presenter;
    /**
     * Tab titles stay empty until the first success fills in the counts; getCount reads the
     * array's length, so there are always exactly two tabs.
     */
    private String[] titleArray = new String[]{"", ""};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Recipients with status "0" go to noList and all others to hasList. Both lists are cleared
     * and refilled on every reply, passed to the fragments in initView and posted again on a
     * refresh.
     */
    private List<DictateBean.UsersBean> noList = new ArrayList<>();
    private List<DictateBean.UsersBean> hasList = new ArrayList<>();
    private String oid;
    /**
     * Records that a completion event caused the current request. Once set it is never reset, so
     * every later reply refreshes in place instead of building the tabs again.
     */
    private String eventMsg = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_command_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommandDetailPresenter(this, this);
        EventBus.getDefault().register(this);
        setLeftIconVisble();
        setTitle("指令");
        // Without extras no request is made and the tabs are never built, since initView runs only
        // from success.
        if (getIntent().getExtras() != null) {
            oid = getIntent().getExtras().getString("key_oid");
            presenter.commandDetail(oid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("complete_order_data")) {
            eventMsg = msg;
            //刷新数据
            presenter.commandDetail(oid);
            // Needs the tabs from the first reply to exist; the done tab is selected at once,
            // before the refreshed data arrives.
            tab_layout.getTabAt(1).select();
        }
    }

    private void initView() {
        // isClose has to be set by success before this runs, which is why initView is called only
        // at the end of success.
        fragments.add(NoCompleteFragment.newInstance(noList, oid,isClose));
        fragments.add(HasCompleteFragment.newInstance(hasList));
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapetr = new TabTitlePager(getSupportFragmentManager());
        tab_pager.setAdapter(pagerAdapetr);
        tab_layout.setupWithViewPager(tab_pager);
    }

    @Override
    public void setPresenter(CommandDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(DictateBean bean) {
        if (bean != null) {
            //判断该指令是不是自己发的
            if(bean.getUid().equals(Constants.user.getOid())){
                setRightIconVisible(R.drawable.icon_more);
            }
            Glide.with(mContext).load(bean.getHeadimg())
                    .dontAnimate()
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(ciPersonImg);
            tvName.setText(bean.getName());
            // bdate is converted from the "yyyy-MM-dd HH:mm:ss" form to the shorter "MM-dd HH:mm"
            // display.
            tvTime.setText(DateFormatUtils.formatDateAll(bean.getBdate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            // A close value of "2" marks a closed command: the status label is shown and isClose
            // is set for the not-done fragment.
            if ("2".equals(bean.getClose())) {
                tvStatus.setVisibility(View.VISIBLE);
                isClose = true;
            }else{
                isClose = false;
            }
            tvContent.setText(bean.getContent());
            noList.clear();
            hasList.clear();
            int no = 0;
            int yes = 0;
            // Example: statuses "0", "1", "0" give no = 2 and yes = 1, so the titles read 未完成(2)
            // and 已完成(1).
            if (bean.getUsers() != null && bean.getUsers().size() > 0) {
                for (int i = 0; i < bean.getUsers().size(); i++) {
                    if (bean.getUsers().get(i).getStatus().equals("0")) {
                        no++;
                        noList.add(bean.getUsers().get(i));
                    } else {
                        yes++;
                        hasList.add(bean.getUsers().get(i));
                    }
                }
            }
            titleArray[0] = "未完成(" + no + ")";
            titleArray[1] = "已完成(" + yes + ")";
        }
        // On a refresh the fragments already exist, so the new lists are posted tagged "noBean"
        // and "hasBean", and the adapter is notified so the titles redraw with the new counts.
        if (eventMsg.equals("complete_order_data")) {
            EventBusBean noBean = new EventBusBean();
            EventBusBean hasBean = new EventBusBean();
            noBean.setType("noBean").setList(noList);
            hasBean.setType("hasBean").setList(hasList);
            EventBus.getDefault().post(noBean);
            EventBus.getDefault().post(hasBean);
            pagerAdapetr.notifyDataSetChanged();
        } else {
            // On the first reply, null or not, both fragments are built, from whatever the lists
            // hold.
            initView();
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void shutDeleteOrderSuccess(String msg) {
        ToastUtil.show(msg);
        // Returns RESULT_OK to the calling screen and then closes this one.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_right_icon)
    public void onViewClicked() {
        // The first option closes the command and the second deletes it; each asks for
        // confirmation before calling the presenter.
        BottomDialog.init(mContext).showTwo("关闭指令", "删除指令", new BottomDialog.ClickTwo() {
            @Override
            public void onClickOne() {
                showShutDialog();
            }

            @Override
            public void onClickTwo() {
                deleteDialog();
            }
        });
    }

    private void deleteDialog() {
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.custom_dialog2, R.layout.dialog_common_1);
        commonDialog.setTitle("删除指令?");
        commonDialog.setContent("删除指令后，该指令的所有资料也将清空，不能恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        presenter.deleteOrder(oid);
                    }
                }).show();
    }

    private void showShutDialog() {
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.custom_dialog2, R.layout.dialog_common_1);
        commonDialog.setTitle("关闭指令?");
        commonDialog.setContent("点击关闭指令后，未完成该指令的人将不能继续完成指令");
        commonDialog.setConfirmText("关闭");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        presenter.shutOrder(oid);
                    }
                }).show();
    }

    /**
     * Written in success and read by initView when the not-done fragment is created.
     */
    private boolean isClose = false;

    /**
     * Pages come from fragments and titles from titleArray, matched by index: 0 is not done, 1 is
     * done.
     */
    public class TabTitlePager extends FragmentPagerAdapter {

        public TabTitlePager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titleArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
