/*
 * Builds the row list for a business card preview from a serialized card response and a template
 * code passed in the launching intent. onCreate reads both extras and runs setCardInfo, which
 * flattens the card into cardList as typed MultiItemEntity rows. The adapter is created afterwards
 * over that same list, so it starts from the rows already filled. Banner and base-info rows depend
 * on the template code. Each article contributes a title row plus one row per content block,
 * chosen by the block's type code.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyCardInfoAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShowCardTemplateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same list object is handed to the adapter in onCreate, and setCardInfo clears and
     * refills it in place rather than assigning a new list.
     */
    private List<MultiItemEntity> cardList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyCardInfoAdapter myCardInfoAdapter;
    CardDetailResponse cardDetailResponse;
    CardInfoData cardInfoData;
    /**
     * Template code from the intent. "0" selects the first banner and base-info layout; any other
     * value, including null when the extra is absent, selects the second.
     */
    String templateStyle = "";
    Intent intent;
    @BindView(R.id.layout_bu)
    LinearLayout layout_bu;

    /**
     * Codes matched against ArticleTypeContent.getType(): 0 is text, 1 image, 2 video, 3 link, and
     * 4 an icon-plus-text block parsed from JSON. Any other code adds no row.
     */
    private String edittype0 = "0",//文字
            edittype1 = "1",//图片
            edittype2 = "2",//视频
            edittype3 = "3",
            edittype4 = "4";

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_card_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras nothing is loaded and the list stays empty, but the recycler is still set
        // up below.
        if (getIntent().getExtras() != null) {
            cardDetailResponse = (CardDetailResponse) getIntent().getExtras().getSerializable("CardDetailResponse");
            templateStyle = getIntent().getExtras().getString("Template");
            setTitle("名片模板");
            // Runs before the adapter exists, so setCardInfo skips its notify call here and the
            // new adapter simply starts from the filled list.
            initView(cardDetailResponse,templateStyle);
            LogUtil.e("名片模板==" + templateStyle);
        }
        layout_bu.setVisibility(View.GONE);
        setLeftIconVisble();
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its rows by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);
        myCardInfoAdapter = new MyCardInfoAdapter(this, cardList);
        recyclerView.setAdapter(myCardInfoAdapter);
    }

    private void initView(CardDetailResponse cardDetailResponse,String template) {
      setCardInfo(cardDetailResponse,template);
    }

    /**
     * Returns early, leaving cardList unchanged, when the response or its card info is null.
     * Example: template "1" with one titled article whose contents have types "0", "1" and "9"
     * yields Banner2, BaseInfo2, title, text and image rows, and the "9" entry is dropped. A
     * link-list row follows only if links are present.
     */
    private void setCardInfo(CardDetailResponse cardDetailResponse,String template) {
        if (cardDetailResponse == null) {
            return;
        }
        this.cardDetailResponse = cardDetailResponse;
        cardInfoData = cardDetailResponse.getCardInfo();
        if (cardInfoData == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking old rows on top of new ones.
        cardList.clear();
        // The template code is written onto the card data object that the banner and base-info
        // rows carry.
        cardInfoData.setTemplate(template);
        if ("0".equals(template)) {
            // The first layout shows a banner row only when the card has images, while the second
            // always adds both of its rows.
            if (cardInfoData.getImage() != null && !cardInfoData.getImage().isEmpty()) {
                cardList.add(new MultiItemEntity(MyCardInfoAdapter.CardInfoBanner, cardInfoData, false));
            }
            cardList.add(new MultiItemEntity(MyCardInfoAdapter.BaseInfo, cardInfoData, false));

        } else {
            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CardInfoBanner2, cardInfoData, false));
            cardList.add(new MultiItemEntity(MyCardInfoAdapter.BaseInfo2, cardInfoData, false));
        }

        if (cardInfoData.getArticles() != null
                && !cardInfoData.getArticles().isEmpty()) {
            for (ArticleCardBean articleCardBean : cardInfoData.getArticles()) {
                if (articleCardBean.getTitle() != null) {
                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleTilte, articleCardBean.getTitle(), false));
                }
                if (articleCardBean.getContent() != null && !articleCardBean.getContent().isEmpty()) {
                    for (ArticleTypeContent articleTypeContent : articleCardBean.getContent()) {
                        //添加文字
                        if (edittype0.equals(articleTypeContent.getType())) {
                            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleContent, articleTypeContent.getContent(), false));
                            //添加图片
                        } else if (edittype1.equals(articleTypeContent.getType())) {
                            ImgModel imgModel = new ImgModel();
                            imgModel.setPicurl(articleTypeContent.getContent());
                            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleImg, imgModel, false));
                            //添加视频
                        } else if (edittype2.equals(articleTypeContent.getType())) {
                            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleVedio, articleTypeContent.getContent(), false));
                            //添加链接
                        } else if (edittype3.equals(articleTypeContent.getType())) {
                            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLink, articleTypeContent, false));
                            //图文模式
                        } else if (edittype4.equals(articleTypeContent.getType())) {

                            try {
                                // Type 4 content is a JSON object whose "Content" is the text and
                                // whose "Type" is the name of a drawable resource, looked up by
                                // reflection on R.drawable.
                                JSONObject jsonObject = new JSONObject(articleTypeContent.getContent());
                                String content = jsonObject.getString("Content");
                                String imgName = jsonObject.getString("Type");
                                ArticleTypeContent articleT = new ArticleTypeContent();
                                Field field = R.drawable.class.getField(imgName);
                                // The R.drawable field is static, so the argument passed to getInt
                                // is ignored and the resource id comes straight from the field.
                                int res_ID = field.getInt(field.getName());

                                articleT.setResImg(res_ID);
                                articleT.setContent(content);
                                cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLitleTitle, articleT, false));
                            } catch (Exception e) {
                                LogUtil.e("数据解析错误");
                            }
                        }
                    }
                }

            }
        }
        if (cardInfoData.getLinks() != null && !cardInfoData.getLinks().isEmpty()) {
            // A single row covers all links and carries the whole card data, rather than one row
            // per link.
            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLinkList, cardInfoData, false));
        }
        if (myCardInfoAdapter != null) {
            myCardInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
