/*
 * Shows the community tab: a pull-to-refresh feed of posts below a header row that holds the
 * current topic and a flipper of its comments. The presenter fills the feed through dynamicSuccess
 * and the header through topicIndexSuccess, and it reports failures to error. Paging works by
 * cursor: lastOid holds the last loaded post's oid, and isRefresh decides whether the next result
 * replaces mlist or extends it. The "dynamic_list_fresh" event and an OK result from the write or
 * detail screens also trigger a refresh.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CommunityAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.DynamicBean;
import com.dormevik.happyselling.bussiness.model.TopicBean;
import com.dormevik.happyselling.contract.CommuniteContract;
import com.dormevik.happyselling.presenter.CommunitePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.csstextview.CSSTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment implements CommuniteContract.View, XRecyclerView.LoadingListener {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private View topView = null;
    private ImageView iv_topic;
    private ViewFlipper mViewFlipper;
    private TextView tv_title;
    private CommunityAdapter adapter;
    private List<DynamicBean> mlist = new ArrayList<>();
    private CommuniteContract.Presenter presenter;
    private CircleImageView ci_img;
    private CSSTextView tv_comment;
    /**
     * Topic oid from the latest topicIndexSuccess, passed to TalkActivity when the header is
     * tapped; it stays empty until a topic arrives.
     */
    private String oid = "";
    private LinearLayout layout_topic;
    /**
     * Cursor for the next page: the oid of the last post in mlist.
     */
    private String lastOid = "";
    private boolean isRefresh = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter reaches this fragment only through setPresenter, which must run here
        // because the two requests below use the field.
        new CommunitePresenter(getmActivity(), this);
        setRightIconVisible(R.drawable.icon_write_something);
        // Registered here and unregistered in onDestroyView: the tab host detaches a tab that is left
        // and runs this again when it is reopened. Registering twice without unregistering throws.
        EventBus.getDefault().register(this);
        setTitle("同岗社区");
        initView();
        presenter.topicIndex();
        presenter.dynamicList(lastOid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onEvent(String msg){
        LogUtil.e(TAG+"动态的列表--------------");
        if(msg.equals("dynamic_list_fresh")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        adapter = new CommunityAdapter(getmActivity(), mlist);
        recyclerView.setLayoutManager(layoutManager);

        topView = View.inflate(getmActivity(), R.layout.layout_community, null);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        // topView becomes a header row of the list, which shifts post positions in the item click
        // handler below.
        recyclerView.addHeaderView(topView);

        recyclerView.setAdapter(adapter);
        tv_title = (TextView) topView.findViewById(R.id.tv_title);
        iv_topic = (ImageView) topView.findViewById(R.id.iv_topic);
        mViewFlipper = (ViewFlipper) topView.findViewById(R.id.vf);
        ci_img = (CircleImageView) topView.findViewById(R.id.ci_img);
        layout_topic = (LinearLayout) topView.findViewById(R.id.layout_topic);
        layout_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("oid", oid);
                switchToActivity(TalkActivity.class,bundle);
            }
        });

        iv_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle = new Bundle();
                bundle.putString("oid",oid);
                switchToActivity(TalkActivity.class,bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                LogUtil.e(TAG+"动态="+position);
                // Positions run two ahead of mlist because of the header rows, so position 2 reads
                // mlist.get(0). Request code 2 makes an OK return from the detail screen refresh
                // the feed.
                bundle.putString("key_oid", mlist.get(position-2).getOid());
                switchToActivityForResult(DynamicDetailActivity.class, bundle, 2);
            }
        });
    }

    @Override
    public void onRefresh() {
        LogUtil.e(TAG+"onRefresh");
        // An empty lastOid asks for the first page. isRefresh makes the next result, even an
        // empty one, replace the list.
        lastOid = "";
        isRefresh = true;
        presenter.dynamicList(lastOid);
    }

    @Override
    public void onLoadMore() {
        LogUtil.e(TAG+"onLoadMore");
        // Clears isRefresh so the coming result is appended after the current rows, starting past
        // the post that lastOid names.
        isRefresh = false;
        presenter.dynamicList(lastOid);
    }

    @Override
    public void setPresenter(CommuniteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void error(String msg) {
        // Only the spinners stop here. mlist and lastOid keep their values, so the visible feed
        // stays as it was.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void dynamicSuccess(List<DynamicBean> list) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A refresh clears the old rows, even when it brings none. An empty or null result keeps
        // lastOid.
        if (isRefresh){
            mlist.clear();
            isRefresh = false;
        }
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
            // A page of ten posts moves the cursor to the tenth post's oid, which the next
            // onLoadMore sends.
            lastOid = list.get(list.size() - 1).getOid();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void topicIndexSuccess(TopicBean bean) {
        // A null bean leaves the header as it was.
        if (bean != null) {
            tv_title.setText(bean.getTitle());
            oid = bean.getOid();
            // Old banners are removed first so that a repeated topic load does not stack them;
            // with no comments the flipper is hidden instead.
            mViewFlipper.removeAllViews();
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                mViewFlipper.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getComment().size(); i++) {
                    View view = View.inflate(getmActivity(), R.layout.layout_topic_banner, null);
                    // ci_img and tv_comment are reassigned for each banner, so after the loop they
                    // point at the last banner's views, not the header's.
                    ci_img = (CircleImageView) view.findViewById(R.id.ci_img);
                    tv_comment = (CSSTextView) view.findViewById(R.id.tv_comment);
                    // Each banner reads name, full-width colon, the topic marker, then the
                    // content. The name with its colon gets style 1 and the marker gets the blue
                    // color.
                    tv_comment.setText(bean.getComment().get(i).getName() + "：#话题#" + bean.getComment().get(i).getContent());
                    tv_comment.setTextArrStyle(bean.getComment().get(i).getName()+"：", 1);
                    tv_comment.setTextArrColor("#话题#", getResources().getColor(R.color.color_blue));
                    Glide.with(getmActivity())
                            .load(bean.getComment().get(i).getHeadimg())
                            .dontAnimate()
                            .placeholder(R.drawable.aop_img_person_default)
                            .error(R.drawable.aop_img_person_default)
                            .into(ci_img);
                    mViewFlipper.addView(view);
                }
            } else {
                mViewFlipper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Request code 1 links the write screen to the refresh in onActivityResult.
     */
    @OnClick(R.id.title_right_icon)
    public void onViewClicked() {
        switchToActivityForResult(WriteDynamicActivity.class, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2, from the write and detail screens, both reload the feed on RESULT_OK;
        // other codes or results change nothing.
        if (resultCode  == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    onRefresh();
                    break;
                case 2:
                    onRefresh();
                    break;
            }
        }
    }
}
