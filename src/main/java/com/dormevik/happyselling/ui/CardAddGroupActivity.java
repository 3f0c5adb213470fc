/*
 * Lets the user choose which groups apply to a card by moving label chips between two FlowLayouts.
 * mFlowLayout holds the chosen (green) labels after a fixed header chip, and mFlowLayoutTo holds
 * the unchosen (gray) ones. onCreate loads both sets for the card id from the intent, and the gray
 * load also moves the labels passed in the "labels" extra to the chosen side. A tap moves a chip
 * across and keeps labelGreenList, labelGrayList and the name-keyed view maps in step. The plus
 * icon opens the new-group screen, an OK reply clears and reloads everything, and save returns the
 * green list.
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
import com.dormevik.happyselling.bussiness.model.CardGroupBean;
import com.dormevik.happyselling.bussiness.model.CardGroupTypeBean;
import com.dormevik.happyselling.presenter.CardGroupPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 结构：两个FlowLayout,上面表示已经选中的标签，下面表示未选中标签
 * 加号图标：表示添加标签 如果是已经选中的标签，点击颜色发生变化并且在未选中的列表里面添加一个元素，
 * 在已经选中的列表里面remove对应的元素,用Map来保存对应关系*/
public class CardAddGroupActivity extends BaseActivity {

    /**
     * Created in onCreate before the header chip is built; every chip is inflated through it.
     */
    private LayoutInflater mLayoutInflater;
    // 标签列表 绿色表示已经选中的标签
    private ArrayList<CardGroupTypeBean> labelGreenList;
    // 灰色表示未被选中的标签，有点击事件 点击可以变为绿色
    private ArrayList<CardGroupTypeBean> labelGrayList;
    // 装绿色标签的FlowLayout
    @BindView(R.id.fl_customer_input_group_flowlayout)
    FlowLayout mFlowLayout;
    // 装灰色标签的FlowLayout
    @BindView(R.id.fl_customer_input_group_flowlayout_to)
    FlowLayout mFlowLayoutTo;
    @BindView(R.id.iv_customer_input_group_add_label)
    ImageView addLabelImageView;
    @BindView(R.id.right_text)
    TextView rightText;
    // 分组模型集合
    private List<CardGroupTypeBean> typeList;
    private ArrayList<String> labelOidList;
    /**
     * 存放单个显示的布局
     */
    private Map greenMap = new HashMap();
    /**
     * Like greenMap, this maps a label name to its chip's outer LinearLayout. Taps and
     * removeView() find the view to remove by its displayed text, so a name always points to the
     * most recently added chip with that name.
     */
    private Map grayMap = new HashMap();
    // 标志位 用于点击“+”判断跳转
    private int RESULT_BACK = 2;
    // 卡片id，用于请求分组
    private String caidOid = "1";


    @Override
    public int getContentViewId() {
        return  R.layout.activity_customer_input_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the annotated ids.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // The lists must exist before the header chip and the loads, because adding a chip writes
        // to them.
        typeList=new ArrayList<>();
        labelGreenList = new ArrayList<>();
        labelGrayList = new ArrayList<>();
        labelOidList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(CardAddGroupActivity.this);
        /*初始换label*/
        addTextViewBrakLine("选择分组");

        if(getIntent()!=null) {
           // Replaces the default "1". If the intent lacks a "cardId" extra, getStringExtra
           // returns null, and that null is what both loads send.
           caidOid= getIntent().getStringExtra("cardId");
        }
        // Type "1" fills the gray side and type "0" the green side; both results are also appended
        // to typeList.
        loadLabel("1");
        loadLabel("0");

        initView();
    }
    /**
     * 这里是通过卡片标签来灰色清理
     */
    private void removeView(){
        // For each label the card already has, adds a green chip and takes the gray chip with the
        // same name, found through grayMap, out of the lower layout.
        if(getIntent()!=null&&getIntent().getSerializableExtra("labels")!=null) {
            ArrayList<CardGroupTypeBean> cardGroupList=(ArrayList<CardGroupTypeBean>) getIntent().getSerializableExtra("labels");
            for(int i=0;i<cardGroupList.size();i++){
                // addTextViewGreen also removes an equal bean from labelGrayList, so the data
                // lists follow the moved chip.
                addTextViewGreen(cardGroupList.get(i));
                mFlowLayoutTo.removeView((View)grayMap.get(cardGroupList.get(i).getNamew()));
            }
        }
    }


    /**
     * @param type 1:加载未选中的分组（灰色），0:加载已选中的分组（绿色）
     */
    private void loadLabel( final String type) {

        // A new presenter per call, bound to this activity; the callback receives the list of
        // groups for the given type.
        CardGroupPresenter cardGroupPresenter=new CardGroupPresenter(this);
        cardGroupPresenter.cardGroupInfo(caidOid, type, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Each successful load adds its groups to typeList, so it holds the lists from
                // both responses.
                if(object!=null) {
                    List<CardGroupTypeBean> loadedList = (List<CardGroupTypeBean>) object;
                    typeList.addAll(loadedList);
                    // Example: a type "0" reply with two groups puts two green chips after the
                    // header. A type "1" reply with three groups puts three gray chips, then
                    // removeView() moves the intent's labels across.
                    if ("0".equals(type)) {
                        for (int i = 0; i < loadedList.size(); i++) {
                            addTextViewGreen(loadedList.get(i));
                        }
                    }else{
                        // removeView() runs after all gray chips from this reply exist, because it
                        // needs their grayMap entries to remove them.
                        for (int i = 0; i < loadedList.size(); i++) {
                            addTextViewGray(loadedList.get(i));
                        }
                        //把卡片已有的分组移到已选中列表
                        removeView();
                    }
                }
            }
            @Override
            public void onError(Object object) {
                // The error object is turned into text by string concatenation, so a null object
                // shows as "null".
                ToastUtil.show(""+object);
            }
        });
    }

    private void initView(){
        setTitle("添加分组");
        setLeftIconVisble();
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        // One listener class serves both the plus icon and the save text, switching on the clicked
        // view's id.
        addLabelImageView.setOnClickListener(new InnerClass());
        rightText.setOnClickListener(new InnerClass());
    }
    class InnerClass implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.right_text:
                    saveLabel();
                    break;
                case R.id.iv_customer_input_group_add_label:
                    // Filled from typeList, which holds the groups from both loads.
                    ArrayList<CardGroupBean> list=new ArrayList<>();

                    // Copies the loaded groups for the new-group screen, with count
                    // and type left as empty strings.
                    if (typeList!=null&&typeList.size()>0) {
                        for(int i=0;i<typeList.size();i++){
                            CardGroupTypeBean typeBean=typeList.get(i);
                            CardGroupBean bean=new CardGroupBean();
                            bean.setOid(typeBean.getOid());
                            bean.setNamew(typeBean.getNamew());
                            bean.setCount("");
                            bean.setType("");
                            list.add(bean);

                        }
                    }

                    Intent intent=new Intent(CardAddGroupActivity.this, CardInputNewGroupActivity.class);
                    intent.putExtra("list",list);
                    // Request code RESULT_BACK (2) is how onActivityResult recognises the reply
                    // from this screen.
                    startActivityForResult(intent,RESULT_BACK);

                    break;
            }
        }
    }

    /**
     * 返回已经选中的标签
     */
    private void saveLabel(){
        // labelGreenList is passed directly, in the order labels reached the green side: loaded
        // and preset labels first, then tapped ones appended.
        Intent intent=new Intent();
        intent.putExtra("label",labelGreenList);
        // The "label" extra carries every label currently on the green side.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 动态添加标签文本框，并且设置点击每个item不同的效果，设置绿色和灰色的颜色
     */
    private void addTextViewGreen(CardGroupTypeBean bean) {
        // Inflated with a null parent, so the MarginLayoutParams set below are the only layout
        // params the FlowLayout sees.
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(
                R.layout.add_flow_layout_text_green, null);
        TextView comment = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        comment.setText(bean.getNamew());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels (left 5, top 5, right 30, bottom 5), not dp.
        lp.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(lp);
        /**
         * 设置点击动作，在什么列表上面操作实现什么效果
         */
        initEvents(comment,1);
        // The view is attached last, so the chip appears after every chip already in the green
        // layout.
        greenMap.put(bean.getNamew(), linearLayout);
        labelGreenList.add(bean);
        // Drops the bean from the gray list by equals when a label moves over from the gray side.
        labelGrayList.remove(bean);
        mFlowLayout.addView(linearLayout);
    }

    private void addTextViewGray(CardGroupTypeBean bean){
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(
                R.layout.add_flow_layout_text_green, null);
        TextView comment = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        comment.setText(bean.getNamew());
        // Same layout as a green chip, restyled gray by background and text colour; tag 2 makes a
        // tap move it to the green side.
        comment.setBackgroundResource(R.drawable.flow_layout_text_style_gray);
        comment.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(lp);
        /**
         * 设置点击动作，在什么列表上面操作实现什么效果
         */
        initEvents(comment,2);

        grayMap.put(bean.getNamew(), linearLayout);
        labelGrayList.add(bean);
        labelGreenList.remove(bean);

        mFlowLayoutTo.addView(linearLayout);

    }

    /**
     * Header chip in the green layout. Its tag 3 listener does nothing, and it is in neither list
     * nor map, so taps never move it.
     */
    private void addTextViewBrakLine(String str){
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(
                R.layout.add_flow_layout_text_green, null);
        TextView comment = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        comment.setText(str);
        comment.setBackgroundResource(R.drawable.flow_layout_text_style_break_line);
        comment.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(lp);
        /**
         * 设置点击动作，在什么列表上面操作实现什么效果
         */
        initEvents(comment,3);
        mFlowLayout.addView(linearLayout);

    }

    /**
     * The tag picks the action: 1 moves green to gray, 2 moves gray to green, 3 does nothing. The
     * listener reads tv's text at tap time and matches beans by name.
     */
    private void initEvents(final TextView tv, final int tag) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (tag) {
                    // 点击添加到未选中列表，保存进graylist，删除original 的view
                    case 1:
                        CardGroupTypeBean vo = null;
                        // The loop keeps scanning after a match, so when names repeat, the last
                        // matching bean is the one moved.
                        if (labelGreenList != null & labelGreenList.size()>0) {
                            for(int k = 0; k < labelGreenList.size(); k++){
                                if(labelGreenList.get(k).getNamew().equals(tv.getText().toString())){
                                    vo=labelGreenList.get(k);
                                }
                            }
                        }
                        if(vo!=null) {
                            // addTextViewGray builds a new gray chip and moves the bean between
                            // the lists.
                            addTextViewGray(vo);
                        }


                        // The tapped chip is found by name in greenMap. Its map entry stays and is
                        // overwritten if the label comes back green.
                        mFlowLayout.removeView((View)greenMap.get(tv.getText().toString()));
                        break;
                    case 2:
                        /**
                         *  点击添加到已选中列表，保存进greenList，删除original 的view
                         */
                        CardGroupTypeBean vo1 = null;
                        // Mirror of case 1: finds the last gray bean with the tapped name, builds
                        // a green chip, then removes the gray view through grayMap.
                        if (labelGrayList != null & labelGrayList.size()>0) {
                            for(int k = 0; k < labelGrayList.size(); k++){
                                if(labelGrayList.get(k).getNamew().equals(tv.getText().toString())){
                                    vo1 = labelGrayList.get(k);
                                }
                            }
                        }
                        if(vo1!=null) {
                            addTextViewGreen(vo1);
                        }

                        mFlowLayoutTo.removeView((View)grayMap.get(tv.getText().toString()));
                        break;
                    case 3:
                        break;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to the RESULT_BACK request reloads; any other reply leaves the current
        // selection as it is.
        if(resultCode==RESULT_OK&&requestCode==RESULT_BACK){
            //添加新标签后可能会有问题，需要重新加载一遍，清理所有view
            labelGrayList.clear();
            labelGreenList.clear();
            typeList.clear();
            // This also removes the header chip. The maps are not cleared; new chips overwrite
            // their entries by name.
            mFlowLayout.removeAllViews();
            mFlowLayoutTo.removeAllViews();

            // Re-added before the loads so the header stays first in the green layout.
            addTextViewBrakLine("选择分组");
            loadLabel("1");
            loadLabel("0");
        }
    }
}
