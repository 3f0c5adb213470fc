/*
 * Lets the user pick products for an order, give each a price and quantity, and return the chosen
 * ones to the calling screen. onCreate reads the extras "list", "orderId" and "type". Type 2 loads
 * one order's products and marks all of them selected; any other type pages through all products
 * and re-marks items whose oid is in the passed list. Tapping a row, or picking one on the search
 * screen, opens the price dialog or asks to remove it, keyed by mPoistion. After each change
 * countSelectNum recomputes the count and total, which the confirm button returns.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderSelectProductAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;

/**
 * 选择产品
 */

public class OrderSelectProdectActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RelativeLayout searchlayout;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xReclerView;
    @BindView(R.id.right_text)
    TextView rightTextView;
    @BindView(R.id.tv_count)
    TextView countTextView;
    @BindView(R.id.tv_allprice)
    TextView allPriceTextView;
    /**
     * Created by initData, which runs on the first page and after a refresh; the select and remove
     * paths call notifyDataSetChanged on it, so initData must have run first.
     */
    private OrderSelectProductAdapter adapter;
    /**
     * Backing list of the rows: adapter positions index into it. Later pages are appended in
     * place, so the adapter built on page 1 sees them without being rebuilt.
     */
    private ArrayList<OrderProdectBean> productList;
    /**
     * Products chosen before this screen opened. Loaded pages copy their number and price onto
     * matching items by oid.
     */
    private ArrayList<OrderProdectBean> productSelectList = new ArrayList<>();
    /**
     * Page last requested. onLoadMore raises it, and a failed request lowers it again so the same
     * page is asked for next time.
     */
    private int mainPage = 1;
    boolean islast = false;
    /**
     * Request codes that onActivityResult uses to tell the price dialog's result from the search
     * screen's result.
     */
    private int DIALOG_BACK = 2;
    private int SEARCH_BACK = 3;
    /**
     * Index into productList of the row being changed; -1 until a tap or a search result sets it,
     * and setSelect and the remove confirm do nothing while it is -1.
     */
    private int mPoistion = -1;
    private String orderId = "";
    private int type = 2;
    /**
     * Both are reset and recomputed from productList by countSelectNum; totalPrice is what the
     * confirm button returns.
     */
    private static int selectedCount = 0;
    private static float totalPrice = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_select_prodect;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productList = new ArrayList<>();
        if (getIntent() != null) {
            productSelectList = (ArrayList<OrderProdectBean>) getIntent().getSerializableExtra("list");
            orderId = getIntent().getStringExtra("orderId");
            // A missing extra gives 1, which selects the paged list of all products.
            type = getIntent().getIntExtra("type", 1);
        }

        initView();
        // type 为 2 时加载订单中的产品并全部勾选，否则分页加载全部产品
        if (type == 2) {
            loadProductOrderList(orderId);
        } else {
            loadOrderList("1");
        }
    }

    /**
     * Fetches the products of order oid. The presenter's result is either the string "0", meaning
     * no data, or the list itself.
     */
    private void loadProductOrderList(String oid) {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getProductOrderList(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("0")) {
                    onNoDate();
                } else {
                    productList = (ArrayList<OrderProdectBean>) object;
                    // The adapter is built before the items are marked, so the single notify below
                    // redraws them as selected.
                    initData(productList);
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    countSelectNum();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Requests one page of all products; page is the page number as text, "1" for the first. The
     * result is "0" when the page has no data.
     */
    private void loadOrderList(final String page) {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getProductList(page, "", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("0")) {
                    // No data on page 1 shows the empty view; no data on a later page only ends
                    // the load-more spinner.
                    if (page.equals("1")) {
                        onNoDate();
                    } else {
                        xReclerView.loadMoreComplete();
                    }

                } else {
                    ArrayList<OrderProdectBean> list = (ArrayList<OrderProdectBean>) object;
                    if (list != null && list.size() > 0) {
                        productList.addAll(list);

                        if (page.equals("1")) {
                            // Only the first page builds the adapter and the refresh and load-more
                            // listeners; later pages reuse them.
                            initData(productList);
                        }
                        //选择已选的产品
                        for (int i = 0; i < productList.size(); i++) {
                            for (int j = 0; j < productSelectList.size(); j++) {
                                if (productList.get(i).getOid().equals(productSelectList.get(j).getOid())) {
                                    productList.get(i).setSelect(true);
                                    productList.get(i).setNumber(productSelectList.get(j).getNumber());
                                    productList.get(i).setPrice(productSelectList.get(j).getPrice());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        countSelectNum();

                    }
                    xReclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Object object) {
                // Undoes the increment made in onLoadMore; a failed first page leaves mainPage at
                // 1.
                if (mainPage > 1) {
                    mainPage--;
                    xReclerView.loadMoreComplete();
                }
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        setTitle("选择产品");
        setLeftIconVisble();
        setRightTextVisible("确定");
        searchlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets the full loaded list and answers with an oid, which
                // onActivityResult resolves to a row.
                Intent intent = new Intent(OrderSelectProdectActivity.this, OrderProductSearchActivity.class);
                intent.putExtra("list", productList);
                startActivityForResult(intent, SEARCH_BACK);
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the rows marked selected, in list order.
                ArrayList<OrderProdectBean> list = new ArrayList<>();
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).isSelect())
                        list.add(productList.get(i));
                }
                if (list == null || list.size() <= 0) {
                    ToastUtil.show("你未选择任何产品");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("list", list);
                    // The total is sent as text, taken from the last countSelectNum run.
                    intent.putExtra("price", totalPrice + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Sets up the list and the tap handler. Pull-to-refresh and load-more are turned on only for
     * the paged list of all products, that is when type is not 2.
     */
    private void initData(ArrayList<OrderProdectBean> data) {
        //设置recyclerVIew布局样式
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xReclerView.setLayoutManager(manager);
        if (type != 2) {
            //下拉刷新加载更多
            xReclerView.setPullRefreshEnabled(true);
            xReclerView.setLoadingMoreEnabled(true);
            xReclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    if (productList != null && productList.size() > 0) {
                        // Emptied and redrawn before the reload, so old rows vanish while page 1
                        // loads.
                        productList.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // A refresh starts paging again at page 1 with an emptied list and clears the
                    // last-page flag.
                    islast = false;
                    mainPage = 1;
                    loadOrderList(mainPage + "");
                    xReclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // Does nothing unless at least one item is loaded. Paging stops once any
                    // loaded item has isLast equal to "1".
                    if (productList != null && productList.size() > 0) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getIsLast().equals("1")) {
                                islast = true;
                            }
                        }
                        if (!islast) {
                            mainPage++;
                            loadOrderList(mainPage + "");
                        } else {
                            xReclerView.loadMoreComplete();
                        }
                    }
                }
            });
        } else {
            xReclerView.setPullRefreshEnabled(false);
            xReclerView.setLoadingMoreEnabled(false);
        }

        // A new adapter is built each time this runs, bound to the list passed in.
        adapter = new OrderSelectProductAdapter(this, data);
        xReclerView.setAdapter(adapter);
        adapter.onSelect(new OrderSelectProductAdapter.OnSelectListener() {
            @Override
            public void onSelect(int positon) {
                // Stored first because both the remove dialog and the later price result read it.
                mPoistion = positon;
                // A selected row asks to be removed; an unselected row opens the price dialog,
                // filled with its name and current price.
                if (productList.get(positon).isSelect()) {
                    setNoSelect();
                } else {
                    Intent intent = new Intent(OrderSelectProdectActivity.this, OrderSelectProductDialogActivity.class);
                    intent.putExtra("name", productList.get(positon).getName());
                    intent.putExtra("price", productList.get(positon).getPrice());
                    startActivityForResult(intent, DIALOG_BACK);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //关闭软键盘
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // A cancelled result, from back or the dialog's cancel button, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == DIALOG_BACK) {
                String price = data.getStringExtra("price");
                String num = data.getStringExtra("number");
                setSelect(price, num);
            } else if (requestCode == SEARCH_BACK) {
                String oid = data.getStringExtra("oid");
                // If several rows share the oid the last one wins; if none match, mPoistion keeps
                // its earlier value.
                for (int i = 0; i < productList.size(); i++) {
                    if (oid.equals(productList.get(i).getOid())) {
                        mPoistion = i;
                    }
                }
                if (productList.get(mPoistion).isSelect()) {
                    setNoSelect();
                } else {
                    Intent intent = new Intent(OrderSelectProdectActivity.this, OrderSelectProductDialogActivity.class);
                    intent.putExtra("name", productList.get(mPoistion).getName());
                    intent.putExtra("price", productList.get(mPoistion).getPrice());
                    startActivityForResult(intent, DIALOG_BACK);
                }
            }
        }
    }

    /**
     * Marks the row at mPoistion selected with the price and number from the dialog, then redraws
     * and recounts.
     */
    private void setSelect(String price, String number) {
        if (mPoistion != -1) {
            productList.get(mPoistion).setSelect(true);
            productList.get(mPoistion).setNumber(number);
            productList.get(mPoistion).setPrice(price);
            adapter.notifyDataSetChanged();
            countSelectNum();
        }
    }

    /**
     * Asks before removing the row at mPoistion; only the confirm button clears it.
     */
    private void setNoSelect() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("移除产品");
        dialog.setContent("把产品\"" + productList.get(mPoistion).getName() + "\"从已选产品中移除，此操作不可恢复");
        dialog.setCancelClickEnable();
        dialog.setConfirmText("移除");
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPoistion != -1) {
                    productList.get(mPoistion).setSelect(false);
                    // Number and price are emptied, so selecting the row again opens the dialog
                    // with an empty price.
                    productList.get(mPoistion).setNumber("");
                    productList.get(mPoistion).setPrice("");
                    adapter.notifyDataSetChanged();
                    countSelectNum();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Counts selected rows and sums price × number over them; e.g. prices "12.5" and "3" with
     * numbers "2" and "1" give 2 rows and 28.0. Each selected row's price must parse as a float
     * and its number as an int.
     */
    private void countSelectNum() {
        selectedCount = 0;
        totalPrice = 0;
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).isSelect()) {
                selectedCount += 1;
                LogUtil.e("获取到的价钱是：" + productList.get(i).getPrice());
                LogUtil.e("获取到的数量是：" + productList.get(i).getNumber());
                float price = Float.parseFloat(productList.get(i).getPrice());
                int number = Integer.parseInt(productList.get(i).getNumber());
                totalPrice += price * number;
            }
        }
        countTextView.setText("已选(" + selectedCount + ")");
        // The total is shown through DataUtils.priceFormat.
        allPriceTextView.setText("总金额：￥" + DataUtils.priceFormat(totalPrice));

    }

}
