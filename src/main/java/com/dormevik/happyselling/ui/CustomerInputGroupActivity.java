/*
 * Lets the user pick which customer groups are selected, and shows them as tappable chips in two
 * flow layouts: selected groups in the top area after a divider chip, the rest in the bottom area.
 * Two asynchronous presenter loads fill the areas. Type "0" results go to the top, and type "1"
 * results go to the bottom, after which the groups passed in the "labels" extra are moved to the
 * top. Tapping a chip moves its group to the other area and keeps the lists and name-to-view maps
 * in step. Save returns the selected list, and the add button opens the new-group screen, whose OK
 * result clears everything and reloads both areas.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerGroupTypeBean;
import com.dormevik.happyselling.presenter.CustomerGroupPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerInputGroupActivity extends BaseActivity {

    @BindView(R.id.fl_customer_input_group_flowlayout)
    FlowLayout mFlowLayout;

    @BindView(R.id.fl_customer_input_group_flowlayout_to)
    FlowLayout mFlowLayoutTo;

    @BindView(R.id.iv_customer_input_group_add_label)
    ImageView addLabelImageView;

    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Maps a group name to its chip layout in the top area, so a chip can be removed by its text;
     * putting a second group with the same name replaces the earlier entry.
     */
    private Map greenMap = new HashMap();
    /**
     * Same as greenMap, for the chips in the bottom area.
     */
    private Map grayMap = new HashMap();

    private LayoutInflater mLayoutInflater;

    /**
     * Groups currently shown in the top area; this is the list returned on save.
     */
    private ArrayList<CustomerGroupTypeBean> labelGreenList;
    /**
     * Groups currently shown in the bottom area; the add and remove calls in the chip builders
     * keep it disjoint from labelGreenList as far as the bean's equals allows.
     */
    private ArrayList<CustomerGroupTypeBean> labelGrayList;
    private ArrayList<String> labelOidList;

    /**
     * Holds the groups of both loads, selected and the rest. The add button offers it for the
     * duplicate-name check.
     */
    private List<CustomerGroupTypeBean> typeList;

    /**
     * Request code for the new-group screen; onActivityResult only reloads when it sees this code.
     */
    private int RESULT_BACK = 2;

    /**
     * Card id passed to every group load; the "cardId" extra replaces it, and becomes null if that
     * extra is absent.
     */
    private String tOid = "1";

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentViewId());

        ButterKnife.bind(this);

        if (getIntent() != null) {
            tOid = getIntent().getStringExtra("cardId");
        }

        // The lists must exist before the loads start, because the load callbacks and chip
        // builders append to them.
        typeList = new ArrayList<>();
        typeList = new ArrayList<>();
        labelGreenList = new ArrayList<>();
        labelGrayList = new ArrayList<>();

        labelOidList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(this);

        // The divider chip is added before either load so it stays first in the top flow layout.
        addTextViewBrakLine("选择分组");
        // Type "1" fills the bottom area and type "0" the top one; the two requests run
        // independently.
        loadLabel("1");
        loadLabel("0");

        initView();
    }

    /**
     * For each group passed in the "labels" extra, adds a top chip and removes the bottom chip
     * found under the same name in grayMap. It is called only after the bottom chips are built, so
     * those chips can be found.
     */
    private void removeView() {
        if (getIntent() != null && getIntent().getSerializableExtra("labels") != null) {
            ArrayList<CustomerGroupTypeBean> customerGroupList = (ArrayList<CustomerGroupTypeBean>) getIntent().getSerializableExtra("labels");
            for (int i = 0; i < customerGroupList.size(); i++) {
                addTextViewGreen(customerGroupList.get(i));
                mFlowLayoutTo.removeView((View) grayMap.get(customerGroupList.get(i).getNamew()));
            }
        }
    }

    /**
     * 加载标签的数据
     */
    private void loadLabel(final String types) {
        CustomerGroupPresenter customerGroupPresenter = new CustomerGroupPresenter(this);
        customerGroupPresenter.loadGroupData(tOid, types, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The presenter's result is cast to a list of groups with no check.
                List<CustomerGroupTypeBean> loaded = (List<CustomerGroupTypeBean>) object;
                // Both loads feed typeList, so the new-group screen can check a new name against
                // every group of both kinds.
                typeList.addAll(loaded);
                //是否需要显示在上方的区域
                if ("0".equals(types)) {
                    for (int i = 0; i < loaded.size(); i++) {
                        addTextViewGreen(loaded.get(i));
                    }
                } else {//全部分组
                    for (int i = 0; i < loaded.size(); i++) {
                        addTextViewGray(loaded.get(i));
                    }
                    // Runs after the loop so the passed-in groups replace bottom chips that
                    // already exist.
                    removeView();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitle("添加分组");
        setLeftIconVisble();

        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        // Save and add share one listener class, which dispatches on the view id.
        rightText.setOnClickListener(new InnerClass());
        mLayoutInflater = LayoutInflater.from(this);
        addLabelImageView.setOnClickListener(new InnerClass());
    }

    /**
     * 保存标签
     */
    private void saveLabel() {
        Intent intent = new Intent();
        // The whole ArrayList of selected beans goes into the result as a Serializable extra under
        // "label".
        intent.putExtra("label", labelGreenList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a top chip for the group. It is inflated without a parent, so its margin layout
     * params are set here (pixels: 5 left, top and bottom, 30 right). Tag 1 makes a tap move it
     * down.
     */
    private void addTextViewGreen(final CustomerGroupTypeBean bean) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green, null);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        textView.setText(bean.getNamew());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        initEvents(textView, 1);
        // Records the chip by name and moves the bean into the selected list and out of the
        // unselected one.
        greenMap.put(bean.getNamew(), linearLayout);
        labelGreenList.add(bean);
        labelGrayList.remove(bean);
        mFlowLayout.addView(linearLayout);
    }

    /**
     * Inflates the same chip layout as the top area but restyles it gray. Tag 2 makes a tap move
     * it up, and the bean moves from the selected list to the unselected one.
     */
    private void addTextViewGray(CustomerGroupTypeBean bean) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green, null);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        textView.setText(bean.getNamew());
        textView.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
        textView.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        initEvents(textView, 2);
        grayMap.put(bean.getNamew(), linearLayout);
        labelGrayList.add(bean);
        labelGreenList.remove(bean);
        mFlowLayoutTo.addView(linearLayout);
    }

    /**
     * The divider chip is not put in either map or list, so save ignores it. Tag 3 falls to the
     * default case, so tapping it does nothing.
     */
    private void addTextViewBrakLine(String text) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green, null);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.flow_layout_text_style_break_line);
        textView.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(layoutParams);
        initEvents(textView, 3);
        mFlowLayout.addView(linearLayout);
    }

    /**
     * The tag picks the tap behaviour: 1 moves a top chip down, 2 moves a bottom chip up, and any
     * other value does nothing.
     */
    private void initEvents(final TextView tv, final int tag) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (tag) {
                    case 1:
                        CustomerGroupTypeBean groupTypeBean = null;
                        if (labelGreenList != null & labelGreenList.size() > 0) {
                            // Finds the bean by the chip's text. The loop does not stop at a
                            // match, so with two groups named "A" the later one in the list is
                            // moved.
                            for (int i = 0; i < labelGreenList.size(); i++) {
                                if (labelGreenList.get(i).getNamew().equals(tv.getText().toString())) {
                                    groupTypeBean = labelGreenList.get(i);
                                }
                            }
                        }
                        if (groupTypeBean != null) {
                            // The bottom chip is built first; the top chip is then removed through
                            // greenMap, which addTextViewGray does not touch.
                            addTextViewGray(groupTypeBean);
                        }
                        mFlowLayout.removeView((View) greenMap.get(tv.getText().toString()));
                        break;
                    case 2:
                        CustomerGroupTypeBean grayBean = null;
                        if (labelGrayList != null & labelGrayList.size() > 0) {
                            for (int i = 0; i < labelGrayList.size(); i++) {
                                if (labelGrayList.get(i).getNamew().equals(tv.getText().toString())) {
                                    grayBean = labelGrayList.get(i);
                                }
                            }
                        }
                        if (grayBean != null) {
                            // Mirror of case 1: builds the top chip, then removes the bottom chip
                            // through grayMap.
                            addTextViewGreen(grayBean);
                        }
                        mFlowLayoutTo.removeView((View) grayMap.get(tv.getText().toString()));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 监听返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the new-group screen triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_BACK) {
                // Clears lists and both areas and re-adds the divider before reloading. Chips
                // moved by tapping are not kept, because the reload rebuilds the selection from
                // the type "0" load and the "labels" extra.
                typeList.clear();
                labelGrayList.clear();
                labelGreenList.clear();
                mFlowLayout.removeAllViews();
                mFlowLayoutTo.removeAllViews();
                addTextViewBrakLine("选择分组");
                loadLabel("1");
                loadLabel("0");
            }
        }
    }

    class InnerClass implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.right_text:
                    saveLabel();
                    break;
                case R.id.iv_customer_input_group_add_label:
                    // Sends copies carrying only oid and name, with SFDel set to an empty string;
                    // the new-group screen uses them for its duplicate-name check.
                    ArrayList<CustomerGroupTypeBean> list = new ArrayList<>();
                    if (typeList != null & typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            CustomerGroupTypeBean bean = typeList.get(i);
                            CustomerGroupTypeBean back = new CustomerGroupTypeBean();
                            back.setOid(bean.getOid());
                            back.setNamew(bean.getNamew());
                            back.setSFDel("");
                            list.add(back);
                        }
                    }
                    Intent intent = new Intent(CustomerInputGroupActivity.this, CustomerInputNewGroupActivity.class);
                    intent.putExtra("list", list);
                    // Started for a result with RESULT_BACK so onActivityResult can recognise the
                    // return.
                    startActivityForResult(intent, RESULT_BACK);
                    break;
                default:
                    break;
            }
        }
    }
}
