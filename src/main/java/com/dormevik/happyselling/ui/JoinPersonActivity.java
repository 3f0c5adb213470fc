/*
 * Shows the people attending a meeting, identified by the "oid" extra. onCreate constructs the
 * presenter before initData. setPresenter is the only place Presenter is assigned, so the
 * JoinReceivcePresenter constructor has to call it back before initData asks for attendees.
 * Results arrive in requestJoinSuccess, which refills mlist in place and notifies the adapter, or
 * in requestJoinError, which shows a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.JoinPersonaAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.contract.JoinReceivePersonContract;
import com.dormevik.happyselling.presenter.JoinReceivcePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 参会人员
*/
public class JoinPersonActivity extends BaseActivity implements JoinReceivePersonContract.View{

    @BindView(R.id.person_list)
    XRecyclerView person_list;
    private List<JoinPerson> mlist=new ArrayList<>();
    private JoinPersonaAdapter mJoinPersonaAdapter;
    private String Oid;
    private JoinReceivePersonContract.Presenter Presenter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_join_person;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setTitle("参会人员");
        // The instance is not kept here; it reaches the Presenter field only through setPresenter.
        new JoinReceivcePresenter(this,this);
        initView();
        initData();
    }

    private void initView() {
        // The adapter is given mlist itself; requestJoinSuccess changes that same object and calls
        // notifyDataSetChanged rather than replacing the list.
        mJoinPersonaAdapter=new JoinPersonaAdapter(mContext,mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        person_list.setLayoutManager(layoutManager);
        person_list.setPullRefreshEnabled(false);
        person_list.setAdapter(mJoinPersonaAdapter);
    }
    private void initData() {
        // Throws if the intent has no extras; a missing "oid" key yields null, which is passed on
        // to the presenter unchanged.
        Oid=getIntent().getExtras().getString("oid");
        LogUtil.e("JoinPersonActivityoid="+Oid);
        Presenter.requestJoin(Oid);
    }

    @Override
    public void setPresenter(JoinReceivePersonContract.Presenter presenter) {
         Presenter=presenter;
    }

    @Override
    public void requestJoinSuccess(List<JoinPerson> list) {

        // A null or empty result leaves the previous rows in place and only shows the empty-state
        // view.
        if(list!=null&&list.size()>0){
            no_data_state.setVisibility(View.GONE);
            LogUtil.e("requestJoinSuccess22"+list);
            // Clearing before addAll makes each success replace the rows instead of appending to
            // them.
            if(mlist!=null&&mlist.size()>0){
                mlist.clear();
            }
            mlist.addAll(list);
            LogUtil.e("mlist00"+mlist);
            mJoinPersonaAdapter.notifyDataSetChanged();
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestJoinError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The receive-person callbacks of the shared contract do nothing on this screen.
     */
    @Override
    public void requestReceivceSuccess(List<JoinPerson> list) {

    }

    @Override
    public void requestReceivceError(String msg) {

    }
}
