/*
 * Static helpers that use the IM SDK's group manager to invite members into a group or remove one
 * member from it. Both return at once when SDKCoreHelper has no manager. The SDK results are only
 * logged, with the group id, the member count or member, and the error code, so callers learn
 * nothing of failure. GroupService.quitGroup uses removerMember to take the current user out of a
 * group.
 */
package com.dormevik.happyselling.service;

import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.util.LogUtil;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;

/**
 * 群组成员的邀请与移除（通过 IM SDK）
 */
public class GroupMemberService {
    private static final String TAG = "GroupMemberService";

    public static void inviteMembers(String groupId, String declare, ECGroupManager.InvitationMode mode, String[] members) {
        ECGroupManager manager = SDKCoreHelper.getECGroupManager();
        // Does nothing when there is no manager or when the list is null or empty, so no SDK call
        // is made for an empty invitation.
        if (manager == null || members == null || members.length == 0) {
            return;
        }
        manager.inviteJoinGroupMembers(groupId, declare, members, mode, new ECGroupManager.OnInviteJoinGroupListener() {
            @Override
            public void onInviteJoinGroupComplete(ECError error, String groupId, String[] members) {
                LogUtil.d(TAG, "invite " + groupId + " " + members.length + " -> " + error.errorCode);
            }
        });
    }

    /**
     * Removes a single member by wrapping the id in a one-element array for the SDK's batch
     * delete.
     */
    public static void removerMember(String groupId, String member) {
        ECGroupManager manager = SDKCoreHelper.getECGroupManager();
        if (manager == null) {
            return;
        }
        manager.deleteGroupMembers(groupId, new String[]{member}, new ECGroupManager.OnDeleteGroupMembersListener() {
            @Override
            public void onDeleteGroupMembersComplete(ECError error, String groupId, String[] members) {
                LogUtil.d(TAG, "remove " + groupId + " " + members[0] + " -> " + error.errorCode);
            }
        });
    }
}
