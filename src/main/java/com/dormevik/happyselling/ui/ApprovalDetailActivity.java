/*
 * Shows one approval record as a read-only list of rows. On creation it builds a presenter and
 * then calls initView, which parses the JSON held in detail with Gson and flattens its entries
 * into rows of several adapter item types through getMultiItemEntities. Date ranges become start
 * and end rows. Picture and attachment values become ImgModel lists. A "明细" group is cut down to a
 * header, one total row per Goid and a closing row. getDetailSuccess and getError are the View
 * callbacks that later replace the rows or switch to the empty-state text. The fields l and
 * listTotal are scratch state shared by getNewList and gettotal, so these must run one at a time
 * on the same thread.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyApprovalDetailAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.response.ApproveResponse;
import com.dormevik.happyselling.contract.ApprovalEditContract;
import com.dormevik.happyselling.presenter.ApprovalEditPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ApprovalDetailActivity extends BaseActivity implements ApprovalEditContract.View, View.OnClickListener {

    /**
     * Set only by setPresenter. The presenter built in onCreate is not stored anywhere else in
     * this class.
     */
    public ApprovalEditContract.Presenter Presenter;
    /**
     * Receives a LinearLayoutManager with vertical scrolling turned off in initView, so the list
     * itself never scrolls vertically.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * 空状态
     */
    @BindView(R.id.no_data_state)
    TextView noDataState;
    /**
     * Made visible whenever rows are shown and hidden by getError. It is swapped with noDataState
     * as a pair, and each swap first checks that both views are non-null.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    String oid = "";
    /**
     * Created once in initView over listMulItem. Later row sets reach it only through setData.
     */
    MyApprovalDetailAdapter approvalditAdapter;
    /**
     * Holds the raw top-level entries from the most recent response, as they were before
     * getMultiItemEntities flattened them.
     */
    List<ApproveBean> approveBeanList = new ArrayList<>();
    /**
     * The starting list handed to the adapter's constructor. The flattened rows are passed through
     * setData instead of being added here.
     */
    List<ApproveBean> listMulItem = new ArrayList<>();
    /**
     * One-shot flag for onWindowFocusChanged, so the scroll reset to the top happens only on the
     * first focus gain.
     */
    boolean first=true;
    /**
     * An ApproveResponse in JSON form that initView parses on every creation. Its "List" entries
     * each carry KJType, Goid, SJData and, for the "明细" entry, a nested "mingxi" array of
     * sub-items. Traced through getMultiItemEntities, its 16 top-level entries yield 22 rows.
     */
    String detail = "{\n" +
            "    \"scode\": \"200\",\n" +
            "    \"remark\": \"操作成功\",\n" +
            "    \"List\": [\n" +
            "        {\n" +
            "            \"Oid\": 604,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"单行输入框\",\n" +
            "            \"Goid\": \"1\",\n" +
            "            \"Title\": \"单行输入框\",\n" +
            "            \"PromptText\": \"请输入\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 1,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"溜溜溜\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 605,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"多行输入框\",\n" +
            "            \"Goid\": \"2\",\n" +
            "            \"Title\": \"多行输入框\",\n" +
            "            \"PromptText\": \"请输入\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 2,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"急急急\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 606,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"数字输入框\",\n" +
            "            \"Goid\": \"3\",\n" +
            "            \"Title\": \"数字输入框\",\n" +
            "            \"PromptText\": \"请输入\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 3,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"22\",\n" +
            "            \"SFJS\": 1,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 607,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"单选框\",\n" +
            "            \"Goid\": \"4\",\n" +
            "            \"Title\": \"单选框\",\n" +
            "            \"PromptText\": \"请选择\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 4,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"[{\\\"title\\\":\\\"选项1\\\",\\\"oid\\\":\\\"1\\\"},{\\\"title\\\":\\\"选项2\\\",\\\"oid\\\":\\\"2\\\"},{\\\"title\\\":\\\"选项3\\\",\\\"oid\\\":\\\"3\\\"}]\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"选项1\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 608,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"多选框\",\n" +
            "            \"Goid\": \"5\",\n" +
            "            \"Title\": \"多选框\",\n" +
            "            \"PromptText\": \"请选择\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 5,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"[{\\\"title\\\":\\\"选项1\\\",\\\"oid\\\":\\\"1\\\"},{\\\"title\\\":\\\"选项2\\\",\\\"oid\\\":\\\"3\\\"},{\\\"title\\\":\\\"选项3\\\",\\\"oid\\\":\\\"3\\\"}]\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"选项2,选项3\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 609,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"日期\",\n" +
            "            \"Goid\": \"6\",\n" +
            "            \"Title\": \"日期\",\n" +
            "            \"PromptText\": \"请选择\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 6,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 1,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"2017年10月24日 17时:58分\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 610,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"日期区间\",\n" +
            "            \"Goid\": \"7\",\n" +
            "            \"Title\": \"开始时间\",\n" +
            "            \"PromptText\": \"请选择\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 7,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 1,\n" +
            "            \"TitleTwo\": \"结束时间\",\n" +
            "            \"ADate\": 1,\n" +
            "            \"ATitle\": \"时长\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"2017年10月24日 18时:58分,2017年10月24日 23时:58分\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 611,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"图片\",\n" +
            "            \"Goid\": \"8\",\n" +
            "            \"Title\": \"图片\",\n" +
            "            \"PromptText\": \"\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 8,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"http://image.example/15087411546326a3c70047bfd170810c9ca1597f2875e?x-oss-process=style/small|http://image.example/15087411546326a3c70047bfd170810c9ca1597f2875e?x-oss-process=style/normal,http://image.example/15087411546396a3c70047bfd170810c9ca1597f2875e?x-oss-process=style/small|http://image.example/15087411546396a3c70047bfd170810c9ca1597f2875e?x-oss-process=style/normal\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 612,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"明细\",\n" +
            "            \"Goid\": \"9\",\n" +
            "            \"Title\": \"明细\",\n" +
            "            \"PromptText\": \"增加明细\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 9,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": [\n" +
            "                {\n" +
            "                    \"Oid\": 613,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"金额\",\n" +
            "                    \"Goid\": \"17\",\n" +
            "                    \"Title\": \"金额\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 17,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 1,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"6\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 617,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"金额\",\n" +
            "                    \"Goid\": \"17\",\n" +
            "                    \"Title\": \"金额\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 17,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 2,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"36\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 614,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"计算公式\",\n" +
            "                    \"Goid\": \"18\",\n" +
            "                    \"Title\": \"计算公式（3）\",\n" +
            "                    \"PromptText\": \"自动计算\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 18,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 1,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"[3]+[17]\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"64.0\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 618,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"计算公式\",\n" +
            "                    \"Goid\": \"18\",\n" +
            "                    \"Title\": \"计算公式（3）\",\n" +
            "                    \"PromptText\": \"自动计算\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 18,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 2,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"[3]+[17]\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"64.0\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 615,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"金额\",\n" +
            "                    \"Goid\": \"19\",\n" +
            "                    \"Title\": \"金额（2）\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 19,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 1,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"3\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 619,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"金额\",\n" +
            "                    \"Goid\": \"19\",\n" +
            "                    \"Title\": \"金额（2）\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 19,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 2,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 1,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"3\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 616,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"数字输入框\",\n" +
            "                    \"Goid\": \"20\",\n" +
            "                    \"Title\": \"数字输入框（2）\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 20,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 1,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 0,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"69\",\n" +
            "                    \"SFJS\": 1\n" +
            "                },\n" +
            "                {\n" +
            "                    \"Oid\": 620,\n" +
            "                    \"ZOid\": 37,\n" +
            "                    \"KJType\": \"数字输入框\",\n" +
            "                    \"Goid\": \"20\",\n" +
            "                    \"Title\": \"数字输入框（2）\",\n" +
            "                    \"PromptText\": \"请输入\",\n" +
            "                    \"Required\": 1,\n" +
            "                    \"Order\": 20,\n" +
            "                    \"Superior\": \"9\",\n" +
            "                    \"SuperiorNub\": 2,\n" +
            "                    \"Company\": 20,\n" +
            "                    \"Option\": \"\",\n" +
            "                    \"DateType\": 0,\n" +
            "                    \"TitleTwo\": \"\",\n" +
            "                    \"ADate\": 0,\n" +
            "                    \"ATitle\": \"\",\n" +
            "                    \"Link\": \"\",\n" +
            "                    \"Capital\": 0,\n" +
            "                    \"WhetherMore\": 0,\n" +
            "                    \"Formula\": \"\",\n" +
            "                    \"MXTJ\": 1,\n" +
            "                    \"SJData\": \"5\",\n" +
            "                    \"SFJS\": 1\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 621,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"说明文字\",\n" +
            "            \"Goid\": \"10\",\n" +
            "            \"Title\": \"\",\n" +
            "            \"PromptText\": \"请输入说明文字\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 10,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"www.baidu.com\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 622,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"金额\",\n" +
            "            \"Goid\": \"11\",\n" +
            "            \"Title\": \"金额\",\n" +
            "            \"PromptText\": \"请输入\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 11,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"77\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 623,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"附件\",\n" +
            "            \"Goid\": \"12\",\n" +
            "            \"Title\": \"附件\",\n" +
            "            \"PromptText\": \"\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 12,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"http://image.example/15087412106186a3c70047bfd170810c9ca1597f2875e\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 624,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"联系人\",\n" +
            "            \"Goid\": \"13\",\n" +
            "            \"Title\": \"联系人\",\n" +
            "            \"PromptText\": \"\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 13,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 1,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"张三,李四\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 625,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"当前地点\",\n" +
            "            \"Goid\": \"14\",\n" +
            "            \"Title\": \"当前地点\",\n" +
            "            \"PromptText\": \"\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 14,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"示例省示例市示例区示例路1号\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 626,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"计算公式\",\n" +
            "            \"Goid\": \"15\",\n" +
            "            \"Title\": \"计算公式\",\n" +
            "            \"PromptText\": \"自动计算数值\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 15,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"[3]+1-[17]\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"-19.0\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        },\n" +
            "        {\n" +
            "            \"Oid\": 627,\n" +
            "            \"ZOid\": 37,\n" +
            "            \"KJType\": \"计算公式\",\n" +
            "            \"Goid\": \"16\",\n" +
            "            \"Title\": \"计算公式(2)\",\n" +
            "            \"PromptText\": \"自动计算数值\",\n" +
            "            \"Required\": 1,\n" +
            "            \"Order\": 16,\n" +
            "            \"Superior\": \"0\",\n" +
            "            \"SuperiorNub\": 0,\n" +
            "            \"Company\": 20,\n" +
            "            \"Option\": \"\",\n" +
            "            \"DateType\": 0,\n" +
            "            \"TitleTwo\": \"\",\n" +
            "            \"ADate\": 0,\n" +
            "            \"ATitle\": \"\",\n" +
            "            \"Link\": \"\",\n" +
            "            \"Capital\": 1,\n" +
            "            \"WhetherMore\": 0,\n" +
            "            \"Formula\": \"[11]+1+[3]\",\n" +
            "            \"MXTJ\": 0,\n" +
            "            \"SJData\": \"100.0\",\n" +
            "            \"SFJS\": 0,\n" +
            "            \"mingxi\": null\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Goid of the group getNewList is currently totalling. It is overwritten at the start of each
     * new group and is never reset.
     */
    String l = "";
    /**
     * Scratch list of the sub-items in the current group. getNewList fills it, hands it to
     * gettotal and clears it before moving to the next group.
     */
    List<ApproveBean> listTotal = new ArrayList<>();
    /**
     * super.onCreate runs before initView. initView dereferences recycler_view without a null
     * check, so the bound views must exist by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The new presenter is not assigned here. Presenter gets a value only when setPresenter is
        // called.
        new ApprovalEditPresenter(this, this);
        initView();
    }
    /**
     * Moves the ScrollView back to its top-left corner.
     */
    private void scroll() {
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs the reset only on the first gain of focus. Later focus changes, such as returning
        // from a dialog, keep the user's scroll position.
        if (hasFocus && first) {
            first = false;
            scroll();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up the title bar and the list, then fills it from the embedded detail string instead of
     * a network call. The order matters: the adapter must be attached before setData is called on
     * it.
     */
    private void initView() {
        setTitle("审批详情");
        setLeftIconVisble();
        // The anonymous subclass returns false from canScrollVertically, so the RecyclerView
        // refuses vertical scrolling of its own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(manager);
        approvalditAdapter = new MyApprovalDetailAdapter(this, listMulItem);
        recycler_view.setAdapter(approvalditAdapter);
        // Gson maps the JSON onto ApproveResponse. Malformed JSON would throw here, and a null
        // result skips everything below, leaving the views as they are.
        ApproveResponse response = new Gson().fromJson(detail,ApproveResponse.class);
        if(response!=null) {
            approveBeanList = response.getList();
            // A null or empty list sets no rows. Unlike getDetailSuccess, it still goes on to show
            // scrollView rather than the empty state.
            if (approveBeanList != null && approveBeanList.size() > 0) {
                approvalditAdapter.setData(getMultiItemEntities(approveBeanList));
            }
            if (scrollView != null && noDataState != null) {
                scrollView.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The layout resource id this activity reports to BaseActivity. It must contain recycler_view,
     * no_data_state, scrollView and btn_commit for the bindings above.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_detail;
    }

    @Override
    @OnClick({R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Turns top-level entries into adapter rows, keeping their order. Each entry's KJType, and for
     * four types whether SJData is empty, chooses how it is expanded. Some branches add the entry
     * itself with its item type changed in place, so the caller's beans are altered. Other
     * branches add fresh ApproveBean rows instead.
     */
    private List getMultiItemEntities(List<ApproveBean> approveBeanList) {
        List<ApproveBean> list = new ArrayList<>();
        for (ApproveBean a : approveBeanList) {
            // A "明细" entry with a non-empty mingxi becomes three parts: itself as a
            // Detail_approval_2 header, the per-Goid total rows from getNewList, and a blank
            // Detail_approval_4 closing row. With mingxi null or empty, the entry adds no rows at
            // all. For the embedded data this adds 1 + 4 + 1 = 6 rows.
            if ("明细".equals(a.getKJType())) {
                if (a.getMingxi() != null && a.getMingxi().size() > 0) {
                    list.add(a.setItemType(MyApprovalDetailAdapter.Detail_approval_2));
                    List<ApproveBean> list1 = getNewList(a);
                    list.addAll(list1);
                    list.add(new ApproveBean().setItemType(MyApprovalDetailAdapter.Detail_approval_4));
                }
            } else if("日期区间".equals(a.getKJType())&&!TextUtils.isEmpty(a.getSJData())){
                String[] arr = a.getSJData().split(",");
                if(arr.length>0){
                    a.setTime1(arr[0]);
                }
                if(arr.length>1){
                    a.setTime2(arr[1]);
                }
                list.add(new ApproveBean().setSJData(arr[0]).setItemType(MyApprovalDetailAdapter.Detail_approval_1).setTitle("开始时间"));
                list.add(new ApproveBean().setSJData(arr.length > 1 ? arr[1] : "").setItemType(MyApprovalDetailAdapter.Detail_approval_1).setTitle("结束时间"));
            }else if("图片".equals(a.getKJType())&&!TextUtils.isEmpty(a.getSJData())){
                list.add(new ApproveBean().setItemType(MyApprovalDetailAdapter.Detail_approval_5).setTitle(a.getTitle()).setImgModels(getImgModels(a)));
            }  else if("附件".equals(a.getKJType())&&!TextUtils.isEmpty(a.getSJData())){
                list.add(new ApproveBean().setItemType(MyApprovalDetailAdapter.Detail_approval_6).setTitle(a.getTitle()).setImgModels(getImgModels(a)));
            } else {
                list.add(a.setItemType(MyApprovalDetailAdapter.Detail_approval_1));
            }

        }
      return list;
    }
    /**
     * Parses SJData as comma-separated entries, each of the form "small|big" or just one URL. The
     * result has one ImgModel per entry, and its title is the small URL. Only the first two "|"
     * parts are used. For example, "a|b|c" gives small a and big b, and c is dropped. The caller
     * guarantees SJData is non-empty.
     */
    private List<ImgModel> getImgModels(ApproveBean a){
        String[] strArray = a.getSJData().split(",");
        List<ImgModel> imgModels = new ArrayList<>();
        // The embedded picture value has two comma-separated entries, each of the form
        // "small|normal", so it yields two models, each with both URLs.
        if(strArray.length>1){
            for(int i= 0;i<strArray.length;i++){
                String[] strArray2 = strArray[i].split("\\|");
                // With more than one entry, an entry that has no "|" becomes a model with only the
                // small picture, so "a|b,c" yields (a, b) and (c).
                if(strArray2.length>1){
                    imgModels.add(new ImgModel().setPicurl(strArray2[0]).setPicurlBig(strArray2[1]).setImgTitle(strArray2[0]));
                }else{
                    imgModels.add(new ImgModel().setPicurl(strArray[i]).setImgTitle(strArray[i]));
                }
            }
        }else{
            // A single entry is split on "|" directly. "a|b" gives one model with a small and b
            // big, and is logged. A value with no "|" gives one model with the whole string as the
            // small URL and no big URL.
            String[] strArray2 = a.getSJData().split("\\|");
            if(strArray2.length>1){
                imgModels.add(new ImgModel().setPicurl(strArray2[0]).setPicurlBig(strArray2[1]).setImgTitle(strArray2[0]));
                LogUtil.e("----img----"+strArray2[0]+"---------big="+strArray2[1]);
            }else{
                imgModels.add(new ImgModel().setPicurl(a.getSJData()).setImgTitle(a.getSJData()));
            }
        }
        return imgModels;
    }
    /**
     * 明细
     *
     * @param item
     */
    private List<ApproveBean> getNewList(ApproveBean item) {
        // Produces only summary rows, one per distinct Goid among the sub-items, in order of first
        // appearance. The sub-items themselves are not returned. With the embedded data, Goid 17
        // sums 6 + 36 = 42 under the title "总金额". Goids 18, 19 and 20 give 128, 6 and 74.
        List<ApproveBean> list = new ArrayList<>();
        List<String> done = new ArrayList<>();
        for (int p = 0; p < item.getMingxi().size(); p++) {
            ApproveBean a = item.getMingxi().get(p);
            // The field l holds the Goid of the group being totalled. A group is totalled only the
            // first time its Goid is met in this call, so each Goid gets one total row wherever
            // its sub-items sit.
            if (!done.contains(a.getGoid())) {
                l = a.getGoid();
                done.add(l);
                for (ApproveBean bean : item.getMingxi()) {
                    if (l.equals(bean.getGoid())) {
                        listTotal.add(bean);
                    }
                }
                // This always holds, because the list includes a itself, whose Goid equals l.
                if (listTotal.size() > 0) {
                    // The KJType of the group's first sub-item is passed as a filter, so later
                    // sub-items of the same Goid but another KJType add nothing to the total.
                    int totals = this.gettotal(listTotal, l, a.getKJType());
                    ApproveBean approveBean = new ApproveBean();
                    // The total row is typed "计算公式" with the integer sum as text. Its title is "总"
                    // prefixed to the first sub-item's title, and its Capital value is copied from
                    // that sub-item.
                    approveBean.setKJType("计算公式").setSJData("" + totals)
                            .setItemType(MyApprovalDetailAdapter.Detail_approval_1)
                            .setTitle("总" + a.getTitle()).setCapital(a.getCapital());
                    list.add(approveBean);
                    // Emptying the shared field here means the next group, and the next call,
                    // start from an empty list.
                    listTotal.clear();
                }
            }
        }
        return list;
    }

    /**
     * Sums SJData for beans whose Goid equals goid and whose KJType equals type. Null beans and
     * null Goids are skipped. The parameter l hides the field of the same name inside this method.
     */
    private int gettotal(List<ApproveBean> l, String goid, String type) {
        double i = 0;
        for (ApproveBean bean : l) {
            if (bean != null && bean.getGoid() != null && goid != null && goid.equals(bean.getGoid()) && type.equals(bean.getKJType())) {
                if (!TextUtils.isEmpty(bean.getSJData())) {
                    // The values are added with their fractions and the sum is cut to an int
                    // once, so "2.7" and "2.7" give 5. An empty or null SJData is skipped, and
                    // so is text that is not a number.
                    try {
                        i += Double.parseDouble(bean.getSJData());
                    } catch (NumberFormatException e) {
                        LogUtil.e("----not a number----" + bean.getSJData());
                    }
                }
            }
        }
        // The cast drops the fraction toward zero, so a sum of -2.5 returns -2 and 127.9 returns
        // 127.
        return (int) i;
    }

    /**
     * Stores the presenter reference for this screen to use. Nothing in this class calls it.
     */
    @Override
    public void setPresenter(ApprovalEditContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * Shows the failure message as a toast and changes no views.
     */
    @Override
    public void saveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void saveSuccess() {

    }

    /**
     * Hides the list and shows the empty-state text. msg is not displayed, which is why
     * getDetailSuccess can pass an empty string. Nothing happens if either view is unbound.
     */
    @Override
    public void getError(String msg) {
        if (scrollView != null && noDataState != null) {
            scrollView.setVisibility(View.GONE);
            noDataState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSuccess(ApproveResponse response) {

    }

    @Override
    public void getDetailSuccess(ApproveResponse response) {
        // Same steps as the end of initView, except that a null or empty list shows the empty
        // state. A null response leaves the screen as it was.
        if(response!=null) {
            approveBeanList = response.getList();
            if (approveBeanList != null && approveBeanList.size() > 0) {
                approvalditAdapter.setData(getMultiItemEntities(approveBeanList));
            } else {
                getError("");
                return;
            }
            if (scrollView != null && noDataState != null) {
                scrollView.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
