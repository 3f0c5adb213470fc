/*
 * Lists card templates and lets the user preview one or apply it to the card passed in the intent.
 * onCreate reads the CardDetailResponse extra, creates the presenter and builds the list; the
 * presenter answers through onTemplateList, onError and selecttemplateSuccess. Applying a template
 * sends a TemplateRequest. When it succeeds, an event is posted, a confirmation dialog is shown,
 * and confirming closes the screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyTemplateListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.TemplateBean;
import com.dormevik.happyselling.bussiness.request.TemplateRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.contract.TemplateListContract;
import com.dormevik.happyselling.presenter.TemplateListPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCardTemplateListActivity extends BaseActivity implements TemplateListContract.View, XRecyclerView.LoadingListener, MyTemplateListAdapter.onTemplateClickListener {
    private TemplateListContract.Presenter presenter;
    private MyTemplateListAdapter myTemplateListAdapter;
    @BindView(R.id.template_list)
    XRecyclerView recyclerView;
    @BindView(R.id.no_data_state)
    TextView noDataState;
    /**
     * The same list instance is handed to the adapter, so onTemplateList changes it in place and
     * then only has to notify the adapter.
     */
    private List<TemplateBean> templateList=new ArrayList<>();
    /**
     * Stays "" when the intent carries no card or template. It is also overwritten in onUseClick
     * so the success dialog names the template that was just applied.
     */
    String templateStyle="";
    CardDetailResponse cardDetailResponse;
    CardInfoData cardInfoData;


    @Override
    public int getContentViewId() {
        return R.layout.activity_template_list;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("模板");
        setLeftIconVisble();
        // Every level is null-checked. If the extra is missing, cardDetailResponse stays null, and
        // onUseClick and onShowClick then do nothing for any row.
        if(getIntent().getExtras()!=null){
            cardDetailResponse = (CardDetailResponse) getIntent().getExtras().getSerializable("CardDetailResponse");
            if (cardDetailResponse!=null){
                cardInfoData=cardDetailResponse.getCardInfo();
                if (cardInfoData!=null)
                    templateStyle= cardInfoData.getTemplate();
            }

        }
        // presenter is assigned only in setPresenter, so this construction must hand the presenter
        // back before initView calls presenter.requestListData.
        new TemplateListPresenter(this,this);
        initView();

    }
    private void initView(){

        myTemplateListAdapter = new MyTemplateListAdapter(this, templateList,templateStyle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Load-more is enabled, but onLoadMore only ends the spinner, so there is no paging; every
        // load goes through requestListData and replaces the whole list.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setAdapter(myTemplateListAdapter);
        recyclerView.setLoadingListener(this);
        presenter.requestListData();
        myTemplateListAdapter.setOnTemplateClickListener(this);
    }
    public void onClick(View v) {
        v.getId();
    }
    @Override
    public void onRefresh() {
        presenter.requestListData();
    }

    @Override
    public void onLoadMore() {
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onTemplateList(List<TemplateBean> templateBeanList) {
        // Clear then addAll replaces the previous page completely. An empty result therefore
        // empties the list and falls into the no-data branch below.
        templateList.clear();
        templateList.addAll(templateBeanList);
        myTemplateListAdapter.notifyDataSetChanged();
        if (myTemplateListAdapter.getData() != null && !myTemplateListAdapter.getData().isEmpty()) {
            noDataState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            noDataState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Both completion calls are made because the same handler answers either a pull-to-refresh
        // or the first load, and whichever indicator is running must stop.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }
    @Override
    public void selecttemplateSuccess() {
        // Posts the plain string "CardEditSuccess" on the default EventBus, so any subscriber for
        // String events receives it before the dialog appears.
        EventBus.getDefault().post("CardEditSuccess");
        save();
    }
    private void save() {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("模板应用成功");
        // Only templateStyle "0" selects the first label. Any other value, including "", selects
        // the second: for "1" the content reads with 优雅精致版.
        commonDialog.setContent("你的名片已成功应用"+(templateStyle.equals("0")?"简洁大气版":"优雅精致版")+"的模板");
        commonDialog.setConfirmText("确认");
        // With cancel hidden, the confirm button is the only way out, and it closes both the
        // dialog and the activity.
        commonDialog.goneCancelText();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
    @Override
    public void onError(String error) {
        ToastUtil.show(error);
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void setPresenter(TemplateListContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onUseClick(View v, int position) {
        // The adapter's position is used directly as the index into templateList.
        TemplateBean templateBean = templateList.get(position);
        // The request needs the card's oid as well as the chosen template, so a row does nothing
        // unless the card info was loaded from the intent.
        if (templateBean!=null&&cardDetailResponse!=null&&cardDetailResponse.getCardInfo()!=null){
            TemplateRequest request = new TemplateRequest();
            request.setOid(cardDetailResponse.getCardInfo().getOid());
            request.setTemplate(templateBean.getTemplate());
            presenter.selecttemplate(request);
            templateStyle=templateBean.getTemplate();


        }

    }

    @Override
    public void onShowClick(View v, int position) {
        TemplateBean templateBean = templateList.get(position);
        if (templateBean!=null&&cardDetailResponse!=null&&cardDetailResponse.getCardInfo()!=null){
            // The preview screen receives both the template to render and the full card response,
            // under the same extra key this screen reads.
            Intent intent=new Intent(this,ShowCardTemplateActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("Template",templateBean.getTemplate());
            bundle.putSerializable("CardDetailResponse", cardDetailResponse);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

}
