/*
 * Shows a bottom sheet over dialog_photo with two option rows and a cancel row, and reports the
 * chosen row through OnItemChildClickListener. The layout is inflated and bound in onCreate, which
 * runs on the first show. The static show methods therefore return a dialog that is already shown,
 * which callers then relabel or trim. Every click closes the dialog.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.base.BaseFragment;

public class HeadDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private OnItemChildClickListener mClickListener;

    /**
     * These fields are filled by HeadDialog_ViewBinding, which init() runs once the content is
     * set. Until the dialog is first shown, the setters below do nothing.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.item_1)
    TextView item1;
    @BindView(R.id.item_2)
    TextView item2;

    private BaseFragment fragment;


    public HeadDialog(Context context) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }

    public HeadDialog(Context context, boolean cancelable, String title) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * requestWindowFeature must precede setContentView. ButterKnife.bind must follow
     * setContentView, because binding searches the window's decor view for the ids.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);
        // Click handlers are attached by id instead of through the bound fields; both point to the
        // same views.
        view.findViewById(R.id.item_1).setOnClickListener(this);
        view.findViewById(R.id.item_2).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setAttributes(lp);
    }

    /**
     * The listener is called before the dialog closes. tv_cancel hits the default branch and only
     * gets the trailing dismiss.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_1:
                if (mClickListener != null) {
                    mClickListener.onCameraClick();
                }
                dismiss();
                break;
            case R.id.item_2:
                if (mClickListener != null) {
                    mClickListener.onPickPhotoClick();
                }
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * The fragment's host activity is used as the dialog context, so the fragment must be attached
     * when this is called.
     */
    public static HeadDialog show(BaseFragment fragment) {
        HeadDialog headDialog = new HeadDialog(fragment.getActivity());
        headDialog.fragment = fragment;
        headDialog.show();
        return headDialog;
    }

    public static HeadDialog show(BaseActivity activity) {
        HeadDialog headDialog = new HeadDialog(activity);
        headDialog.show();
        return headDialog;
    }

    /**
     * 隐藏第二个选项，只显示照相
     */
    public void setPhotoHint() {
        // Once item2 is hidden, only item1 and cancel remain, so onPickPhotoClick can no longer be
        // reached.
        if (item2 != null) {
            item2.setVisibility(View.GONE);
        }
    }
    /**
     * Relabels item2 only; its click still reports onPickPhotoClick.
     */
    public void setPhotoName(String name) {
        if (item2 != null) {
            item2.setText(name);
        }
    }
    /**
     * Relabels item1 only; its click still reports onCameraClick.
     */
    public void setCamareName(String name) {
        if (item1 != null) {
            item1.setText(name);
        }
    }

    public HeadDialog setClickListener(OnItemChildClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public interface OnItemChildClickListener {

        void onCameraClick();

        void onPickPhotoClick();
    }


}
