/*
 * Turns a list of ApproveBean form fields into RecyclerView rows: the constructor picks a layout
 * for each item type and converts binds each row by type. Typed text, money and clicks go out
 * through an OnRecycViewInItemsClickListener and come back through the setPostionData overloads,
 * setLocation and the setRecyclerView methods. A detail-group row nests one MyApprovalEditAdapter
 * per block, each over fresh copies of the group's template fields. Those nested adapters are kept
 * in allMingXiList and allEditAdapterHashMap, and the group's totals adapter in
 * allmingxiAdapterHashMap, keyed by the group goid. getMingXiView gives each nested adapter a
 * listener that posts MyApprovalParameter events on EventBus and recomputes group totals when
 * numeric fields change. Formula rows are recomputed by getAllMultiItems, which gathers the values
 * each formula references and posts delayed handler messages that evaluate it with NumberUtil and
 * then refresh formulas inside the blocks.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MingxiCountData;
import com.dormevik.happyselling.bussiness.model.MyApprovalParameter;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NumberUtil;
import com.dormevik.happyselling.widget.LastInputEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请编辑Adapter
 */

public class MyApprovalEditAdapter extends BaseApprovaleAdapter<ApproveBean> implements View.OnTouchListener, View.OnClickListener {

    /**
     * Pairs each item type constant with its layout before any binding happens. converts branches
     * on the same constants, so a new field kind needs an entry here and a branch there. Nested
     * block adapters are built through this same constructor in getMingXiView, so they support
     * every row type, including further detail groups.
     */
    public MyApprovalEditAdapter(Context context, List<ApproveBean> data) {
        super(context, data);
        addItemType(Edit_approval_choice, R.layout.layout_approval_choice);
        addItemType(Edit_approval_choice_img, R.layout.layout_approval_choice_img);
        addItemType(Edit_approval_choice_file, R.layout.layout_approval_choice_file);
        addItemType(Edit_approval_choice_time_que, R.layout.layout_approval_choice_time_que);
        addItemType(Edit_approval_add_more_detail, R.layout.layout_approval_add_more_detail);
        addItemType(Edit_approval_input, R.layout.layout_approval_input);
        addItemType(Edit_approval_input_more_lines, R.layout.layout_approval_input_more_lines);
        addItemType(Edit_approval_input_money, R.layout.layout_approval_input_money);
        addItemType(Edit_approval_location, R.layout.layout_approval_location);
        addItemType(Edit_approval_num_count, R.layout.layout_approval_num_count);
        addItemType(Edit_approval_text_tips, R.layout.layout_approval_text_tips);
    }

    /**
     * Item type values, one per row kind, all distinct from 1 to 11. getMultiItemEntities assigns
     * them from each copied field's KJType, and getaLLList stamps 5, 6 or 8 on the synthetic total
     * entries it builds, so those three must keep matching the input, money and formula rows.
     */
    public static int Edit_approval_choice = 1;
    public static int Edit_approval_choice_file = 2;
    public static int Edit_approval_choice_time_que = 3;
    public static int Edit_approval_add_more_detail = 4;
    public static int Edit_approval_input = 5;
    public static int Edit_approval_input_money = 6;
    public static int Edit_approval_location = 7;
    public static int Edit_approval_num_count = 8;
    public static int Edit_approval_text_tips = 9;
    public static int Edit_approval_choice_img = 10;
    public static int Edit_approval_input_more_lines = 11;

    /**
     * Receives row events from this adapter. It stays null until
     * setOnRecycViewInItemsClickListener is called, and every call site in this class checks for
     * null first, so an adapter without a listener just stores values and forwards nothing.
     */
    OnRecycViewInItemsClickListener onViewInItemsClickListener;
    /**
     * Collects every detail block view that getMingXiView inflates. Entries are appended but the
     * shown code never removes them, not even when a block is deleted.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * Maps a detail group's goid to a list of nested block adapters. Each value is refilled as a
     * copy of allMingXiList, so it holds the block adapters of every group known to this adapter
     * at that moment, not only the blocks of that goid.
     */
    private Map<String, List<MyApprovalEditAdapter>> allEditAdapterHashMap = new HashMap<>();
    /**
     * Maps a detail group's goid to the totals adapter built on its latest bind. getaLLList reads
     * it to turn each total into a synthetic field that formulas can reference.
     */
    private Map<String, MingxiCountAdapter> allmingxiAdapterHashMap = new HashMap<>();
    /**
     * Holds every nested block adapter across all groups. Blocks are added in getMingXiView and
     * removed on delete or when their group row is rebound, and the per-group lists and the totals
     * are computed from it.
     */
    private List<MyApprovalEditAdapter> allMingXiList = new ArrayList<>();
    /**
     * Flat lookup list rebuilt by getaLLList: the top-level rows followed by one synthetic entry
     * per detail total. getAllMingxiItems reads it as the last getAllMultiItems left it, without
     * rebuilding.
     */
    private List<ApproveBean> aLLList = new ArrayList<>();

    /**
     * Deferred recompute queued by setPostionData when an edited field has SFJS 1. postDelayed
     * adds a new entry on each call and removes none, so quick typing can queue several runs that
     * each recompute everything.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getAllMultiItems();
            LogUtil.e("--------计算-----------runnable");
        }

    };

    /**
     * Runs the recompute runnable on the looper of the thread that built the adapter.
     */
    Handler handler2 = new Handler();
    /**
     * Message what is the position of a formula row in this adapter; a what of -1 is ignored. The
     * value list is read from mAll_Data when the message arrives, about 100 ms after setJSData
     * queued it, so it reflects the latest getAllMultiItems. After that formula is written, the
     * formulas inside the detail blocks are refreshed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != -1) {
                setJSData(msg.what, mAll_Data.get(msg.what), MyApprovalEditAdapter.this);
                getAllMingxiItems();
            }

        }
    };

    /**
     * Returns the live map, so changes the caller makes are seen by getAllMingxiItems.
     */
    public Map<String, List<MyApprovalEditAdapter>> getAllEditAdapterHashMap() {
        return allEditAdapterHashMap;
    }

    /**
     * Routes each row to its binder by item type. A type with no branch here, for example 0, keeps
     * the inflated layout with none of its views filled.
     */
    @Override
    protected void converts(CommonRecyclerViewHolder helper, ApproveBean item, int position) {
        if (item.getItemType() == Edit_approval_choice) {
            setapproval_choice(helper, item, position);
        } else if (item.getItemType() == Edit_approval_choice_file) {
            setapproval_choice_file(helper, item, position);
        } else if (item.getItemType() == Edit_approval_choice_img) {
            setapproval_choice_img(helper, item, position);
        } else if (item.getItemType() == Edit_approval_choice_time_que) {
            setapproval_time_que(helper, item, position);
        } else if (item.getItemType() == Edit_approval_add_more_detail) {
            setapproval_add_more_detail(helper, item, position);
        } else if (item.getItemType() == Edit_approval_input) {
            setapproval_input(helper, item, position);
        } else if (item.getItemType() == Edit_approval_input_more_lines) {
            setapproval_input_more_lines(helper, item, position);
        } else if (item.getItemType() == Edit_approval_input_money) {
            setapproval_input_money(helper, item, position);
        } else if (item.getItemType() == Edit_approval_num_count) {
            setapproval_num_count(helper, item, position);
        } else if (item.getItemType() == Edit_approval_text_tips) {
            setapproval_text_tips(helper, item, position);
        } else if (item.getItemType() == Edit_approval_location) {
            setapproval_location(helper, item, position);
        }
    }

    /**
     * Binds a multi-line text field; its value goes out through onInput just like the single-line
     * input.
     */
    private void setapproval_input_more_lines(final CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name, approveBean.getTitle());
        final EditText editText = (EditText) helper.getView(R.id.et_approval_inpurt);
        editText.setHint(TextUtils.isEmpty(approveBean.getPromptText()) ? "请输入" : approveBean.getPromptText());
        // Holding the position in the tag lets watchers left from earlier binds of this recycled
        // view tell they no longer own it.
        editText.setTag(position);
        editText.clearFocus();
        // The text is set before this bind's watcher is attached, so loading a stored value is not
        // reported as new input by this watcher.
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            editText.setText(approveBean.getSJData());
        } else {
            editText.setText("");
        }

        // Each bind adds one more watcher and none is removed. The tag check below makes the
        // watchers from earlier positions ignore the change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards only when the view still shows this row. For example, a watcher added
                // for position 2 does nothing once the view is rebound at position 5.
                if ((int) editText.getTag() == position && null != s) {
                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onInput(position, s.toString());
                    }
                }
            }
        });
    }

    /**
     * Binds a date-range row: two pickers that go through this adapter's onClick and an optional
     * duration line. A stored value comes back as start and end parts of SJData.
     */
    private void setapproval_time_que(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name1, approveBean.getTitle());
        helper.setText(R.id.tv_approval_name2, approveBean.getTitleTwo());
        LinearLayout linearLayout_ShiChang = (LinearLayout) helper.getView(R.id.my_sign_record3);
        EditText editText = (EditText) helper.getView(R.id.et_qu_date);
        TextView tv_approval_choice1 = (TextView) helper.getView(R.id.tv_approval_choice1);
        TextView tv_approval_choice2 = (TextView) helper.getView(R.id.tv_approval_choice2);
        tv_approval_choice1.setTag(position);
        tv_approval_choice1.setOnClickListener(this);
        tv_approval_choice2.setTag(position);
        tv_approval_choice2.setOnClickListener(this);
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            // SJData "x,y" sets Time1 to x and Time2 to y. A single part "x" sets only Time1 and
            // keeps the earlier Time2.
            String[] arr = approveBean.getSJData().split(",");
            if (arr.length > 0) {
                approveBean.setTime1(arr[0]);
            }
            if (arr.length > 1) {
                approveBean.setTime2(arr[1]);
            }
            tv_approval_choice1.setText(TextUtils.isEmpty(approveBean.getTime1()) ? "请选择" : approveBean.getTime1());
            tv_approval_choice2.setText(TextUtils.isEmpty(approveBean.getTime2()) ? "请选择" : approveBean.getTime2());
            // The duration is computed only when ADate is 1 and both ends are set. DateType 1
            // selects the format with hours and minutes, otherwise date only, and
            // DateUtil.getDateQu is passed the end time before the start time.
            if (1 == approveBean.getADate() && !TextUtils.isEmpty(approveBean.getTime1()) && !TextUtils.isEmpty(approveBean.getTime2())) {
                approveBean.setTimeLong(DateUtil.getDateQu(1 == approveBean.getDateType() ? "yyyy年MM月dd日 HH时:mm分" : "yyyy年MM月dd日", approveBean.getTime2(), approveBean.getTime1()));
                if (!TextUtils.isEmpty(approveBean.getTimeLong())) {
                    editText.setText(approveBean.getTimeLong());
                }
            }
        } else {
            tv_approval_choice1.setText(TextUtils.isEmpty(approveBean.getTime1()) ? "请选择" : approveBean.getTime1());
            tv_approval_choice2.setText(TextUtils.isEmpty(approveBean.getTime2()) ? "请选择" : approveBean.getTime2());
            editText.setText("");
        }

        // The duration row is shown only when ADate is 1, and only then is its title filled.
        if (1 == approveBean.getADate()) {
            helper.setText(R.id.tv_qu_date_title, approveBean.getATitle());
            linearLayout_ShiChang.setVisibility(View.VISIBLE);
        } else {
            linearLayout_ShiChang.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a current-location row. The button passes both text views to the listener, and
     * setLocation later writes the value back into them.
     */
    private void setapproval_location(final CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name_carrent_locaion, approveBean.getTitle());
        final TextView tv_choice_locaion = (TextView) helper.getView(R.id.tv_choice_locaion);
        final TextView tvlocation = (TextView) helper.getView(R.id.et_approval_inpurt);
        tv_choice_locaion.setTag(position);
        tvlocation.setTag(position);
        tv_choice_locaion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks from a recycled button whose tag now points to another row.
                if ((int) tv_choice_locaion.getTag() == position) {

                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onLocationClick(tv_choice_locaion, tvlocation, position);
                    }


                }

            }
        });
        // The button label tells whether a location is already stored: 刷新 when SJData is set, 获取
        // when it is not.
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            tvlocation.setText(approveBean.getSJData());
            tv_choice_locaion.setText("刷新");
        } else {
            tvlocation.setText("");
            tv_choice_locaion.setText("获取");
        }
    }

    /**
     * Shows the title, or the prompt text when the title is empty.
     */
    private void setapproval_text_tips(CommonRecyclerViewHolder helper, ApproveBean approveBean, int position) {
        helper.setText(R.id.tv_tips, TextUtils.isEmpty(approveBean.getTitle()) ? approveBean.getPromptText() : approveBean.getTitle());
    }

    /**
     * Binds a formula result row. It has no watcher, because its value is written by setJSData,
     * which then rebinds the row.
     */
    private void setapproval_num_count(CommonRecyclerViewHolder helper, ApproveBean approveBean, int position) {
        helper.setText(R.id.tv_approval_name_money, TextUtils.isEmpty(approveBean.getTitle()) ? approveBean.getPromptText() : approveBean.getTitle());
        EditText ed = (EditText) helper.getView(R.id.et_approval_inpurt);
        TextView tv_count_daxie = (TextView) helper.getView(R.id.tv_count_daxie);
        ed.setHint(TextUtils.isEmpty(approveBean.getPromptText()) ? "计算公式" : approveBean.getPromptText());
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            ed.setText(approveBean.getSJData());
            // The amount in words is shown only when Capital is 1 and SJData parses as a
            // BigDecimal. On a parse failure the tip stays visible with whatever text it had
            // before.
            if (1 == approveBean.getCapital()) {
                tv_count_daxie.setVisibility(View.VISIBLE);
                try {
                    BigDecimal numberOfMoney = new BigDecimal(approveBean.getSJData());
                    tv_count_daxie.setText("大写：  " + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                    LogUtil.e("金额：" + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }

            } else {
                tv_count_daxie.setVisibility(View.GONE);
            }
        } else {
            tv_count_daxie.setVisibility(View.GONE);
            ed.setText("");
        }

    }

    /**
     * Binds a money input. The tip view travels with each change so setPostionData can refresh the
     * amount in words while the user types.
     */
    private void setapproval_input_money(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name_money, approveBean.getTitle());
        final TextView tv_tips = (TextView) helper.getView(R.id.tv_tips);
        final LastInputEditText et_approval_inpurt = (LastInputEditText) helper.getView(R.id.et_approval_inpurt_money);
        et_approval_inpurt.setTag(position);
        tv_tips.setTag(position);
        et_approval_inpurt.setHint(TextUtils.isEmpty(approveBean.getPromptText()) ? "请输入" : approveBean.getPromptText());
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            et_approval_inpurt.setText(approveBean.getSJData());
            // Same rule as the formula row: the words appear only with Capital 1 and a value that
            // parses.
            if (1 == approveBean.getCapital()) {
                tv_tips.setVisibility(View.VISIBLE);
                try {
                    BigDecimal numberOfMoney = new BigDecimal(approveBean.getSJData());
                    tv_tips.setText("大写：  " + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                    LogUtil.e("金额：" + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            } else {
                tv_tips.setVisibility(View.GONE);
            }
        } else {
            tv_tips.setVisibility(View.GONE);
            et_approval_inpurt.setText("");
        }
        // One watcher is added per bind. The position tag keeps older watchers from forwarding
        // text for another row.
        et_approval_inpurt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) et_approval_inpurt.getTag() == position && null != s) {
                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onInputMoney(tv_tips, position, s.toString());
                    }
                }
                LogUtil.e("输入金额" + s);
            }
        });
    }

    /**
     * Binds a single-line input, used for both the 单行输入框 and 数字输入框 kinds (see
     * getMultiItemEntities); the kind only decides the keyboard.
     */
    private void setapproval_input(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name, approveBean.getTitle());
        final EditText editText = (EditText) helper.getView(R.id.et_approval_inpurt);
        editText.setHint(TextUtils.isEmpty(approveBean.getPromptText()) ? "请输入" : approveBean.getPromptText());
        editText.setTag(position);
        editText.clearFocus();
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            editText.setText(approveBean.getSJData());
        } else {
            editText.setText("");

        }
        // Typing is forwarded through onInput. Inside a detail block this updates group totals
        // when the field is a 数字输入框.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) editText.getTag() == position && null != s) {
                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onInput(position, s.toString());
                    }
                }
            }
        });
        // The input type is set on every bind because a recycled view may last have held the other
        // kind. 数字输入框 allows decimal digits, anything else plain text.
        if ("数字输入框".equals(approveBean.getKJType())) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Binds a detail group: the totals list for its numeric fields, the blocks, and an add button
     * that appends a block with the next index.
     */
    private void setapproval_add_more_detail(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        final List<ApproveBean> list = approveBean.getMingxi();
        final LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lin);
        final LinearLayout rl_add_more = (LinearLayout) helper.getView(R.id.rl_add_more);
        final TextView tv_tips2 = (TextView) helper.getView(R.id.tv_tips2);
        tv_tips2.setText("添加" + approveBean.getKJType());
        RecyclerView recycler_mingxi_total_count = (RecyclerView) helper.getView(R.id.recycler_mingxi_total_count);
        // Vertical scrolling is turned off so the nested totals list sizes to its content inside
        // the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //重写方法
                return false;
            }
        };
        List<MingxiCountData> mingxiList = new ArrayList<>();
        rl_add_more.setTag(position);
        linearLayout.setTag(position);
        // Blocks left from an earlier bind are dropped along with their adapters.
        for (int c = 0; c < linearLayout.getChildCount(); c++) {
            // Each child is assumed to be an item_mingxi_delete block holding a recycler_view
            // whose adapter is one of ours.
            allMingXiList.remove(((RecyclerView) linearLayout.getChildAt(c).findViewById(R.id.recycler_view)).getAdapter());
        }
        linearLayout.removeAllViews();
        //查找到所有明细是否有 金额、数字输入框或计算公式 如果有的话显示明细总计，
        if (null != list && !list.isEmpty()) {
            // One running counter per kind numbers the total rows within that kind, in template
            // order. For example, template fields 金额, 数字输入框, 金额 give codes 1, 1 and 2.
            int i_KJType_11 = 1;
            int i_KJType_3 = 1;
            int i_KJType_15 = 1;
            for (ApproveBean bean : list) {
                if (null != bean) {
                    if ("金额".equals(bean.getKJType())) {
                        mingxiList.add(new MingxiCountData().setKJType("金额").setSFJS(bean.getSFJS()).setGoid(bean.getGoid()).setTilte("总金额 (元)").setShowDaxie(1 == bean.getCapital()).setCode(i_KJType_11));
                        i_KJType_11++;
                    } else if ("数字输入框".equals(bean.getKJType())) {
                        mingxiList.add(new MingxiCountData().setKJType("数字输入框").setSFJS(bean.getSFJS()).setGoid(bean.getGoid()).setTilte("总数字输入框").setShowDaxie(1 == bean.getCapital()).setCode(i_KJType_3));
                        i_KJType_3++;
                    } else if ("计算公式".equals(bean.getKJType())) {
                        mingxiList.add(new MingxiCountData().setKJType("计算公式").setSFJS(bean.getSFJS()).setGoid(bean.getGoid()).setTilte("总计算公式").setShowDaxie(1 == bean.getCapital()).setCode(i_KJType_15));
                        i_KJType_15++;
                    }
                }

            }

        }
        // A new totals adapter is made on each bind. getMingXiView then stores it under the group
        // goid, replacing the one from the previous bind.
        final MingxiCountAdapter mingxiAdapter = new MingxiCountAdapter(context, mingxiList);
        recycler_mingxi_total_count.setLayoutManager(linearLayoutManager);
        recycler_mingxi_total_count.setAdapter(mingxiAdapter);


        // Shared by the blocks of this bind and their listeners. It is refilled from allMingXiList
        // whenever a block is added or deleted.
        final List<MyApprovalEditAdapter> itemMingXiList = new ArrayList<>();
        // One block is always inflated on bind. Its index, and the SuperiorNub offset of the
        // copied fields, is the number of blocks already in this group's layout.
        View view = getMingXiView(itemMingXiList, approveBean, linearLayout, mingxiAdapter, getMultiItemEntities(list, linearLayout.getChildCount()), linearLayout.getChildCount());
        // After removeAllViews the child count is 0, so the first block gets index 0, a hidden
        // delete button and unshifted SuperiorNub values.
        linearLayout.addView(view);

        // Each click appends one block. With two blocks present, the new one gets index 2, the
        // title suffix （3） and SuperiorNub raised by 2 on every copied field.
        rl_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks from a recycled button now tagged with another row.
                if ((int) rl_add_more.getTag() == position) {
                    View view = getMingXiView(itemMingXiList, approveBean, linearLayout, mingxiAdapter, getMultiItemEntities(list, linearLayout.getChildCount()), linearLayout.getChildCount());
                    linearLayout.addView(view);

                }
            }
        });


    }

    /**
     * Returns the live list of nested block adapters, not a copy.
     */
    public List<MyApprovalEditAdapter> getAllMingXiList() {
        return allMingXiList;
    }


    /**
     * Builds one detail block: a nested adapter over copied template fields, a numbered title and
     * a delete button. It registers the block's adapter in allMingXiList and allEditAdapterHashMap
     * under the group's goid. The index i is the block's position in the group's layout when it
     * was created.
     */
    public View getMingXiView(final List<MyApprovalEditAdapter> itemMingXiList, final ApproveBean approveBean, final LinearLayout linearLayout, final MingxiCountAdapter mingxiAdapter, List<ApproveBean> listMulItem, final int i) {
        // Inflated against the group layout for its layout params but not attached; the caller
        // adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mingxi_delete, linearLayout, false);
        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView tv_mingxiti = (TextView) view.findViewById(R.id.tv_ti);
        final TextView tv_mingxidelete = (TextView) view.findViewById(R.id.tv_delete);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //重写方法
                return false;
            }
        };
        // The nested adapter is a full MyApprovalEditAdapter with its own maps, handlers and
        // getData, and works over the copies in listMulItem, so edits in one block do not touch
        // the template or other blocks.
        final MyApprovalEditAdapter editAdapter = new MyApprovalEditAdapter(context, listMulItem);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(editAdapter);

        // Block titles count from one: index 0 shows （1）.
        tv_mingxiti.setText(approveBean.getTitle() + "（" + (i + 1) + "）");
        LogUtil.e("-----------位置---" + i);
        // The tag holds the block's current index. The delete handler renumbers it after any
        // removal, while i stays the index at creation.
        tv_mingxidelete.setTag(i);
        // The first block cannot be deleted. INVISIBLE rather than GONE keeps the header layout
        // the same as in the other blocks.
        if (i > 0) {
            tv_mingxidelete.setVisibility(View.VISIBLE);
        } else {
            tv_mingxidelete.setVisibility(View.INVISIBLE);
        }
        viewList.add(view);
        tv_mingxidelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("-----------删除位置---" + tv_mingxidelete.getTag());
                // The delete removes the block at this index from the group's layout, and the
                // block's own adapter from allMingXiList.
                if ((int) tv_mingxidelete.getTag() < linearLayout.getChildCount()) {
                    // Removes the view at the current index, not at i, so deletes after earlier
                    // removals hit the right block.
                    linearLayout.removeViewAt((int) tv_mingxidelete.getTag());
                    allMingXiList.remove(editAdapter);

                    // The group list is refilled from the shared list minus the removed adapter
                    // before totals are recomputed.
                    itemMingXiList.clear();
                    itemMingXiList.addAll(allMingXiList);
                    allEditAdapterHashMap.put(approveBean.getGoid(), itemMingXiList);
                    // Renumbers the remaining blocks: delete buttons, titles and SuperiorNub. For
                    // example, deleting index 1 of three blocks moves the old index 2 to k 1, with
                    // the title （2）, tag 1 and SuperiorNub 2 on each of its fields.
                    for (int k = 0; k < linearLayout.getChildCount(); k++) {
                        View view = linearLayout.getChildAt(k);
                        if (view != null) {
                            TextView tv_mingxi = (TextView) view.findViewById(R.id.tv_ti);
                            TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
                            if (k > 0) {
                                tv_delete.setVisibility(View.VISIBLE);
                            } else {
                                tv_delete.setVisibility(View.INVISIBLE);
                            }
                            tv_delete.setTag(k);
                            tv_mingxi.setText(approveBean.getTitle() + "（" + (k + 1) + "）");
                        }
                        // The adapter is taken from the block's nested list and its fields get
                        // SuperiorNub k+1, so fields carry their block's one-based number.
                        MyApprovalEditAdapter approvalEditAdapter = (MyApprovalEditAdapter) ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
                        List<ApproveBean> all = approvalEditAdapter.getData();
                        for (ApproveBean bean : all) {
                            bean.setSuperiorNub(k + 1);
                            LogUtil.e("==========SuperiorNub===" + bean.getSuperiorNub());
                        }
                    }
                }
                if (i == 1) {
                    tv_mingxidelete.setVisibility(View.INVISIBLE);
                } else {
                    tv_mingxidelete.setVisibility(View.VISIBLE);
                }
                // Totals are recomputed first so that getAllMultiItems, through getaLLList, sees
                // the new group totals.
                setMingxiCountAdapter(mingxiAdapter, itemMingXiList);
                getAllMultiItems();


            }
        });
        // Registers the block. The group list is refilled from every registered block adapter and
        // stored under the goid together with this bind's totals adapter.
        allMingXiList.add(editAdapter);
        itemMingXiList.clear();
        itemMingXiList.addAll(allMingXiList);
        allEditAdapterHashMap.put(approveBean.getGoid(), itemMingXiList);
        allmingxiAdapterHashMap.put(approveBean.getGoid(), mingxiAdapter);
        LogUtil.e("------添加----itemMingXiList---" + itemMingXiList.size());
        // Refreshes the totals so a block added with copied values is counted right away.
        setMingxiCountAdapter(mingxiAdapter, itemMingXiList);
        // Handles the block's row events. Pickers, images, files and location go out as EventBus
        // events that carry editAdapter and the position, so the receiver can write the result
        // back into this block.
        editAdapter.setOnRecycViewInItemsClickListener(new OnRecycViewInItemsClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ApproveBean da = (ApproveBean) editAdapter.getItem(position);
                if (null != da) {
                    // The event key is chosen by field kind: single choice and multiple choice
                    // pass the options, 日期 passes DateType.
                    if ("单选框".equals(da.getKJType())) {
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new MyApprovalParameter().setPostion(position).setApprovalEditAdapter(editAdapter).setValue1(da.getOption()).setTextView1(tv).setKey("单选框"));
                    } else if ("多选框".equals(da.getKJType())) {
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new MyApprovalParameter().setPostion(position).setApprovalEditAdapter(editAdapter).setTextView1(tv).setValue1(da.getOption()).setKey("多选框"));
                    } else if ("日期".equals(da.getKJType())) {
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new MyApprovalParameter().setPostion(position).setApprovalEditAdapter(editAdapter).setTextView1(tv).setValue1("" + da.getDateType()).setKey("日期"));
                    }

                    // Date-range pickers are told apart by which view was clicked; start and end
                    // get separate keys and both carry DateType.
                    if (v.getId() == R.id.tv_approval_choice1) {
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new MyApprovalParameter().setPostion(position).setApprovalEditAdapter(editAdapter).setTextView1(tv).setValue1("" + da.getDateType()).setKey("getstarttime"));
                    } else if (v.getId() == R.id.tv_approval_choice2) {
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new MyApprovalParameter().setPostion(position).setApprovalEditAdapter(editAdapter).setTextView1(tv).setValue1("" + da.getDateType()).setKey("getendtime"));
                    }


                }
            }

            @Override
            public void onImgClick(RecyclerView v, int p) {
                // The recycler is passed along so the receiver can call setRecyclerViewImg on
                // editAdapter with the chosen images.
                EventBus.getDefault().post(new MyApprovalParameter().setApprovalEditAdapter(editAdapter).setRecyclerView(v).setPostion(p).setKey("getimg"));

            }

            @Override
            public void onFileClik(RecyclerView view, int p) {
                EventBus.getDefault().post(new MyApprovalParameter().setApprovalEditAdapter(editAdapter).setRecyclerView(view).setPostion(p).setKey("getfile"));


            }

            @Override
            public void onLocationClick(TextView refreshView, TextView locationView, int p) {
                // Both views are passed along so setLocation can update the label and the text.
                EventBus.getDefault().post(new MyApprovalParameter().setApprovalEditAdapter(editAdapter).setTextView1(refreshView).setTextView2(locationView).setPostion(p).setKey("getlocation"));


            }

            @Override
            public void onInputMoney(TextView textView, int position, String money) {
                // isnoedit false stores the value without rebinding the row, so the EditText being
                // typed in is not reset.
                editAdapter.setPostionData(textView, position, money, false);
                //移动数据改了之后需要重新设置明细的总数量
                if (mingxiAdapter.getNum_JS() > 0) {
                    // Money totals and formulas are recomputed only when the totals adapter
                    // reports a positive getNum_JS.
                    ApproveBean da = (ApproveBean) editAdapter.getItem(position);
                    if (null != da) {
                        setMingxiCountAdapter(mingxiAdapter, itemMingXiList);

                        getAllMultiItems();
                    }
                }
            }

            @Override
            public void onInput(int position, String shuju) {
                // Stores the typed text without a rebind. Only 数字输入框 fields trigger a totals and
                // formula recompute; text kinds are just stored.
                editAdapter.setPostionData(position, shuju, false);
                ApproveBean da = (ApproveBean) editAdapter.getItem(position);
                if (null != da) {
                    if ("数字输入框".equals(da.getKJType())) {

                        setMingxiCountAdapter(mingxiAdapter, itemMingXiList);
                        getAllMultiItems();


                    }
                }
            }
        });
        return view;
    }

    //计算数据头部  求总和  界面更新
    private void setMingxiCountAdapter(MingxiCountAdapter mingxiAdapter, List<MyApprovalEditAdapter> allMingXiList) {
        // Totals are updated only when getNum_JS is positive. Each total row sums its goid and
        // kind across the given block adapters.
        if (mingxiAdapter.getNum_JS() > 0) {
            for (MingxiCountData data : mingxiAdapter.getData()) {
                if ("金额".equals(data.getKJType())) {
                    // 金额 totals use exact decimal sums: "12.50" and "0.5" give "13.00".
                    data.setTotal(getDecimalTotal(allMingXiList, data.getGoid(), "金额").toPlainString());
                }
                if ("数字输入框".equals(data.getKJType())) {
                    // 数字输入框 and 计算公式 totals use the int-truncating sum.
                    data.setTotal(gettotal(allMingXiList, data.getGoid(), "数字输入框") + "");
                }
                if ("计算公式".equals(data.getKJType())) {
                    data.setTotal(gettotal(allMingXiList, data.getGoid(), "计算公式") + "");
                }
            }
            mingxiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the SJData of every field matching goid k and the given kind across the blocks. Empty
     * values are skipped, and non-numeric ones are logged and skipped, so with no matches the
     * total is BigDecimal.ZERO.
     */
    private BigDecimal getDecimalTotal(List<MyApprovalEditAdapter> allMingXiList, String k, String type) {
        BigDecimal total = BigDecimal.ZERO;
        for (MyApprovalEditAdapter ar : allMingXiList) {
            for (ApproveBean bean : ar.getData()) {
                if (k.equals(bean.getGoid()) && type.equals(bean.getKJType()) && !TextUtils.isEmpty(bean.getSJData())) {
                    try {
                        total = total.add(new BigDecimal(bean.getSJData()));
                    } catch (NumberFormatException e) {
                        LogUtil.e(e.toString());
                    }
                }
            }
        }
        return total;
    }

    /**
     * Sums SJData of fields matching goid k and the given kind across all blocks. Each value is
     * truncated to int before it is added: "1.5" and "2.5" total 2, not 4. A non-numeric value
     * is skipped.
     */
    private int gettotal(List<MyApprovalEditAdapter> allMingXiList, String k, String type) {
        // Starts at 0, so a group with no matching values totals "0".
        int i = 0;
        for (MyApprovalEditAdapter ar : allMingXiList) {
            List<ApproveBean> l = ar.getData();
            for (ApproveBean bean : l) {
                LogUtil.e("---------明细里面----" + bean.getSJData());
                if (k.equals(bean.getGoid()) && type.equals(bean.getKJType()) && !TextUtils.isEmpty(bean.getSJData())) {
                    try {
                        i = i + (int) Double.parseDouble(bean.getSJData());
                    } catch (NumberFormatException e) {
                        LogUtil.e(e.toString());
                    }
                }
            }

        }

        return i;
    }

    private int gettotal(List<MyApprovalEditAdapter> allMingXiList, String k) {
        int i = 0;
        for (MyApprovalEditAdapter ar : allMingXiList) {
            List<ApproveBean> l = ar.getData();
            for (ApproveBean bean : l) {

                if (k.equals(bean.getGoid()) && "数字输入框".equals(bean.getKJType()) && !TextUtils.isEmpty(bean.getSJData())) {
                    i = i + Integer.parseInt(bean.getSJData());
                }
            }
        }

        return i;
    }


    /**
     * Copies each template field into a fresh ApproveBean so each block keeps its own SJData and
     * times. SuperiorNub is shifted by i, the block index. The row type comes from KJType, and a
     * kind with no branch below is left out of the block.
     */
    private List<ApproveBean> getMultiItemEntities(List<ApproveBean> list, int i) {
        List<ApproveBean> listMulItem = new ArrayList<>();
        for (ApproveBean a : list) {
            LogUtil.e("------添加----a---" + a.toString());
            // KJType is set twice in this chain with the same value.
            ApproveBean approveBean = new ApproveBean().setOid(a.getOid())
                    .setADate(a.getADate()).setATitle(a.getATitle())
                    .setCapital(a.getCapital()).setCompany(a.getCompany())
                    .setDateType(a.getDateType()).setFormula(a.getFormula())
                    .setGoid(a.getGoid()).setImgModels(a.getImgModels())
                    .setKJType(a.getKJType()).setLink(a.getLink())
                    .setMingxi(a.getMingxi()).setMXTJ(a.getMXTJ())
                    .setOption(a.getOption()).setOrder(a.getOrder())
                    .setPromptText(a.getPromptText()).setRequired(a.getRequired())
                    .setKJType(a.getKJType()).setSJData(a.getSJData())
                    .setSuperior(a.getSuperior()).setSuperiorNub(a.getSuperiorNub() + i)
                    .setTitle(a.getTitle()).setTitleTwo(a.getTitleTwo())
                    .setWhetherMore(a.getWhetherMore()).setTime1(a.getTime1())
                    .setTime2(a.getTime2()).setTimeLong(a.getTimeLong())
                    .setSFJS(a.getSFJS()).setZOid(a.getZOid());
            LogUtil.e("------添加----approveBean---" + approveBean.toString());


            // Both kinds share the input row; setapproval_input picks the keyboard later from
            // KJType.
            if ("单行输入框".equals(a.getKJType()) || "数字输入框".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_input));//输入框
                LogUtil.e("--getMultiItemEntities---" + approveBean.toString());
            } else if ("多行输入框".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_input_more_lines));//输入框
            } else if ("单选框".equals(a.getKJType()) || "多选框".equals(a.getKJType()) || "日期".equals(a.getKJType()) || "联系人".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_choice));//选择框
            } else if ("日期区间".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_choice_time_que));//时间区间
            } else if ("图片".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_choice_img));//选择图片
            } else if ("附件".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_choice_file));//附件
            } else if ("说明文字".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_text_tips));//说明文字
            } else if ("金额".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_input_money));//输入框 金额
            } else if ("当前地点".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_location));//当前地点
            } else if ("计算公式".equals(a.getKJType())) {
                listMulItem.add(approveBean.setItemType(Edit_approval_num_count));//计算公式
            }

        }
        return listMulItem;
    }

    //选择图片和附件样式有点预设图片或者附件个数 预设一排三个 RecyclerView
    private void setapproval_choice_img(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        // Binds an image row whose pictures sit in a three-column grid that does not scroll.
        helper.setText(R.id.tv_approval_name_img, approveBean.getTitle());
        final RecyclerView recycler_img = (RecyclerView) helper.getView(R.id.recycler_img);
        final ImageView icon = (ImageView) helper.getView(R.id.iv_approval_img);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's tag is set at the end of each bind, so it always names the row this
                // view currently shows.
                if ((int) icon.getTag() == position) {
                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onImgClick(recycler_img, position);
                    }
                }
            }
        });

        if (null != approveBean.getTitle()) {
            // A new grid adapter is made only when the recycler was last bound for another
            // position. For example, the first bind has a null tag, and "null" differs from "3",
            // so an adapter is created; rebinding position 3 keeps the adapter and its images.
            if (!("" + position).equals("" + recycler_img.getTag())) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        //重写方法
                        return false;
                    }
                };
                // The context must be an Activity for this cast to succeed.
                ApprovalImgGridAdapter approvalImgGridAdapter = new ApprovalImgGridAdapter(null == approveBean.getImgModels() ? new ArrayList<ImgModel>() : approveBean.getImgModels(), (Activity) context);
                recycler_img.setLayoutManager(gridLayoutManager);
                recycler_img.setAdapter(approvalImgGridAdapter);
            }
            LogUtil.e("---------选择附件样式-" + approveBean.getKJType() + "---位置=" + position);
        }
        // Tags are set after the compare so the next bind can tell whether this view moved.
        recycler_img.setTag(position);
        icon.setTag(position);


    }

    /**
     * Replaces the grid's list with the chosen images. A null recycler, an empty list or a
     * recycler without an adapter does nothing, and both branches below set the list the same way.
     */
    public void setRecyclerViewImg(RecyclerView recycler_img, final int postion, final List<ImgModel> list) {
        if (null != recycler_img && list.size() > 0) {
            ApprovalImgGridAdapter adapter = (ApprovalImgGridAdapter) recycler_img.getAdapter();
            if (null != adapter) {
                final ApproveBean approveBean = (ApproveBean) getItem(postion);
                if (null != adapter.getList() && adapter.getList().size() > 0) {
                    LogUtil.e("---------添加图片-" + adapter.getList().size() + "----------" + list.size());
                    adapter.setList(list);
                } else {
                    adapter.setList(list);
                    LogUtil.e("---------设置图片-" + list.size());
                }
                // Keeps the bean in sync after removals in the grid: SJData becomes the remaining
                // codes and ImgModels the remaining list.
                adapter.setOnClickOnRemoveListener(new ApprovalImgGridAdapter.OnClickOnRemoveListener() {
                    @Override
                    public void onRemoveFinish(List<ImgModel> imgModels) {
                        approveBean.setSJData(getSuJuDta(imgModels));
                        approveBean.setImgModels(imgModels);

                    }
                });
                // SJData holds the OSS codes of the chosen images, joined with commas.
                approveBean.setSJData(getSuJuDta(list));
                approveBean.setImgModels(adapter.getList());
            }
        }
    }

    /**
     * Binds an attachment row the same way as the image row, but with a vertical list instead of a
     * grid.
     */
    private void setapproval_choice_file(final CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        helper.setText(R.id.tv_approval_name_file, approveBean.getTitle());
        final RecyclerView recycler_file = (RecyclerView) helper.getView(R.id.recycler_file);
        final ImageView icon = (ImageView) helper.getView(R.id.iv_approval_file);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) v.getTag() == position) {
                    if (onViewInItemsClickListener != null) {
                        onViewInItemsClickListener.onFileClik(recycler_file, position);
                    }
                }
            }
        });

        if (null != approveBean.getTitle()) {
            // As with images, the list adapter is rebuilt only when this recycler was last bound
            // for another position.
            if (!("" + position).equals("" + recycler_file.getTag())) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        //重写方法
                        return false;
                    }
                };
                // Requires an Activity context, like the image row.
                ApprovalFileListAdapter approvalImgGridAdapter = new ApprovalFileListAdapter(null == approveBean.getImgModels() ? new ArrayList<ImgModel>() : approveBean.getImgModels(), (Activity) context);
                recycler_file.setLayoutManager(linearLayoutManager);
                recycler_file.setAdapter(approvalImgGridAdapter);
            }
            LogUtil.e("---------选择附件样式-" + approveBean.getKJType() + "---位置=" + position);
        }
        recycler_file.setTag(position);
        icon.setTag(position);
    }

    //附件
    public void setRecyclerViewFile(RecyclerView recyclerView, final int postion, final List<ImgModel> list) {
        // Ignores a null recycler or an empty list. The bean is looked up before the adapter
        // check, so position must be a valid row.
        if (null != recyclerView && list.size() > 0) {
            final ApproveBean approveBean = (ApproveBean) getItem(postion);
            ApprovalFileListAdapter adapter = (ApprovalFileListAdapter) recyclerView.getAdapter();
            if (null != adapter) {
                if (null != adapter.getList() && adapter.getList().size() > 0) {
                    LogUtil.e("---------添加附件-" + adapter.getList().size() + "----------" + list.size());
                    adapter.setList(list);
                } else {
                    adapter.setList(list);
                    LogUtil.e("---------设置附件" + "-");
                }
                // After a removal in the list, SJData and ImgModels are reset to what is left.
                adapter.setOnClickOnRemoveListener(new ApprovalFileListAdapter.OnClickOnRemoveListener() {
                    @Override
                    public void onRemoveFinish(List<ImgModel> imgModels) {
                        approveBean.setSJData(getSuJuDta(imgModels));
                        approveBean.setImgModels(imgModels);
                    }
                });
                approveBean.setSJData(getSuJuDta(list));
                approveBean.setImgModels(adapter.getList());
            }
        }
    }

    /**
     * Joins the non-empty OSS codes with commas. For example, codes a, empty and b give "a,b";
     * with no codes the result stays empty.
     */
    private String getSuJuDta(List<ImgModel> list) {
        String shuju = "";
        for (ImgModel i : list) {
            if (!TextUtils.isEmpty(i.getOssImgCode())) {
                shuju = shuju + i.getOssImgCode() + ",";
            }
            LogUtil.e("---获取数据：--" + i.getFileurl());
        }
        // Drops the trailing comma left by the loop.
        if (!TextUtils.isEmpty(shuju)) {
            shuju = shuju.substring(0, shuju.length() - 1);
        }
        return shuju;
    }

    //选择框  1.单选 2.多选
    private void setapproval_choice(CommonRecyclerViewHolder helper, final ApproveBean approveBean, final int position) {
        // Clicks are routed through this adapter's onClick, which reads the position from the tag
        // set below.
        helper.setText(R.id.tv_approval_name, approveBean.getTitle());
        TextView tv_approval_choice = (TextView) helper.getView(R.id.tv_approval_choice);
        tv_approval_choice.setOnClickListener(this);
        tv_approval_choice.setTag(position);
        if (!TextUtils.isEmpty(approveBean.getSJData())) {
            tv_approval_choice.setText(approveBean.getSJData());
        } else {
            tv_approval_choice.setText("请选择");
        }
    }

    //数据  位置  是否强制刷新
    public void setPostionData(int postion, String content, boolean isnoedit) {
        // Stores a typed or picked value. isnoedit true also rebinds the row, for picker results;
        // typing passes false so the field keeps focus and cursor.
        ApproveBean da = (ApproveBean) getItem(postion);
        if (null != da) {
            da.setSJData(content);
            if (isnoedit) {
                notifyItemChanged(postion);
            }
            // Fields with SFJS 1 feed formulas, so storing one queues a full recompute after 100
            // ms.
            if (1 == da.getSFJS()) {
                handler2.postDelayed(runnable, 100);
            }

        }
    }

    //数据  位置  数据
    public void setPostionData(TextView tv, int postion, String content, boolean isnoedit) {
        // Used for money rows; the tip view is refreshed in place rather than by a rebind.
        ApproveBean da = (ApproveBean) getItem(postion);
        if (null != da) {
            da.setSJData(content);
            // The capital-amount text and its visibility, and the rebind when isnoedit is true,
            // happen only when the content parses as a BigDecimal. On a parse failure or empty content, SJData is still
            // updated but the view is left alone.
            if (!TextUtils.isEmpty(content)) {
                try {
                    BigDecimal numberOfMoney = new BigDecimal(content);
                    tv.setText("大写：  " + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                    tv.setVisibility(1 == da.getCapital() ? View.VISIBLE : View.GONE);
                    if (isnoedit) {
                        notifyItemChanged(postion);
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
            LogUtil.e("---------设置-" + da.getKJType() + "---位置=" + postion + "---数据---" + content);
        }
    }


    /**
     * Stores date-range results. An empty start or end keeps the earlier one. For example, start
     * "x" and an empty end, with Time2 already "y", gives SJData "x,y" and a rebind.
     */
    public void setPostionData(int postion, String date, String content1, String content2) {
        ApproveBean da = (ApproveBean) getItem(postion);
        if (null != da) {
            da.setTime1(TextUtils.isEmpty(content1) ? da.getTime1() : content1);
            da.setTime2(TextUtils.isEmpty(content2) ? da.getTime2() : content2);
            // SJData is joined and the row rebound only once both ends are known.
            if (!TextUtils.isEmpty(da.getTime1()) && !TextUtils.isEmpty(da.getTime2())) {
                da.setSJData(da.getTime1() + "," + da.getTime2());
                notifyItemChanged(postion);
            }
            // A non-empty date replaces SJData after the join, without a rebind.
            if (!TextUtils.isEmpty(date)) {
                da.setSJData(date);
            }
            LogUtil.e("---------设置-" + da.getKJType() + "---位置=" + postion + "--日期--" + date + "---开始时间---" + content1 + "---结束时间---" + content2);
        }
    }

    /**
     * Maps a formula row's position to the goids its formula references.
     */
    Map<Integer, List<String>> mAll_count = new HashMap<>();
    /**
     * Maps a formula row's position to the values found for those goids, in order.
     */
    Map<Integer, List<String>> mAll_Data = new HashMap<>();

    /**
     * For each position present in both maps, queues one handler message 100 ms later. The nested
     * loops find the positions the two maps share.
     */
    public void setJSData() {
        if (mAll_count.size() > 0 && mAll_Data.size() > 0) {
            for (int countPosition : mAll_count.keySet()) {
                for (int dataPosition : mAll_Data.keySet()) {
                    if (countPosition == dataPosition) {
                        handler.sendEmptyMessageDelayed(countPosition, 100);
                    }

                }
            }
        }
    }


    /**
     * Evaluates the formula of the row at postion in adapter m. The pieces from
     * NumberUtil.getnumdataMessage are interleaved with the values: pieces p0, p1 and values v0,
     * v1 give "p0v0p1v1", which NumberUtil.getcount evaluates.
     */
    public void setJSData(int postion, List<String> list, MyApprovalEditAdapter m) {
        ApproveBean approveBean = (ApproveBean) m.getItem(postion);
        String f;
        String string = "";
        if (null != approveBean) {
            if (!TextUtils.isEmpty(approveBean.getFormula())) {
                List<String> listCount = NumberUtil.getnumdataMessage(approveBean.getFormula());
                for (String s : list) {
                    LogUtil.e("----------s----" + s);
                }
                f = "";
                for (String s : listCount) {
                    LogUtil.e("----------listdata----" + s);
                }
                // If a referenced field is empty, its value is missing from the list, the counts
                // differ and nothing is evaluated, so SJData keeps its old result.
                if (list.size() == listCount.size()) {
                    for (int i = 0; i < list.size(); i++) {
                        f = f + listCount.get(i) + list.get(i);
                    }
                    LogUtil.e("----------f----" + f);
                    LogUtil.e("----------NumberUtil.getcount(f)----" + NumberUtil.getcount(f));
                    string = NumberUtil.getcount(f) + "";
                }
            }
            // Only a non-empty result is written, followed by a rebind of that row in m.
            if (!TextUtils.isEmpty(string)) {
                approveBean.setSJData(string);
                LogUtil.e("----------位置----" + postion);
                m.notifyItemChanged(postion);
            }
        }
    }

    //计算公式
    public void getAllMultiItems() {
        // Rebuilds the lookup maps from scratch. aLLList is refreshed first so the values include
        // the current group totals.
        mAll_count.clear();
        mAll_Data.clear();
        aLLList = getaLLList();
        LogUtil.e("---getaLLList---" + aLLList.size());
        List<ApproveBean> mlist = getData();
        for (int i = 0; i < mlist.size(); i++) {
            ApproveBean item = mlist.get(i);
            if (Edit_approval_num_count == item.getItemType()) {
                List<String> list = new ArrayList<>();
                // A formula row whose formula references no goid gets an entry here but none in
                // mAll_Data, so setJSData queues no message for it.
                List<String> jslist = getJSDataPostion(item);
                mAll_count.put(i, jslist);
                for (String s : jslist) {
                    // A value is taken from a 数字输入框 input, a money row or another formula row
                    // whose goid matches and whose SJData is set. Values are added in goid order,
                    // then in aLLList order.
                    for (ApproveBean other : aLLList) {
                        if (Edit_approval_input == other.getItemType()) {
                            if ("数字输入框".equals(other.getKJType()) && s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                list.add(other.getSJData());
                            }

                        } else if (Edit_approval_input_money == other.getItemType()) {
                            if (s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                list.add(other.getSJData());
                            }

                        } else if (Edit_approval_num_count == other.getItemType()) {
                            if (s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                list.add(other.getSJData());
                            }
                        }
                    }
                    // The same list is put again for each goid, so the entry ends up holding the
                    // values of all the goids.
                    mAll_Data.put(i, list);
                }

            }
        }
        // Queues the evaluations; the results land later through the handler.
        setJSData();
    }

    /**
     * Clears aLLList and refills it with this adapter's rows, then adds one synthetic entry per
     * total row of each detail group. A formula that references a detail field's goid therefore
     * sees the group total. For example, a group whose 金额 total is "13.00" adds a money-type entry
     * with SJData "13.00" under that goid.
     */
    public List<ApproveBean> getaLLList() {
        if (null != getData() && !getData().isEmpty()) {
            try {

                aLLList.clear();
                List<ApproveBean> data = getData();
                for (ApproveBean ty : data) {
                    aLLList.add(ty);
                }
                for (ApproveBean ty : data) {
                    if (Edit_approval_add_more_detail == ty.getItemType()) {
                        LogUtil.e("------approvle--goid------" + ty.getGoid());
                        if (null != allmingxiAdapterHashMap && allmingxiAdapterHashMap.size() > 0) {
                            for (String my : allmingxiAdapterHashMap.keySet()) {
                                LogUtil.e("------my--key------" + my);
                                // A group with a null goid throws here. The catch below logs it
                                // and the list filled so far is returned.
                                if (ty.getGoid().equals(my)) {
                                    MingxiCountAdapter listadapter = allmingxiAdapterHashMap.get(my);
                                    List<MingxiCountData> l = listadapter.getData();
                                    LogUtil.e("------l.size--------" + l.size());
                                    for (MingxiCountData mingxidata : l) {
                                        // The synthetic entry's item type follows the total's kind
                                        // so getAllMultiItems matches it like a real input, money
                                        // or formula row.
                                        ApproveBean approveBean = new ApproveBean();
                                        if ("数字输入框".equals(mingxidata.getKJType())) {
                                            approveBean.setItemType(Edit_approval_input);
                                        } else if ("金额".equals(mingxidata.getKJType())) {
                                            approveBean.setItemType(Edit_approval_input_money);
                                        } else if ("计算公式".equals(mingxidata.getKJType())) {
                                            approveBean.setItemType(Edit_approval_num_count);
                                        }
                                        approveBean.setSJData(mingxidata.getTotal()).setKJType(mingxidata.getKJType()).setGoid(mingxidata.getGoid()).setCapital(mingxidata.isShowDaxie() ? 1 : 0).setSFJS(mingxidata.getSFJS());
                                        aLLList.add(approveBean);
                                        LogUtil.e("------approveBean--------" + approveBean.getSJData());
                                    }


                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // On any failure the method does not rethrow; it returns whatever aLLList holds at
                // that point.
                LogUtil.e("错误信息" + e.toString());
            }

        }

        return aLLList;
    }

    //刷新明细的公式
    public void getAllMingxiItems() {
        // Recomputes the formula rows of every nested block adapter right away, without the
        // handler. The values come from this adapter's aLLList, so a formula inside a block that
        // references another field of its group receives that field's group total, not the block's
        // own value.
        if (null != allEditAdapterHashMap && allEditAdapterHashMap.size() > 0) {
            for (String my : allEditAdapterHashMap.keySet()) {
                List<MyApprovalEditAdapter> listadapter = allEditAdapterHashMap.get(my);
                for (MyApprovalEditAdapter adapter : listadapter) {
                    List<ApproveBean> listData = adapter.getData();

                    // Local maps, per block adapter, that hide the fields of the same name.
                    // mAll_count grows over the rows, so earlier formula positions are evaluated
                    // again at each later formula row.
                    Map<Integer, List<String>> mAll_count = new HashMap<>();
                    Map<Integer, List<String>> mAll_Data = new HashMap<>();
                    for (int i = 0; i < listData.size(); i++) {
                        ApproveBean item = listData.get(i);
                        if (Edit_approval_num_count == item.getItemType()) {
                            List<String> jslist = getJSDataPostion(item);
                            List<String> list = new ArrayList<>();
                            mAll_count.put(i, jslist);
                            for (String s : jslist) {
                                for (ApproveBean other : aLLList) {
                                    if (Edit_approval_input == other.getItemType()) {
                                        if ("数字输入框".equals(other.getKJType()) && s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                            list.add(other.getSJData());
                                        }

                                    } else if (Edit_approval_input_money == other.getItemType()) {
                                        if (s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                            list.add(other.getSJData());
                                        }

                                    } else if (Edit_approval_num_count == other.getItemType()) {
                                        if (s.equals(other.getGoid()) && !TextUtils.isEmpty(other.getSJData())) {
                                            list.add(other.getSJData());
                                        }
                                    }
                                }
                                mAll_Data.put(i, list);
                            }
                            // Evaluates each position present in both local maps and writes the
                            // result into that block adapter.
                            if (mAll_count.size() > 0 && mAll_Data.size() > 0) {
                                for (int countPosition : mAll_count.keySet()) {
                                    for (int dataPosition : mAll_Data.keySet()) {
                                        if (countPosition == dataPosition) {
                                            setJSData(countPosition, mAll_Data.get(countPosition), adapter);
                                            LogUtil.e("----------setJSData----" + countPosition + "----------a-" + item.getSJData());

                                        }
                                    }
                                }

                            }


                        }
                    }
                }

            }
        }
    }


    /**
     * Writes the location when a text view is given; in that case tvRefresh must also be non-null.
     * The bean is looked up first, so postion must name a row.
     */
    public void setLocation(TextView tvRefresh, TextView tvlocation, String location, int postion) {
        ApproveBean approveBean = (ApproveBean) getItem(postion);
        if (null != tvlocation) {
            approveBean.setSJData(location);
            tvRefresh.setText("刷新");
            tvlocation.setText(location);
        }
    }

    /**
     * Returns the goids referenced by the formula, as extracted by NumberUtil.extractMessage. An
     * empty formula gives an empty list.
     */
    public List<String> getJSDataPostion(ApproveBean approveBean) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(approveBean.getFormula())) {
            list = NumberUtil.extractMessage(approveBean.getFormula());
            for (String s : list) {
                LogUtil.e("----------s----" + s);
            }
        }
        return list;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view's tag must be an Integer position, as the binders set it.
        int postion = (int) v.getTag();
        ApproveBean da = (ApproveBean) getItem(postion);
        if (null != da) {
            LogUtil.e("---------选择=" + da.getKJType() + "位置=" + postion);
        }
        if (onViewInItemsClickListener != null) {
            onViewInItemsClickListener.onItemClick(v, postion);
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

    /**
     * Shared click handler for the choice and date-range views. It reads the row position from the
     * tag and forwards the view, so the listener can tell start from end by view id.
     */
    @Override
    public void onClick(View v) {
        int postion = (int) v.getTag();
        ApproveBean da = (ApproveBean) getItem(postion);
        if (null != da) {
            LogUtil.e("---------选择=" + da.getKJType() + "位置=" + postion);
        }
        if (onViewInItemsClickListener != null) {
            onViewInItemsClickListener.onItemClick(v, postion);
        }
    }

    /**
     * Replaces any earlier listener and returns this adapter so calls can be chained.
     */
    public MyApprovalEditAdapter setOnRecycViewInItemsClickListener(OnRecycViewInItemsClickListener onViewInItemsClickListener1) {
        this.onViewInItemsClickListener = onViewInItemsClickListener1;
        return this;
    }

    /**
     * Row events a host must handle. getMingXiView installs one for each nested block; the outer
     * adapter's listener is set by the caller.
     */
    public interface OnRecycViewInItemsClickListener {
        void onItemClick(View v, int position);

        void onImgClick(RecyclerView recyclerView, int postion);

        void onFileClik(RecyclerView recyclerView, int p);

        void onLocationClick(TextView refreshView, TextView locationView, int p);

        void onInputMoney(TextView textView, int position, String money);

        void onInput(int position, String shuju);
    }
}
