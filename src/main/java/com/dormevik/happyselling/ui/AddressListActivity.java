/*
 * Builds the address book screen from two sources: regular contacts read once from the local
 * conversation cursor in initView, and a department tree fetched through the presenter and rebuilt
 * by onAddressList on every reply. The presenter field is assigned only through setPresenter, so
 * the request in onCreate needs the AddressListPresenter constructor to have called it. Later
 * reloads come from a "refreshContactList" EventBus string or the group-alert broadcast, and
 * onDestroy undoes both registrations. onAddressList uses sortDep to compute each department's
 * depth and top-level ancestor. It then hands each top-level department and its descendants to
 * initSecondClass, which renders an expandable list whose rows are added and removed as entries
 * are opened and closed.
 */
package com.dormevik.happyselling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AddressDepAdapter;
import com.dormevik.happyselling.adapter.RegulatContactAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.AddressBookDep;
import com.dormevik.happyselling.bussiness.model.AddressBookResult;
import com.dormevik.happyselling.bussiness.model.RegularContact;
import com.dormevik.happyselling.contract.AddressListContract;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.presenter.AddressListPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:地址簿
 */

public class AddressListActivity extends BaseActivity implements AddressListContract.View {
    @BindView(R.id.tv_group_size)
    TextView tv_group_size;
    @BindView(R.id.lv_regular)
    NoScrollListView lv_regular;
    @BindView(R.id.ll_outside_user)
    LinearLayout ll_outside_user;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.tv_outside_size)
    TextView tv_outside_size;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.ll_dep_content)
    LinearLayout ll_dep_content;
    private RegulatContactAdapter regulatContactAdapter;
    private AddressListContract.Presenter presenter;
    private List<RegularContact> regularContacts;
    /**
     * Flat department list from the latest reply; onAddressList and sortDep write depClass, topOid
     * and childDep into these objects in place.
     */
    private List<AddressBookDep> allDeps = new ArrayList<AddressBookDep>();
    /**
     * Deepest depClass in the current tree, reset on each reply and passed to every
     * AddressDepAdapter built afterwards.
     */
    private int lastClass = 0;
    private InternalReceiver internalReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitle("通讯录");
        setLeftIconVisble();
        regularContacts = new ArrayList<>();
        initView();
        // The request below dereferences presenter, so setPresenter must already have run by this
        // point.
        new AddressListPresenter(this,this);
        presenter.requestAddressList();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dormevik.happyselling_group_alert");
        internalReceiver = new InternalReceiver();
        // Paired with unregisterReceiver in onDestroy; the filter admits only the group-alert
        // action that InternalReceiver checks again.
        registerReceiver(internalReceiver, filter);

    }

    /**
     * Reloads the department tree only for the exact tag "refreshContactList"; any other String
     * posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        if (tag.equals("refreshContactList")) {
            presenter.requestAddressList();
        }
    }

    /**
     * Fills the regular-contact list once from the conversation cursor, taking id, name and head
     * image from columns 4, 11 and 10. It skips ids starting with "g" or equal to "-6666" or
     * "-7777"; later presenter replies do not rebuild this list.
     */
    private void initView() {
        Cursor sqLiteDatabase = ConversationSqlManager.getConversationCursor();
        while (sqLiteDatabase.moveToNext()) {
            RegularContact regularContact = new RegularContact();
            regularContact.setId(sqLiteDatabase.getString(4));
            regularContact.setName(sqLiteDatabase.getString(11));
            regularContact.setHeadImg(sqLiteDatabase.getString(10));
            if (!regularContact.getId().startsWith("g") && !regularContact.getId().equals("-6666") && !regularContact.getId().equals("-7777")) {
                regularContacts.add(regularContact);
            }
        }
        // The cursor can be closed here because every needed value was already copied into
        // RegularContact objects.
        sqLiteDatabase.close();
        regulatContactAdapter = new RegulatContactAdapter(this, regularContacts, R.layout.item_regular_contact);

        lv_regular.setAdapter(regulatContactAdapter);

        lv_regular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes regularContacts directly, which is the same list the
                // adapter was built from.
                bundle.putString("oid", regularContacts.get(position).getId());
                switchToActivity(PersonInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void setPresenter(AddressListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.ll_outside_user, R.id.ll_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_outside_user:
                Bundle bundle = new Bundle();
                bundle.putString("title", "外部联系人");
                switchToActivity(AddressContactListActivity.class, bundle);
                break;
            case R.id.ll_group:
                switchToActivity(GroupListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the department views from scratch: removeAllViews and the lastClass reset keep a
     * second reply from stacking on the views and depth of the first.
     */
    @Override
    public void onAddressList(AddressBookResult model) {
        tv_outside_size.setText(model.getCount().getFriendSize());
        tv_group_size.setText(model.getCount().getGroupCount());
        allDeps = model.getDep();
        ll_dep_content.removeAllViews();
        lastClass = 0;
        // Only the first entry whose oid is "0" becomes the company header; the loop stops after
        // it.
        for (int i = 0; i < allDeps.size(); i++) {
            if (allDeps.get(i).getOid().equals("0")) {
                tv_company_name.setText(allDeps.get(i).getName());
                initFistClass(allDeps.get(i));
                allDeps.get(i).setTopOid("0");
                break;
            }
        }
        List<AddressBookDep> firstDep = new ArrayList<>();
        // Top-level departments are those whose parentOid is "0"; each gets depth 0 and its own
        // oid as topOid.
        for (int i = 0; i < allDeps.size(); i++) {
            if (allDeps.get(i).getParentOid().equals("0")) {
                allDeps.get(i).setTopOid(allDeps.get(i).getOid());
                allDeps.get(i).setDepClass(0);
                firstDep.add(allDeps.get(i));
            }
        }

        // Marks every descendant of each top-level department with that department's oid and its
        // depth, starting at 1 for direct children.
        for (AddressBookDep addressBookDep : firstDep) {
            sortDep(addressBookDep.getOid(), addressBookDep.getOid(), 1);
        }

        for (AddressBookDep addressBookDep : allDeps) {
            if (addressBookDep.getDepClass() > lastClass) {
                lastClass = addressBookDep.getDepClass();
            }
        }
        // Each top-level entry collects every non-top department sharing its topOid and counts
        // them in childDep; e.g. A with child B and grandchild C gives depList [A, B, C] and adds
        // 2 to A's childDep.
        for (AddressBookDep addressBookDep : firstDep) {
            List<AddressBookDep> depList = new ArrayList<>();
            depList.add(addressBookDep);
            for (AddressBookDep depUser : allDeps) {
                if (depUser.getTopOid().equals(addressBookDep.getOid()) && !depUser.getParentOid().equals("0")) {
                    depList.add(depUser);
                    depList.get(0).setChildDep(depList.get(0).getChildDep() + 1);
                }
            }
            initSecondClass(depList);
        }
    }

    /**
     * Depth-first walk: each department whose parentOid equals oid gets depth depClass and the
     * given topOid, then its own children are visited at depClass + 1. For A(oid 1, parent 0),
     * B(2, parent 1) and C(3, parent 2), sortDep("1", "1", 1) gives B depth 1 and C depth 2, both
     * with topOid "1". A department without children ends the recursion.
     */
    private void sortDep(final String topOid, final String oid, final int depClass) {
        boolean hasChild = false;
        for (AddressBookDep addressBookDep : allDeps) {
            if (oid.equals(addressBookDep.getParentOid())) {
                hasChild = true;
            }
        }
        if (hasChild) {
            for (int i = 0; i < allDeps.size(); i++) {
                if (allDeps.get(i).getParentOid().equals(oid)) {
                    allDeps.get(i).setDepClass(depClass);
                    allDeps.get(i).setTopOid(topOid);
                    sortDep(topOid, allDeps.get(i).getOid(), depClass + 1);
                }
            }
        }
    }

    /**
     * Renders one collapsible list for a top-level department; sortedDeps holds that entry first,
     * then its descendants. Each non-top entry's childDep rises by its number of direct children
     * in the group, while the top entry keeps the total set in onAddressList.
     */
    private void initSecondClass(final List<AddressBookDep> sortedDeps) {
        for (int i = 0; i < sortedDeps.size(); i++) {
            for (AddressBookDep depUser : sortedDeps) {
                if (sortedDeps.get(i).getOid().equals(depUser.getParentOid()) && !sortedDeps.get(i).getParentOid().equals("0")) {
                    sortedDeps.get(i).setChildDep(sortedDeps.get(i).getChildDep() + 1);
                }
            }
        }
        // Visible list backing the adapter; it starts with the top-level entry alone and grows or
        // shrinks as rows are opened and closed.
        final List<AddressBookDep> ad = new ArrayList<>();
        for (AddressBookDep depUser : sortedDeps) {
            if (depUser.getParentOid().equals("0")) {
                ad.add(depUser);
            }
        }
        View view = View.inflate(this, R.layout.item_no_scroll, null);
        NoScrollListView noScrollListView = (NoScrollListView) view.findViewById(R.id.not_scroll);
        final AddressDepAdapter addressDepAdapter = new AddressDepAdapter(this, ad, R.layout.item_other_class, lastClass);
        noScrollListView.setAdapter(addressDepAdapter);
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        l.setMargins(0, CommonUtil.dp2px(this, 10), 0, 0);
        ll_dep_content.addView(view, l);
        addressDepAdapter.setOnMyClickListener(new AddressDepAdapter.OnClickListener() {
            @Override
            public void onClickOpen(View view, int position) {
                String oid = ad.get(position).getOid();
                // Collapsing removes every visible descendant of the clicked entry and marks them closed.
                if (ad.get(position).getOpen() == 1) {
                    ad.get(position).setOpen(0);
                    Set<String> closedOids = new HashSet<>();
                    closedOids.add(oid);
                    // One forward pass is enough because expansion always inserts children after
                    // their parent, so each descendant follows its ancestor in ad; collapsing A in
                    // [A, B, C] adds B's oid before C is reached and removes both.
                    for (ListIterator<AddressBookDep> addressBookDepListIterator = ad.listIterator(); addressBookDepListIterator.hasNext(); ) {
                        AddressBookDep addressBookDep = addressBookDepListIterator.next();
                        if (closedOids.contains(addressBookDep.getParentOid())) {
                            closedOids.add(addressBookDep.getOid());
                            addressBookDep.setOpen(0);
                            addressBookDepListIterator.remove();
                        }
                    }
                } else {
                    // Expanding inserts direct children right after the clicked entry, so position
                    // still points at the clicked entry when it is marked open.
                    int insertAt = position + 1;
                    // Children are taken in sortedDeps order. Collapse resets their open flag to
                    // 0, so they reappear closed.
                    for (AddressBookDep addressBookDep1 : sortedDeps) {
                        if (addressBookDep1.getParentOid().equals(oid)) {
                            ad.add(insertAt++, addressBookDep1);
                        }
                    }
                    ad.get(position).setOpen(1);
                }
                addressDepAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickItem(View view, int position) {
                // Departments whose count is null, empty or "0" do not open a contact list.
                if (ad.get(position).getCount() == null
                        || TextUtils.isEmpty(ad.get(position).getCount())
                        || ad.get(position).getCount().equals("0")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", ad.get(position).getName());
                bundle.putString("oid", ad.get(position).getOid());
                switchToActivity(AddressContactListActivity.class, bundle);
            }
        });
    }

    /**
     * Adds the company header row showing its name and count; tapping it opens the contact list
     * for the root oid. It is added before any initSecondClass view, so it stays first in
     * ll_dep_content.
     */
    private void initFistClass(final AddressBookDep addressBookDep) {
        View view = View.inflate(this, R.layout.item_first_class, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
        tv_name.setText(addressBookDep.getName());
        tv_size.setText(addressBookDep.getCount());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", addressBookDep.getName());
                bundle.putString("oid", addressBookDep.getOid());
                switchToActivity(AddressContactListActivity.class, bundle);
            }
        });
        ll_dep_content.addView(view);
    }

    @Override
    public void onError(String remark) {
        ToastUtil.show(remark);
    }

    /**
     * Reloads the department tree when the group-alert action arrives; the null check covers a
     * broadcast arriving before setPresenter has run.
     */
    private class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null
                    && intent.getAction().equals("com.dormevik.happyselling_group_alert")) {
                if (presenter != null) {
                    presenter.requestAddressList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both calls must match the registrations made in onCreate, because unregisterReceiver
        // throws for a receiver that is not registered.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(internalReceiver);
    }
}
