/*
 * Lets the user pick parts of a card passed in the "CardInfo" intent extra and copy them into
 * their own card. The parts are its base info (the card's oid), all of its links as one group, and
 * any of its articles one by one. The checkbox clicks and article row taps all change the shared
 * selectCount, which tv_choice_num shows. Tapping the right "保存" text requires selectCount above
 * zero, then shows a confirm dialog. On confirm, saveData joins the chosen oids into a
 * CopyContentSaveRequest and passes it to the presenter that setPresenter stored. The outcome
 * returns through copySaveSuccess or copySaveError.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ArticleAdapter;
import com.dormevik.happyselling.adapter.LinksAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;
import com.dormevik.happyselling.bussiness.model.LinkInfo;
import com.dormevik.happyselling.bussiness.request.CopyContentSaveRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.contract.WriteCommitContract;
import com.dormevik.happyselling.presenter.WriteCommitPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 复制内容
 *
 */

public class CardCopyActivity extends BaseActivity implements WriteCommitContract.View {

    @BindView(R.id.checkbox_base_info)
    CheckBox checkBox;
    @BindView(R.id.checkbox_link)
    CheckBox checkbox_link;

    @BindView(R.id.lv_article)
    ListView lv_article;
    @BindView(R.id.tv_choice_num)
    TextView tv_choice_num;

    @BindView(R.id.l_link)
    LinearLayout l_link;

    private ArticleAdapter mArticleAdapter;
    private LinksAdapter mLinksAdapter;
    private List<ArticleCardBean> mArticleList = new ArrayList<>();
    private List<LinkInfo> mLinkList = new ArrayList<>();
    /**
     * Running total of selections across the base-info checkbox, the link checkbox and article
     * rows; each toggle moves it by one, and zero blocks saving.
     */
    private int selectCount = 0;

    /**
     * The source card's oid, left as "" when no CardInfo extra arrives; it is put on the request
     * only while the base-info checkbox is checked.
     */
    private String Oid = "";
    /**
     * Comma-separated oid lists that saveData rebuilds from scratch on each confirmed save.
     */
    private String Articles = "";
    private String Links = "";
    public CardDetailResponse CopyInfo;
    public WriteCommitContract.Presenter Presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_coply;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // saveData calls Presenter, which is assigned only in setPresenter, so that callback must
        // have run before a save is confirmed.
        new WriteCommitPresenter(this, this);
        if (getIntent().getExtras() != null) {
            // When the extra is missing, the lists keep their empty initial ArrayLists; when it is
            // present, they are replaced by the card's own lists.
            CopyInfo = (CardDetailResponse) getIntent().getExtras().getSerializable("CardInfo");
            if (CopyInfo != null) {
                Oid = CopyInfo.getCardInfo().getOid();
                Log.e("-----oid", Oid);
                mLinkList = CopyInfo.getCardInfo().getLinks();
                mArticleList = CopyInfo.getCardInfo().getArticles();
                checkBox.setVisibility(View.VISIBLE);
                no_data_state.setVisibility(View.GONE);
            } else {
                no_data_state.setVisibility(View.VISIBLE);
            }
        }
        // Runs in every branch, so the adapter and click listener are set up even when no card was
        // passed.
        initView();
    }


    private void initView() {
        setTitle("复制内容");
        setLeftIconVisble();
        setRightTextVisible("保存");
        mArticleAdapter = new ArticleAdapter(mContext, mArticleList);
        lv_article.setAdapter(mArticleAdapter);
        // A tap flips the bean's selected flag and adjusts selectCount to match; saveData later
        // reads those same flags to choose articles.
        lv_article.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mArticleList.get(position).isSelected()) {
                    mArticleList.get(position).setSelected(false);
                    selectCount--;
                } else {
                    mArticleList.get(position).setSelected(true);
                    selectCount++;
                }
                mArticleAdapter.notifyDataSetChanged();
                tv_choice_num.setText(selectCount + "");
            }
        });

        // The link section is shown only when the card has links; links are never picked one by
        // one, only all at once through checkbox_link.
        if (mLinkList != null && !mLinkList.isEmpty()) {
            l_link.setVisibility(View.VISIBLE);

        } else {
            l_link.setVisibility(View.GONE);
        }
    }


    /**
     * saveData runs only when the dialog's confirm button is pressed; cancelling leaves every
     * selection as it was.
     */
    private void save() {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("复制内容");
        commonDialog.setContent("复制该名片的内容将会把内容添加到你的名片中，不会覆盖原有的内容");
        commonDialog.setConfirmText("复制");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    private void saveData() {
        // rebuild the id lists on every save
        Links = "";
        Articles = "";
        // All of the card's links are sent, not a subset; with the box unchecked, Links stays
        // empty and no links go on the request.
        if (checkbox_link.isChecked()) {
            if (mLinkList != null && !mLinkList.isEmpty()) {
                for (int i = 0; i < mLinkList.size(); i++) {
                    Links = Links + mLinkList.get(i).getOid() + ",";
                }
                // Strips the trailing comma, for example oids 7 and 9 give "7,9," and then "7,9";
                // when nothing was appended the string is empty and substring is skipped.
                if (Links != null && !TextUtils.isEmpty(Links)) {
                    Links = Links.substring(0, Links.length() - 1);
                }

            }
        } else {
            Links = "";
        }

        if (mArticleList != null && !mArticleList.isEmpty()) {
            for (int i = 0; i < mArticleList.size(); i++) {
                // Only articles whose selected flag was set by row taps are included.
                if (mArticleList.get(i).isSelected()) {
                    Articles = Articles + mArticleList.get(i).getOid() + ",";
                }
            }

            if (Articles != null && !TextUtils.isEmpty(Articles)) {
                Articles = Articles.substring(0, Articles.length() - 1);
            }

        }
        //判断点击保存按钮时是否有内容输入
        CopyContentSaveRequest request = new CopyContentSaveRequest();
        //Handle for copyInfo content
        if (checkBox.isChecked()) {
            // Base info is copied by sending the source card's oid; when the box is unchecked, the
            // request's oid is never set.
            request.setOid(Oid);
        }
        if (!TextUtils.isEmpty(Articles)) {
            request.setArticles(Articles);
            LogUtil.e("Articles===" + Articles);
        }
        if (!TextUtils.isEmpty(Links)) {
            request.setLinks(Links);
            LogUtil.e("Links==="+Links);
        }
        // The request goes out only if at least one part has content; for example, a checked link
        // box on a card with no links, and nothing else chosen, sends nothing and shows no
        // message.
        if (!TextUtils.isEmpty(Articles) || !TextUtils.isEmpty(Links) || !TextUtils.isEmpty(request.getOid())) {
            Presenter.save(request);
        }
    }


    /**
     * A CheckBox has already switched its checked state when this click arrives, so isChecked
     * gives the new state and the count and drawable follow it.
     */
    @OnClick({R.id.right_text,R.id.checkbox_base_info,R.id.checkbox_link})
    public void onClick(View v) {
        switch (v.getId()) {
            //基本信息
            case R.id.checkbox_base_info:
                if (checkBox.isChecked()) {
                    selectCount++;
                    checkBox.setButtonDrawable(R.drawable.im_icon_choose_selected);
                } else {
                    selectCount--;
                    checkBox.setButtonDrawable(R.drawable.gray_stroke_round);
                }
                tv_choice_num.setText(selectCount + "");
                break;

            case R.id.checkbox_link:
                if (checkbox_link.isChecked()) {
                    selectCount++;
                    checkbox_link.setButtonDrawable(R.drawable.im_icon_choose_selected);
                } else {
                    selectCount--;
                    checkbox_link.setButtonDrawable(R.drawable.gray_stroke_round);
                }
                tv_choice_num.setText(selectCount + "");
                break;
            //保存
            case R.id.right_text:
                LogUtil.e("哈哈哈哈");
                // This gate uses the count rather than the actual contents, so saveData's own
                // emptiness check can still stop the request.
                if(selectCount == 0) {
                    ToastUtil.show("请选择复制内容");
                    return;
                }
                save();
                break;

        }

    }

    @Override
    public void setPresenter(WriteCommitContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void saveSuccess() {
    }

    @Override
    public void saveError(String msg) {

    }

    @Override
    public void copySaveSuccess(String msg) {
        // Posts the plain string "CardEditSuccess" on the default EventBus, then opens
        // MyCardInfoActivity with CLEAR_TOP; if that activity is already in the task, the
        // activities above it, this one included, are finished.
        EventBus.getDefault().post("CardEditSuccess");
        ToastUtil.show(msg);
        Intent intent = new Intent(this,MyCardInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void copySaveError(String msg) {
        ToastUtil.show(msg);
    }
}
