/*
 * Renders an editable approval-detail form in a RecyclerView, with one row layout per field type,
 * and writes what the user enters back into each row's ApproveBean, mostly into its SJData string.
 * convert dispatches on the item type to a binder. The binder fills the row from the bean and tags
 * its views with the row position, so later clicks and text changes can find the item again
 * through getItem. User actions go out through OnMingxiInItemsClickListener, and the results come
 * back in through setPostionData, setLocation, setRecyclerViewImg and setRecyclerViewFile, which
 * store them in the bean. getMingXiView builds a removable detail block that wraps its own inner
 * adapter, and allMingXiList keeps track of those inner adapters.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * -------------明细编辑------------Adapter
 */
public class MyApprovalMingxiEditAdapter extends BaseMultiItemAdapter<MultiItemEntity> implements View.OnTouchListener, View.OnClickListener {

    /**
     * Item-type codes. The constructor pairs each one with a layout, and convert and getDetailData
     * compare against them.
     */
    public static int Edit_approval_choice = 1;// 选择
    public static int Edit_approval_choice_file = 2;// 选择文件
    public static int Edit_approval_choice_time_que = 3;// 日期区间
    public static int Edit_approval_input = 5;// 输入框
    public static int Edit_approval_input_money = 6;// 输入框天然显示大写
    public static int Edit_approval_location = 7;// 地理位置
    public static int Edit_approval_num_count = 8;// 人数，
    public static int Edit_approval_text_tips = 9;// 文字提示
    public static int Edit_approval_choice_img = 10;// 选择img
    public static int Edit_approval_input_more_lines = 11;// 多行输入框
    /**
     * Looked up under the key i_mingxi when a block is deleted, so any view stored under that key
     * is taken out of the container along with the block.
     */
    private Map<Integer, View> map = new HashMap<Integer, View>();
    /**
     * getMingXiView appends to this list and each block's delete button removes from it.
     * setAllMingXiList can swap in an outside list.
     */
    private List<MyApprovalMingxiEditAdapter> allMingXiList = new ArrayList<MyApprovalMingxiEditAdapter>();
    private List<MultiItemEntity> MingXiList = new ArrayList<MultiItemEntity>();
    /**
     * The key used for map in the delete handler. It goes down by one only under the condition
     * checked in that handler.
     */
    int i_mingxi = -1;

    /**
     * Every use checks for null first, so when no listener is set, taps and edits in the rows
     * reach nothing.
     */
    OnMingxiInItemsClickListener onMingxInItemsClickListener;

    /**
     * Each addItemType call links a type code to the layout that BaseMultiItemAdapter inflates for
     * rows of that type.
     */
    public MyApprovalMingxiEditAdapter(Context context, List<MultiItemEntity> data) {
        super(context, data);
        addItemType(Edit_approval_choice, R.layout.layout_approval_choice);
        addItemType(Edit_approval_choice_img, R.layout.layout_approval_choice_img);
        addItemType(Edit_approval_choice_file, R.layout.layout_approval_choice_file);
        addItemType(Edit_approval_choice_time_que, R.layout.layout_approval_choice_time_que);
        addItemType(Edit_approval_input, R.layout.layout_approval_input);
        addItemType(Edit_approval_input_more_lines, R.layout.layout_approval_input_more_lines);

        addItemType(Edit_approval_input_money, R.layout.layout_approval_input_money);
        addItemType(Edit_approval_location, R.layout.layout_approval_location);
        addItemType(Edit_approval_num_count, R.layout.layout_approval_num_count);
        addItemType(Edit_approval_text_tips, R.layout.layout_approval_text_tips);
    }

    /**
     * Runs on every bind, including for recycled holders. That is why each binder also resets its
     * views in the empty case and does not leave old text behind.
     */
    @Override
    protected void convert(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        if (item.getItemType() == Edit_approval_choice){
            setapproval_choice(helper,item,position);
        } else if (item.getItemType() == Edit_approval_choice_file){
            setapproval_choice_file(helper,item,position);
        }else if (item.getItemType() == Edit_approval_input_more_lines){//多行输入框
            setapproval_intput_more_lines(helper,item,position);
        }else if (item.getItemType() == Edit_approval_choice_img){
            setapproval_choice_img(helper,item,position);
        }else if (item.getItemType() == Edit_approval_choice_time_que){
            setapproval_time_que(helper,item,position);
        } else if (item.getItemType() == Edit_approval_input){
            setapproval_input(helper,item,position);
        } else if (item.getItemType() == Edit_approval_input_money){
            setapproval_input_money(helper,item,position);
        } else if (item.getItemType() == Edit_approval_num_count){
            setapproval_num_count(helper,item,position);
        }  else if (item.getItemType() == Edit_approval_text_tips){
            setapproval_text_tips(helper,item,position);
        }  else if (item.getItemType() == Edit_approval_location){
            setapproval_location(helper,item,position);
        }
    }
    /**
     * 多行输入框
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_intput_more_lines(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {

    }

    /**
     * 输入时间区间
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_time_que(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        // Every binder casts mData to ApproveBean, so each item passed to this adapter must carry
        // one.
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name1,approveBean.getTitle());
        helper.setText(R.id.tv_approval_name2,approveBean.getTitleTwo());
        final TextView tv_approval_choice1 = helper.getView(R.id.tv_approval_choice1);
        final TextView tv_approval_choice2 = helper.getView(R.id.tv_approval_choice2);
        // Both date views carry the same position and share this adapter's onClick, so the
        // listener has to tell start from end by the view it receives.
        tv_approval_choice1.setTag(position);
        tv_approval_choice1.setOnClickListener(this);
        tv_approval_choice2.setTag(position);
        tv_approval_choice2.setOnClickListener(this);
        //---------------回填数据-------------------
        if(!TextUtils.isEmpty(approveBean.getSJData())){
            String[] arr = approveBean.getSJData().split(",");
            if(arr.length>0){
                approveBean.setTime1(arr[0]);
            }
            if(arr.length>1){
                approveBean.setTime2(arr[1]);
            }
        }
        // Shows the placeholder 请选择 for either end that has no value yet.
        tv_approval_choice1.setText(TextUtils.isEmpty(approveBean.getTime1())?"请选择":approveBean.getTime1());
        tv_approval_choice2.setText(TextUtils.isEmpty(approveBean.getTime2())?"请选择":approveBean.getTime2());
    }

    /**
     * 设置位置
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_location(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name_carrent_locaion,approveBean.getTitle());
        final TextView tv_choice_locaion = helper.getView(R.id.tv_choice_locaion);
        final TextView tvlocation = helper.getView(R.id.et_approval_inpurt);
        // Both views are tagged with the bound position before the click listener is set.
        tv_choice_locaion.setTag(position);
        tvlocation.setTag(position);
        tv_choice_locaion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only while the button's tag still equals the position this
                // listener was created for.
                if ((Integer) tv_choice_locaion.getTag() == position){
                    if (onMingxInItemsClickListener != null){
                        onMingxInItemsClickListener.onLocationClick(tv_choice_locaion,tvlocation,position);
                    }
                }
            }
        });
        // Any non-null SJData, even an empty string, counts as a fetched location and relabels the
        // button 刷新. Only null shows 获取.
        if(approveBean.getSJData()!=null){
            tvlocation.setText(approveBean.getSJData());
            tv_choice_locaion.setText("刷新");
        }else{
            tvlocation.setText("");
            tv_choice_locaion.setText("获取");
        }
    }

    /**
     * Stores a fetched location in the SJData of the item at postion and shows it, relabelling the
     * button 刷新. When tvlocation is null, nothing is stored. getItem(postion) is assumed to return
     * an item.
     */
    public void setLocation(TextView tvRefresh,TextView tvlocation,String location,int postion ) {
        final MultiItemEntity multiItemEntity = getItem(postion);
        ApproveBean approveBean = (ApproveBean) multiItemEntity.getmData();
            if (tvlocation != null) {
                approveBean.setSJData(location);
                tvRefresh.setText("刷新");
                tvlocation.setText(location);
            }
    }

    /**
     * 设置文字提示
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_text_tips(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        ApproveBean approveBean = (ApproveBean) item.getmData();
        // Shows the row title, or the prompt text when the title is empty.
        helper.setText(R.id.tv_tips,TextUtils.isEmpty(approveBean.getTitle())?approveBean.getPromptText(): approveBean.getTitle());
    }


    /**
     *人数
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_num_count(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        ApproveBean bean = (ApproveBean) item.getmData();
    }

    /**
     * 金额数
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_input_money(CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name_money,approveBean.getTitle());
        // The uppercase-amount line and the input are both tagged with the position so the watcher
        // below can check it.
        final TextView tv_tips = helper.getView(R.id.tv_tips);
        final EditText et_approval_inpurt = helper.getView(R.id.et_approval_inpurt_money);
        et_approval_inpurt.setTag(position);
        tv_tips.setTag(position);
        et_approval_inpurt.clearFocus();
        // If the stored amount does not parse as a BigDecimal, the exception is only logged and
        // the uppercase line keeps its current text.
        if (!TextUtils.isEmpty(approveBean.getSJData())){
            et_approval_inpurt.setText(approveBean.getSJData());
            try {
                BigDecimal numberOfMoney = new BigDecimal(approveBean.getSJData());
                // The amount is converted by NumberUtil.number2CNMontrayUnit and shown after the
                // 大写 label.
                tv_tips.setText("大写：  " + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                LogUtil.e("金额：" + NumberUtil.number2CNMontrayUnit(numberOfMoney));
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        } else {
            et_approval_inpurt.setText("");
            tv_tips.setText("");
        }
        // addTextChangedListener adds a watcher rather than replacing one, so a reused EditText
        // can carry watchers from earlier binds. The tag check below keeps those bound to another
        // position from acting. The setText calls above also fire any attached watcher.
        et_approval_inpurt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher stores nothing itself. It passes the text and the tips view to
                // onInputMoney. The amount version of setPostionData is the method here that
                // writes SJData and the uppercase line.
                if ((Integer) et_approval_inpurt.getTag() == position) {
                    if (s != null){
                        if (onMingxInItemsClickListener != null)
                            onMingxInItemsClickListener.onInputMoney(tv_tips,position,s.toString());
                    }
                }
                // Logged on every change, whether or not the callback ran.
                LogUtil.e("输入金额" + s);
            }
        });
    }

    /**
     * 设置输入框
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_input(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        // Plain input row. Its text reaches the item only through onInput, so the listener has to
        // store it, for example through setPostionData.
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name,approveBean.getTitle());
        final EditText editText = helper.getView(R.id.et_approval_inpurt);
        editText.setHint(""+approveBean.getPromptText());
        editText.setTag(position);
        // The field is emptied when SJData is empty, so a recycled field does not show another
        // row's text.
        editText.clearFocus();
        if (!TextUtils.isEmpty(approveBean.getSJData())){
            editText.setText(approveBean.getSJData());
        } else {
            editText.setText("");
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same position guard as in the money row. Watchers left over from other positions
                // do nothing.
                if ((Integer) editText.getTag() == position) {
                    if (s != null){
                        if (onMingxInItemsClickListener != null)
                            onMingxInItemsClickListener.onInput(position,s.toString());
                    }
                }
            }
        });
        // KJType picks the row's shape. 多行输入框 gives 150 pixels and up to 10 lines, anything else
        // gives 25 pixels and one line. Both branches run on every bind to undo a recycled row's
        // shape.
        if ("多行输入框".equals(approveBean.getKJType())){
            editText.setHeight(150);
            editText.setMaxLines(10);
        }else{
            editText.setHeight(25);
            editText.setMaxLines(1);
        }
        // 数字输入框 allows digits with a decimal point, every other type gets plain text. The value is
        // set on each bind for the same recycling reason.
        if ("数字输入框".equals(approveBean.getKJType())){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Holds the inner adapter of every block that getMingXiView created and that was not deleted,
     * in creation order.
     */
    public List<MyApprovalMingxiEditAdapter> getAllMingXiList() {
        return allMingXiList;
    }

    /**
     * Returns this for chaining. Later getMingXiView calls and deletes work on the list passed in.
     */
    public MyApprovalMingxiEditAdapter setAllMingXiList(List<MyApprovalMingxiEditAdapter> allMingXiList) {
        this.allMingXiList = allMingXiList;
        return this;
    }

    /**
     * Inflates one numbered detail block with attachToRoot false, so the caller adds the returned
     * view to linearLayout. The delete button later removes it from that same container. The block
     * gets its own inner adapter over listMulItem, and no listener is set on that adapter here.
     */
    public View getMingXiView(final LinearLayout linearLayout, List<MultiItemEntity> listMulItem, final int index){

        final View view = LayoutInflater.from(context).inflate(R.layout.item_mingxi_delete,linearLayout,false);

        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        final TextView tv_mingxiti = view.findViewById(R.id.tv_ti);
        final TextView tv_mingxidelete = view.findViewById(R.id.tv_delete);
        // Vertical scrolling is turned off so the inner list never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final MyApprovalMingxiEditAdapter editAdapter = new MyApprovalMingxiEditAdapter(context,listMulItem);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(editAdapter);

        // For example, index 2 shows 明细（2）. The delete button is shown only for index greater than
        // 1, so block 1 cannot be deleted.
        tv_mingxiti.setText("明细（"+index+"）");
        tv_mingxidelete.setTag(index);
        if (index >1){
            tv_mingxidelete.setVisibility(View.VISIBLE);
        }else {
            tv_mingxidelete.setVisibility(View.INVISIBLE);
        }

        tv_mingxidelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the view stored in map under i_mingxi, if there is one, then removes
                // this block and forgets its inner adapter.
                if (map.get(i_mingxi) != null) {
                    linearLayout.removeView(map.get(i_mingxi));
                }
                linearLayout.removeView(view);
                allMingXiList.remove(editAdapter);
                // The decrement happens only when this block's index equals the number of children
                // left in the container. For example, removing index 3 when 3 children remain.
                if ((int) tv_mingxidelete.getTag() == linearLayout.getChildCount())
                    i_mingxi--;
                    // The unbraced if above covers only the decrement. This visibility step runs
                    // on every delete and uses the index captured when the block was created.
                    if (index == 1) {
                        tv_mingxidelete.setVisibility(View.INVISIBLE);
                    }else {
                        tv_mingxidelete.setVisibility(View.VISIBLE);
                    }
            }
        });
        LogUtil.e("------添加----editAdapter---"+editAdapter.toString()+"---allMingXiList-"+allMingXiList.size());
        // Added after logging, so the logged size is the count before this block.
        allMingXiList.add(editAdapter);
        return view;
    }

    /**
     * 选择图片或相机
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_choice_img(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name_img,approveBean.getTitle());
        final RecyclerView recycler_img = helper.getView(R.id.recycler_img);
        final ImageView icon = helper.getView(R.id.iv_approval_img);

        // Click guard against the icon's tag, which is set at the end of this method on every
        // bind.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Integer) icon.getTag() == position) {
                    if (onMingxInItemsClickListener != null){
                        onMingxInItemsClickListener.onImgClick(recycler_img,position);
                    }
                }
            }
        });
        if (approveBean.getTitle() != null){
            // A new grid adapter is built only when the list's tag differs from this position,
            // meaning the first bind or a holder reused from another row. Rebinding the same
            // position keeps the existing adapter and the images it shows.
            if (!(""+position).equals("" + recycler_img.getTag())) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Starts from the bean's saved images, or an empty list. The cast requires the
                // adapter's context to be an Activity.
                ApprovalImgGridAdapter approvalImgGridAdapter = new ApprovalImgGridAdapter(approveBean.getImgModels() == null ? new ArrayList<ImgModel>(): approveBean.getImgModels(),(Activity)context);
                recycler_img.setLayoutManager(gridLayoutManager);
                recycler_img.setAdapter(approvalImgGridAdapter);
            }
            LogUtil.e("---------选择附件样式-" + approveBean.getKJType() + "---位置=" + position);
        }
        // The tag is set after the check above, so the next bind compares against this position.
        recycler_img.setTag(position);
        icon.setTag(position);
    }

    /**
     * Does nothing when the view is null or the list is empty. list itself must not be null. The
     * item is looked up in this adapter, not in approvalEditAdapter. Both branches replace the
     * grid's list and differ only in what they log.
     */
    public void setRecyclerViewImg(MyApprovalMingxiEditAdapter approvalEditAdapter,final RecyclerView recycler_img,final int postion,final List<ImgModel> list){
        if (recycler_img != null && list.size()>0) {
            ApprovalImgGridAdapter adapter = (ApprovalImgGridAdapter) recycler_img.getAdapter();
            if (adapter != null){
                MultiItemEntity multiItemEntity = getItem(postion);
                final ApproveBean approveBean = (ApproveBean) multiItemEntity.getmData();
                if (adapter.getList() != null && adapter.getList().size() > 0){
                    LogUtil.e("---------添加图片-"+adapter.getList().size()+"----------"+list.size());
                    adapter.setList(list);
                } else {
                    adapter.setList(list);
                    LogUtil.e("---------设置图片-"+list.size());
                }
                // When images are removed in the grid, the bean's codes and image list are rebuilt
                // from what remains.
                adapter.setOnClickOnRemoveListener(new ApprovalImgGridAdapter.OnClickOnRemoveListener() {
                    @Override
                    public void onRemoveFinish(List<ImgModel> imgModels) {
                        approveBean.setSJData(getSuJuDta(imgModels));
                        approveBean.setImgModels(imgModels);
                    }
                });
                // SJData becomes the comma-joined image codes of list, and the bean keeps the
                // grid's own list.
                approveBean.setSJData(getSuJuDta(list));
                approveBean.setImgModels(adapter.getList());
            }
        }
    }

    /**
     * 选择文件或相机
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_choice_file(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        // Same scheme as the image row, but with a vertical file list. The click guard reads the
        // tag from the clicked view.
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name_file,approveBean.getTitle());
        final RecyclerView recycler_file = helper.getView(R.id.recycler_file);
        final ImageView icon = helper.getView(R.id.iv_approval_file);

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Integer) v.getTag() == position) {
                    if (onMingxInItemsClickListener != null){
                        onMingxInItemsClickListener.onFileClik(recycler_file,position);
                    }
                }
            }
        });
        if (approveBean.getTitle() != null){
            // A new file-list adapter is built only when the list's tag is not this position.
            // Otherwise the current files stay.
            if (!(""+position).equals("" + recycler_file.getTag())) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ApprovalFileListAdapter approvalImgGridAdapter = new ApprovalFileListAdapter(approveBean.getImgModels() == null ? new ArrayList<ImgModel>(): approveBean.getImgModels(),(Activity)context);
                recycler_file.setLayoutManager(linearLayoutManager);
                recycler_file.setAdapter(approvalImgGridAdapter);
            }
            LogUtil.e("---------选择附件样式-" + approveBean.getKJType() + "---位置=" + position);
        }

        recycler_file.setTag(position);
        icon.setTag(position);
    }

    /**
     * Same flow as setRecyclerViewImg, except the item lookup happens before the adapter check, so
     * getItem(postion) runs even when the list has no adapter.
     */
    public void setRecyclerViewFile(MyApprovalMingxiEditAdapter approvalEditAdapter,final RecyclerView recyclerView,final int postion,final List<ImgModel> list) {
        if (recyclerView != null && list.size() > 0) {
            MultiItemEntity multiItemEntity = getItem(postion);
            final ApproveBean approveBean = (ApproveBean) multiItemEntity.getmData();
            ApprovalFileListAdapter adapter = (ApprovalFileListAdapter) recyclerView.getAdapter();
            if (adapter != null){
                if (adapter.getList() != null && adapter.getList().size() > 0){
                    LogUtil.e("---------添加附件-"+adapter.getList().size()+"----------"+list.size());
                    adapter.setList(list);
                } else {
                    adapter.setList(list);
                    LogUtil.e("---------设置附件-");
                }
                // Removing a file rewrites the bean from the remaining files.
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
            LogUtil.e("---------设置-" + approveBean.getKJType() + "---位置=" + postion+"--数量---"+list.size());
        }
    }
    /**
     * 获取到服务器数组数组
     * @param list
     * @return
     */
    private String getSuJuDta(List<ImgModel> list) {
        // Joins the non-empty image codes with commas and trims the last comma. For example, codes
        // a, empty, b give "a,b,", which becomes "a,b". An empty list gives "".
        String shuju = "";
        for (ImgModel i : list){
            if (!TextUtils.isEmpty(i.getOssImgCode())){
                shuju = shuju + i.getOssImgCode() + ",";
            }
            LogUtil.e("---获取数据：--"+i.getFileurl());
        }
        if (!TextUtils.isEmpty(shuju)){
            shuju = shuju.substring(0,shuju.length()-1);
        }
        return shuju;
    }

    /**
     * 选择Adapter
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setapproval_choice(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        final ApproveBean approveBean = (ApproveBean) item.getmData();
        helper.setText(R.id.tv_approval_name,approveBean.getTitle());
        TextView tv_approval_choice = helper.getView(R.id.tv_approval_choice);
        // This adapter is its own click listener. onClick reads the position back from the tag set
        // next.
        tv_approval_choice.setOnClickListener(this);
        tv_approval_choice.setTag(position);
        if (!TextUtils.isEmpty(approveBean.getSJData())){
            tv_approval_choice.setText(approveBean.getSJData());
        }else{
            tv_approval_choice.setText("请选择");
        }
    }

    /**
     * 设置值
     *
     * @param approvalEditAdapter
     * @param postion 位置
     * @param content
     */
    public void setPostionData(MyApprovalMingxiEditAdapter approvalEditAdapter, int postion, String content, final boolean isnoedit) {
        // Stores content in the item at postion of approvalEditAdapter. When isnoedit is true, it
        // refreshes this adapter, not approvalEditAdapter. A missing item changes nothing.
        MultiItemEntity multiItemEntity = approvalEditAdapter.getItem(postion);
        if (multiItemEntity != null) {
            final ApproveBean da = (ApproveBean) multiItemEntity.getmData();
            da.setSJData(content);
            if (isnoedit) {
                notifyDataSetChanged();
            }
            LogUtil.e("------ ----editAdapter---"+approvalEditAdapter.toString()  );
        }
    }


    /**
     * Collects the ApproveBean of input, choice, date-range, image, file, money and location rows
     * in list order and logs each SJData. Tips, headcount and multi-line rows are skipped.
     */
    private void getDetailData(List<MultiItemEntity> data) {

        final List<ApproveBean> list = new ArrayList<>();
        for (MultiItemEntity m : data) {
            if (m.getItemType() == Edit_approval_input) {
                ApproveBean info = (ApproveBean) m.mData;
                LogUtil.e("----输入框" + info.getSJData());
                list.add(info);
            } else if (m.getItemType() == Edit_approval_choice) {
                ApproveBean info = (ApproveBean) m.mData;
                LogUtil.e("----选择" + info.getSJData());
                list.add(info);
            } else if (m.getItemType() == Edit_approval_choice_time_que) {
                ApproveBean info = (ApproveBean) m.mData;
                list.add(info);
                LogUtil.e("----日期区间" + info.getSJData());
            } else if (m.getItemType() == Edit_approval_choice_img) {
                ApproveBean info = (ApproveBean) m.mData;
                LogUtil.e("----图片" + info.getSJData());
                list.add(info);
            } else if (m.getItemType() == Edit_approval_choice_file) {
                ApproveBean info = (ApproveBean) m.mData;
                LogUtil.e("----附件" + info.getSJData());
                list.add(info);
            } else if (m.getItemType() == Edit_approval_input_money) {
                ApproveBean info = (ApproveBean) m.mData;
                LogUtil.e("----金额" + info.getSJData());
                list.add(info);
            } else if (m.getItemType() == Edit_approval_location) {
                ApproveBean info = (ApproveBean) m.mData;
                list.add(info);
                LogUtil.e("----位置" + info.getSJData());
            }
        }

    }

    /**
     * 设置金额值
     *
     * @param approvalEditAdapter
     * @param postion             位置
     * @param content
     */
    public void setPostionData(MyApprovalMingxiEditAdapter approvalEditAdapter, TextView tv, int postion, String content, boolean isnoedit) {
        // Stores content even when it is not a number. The uppercase line is updated only when
        // content is non-empty and parses, so empty input leaves tv as it was. No refresh is
        // requested.
        MultiItemEntity multiItemEntity = approvalEditAdapter.getItem(postion);
        if (multiItemEntity != null) {
            ApproveBean da = (ApproveBean) multiItemEntity.getmData();
            da.setSJData(content);
            if (!TextUtils.isEmpty(content)) {
                try {
                    BigDecimal numberOfMoney = new BigDecimal(content);
                    tv.setText("大写：  " + NumberUtil.number2CNMontrayUnit(numberOfMoney));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
            LogUtil.e("---------设置-" + da.getKJType() + "---位置=" + postion+ "---数据---" + content );
        }
    }

    /**
     * 设置日期区间
     *
     * @param approvalEditAdapter
     * @param postion             位置
     * @param date
     * @param content1
     * @param content2
     */
    public void setPostionData(MyApprovalMingxiEditAdapter approvalEditAdapter, int postion, String date, String content1, String content2) {
        // An empty content1 or content2 keeps the previous end of the range. SJData becomes
        // "start,end" only when both ends exist, and a non-empty date then overrides it. For
        // example, Time1 A with content2 B gives "A,B", but adding date D gives "D". The
        // date-range binder splits this format back apart.
        MultiItemEntity multiItemEntity = approvalEditAdapter.getItem(postion);
        if (multiItemEntity != null) {
            ApproveBean da = (ApproveBean) multiItemEntity.getmData();
            da.setTime1(!TextUtils.isEmpty(content1)?content1:da.getTime1());
            da.setTime2(!TextUtils.isEmpty(content2)?content2:da.getTime2());
            if (!TextUtils.isEmpty(da.getTime1()) && !TextUtils.isEmpty(da.getTime2())){
                da.setSJData(da.getTime1() +","+ da.getTime2());
            }
            if (!TextUtils.isEmpty(date)){
                da.setSJData(date);
            }
            LogUtil.e("---------设置-" + da.getKJType() + "---位置=" + postion+ "--日期--" + date + "---开始时间---" + content1+"---结束时间---" + content2 );
        }
    }

    /**
     * Returns false so the touch is not consumed. Like onClick, it needs an Integer position tag
     * on the view, or the unboxing fails.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int postion = (int) v.getTag();
        MultiItemEntity multiItemEntity = getItem(postion);
        if (multiItemEntity != null) {
            ApproveBean da = (ApproveBean) multiItemEntity.getmData();
            LogUtil.e("---------选择=" + da.getKJType() + "位置=" + postion);
        }
        if (onMingxInItemsClickListener != null){
            onMingxInItemsClickListener.onItemClick(v,postion);
        }
        return false;
    }

    /**
     * Shared by the choice and date-range views. The tag gives the position, and the item is
     * looked up only for logging before the listener is told.
     */
    @Override
    public void onClick(View v) {
        int postion = (int) v.getTag();
        MultiItemEntity multiItemEntity = getItem(postion);
        if (multiItemEntity != null) {
            ApproveBean da = (ApproveBean) multiItemEntity.getmData();
            LogUtil.e("---------选择=" + da.getKJType() + "位置=" + postion);
        }
        if (onMingxInItemsClickListener != null){
            onMingxInItemsClickListener.onItemClick(v,postion);
        }
    }


    /**
     * Returns this so it can be chained after the constructor.
     */
    public MyApprovalMingxiEditAdapter setOnMingxiInItemsClickListener(OnMingxiInItemsClickListener onViewInItemsClickListener){
        this.onMingxInItemsClickListener = onViewInItemsClickListener;
        return this;
    }
    /**
     * Receives user actions from the rows. Each callback gets the row position, and where a result
     * has to be shown, the same views that setLocation, setRecyclerViewImg, setRecyclerViewFile or
     * the amount setPostionData take.
     */
    public interface OnMingxiInItemsClickListener {
        /**
         * Called for choice and date-range taps, with the tapped view.
         */
        void onItemClick(View v, int postion);
        void onImgClick(RecyclerView recyclerView,int postion);
        void onFileClik(RecyclerView recyclerView,int postion);
        /**
         * tvMoney is the uppercase-amount line of that row, and input is the raw text after each
         * change.
         */
        void onInputMoney(TextView tvMoney, int postion,String input);
        void onInput(int postion,String input);
        /**
         * tvRefresh is the 获取/刷新 button and tvlocation is the address view, the same pair
         * setLocation updates.
         */
        void onLocationClick(TextView tvRefresh, TextView tvlocation, int postion);
    }
}
