/*
 * Shows the user's business cards in two tabs: a paged, pull-to-refresh card list and a group view
 * with three fixed groups plus user-made groups. onCreate requests page 1 of cards and the group
 * counts. LoadData appends each page to cardInfoBeanList and builds the adapter only for page 1,
 * while mainPage and islast track paging. A "-1" string posted on EventBus resets paging and
 * reloads both. Taps open child screens under one request code. A card's dialog action opens a
 * bottom sheet with up to three phone numbers that hand off to the dialer.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CardListAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardGroupBean;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.presenter.CardGroupPresenter;
import com.dormevik.happyselling.presenter.CardInfoPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CardGroupAdapter;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardManagerActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleTextView;
    @BindView(R.id.tv_customer_list)
    TextView cardListTextView;
    @BindView(R.id.tv_customer_class)
    TextView cardGroupTextView;

    @BindView(R.id.iv_right_icon)
    ImageView rightIcon;

    @BindView(R.id.tv_search)
    TextView searchView;

    /**
     * Two-tab header (card list / card groups), shown in place of the plain title text by
     * initView.
     */
    @BindView(R.id.ll_customer_list)
    LinearLayout titleView;
    /**
     * The list tab and the group tab containers; only one is visible at a time, switched in
     * InnerOnClickListener.
     */
    @BindView(R.id.ll_card_tab_list)
    LinearLayout cardListLinearLayout;
    @BindView(R.id.ll_card_tab_group)
    LinearLayout cardGroupLinearLayout;

    @BindView(R.id.xr_recycler_view_search)
    XRecyclerView xRecyclerView;
    /**
     * Labels for the three fixed groups, filled with "name(count)" by setGroupCount.
     */
    @BindView(R.id.tv_card_tab_group_10)
    TextView textView10;
    @BindView(R.id.tv_card_tab_group_30)
    TextView textView30;
    @BindView(R.id.tv_card_tab_group_null)
    TextView textViewnull;
    @BindView(R.id.tv_group_manager)
    TextView groupManagertextView;
    /**
     * Lists only the user-made groups, whose rows are backed by groupBeenList.
     */
    @BindView(R.id.lv_card_group_data)
    ListView groupDataListView;
    @BindView(R.id.tv_no_data)
    TextView noDataTextView;
    /**
     * Created anew each time page 1 loads successfully, so it can be null before the first reply.
     */
    private CardListAdapter cardListAdapter;
    private ArrayList<CardInfoBean> cardInfoBeanList;
    /**
     * Number of the last page requested, starting at 1. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int mainPage = 1;
    /**
     * Becomes true once any loaded card has IsLast "1", and blocks further paging until a refresh
     * resets it.
     */
    private boolean islast = false;
    private Context context;

    /**
     * Every group the server returned, including the three fixed ones.
     */
    private ArrayList<CardGroupBean> cardGroupBeanArrayList;
    /**
     * Only the groups not matched by name as a fixed group. Row positions in groupDataListView
     * index into this list.
     */
    private ArrayList<CardGroupBean> groupBeenList;
    private Dialog dialog;
    private View inflate;
    private Handler mHandler;
    /**
     * Request code shared by every child screen started here.
     */
    private final int CARDADD_BACK = 3;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        mHandler = new Handler();
        cardInfoBeanList = new ArrayList<>();
        // Paired with unregister in onDestroy so reFresh receives String events while the activity
        // exists.
        EventBus.getDefault().register(this);
        // Starts with page "1", which tells LoadData to build the list adapter.
        LoadData("1");
        setGroupCount();
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        titleTextView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        setRightIconVisible(R.drawable.nav_icon_add_default);
        rightIcon.setOnClickListener(new InnerOnClickListener());
        cardListTextView.setBackgroundResource(R.drawable.btn_white_left_corner_pressed);
        cardListTextView.setTextColor(getResources().getColor(R.color.white));
        cardListTextView.setText("名片列表");
        cardGroupTextView.setBackgroundResource(R.drawable.btn_white_right_corner_normal);
        cardGroupTextView.setTextColor(getResources().getColor(R.color.gray3));
        cardGroupTextView.setText("名片分组");
        searchView.setOnClickListener(new InnerOnClickListener());
        cardListTextView.setOnClickListener(new InnerOnClickListener());
        cardGroupTextView.setOnClickListener(new InnerOnClickListener());
        textView10.setOnClickListener(new InnerOnClickListener());
        textView30.setOnClickListener(new InnerOnClickListener());
        textViewnull.setOnClickListener(new InnerOnClickListener());
        groupManagertextView.setOnClickListener(new InnerOnClickListener());
        groupDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CardManagerActivity.this, CardGroupInfoActivity.class);
                // TAG tells CardGroupInfoActivity which group kind to show: 1, 2 and 3 are the
                // fixed groups started from the tab labels, and 4 is a user-made group identified
                // by Oid and name.
                intent.putExtra("TAG", 4);
                intent.putExtra("Oid", groupBeenList.get(position).getOid());
                intent.putExtra("name", groupBeenList.get(position).getNamew());
                startActivityForResult(intent, CARDADD_BACK);
            }
        });
    }

    /**
     * One class handles every tab, label, search and add click, choosing the action by the clicked
     * view's id.
     */
    private class InnerOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_right_icon:
                    Intent intent = new Intent(CardManagerActivity.this, CardAddActivity.class);
                    startActivityForResult(intent, CARDADD_BACK);
                    break;
                case R.id.tv_customer_list:
                    // Pressed and normal backgrounds and text colours swap so the selected tab
                    // looks highlighted.
                    cardListTextView.setBackgroundResource(R.drawable.btn_white_left_corner_pressed);
                    cardListTextView.setTextColor(context.getResources().getColor(R.color.white));
                    cardGroupTextView.setBackgroundResource(R.drawable.btn_white_right_corner_normal);
                    cardGroupTextView.setTextColor(context.getResources().getColor(R.color.gray3));
                    cardListLinearLayout.setVisibility(View.VISIBLE);
                    cardGroupLinearLayout.setVisibility(View.GONE);
                    break;
                case R.id.tv_customer_class:
                    cardListTextView.setBackgroundResource(R.drawable.btn_white_left_corner_normal);
                    cardListTextView.setTextColor(context.getResources().getColor(R.color.gray3));
                    cardGroupTextView.setBackgroundResource(R.drawable.btn_white_right_corner_pressed);
                    cardGroupTextView.setTextColor(context.getResources().getColor(R.color.white));
                    cardListLinearLayout.setVisibility(View.GONE);
                    cardGroupLinearLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_card_tab_group_10:
                    Intent intent10 = new Intent(CardManagerActivity.this, CardGroupInfoActivity.class);
                    intent10.putExtra("TAG", 1);
                    startActivityForResult(intent10, CARDADD_BACK);
                    break;

                case R.id.tv_card_tab_group_30:
                    Intent intent30 = new Intent(CardManagerActivity.this, CardGroupInfoActivity.class);
                    intent30.putExtra("TAG", 2);
                    startActivityForResult(intent30, CARDADD_BACK);
                    break;
                case R.id.tv_card_tab_group_null:
                    Intent intentNull = new Intent(CardManagerActivity.this, CardGroupInfoActivity.class);
                    intentNull.putExtra("TAG", 3);
                    startActivityForResult(intentNull, CARDADD_BACK);
                    break;
                case R.id.tv_group_manager:
                    Intent intent2 = new Intent(CardManagerActivity.this, CardGroupManagerActivity.class);
                    startActivityForResult(intent2, CARDADD_BACK);
                    break;
                // This case has no break and reaches default, which only breaks, so the result is
                // the same.
                case R.id.tv_search:
                    Intent intentSearch = new Intent(CardManagerActivity.this, CardSearchActivity.class);
                    startActivityForResult(intentSearch, CARDADD_BACK);
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the current layout held by the SwipeLayoutManager singleton when this screen
        // stops.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. Only the message "-1" is acted on, and any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFresh(String message) {
        if (message.equals("-1")) {
            if (cardInfoBeanList != null) {
                // The old cards are dropped and the adapter told first, so the list shows empty
                // until page 1 comes back and is appended.
                cardInfoBeanList.clear();
                if (cardListAdapter != null) {
                    cardListAdapter.notifyDataSetChanged();
                }
            }
            LoadData("1");
            islast = false;
            // Paging restarts from page 1 and may continue past a previously reached last page.
            mainPage = 1;
            setGroupCount();
        }
    }

    /**
     * Fetches every group with its card count, puts the three fixed groups into their labels and
     * lists the rest. For example, a returned group named 未分组的名片 with count 5 sets textViewnull to
     * "未分组的名片(5)".
     */
    private void setGroupCount() {
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.cardCount(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {

                cardGroupBeanArrayList = (ArrayList<CardGroupBean>) object;
                // Rebuilt on each call, so a reload does not duplicate rows.
                groupBeenList = new ArrayList<>();
                for (int i = 0; i < cardGroupBeanArrayList.size(); i++) {
                    // Fixed groups are recognised only by their exact Chinese names; a renamed one
                    // would fall into the user-group list.
                    if (cardGroupBeanArrayList.get(i).getNamew().equals("最近10天新增的名片")) {
                        textView10.setText(cardGroupBeanArrayList.get(i).getNamew() + "(" + cardGroupBeanArrayList.get(i).getCount() + ")");
                    } else if (cardGroupBeanArrayList.get(i).getNamew().equals("最近30天看过的名片")) {
                        textView30.setText(cardGroupBeanArrayList.get(i).getNamew() + "(" + cardGroupBeanArrayList.get(i).getCount() + ")");
                    } else if (cardGroupBeanArrayList.get(i).getNamew().equals("未分组的名片")) {
                        textViewnull.setText(cardGroupBeanArrayList.get(i).getNamew() + "(" + cardGroupBeanArrayList.get(i).getCount() + ")");
                    } else {
                        groupBeenList.add(cardGroupBeanArrayList.get(i));
                    }
                }
                // A new adapter is set each time, replacing the rows from the previous call.
                CardGroupAdapter cardGroupAdapter = new CardGroupAdapter(CardManagerActivity.this, groupBeenList);
                groupDataListView.setAdapter(cardGroupAdapter);
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Requests one page of cards and appends the result to cardInfoBeanList. page is the page
     * number as a string, and "1" also triggers the adapter setup.
     */
    private void LoadData(final String page) {
        CardInfoPresenter cardInfoPresenter = new CardInfoPresenter(this);
        cardInfoPresenter.queryAllCardInfo(page, new AsynCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    // The string "0" means the page has no cards. It shows the empty notice only
                    // for page 1. For later pages it just ends the load-more spinner below.
                    if (o.equals("0")) {
                        if (page.equals("1")) {
                            noDataTextView.setVisibility(View.VISIBLE);
                            setxRecyclerView(cardInfoBeanList);
                        }
                    } else {
                        noDataTextView.setVisibility(View.GONE);
                        // Any payload other than "0" is cast to a card list. An empty list changes
                        // nothing but still hides the empty notice.
                        ArrayList<CardInfoBean> list = (ArrayList<CardInfoBean>) o;
                        if (list != null && list.size() > 0) {
                            cardInfoBeanList.addAll(list);
                            if (page.equals("1")) {
                                // Page 1 sets up the recycler and its adapter. Later pages rely on
                                // the existing adapter and notifyDataSetChanged.
                                setxRecyclerView(cardInfoBeanList);
                            }
                            if (cardListAdapter != null) {
                                cardListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs for every success, including page 1 and "0", so the load-more footer never
                // stays in the loading state.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onError(Object o) {
                ToastUtil.show(o.toString());
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, a failed page 3 leaves mainPage at 2, and the next onLoadMore requests
                // 3. A failed page 1 leaves paging untouched.
                if (mainPage > 1) {
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Installs a fresh adapter over beanList, turns on pull-to-refresh and load-more, and wires
     * card taps and the phone dialog.
     */
    private void setxRecyclerView(ArrayList<CardInfoBean> beanList) {
        cardListAdapter = new CardListAdapter(this, beanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setAdapter(cardListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A non-empty list is swapped for a new empty one rather than cleared, and the
                // following page-1 load builds a new adapter over it.
                if (cardInfoBeanList != null && cardInfoBeanList.size() > 0) {
                    cardInfoBeanList = new ArrayList<>();
                }
                LoadData("1");
                islast = false;
                mainPage = 1;
                // refreshComplete runs right after the request is sent, not in its callback.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Scans every loaded card each time. One card with IsLast "1" anywhere is enough
                // to stop paging.
                for (int i = 0; i < cardInfoBeanList.size(); i++) {
                    if (cardInfoBeanList.get(i).IsLast.equals("1")) {
                        islast = true;
                        LogUtil.e("是最后一条数据");
                    }
                }
                if (!islast) {
                    // The page number goes up before the request, and LoadData's onError rolls it
                    // back on failure.
                    mainPage++;
                    LogUtil.e("加载数据" + mainPage);
                    LoadData(mainPage + "");
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }
        });

        cardListAdapter.onItemClick(new CardListAdapter.OnClickItemListener() {
            @Override
            public void itemOnclick(String Oid) {
                Intent intent = new Intent(context, CardDetailsInfoActivity.class);

                intent.putExtra("Oid", Oid);

                startActivityForResult(intent, CARDADD_BACK);
            }
        });

        // The adapter passes the card's phone numbers, which fill the bottom sheet.
        cardListAdapter.onItemClickDialog(new CardListAdapter.OnClickItemListenerDialog() {
            @Override
            public void itemOnclick(ArrayList<String> strings) {
                show(strings);
            }
        });

    }

    /**
     * Builds a bottom-anchored dialog from card_dialog_layout with up to three tappable numbers
     * and a cancel entry. The activity window is dimmed to half opacity while it is shown.
     */
    public void show(final ArrayList<String> list) {

        dialog = new Dialog(context, R.style.ActionSheetDialogAnimation);

        inflate = LayoutInflater.from(context).inflate(R.layout.card_dialog_layout, null);
        TextView phoneTextViewA = (TextView) inflate.findViewById(R.id.tv_phone_1);
        phoneTextViewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no numbers this entry only shows a notice
                if (list.size() > 0) {
                    callPhone(list.get(0));
                }
            }
        });

        TextView phoneTextViewB = (TextView) inflate.findViewById(R.id.tv_phone_2);
        phoneTextViewB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry and the next are made visible only when the list holds at least two
                // or three numbers.
                callPhone(list.get(1));
            }
        });

        TextView phoneTextViewC = (TextView) inflate.findViewById(R.id.tv_phone_3);
        phoneTextViewC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(list.get(2));
            }
        });
        // Show one entry per phone number
        switch (list.size()) {
            case 0:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText("未查询到电话号码");
                break;
            case 1:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                break;
            case 2:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                phoneTextViewB.setVisibility(View.VISIBLE);
                phoneTextViewB.setText(list.get(1));
                break;
            case 3:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                phoneTextViewB.setVisibility(View.VISIBLE);
                phoneTextViewB.setText(list.get(1));
                phoneTextViewC.setVisibility(View.VISIBLE);
                phoneTextViewC.setText(list.get(2));
                break;
            // With more than three numbers no entry is changed, so they keep the visibility and
            // text from the layout.
            default:
                break;
        }
        TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also dismisses, so the dismiss listener below restores the window.
                dialog.cancel();
            }
        });
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Keeps the sheet at no horizontal offset from its bottom gravity position.
        lp.x = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();

        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        // Dims the whole activity while the sheet is up. The dismiss listener sets alpha back to
        // 1.
        lp1.alpha = 0.5f;
        getWindow().setAttributes(lp1);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     * NEW_TASK lets it start as its own task.
     */
    private void callPhone(String s) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
