/*
 * Screen for creating an order for selected people. One row opens SendPersonActivity to choose
 * recipients, the text box collects the content with a live character counter, and the confirm
 * text submits both through the presenter. The chosen recipients come back in onActivityResult,
 * which builds a display text of nicknames, a comma-joined uid string for the request, and an oid
 * list that is passed back on the next pick. On success the screen sets RESULT_OK, posts an
 * EventBus string and closes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.contract.AddOrderContract;
import com.dormevik.happyselling.presenter.AddOrderListPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加指令Activity
 */

public class AddOrderActivity extends BaseActivity implements AddOrderContract.View {


    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.et_order_content)
    EditText etOrderContent;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;

    private AddOrderContract.Presenter presenter;
    private String uids;//选中人员的UID
    private String content;
    /**
     * Oids of the current recipients, sent to the picker as key_oids so earlier choices can be
     * shown again; rebuilt on each result.
     */
    private List<String> oids = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled through setPresenter, and createOrder uses it.
        new AddOrderListPresenter(this, this);
        setRightTextVisible("确定");
        setLeftIconVisble();
        setTitle("指令");
        etOrderContent.addTextChangedListener(new MyTextWatcher());
        // Brings up the keyboard on the content box once the screen opens.
        CommonUtil.delayShowKeyboard(mContext, etOrderContent);

    }

    @Override
    public void setPresenter(AddOrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String msg) {
        ToastUtil.show(msg);
        setResult(RESULT_OK);
        EventBus.getDefault().post("complete_order_data");
        finish();
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @OnClick({R.id.right_text, R.id.layout_select_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_order:
                bundle = new Bundle();
                bundle.putString("key_style", "11");
                bundle.putSerializable("key_oids", (Serializable) oids);
                CommonUtil.hideKeyboard(this);
                // Request code 101 must match the check in onActivityResult.
                switchToActivityForResult(SendPersonActivity.class, bundle, 101);
                break;
            case R.id.right_text:
                createOrder();
                break;
        }
    }

    private void createOrder() {
        // The content is trimmed and passed through CommonUtil.getStringFilter before the empty
        // check, so text that ends up empty counts as missing.
        content = CommonUtil.getStringFilter(etOrderContent.getText().toString().trim());

        // uids is null before any pick and empty after a pick of no one; either case blocks the
        // request.
        if (TextUtils.isEmpty(uids)) {
            ToastUtil.show("请选择指令接收人");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入指令的内容");
        } else {
            presenter.createOrder(uids, content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the keyboard on every return from the picker, including a cancel.
        CommonUtil.delayShowKeyboard(mContext, etOrderContent);
        // A result with no Intent leaves the recipients unchanged.
        if (requestCode == 101 && data != null) {
            List<persons> mlist = (List<persons>) data.getSerializableExtra("temp_person_list");
            LogUtil.e("指令接收人="+mlist);
            String names = "";
            uids = "";
            oids.clear();
            // Two people with nicknames A and B and oids o1 and o2 give "A/B/" and "o1,o2,"; the
            // steps below cut these to "A/B" and "o1,o2".
            for (int i = 0; i < mlist.size(); i++) {
                names = names + mlist.get(i).getNickname() + "/";
                uids = uids + mlist.get(i).getOid() + ",";
                oids.add(mlist.get(i).getOid());
            }
            // 去掉末尾的分隔符
            if (names.length() > 0) {
                names = names.substring(0, names.length() - 1);
            }
            if (uids.length() > 0) {
                uids = uids.substring(0, uids.length() - 1);
            }
            // The label changes only when at least one name exists; an empty pick leaves the shown
            // text as it was.
            if (!TextUtils.isEmpty(names)) {
                tvOrderName.setGravity(Gravity.LEFT);
                tvOrderName.setText(names);
            }
        }
    }

    /**
     * Updates the counter after every edit of the content box.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the current length out of 240, so 12 characters read "12/240"; the counter
            // itself does not limit input.
            tvTextCount.setText(editable.toString().length() + "/240");
        }
    }
}
