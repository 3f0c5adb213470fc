/*
 * Search screen that filters a participant list passed in the intent by name as the user types.
 * Each text change builds a new adapter over searchList, refills searchList with the matches from
 * personList and shows the match count. Tapping a result posts that MeetOnlineBean on EventBus and
 * closes the screen. When tag is "video", a confirm dialog is shown first and the post happens
 * only on confirm.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetSearchPersonAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议人员搜索
 */
public class MeetPersonSearchActivity extends BaseActivity {
    @BindView(R.id.xr_recycler)
    XRecyclerView xReyclerView;//显示搜索出来的人圆

    @BindView(R.id.et_search)
    EditText searchEditText;//搜索输入框
    @BindView(R.id.iv_false)
    ImageView deletImageView;//清除按钮
    @BindView(R.id.tv_search_count_text)
    TextView searchCountTextView;//人数


    /**
     * Full list from the intent extra "list"; it is never modified here.
     */
    private ArrayList<MeetOnlineBean> personList;//原数据
    /**
     * Matches for the current text, cleared and refilled on each change; the click listener
     * indexes into it.
     */
    private ArrayList<MeetOnlineBean> searchList;//显示的数据
    /**
     * Caller mode from extra "tag"; only "video" adds the confirm dialog.
     */
    private String tag="";
    private Handler mhandler;
    private MeetSearchPersonAdapter adapter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_log_person_search;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        searchList = new ArrayList<>();
        mhandler = new Handler();
        if (getIntent() != null) {
            personList=(ArrayList<MeetOnlineBean>) getIntent().getSerializableExtra("list");
            if(getIntent().hasExtra("tag")){
                tag=getIntent().getStringExtra("tag");
            }
        }
        initView();
    }


    private void initView() {
        setLeftIconVisble();
        setTitle("搜索人员");

        deletImageView.setOnClickListener(new View.OnClickListener() {//点击清除搜索内容
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown on every change, including when the text has just been
                // cleared.
                deletImageView.setVisibility(View.VISIBLE);
                String data = s.toString();

                //显示匹配到的人
                setAdapter(data, searchList);
                // 当改变搜索条件时，都讲数据重新更新。
                getmDataSub( personList, data);
                adapter.notifyDataSetChanged();
                searchCountTextView.setText(searchList.size() + "");

            }
        });

    }

    //添加搜索的list集合
    private void getmDataSub(ArrayList<MeetOnlineBean> mDataSubs, String data) {
        // Rebuilds the matches in personList order, using case-sensitive String.contains; empty
        // text matches everyone, so clearing the box lists all people.
        searchList.clear();
        final int length = mDataSubs.size();
        for (int i = 0; i < length; i++) {
            if (mDataSubs.get(i).getName().contains(data)) {
                searchList.add(mDataSubs.get(i));
            }
        }
    }

    public void setAdapter(String key, final ArrayList<MeetOnlineBean>list){
        adapter=new MeetSearchPersonAdapter(key,this,list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        xReyclerView.setLayoutManager(layoutManager);
        xReyclerView.setPullRefreshEnabled(false);
        xReyclerView.setLoadingMoreEnabled(false);
        xReyclerView.setAdapter(adapter);
        adapter.myClick(new MeetSearchPersonAdapter.ItemOnclick() {
            @Override
            public void OnItemClick(int position) {
                // Any tag other than "video", including the default "", returns the tapped person
                // immediately.
                if(!tag.equals("video")) {
                    // Position indexes the filtered list; for example, with matches [b, d],
                    // tapping row 1 posts d.
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }else{
                    showOkDialog(list.get(position),MeetPersonSearchActivity.this);
                }
            }
        });
    }
    /**
     * The confirm button dismisses the dialog, posts the bean and finishes; cancel only closes the
     * dialog and the screen stays open.
     */
    public void showOkDialog(final MeetOnlineBean bean, Context context){
         final  CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle("发送视频发言邀请给");
            commonDialog.setConfirmText("确认");
            commonDialog.setContent(bean.getName());
            commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    EventBus.getDefault().post(bean);
                    finish();
                }
            });
            commonDialog.setCancelClickEnable();
            commonDialog.show();
    }
}
