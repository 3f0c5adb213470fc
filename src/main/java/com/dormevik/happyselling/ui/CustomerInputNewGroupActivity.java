/*
 * Lets the user create a new customer group. The existing groups arrive in the "list" extra. On
 * save the typed name is trimmed and rejected if it is empty or exactly equals an existing name;
 * otherwise the presenter adds the group. On success the screen shows the server message and
 * returns the new name under "name" with RESULT_OK, which the group-selection screen treats as its
 * signal to reload.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerGroupTypeBean;
import com.dormevik.happyselling.presenter.CustomerGroupPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class CustomerInputNewGroupActivity extends BaseActivity {

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.et_customer_input_new_group)
    EditText groupEditText;

    /**
     * Groups from the caller, used only for the duplicate-name check.
     */
    private ArrayList<CustomerGroupTypeBean> groupList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input_new_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentViewId());

        ButterKnife.bind(this);

        if (getIntent()!=null) {
            groupList = (ArrayList<CustomerGroupTypeBean>) getIntent().getSerializableExtra("list");
        }

        initView();
    }

    private void initView() {
        setTitle("新建分组");
        setLeftIconVisble();

        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String newName = groupEditText.getText().toString().trim();
                // The name is trimmed first, so input of only spaces counts as empty.
                if (newName.length() < 1 || newName == "" || TextUtils.isEmpty(newName)) {
                    ToastUtil.show("分组名称为空");
                } else {
                    // The comparison is exact and case-sensitive against the trimmed input, so
                    // typing " A " is rejected when a group "A" exists; the first match shows a
                    // toast and stops the save.
                    for (int i = 0; i < groupList.size(); i++) {
                        if (newName.equals(groupList.get(i).getNamew())) {
                            ToastUtil.show("已存在该分组");
                            return ;
                        }
                    }
                    addNewGroup(newName);
                }
            }
        });
    }

    private void addNewGroup(final String newName) {
        CustomerGroupPresenter customerGroupPresenter = new CustomerGroupPresenter(this);
        customerGroupPresenter.AddNewGroup(newName, new AsynCallBack(){
            @Override
            public void onSuccess(Object object) {
                // The success payload is cast to String and shown before the result is set and the
                // screen closes.
                ToastUtil.show((String) object);
                Intent intent = new Intent();
                intent.putExtra("name",newName);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(Object object) {
                // On error only the message is shown and the screen stays open, so the user can
                // try again.
                ToastUtil.show((String) object);
            }
        });
    }
}
