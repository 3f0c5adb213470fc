/*
 * Screen for writing a comment on a card: tapping the right title text sends the trimmed input and
 * the "Oid" extra to the presenter's msgsave. The presenter then answers through saveSuccess,
 * which closes the screen, or saveError, which shows the message. The presenter field is assigned
 * only in setPresenter, so a tap relies on that call having happened first.
 */
package com.dormevik.happyselling.ui;

import android.view.View;
import android.widget.EditText;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.CopyContentSaveRequest;
import com.dormevik.happyselling.bussiness.request.WriteCommitRequest;
import com.dormevik.happyselling.contract.WriteCommitContract;
import com.dormevik.happyselling.presenter.WriteCommitPresenter;
import com.dormevik.happyselling.util.ToastUtil;

/** Leaves a comment on the card named by the "Oid" extra (card/msgsave). */
public class WriteCommentActivity extends BaseActivity implements WriteCommitContract.View {
    /**
     * Set only by setPresenter; the send handler calls msgsave on it.
     */
    private WriteCommitContract.Presenter presenter;
    private EditText etContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructed presenter is not stored here; the field is filled through setPresenter
        // instead.
        new WriteCommitPresenter(this, this);
        setTitle("写留言");
        setLeftIconVisble();
        setRightTextVisible("发布");
        etContent = (EditText) findViewById(R.id.et_comment);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it is rejected before any
                // request is built.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.show("请输入留言内容");
                    return;
                }
                WriteCommitRequest request = new WriteCommitRequest();
                // The card id comes from the launching intent and is null when the extra is
                // absent.
                request.setOid(getIntent().getStringExtra("Oid"));
                request.setContent(content);
                presenter.msgsave(request);
            }
        });
    }

    @Override
    public void setPresenter(WriteCommitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void saveSuccess() {
        ToastUtil.show("留言成功");
        // Leaves the screen only after the save succeeded; on error the text stays for another
        // try.
        finish();
    }

    @Override
    public void saveError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void copySaveSuccess(String msg) {
    }

    @Override
    public void copySaveError(String error) {
    }
}
