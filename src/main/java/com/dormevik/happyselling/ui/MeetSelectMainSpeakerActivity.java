/*
 * Shows the members of the meeting identified by the "oid" extra and lets the user pick one,
 * returning the choice to the caller through setResult. In the default mode a tap returns the
 * member under "bean". When the "TAG" extra is "video", the screen sends a video-speaking
 * invitation instead. In that mode it drops offline members, the current user and anyone already
 * in the passed "list" map of linked-mic members. A confirm dialog then returns the member under
 * "chatUser". The search box hands the current list to MeetPersonSearchActivity and closes this
 * screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetSelectPersonAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
* 选择主讲人列表，该页面用来显示主讲人列表信息
* （参数 tag = “video” 时为邀请视频发言）
*/
public class MeetSelectMainSpeakerActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_select_main_speaker;
    }

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout searchRelativeLayout;
    @BindView(R.id.tv_meeting_attend)
    TextView attendTextView;
    /**
     * Holds the presenter's result once loading succeeds; before that the search click passes this
     * empty list.
     */
    private ArrayList<MeetOnlineBean> list = new ArrayList<>();
    MeetSelectPersonAdapter adapter;
    String oid = "", tag = "";
    /**
     * Only the uid of each value matters, because setLink compares uids and ignores the integer
     * keys.
     */
    private Map<Integer, MeetOnlineBean> linkMicList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            tag = getIntent().getStringExtra("TAG");

            if (getIntent().hasExtra("list")) {
                linkMicList = (Map<Integer, MeetOnlineBean>) getIntent().getSerializableExtra("list");
                MeetOnlineBean bean = new MeetOnlineBean();
                if (Constants.user != null && Constants.user.getOid() != null && !Constants.user.getOid().isEmpty()) {
                    bean.setUid(Constants.user.getOid());
                }
                // Key 0 is overwritten with a bean carrying the current user's oid, so setLink
                // also removes the user from their own invite list; without a user oid the bean's
                // uid is left unset and is skipped by the null check in setLink.
                linkMicList.put(0, bean);
            }
        }
        // initView must run first because it sets the title from tag and wires the search click,
        // which reads the list field later.
        initView();
        loadData();
    }

    private void loadData() {
        MeetDetailTitlePresenter presenter = new MeetDetailTitlePresenter(this);
        presenter.selectPeople(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {

                    // The string "0" marks an empty result; any other non-null value is cast to
                    // the member list.
                    if (object.equals("0")) {
                        onNoDate();
                    } else {
                        list = (ArrayList<MeetOnlineBean>) object;
                        if (list != null && !list.isEmpty()) {
                            if (tag.equals("video")) {
                                // Offline members are removed first, then linked-mic members; both
                                // passes mutate the same list that setAdapter receives.
                                setOnLine(list);
                                try {
                                    if (list != null && !list.isEmpty() && linkMicList != null && !linkMicList.isEmpty()) {
                                        setLink(list);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The adapter is built from the filtered list, which may now be empty
                            // even though it was non-empty before filtering.
                            setAdapter(list);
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

    /**
     * 移除连麦成员
     */
    private void setLink(ArrayList<MeetOnlineBean> mData) {
        Iterator<MeetOnlineBean> it = mData.iterator();
        while (it.hasNext()) {
            MeetOnlineBean bean = it.next();
            for (MeetOnlineBean member : linkMicList.values()) {
                // For example, if linkMicList holds uids u1 and u7 and the list holds u1, u5 and
                // u7, only u5 remains. The break stops the inner scan so each item is removed
                // through the iterator at most once.
                if (member.getUid() != null && member.getUid().equals(bean.getUid())) {
                    it.remove();
                    break;
                }
            }

        }
    }

    /**
     * 移除离线成员
     */
    private void setOnLine(ArrayList<MeetOnlineBean> mData) {
        Iterator<MeetOnlineBean> it = mData.iterator();
        while (it.hasNext()) {
            MeetOnlineBean bean = it.next();
            // Removes members whose online status text equals the offline marker; removal goes
            // through the iterator so the list can shrink while looping.
            if (bean.getOnLine().equals("离线")) {
                it.remove();
            }
        }
    }

    private void initView() {
        if (tag.equals("video")) {
            setTitle("邀请视频发言");
            attendTextView.setVisibility(View.VISIBLE);
        } else {
            setTitle("选择主讲人");
        }
        setLeftIconVisble();
        searchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeetSelectMainSpeakerActivity.this, MeetPersonSearchActivity.class);
                intent.putExtra("list", list);
                intent.putExtra("tag", tag);
                startActivity(intent);
                // Finishing here means the search screen, not this one, is what remains on top
                // after the user taps search.
                finish();
            }
        });
    }

    /**
     * 加载适配器
     */
    private void setAdapter(ArrayList<MeetOnlineBean> list) {
        adapter = new MeetSelectPersonAdapter(this, list);
        // A new adapter and layout manager are created on each call; pull-to-refresh and load-more
        // are off because the list is loaded once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);
        adapter.OnClick(new MeetSelectPersonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (tag.equals("video")) {
                    // position indexes the same list given to the adapter, so it matches the
                    // tapped row.
                    showOkDialog(list.get(position), MeetSelectMainSpeakerActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bean", list.get(position));
                    // The caller reads the chosen member from "bean".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void showOkDialog(MeetOnlineBean meetOnlineBean, Context context) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle("发送视频发言邀请给");
        commonDialog.setConfirmText("确认");
        commonDialog.setContentImg(meetOnlineBean.getHeadimg());
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                Intent intent = new Intent();
                // Video mode returns the chosen member under "chatUser" rather than "bean", so the
                // caller must read the key that matches the mode it started.
                intent.putExtra("chatUser", meetOnlineBean);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        commonDialog.setCancelClickEnable();
        commonDialog.show();

    }

}
