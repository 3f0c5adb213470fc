/*
 * Shows a list of PopData items in a RecyclerView inside a popup. The popup is either a vertical
 * dropdown pinned near the top-right corner of the screen, with the activity dimmed, or a single
 * row placed to the left of the anchor view. Margin and orientation setters only take effect
 * through a later setData call, which reads them to build the layout params, adapter and layout
 * manager. Tapping an item dismisses the popup and then passes the item to the listener, and
 * dismissing always restores the activity's full opacity.
 */
package com.dormevik.happyselling.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.PopwindowAdapter;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
   Activity activity;
   RecyclerView recyclerview;
   PopwindowAdapter adapter;
   List<PopData> list = new ArrayList<>();
   OnItemClikListner onItemClikListner;
   boolean isVertical;
   LinearLayout linearLayout;
   /**
    * Margins in pixels for the RecyclerView, read only by setData; left defaults to 0.
    */
   int left,top=40,right=10,bottom=20,style;
   public MyPopupWindow(Activity activity) {
      this.activity = activity;
      View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_base, null);
      init(view);
   }
   /**
    * setData runs here with isVertical false and the default margins, so changing either later
    * needs another setData call.
    */
   public MyPopupWindow(Activity activity,List<PopData> list){
       this.activity=activity;
       this.list=list;
       View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_base, null);
       init(view);
       setData(list);
   }

    public MyPopupWindow setLeft(int left) {
        this.left = left;
        return this;
    }

    public MyPopupWindow setTop(int top) {
        this.top = top;
        return this;
    }

    public MyPopupWindow setMargins(int left,int top,int right,int bottom){
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        return this;
    }

    public MyPopupWindow setRight(int right) {
        this.right = right;
        return this;
    }

    public MyPopupWindow setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Replaces the scale animation that init sets.
     */
    public MyPopupWindow setStyle(int style) {
        this.style = style;
        setAnimationStyle(style);
        return this;
    }

    public MyPopupWindow setVertical(boolean vertical) {
        isVertical = vertical;
        return this;
    }

    private void init(View view) {
       setAnimationStyle(R.style.scalePopupAnimationDown);
       setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
       setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
       setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
      // The background, with focusable and outside-touchable set, lets a touch outside the popup
      // dismiss it.
      ColorDrawable dw=new ColorDrawable();
       setBackgroundDrawable(dw);
       setFocusable(true);
       setOutsideTouchable(true);
       recyclerview= (RecyclerView) view.findViewById(R.id.pop_recyclerView);
       linearLayout= (LinearLayout) view.findViewById(R.id.l_bg);
       setContentView(view);
       setOnDismissListener(this);
     }

    /**
     * Each call builds a new adapter and layout manager from the current isVertical and margin
     * fields.
     */
    public MyPopupWindow setData(List<PopData> list) {
       this.list = list;
        LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setMargins(left,top,right, bottom);
        recyclerview.setLayoutParams(layout);
        if(isVertical){
            adapter= new PopwindowAdapter(activity,list,true);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            linearLayout.setBackgroundResource(R.drawable.more_lg);
        }else{
            adapter= new PopwindowAdapter(activity,list);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            linearLayout.setBackgroundResource(R.drawable.popup_background);
        }
       recyclerview.setAdapter(adapter);
        adapter.setGetOnItemClikListner(new PopwindowAdapter.GetOnItemClikListner() {
          @Override
          public void getItem(PopData data) {
              // A null item or a missing listener leaves the popup open.
              if (data!=null&&onItemClikListner!=null){
                  // Dismissing first runs onDismiss, which restores the window alpha before the
                  // listener code runs.
                  dismiss();
                  onItemClikListner.getItem(data);
              }
          }
      });
        adapter.updateList(list);
        return this;
        }

    public MyPopupWindow setOnItemClikListner(OnItemClikListner onItemClikListner) {
        this.onItemClikListner = onItemClikListner;
        return this;
    }

    @Override
    public void onDismiss() {
       // Runs on every dismissal, even in row mode where show never dimmed the window.
       WindowManager.LayoutParams params= activity.getWindow().getAttributes();
        params.alpha=1.0f;
        activity.getWindow().setAttributes(params);
    }

    public void show(View v){
        // Calls made while the popup is already showing do nothing.
        if (!isShowing()){
            if (isVertical){
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Shifts left by 45 dp per item. For example, with an anchor at x=600, 3 items and
                // 45 dp equal to 90 px, x = 600 - 270 = 330 and y is 10 px above the anchor's top.
                showAtLocation(v, Gravity.NO_GRAVITY, location[0]-(list.size()*CommonUtil.dp2px(activity,45)), location[1] - 10);
            }else {
                DisplayMetrics metric=new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                WindowManager.LayoutParams params= activity.getWindow().getAttributes();
                params.alpha=0.5f;
                activity.getWindow().setAttributes(params);
                // With TOP|RIGHT gravity, x counts from the right edge. At density 3 the popup
                // sits 36 px from the right and 210 px from the top.
                showAtLocation(v, Gravity.TOP|Gravity.RIGHT, (int) (12*metric.density),(int) (70*metric.density));
            }
        }
    }


    public interface OnItemClikListner{
        void getItem(PopData data);
    }
}
