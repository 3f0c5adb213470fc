/*
 * Checks server-side refusals directly over the API, with no screens. Each request is expected
 * either to fail with a specific remark or to succeed with scode 200. Later calls rely on the
 * state that earlier successful calls left behind.
 */
package com.dormevik.happyselling.approval;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules the application and command jobs rest on, as the stand-in enforces them. */
public class RulesTest extends ApprovalTestBase {

    /**
     * Reads the server's message; a reply with no remark makes get return null, and this line then
     * throws.
     */
    static String remark(JsonObject reply) {
        return reply.get("remark").getAsString();
    }

    @Test
    public void applicationsNeedAnApproverAndOnlyTheApplicantMayCancel() throws Exception {
        String me = sid(USER), other = sid("13800000003");
        // With no spAccountOid in the body, the cost application is refused.
        assertEquals("请选择审批人", remark(post("costapplication/add", me, body("sqEvent", "无审批人J20r", "sqAmount", "10"))));
        post("cooperateapplication/add", me, body("pEvent", "联合拜访J20r", "pAccountNames", "张伟", "wcDate", "2030-06-01", "spAccountOid", "102"));
        String oid = app("application/loadsqz", me, "联合拜访J20r").get("Oid").getAsString();
        // Passing the application on to approver 102, the approver it already names, is refused as
        // a transfer to oneself.
        assertEquals("不能转给自己审批", remark(post("cooperateapplication/sptg", sid("13800000002"), body("oid", oid, "spAccountOid", "102"))));
        assertEquals("只能撤销自己的申请", remark(post("cooperateapplication/cx", other, body("oid", oid))));
        assertEquals(200, post("cooperateapplication/cx", me, body("oid", oid, "spContent", "计划取消")).get("scode").getAsInt());
        // The cancelled application is read from the loadywc list, where SpType and spls record
        // the cancellation.
        JsonObject row = app("application/loadywc", me, "联合拜访J20r");
        assertEquals("取消", row.get("SpType").getAsString());
        assertEquals("已撤销", row.get("spls").getAsString());
    }

    @Test
    public void onlyTheIssuerClosesOrDeletesAndClosedCommandsCannotBeCompleted() throws Exception {
        String boss = sid(USER), worker = sid("13800000005");
        // Content made of a single space counts as empty.
        assertEquals("请输入指令内容", remark(post("dictate/add", boss, body("Uids", "105", "Content", " "))));
        // Uids 999 is refused with the choose-a-receiver message, just as if no receiver were
        // given.
        assertEquals("请选择接收人", remark(post("dictate/add", boss, body("Uids", "999", "Content", "盘点J23r"))));
        String oid = post("dictate/add", boss, body("Uids", "105", "Content", "盘点J23r")).getAsJsonArray("List").get(0).getAsJsonObject().get("Oid").getAsString();
        assertEquals("只能关闭自己下达的指令", remark(post("dictate/close", worker, body("Oid", oid))));
        assertEquals(200, post("dictate/close", boss, body("Oid", oid)).get("scode").getAsInt());
        // Once a command is closed, completing it is refused even for its receiver.
        assertEquals("指令已关闭", remark(post("dictate/complete", worker, body("Oid", oid))));
        assertEquals("只能删除自己下达的指令", remark(post("dictate/del", worker, body("Oid", oid))));
        assertEquals(200, post("dictate/del", boss, body("Oid", oid)).get("scode").getAsInt());
        assertEquals("指令不存在", remark(post("dictate/info", boss, body("Oid", oid))));
    }
}
