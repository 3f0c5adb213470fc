/*
 * Builds and submits a dynamic approval form. Field definitions are parsed from the built-in JSON
 * in initView, or from a presenter response in getSuccess, and getMultiItemEntities turns them
 * into typed rows shown by MyApprovalEditAdapter. Top-level rows report user actions through
 * adapter callbacks; rows inside a detail group report them as EventBus events. Both paths open
 * pickers, dialogs, other screens or location lookups, and the chosen value is written back into
 * the row by position. onActivityResult routes returned results by request code and by the row
 * references stored before launch. save validates rows in order and hands the collected rows, as
 * JSON, to the presenter.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ApprovalFileListAdapter;
import com.dormevik.happyselling.adapter.MyApprovalEditAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ApprovaOptionBean;
import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MyApprovalParameter;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.response.ApproveResponse;
import com.dormevik.happyselling.contract.ApprovalEditContract;
import com.dormevik.happyselling.presenter.ApprovalEditPresenter;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.dialog.ChioceFileOrImgDialog;
import com.dormevik.happyselling.widget.dialog.MultiselectDialog;
import com.dormevik.happyselling.widget.dialog.TimeSeleteDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.dormevik.happyselling.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract view for the presenter, as the click handler for the title bar's right
 * text, and as the callback target of the top-level adapter. Detail-group rows reach the activity
 * only through the EventBus subscriber getDatas.
 */
public class ApprovalActivity extends BaseActivity implements ApprovalEditContract.View, View.OnClickListener, MyApprovalEditAdapter.OnRecycViewInItemsClickListener {

    /**
     * Shows the top-level form rows. Its layout manager disables its own vertical scrolling.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Assigned only in setPresenter; save calls approvaladd on it, so it must be set before the
     * user saves.
     */
    public ApprovalEditContract.Presenter Presenter;

    String oid = "";//审批id

    /**
     * Holds the definitions from the most recent parse. Each successful parse replaces the list
     * rather than merging into it.
     */
    List<ApproveBean> approveBeanList = new ArrayList<>();

    /**
     * The empty list given to the adapter when it is constructed. Later content arrives through
     * setData with a separate list built by getMultiItemEntities.
     */
    List<ApproveBean> listMulItem = new ArrayList<>();

    // 内置的审批表单数据
    String detail = "{\n" +
            "  \"scode\": \"200\",\n" +
            "  \"remark\": \"操作成功\",\n" +
            "  \"List\": [\n" +
            "    {\n" +
            "      \"Oid\": 1,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"单行输入框\",\n" +
            "      \"Goid\": \"1\",\n" +
            "      \"Title\": \"单行输入框\",\n" +
            "      \"PromptText\": \"请输入\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 1,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 2,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"多行输入框\",\n" +
            "      \"Goid\": \"2\",\n" +
            "      \"Title\": \"多行输入框\",\n" +
            "      \"PromptText\": \"请输入\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 2,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 3,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"数字输入框\",\n" +
            "      \"Goid\": \"3\",\n" +
            "      \"Title\": \"数字输入框\",\n" +
            "      \"PromptText\": \"请输入\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 3,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 1,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 4,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"单选框\",\n" +
            "      \"Goid\": \"4\",\n" +
            "      \"Title\": \"单选框\",\n" +
            "      \"PromptText\": \"请选择\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 4,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": \"[{\\\"title\\\":\\\"选项1\\\",\\\"oid\\\":\\\"1\\\"},{\\\"title\\\":\\\"选项2\\\",\\\"oid\\\":\\\"2\\\"},{\\\"title\\\":\\\"选项3\\\",\\\"oid\\\":\\\"3\\\"}]\",\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 5,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"多选框\",\n" +
            "      \"Goid\": \"5\",\n" +
            "      \"Title\": \"多选框\",\n" +
            "      \"PromptText\": \"请选择\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 5,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": \"[{\\\"title\\\":\\\"选项1\\\",\\\"oid\\\":\\\"1\\\"},{\\\"title\\\":\\\"选项2\\\",\\\"oid\\\":\\\"3\\\"},{\\\"title\\\":\\\"选项3\\\",\\\"oid\\\":\\\"3\\\"}]\",\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 6,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"日期\",\n" +
            "      \"Goid\": \"6\",\n" +
            "      \"Title\": \"日期\",\n" +
            "      \"PromptText\": \"请选择\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 6,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 1,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 7,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"日期区间\",\n" +
            "      \"Goid\": \"7\",\n" +
            "      \"Title\": \"开始时间\",\n" +
            "      \"PromptText\": \"请选择\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 7,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 1,\n" +
            "      \"TitleTwo\": \"结束时间\",\n" +
            "      \"ADate\": 1,\n" +
            "      \"ATitle\": \"时长\",\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 8,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"图片\",\n" +
            "      \"Goid\": \"8\",\n" +
            "      \"Title\": \"图片\",\n" +
            "      \"PromptText\": null,\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 8,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 9,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"明细\",\n" +
            "      \"Goid\": \"9\",\n" +
            "      \"Title\": \"明细\",\n" +
            "      \"PromptText\": \"增加明细\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 9,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": [\n" +
            "        {\n" +
            "          \"Oid\": 17,\n" +
            "          \"ZOid\": 1,\n" +
            "          \"KJType\": \"金额\",\n" +
            "          \"Goid\": \"17\",\n" +
            "          \"Title\": \"金额\",\n" +
            "          \"PromptText\": \"请输入\",\n" +
            "          \"Required\": 1,\n" +
            "          \"Order\": 17,\n" +
            "          \"Superior\": \"9\",\n" +
            "          \"SuperiorNub\": 1,\n" +
            "          \"Company\": 20,\n" +
            "          \"Option\": null,\n" +
            "          \"DateType\": 0,\n" +
            "          \"TitleTwo\": null,\n" +
            "          \"ADate\": 0,\n" +
            "          \"ATitle\": null,\n" +
            "          \"Link\": null,\n" +
            "          \"Capital\": 1,\n" +
            "          \"WhetherMore\": 0,\n" +
            "          \"Formula\": null,\n" +
            "          \"MXTJ\": 1,\n" +
            "          \"SFJS\": 1\n" +
            "        },\n" +
            "        {\n" +
            "          \"Oid\": 18,\n" +
            "          \"ZOid\": 1,\n" +
            "          \"KJType\": \"计算公式\",\n" +
            "          \"Goid\": \"18\",\n" +
            "          \"Title\": \"计算公式（3）\",\n" +
            "          \"PromptText\": \"自动计算\",\n" +
            "          \"Required\": 1,\n" +
            "          \"Order\": 18,\n" +
            "          \"Superior\": \"9\",\n" +
            "          \"SuperiorNub\": 1,\n" +
            "          \"Company\": 20,\n" +
            "          \"Option\": null,\n" +
            "          \"DateType\": 0,\n" +
            "          \"TitleTwo\": null,\n" +
            "          \"ADate\": 0,\n" +
            "          \"ATitle\": null,\n" +
            "          \"Link\": null,\n" +
            "          \"Capital\": 1,\n" +
            "          \"WhetherMore\": 0,\n" +
            "          \"Formula\": \"[3]+[17]\",\n" +
            "          \"MXTJ\": 1,\n" +
            "          \"SFJS\": 1\n" +
            "        },\n" +
            "        {\n" +
            "          \"Oid\": 19,\n" +
            "          \"ZOid\": 1,\n" +
            "          \"KJType\": \"金额\",\n" +
            "          \"Goid\": \"19\",\n" +
            "          \"Title\": \"金额（2）\",\n" +
            "          \"PromptText\": \"请输入\",\n" +
            "          \"Required\": 1,\n" +
            "          \"Order\": 19,\n" +
            "          \"Superior\": \"9\",\n" +
            "          \"SuperiorNub\": 1,\n" +
            "          \"Company\": 20,\n" +
            "          \"Option\": null,\n" +
            "          \"DateType\": 0,\n" +
            "          \"TitleTwo\": null,\n" +
            "          \"ADate\": 0,\n" +
            "          \"ATitle\": null,\n" +
            "          \"Link\": null,\n" +
            "          \"Capital\": 1,\n" +
            "          \"WhetherMore\": 0,\n" +
            "          \"Formula\": null,\n" +
            "          \"MXTJ\": 1,\n" +
            "          \"SFJS\": 1\n" +
            "        },\n" +
            "        {\n" +
            "          \"Oid\": 20,\n" +
            "          \"ZOid\": 1,\n" +
            "          \"KJType\": \"数字输入框\",\n" +
            "          \"Goid\": \"20\",\n" +
            "          \"Title\": \"数字输入框（2）\",\n" +
            "          \"PromptText\": \"请输入\",\n" +
            "          \"Required\": 1,\n" +
            "          \"Order\": 20,\n" +
            "          \"Superior\": \"9\",\n" +
            "          \"SuperiorNub\": 1,\n" +
            "          \"Company\": 20,\n" +
            "          \"Option\": null,\n" +
            "          \"DateType\": 0,\n" +
            "          \"TitleTwo\": null,\n" +
            "          \"ADate\": 0,\n" +
            "          \"ATitle\": null,\n" +
            "          \"Link\": null,\n" +
            "          \"Capital\": 0,\n" +
            "          \"WhetherMore\": 0,\n" +
            "          \"Formula\": null,\n" +
            "          \"MXTJ\": 1,\n" +
            "          \"SFJS\": 1\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 10,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"说明文字\",\n" +
            "      \"Goid\": \"10\",\n" +
            "      \"Title\": null,\n" +
            "      \"PromptText\": \"请输入说明文字\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 10,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": \"www.baidu.com\",\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 11,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"金额\",\n" +
            "      \"Goid\": \"11\",\n" +
            "      \"Title\": \"金额\",\n" +
            "      \"PromptText\": \"请输入\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 11,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 12,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"附件\",\n" +
            "      \"Goid\": \"12\",\n" +
            "      \"Title\": \"附件\",\n" +
            "      \"PromptText\": null,\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 12,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 13,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"联系人\",\n" +
            "      \"Goid\": \"13\",\n" +
            "      \"Title\": \"联系人\",\n" +
            "      \"PromptText\": null,\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 13,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 1,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 14,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"当前地点\",\n" +
            "      \"Goid\": \"14\",\n" +
            "      \"Title\": \"当前地点\",\n" +
            "      \"PromptText\": null,\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 14,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": null,\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 15,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"计算公式\",\n" +
            "      \"Goid\": \"15\",\n" +
            "      \"Title\": \"计算公式\",\n" +
            "      \"PromptText\": \"自动计算数值\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 15,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": \"[3]+1-[17]\",\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"Oid\": 16,\n" +
            "      \"ZOid\": 1,\n" +
            "      \"KJType\": \"计算公式\",\n" +
            "      \"Goid\": \"16\",\n" +
            "      \"Title\": \"计算公式(2)\",\n" +
            "      \"PromptText\": \"自动计算数值\",\n" +
            "      \"Required\": 1,\n" +
            "      \"Order\": 16,\n" +
            "      \"Superior\": \"0\",\n" +
            "      \"SuperiorNub\": 0,\n" +
            "      \"Company\": 20,\n" +
            "      \"Option\": null,\n" +
            "      \"DateType\": 0,\n" +
            "      \"TitleTwo\": null,\n" +
            "      \"ADate\": 0,\n" +
            "      \"ATitle\": null,\n" +
            "      \"Link\": null,\n" +
            "      \"Capital\": 1,\n" +
            "      \"WhetherMore\": 0,\n" +
            "      \"Formula\": \"[11]+1+[3]\",\n" +
            "      \"MXTJ\": 0,\n" +
            "      \"SFJS\": 0,\n" +
            "      \"mingxi\": null\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * The adapter for the top-level rows. Row positions passed to its setPostionData calls index
     * into its getData list.
     */
    MyApprovalEditAdapter approvalditAdapter;

    //选中的联系人
    List<persons> SelectPersons;

    /**
     * Position of the contact row waiting for a contact screen result; -1 means none is pending.
     * It is set before launching request 100 or 101 and reset after the result is handled.
     */
    int lianxiPosition = -1;

    /**
     * Position of the top-level attachment row that opened the chooser. It is paired with
     * recyclerView_File.
     */
    int filepostion;

    /**
     * Position of the top-level image row that opened the photo picker. It is paired with
     * recyclerView_Img.
     */
    int imgposition;

    /**
     * Position of the detail-group attachment row that opened the chooser. It is paired with
     * recyclerView_mingxi_file and fileeditAdapter.
     */
    int mingxifilepostion;

    /**
     * Position of the detail-group image row that opened the picker. It stays -1 until a "getimg"
     * event arrives.
     */
    int mingxiimgposition = -1;

    /**
     * A non-null value marks a top-level attachment row as waiting for a result. It is cleared
     * after an upload is started for either attachment target.
     */
    RecyclerView recyclerView_File;

    /**
     * A non-null value marks a top-level image row as waiting for a picker result. A "getimg"
     * event clears it so that the result goes to the detail row instead.
     */
    RecyclerView recyclerView_Img;

    /**
     * The attachment list view of the detail-group row waiting for a file or attachment-image
     * result.
     */
    RecyclerView recyclerView_mingxi_file;

    /**
     * The image list view of the detail-group row waiting for a picker result.
     */
    RecyclerView recyclerView_mingxi_img;

    private BottomDialog bottomDialog;
    /**
     * Reused as the preselection when the same image row opens the picker again. It is cleared
     * when another top-level or detail-row image row opens the picker.
     */
    ArrayList<String> mSelectImgPath;
    /**
     * The image row, top-level or detail, whose selection mSelectImgPath currently holds.
     * Comparing against it decides whether the stored preselection is still valid.
     */
    RecyclerView mSelectImgView;
    /**
     * Rebuilt on each attachment result: a single path from the file explorer, or the picker's
     * list for attachment images.
     */
    ArrayList<String> mSelectFilePath;

    /**
     * The nested adapter that owns the detail-group image row, taken from the last "getimg" event.
     */
    MyApprovalEditAdapter imgeditAdapter;
    /**
     * The nested adapter that owns the detail-group attachment row, taken from the last "getfile"
     * event.
     */
    MyApprovalEditAdapter fileeditAdapter;

    /**
     * Shown in place of the form when loading fails, and hidden again on a successful parse.
     */
    @BindView(R.id.no_data_state)
    TextView noDataState;
    /**
     * Wraps the form. Its visibility is the inverse of noDataState.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The presenter is created before initView, and the bus registration comes last, so detail-row
     * events can only arrive once the adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The instance is not kept here. Presenter is filled only when setPresenter is called with
        // it.
        new ApprovalEditPresenter(this, this);
        initView();
        // Registration lets getDatas receive the events posted by detail-group rows.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops the bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the title bar and list, then fills the form from the built-in JSON in detail, so the
     * rows appear without a server round trip.
     */
    private void initView() {
        setTitle("审批");
        setLeftIconVisble();
        setRightTextVisible("保存");
        // Vertical scrolling of the list is turned off, so the surrounding layout handles
        // scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止竖向可滚动
            }
        };
        recycler_view.setLayoutManager(linearLayoutManager);
        approvalditAdapter = new MyApprovalEditAdapter(this, listMulItem);
        recycler_view.setAdapter(approvalditAdapter);
        // Routes the row callbacks (onItemClick, onInput, onInputMoney, onFileClik, onImgClick,
        // onLocationClick) to this activity.
        approvalditAdapter.setOnRecycViewInItemsClickListener(this);


        // Gson maps the JSON's "List" entries to ApproveBean objects. A "明细" entry keeps its own
        // nested rows in "mingxi".
        ApproveResponse approveResponse = new Gson().fromJson(detail, ApproveResponse.class);
        if (approveResponse != null) {
            approveBeanList = approveResponse.getList();
            if (approveBeanList != null && approveBeanList.size() > 0) {
                // When the list is missing or empty, the adapter keeps its previous data, but the
                // form is still made visible below.
                approvalditAdapter.setData(getMultiItemEntities(approveBeanList));
            }

            // Both bound views are checked, so this step is skipped when either is missing from
            // the layout.
            if (scrollView != null && noDataState != null) {
                scrollView.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps each definition's KJType to an adapter view type and returns the rows in their original
     * order. A KJType that matches no branch is dropped. "单行输入框" and "数字输入框" share the plain input
     * type. "单选框", "多选框", "日期" and "联系人" share the choice type, and the click handlers later tell
     * them apart by KJType. The local list shadows the listMulItem field.
     */
    private List<ApproveBean> getMultiItemEntities(List<ApproveBean> approveBeanList) {
        List<ApproveBean> listMulItem = new ArrayList<>();

        for (ApproveBean approveBean : approveBeanList) {
            if ("单行输入框".equals(approveBean.getKJType()) || "数字输入框".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_input));

            } else if ("多行输入框".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_input_more_lines));

            } else if ("单选框".equals(approveBean.getKJType())
                    || "多选框".equals(approveBean.getKJType())
                    || "日期".equals(approveBean.getKJType())
                    || "联系人".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_choice));
            } else if ("日期区间".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_choice_time_que));
            } else if ("明细".equals(approveBean.getKJType())) {
                // A "明细" group with a null or empty mingxi list gets no row at all, so neither its
                // title nor its add control is shown.
                if (approveBean.getMingxi() != null && !approveBean.getMingxi().isEmpty() && approveBean.getMingxi().size() > 0) {
                    listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_add_more_detail));
                }
            } else if ("图片".equals(approveBean.getKJType())) {

                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_choice_img));

            } else if ("附件".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_choice_file));

            } else if ("说明文字".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_text_tips));

            } else if ("金额".equals(approveBean.getKJType())) {
                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_input_money));

            } else if ("当前地点".equals(approveBean.getKJType())) {

                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_location));
            } else if ("计算公式".equals(approveBean.getKJType())) {

                listMulItem.add(approveBean.setItemType(MyApprovalEditAdapter.Edit_approval_num_count));
            }
        }
        return listMulItem;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_edit;
    }

    /**
     * Bound through ButterKnife to the title bar's right text, which initView labels "保存". Tapping
     * it runs save.
     */
    @OnClick({R.id.right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.right_text:
                save();
                break;

            default:
                break;
        }
    }

    /**
     * The result of the latest validation pass. The validation methods set it, and save sends only
     * when it is true.
     */
    boolean canSave;

    /**
     * Returns early when the form has no rows. Otherwise it rebuilds list through
     * savegetDetailData and, if validation passed, serializes list with Gson and passes the JSON
     * string to Presenter.approvaladd. An exception anywhere is logged and the send is skipped.
     */
    private void save() {

        if (approvalditAdapter.getData() == null || approvalditAdapter.getData().isEmpty()) {
            return;
        }

        try {
            List<ApproveBean> data = approvalditAdapter.getData();
            LogUtil.e("----所有的数据=" + data.size());

            // Clearing first keeps a repeated save from sending rows that an earlier attempt
            // already collected.
            list.clear();
            savegetDetailData(data);
            // When validation stops at a failing row, list holds only the rows before it, and this
            // check keeps that partial list from being sent.
            if (canSave) {
                Gson gson = new Gson();
                String s = gson.toJson(list);
                Presenter.approvaladd(s);
            }

        } catch (Exception e) {
            LogUtil.e("错误信息" + e.toString());
        }


    }

    /**
     * Checks the rows of one detail group. A failure returns false with canSave false, and
     * savegetDetailData then stops.
     */
    private boolean getDetailData(List<ApproveBean> data) {
        for (ApproveBean info : data) {
            // The image models are nulled before the row is collected, so Gson's default null
            // handling leaves them out of the JSON.
            info.setImgModels(null);
            //判断可保存数据
            if (1 == info.getRequired()) {//必须填写
                // Text values are checked through SJData only. Example: a required "金额" detail row
                // with empty SJData shows "金额不能为空" and stops the save.
                if (TextUtils.isEmpty(info.getSJData())) {
                    ToastUtil.show(info.getTitle() + "不能为空");
                    canSave = false;
                    return false;
                } else {
                    canSave = true;
                }
            }
            LogUtil.e("----数据" + info.getSJData());
        }
        return true;
    }

    /**
     * Rows gathered for sending. save clears it, savegetDetailData fills it, and Gson serializes
     * it.
     */
    List<ApproveBean> list = new ArrayList<>();

    /**
     * Walks the top-level rows in order, validates them, and adds them to list. A "日期区间" row needs
     * both times, and its end must be later than its start. A detail group is replaced by its
     * nested rows. Any other row needs SJData when it is required. The first failure shows a
     * toast, sets canSave false and returns.
     */
    private void savegetDetailData(List<ApproveBean> data) {
        for (ApproveBean info : data) {

            info.setImgModels(null);
            // Range rows keep their values in time1 and time2 rather than SJData, so they need a
            // separate check.
            if (info.getItemType() == MyApprovalEditAdapter.Edit_approval_choice_time_que) {
                if (1 == info.getRequired()) {//必须填写
                    if (TextUtils.isEmpty(info.getTime1())) {
                        ToastUtil.show(info.getTitle() + "不能为空");
                        canSave = false;
                        return;
                    } else {
                        canSave = true;
                    }

                    if (TextUtils.isEmpty(info.getTime2())) {
                        ToastUtil.show(info.getTitleTwo() + "不能为空");
                        canSave = false;
                        return;
                    } else {
                        canSave = true;
                    }

                    if (!TextUtils.isEmpty(info.getTime2()) && !TextUtils.isEmpty(info.getTime1())) {
                        //结束时间须不早于开始时间
                        boolean isBig = false;
                        // The pattern must match the text built by showDateDialog. With DateType 1
                        // the values include "HH时:mm分", so both date and time are compared;
                        // otherwise only "yyyy年MM月dd日" is parsed.
                        isBig = DateUtil.isDateTimeOneBigger(1 == info.getDateType() ? "yyyy年MM月dd日 HH时:mm分" : "yyyy年MM月dd日", info.getTime2(), info.getTime1());
                        if (!isBig) {
                            ToastUtil.show("结束时间不能小于开始时间");
                            canSave = false;
                            return;
                        } else {
                            canSave = true;
                        }
                    }
                }

                // Range rows are added even when not required, whether their times are filled or
                // not.
                list.add(info);

                LogUtil.e("----日期区间" + info.getSJData());

            } else if (info.getItemType() == MyApprovalEditAdapter.Edit_approval_add_more_detail) {

                // The adapter keeps, per detail group, the nested adapters that hold its rows,
                // keyed by the group's Goid.
                Map<String, List<MyApprovalEditAdapter>> mingxi = approvalditAdapter.getAllEditAdapterHashMap();

                if (mingxi != null && mingxi.size() > 0) {
                    LogUtil.e("----明细=" + mingxi.size());

                    for (String key : mingxi.keySet()) {

                        // Only the entry whose key equals this group's Goid belongs to it. For
                        // example, the built-in group with Goid "9" takes the nested adapters
                        // stored under "9".
                        if (info.getGoid().equals(key)) {

                            List<MyApprovalEditAdapter> listadapter = mingxi.get(key);
                            List<ApproveBean> newList = new ArrayList<ApproveBean>();

                            // The rows of all nested adapters are concatenated in list order, so a
                            // group with two entries of four rows each yields eight mingxi rows.
                            for (MyApprovalEditAdapter adapter : listadapter) {
                                List<ApproveBean> itemList = adapter.getData();
                                // The nested rows are validated before they are merged, and a
                                // failure stops the whole save.
                                if (!getDetailData(itemList)) {
                                    return;
                                }
                                newList.addAll(itemList);

                            }
                            // The group row is sent with its nested rows in mingxi. When the map
                            // has no entry for this Goid, the group is left out of list.
                            info.setMingxi(newList);
                            list.add(info);

                        }

                    }

                }


            } else {
                //判断可保存数据
                if (1 == info.getRequired() && !"说明文字".equals(info.getKJType())) {//必须填写
                    // "说明文字" rows skip this check, so they are collected even when SJData is
                    // empty.
                    if (TextUtils.isEmpty(info.getSJData())) {
                        ToastUtil.show(info.getTitle() + "不能为空");
                        canSave = false;
                        return;
                    } else {
                        canSave = true;
                    }
                }

                list.add(info);
            }


        }

    }

    /**
     * Stores the presenter that save uses to submit the form.
     */
    @Override
    public void setPresenter(ApprovalEditContract.Presenter presenter) {
        Presenter = presenter;
    }

    /**
     * Shows the presenter's message. The form stays open, so the user can save again.
     */
    @Override
    public void saveError(String msg) {
        ToastUtil.show(msg);

    }

    /**
     * Confirms with a toast and closes the screen once the presenter reports the form was stored.
     */
    @Override
    public void saveSuccess() {
        ToastUtil.show("保存成功");
        finish();
    }

    /**
     * Replaces the form with the no-data view; the rows already in the adapter stay as they are.
     */
    @Override
    public void getError(String msg) {

        if (scrollView != null && noDataState != null) {
            scrollView.setVisibility(View.GONE);
            noDataState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form from a presenter response in the same way initView does with the built-in
     * JSON.
     */
    @Override
    public void getSuccess(ApproveResponse response) {

        if (response != null) {
            approveBeanList = response.getList();
            if (approveBeanList != null && approveBeanList.size() > 0) {
                approvalditAdapter.setData(getMultiItemEntities(approveBeanList));
            }

            if (scrollView != null && noDataState != null) {
                scrollView.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDetailSuccess(ApproveResponse response) {

    }

    /**
     * Dispatches returned results by request code: 2 for image rows, 1 for attachments picked as
     * images, 4 for a file chosen in the explorer, 100 for a single contact, and 101 for several
     * contacts. Top-level or detail routing depends on which row references are non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen usually returns null data, in which case nothing happens and the
        // waiting row references stay set.
        if (data != null) {
            LogUtil.e("-------requestCode---" + requestCode);

            // The returned list is kept in mSelectImgPath, so choiceImg can preselect it when the
            // same row opens the picker again.
            if (requestCode == 2) {//图类型
                mSelectImgPath = data.getStringArrayListExtra("picker_result");

                if (approvalditAdapter != null && recyclerView_Img != null && imgposition != -1) {

                    // Each branch clears both image references after starting the upload, so the
                    // detail branch below cannot also take the same result.
                    uploadImg(approvalditAdapter, recyclerView_Img, imgposition, mSelectImgPath, true, false);
                    recyclerView_Img = null;
                    recyclerView_mingxi_img = null;
                }

                // Reached for detail rows because a "getimg" event clears recyclerView_Img before
                // launching the picker.
                if (imgeditAdapter != null && recyclerView_mingxi_img != null && mingxiimgposition != -1) {

                    uploadImg(imgeditAdapter, recyclerView_mingxi_img, mingxiimgposition, mSelectImgPath, true, false);
                    recyclerView_mingxi_img = null;
                    recyclerView_Img = null;
                }

            } else if (requestCode == 4) {//跳转附件选取文件目录界面返回来的
                // The explorer returns a single path, which is wrapped in a one-element list for
                // uploadImg.
                String fileuri = data.getStringExtra("choosed_file_path");

                // An empty path ends handling here, and both file row references stay set.
                if (!TextUtils.isEmpty(fileuri)) {
                    mSelectFilePath = new ArrayList<>();
                    mSelectFilePath.add(fileuri);
                } else {
                    return;
                }

                LogUtil.e("文件地址：" + fileuri);
                // Checked before the detail branch. Starting an upload clears both references, so
                // only one target receives the file.
                if (approvalditAdapter != null && recyclerView_File != null && filepostion != -1) {

                    uploadImg(approvalditAdapter, recyclerView_File, filepostion, mSelectFilePath, false, false);
                    recyclerView_File = null;
                    recyclerView_mingxi_file = null;
                }

                if (fileeditAdapter != null && recyclerView_mingxi_file != null && mingxifilepostion != -1) {

                    uploadImg(fileeditAdapter, recyclerView_mingxi_file, mingxifilepostion, mSelectFilePath, false, false);
                    recyclerView_File = null;
                    recyclerView_mingxi_file = null;
                }


            } else if (requestCode == 1) {//附件的图
                // Attachment images come from the photo picker as a list. Unlike request 2, they
                // are not stored for preselection.
                mSelectFilePath = data.getStringArrayListExtra("picker_result");

                if (mSelectFilePath != null) {

                    // Here the detail target is tried first, the reverse of the order used for
                    // request 4.
                    if (fileeditAdapter != null && recyclerView_mingxi_file != null && mingxifilepostion != -1) {

                        uploadImg(fileeditAdapter, recyclerView_mingxi_file, mingxifilepostion, mSelectFilePath, false, true);
                        recyclerView_mingxi_file = null;
                        recyclerView_File = null;

                    }

                    if (approvalditAdapter != null && recyclerView_File != null && filepostion != -1) {

                        uploadImg(approvalditAdapter, recyclerView_File, filepostion, mSelectFilePath, false, true);
                        recyclerView_File = null;
                        recyclerView_mingxi_file = null;

                    }
                }
            } else if (requestCode == 100) {//联系人
                // The single-contact screen returns one name, which becomes the row's value as
                // given.
                String name = data.getStringExtra("name");
                if (lianxiPosition != -1) {
                    approvalditAdapter.setPostionData(lianxiPosition, name, true);
                }
                LogUtil.e("----" + name + "----lianxiPosition=" + lianxiPosition);
                lianxiPosition = -1;
            } else if (requestCode == 101) {//联系人多人
                // Nicknames are joined with commas. For example, persons with nicknames a, b and c
                // give "a,b,c". An empty or missing list leaves the row and lianxiPosition
                // unchanged.
                SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
                if (SelectPersons != null && SelectPersons.size() > 0) {
                    for (int i = 0; i < SelectPersons.size(); i++) {
                        if (i == 0) {
                            csAccountNames = SelectPersons.get(i).getNickname();
                        } else {
                            csAccountNames = csAccountNames + "," + SelectPersons.get(i).getNickname();
                        }
                    }

                    // The joined names are written to the stored contact row, and the pending
                    // position is then reset.
                    if (lianxiPosition != -1) {
                        approvalditAdapter.setPostionData(lianxiPosition, csAccountNames, true);
                    }
                    lianxiPosition = -1;
                    LogUtil.e("----" + csAccountNames);
                }
            }

        }
    }

    /**
     * Built from the selected nicknames in the request 101 result. It is reset at the first person
     * of each new list.
     */
    String csAccountNames = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Uploads the local paths and, in the completion callback, wraps each returned object key in
     * an ImgModel that carries its local path as URL and title and shows a close control. Images
     * replace the row's list. Files are tagged with "|图片" or "|文件" after the key and are merged
     * with the row's existing entries.
     */
    private void uploadImg(MyApprovalEditAdapter approvalEditAdapter, RecyclerView recyclerView, int position,
                           List<String> list, boolean isImg, boolean isFileImg) {
        // 上传图片
        UploadImageUtils.getInstance().uploadImage(this, list, true, new UploadImageUtils.OnUploadComplete() {
            @Override
            public void uploadComplate(List<String> objectKeys) {


                // Keys pair with paths by index, so the i-th key is stored with the i-th selected
                // path.
                if (list != null) {

                    if (isImg) {

                        List<ImgModel> listImg = new ArrayList<>();
                        listImg.clear();
                        for (int i = 0; i < objectKeys.size(); i++) {
                            ImgModel imageMsgInfoEntry = new ImgModel();
                            imageMsgInfoEntry.setFileurl(i <= list.size() ? list.get(i) : "");
                            imageMsgInfoEntry.setImgTitle(i <= list.size() ? list.get(i) : "");
                            imageMsgInfoEntry.setShowColse(true);
                            imageMsgInfoEntry.setOssImgCode(objectKeys.get(i));
                            listImg.add(imageMsgInfoEntry);
                        }

                        // The row's image list becomes only the newly uploaded images. The picker
                        // was opened with the old selection preselected, so reselected images are
                        // uploaded again.
                        approvalEditAdapter.setRecyclerViewImg(recyclerView, position, listImg);

                    } else {
                        List<ImgModel> listFile = new ArrayList<>();
                        for (int i = 0; i < objectKeys.size(); i++) {
                            ImgModel imageMsgInfoEntry = new ImgModel();
                            imageMsgInfoEntry.setFileurl(i <= list.size() ? list.get(i) : "");
                            imageMsgInfoEntry.setImgTitle(i <= list.size() ? list.get(i) : "");
                            imageMsgInfoEntry.setShowColse(true);
                            // isFileImg marks attachments picked through the photo picker (request
                            // 1). Files from the explorer get the "|文件" tag instead.
                            if (isFileImg) {
                                imageMsgInfoEntry.setOssImgCode(objectKeys.get(i) + "|图片");
                            } else {
                                imageMsgInfoEntry.setOssImgCode(objectKeys.get(i) + "|文件");
                            }

                            listFile.add(imageMsgInfoEntry);
                        }

                        // The list view must use an ApprovalFileListAdapter for this cast. Its
                        // current entries are appended after the new ones, so attachments
                        // accumulate with the newest first.
                        ApprovalFileListAdapter adapter = (ApprovalFileListAdapter) recyclerView.getAdapter();
                        if (adapter != null && adapter.getList() != null) {
                            listFile.addAll(adapter.getList());
                        }

                        approvalEditAdapter.setRecyclerViewFile(recyclerView, position, listFile);
                    }
                }
            }
        });


    }

    /**
     * Handles clicks from top-level rows by view id. The choice view branches on the row's KJType,
     * the input view attaches a text watcher, and the two range views open the start or end time
     * picker. The row is fetched by position from the top-level adapter.
     */
    @Override
    public void onItemClick(View v, int position) {

        if (v.getId() == R.id.tv_approval_choice) {

            // position must be a valid index into the adapter data, or get throws.
            ApproveBean approveBean = approvalditAdapter.getData().get(position);
            if (approveBean != null) {

                switch (approveBean.getKJType()) {
                    case "单选框":


                        TextView tv_approval_choice = (TextView) v;
                        // Option holds a JSON array of objects with title and oid. Only the titles
                        // are shown in the picker.
                        String ops = approveBean.getOption();

                        if (ops != null) {
                            List<ApprovaOptionBean> optionBean = null;
                            try {
                                optionBean = new Gson().fromJson(ops, new TypeToken<List<ApprovaOptionBean>>() {
                                }.getType());

                                // A malformed Option string lands in the catch below and only
                                // logs, so no picker appears.
                                if (optionBean != null && optionBean.size() > 0) {
                                    choicelist.clear();
                                    for (ApprovaOptionBean option : optionBean) {
                                        choicelist.add(option.getTitle());
                                    }


                                    // choicelist is a shared field that is cleared and refilled
                                    // here, and showChoise reads it when the user confirms.
                                    showChoise(approvalditAdapter, position, choicelist, tv_approval_choice);

                                }

                            } catch (Exception e) {
                                LogUtil.e(e.toString());
                            }


                        }
                        break;

                    case "多选框":

                        TextView tv_approval_choice2 = (TextView) v;

                        // A new dialog is made on each click, so no earlier checked state is
                        // carried into it.
                        MultiselectDialog dialog = new MultiselectDialog(this);

                        String op = approveBean.getOption();

                        if (op != null) {
                            List<ApprovaOptionBean> optionBean = null;
                            try {
                                optionBean = new Gson().fromJson(op, new TypeToken<List<ApprovaOptionBean>>() {
                                }.getType());

                                if (optionBean != null && optionBean.size() > 0) {

                                    dialog.setApproveBeanData(optionBean);

                                    dialog.setClickListener(new MultiselectDialog.OnItemChildClickListener() {
                                        @Override
                                        public void onSure(List<ApprovaOptionBean> list) {
                                            // Titles are joined with a trailing comma that is then
                                            // cut. For example, 选项1 and 选项3 give "选项1,选项3,", which
                                            // becomes "选项1,选项3". With nothing selected the text
                                            // stays empty and the row keeps its old value.
                                            String s = "";
                                            for (ApprovaOptionBean op : list) {
                                                s = s + op.getTitle() + ",";
                                            }
                                            if (!TextUtils.isEmpty(s)) {

                                                s = s.substring(0, s.length() - 1);
                                                tv_approval_choice2.setText(s);
                                                approvalditAdapter.setPostionData(position, s, false);

                                            }
                                        }
                                    }).show();
                                }

                            } catch (Exception e) {
                                LogUtil.e(e.toString());
                            }


                        }
                        break;
                    case "日期":

                        TextView tv_approval_choice1 = (TextView) v;
                        // timetype 1 writes a single date. DateType 1 adds hours and minutes to
                        // the picked value.
                        showDateDialog(approvalditAdapter, position, tv_approval_choice1, 1 == approveBean.getDateType() ? true : false, 1);
                        break;

                    case "联系人":

                        // WhetherMore 1 opens the multi-person screen (request 101) and 0 opens
                        // the single-person screen (request 100). Any other value opens nothing.
                        if (1 == approveBean.getWhetherMore()) {
                            lianxiPosition = position;
                            LogUtil.e("-----------" + lianxiPosition);
                            switchToActivityForResult(SendPersonActivity.class, 101);
                        } else if (0 == approveBean.getWhetherMore()) {
                            lianxiPosition = position;
                            LogUtil.e("-----------" + lianxiPosition);
                            switchToActivityForResult(SelectApprovePersonActivity.class, 100);
                        }


                        break;
                    default:
                        break;


                }


            }


        } else if (v.getId() == R.id.et_approval_inpurt) {

            // The click hands over the row's EditText so that typing can be mirrored into the
            // row's data.
            EditText ed = (EditText) v;
            ApproveBean approveBean = approvalditAdapter.getData().get(position);

            LogUtil.e("-----------类型" + approveBean.getKJType());

            // A new watcher is attached on each click of this view, and each one writes to the
            // same position.
            ed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not written, so clearing the field leaves the previously
                    // stored value in the row.
                    if (!TextUtils.isEmpty(s)) {
                        approvalditAdapter.setPostionData(position, s.toString(), false);
                    }

                }
            });


        } else if (v.getId() == R.id.tv_approval_choice1) {

            ApproveBean approveBean = approvalditAdapter.getData().get(position);
            TextView textView = (TextView) v;
            // timetype 2 marks this as the range's start time.
            showDateDialog(approvalditAdapter, position, textView, 1 == approveBean.getDateType() ? true : false, 2);
        } else if (v.getId() == R.id.tv_approval_choice2) {

            ApproveBean approveBean = approvalditAdapter.getData().get(position);
            TextView textView = (TextView) v;
            // timetype 3 marks this as the range's end time.
            showDateDialog(approvalditAdapter, position, textView, 1 == approveBean.getDateType() ? true : false, 3);

        }
    }

    /**
     * The latest start and end texts, used for the ordering warning in showDateDialog. They are
     * shared by every range row, top-level and detail.
     */
    String startTime;
    String endTime;

    /**
     * Created once and reused. Each showDateDialog call replaces its listener, so a pick is
     * applied to the row that opened it last.
     */
    private TimeSeleteDialog timeSeleteDialog;

    /**
     * Shows the time picker and, on confirm, formats the pick, writes it into textView, and stores
     * it in the adapter slot chosen by timetype: 1 for a single date, 2 for a range start, 3 for a
     * range end. needHourAndMi decides whether hour and minute are included.
     */
    private void showDateDialog(MyApprovalEditAdapter myApprovalEditAdapter, int position, TextView textView, boolean needHourAndMi, int timetype) {

        if (timeSeleteDialog == null) {
            timeSeleteDialog = new TimeSeleteDialog(this,
                    true, R.style.ActionSheetDialogStyle);
        }

        // The listener captures this call's adapter, position and view, which is why it is set
        // again on every call.
        timeSeleteDialog.setOnItemChildClickListener(new TimeSeleteDialog.OnItemChildClickListener() {
            @Override
            public void onGetTimeOnClick(String mSelectDate, String mSelectHour, String mSelectMin) {

                LogUtil.e("-----------时间选择--" + mSelectDate + "----" + mSelectHour + "------" + mSelectMin);

                // The units are appended to the picked parts. For example, hour 09 and minute 30
                // become "09时:30分", added after the date with a space, which matches the
                // "yyyy年MM月dd日 HH时:mm分" pattern used for comparison.
                String mSelectDates = mSelectDate + "日";
                String mSelectHours = mSelectHour + "时";
                String mSelectMins = mSelectMin + "分";

                String time = mSelectHours + ":" + mSelectMins;

                String selectDateTimeStrToShow = "";
                if (needHourAndMi) {
                    selectDateTimeStrToShow = mSelectDates + " " + time;
                } else {
                    selectDateTimeStrToShow = mSelectDates;
                }

                LogUtil.e("mSelectHour3" + selectDateTimeStrToShow);

                textView.setText(selectDateTimeStrToShow);

                // The ordering check only warns. The end time is stored even if it is earlier, and
                // save checks the order again.
                if (timetype == 3) {//选择的是结束时间
                    endTime = selectDateTimeStrToShow;


                    if (startTime != null && !TextUtils.isEmpty(endTime)) {
                        boolean isBig = false;
                        isBig = DateUtil.isDateTimeOneBigger(needHourAndMi ? "yyyy年MM月dd日 HH时:mm分" : "yyyy年MM月dd日", endTime, startTime);

                        if (!isBig) {
                            ToastUtil.show("结束时间不能小于开始时间");
                        }

                    }
                    // The value goes into the end slot, with null passed for the other two.
                    myApprovalEditAdapter.setPostionData(position, null, null, selectDateTimeStrToShow);
                } else if (timetype == 2) {//选择的是开始时间

                    startTime = selectDateTimeStrToShow;

                    if (endTime != null && !TextUtils.isEmpty(startTime)) {
                        boolean isBig = false;
                        isBig = DateUtil.isDateTimeOneBigger(needHourAndMi ? "yyyy年MM月dd日 HH时:mm分" : "yyyy年MM月dd日", endTime, startTime);

                        if (!isBig) {
                            ToastUtil.show("结束时间不能小于开始时间");
                        }

                    }

                    // The value goes into the start slot, with null passed for the other two.
                    myApprovalEditAdapter.setPostionData(position, null, selectDateTimeStrToShow, null);
                } else if (timetype == 1) {

                    // A single date goes into the first slot, with null passed for both range
                    // slots.
                    myApprovalEditAdapter.setPostionData(position, selectDateTimeStrToShow, null, null);
                }


            }
        });

        // Calling show while the dialog is already visible is avoided.
        if (timeSeleteDialog != null && !timeSeleteDialog.isShowing()) {
            timeSeleteDialog.show();
        }
    }

    /**
     * Opens the file explorer. Its path comes back to onActivityResult as request 4 under
     * "choosed_file_path".
     */
    private void choiceFile() {

        Intent intent = new Intent(this, FileExplorerActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * The requestCode routes the result: 2 for image rows, 1 for attachments picked as images. At
     * most 9 images can be picked. The previous selection of the same image row is passed back as
     * preselected.
     */
    private void choiceImg(int requestCode) {
        int maxNum = 9;
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        if (requestCode == 2 && mSelectImgPath != null && !mSelectImgPath.isEmpty()) {
            intent.putExtra("img_list", mSelectImgPath);
        }
        intent.putExtra("max_num", maxNum);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The option titles of the single-choice row being picked. showChoise indexes into it by the
     * selected position.
     */
    List<String> choicelist = new ArrayList<>();

    /**
     * Shows a one-column picker over list. On confirm, the title at the selected index is written
     * to textView and stored as the row's value at position.
     */
    private void showChoise(MyApprovalEditAdapter approvalEditAdapter, int position, List<String> list, TextView textView) {


        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the selected index in the single column, so it indexes list
                // directly.
                String s = list.get(options1);
                if (approvalEditAdapter != null) {
                    textView.setText(s);
                    approvalEditAdapter.setPostionData(position, s, false);
                }

            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A")).build();

        options.setPicker(list);
        options.show();
    }

    /**
     * Stores text reported by a top-level input row as that row's value.
     */
    @Override
    public void onInput(int position, String shuju) {
        if (approvalditAdapter != null) {
            approvalditAdapter.setPostionData(position, shuju, false);
        }
    }

    /**
     * Stores the amount together with its TextView, then calls getAllMultiItems on the adapter
     * after each change.
     */
    @Override
    public void onInputMoney(TextView tv, int position, String sub) {

        if (approvalditAdapter != null) {
            approvalditAdapter.setPostionData(tv, position, sub, false);
            approvalditAdapter.getAllMultiItems();
        }


    }

    /**
     * Remembers the top-level attachment row, then offers two sources: onCameraClick opens the
     * photo picker as request 1, and onPickPhotoClick opens the file explorer as request 4.
     */
    @Override
    public void onFileClik(RecyclerView view, int position) {

        filepostion = position;
        recyclerView_File = view;

        new ChioceFileOrImgDialog(this).setClickListener(new ChioceFileOrImgDialog.OnItemChildClickListener() {
            @Override
            public void onCameraClick() {
                choiceImg(1);
            }

            @Override
            public void onPickPhotoClick() {
                choiceFile();
            }
        }).show();

    }


    /**
     * Receives events from detail-group rows on the main thread. The key selects the action.
     * value1 carries the option JSON for choices, or "1" when a date should include hour and
     * minute. The event's adapter and position identify the nested row to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(MyApprovalParameter myApprovalParameter) {

        if (myApprovalParameter != null) {

            if ("getlocation".equals(myApprovalParameter.getKey())) {

                // Location lookups for detail rows use the nested adapter from the event.
                getLocaion(myApprovalParameter.getApprovalEditAdapter(), myApprovalParameter.getTextView1(), myApprovalParameter.getTextView2(), myApprovalParameter.getPostion());
            } else if ("getfile".equals(myApprovalParameter.getKey())) {
                // Stores the detail attachment target before the chooser opens, so
                // onActivityResult can route the result to the nested adapter.
                mingxifilepostion = myApprovalParameter.getPostion();
                recyclerView_mingxi_file = myApprovalParameter.getRecyclerView();
                fileeditAdapter = myApprovalParameter.getApprovalEditAdapter();
                new ChioceFileOrImgDialog(this).setClickListener(new ChioceFileOrImgDialog.OnItemChildClickListener() {
                    @Override
                    public void onCameraClick() {
                        choiceImg(1);
                    }

                    @Override
                    public void onPickPhotoClick() {
                        choiceFile();
                    }
                }).show();

            } else if ("getimg".equals(myApprovalParameter.getKey())) {
                imgeditAdapter = myApprovalParameter.getApprovalEditAdapter();
                recyclerView_mingxi_img = myApprovalParameter.getRecyclerView();
                // Clearing the top-level image target makes the picker result go to this detail
                // row.
                recyclerView_Img = null;
                // A different image row drops the stored selection, so another row's images are
                // not preselected.
                if (recyclerView_mingxi_img != mSelectImgView) {
                    mSelectImgPath = null;
                }
                mSelectImgView = recyclerView_mingxi_img;
                mingxiimgposition = myApprovalParameter.getPostion();
                choiceImg(2);


            } else if ("单选框".equals(myApprovalParameter.getKey())) {

                TextView tv_approval_choice = myApprovalParameter.getTextView1();
                String ops = myApprovalParameter.getValue1();

                // An empty option string opens no picker.
                if (!TextUtils.isEmpty(ops)) {
                    List<ApprovaOptionBean> optionBean = null;
                    try {
                        optionBean = new Gson().fromJson(ops, new TypeToken<List<ApprovaOptionBean>>() {
                        }.getType());

                        if (optionBean != null && optionBean.size() > 0) {
                            choicelist.clear();
                            for (ApprovaOptionBean option : optionBean) {
                                choicelist.add(option.getTitle());
                            }

                            showChoise(myApprovalParameter.getApprovalEditAdapter(), myApprovalParameter.getPostion(), choicelist, tv_approval_choice);

                        }

                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }


                }
            } else if ("多选框".equals(myApprovalParameter.getKey())) {

                TextView tv_approval_choice2 = myApprovalParameter.getTextView1();

                MultiselectDialog dialog = new MultiselectDialog(this);

                String op = myApprovalParameter.getValue1();

                if (!TextUtils.isEmpty(op)) {
                    List<ApprovaOptionBean> optionBean = null;
                    try {
                        optionBean = new Gson().fromJson(op, new TypeToken<List<ApprovaOptionBean>>() {
                        }.getType());

                        if (optionBean != null && optionBean.size() > 0) {

                            dialog.setApproveBeanData(optionBean);

                            dialog.setClickListener(new MultiselectDialog.OnItemChildClickListener() {
                                @Override
                                public void onSure(List<ApprovaOptionBean> list) {
                                    String s = "";
                                    for (ApprovaOptionBean op : list) {
                                        s = s + op.getTitle() + ",";
                                    }
                                    if (!TextUtils.isEmpty(s)) {

                                        s = s.substring(0, s.length() - 1);
                                        tv_approval_choice2.setText(s);
                                        // The joined titles are written to the nested adapter from
                                        // the event, not to the top-level adapter.
                                        myApprovalParameter.getApprovalEditAdapter().setPostionData(myApprovalParameter.getPostion(), s, false);


                                    }
                                }
                            }).show();
                        }

                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }


                }

            } else if ("日期".equals(myApprovalParameter.getKey())) {
                TextView t = myApprovalParameter.getTextView1();
                // The event's value1 decides whether hour and minute are picked.
                showDateDialog(myApprovalParameter.getApprovalEditAdapter(), myApprovalParameter.getPostion(), t, "1".equals(myApprovalParameter.getValue1()) ? true : false, 1);

            } else if ("getstarttime".equals(myApprovalParameter.getKey())) {

                TextView t = myApprovalParameter.getTextView1();

                showDateDialog(myApprovalParameter.getApprovalEditAdapter(), myApprovalParameter.getPostion(), t, "1".equals(myApprovalParameter.getValue1()) ? true : false, 2);
            } else if ("getendtime".equals(myApprovalParameter.getKey())) {

                TextView t = myApprovalParameter.getTextView1();
                showDateDialog(myApprovalParameter.getApprovalEditAdapter(), myApprovalParameter.getPostion(), t, "1".equals(myApprovalParameter.getValue1()) ? true : false, 3);

            }
        }
    }

    /**
     * Sets a listener on the inherited location client. On a fix, it dismisses the inherited
     * progress dialog, stops location updates, stores latitude, longitude and address in inherited
     * fields, and writes a non-empty address into the row through setLocation. Errors are only
     * logged, plus a toast for error code 12 on release 7.
     */
    private void getLocaion(MyApprovalEditAdapter approvalEditAdapter, TextView textView1, TextView textView2, int position) {


        getBaseLocation().setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                LogUtil.e("正在获取定位");

                // The waiting dialog is closed first, whether the fix succeeded or failed.
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
                // Updates are stopped on the first callback, so one fix is used per request.
                mlocationClient.stopLocation();

                mlocationClient.stopAssistantLocation();
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        lat = aMapLocation.getLatitude();
                        lon = aMapLocation.getLongitude();
                        address = aMapLocation.getAddress();

                        LogUtil.e("AMapLocation", "当前地址:" + address + ", 纬度:" + aMapLocation.getLatitude()
                                + ", 经度:" + aMapLocation.getLongitude());

                        // An empty address leaves the row unchanged even when coordinates were
                        // received.
                        if (!TextUtils.isEmpty(address) && approvalEditAdapter != null) {

                            approvalEditAdapter.setLocation(textView1, textView2, address, position);
                        }

                    } else {
                        LogUtil.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        // The toast appears only for error code 12 on devices whose release string
                        // starts with "7".
                        if (aMapLocation.getErrorCode() == 12) {
                            if (Build.VERSION.RELEASE.substring(0, 1).equals("7")) {
                                ToastUtil.show("请打开手机定位权限以及GPS");
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Location requests from top-level rows always use the top-level adapter.
     */
    @Override
    public void onLocationClick(TextView textViewRefresh, TextView tvLocation, int p) {
        if (approvalditAdapter != null) {
            getLocaion(approvalditAdapter, textViewRefresh, tvLocation, p);
        }
    }

    /**
     * Picking for a different image row drops the stored selection, so the picker opens without
     * another row's images preselected.
     */
    @Override
    public void onImgClick(RecyclerView view, int p) {
        if (view != mSelectImgView) {
            mSelectImgPath = null;
        }
        mSelectImgView = view;
        recyclerView_Img = view;
        imgposition = p;
        choiceImg(2);
    }
}
