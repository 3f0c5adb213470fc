/*
 * Searches colleagues by name on its own layout and posts the tapped person on the default
 * EventBus as a NotifyUpdateEvent. Text changes in the search box drive the screen: each change
 * empties the results, and non-empty text goes to the presenter. The presenter's answer arrives in
 * selectApproveSuccess, which refills mPersons and the count. The launch style travels with the
 * event unchanged, and picking a person finishes the activity. Among the contract's result
 * callbacks, only selectApproveSuccess does any work here.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.SearchColleagueAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.contract.SelectApproveContract;
import com.dormevik.happyselling.model.ChatInvite;
import com.dormevik.happyselling.presenter.SelectApprovePresenter;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPersonActivity extends BaseActivity implements SelectApproveContract.View, XRecyclerView.LoadingListener {
    public static final String KEY_STYLE = "key_style";
    private SearchColleagueAdapter mSearchColleagueAdapter;//同事信息的适配器
    @BindView(R.id.select_list)
    XRecyclerView select_list;//同事列表
    @BindView(R.id.iv_false)
    ImageView iv_false;//清空按钮
    @BindView(R.id.et_search)
    EditText et_search;//搜索输入框
    @BindView(R.id.tv_search_count)
    TextView tv_search_count; //搜索的个数
    /**
     * Only setPresenter assigns this; the text watcher calls into it, so it must be set before the
     * first non-empty edit.
     */
    private SelectApproveContract.Presenter Presenter;
    private List<persons> mPersons = new ArrayList<>();//模糊搜索同事信息列表
    private String name = "";
    /**
     * Launch style, read once in initData and stamped onto every posted event.
     */
    private String style;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData and initView run. initData comes first here, which works
        // because it only needs et_search and iv_false, not the adapter.
        new SelectApprovePresenter(this, this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Null when the launcher passed no style; the null is then carried into each event as is.
        style = getIntent().getStringExtra(KEY_STYLE);
        LogUtil.e("style---" + style);
        // Shows the clear button only when the box already has text at start-up.
        name = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            iv_false.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setTitle("搜索同事");
        setLeftIconVisble2(R.drawable.nav_icon_close_default);
        mSearchColleagueAdapter = new SearchColleagueAdapter(this, mPersons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        select_list.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are switched off, which is why onRefresh and onLoadMore
        // stay empty; results come only from the text watcher.
        select_list.setPullRefreshEnabled(false);
        select_list.setLoadingMoreEnabled(false);
        select_list.setLoadingListener(this);
        select_list.setAdapter(mSearchColleagueAdapter);

        mSearchColleagueAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LogUtil.e("点击了" + position);
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setStyle(style);
                // Click positions run one ahead of mPersons: position 2 reads mPersons.get(1).
                event.setName(mPersons.get(position - 1).getNickname());
                event.setOid(mPersons.get(position - 1).getOid());
                event.setUrl(mPersons.get(position - 1).getHeadimg());
                // The event is posted before finish(), so listeners get the pick as this screen
                // closes.
                EventBus.getDefault().post(event);
                finish();
            }
        });

        //清空按钮
        iv_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text fires afterTextChanged, which hides this button and shows a
                // count of 0.
                et_search.setText("");
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("afterTextChanged");
                // Stale matches are removed and redrawn before any new request, so the list never
                // shows results for older text.
                mPersons.clear();
                mSearchColleagueAdapter.notifyDataSetChanged();
                // Stored untrimmed: "  " is not empty for TextUtils.isEmpty, so it is sent to the
                // presenter as a query.
                name = et_search.getText().toString();
                LogUtil.e("afterTextChanged" + name);
                if (!TextUtils.isEmpty(name)) {
                    iv_false.setVisibility(View.VISIBLE);
                    Presenter.requestSearchColleague(name);
                } else {
                    iv_false.setVisibility(View.GONE);
                    tv_search_count.setText("0");
                }
            }
        });

    }


    @Override
    public void setPresenter(SelectApproveContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void singleSelecteError(String msg) {

    }

    @Override
    public void selectApproveSuccess(List<persons> list) {
        // mPersons is emptied even for a null result, and the adapter and the count follow it.
        mPersons.clear();
        if (list != null) {
            mPersons.addAll(list);
        }
        mSearchColleagueAdapter.notifyDataSetChanged();
        // The count is the final list size, so a null result shows 0, and five matches show 5.
        tv_search_count.setText("" + mPersons.size());
    }

    @Override
    public void singleSelecteSuccess(List<Dep> list) {

    }

    @Override
    public void requestSaveError(String msg) {

    }

    @Override
    public void requestSaveSuccess(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void createGroupSuccesss(ChatInvite chatInvite) {

    }

    @Override
    public void createGroupError(String msg) {

    }
}
