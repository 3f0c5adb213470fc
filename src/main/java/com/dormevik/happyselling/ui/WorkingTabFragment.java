/*
 * Builds the workbench feed. The presenter delivers a WorkingTabModel to onDataInit, which turns
 * it into Card objects, one per card name with a text line per entry. CardAdapter draws each card
 * as a title over a column of TextViews. A tappable line opens the card's screen with the entry's
 * oid and asks the presenter to mark it read. workCardReadSuccess, pull-to-refresh and the
 * EventBus string refreshWorkingTab all request the data again.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewHolder;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Approval;
import com.dormevik.happyselling.bussiness.model.CardIndex;
import com.dormevik.happyselling.bussiness.model.Copy;
import com.dormevik.happyselling.bussiness.model.CustomerCard;
import com.dormevik.happyselling.bussiness.model.Dictate;
import com.dormevik.happyselling.bussiness.model.Dsp;
import com.dormevik.happyselling.bussiness.model.Goal;
import com.dormevik.happyselling.bussiness.model.OrderCard;
import com.dormevik.happyselling.bussiness.model.Refund;
import com.dormevik.happyselling.bussiness.model.Schedule;
import com.dormevik.happyselling.bussiness.model.SendGood;
import com.dormevik.happyselling.bussiness.model.Top;
import com.dormevik.happyselling.bussiness.model.WorkingTabModel;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.WorkingTabContract;
import com.dormevik.happyselling.presenter.WorkingTabPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.MyXRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用工作台: the cards of cardindex/data in the user's order (cards), each listing its entries;
 * tapping an entry opens its screen (the list of its kind, or the command's or schedule's detail)
 * and marks it read. The last row opens card setup. The message icon opens the conversation list
 * and the search bar the customer search.
 */
public class WorkingTabFragment extends BaseFragment implements WorkingTabContract.View, XRecyclerView.LoadingListener {
    ImageView iv_message;
    ImageView avatar_prospect_iv;
    MyXRecyclerView recycler_view;

    /**
     * Assigned only through setPresenter. onActivityCreated calls requestWorkingCard on it right
     * after constructing WorkingTabPresenter with this view.
     */
    private WorkingTabContract.Presenter presenter;
    /**
     * Backing list of the adapter, rebuilt in place by onDataInit so the same adapter instance
     * keeps working.
     */
    private final List<Card> cards = new ArrayList<>();
    private CardAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_working_tab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new WorkingTabPresenter(getmActivity(), this);
        // Registered here and unregistered in onDestroyView, so refresh events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        if (Constants.user != null) {
            Glide.with(this).load(Constants.user.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default).into(avatar_prospect_iv);
        }
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used. Every refresh reloads the whole feed, so onLoadMore has
        // nothing to do.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setLoadingListener(this);
        adapter = new CardAdapter(getmActivity(), cards);
        recycler_view.setAdapter(adapter);
        presenter.requestWorkingCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("refreshWorkingTab".equals(msg)) {
            presenter.requestWorkingCard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                switchToActivity(MessageListActivity.class);
                break;
            case R.id.rl_search:
                switchToActivity(CustomerSearchActivity.class);
                break;
        }
    }

    @Override
    public void setPresenter(WorkingTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.requestWorkingCard();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void workCardReadSuccess() {
        presenter.requestWorkingCard();
    }

    @Override
    public void onError(String msg) {
        // refreshComplete is called on both the error and success paths, so the pull header is
        // closed either way.
        recycler_view.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void onDataInit(WorkingTabModel model) {
        recycler_view.refreshComplete();
        cards.clear();
        // With a card list from the server, every listed card appears in that order even when
        // empty. Without one, all names in NAMES are tried and cards with no lines are dropped.
        if (model.getCards() != null) {
            for (CardIndex index : model.getCards()) {
                cards.add(card(model, index.getName()));
            }
        } else {
            for (String name : NAMES) {
                Card c = card(model, name);
                if (!c.lines.isEmpty()) cards.add(c);
            }
        }
        // The last row is a card with a null type, which CardAdapter draws as the link to card
        // management.
        cards.add(new Card("管理卡片", null));
        adapter.notifyDataSetChanged();
    }

    /**
     * Default card order used when the model has no card list. A name without a matching case in
     * card() yields a card with no lines.
     */
    private static final String[] NAMES = {"签到", "今日行程", "目标", "申请进度", "待审批", "抄送动态", "指令提醒",
            "销售简报", "订单统计", "发货统计", "回款统计", "销售订单排行"};

    /** The card of one name with a line per entry of its part of the model. */
    private Card card(WorkingTabModel m, String name) {
        // A non-null type marks a data card, as opposed to the management row. Cases that open a
        // screen replace it with their own type and set screen.
        Card c = new Card(name, "");
        switch (name) {
            case "签到":
                // The sign-in card gets one fixed line when today's count is positive and none
                // otherwise, so without a list from the server it is dropped until the user signs
                // in.
                if (m.getSign() != null && m.getSign().getCount() > 0) c.add("今日已签到", null);
                break;
            case "今日行程":
                c.type = "schedule";
                c.screen = SchedulelDetailActivity.class;
                // Each line reads start-end, two spaces, then content. The schedule oid makes the
                // line open SchedulelDetailActivity.
                if (m.getSchedule() != null) for (Schedule s : m.getSchedule())
                    c.add(s.getStartTime() + "-" + s.getEndTime() + "  " + s.getContent(), s.getOid());
                break;
            case "目标":
                // Targets, like the statistics and ranking cards below, pass a null oid, so their
                // lines are not clickable.
                if (m.getTarget() != null) for (Goal g : m.getTarget())
                    c.add(g.getTarget() + "  " + g.getValue() + "  " + g.getPercent() + "%", null);
                break;
            case "申请进度":
                c.type = "approval";
                c.screen = ApplyListActivity.class;
                if (m.getApproval() != null) for (Approval a : m.getApproval()) c.add(a.getStype() + "  " + a.getStatus(), a.getOid());
                break;
            case "待审批":
                c.type = "dsp";
                c.screen = ApprovalListActivity.class;
                if (m.getDsp() != null) for (Dsp d : m.getDsp()) c.add(d.getRName() + "的" + d.getStype() + "  " + d.getBdate(), d.getOid());
                break;
            case "抄送动态":
                c.type = "cs";
                c.screen = CopySendActivity.class;
                if (m.getCs() != null) for (Copy cs : m.getCs()) c.add(cs.getWz1() + "的" + cs.getStype() + "  " + cs.getBdate(), cs.getOid());
                break;
            case "指令提醒":
                c.type = "dictate";
                c.screen = CommandDetailActivity.class;
                if (m.getDictate() != null) for (Dictate d : m.getDictate()) c.add(d.getContent() + "  " + d.getBdate(), d.getOid());
                break;
            case "销售简报":
                if (m.getCustomer() != null) for (CustomerCard cc : m.getCustomer()) c.add(cc.getNamew() + "  " + cc.getCount(), null);
                break;
            case "订单统计":
                // Order, shipment and refund lines share one format: state, then the count
                // followed by 单, then the total price followed by 元.
                if (m.getOrder() != null) for (OrderCard o : m.getOrder()) c.add(o.getState() + "  " + o.getCount() + "单  " + o.getZPrice() + "元", null);
                break;
            case "发货统计":
                if (m.getSendgood() != null) for (SendGood s : m.getSendgood()) c.add(s.getState() + "  " + s.getCount() + "单  " + s.getZPrice() + "元", null);
                break;
            case "回款统计":
                if (m.getRefund() != null) for (Refund r : m.getRefund()) c.add(r.getState() + "  " + r.getCount() + "单  " + r.getZPrice() + "元", null);
                break;
            case "销售订单排行":
                if (m.getTop() != null) for (Top t : m.getTop()) c.add(t.getName() + "  " + t.getFZPerson() + "  " + t.getZPrice() + "元", null);
                break;
        }
        return c;
    }

    /**
     * One drawn card. A null type marks the management row, while a non-null type is sent with
     * read requests. screen is the activity a line opens, and each line is {text, oid}, where a
     * null oid means not clickable.
     */
    private static class Card {
        final String name;
        String type;
        Class<?> screen;
        final List<String[]> lines = new ArrayList<>();

        Card(String name, String type) {
            this.name = name;
            this.type = type;
        }

        void add(String text, String oid) {
            lines.add(new String[]{text, oid});
        }
    }

    private class CardAdapter extends CommonRecyclerViewAdapter<Card> {
        CardAdapter(Context context, List<Card> data) {
            super(context, data);
        }

        @Override
        public int getLayoutViewId(int viewType) {
            return R.layout.item_working_card;
        }

        @Override
        public void convert(CommonRecyclerViewHolder holder, final Card card, int position) {
            TextView name = holder.getView(R.id.tv_card_name);
            LinearLayout lines = holder.getView(R.id.ll_card_lines);
            name.setText(card.name);
            // Rows are recycled, so old line views are removed and the title's click listener is
            // reset on every bind.
            lines.removeAllViews();
            if (card.type == null) {
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchToActivity(ManageWorkCardActivity.class);
                    }
                });
                return;
            }
            name.setOnClickListener(null);
            // An empty data card gets one placeholder line. It is added to the card's own list, so
            // it stays until onDataInit rebuilds the cards.
            if (card.lines.isEmpty()) card.add("暂无数据", null);
            for (final String[] line : card.lines) {
                TextView tv = new TextView(context);
                tv.setText(line[0]);
                // Padding is given in pixels, not dp.
                tv.setPadding(0, 8, 0, 8);
                if (line[1] != null) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The schedule detail screen is given the id under "oid"; every other
                            // screen gets it under "key_oid".
                            bundle.putString(card.screen == SchedulelDetailActivity.class ? "oid" : "key_oid", line[1]);
                            switchToActivity(card.screen, bundle);
                            // The read mark is requested after the screen starts. A successful
                            // mark, reported through workCardReadSuccess, reloads the feed.
                            presenter.requestReadCard(line[1], card.type);
                        }
                    });
                }
                lines.addView(tv);
            }
        }
    }
}
