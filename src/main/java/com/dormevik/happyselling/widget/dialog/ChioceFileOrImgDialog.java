/*
 * Shows a bottom-anchored sheet with two option rows and a cancel row over dialog_photo, and
 * reports which option was tapped through OnItemChildClickListener. The static show methods build
 * and display it, and setClickListener can be chained afterwards because the listener is only read
 * when a row is clicked. The layout is inflated in onCreate, which the framework runs on the first
 * show, so the item fields stay null until then.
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

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.base.BaseFragment;

public class ChioceFileOrImgDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private OnItemChildClickListener mClickListener;

    TextView tvCancel;
    TextView item1;
    TextView item2;

    private BaseFragment fragment;


    public ChioceFileOrImgDialog(Context context) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }

    public ChioceFileOrImgDialog(Context context, boolean cancelable, String title) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate. requestWindowFeature has to come before setContentView, or the framework
     * throws. item2 is forced visible, and both rows get fixed labels that override whatever text
     * the layout holds.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        item1 = (TextView) view.findViewById(R.id.item_1);
        item1.setOnClickListener(this);
        item2 = (TextView) view.findViewById(R.id.item_2);
        item2.setOnClickListener(this);
        item2.setVisibility(View.VISIBLE);

        item1.setText("图片");
        item2.setText("文件");

        // Pins the window to the bottom edge and uses the slide style for its enter and exit
        // animation.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setAttributes(lp);
    }

    /**
     * item_1 maps to onCameraClick and item_2 maps to onPickPhotoClick, and the listener runs
     * before the dialog closes. Any other click, tv_cancel included, falls through to the final
     * dismiss.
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
    public static ChioceFileOrImgDialog show(BaseFragment fragment) {
        ChioceFileOrImgDialog headDialog = new ChioceFileOrImgDialog(fragment.getActivity());
        headDialog.fragment = fragment;
        headDialog.show();
        return headDialog;
    }

    public static ChioceFileOrImgDialog show(BaseActivity activity) {
        ChioceFileOrImgDialog headDialog = new ChioceFileOrImgDialog(activity);
        headDialog.show();
        return headDialog;
    }

    public ChioceFileOrImgDialog setClickListener(OnItemChildClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public interface OnItemChildClickListener {

        void onCameraClick();

        void onPickPhotoClick();
    }


}
