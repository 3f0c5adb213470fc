package com.dormevik.happyselling.service;

import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.GroupSqlManager;

/**
 * Local side of leaving or dismissing an IM group once the server has accepted it: the user leaves
 * the group in the IM SDK and the group and its conversation are dropped from the local store.
 */
public class GroupService {

    public static void disGroup(String groupId) {
        GroupSqlManager.getInstance().sqliteDB().delete("groups2", "groupid = ?", new String[]{groupId});
        ConversationSqlManager.delSession(groupId);
    }

    public static void quitGroup(String groupId) {
        GroupMemberService.removerMember(groupId, Constants.user.getOid());
        disGroup(groupId);
    }
}
