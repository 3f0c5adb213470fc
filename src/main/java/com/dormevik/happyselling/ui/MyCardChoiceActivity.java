/*
 * Offers three card-editing entries and passes the current CardDetailResponse to whichever screen
 * is opened. The data comes first from the launching intent's extras under the key
 * CardDetailResponse. It can later be replaced by a CardDetailResponse posted on the default
 * EventBus while this activity is registered, between onCreate and onDestroy. Base info opens its
 * editor with or without the data, the text entry opens only when data is present, and the link
 * entry always opens, adding the data when there is some.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardChoiceActivity extends BaseActivity {

  @BindView(R.id.tv_base_info) TextView tvBaseInfo;
  @BindView(R.id.tv_text) TextView tvText;
  @BindView(R.id.tv_link) TextView tvLink;
  CardDetailResponse cardDetailResponse;


  @Override
  public int getContentViewId() {
    return R.layout.activity_mycard_choice;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    if (getIntent().getExtras() != null){
      cardDetailResponse = (CardDetailResponse) getIntent().getExtras().getSerializable("CardDetailResponse");
    }
    EventBus.getDefault().register(this);
  }



  /**
   * The subscription is not sticky, so an event posted before the register call in onCreate is not
   * delivered. A null event leaves the current data unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getData(CardDetailResponse s) {
    if (s != null) {
        cardDetailResponse = s;
        LogUtil.e("------获取到数据");

    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void initView() {
    setTitle("编辑名片");
    setLeftIconVisble();
  }

  @OnClick({R.id.tv_base_info, R.id.tv_text,R.id.tv_link}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_base_info:
        if (cardDetailResponse != null){
          Bundle bundle = new Bundle();
          bundle.putSerializable("CardDetailResponse",cardDetailResponse);
          switchToActivity(MyCardEditInfoActivity.class,bundle);
        }else {
          switchToActivity(MyCardEditInfoActivity.class);
        }
        break;
      case R.id.tv_text:
        // Without data, tapping the text entry does nothing.
        if (cardDetailResponse != null){
          Bundle bundle = new Bundle();
          bundle.putSerializable("CardDetailResponse",cardDetailResponse);
          switchToActivity(ArticleListActivity.class,bundle);
        }
        break;
      case R.id.tv_link:
        Intent intent = new Intent(this,LinkInfoActivity.class);
        if (cardDetailResponse != null){
          Bundle bundle = new Bundle();
          bundle.putSerializable("CardDetailResponse",cardDetailResponse);
          intent.putExtras(bundle);
        }
        startActivity(intent);
        break;
    }
  }


}
