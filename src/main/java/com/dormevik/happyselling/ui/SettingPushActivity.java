/*
 * Shows six push-notification switches, each tied to a named push type whose state is kept as "1"
 * or "0" under that name in the "plusConfig" shared preferences. On creation the switches are
 * painted from the cached preferences, then the presenter fetches the server's list, whose ZDType
 * values overwrite the cache before the switches are repainted. Flipping a switch looks up that
 * type's Oid in pushList, sends the new state through changeState, writes the preference and moves
 * the switch. pushList and the preferences file are the state shared by these steps, and a failed
 * change request rolls both the preference and the switch back.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PushSelectBean;
import com.dormevik.happyselling.presenter.SettingPushPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwitchView;

import java.util.ArrayList;

public class SettingPushActivity extends BaseActivity {
    @BindView(R.id.sv_day_meeting)
    SwitchView dayMeetingView;
    @BindView(R.id.sv_log)
    SwitchView logView;
    @BindView(R.id.sv_happy_news)
    SwitchView happyNewsMeetingView;
    @BindView(R.id.sv_apply)
    SwitchView applyView;
    @BindView(R.id.sv_apply_chaosong)
    SwitchView applyChaoSongView;
    @BindView(R.id.sv_message)
    SwitchView messageView;
    /**
     * Starts empty and is replaced by the server's list. Each toggle searches it by XName to find
     * the Oid to send, so until the list arrives a toggle only changes the local preference and
     * the switch.
     */
    private ArrayList<PushSelectBean> pushList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_push;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push);
        // Binding must happen before initView and getSate, which both dereference the switch
        // fields.
        ButterKnife.bind(this);
        pushList = new ArrayList<>();
        initView();
        loadData();
        // Paints the cached or default values at once; when the server list arrives, loadData's
        // callback repaints from the refreshed cache.
        getSate();
    }

    private void loadData() {
        SettingPushPresenter presenter = new SettingPushPresenter(this);
        presenter.getList(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // The field is replaced even by an empty list, but only a non-empty one is
                    // saved and repainted; a null result keeps the previous list.
                    pushList = (ArrayList<PushSelectBean>) object;
                    if (pushList != null && pushList.size() > 0) {
                        saveState();
                        getSate();
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // On failure the switches keep showing the cached state painted in onCreate.
                ToastUtil.show(object.toString());

            }
        });
    }

    /**
     * A switch opens only when its stored value equals "1". A missing key reads as "1" and opens;
     * "0" or any other stored value closes it.
     */
    private void getSate() {
        if (getData("例会").equals("1")) {
            dayMeetingView.setOpened(true);
        } else {
            dayMeetingView.setOpened(false);
        }
        if (getData("日志").equals("1")) {
            logView.setOpened(true);
        } else {
            logView.setOpened(false);
        }
        if (getData("喜报").equals("1")) {
            happyNewsMeetingView.setOpened(true);
        } else {
            happyNewsMeetingView.setOpened(false);
        }
        if (getData("审批").equals("1")) {
            applyView.setOpened(true);
        } else {
            applyView.setOpened(false);
        }
        if (getData("审批").equals("1")) {
            applyView.setOpened(true);
        } else {
            applyView.setOpened(false);
        }
        if (getData("审批抄送").equals("1")) {
            applyChaoSongView.setOpened(true);
        } else {
            applyChaoSongView.setOpened(false);
        }
        if (getData("聊天通知消息").equals("1")) {
            messageView.setOpened(true);
        } else {
            messageView.setOpened(false);
        }
    }

    /**
     * Only items whose XName is one of the six known names are written, each under its own name.
     * If two items share a name, the later one's ZDType wins. Each item's XName must be non-null,
     * since equals is called on it.
     */
    private void saveState() {
        for (int i = 0; i < pushList.size(); i++) {
            if (pushList.get(i).getXName().equals("例会")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            } else if (pushList.get(i).getXName().equals("日志")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            } else if (pushList.get(i).getXName().equals("喜报")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            } else if (pushList.get(i).getXName().equals("审批")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            } else if (pushList.get(i).getXName().equals("审批抄送")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            } else if (pushList.get(i).getXName().equals("聊天通知消息")) {
                saveData(pushList.get(i).getXName(), pushList.get(i).getZDType());
            }
        }
    }

    /**
     * Every switch gets its own listener instance; the listener picks the push type from the
     * view's id, not from which instance fired.
     */
    private void initView() {
        setTitle("推送消息设置");
        setLeftIconVisble();
        dayMeetingView.setOnStateChangedListener(new InnerStateChangeListener());
        logView.setOnStateChangedListener(new InnerStateChangeListener());
        happyNewsMeetingView.setOnStateChangedListener(new InnerStateChangeListener());
        applyView.setOnStateChangedListener(new InnerStateChangeListener());
        applyChaoSongView.setOnStateChangedListener(new InnerStateChangeListener());
        messageView.setOnStateChangedListener(new InnerStateChangeListener());
    }

    /**
     * Each branch sends a request for every list item whose XName matches the switch, stores the
     * new value and then calls toggleSwitch so the switch shows it.
     */
    class InnerStateChangeListener implements SwitchView.OnStateChangedListener {

        @Override
        public void toggleToOn(SwitchView view) {
            switch (view.getId()) {
                case R.id.sv_day_meeting:
                    // Every matching item gets a request, so duplicate names send several; with no
                    // match none is sent, but the preference and the switch still change.
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("例会")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("例会", "1");
                    // The preference and the switch show the new state at once; if the request
                    // later fails, both are changed back. The next successful loadData overwrites
                    // the cache with the server's values.
                    view.toggleSwitch(true);
                    break;
                case R.id.sv_log:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("日志")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("日志", "1");
                    view.toggleSwitch(true);
                    break;
                case R.id.sv_happy_news:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("喜报")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("喜报", "1");
                    view.toggleSwitch(true);
                    break;
                case R.id.sv_apply:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("审批")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("审批", "1");
                    view.toggleSwitch(true);
                    break;
                case R.id.sv_apply_chaosong:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("审批抄送")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("审批抄送", "1");
                    view.toggleSwitch(true);
                    break;
                case R.id.sv_message:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("聊天通知消息")) {
                            changeState(view, pushList.get(i).getOid(), "1");
                        }
                    }
                    updateData("聊天通知消息", "1");
                    view.toggleSwitch(true);
                    break;
            }
        }

        @Override
        public void toggleToOff(SwitchView view) {
            // Mirrors toggleToOn with "0". For example, turning off sv_log sends "0" for each item
            // named "日志", stores "0" under that key and closes the switch.
            switch (view.getId()) {
                case R.id.sv_day_meeting:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("例会")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("例会", "0");
                    view.toggleSwitch(false);
                    break;
                case R.id.sv_log:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("日志")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("日志", "0");
                    view.toggleSwitch(false);
                    break;
                case R.id.sv_happy_news:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("喜报")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("喜报", "0");
                    view.toggleSwitch(false);
                    break;
                case R.id.sv_apply:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("审批")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("审批", "0");
                    view.toggleSwitch(false);
                    break;
                case R.id.sv_apply_chaosong:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("审批抄送")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("审批抄送", "0");
                    view.toggleSwitch(false);
                    break;
                case R.id.sv_message:
                    for (int i = 0; i < pushList.size(); i++) {
                        if (pushList.get(i).getXName().equals("聊天通知消息")) {
                            changeState(view, pushList.get(i).getOid(), "0");
                        }
                    }
                    updateData("聊天通知消息", "0");
                    view.toggleSwitch(false);
                    break;
            }
        }

    }

    /**
     * Sends one item's push state to the server. The outcome is logged, and on failure the
     * preference and the switch are changed back to the previous state.
     */
    private void changeState(final SwitchView view, final String oid, final String state) {
        // Each call makes a new presenter and an independent request, so several quick toggles can
        // be in flight at once and finish in any order.
        SettingPushPresenter presenter = new SettingPushPresenter(this);
        presenter.changeState(oid, state, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (state.equals("1")) {
                    LogUtil.e("打开推送成功！");
                } else {
                    LogUtil.e("关闭推送成功！");
                }

            }

            @Override
            public void onError(Object object) {
                if (state.equals("1")) {
                    LogUtil.e("打开推送失败！");
                } else {
                    LogUtil.e("关闭推送失败！");
                }
                // The rollback value is the opposite of the requested one: a failed "1" restores
                // "0", and a failed "0" restores "1".
                String previous = state.equals("1") ? "0" : "1";
                // Every item whose Oid equals the failed one has its XName key rewritten. A null
                // oid matches nothing, so no preference changes, but the switch is still moved
                // back.
                for (int i = 0; i < pushList.size(); i++) {
                    if (oid != null && oid.equals(pushList.get(i).getOid())) {
                        updateData(pushList.get(i).getXName(), previous);
                    }
                }
                // The switch is set to the restored value: open when previous is "1", closed when
                // it is "0".
                view.toggleSwitch(previous.equals("1"));
            }
        });
    }

    private void saveData(String key, String value) {
        // saveData, getData and updateData must all use this same file name and mode, or reads
        // will not see the writes.
        SharedPreferences sharedPreferences = getSharedPreferences("plusConfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the getSate call that follows saveState in loadData
        // reads the values just stored.
        editor.commit();
    }

    // A push type that was never stored counts as enabled ("1").
    private String getData(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("plusConfig", Activity.MODE_PRIVATE);
        // Every stored value is a String, so the equals("1") checks in getSate compare against
        // this default when a key is absent.
        return sharedPreferences.getString(key, "1");
    }

    private void updateData(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("plusConfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // Like saveData, this commits synchronously, so a read straight after a toggle or a
        // rollback already sees the new value.
        editor.commit();
    }
}
