/*
 * Lets the user choose video speakers from the meeting's online participants and return them to
 * the calling screen. loadData asks MeetDetailTitlePresenter for the people of the meeting `oid`.
 * It drops offline entries and anyone whose uid is in the KEY_OIDS list, then shows the rest and
 * pre-selects the uids in KEY_SELECTED_OIDS. Each selection change goes through setSelected, which
 * keeps the row flags in `list` and the horizontal head strip `SelectPersons` in step. A person
 * picked in MeetPersonSearchActivity comes back as an EventBus MeetOnlineBean, and save returns
 * the selection with RESULT_OK.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetSelectPersonLiveAdapter;
import com.dormevik.happyselling.adapter.SelectPersonsAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频发言人
 */
public class MeetLiveSperkersActivity extends BaseActivity {
    public static final String KEY_BEAN_LIST="key_bean_list";
    /**
     * Intent key for a List<String> of uids that setLink removes from the loaded participants.
     */
    public static final String KEY_OIDS="key_oids";
    /**
     * Intent key for a List<String> of uids that setAdapter marks as selected once the list is
     * shown.
     */
    public static final String KEY_SELECTED_OIDS="key_selected_oids";


    @BindView(R.id.xrv_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.right_text)
    TextView rightTextView;//保存

    @BindView(R.id.rl_search)
    RelativeLayout searchRelativeLayout;
    @BindView(R.id.rv_title)
  RecyclerView headRecyclerView;//显示视频发言人
    /**
     * Participants shown in the main list; their isSelect flags are the source from which
     * setSelected rebuilds SelectPersons.
     */
    private ArrayList<MeetOnlineBean> list;
    MeetSelectPersonLiveAdapter adapter;
    /**
     * Meeting id passed to the presenter; it stays empty when the "oid" extra is absent.
     */
    String oid="";


    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_live_sperkers;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registration is paired with the unregister in onDestroy; onEvent only receives beans
        // between the two.
        EventBus.getDefault().register(this);
        // Starts empty so that onEvent and the head-strip click loop find no match, rather than
        // reading a null list, before data arrives.
        list=new ArrayList<>();
        if(getIntent()!=null){
            oid=getIntent().getExtras().getString("oid");
            oids=(List<String>) getIntent().getExtras().getSerializable(KEY_OIDS);
            editOids=(List<String>) getIntent().getExtras().getSerializable(KEY_SELECTED_OIDS);

        }
        loadData();
        setHeadRecycler();


    }
//设置head
    private void setHeadRecycler() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectPersonsAdapter=new SelectPersonsAdapter(mContext,SelectPersons);
        headRecyclerView.setAdapter(mSelectPersonsAdapter);
        // Tapping a head item deselects that person: it clears the flag on the main-list row with
        // the same uid, then removes the head entry.
        mSelectPersonsAdapter.setOnclickItemListener(new SelectPersonsAdapter.recycleOnclick() {
            @Override
            public void onClick(View view, int position) {
                for(int i=0,size=list.size();i<size;i++){
                    for(int j=0,jsize=SelectPersons.size();j<jsize;j++){
                        if(SelectPersons.get(position).getOid().equals(list.get(i).getUid())){
                            list.get(i).setSelect(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Removal comes after the loop because the loop reads SelectPersons.get(position)
                // to find the uid.
                SelectPersons.remove(position);
                // An empty strip is hidden; otherwise it scrolls to its last entry.
                if(SelectPersons.size()>0){
                    headRecyclerView.setVisibility(View.VISIBLE);
                    headRecyclerView.smoothScrollToPosition(SelectPersons.size()-1);
                }else{
                    headRecyclerView.setVisibility(View.GONE);
                }
                mSelectPersonsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        setTitle("编辑视频发言人");
        setLeftIconVisble();
        setRightTextVisible("保存");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        searchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MeetLiveSperkersActivity.this,MeetPersonSearchActivity.class);
                // Passes the current, already filtered participants to the search screen; tag
                // "title" makes a picked person come straight back through onEvent instead of
                // going through a confirm dialog.
                intent.putExtra("list",list);
                intent.putExtra("tag","title");
                startActivity(intent);
            }
        });
    }

    //保存视频发言人

    private void save() {
        Intent intent=new Intent();
        // Local list shadows the field; it holds new MeetOnlineBean copies built from the selected
        // persons.
        List<MeetOnlineBean> list=new ArrayList<>();
        for (persons bean:SelectPersons) {
            MeetOnlineBean bean1=new MeetOnlineBean();
            bean1.setHeadimg(bean.getHeadimg());
            bean1.setName(bean.getNickname());
            bean1.setUid(bean.getOid());
            bean1.setDep(bean.getBMName());
            list.add(bean1);
        }
        // The caller reads the result from extra "list"; the cast satisfies putExtra's
        // Serializable overload.
        intent.putExtra("list",(Serializable) list);
        setResult(RESULT_OK,intent);
        finish();
    }

    //获取在线人员
    private void loadData() {
        MeetDetailTitlePresenter presenter=new MeetDetailTitlePresenter(this);
        presenter.selectPeople(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object!=null){
                    // The presenter reports no data as the string "0"; any other non-null result
                    // is cast to the participant list.
                    if(object.equals("0")){
                        onNoDate();
                    }else{
                        list=(ArrayList<MeetOnlineBean>)object;
                        if(list!=null && !list.isEmpty()){
                            // Order matters: offline people are removed first, then those in oids,
                            // and the adapter is built only if anyone remains, so an all-filtered
                            // result leaves the list without an adapter.
                            setOnLine(list);//筛选人员在线
                            if(list!=null && !list.isEmpty()){
                                setLink(list);
                            }
                            if(list!=null && !list.isEmpty()){
                                setAdapter(list);
                            }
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
    //设置在线人员
    private void setOnLine(ArrayList<MeetOnlineBean> mData) {
        // Uses Iterator.remove so entries can be dropped while iterating mData in place.
        for (Iterator<MeetOnlineBean> it=mData.iterator();it.hasNext();){
            MeetOnlineBean lagBean=it.next();
            if(lagBean.getOnLine().equals("离线")){
                it.remove();
            }
        }
    }
    //发言人上面已经存在就排除

    private List<String>oids=new ArrayList<>();//这里传过来的参数
    private List<String>editOids=new ArrayList<>();
    /**
     * Removes every row whose uid appears in oids; for example oids [a] with rows a, b, c leaves
     * b, c. A null or empty oids leaves mData unchanged.
     */
    private void setLink(ArrayList<MeetOnlineBean>mData) {
        if(oids!=null && !oids.isEmpty()){
            if(mData!=null && !mData.isEmpty()){
                for (Iterator<MeetOnlineBean> it=mData.iterator();it.hasNext();) {
                    MeetOnlineBean lagBean=it.next();
                    for (int i=0,size=oids.size();i<size;i++ ){
                        if(oids.get(i).equals(lagBean.getUid())){
                            it.remove();
                            break;
                        }
                    }
                }
            }

        }

    }
    private SelectPersonsAdapter mSelectPersonsAdapter;
    private List<persons> SelectPersons=new ArrayList<>();
    private void setAdapter(ArrayList<MeetOnlineBean>list){
        adapter=new MeetSelectPersonLiveAdapter( this, list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);
        adapter.OnClick(new MeetSelectPersonLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ImageView selectView) {
                // A tap toggles the row's current selection.
                if(!list.get(position).isSelect()){
                    setSelected(true,position);
                }else{
                    setSelected(false,position);
                }
            }
        });
        //设置之前选中的发言人
        for (int i = 0,size2 = editOids.size(); i < size2; i++) {
            for (int i1 = 0,size = list.size(); i1 < size; i1++) {
                if(editOids.get(i).equals(list.get(i1).getUid())){
                    setSelected(true,i1);
                }
            }
        }
    }

    /**
     * Sets one row's flag, then rebuilds SelectPersons from scratch in main-list order, so head
     * order follows list position and not tap order. Both adapters are refreshed afterwards.
     */
    private void setSelected(boolean b, int position) {
        list.get(position).setSelect(b);
        SelectPersons.clear();
        for (int i = 0, size = list.size(); i < size; i++) {
            if(list.get(i).isSelect()){
                persons  p=new persons();
                p.setOid(list.get(i).getUid());
                p.setHeadimg(list.get(i).getHeadimg());
                p.setNickname(list.get(i).getName());
                SelectPersons.add(p);
            }
        }
        if(SelectPersons.size()>0){
            headRecyclerView.setVisibility(View.VISIBLE);
            headRecyclerView.smoothScrollToPosition(SelectPersons.size()-1);

        }else{
            headRecyclerView.setVisibility(View.GONE);
        }
        mSelectPersonsAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs on the main thread for each MeetOnlineBean posted, such as by MeetPersonSearchActivity;
     * a row with the same uid becomes selected, and one that is already selected stays selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetOnlineBean bean) {
        for (int i = 0,size = list.size(); i < size; i++) {
            if(bean.getUid().equals(list.get(i).getUid())){
                setSelected(true,i);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
