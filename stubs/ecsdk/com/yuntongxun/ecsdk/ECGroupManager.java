// Stand-in for the IM SDK's group manager: creating a group gives it a new id starting with "g".
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.UUID;

public class ECGroupManager {
    public enum InvitationMode { FORCE_PULL }

    public interface OnCreateGroupListener {
        void onCreateGroupComplete(ECError error, ECGroup group);
    }

    public void createGroup(final ECGroup group, final OnCreateGroupListener listener) {
        group.setGroupId("g" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onCreateGroupComplete(new ECError(200, ""), group);
            }
        });
    }
}
