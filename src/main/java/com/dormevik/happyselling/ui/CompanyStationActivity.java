/*
 * Shows a company station screen with a header banner, a five-page tabbed area and a bottom share
 * dialog, with data supplied through the CompanyStationContract presenter. onCreate creates the
 * presenter, asks it for banner and share data, then builds the toolbar icons and the tab pages.
 * Banner results fill the lists mXikeweizhanlb and mBannerList and then build the banner, while
 * share results store mShuju, which the share actions read. onClick is the single click handler
 * for both the toolbar icons and the share dialog rows, and the Umeng share API is given activity
 * results and released on destroy.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Xikeweizhanlb;
import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.bussiness.model.shuju;
import com.dormevik.happyselling.bussiness.model.weizhan;
import com.dormevik.happyselling.contract.CompanyStationContract;
import com.dormevik.happyselling.presenter.CompanyStationPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.GlideImageLoader;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.navLayout.ContractFragment;
import com.dormevik.happyselling.widget.navLayout.ListFragment;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyStationActivity extends BaseActivity implements CompanyStationContract.View,View.OnClickListener{
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter mAdapter;//viewPage 的适配器
    private Dialog	dialog;
    private View	inflate;
    private LinearLayout ll_share;
    private CompanyStationContract.Presenter   Presenter;
    private TextView	tv_cancel;
    private LinearLayout weixin_friend;
    private LinearLayout weixin_zone;
    private LinearLayout qq_friend;
    private ImageView iv_right_icon;
    private ImageView iv_toright_icon;

    private LinearLayout yuexiao_share;
    /**
     * Banner entries in the order they arrived; a banner click looks up its target type and oid
     * here.
     */
    private List<Xikeweizhanlb> mXikeweizhanlb=new ArrayList<>();
    /**
     * Image addresses handed to the banner, one appended per banner entry.
     */
    private List<String> mBannerList =new ArrayList<>();
    private List<weizhan>mWeizhan =new ArrayList<>();
    /**
     * Share data; stays null until requestShareSuccess receives a non-null value, and the share
     * actions return early while it is null.
     */
    private  shuju mShuju;

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requests below go through the Presenter field, which is assigned only in
        // setPresenter, so the presenter must already be registered with this view by this point.
        new CompanyStationPresenter(this,this);
        // Banner and share data are requested before the views are built; a banner result calls
        // initBanner, which looks the banner view up by id on its own.
        Presenter.requestBannerData();
        Presenter.requestShareData();
        initView();
        initNavLayout();
    }
    /**
     * Builds five pages in the same order as the five titles, so page i is labelled by
     * titles.get(i).
     */
    private void initNavLayout() {
        mViewPager=(ViewPager)findViewById(R.id.id_stickynavlayout_content);
        mTabLayout=(TabLayout)findViewById(R.id.id_stickynavlayout_nav);

        //创建五个viewpager对应的fragment
        ListFragment tmallNewFragment1=new ListFragment();
        ListFragment tmallNewFragment2=new ListFragment();
        ListFragment tmallNewFragment3=new ListFragment();
        ListFragment tmallNewFragment4=new ListFragment();
        ContractFragment tmallNewFragment5=new ContractFragment();


        // The four list pages differ only by their "style" argument, 0 to 3, which equals their
        // tab position; the fifth page, the contact page, gets no arguments.
        Bundle bundle1=new Bundle();
        Bundle bundle2=new Bundle();
        Bundle bundle3=new Bundle();
        Bundle bundle4=new Bundle();
        bundle1.putInt("style",0);
        bundle2.putInt("style",1);
        bundle3.putInt("style",2);
        bundle4.putInt("style",3);

        tmallNewFragment1.setArguments(bundle1);
        tmallNewFragment2.setArguments(bundle2);
        tmallNewFragment3.setArguments(bundle3);
        tmallNewFragment4.setArguments(bundle4);

        fragments=new ArrayList<>();
        fragments.add(tmallNewFragment1);
        fragments.add(tmallNewFragment2);
        fragments.add(tmallNewFragment3);
        fragments.add(tmallNewFragment4);
        fragments.add(tmallNewFragment5);

        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("形象");
        titles.add("产品");
        titles.add("见证");
        titles.add("联系");
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(4)));
        // The adapter receives the same fragment and title lists, and the tab bar is then linked
        // to the pager so that swiping and tapping a tab stay in step.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }
    /**
     * Called from requestBannerSuccess once mBannerList has been filled, so setImages receives the
     * loaded image addresses.
     */
    private void initBanner() {
        Banner banner= (Banner) findViewById(R.id.banner);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams l = banner.getLayoutParams();
        // The height is half the screen width, giving a 2:1 banner; for example, a screen 1080 px
        // wide gives a banner 540 px tall.
        l.height = width / 2;
        banner.setBannerStyle(5);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mBannerList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play moves to the next image every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.e("点击"+position);
                Intent intent =new Intent();
                // The clicked position minus one indexes mXikeweizhanlb, so a click reported as 1
                // opens the first entry; that entry's type and oid travel as key_style and
                // key_oid.
                intent.putExtra("key_style",mXikeweizhanlb.get(position-1).getType());
                intent.putExtra("key_oid",mXikeweizhanlb.get(position-1).getOid());
                intent.setClass(mContext, SmallStationDetailActivity.class);
               // Navigation is skipped when the entry has oid "0", an empty oid or an empty type;
               // for example, oid "0" with type "2" stays on this screen, while oid "15" with type
               // "2" opens the detail page.
               if("0".equals(mXikeweizhanlb.get(position-1).getOid())||""
                        .equals(mXikeweizhanlb.get(position-1).getOid())||""
                        .equals(mXikeweizhanlb.get(position-1).getType())){

               }else{
                   mContext.startActivity(intent);
               }


            }
        });
        banner.start();
    }

    private void initView() {
        setTitle("企业微站");
        setLeftIconVisble();
        // The share icon and the search icon both use this activity as their click listener and
        // are routed by id in onClick.
        setToRightIconVisible(R.drawable.icon_share);
        setRightIconVisible(R.drawable.icon_search);
        iv_toright_icon = (ImageView) findViewById(R.id.iv_toright_icon);
        iv_right_icon = (ImageView) findViewById(R.id.iv_right_icon);
        iv_toright_icon.setOnClickListener(this);
        iv_right_icon.setOnClickListener(this);
    }
    public void show(View v) {
        // Builds a new bottom dialog on each call and overwrites the dialog and row fields, which
        // onClick later uses to dismiss it.
        dialog = new Dialog(mContext,
                R.style.custom_dialog2);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.share_layout,
                null);
        ll_share = (LinearLayout) inflate.findViewById(R.id.ll_share);
        qq_friend = (LinearLayout) inflate.findViewById(R.id.qq_friend);
        weixin_friend = (LinearLayout) inflate.findViewById(R.id.weixin_friend);
        weixin_zone = (LinearLayout) inflate.findViewById(R.id.weixin_zone);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        yuexiao_share = (LinearLayout) inflate.findViewById(R.id.yuexiao_share);
        yuexiao_share.setVisibility(View.GONE);
        yuexiao_share.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        weixin_zone.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog is anchored at the bottom and spans the full screen width starting from x 0.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.width = CommonUtil.getScreenWidth(this); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();//显示
        // On dismiss, the activity window alpha is reset to 1.0, which makes it fully opaque.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                WindowManager.LayoutParams params =getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq_friend:
                shareQQ();
                dialog.dismiss();
                break;
            case R.id.ll_share:
                dialog.dismiss();
                break;
            case R.id.weixin_friend:
                shareWeiXin();
                dialog.dismiss();
                break;
            case R.id.weixin_zone:
                shareWeiXinZone();
                dialog.dismiss();
                break;
            case	R.id.yuexiao_share:

                shareYuexiao();
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_toright_icon:
                show(v);
                break;
            case	R.id.iv_right_icon:
               switchToActivity(SmallStationSearchActivity.class);
                break;
            default:
                break;
        }
    }

    private void shareYuexiao() {
        // share data not loaded yet or request failed
        if(mShuju==null){
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("url",mShuju.getUrl());
        switchToActivity(ShareListActivity.class,bundle);
    }

    /**
     * Only errors reach the user, as a toast; start, result and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Shares mShuju's url as a web link titled 企业微站, with the share data's name as the
     * description; shareWeiXinZone and shareQQ do the same for the WEIXIN_CIRCLE and QQ platforms.
     */
    private void shareWeiXin() {
        Log.e("分享","shareWeiXin");
        if(mShuju==null){
            return;
        }
        UMWeb web = new UMWeb(mShuju.getUrl());  //分享链接
        web.setTitle("企业微站");//网页标题
        web.setDescription(mShuju.getName());//分享描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(umShareListener).share();
    }

    private void shareWeiXinZone() {
        Log.e("分享","shareWeiXinZone");
        if(mShuju==null){
            return;
        }
        UMWeb web = new UMWeb(mShuju.getUrl());
        web.setTitle("企业微站");
        web.setDescription(mShuju.getName());
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(umShareListener).share();
    }

    private void shareQQ() {
        Log.e("分享","shareQQ");
        if(mShuju==null){
            return;
        }
        UMWeb web = new UMWeb(mShuju.getUrl());
        web.setTitle("企业微站");
        web.setDescription(mShuju.getName());
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(umShareListener).share();
    }
    @Override
    public void setPresenter(CompanyStationContract.Presenter presenter) {
           Presenter=presenter;
    }

    @Override
    public void requestListError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestBannerError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestListSuccess(List<weizhan>mweizhan) {
        // A null or empty result leaves the previously stored list in place.
        if(mweizhan!=null&&mweizhan.size()>0){
            mWeizhan =mweizhan;
            LogUtil.e("mWeizhan"+mWeizhan);

        }
    }

    @Override
    public void requestBannerSuccess(List<Xikeweizhanlb> xikeweizhanlb) {
        // A null or empty result builds no banner; otherwise each entry's image address is
        // appended in entry order before the banner is built.
        if(xikeweizhanlb!=null&&xikeweizhanlb.size()>0){
            this.mXikeweizhanlb = xikeweizhanlb;
            for (int i = 0; i <xikeweizhanlb.size() ; i++) {
                mBannerList.add(xikeweizhanlb.get(i).getSrcw());
            }
           initBanner();
            LogUtil.e("mBannerList"+mBannerList);
        }
    }

    @Override
    public void requestSearchError(String msg) {

    }

    @Override
    public void requestSearchSuccess(List<shaixuan> mweizhan) {

    }
   //这个方法对应的接口是requestShareData
    @Override
    public void requestShareError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestShareSuccess(shuju data) {
        LogUtil.e("data",""+data);
      // A null result keeps any earlier share data; if none has arrived yet, the share actions
      // remain no-ops.
      if(data!=null){
          mShuju=data;
      }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the Umeng share API so that it can finish share flows that
        // come back through this activity.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
