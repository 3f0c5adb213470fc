// Stand-in for the IM SDK's group manager: groups are created and kept by the backend stand-in
// (ecsdk/group): creating one gives it a new id starting with "g" with the owner as its first member;
// members are invited (forced in) and removed there. Results are handed back on the main thread.
package com.yuntongxun.ecsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public class ECGroupManager {
    public enum InvitationMode { FORCE_PULL }

    public interface OnCreateGroupListener {
        void onCreateGroupComplete(ECError error, ECGroup group);
    }

    public interface OnInviteJoinGroupListener {
        void onInviteJoinGroupComplete(ECError error, String groupId, String[] members);
    }

    public interface OnDeleteGroupMembersListener {
        void onDeleteGroupMembersComplete(ECError error, String groupId, String[] members);
    }

    public void createGroup(final ECGroup group, final OnCreateGroupListener listener) {
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                body.addProperty("Action", "create");
                body.addProperty("Name", group.getName());
                body.addProperty("Owner", group.getOwner());
                body.addProperty("Discuss", group.isDiscuss());
                final JsonObject reply = Cloud.post("group", body);
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (Cloud.code(reply) == 200) {
                            group.setGroupId(Cloud.str(reply, "GroupId"));
                        }
                        listener.onCreateGroupComplete(Cloud.error(reply), group);
                    }
                });
            }
        });
    }

    /**
     * The declare text and the invitation mode are not sent in this stub, unlike the SDK, where
     * they carry the invitation message and decide how invitees join.
     */
    public void inviteJoinGroupMembers(String groupId, String declare, String[] members, InvitationMode mode, final OnInviteJoinGroupListener listener) {
        members(groupId, "invite", members, new OnDeleteGroupMembersListener() {
            @Override
            public void onDeleteGroupMembersComplete(ECError error, String groupId, String[] members) {
                listener.onInviteJoinGroupComplete(error, groupId, members);
            }
        });
    }

    public void deleteGroupMembers(String groupId, String[] members, OnDeleteGroupMembersListener listener) {
        members(groupId, "remove", members, listener);
    }

    private void members(final String groupId, final String action, final String[] members, final OnDeleteGroupMembersListener listener) {
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                body.addProperty("Action", action);
                body.addProperty("GroupId", groupId);
                JsonArray ids = new JsonArray();
                for (String m : members) {
                    ids.add(m);
                }
                body.add("Members", ids);
                final ECError error = Cloud.error(Cloud.post("group", body));
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDeleteGroupMembersComplete(error, groupId, members);
                    }
                });
            }
        });
    }
}
