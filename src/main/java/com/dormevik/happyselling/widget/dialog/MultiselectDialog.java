/*
 * Shows a centered multi-select list of ApprovaOptionBean items. The layout is inflated in the
 * constructor, so setApproveBeanData can be called before show. Tapping a row flips that bean's
 * selete flag in place and updates a running count. tv_sure gathers the flagged beans and passes
 * them to onSure, and a click on sure or on the cancel row closes the dialog.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MuliselectAdapter;
import com.dormevik.happyselling.bussiness.model.ApprovaOptionBean;

import java.util.ArrayList;
import java.util.List;

public class MultiselectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnItemChildClickListener mClickListener;
    MuliselectAdapter muliselectAdapter;
    ListView listView;

    TextView tv_canle;
    TextView tv_sure;
    TextView tv_choice_num;

    List<ApprovaOptionBean> list;
    /**
     * Running count shown in tv_choice_num. It starts at 0 and changes only when a row is tapped.
     */
    int selectCount;

    public MultiselectDialog(Context context) {
        super(context, R.style.custom_dialog2);
        this.context = context;
        init();
    }

    public MultiselectDialog(Context context, boolean cancelable, String title) {
        super(context, R.style.custom_dialog2);
        this.context = context;
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.multiselect_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        view.findViewById(R.id.tv_canle).setOnClickListener(this);
        tv_choice_num = (TextView) view.findViewById(R.id.tv_choice_num);
        listView = (ListView) view.findViewById(R.id.lv_multiselect);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Window size is taken from display pixels and truncated to int; for example, a 1080×1920
        // display gives 864×960.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度
        lp.height = (int) (d.heightPixels * 0.5); // 高度
        dialogWindow.setAttributes(lp);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps made before any data has been set.
                if (list == null || position > list.size()) {
                    return;
                }
                // The flag lives on the bean the caller passed in, so the caller's list reflects
                // the selection too. The adapter is then refreshed to redraw the row.
                if (list.get(position).isSelete()) {
                    list.get(position).setSelete(false);
                    selectCount--;
                } else {
                    list.get(position).setSelete(true);
                    selectCount++;
                }
                muliselectAdapter.notifyDataSetChanged();
                tv_choice_num.setText("已选"+selectCount+"项");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // onSure is skipped when no listener or no items are set. Otherwise it receives a
                // new list holding the selected bean objects themselves, which may be empty.
                if (mClickListener != null && list != null && !list.isEmpty()) {
                    List<ApprovaOptionBean> n = new ArrayList<>();
                    for (ApprovaOptionBean a : list) {
                        if (a.isSelete()) {
                            n.add(a);
                        }
                    }
                    mClickListener.onSure(n);
                }
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Builds a fresh adapter on each call. listView was already looked up by init in the
     * constructor, and the adapter is given the same list that the row-click handler changes.
     */
    public MultiselectDialog setApproveBeanData(List<ApprovaOptionBean> list) {
        this.list = list;
        muliselectAdapter = new MuliselectAdapter(context);
        if (listView != null) {
            listView.setAdapter(muliselectAdapter);
        }
        muliselectAdapter.setList(list);
        return this;
    }

    /**
     * Shows the dialog with no data yet; setApproveBeanData and setClickListener can be chained on
     * the returned instance.
     */
    public static MultiselectDialog show(Context context) {
        MultiselectDialog headDialog = new MultiselectDialog(context);
        headDialog.show();
        return headDialog;
    }


    public MultiselectDialog setClickListener(OnItemChildClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public interface OnItemChildClickListener {
        void onSure(List<ApprovaOptionBean> selected);
    }


}
