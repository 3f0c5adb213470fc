/*
 * Collects a work log (today's finished work, tomorrow's plan, up to three photos and a set of
 * recipients) and submits it through LogInfoPresenter. The photo grid and the recipient field each
 * launch another activity for a result. onActivityResult routes each reply by request code, either
 * into mSelectPath or into SelectPersons and recyclerOidPeopleList. Sending runs saveLogImg, which
 * uploads any photos first and then hands their object keys to saveLog. Only after the server
 * accepts does the recipient list get written to the local persons table and the activity finish
 * with RESULT_OK.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.PublishPhotoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.LogSaveRequest;
import com.dormevik.happyselling.db.DBUtils;
import com.dormevik.happyselling.presenter.LogInfoPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class LogAddActivity extends BaseActivity {
    //2为选择图片，3为选择人员
    protected static final int REQUEST_IMAGE = 2;

    protected static final int SELECT_OK = 3;

    /**
     * Local paths of the picked photos, used by the grid adapter, the picker intent and the upload
     * step; a picker result replaces the whole list.
     */
    protected ArrayList<String> mSelectPath = new ArrayList<>();

    @BindView(R.id.et_today_work)
    EditText todayEditText;
    @BindView(R.id.et_tomorrow_work)
    EditText tomorrowEditText;
    @BindView(R.id.et_log_add_select)
    EditText selectEditText;
    @BindView(R.id.img_grid)
    GridView imgGridView;
    @BindView(R.id.btn_log_add_send)
    Button sendButton;

    private PublishPhotoAdapter adapter;

    /**
     * Recipients from the last picker result, seeded from the local persons table in initView;
     * this is the list saved back to that table after a successful send.
     */
    private List<persons> SelectPersons = new ArrayList<persons>();

    // 选择的接收人oid
    private ArrayList<String> recyclerOidPeopleList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_log_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_add);
        ButterKnife.bind(this);
        initView();

        // The button starts disabled; TextListener enables it once both text fields hold
        // characters.
        sendButton.setEnabled(false);
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("新建日志");
        // The adapter is built over the current mSelectPath; later picks reach it through
        // updateList in onActivityResult.
        adapter = new PublishPhotoAdapter(this, mSelectPath);
        imgGridView.setAdapter(adapter);
        imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Any grid cell opens the picker whatever its position, with the camera offered
                // and at most three photos.
                final int num = 3;
                final int mode = 1;
                Intent intent = new Intent(LogAddActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", num);
                intent.putExtra("select_mode", mode);
                // Current paths are passed under img_list only when some exist, so the picker
                // receives the existing selection.
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("img_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        selectEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("key_style", "12");
                // The current recipient oids go along with the request; on the first open this is
                // still null.
                bundle.putStringArrayList("key_oids", recyclerOidPeopleList);
                switchToActivityForResult(SendPersonActivity.class, bundle, SELECT_OK);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first gap, each with its own toast: today's
                // text, then tomorrow's text, then recipients. Text is trimmed here, so
                // whitespace-only input such as "   " that TextListener let through still gets the
                // prompt.
                if (!(todayEditText.getText().toString().trim().equals(""))
                        && !(todayEditText.getText().length() < 0)
                        && !(todayEditText.getText().toString().equals(""))) {
                    if (!(tomorrowEditText.getText().toString().trim().equals(""))
                            && !(tomorrowEditText.getText().length() < 0)
                            && !(tomorrowEditText.getText().toString().equals(""))) {
                        // This guard keeps saveLog's join from running on a null or empty oid
                        // list.
                        if (recyclerOidPeopleList != null && !recyclerOidPeopleList.isEmpty()) {
                            saveLogImg();
                        } else {
                            ToastUtil.show("请选择接受人");
                        }

                    } else {
                        ToastUtil.show("请填写明天计划");
                    }
                } else {
                    ToastUtil.show("请填写今天完成日志");
                }
            }
        });
        todayEditText.addTextChangedListener(new TextListener());
        tomorrowEditText.addTextChangedListener(new TextListener());

        // Saved recipients are loaded into SelectPersons only; recyclerOidPeopleList stays null
        // until the picker returns, so a recipient must still be picked before sending.
        SelectPersons = DBUtils.getHelper().queryAll(persons.class);

        if (SelectPersons != null && SelectPersons.isEmpty()) {

        } else {

        }
    }

    /**
     * With photos, the log is saved only inside the upload callback, so saveLog receives server
     * object keys rather than local paths; without photos it is saved at once.
     */
    private void saveLogImg() {
        if (!mSelectPath.isEmpty()) {
            UploadImageUtils.getInstance().uploadImage(LogAddActivity.this, mSelectPath, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    saveLog(objectKeys, true);
                }
            });
        } else {
            // With no images, hasImages is false, so this one-element list is never read and
            // setImages is not called.
            List<String> list = new ArrayList<String>();
            list.add("");
            saveLog(list, false);
        }
    }

    /**
     * Builds and posts the save request; requires recyclerOidPeopleList to be non-empty.
     */
    private void saveLog(List<String> objectKeys, boolean hasImages) {
        LogSaveRequest request = new LogSaveRequest();
        String sToday = todayEditText.getText().toString().trim();
        String sTomorrow = tomorrowEditText.getText().toString().trim();
        StringBuffer sb = new StringBuffer();
        // Joins oids with commas: the loop appends all but the last with a trailing comma and the
        // last is added bare, so ["a","b","c"] gives "a,b,c" and ["a"] gives "a".
        for (int i = 0; i < recyclerOidPeopleList.size() - 1; i++) {
            sb.append(recyclerOidPeopleList.get(i) + ",");
        }
        sb.append(recyclerOidPeopleList.get(recyclerOidPeopleList.size() - 1));
        String recyclerPeoper = sb.toString();
        List<LogSaveRequest.ImagesBean> list = new ArrayList<LogSaveRequest.ImagesBean>();
        // Each object key becomes one ImagesBean in upload order; with no photos the images field
        // is left unset.
        if (hasImages) {
            for (int i = 0; i < objectKeys.size(); i++) {
                LogSaveRequest.ImagesBean bean = new LogSaveRequest.ImagesBean();
                bean.setImg(objectKeys.get(i));
                list.add(bean);
            }
            request.setImages(list);
        }
        request.setStatus("1");

        // Both texts are URL-encoded here; LogInfoActivity decodes these fields with URLDecoder
        // when it shows a log.
        request.setFinish_work(URLEncoder.encode(sToday));
        request.setPlan_work(URLEncoder.encode(sTomorrow));
        request.setPersonIds(recyclerPeoper);
        LogInfoPresenter logInfoPresenter = new LogInfoPresenter(this);
        logInfoPresenter.savaLog(request, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The persons table is replaced, not merged, with this send's recipients, which
                // initView reads back next time.
                DBUtils.getHelper().clear(persons.class);
                DBUtils.getHelper().saveAll(SelectPersons);
                ToastUtil.show(object + "");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Object object) {
                // On failure the activity stays open with its inputs intact, so the user can send
                // again.
                ToastUtil.show(object + "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_IMAGE:
                //选择图片返回的data
                if (data != null) {
                    if ("picker_result" != null) {
                        mSelectPath = data.getStringArrayListExtra("picker_result");
                    } else {
                        mSelectPath = data.getStringArrayListExtra("picker_result");
                    }
                }
                // Also runs when data is null, as on a cancelled pick; mSelectPath then keeps the
                // earlier paths and the adapter is refreshed with them.
                adapter.updateList(mSelectPath);
                break;
            case SELECT_OK:
                getBackData(data);
                break;
        }
    }

    /**
     * 接收到人员
     *
     * @param data
     */
    private void getBackData(Intent data) {
        // A null data, as on a cancelled pick, leaves the earlier recipients and field text in
        // place.
        if (data != null) {
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            ArrayList<String> recyclerPeopleList = new ArrayList<String>();
            // The oid list is rebuilt, not appended to, so each picker result replaces the whole
            // recipient set, in the same order as the nicknames.
            recyclerOidPeopleList = new ArrayList<String>();
            for (int i = 0; i < SelectPersons.size(); i++) {
                recyclerPeopleList.add(SelectPersons.get(i).getNickname());
                recyclerOidPeopleList.add(SelectPersons.get(i).getOid());
            }

            if (recyclerPeopleList != null
                    && recyclerPeopleList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < recyclerPeopleList.size(); i++) {
                    sb.append(recyclerPeopleList.get(i) + ",");

                }
                // Drops the trailing comma left by the loop: nicknames "Li" and "Wang" give
                // "Li,Wang," and then "Li,Wang".
                selectEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                // An empty result clears the field and leaves recyclerOidPeopleList empty, so
                // sending is refused until recipients are picked again.
                selectEditText.setText("");
            }
        }
    }

    /**
     * 输入内容改变
     *
     */
    class TextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Checks untrimmed emptiness only; both fields share this watcher type, so editing
            // either one re-evaluates the pair.
            if (!todayEditText.getText().toString().isEmpty() && !tomorrowEditText.getText().toString().isEmpty()) {
                sendButton.setEnabled(true);
            } else {
                sendButton.setEnabled(false);
            }
        }
    }
}
