/*
 * Lets the user move a customer's groups between a selected area and an available area, and then
 * saves the selected set. onCreate wires up the presenter and views, then issues two requestGroup
 * calls. The view callbacks requestGroupedSuccess fill fl_selected with green chips and
 * mSeleteNameList with names, and requestGroupingSuccess fills fl_not_select with gray chips.
 * Clicking a chip moves it to the other area and updates mSeleteNameList. save() maps those names
 * to oids through mTypewrList and hands them to the presenter. A REFRESH_DATA event clears the
 * lists and repeats both requests.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.fenzu;
import com.dormevik.happyselling.bussiness.model.typewr;
import com.dormevik.happyselling.contract.CustomerAddGroupContract;
import com.dormevik.happyselling.presenter.CustomerAddGroupPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerAddGroupActivity extends BaseActivity implements CustomerAddGroupContract.View {
    public static final String KEY_TID = "key_tid";
    public static final String REFRESH_DATA = "refresh_data";
    public int RESULT_BACK = 100;
    @BindView(R.id.fl_selected)
    FlexboxLayout fl_selected;
    @BindView(R.id.fl_not_select)
    FlexboxLayout fl_not_select;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.iv_add_group)
    ImageView iv_add_group;
    private CustomerAddGroupContract.Presenter Presenter;
    private String Tid;
    private LayoutInflater mLayoutInflater;
    /**
     * Keyed by chip label, this holds the inflated container of each green chip so that a click
     * can later remove that exact view from fl_selected; a repeated label replaces the earlier
     * entry.
     */
    private Map greenMap = new HashMap();
    /**
     * Keyed by chip label, this holds the container of each gray chip so that a click can remove
     * it from fl_not_select.
     */
    private Map grayMap = new HashMap();
    /**
     * Every typewr received from both requests is appended here. save() looks up oids in it by
     * name, and onEvent clears it before reloading.
     */
    private List<typewr> mTypewrList = new ArrayList<>();
    /**
     * Holds the names currently in the selected area; save() works from this list, not from the
     * chips on screen.
     */
    private List<String> mSeleteNameList = new ArrayList<>();
    private List<fenzu> fenzuList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_add_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter is assigned only in setPresenter, so it must already be set by the time
        // requestGroup runs below.
        new CustomerAddGroupPresenter(this, this);
        mLayoutInflater = LayoutInflater.from(this);
        EventBus.getDefault().register(this);//注册
        // initView reads Tid from the intent, so it has to run before the two requests that pass
        // Tid.
        initView();
        Presenter.requestGroup(Tid, "0");
        Presenter.requestGroup(Tid, "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(NotifyUpdateEvent event) {
        if (event.getStyle().equals(REFRESH_DATA)) {
            // Both lists are rebuilt from the new responses; since the success callbacks append,
            // skipping the clear would add every name and entry a second time.
            mTypewrList.clear();
            mSeleteNameList.clear();
            Presenter.requestGroup(Tid, "0");
            Presenter.requestGroup(Tid, "1");
        }
    }

    private void initView() {
        setTitle("添加分组");
        setLeftIconVisble();
        setRightTextVisible("保存");
        // getExtras() returns null when the intent carries no extras, so the launching intent must
        // include KEY_TID.
        Tid = getIntent().getExtras().getString(KEY_TID);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        iv_add_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewGroupActivity.class);
                // ArrayList is Serializable, so this cast lets the current list of typewr entries
                // travel under key_list.
                intent.putExtra("key_list", (Serializable) mTypewrList);
                startActivity(intent);
            }
        });
    }

    private void save() {
        // Rebuilt on each save so that repeated presses don't accumulate oids.
        fenzuList.clear();
        //左边去循环
        for (int i = 0; i < mSeleteNameList.size(); i++) {
            //右边去循环
            for (int j = 0; j < mTypewrList.size(); j++) {
                // Each selected name is compared with every typewr by name, and each match adds
                // one fenzu. For example, selected [A] with entries A(oid 3) and B(oid 5) yields
                // one fenzu with oid 3, while a name present twice in mTypewrList yields two.
                if (mSeleteNameList.get(i).equals(mTypewrList.get(j).getNamew())) {
                    fenzu fenzu = new fenzu();
                    fenzu.setOid(mTypewrList.get(j).getOid());
                    fenzuList.add(fenzu);
                }
            }
        }
        for (int m = 0; m < mSeleteNameList.size(); m++) {
            LogUtil.e("mSeleteNameList" + mSeleteNameList.get(m) + ",");
        }
        for (int m = 0; m < fenzuList.size(); m++) {
            LogUtil.e("fenzuListppp" + fenzuList.get(m).getOid() + ",");
        }
        Presenter.requestSave(Tid, fenzuList);
    }

    private void addTextViewGreen(String str) {
        // The item is inflated without a parent, so it gets no layout params from a container;
        // they are set explicitly below before it is added to the flexbox.
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.item_flexboxlayout, null);
        TextView tv = linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        // Tag 1 makes a click move this chip to the available area.
        initEvents(tv, 1);
        greenMap.put(str, linearLayout);//保存已经存在左边的列表数据源
        fl_selected.addView(linearLayout);
    }

    private void addTextViewGray(String str) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.item_flexboxlayout, null);
        TextView tv = linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        tv.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
        tv.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        // Tag 2 makes a click move this chip back to the selected area.
        initEvents(tv, 2);
        grayMap.put(str, linearLayout);//保存已经存在右边的列表数据源
        fl_not_select.addView(linearLayout);
        // A name shown as available must not stay selected, so it is dropped from mSeleteNameList.
        deleteBtn(str);
    }

    private void deleteBtn(String str) {
        // Removes every occurrence. The i-- re-checks the index that the next element shifted
        // into: for [A, A, B] minus A, removing at 0 leaves [A, B], i returns to 0, and the second
        // A goes too, leaving [B].
        for (int i = 0; i < mSeleteNameList.size(); i++) {
            if (str.equals(mSeleteNameList.get(i))) {
                mSeleteNameList.remove(i);
                i--;
            }
        }
    }

    private void addBtn(String str) {
        // TextUtils.isEmpty is true for null and for length 0, so blank labels are never added.
        if (!TextUtils.isEmpty(str)) {
            mSeleteNameList.add(str);
        }
    }

    /**
     * Adds a header chip at the start of fl_selected; it is not stored in greenMap.
     */
    private void addTextViewBrakLine(String str) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.item_flexboxlayout, null);
        TextView tv = linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        tv.setBackgroundResource(R.drawable.flow_layout_text_style_break_line);
        tv.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        // Tag 3 falls through to the default branch, so clicks on the header do nothing.
        initEvents(tv, 3);
        fl_selected.addView(linearLayout);
    }

    private void initEvents(final TextView tv, final int tag) {
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each branch first updates mSeleteNameList, then adds the chip on the other side,
                // and only then removes the old view, which it finds through the map filled when
                // that view was created.
                switch (tag) {
                    case 1:
                        //移除当前的分组数据源
                        deleteBtn(tv.getText().toString());
                        //添加到其他数据源
                        addTextViewGray(tv.getText().toString());
                        //左侧移除布局
                        fl_selected.removeView((View) greenMap.get(tv.getText().toString()));
                        break;
                    case 2:
                        addBtn(tv.getText().toString());
                        addTextViewGreen(tv.getText().toString());
                        fl_not_select.removeView((View) grayMap.get(tv.getText().toString()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setPresenter(CustomerAddGroupContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestGroupedError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestGroupedSuccess(List<typewr> typewrList) {
        //选择已分组
        LogUtil.e("requestGroupedSuccess" + typewrList);
        // Clears the selected area, including the previous header, so a reload does not stack
        // chips; the header is re-added first so it stays in front.
        fl_selected.removeAllViews();
        addTextViewBrakLine("选择分组");
        if (typewrList != null && typewrList.size() > 0) {
            mTypewrList.addAll(typewrList);
            for (int i = 0; i < typewrList.size(); i++) {
                addTextViewGreen(typewrList.get(i).getNamew());
                // Names from this response start out selected.
                mSeleteNameList.add(typewrList.get(i).getNamew());
            }
        }
    }

    @Override
    public void requestGroupingSuccess(List<typewr> typewrList) {
        //可选择的分组
        LogUtil.e("requestGroupingSuccess" + typewrList);
        if (typewrList != null && typewrList.size() > 0) {
            // The available area is cleared only when the response has entries, so an empty or
            // null list leaves the previous gray chips in place.
            fl_not_select.removeAllViews();
            mTypewrList.addAll(typewrList);
            for (int i = 0; i < typewrList.size(); i++) {
                addTextViewGray(typewrList.get(i).getNamew());
            }
        }
    }

    @Override
    public void requestGroupingError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSaveSuccess(String str) {
        ToastUtil.show(str);
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        // This style differs from REFRESH_DATA, so this activity's own onEvent does not react to
        // it.
        event.setStyle("refresh_datail");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus holds registered subscribers until
        // they are unregistered.
        EventBus.getDefault().unregister(this);//反注册
    }
}
