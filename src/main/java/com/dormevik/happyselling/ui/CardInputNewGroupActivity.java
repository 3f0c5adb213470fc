/*
 * Lets the user name a new card group, rejects blank names and names already in the list the
 * caller passed in, and asks CardGroupPresenter to create the group. On success it hands the name
 * and the new group's oid back to the caller through setResult(RESULT_OK) and closes. On failure
 * it shows the error text. The save action is the right-hand title text, not a button in the form.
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
import com.dormevik.happyselling.bussiness.model.CardGroupBean;
import com.dormevik.happyselling.presenter.CardGroupPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class CardInputNewGroupActivity extends BaseActivity {

    @BindView(R.id.et_customer_input_new_group)
    EditText groupEditText;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Existing groups, read from the "list" extra in onCreate and used only for the duplicate-name
     * check on save.
     */
    private ArrayList<CardGroupBean> groupList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input_new_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        if(getIntent() != null) {
            // Unchecked cast: the caller must put an ArrayList of CardGroupBean under "list", or
            // this line throws ClassCastException.
            groupList = (ArrayList<CardGroupBean>) getIntent().getSerializableExtra("list");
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
            public void onClick(View v) {
                // The name is trimmed first, so a name of only spaces counts as empty and "A "
                // matches an existing "A".
                final String newName = groupEditText.getText().toString().trim();
                if(newName.length() < 1 || newName == "" || TextUtils.isEmpty(newName)) {
                    ToastUtil.show("分组名称为空");
                } else {
                    // The match is exact and case-sensitive against getNamew, so "abc" and "ABC"
                    // are both allowed.
                    for (int i = 0; i < groupList.size(); i++) {
                        if(newName.equals(groupList.get(i).getNamew())){
                            ToastUtil.show("已存在该分组");
                            return;
                        }
                    }
                    addNewGroup(newName);
                }
            }
        });
    }

    /**
     * A new presenter is made per save, and the result reaches the screen only through the
     * callback.
     */
    private void addNewGroup(final String newName) {
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.AddNewGroup(newName, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("添加");
                // The success payload is taken to be the new group's id as a String, and is
                // returned as "oid" next to "name".
                String oid = (String)object;
                Intent intent = new Intent();
                intent.putExtra("name", newName);
                intent.putExtra("oid", oid);
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override
            public void onError(Object object) {
                ToastUtil.show((String) object);
            }
        });
    }

}
