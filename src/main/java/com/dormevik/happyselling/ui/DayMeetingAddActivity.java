/*
 * Collects a new meeting's theme, content, date, attending departments, absentees and copy
 * recipients, then submits them through DayMeetingPresenter. The date comes from a picker dialog,
 * departments from DayMeetingPartActivity and people from SendPersonActivity. Their results come
 * back through onActivityResult, which keeps the chosen oids in the three list fields and shows
 * the names in the matching fields. TextListener keeps the send button disabled until the theme,
 * content, time and department fields all hold text. saveData checks the required values again
 * before building a DayMeetingSaveRequest, and on success returns RESULT_OK to the caller and
 * finishes.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.DayMeetingSaveRequest;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新建例会界面
 */
public class DayMeetingAddActivity extends BaseActivity {
    @BindView(R.id.et_day_meeting_add_theme)
    EditText themeEditText;
    @BindView(R.id.et_day_meeting_add_text)
    EditText textEditText;
    @BindView(R.id.et_day_meeting_add_time)
    EditText timeEditText;
    @BindView(R.id.et_day_meeting_add_part)
    EditText partEditText;
    @BindView(R.id.et_day_meeting_add_quexi)
    EditText quexiEditText;
    @BindView(R.id.et_day_meeting_add_chaosong)
    EditText chaosongEditText;
    @BindView(R.id.btn_send)
    Button sendButton;
    /**
     * The oid lists stay null until the matching picker returns. saveData requires partOidList to
     * be non-empty but sends an empty string for a null absentee or copy list.
     */
    private ArrayList<String> partOidList;//部门oid
    private ArrayList<String> queXiOidList;//缺席oid
    private ArrayList<String> chaoSongOidList;//抄送人oid
    /**
     * Holds the latest person list from SendPersonActivity. setQueXi and setChaoSong both
     * overwrite it, so it reflects whichever picker returned last.
     */
    private List<persons> SelectPersons = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Absentee and
     * copy selection open the same activity and differ only by these codes.
     */
    private static final int BACK_PART = 2;
    private static final int BACK_QUEXI = 3;
    private static final int BACK_CHAOSONG = 4;
    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting_add;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
        // Disabled after the listeners are attached, so the button starts off until TextListener
        // sees all four required fields filled.
        sendButton.setEnabled(false);
    }
    private void initView() {
        setTitle("新建例会");
        setLeftIconVisble();
        timeEditText.setOnClickListener(new InnerOnclickListener());
        partEditText.setOnClickListener(new InnerOnclickListener());
        quexiEditText.setOnClickListener(new InnerOnclickListener());
        chaosongEditText.setOnClickListener(new InnerOnclickListener());
        sendButton.setOnClickListener(new InnerOnclickListener());
        // The absentee and copy fields get no watcher, so they never affect whether sending is
        // enabled.
        themeEditText.addTextChangedListener(new TextListener());
        textEditText.addTextChangedListener(new TextListener());
        timeEditText.addTextChangedListener(new TextListener());
        partEditText.addTextChangedListener(new TextListener());
    }

    private void saveData() {
        String sTheam = themeEditText.getText().toString().trim();
        String sText = textEditText.getText().toString().trim();
        // Must use the same pattern that showDateDialog writes into the time field; otherwise
        // parsing fails and time stays null.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String sTime = timeEditText.getText().toString().trim();
        Date date = null;
        String time = null;
        // Parsing happens before validation. An empty or unparseable time throws ParseException,
        // which is logged and leaves time null; the time check below then reports the time as
        // missing. The value sent is reformatted as yyyy-MM-dd.
        try {
            date = format.parse(sTime);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            time = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("date格式转换失败！");
        }

        DayMeetingSaveRequest request = new DayMeetingSaveRequest();
        // Each check shows a toast and returns before any request is built further or sent. The
        // checks run in field order, so only the first missing value is reported.
        if (sTheam == null || sTheam.isEmpty()) {
            ToastUtil.show("请填写例会主题");
            return;
        }
        if (sText == null || sText.isEmpty()) {
            ToastUtil.show("请填写例会内容");
            return;
        }
        if (sTime == null || sTime.isEmpty() || time == null) {
            ToastUtil.show("请选择例会时间");
            return;
        }
        if (partOidList == null || partOidList.isEmpty()) {
            ToastUtil.show("请选择参加部门");
            return;
        }

        // Theme and content are URL-encoded before being set on the request;
        // DayMeetingInfoActivity URL-decodes these fields when showing them.
        request.setHYZhuTi(URLEncoder.encode(sTheam));
        request.setHYContent(URLEncoder.encode(sText));
        request.setHYdate(time);
        // Oids are joined with a comma after every entry, so the list [a, b] becomes "a,b,"
        // including the final comma.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < partOidList.size(); i++) {
            buffer.append(partOidList.get(i) + ",");
        }
        request.setHYBM(buffer.toString());

        StringBuffer buffer1 = new StringBuffer();
        // A null list means that picker was never used and an empty string is sent; an empty list
        // also yields an empty string.
        if (queXiOidList != null) {
            for (int i = 0; i < queXiOidList.size(); i++) {
                buffer1.append(queXiOidList.get(i) + ",");
            }
            request.setHYQX(buffer1.toString());
        } else {
            request.setHYQX("");
        }
        StringBuffer buffer2 = new StringBuffer();
        if (chaoSongOidList != null) {
            for (int i = 0; i < chaoSongOidList.size(); i++) {
                buffer2.append(chaoSongOidList.get(i) + ",");
            }
            request.setHYCS(buffer2.toString());
        } else {
            request.setHYCS("");
        }
        // saveDayMeeting reports through the callback, and both onSuccess and onError show the
        // returned object's text as a toast.
        DayMeetingPresenter presenter = new DayMeetingPresenter(DayMeetingAddActivity.this);
        presenter.saveDayMeeting(request, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                Intent intent = new Intent();
                // RESULT_OK tells the launching screen that a meeting was saved. finish runs only
                // on success, so after an error the filled form stays open for another try.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * 显示例会日期选择框
     */
    private void showDateDialog(EditText editText) {
        // The picker shows only year, month and day. The listener writes the chosen date in the
        // same Chinese year-month-day pattern that saveData parses back.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show();

        // The time field is clicked rather than typed in, so the soft keyboard is hidden once the
        // picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * One class serves every clickable view and routes by view id; any id not listed is ignored.
     */
    class InnerOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_send:
                    saveData();
                    break;
                // The department picker returns label and oid lists, which setPart handles.
                case R.id.et_day_meeting_add_part:
                    Intent intent = new Intent(DayMeetingAddActivity.this, DayMeetingPartActivity.class);
                    startActivityForResult(intent, BACK_PART);
                    break;
                case R.id.et_day_meeting_add_time:
                    showDateDialog(timeEditText);
                    break;
                case R.id.et_day_meeting_add_quexi:
                    Intent intent1 = new Intent(DayMeetingAddActivity.this,SendPersonActivity.class);
                    startActivityForResult(intent1, BACK_QUEXI);
                    break;
                case R.id.et_day_meeting_add_chaosong:
                    Intent intent2 = new Intent(DayMeetingAddActivity.this,SendPersonActivity.class);
                    startActivityForResult(intent2, BACK_CHAOSONG);
                    break;
            }
        }
    }

    class TextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each watcher reads all four required fields again rather than only the changed one, so
         * every instance reaches the same result.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (themeEditText.getText().toString().isEmpty() ||
                    textEditText.getText().toString().isEmpty() ||
                    timeEditText.getText().toString().isEmpty() ||
                    partEditText.getText().toString().isEmpty()) {
                sendButton.setEnabled(false);
            } else {
                sendButton.setEnabled(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and the presence of data decide the branch. A picker that returns no
        // Intent leaves the earlier selections untouched.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case BACK_PART:
                setPart(data);
                break;
            case BACK_QUEXI:
                setQueXi(data);
                break;
            case BACK_CHAOSONG:
                setChaoSong(data);
                break;
        }
    }

    // 设置抄送人
    private void setChaoSong(Intent data) {
        if (data != null) {
            // A fresh oid list replaces the previous one, so a new choice fully replaces the
            // earlier copy recipients rather than adding to them.
            chaoSongOidList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            for (int i = 0; i < SelectPersons.size(); i++) {
                nameList.add(SelectPersons.get(i).getNickname());
                chaoSongOidList.add(SelectPersons.get(i).getOid());
            }
            if (nameList != null && nameList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < nameList.size(); i++) {
                    sb.append(nameList.get(i) + ",");
                }
                // Drops the final comma, so the names A and B display as "A,B".
                chaosongEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                chaosongEditText.setText("");
            }
        }
    }

    //设置缺席人
    private void setQueXi(Intent data) {
        if (data != null) {
            // Same steps as setChaoSong, but writing to queXiOidList and the absentee field.
            queXiOidList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            for (int i = 0; i < SelectPersons.size(); i++) {
                nameList.add(SelectPersons.get(i).getNickname());
                queXiOidList.add(SelectPersons.get(i).getOid());
            }
            if (nameList != null && nameList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < nameList.size(); i++) {
                    sb.append(nameList.get(i) + ",");
                }
                quexiEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                quexiEditText.setText("");
            }
        }

    }

    private void setPart(Intent data) {
        // The labels are only shown on screen, while the oids from the "oid" extra are what
        // saveData sends.
        ArrayList<String> partList = data.getStringArrayListExtra("label");
        partOidList = data.getStringArrayListExtra("oid");
        // An empty or missing label list leaves the field's previous text in place, even though
        // partOidList has already been replaced.
        if (partList != null && partList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < partList.size(); i++) {
                sb.append(partList.get(i) + ",");
            }
            partEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
        }
    }
}
