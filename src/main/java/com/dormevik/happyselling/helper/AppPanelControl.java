/*
 * Builds the list of actions for a chat input panel. It picks one of four arrays of resource ids
 * from static flags and turns each id into a Capability with a label and an icon. The flags are
 * static, so their setters affect every instance and must run before getCapability() is called.
 * The VoIP case is checked first, then meeting, then group chat, then the plain set.
 */
package com.dormevik.happyselling.helper;

import android.content.Context;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.model.Capability;

import java.util.ArrayList;
import java.util.List;

public class AppPanelControl {

    /**
     * Takes effect only when SDKCoreHelper.getInstance().isSupportMedia() also returns true;
     * otherwise the meeting and group flags are checked.
     */
    private static boolean isShowVoipCall = true;

    /**
     * 是否会议
     */
    private static boolean isMeeting = false;

    /**
     * 是否群聊
     */
    private static boolean isGroupChat = false;

    public int[] cap = {R.string.app_panel_pic, R.string.app_panel_send_video,};
    public int[] groupCap = {R.string.app_panel_pic, R.string.app_panel_start_vote, R.string.app_panel_top_message, R.string.app_panel_send_video,};
    public int[] meetingCap = {R.string.app_panel_pic,R.string.app_panel_start_vote, R.string.app_panel_send_video,};
    /**
     * Its second id has no case in getCapability(int) and yields null, which the VoIP branch
     * skips, so this set produces only the picture action.
     */
    public int[] capVoip = {R.string.app_panel_pic, R.string.app_panel_tackpic};

    private Context mContext;

    public static void setShowVoipCall(boolean isShowVoipCall) {
        AppPanelControl.isShowVoipCall = isShowVoipCall;
    }

    public static void setIsMeeting(boolean isMeeting) {
        AppPanelControl.isMeeting = isMeeting;
    }

    /**
     * 设置是否是群聊
     */
    public static void setIsGroupChat(boolean isGroupChat) {
        AppPanelControl.isGroupChat = isGroupChat;
    }

    public AppPanelControl() {
        mContext = CCPAppManager.getContext();
    }

    public List<Capability> getCapability() {
        Capability capability;

        List<Capability> caps = new ArrayList<>();
        if(isShowVoipCall && SDKCoreHelper.getInstance().isSupportMedia()){
            for (int i = 0; i < capVoip.length; i++) {
                capability = getCapability(capVoip[i]);
                if (capability == null) {
                    continue;
                }
                // Adding at caps.size() appends, so the panel keeps the array order.
                caps.add(caps.size(), capability);
            }
        }else if(isMeeting){
            for (int i = 0; i < meetingCap.length; i++) {
                capability = getCapability(meetingCap[i]);
                caps.add(caps.size(), capability);
            }
        } else if(isGroupChat){
            for (int i = 0; i < groupCap.length; i++) {
                capability = getCapability(groupCap[i]);
                caps.add(caps.size(), capability);
            }
        }else {
            for (int i = 0; i < cap.length; i++) {
                capability = getCapability(cap[i]);
                caps.add(caps.size(), capability);
            }
        }
        return caps;
    }

    /**
     * Maps a string resource id to a Capability whose id is set back to that same resource id; an
     * id without a case returns null.
     */
    private Capability getCapability(int resid) {
        Capability cap = null;
        switch (resid) {
            case R.string.app_panel_pic:
                cap = new Capability("发送图片", R.drawable.im_icon_send_photo_default);
                break;
            case R.string.app_panel_send_video:
                cap = new Capability("发短视频", R.drawable.im_icon_video_default);
                break;
            case R.string.app_panel_start_vote:
                cap = new Capability("发起投票", R.drawable.im_icon_vote_default);
                break;
            case R.string.app_panel_top_message:
                cap = new Capability("置顶消息", R.drawable.im_icon_top_news_default);
                break;
            default:
                break;
        }
        if (cap != null) {
            cap.setId(resid);
        }
        return cap;
    }

    private Context getContext() {
        // Falls back to the application context when the constructor left mContext null.
        if(mContext == null) {
            mContext = MApplication.getContext();
        }
        return mContext;
    }
}
