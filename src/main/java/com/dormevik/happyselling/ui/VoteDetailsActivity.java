/*
 * Shows one vote fetched by the id in the "oid" intent extra, and lets the user pick options and
 * submit them. onCreate creates a VoteDetailsPresenter and asks it for the details. The presenter
 * answers through the View callbacks, and requestVoteDetailsSuccess hands the response to
 * initView, which fills every view and rebuilds both adapters. Tapping send collects the selected
 * option ids and passes them to requestSend. On success the details are fetched again, so the
 * screen redraws in its read-only form.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SelectedImgAdapter;
import com.dormevik.happyselling.adapter.VoteSelectAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.response.BallotResponse;
import com.dormevik.happyselling.contract.VoteDetailsContract;
import com.dormevik.happyselling.presenter.VoteDetailsPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyListView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoteDetailsActivity extends BaseActivity implements VoteDetailsContract.View {

    @BindView(R.id.user_head_img)
    RoundImageView user_head_img;
    @BindView(R.id.tv_launcher)
    TextView tv_launcher;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.iv_picture)
    RoundImageView iv_picture;
    @BindView(R.id.tv_vote_style)
    TextView tv_vote_style;
    @BindView(R.id.tv_vote_count)
    TextView tv_vote_count;
    @BindView(R.id.lv_select_list)
    MyListView lv_select_list;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.gv_image)
    GridView gv_image;
    @BindView(R.id.ll_gv)
    LinearLayout ll_gv;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    /**
     * Assigned only in setPresenter, so it must be set before onCreate calls requestVoteDetails.
     */
    private VoteDetailsContract.Presenter Presenter;
    /**
     * Replaced with each response's option list; the adapter marks selections on these same
     * objects, and send reads them.
     */
    private List<Options> optionsList=new ArrayList<>();
    private VoteSelectAdapter mSelectOptionsAdapter;
    private SelectedImgAdapter mSelectedImgAdapter;
    /**
     * "1" when the user has not voted and the vote is still running, so options are selectable;
     * "2" otherwise, which also allows the voter grid.
     */
    private String style;
    /**
     * The vote id from the intent; it is reused for the refresh after sending and for the send
     * request itself.
     */
    private String Oid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_vote_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投票详情");
        setLeftIconVisble();
        // Presenter is not assigned here, so the requestVoteDetails call below depends on this
        // constructor having already called setPresenter.
        new VoteDetailsPresenter(this, this);

        // Callers must pass a string extra "oid"; if the intent has no extras at all, getExtras()
        // returns null.
        Oid = getIntent().getExtras().getString("oid");
        Presenter.requestVoteDetails(Oid);
    }

    /**
     * Does nothing for a null response; it runs again on every refresh and overwrites what the
     * previous load showed.
     */
    private void initView(BallotResponse response) {
        if (response != null) {
            Glide.with(mContext)
                    .load(response.getHeadimg())
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(user_head_img);
            tv_launcher.setText(response.getName());
            tv_end_time.setText("截止时间:" + getTimeformat(response.getEndTime()));
            tv_time.setText(getTimeformat(response.getBdate()));
            // Any status other than the exact string "已结束" is shown as in progress with the orange
            // badge.
            if ("已结束".equals(response.getStatus())) {
                tv_status.setText("已结束");
                tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);
            } else {
                tv_status.setText("进行中");
                tv_status.setBackgroundResource(R.drawable.bg_orange_top_right_corner);
            }
            // Content arrives URL-encoded; the one-argument decode uses the platform default
            // charset, e.g. "a+b%21" becomes "a b!".
            String topic = URLDecoder.decode(response.getContent());
            tv_topic.setText(topic);
            // Without an image URL, the picture view keeps the visibility it already had.
            if (!TextUtils.isEmpty(response.getImg())) {
                iv_picture.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(response.getImg()).error(R.drawable.aop_img_person_default).into(iv_picture);
            }
            tv_vote_count.setText("共" + response.getVoteCount() + "票");
            String isHide = "";
            // A hide flag of "1" adds the anonymous suffix to whichever vote-style label is chosen
            // below.
            if ("1".equals(response.getHide())) {
                isHide = "，匿名";
            }
            // Type "1" is single choice, "2" is labelled as choose two, and any other value,
            // including null, is labelled unlimited multiple choice.
            if ("1".equals(response.getType())) {
                tv_vote_style.setText("选项（单选" + isHide + "）");
            } else if ("2".equals(response.getType())) {
                tv_vote_style.setText("选项（多选，选" + "2" + "项" + isHide + "）");
            } else {
                tv_vote_style.setText("选项（多选，" + "无限制" + isHide + "）");
            }
            if ("未投票".equals(response.getVoted()) && "进行中".equals(response.getStatus())) {
                style = "1";
                ll_send.setVisibility(View.VISIBLE);
            } else {
                style = "2";
                ll_send.setVisibility(View.GONE);
            }
            // An empty or missing option list leaves the previous adapter and list in place;
            // otherwise the old list is cleared and a new adapter is built with the current style,
            // type and status.
            if (response.getOptions() != null && response.getOptions().size() > 0) {
                optionsList.clear();
                optionsList=response.getOptions();
                mSelectOptionsAdapter=new VoteSelectAdapter(mContext, optionsList,style,response.getType(),response.getStatus());
                lv_select_list.setAdapter(mSelectOptionsAdapter);
                mSelectOptionsAdapter.notifyDataSetChanged();
            }
            // Voters are listed only in the read-only style "2" and only when at least one is
            // returned; otherwise the grid is hidden.
            if ("2".equals(style) && response.getVotedUser()!=null && response.getVotedUser().size()>0) {
                ll_gv.setVisibility(View.VISIBLE);
                mSelectedImgAdapter=new SelectedImgAdapter(mContext,response.getVotedUser());
                gv_image.setAdapter(mSelectedImgAdapter);
                mSelectedImgAdapter.notifyDataSetChanged();
            } else {
                ll_gv.setVisibility(View.GONE);
            }
            // The listener reads the optionsList field at click time, so it always uses the list
            // from the latest load.
            tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send(optionsList);
                }
            });
        }
    }

    /**
     * 时间格式化
     */
    public String getTimeformat(String str){
        // Turns "yyyy-MM-dd HH:mm:ss" into "yyyy.MM.dd HH:mm", dropping the seconds; input that
        // fails to parse is returned unchanged.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat format1= new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        return  format1.format(date);
    }

    /**
     * Builds a new Options holding only the oid for each selected entry, so only ids are sent;
     * with nothing selected it shows a prompt and sends nothing.
     */
    private void send(List<Options> list){
        LogUtil.e("send======="+list);
        List<Options> mOptionList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isSelect()) {
                Options option=new Options();
                option.setOid(list.get(i).getOid());
                mOptionList.add(option);
            }
        }
        LogUtil.e("mOptionList1"+list);
        LogUtil.e("mOptionList2"+mOptionList);
        if (mOptionList!=null && mOptionList.size()>0){
            Presenter.requestSend(Oid,mOptionList);
        }else {
            ToastUtil.show("请选择选项");
        }
    }

    @Override
    public void requestVoteDetailsSuccess(BallotResponse response) {
        LogUtil.e("requestVoteDetailsSuccess" + response.getOptions());
        initView(response);
    }

    @Override
    public void requestVoteDetailsError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSendSuccess(String msg) {
        ToastUtil.show(msg);
        // The re-fetch redraws with the user now marked as voted, and RESULT_OK lets the caller
        // know a vote was cast.
        Presenter.requestVoteDetails(Oid);
        setResult(RESULT_OK);
    }

    @Override
    public void requestSendError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setPresenter(VoteDetailsContract.Presenter presenter) {
        this.Presenter = presenter;
    }
}
