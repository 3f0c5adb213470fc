/*
 * Lets the user choose groups from the PartBean entries returned by DayMeetingPresenter.getPart
 * and returns the choice to the caller. Each fetched nickname becomes a gray label in
 * mFlowLayoutTo. Tapping a gray label moves it into mFlowLayout as a green one, adds its nickname
 * to labelList and the matching oids to oidList; tapping a green label undoes that. The save text
 * in the title bar returns both lists as the "label" and "oid" extras with RESULT_OK and finishes.
 * Labels are matched by nickname text throughout, for the maps and for the oid lookup.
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
import com.dormevik.happyselling.bussiness.model.PartBean;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DayMeetingPartActivity extends BaseActivity {
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.iv_customer_input_group_add_label)
    ImageView addImageView;
    @BindView(R.id.fl_customer_input_group_flowlayout)//已选成员
            FlowLayout mFlowLayout;
    @BindView(R.id.fl_customer_input_group_flowlayout_to)//点击添加成员
            FlowLayout mFlowLayoutTo;
    private LayoutInflater mLayoutInflater;
    /**
     * Nickname to green label view in mFlowLayout, used to find the view to remove on deselect. A
     * repeated nickname overwrites the earlier entry.
     */
    private Map greenMap = new HashMap();
    /**
     * Nickname to gray label view; a repeated nickname overwrites the earlier entry.
     */
    private Map grayMap = new HashMap();
    /**
     * Selected nicknames in the order they were picked; returned as the "label" extra.
     */
    private ArrayList<String> labelList;
    /**
     * Parts from getPart. It is null until the reply arrives, but green labels only come from gray
     * ones built from it, so the lookups below run after it is set.
     */
    private ArrayList<PartBean> list;
    /**
     * Oids of the selected parts, found by nickname; returned as the "oid" extra.
     */
    private ArrayList<String> oidList;
    /**
     * Grows by one each time a label is shown gray, including after a deselect.
     */
    private ArrayList<String> labelGrayList;
    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        labelList = new ArrayList<>();
        oidList = new ArrayList<>();
        labelGrayList= new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(this);
        initView();

        // Added before any selection, so it stays first in mFlowLayout. Its tag 3 matches no case
        // in initEvents, so tapping it does nothing.
        addTextViewBrakLine("选择分组");
        loadData();
    }

    private void loadData() {
        DayMeetingPresenter presenter = new DayMeetingPresenter(this);
        presenter.getPart(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object!=null){
                    // Unchecked cast, kept in the field for later nickname-to-oid lookups.
                    list = (ArrayList<PartBean>) object;
                    if(list!=null&&list.size()>0){
                        // Every part starts unselected, shown gray in the order returned.
                        for(int i=0;i<list.size();i++){
                            addTextViewGray(list.get(i).getNickname());
                        }
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        setTitle("添加分组");
        setLeftIconVisble();
        addImageView.setVisibility(View.GONE);
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new InnerClass());
    }

    private void addTextViewGreen(String str){
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green,null);
        final TextView tv = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 30, 5);//4个参数按顺序分别是左上右下

        linearLayout.setLayoutParams(layoutParams);
        // Tag 1 makes a later tap deselect this label.
        initEvents(tv, 1);
        greenMap.put(str, linearLayout);
        labelList.add(str);
        // Every part with this nickname adds its oid. Example: two parts both named A, with oids 1
        // and 2, add both "1" and "2".
        for(int i=0;i<list.size();i++){
            if(list.get(i).getNickname().equals(str)){
                oidList.add(list.get(i).getOid());
            }
        }
        mFlowLayout.addView(linearLayout);
    }

    private void addTextViewGray(String str){
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green,null);
        final TextView tv = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        // Reuses the green layout and restyles it gray.
        tv.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
        tv.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);//4个参数按顺序分别是左上右下

        linearLayout.setLayoutParams(layoutParams);
        // Tag 2 makes a later tap select this label.
        initEvents(tv, 2);
        grayMap.put(str,linearLayout);
        labelGrayList.add(str);

        mFlowLayoutTo.addView(linearLayout);
    }

    /**
     * Builds a non-selectable header label in mFlowLayout with the break-line background.
     */
    private void addTextViewBrakLine(String str){
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_flow_layout_text_green,null);
        final TextView tv = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        tv.setText(str);
        tv.setBackgroundResource(R.drawable.flow_layout_text_style_break_line);
        tv.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5, 5, 30, 5);//4个参数按顺序分别是左上右下
        linearLayout.setLayoutParams(layoutParams);
        initEvents(tv, 3);
        mFlowLayout.addView(linearLayout);
    }

    /**
     * The tag picks the action: 1 deselects a green label, 2 selects a gray one, and any other
     * value has no branch.
     */
    private void initEvents(final TextView tv,final int tag){
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tag){
                    case 1:
                        // deselected: drop the label and its oid from the result
                        String label = tv.getText().toString();
                        // ArrayList.remove(Object) drops only the first equal entry; the loop
                        // removes one oid per part with this nickname.
                        labelList.remove(label);
                        for(int i=0;i<list.size();i++){
                            if(list.get(i).getNickname().equals(label)){
                                oidList.remove(list.get(i).getOid());
                            }
                        }
                        // The new gray label goes to the end of mFlowLayoutTo, so the order of
                        // gray labels can change after a round trip.
                        addTextViewGray(tv.getText().toString());
                        // Looks the green view up by nickname, since tv itself sits inside it.
                        mFlowLayout.removeView((View) greenMap.get(tv.getText().toString()));
                        break;
                    case 2 :
                        addTextViewGreen(tv.getText().toString());
                        // tv's parent is the inflated LinearLayout added to mFlowLayoutTo, so the
                        // whole label is removed.
                        mFlowLayoutTo.removeView((View) tv.getParent());
                        break;
                }
            }
        });
    }

    /**
     * Handles only the right_text id, which is the save action.
     */
    class InnerClass implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.right_text:
                    Intent intent = new Intent();
                    // Both lists are ArrayList<String>, which is Serializable, so they travel in
                    // the result intent.
                    intent.putExtra("label",labelList);
                    intent.putExtra("oid",oidList);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }
    }
}
