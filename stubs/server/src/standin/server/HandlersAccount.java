/* Backend stand-in, account and settings: push preferences, feedback thread, profile statistics and the role of
 * another person, all computed from stored records. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

final class HandlersAccount {
    static final String[] PUSH = {"例会", "日志", "喜报", "审批", "审批抄送", "聊天通知消息"};

    public static void register(Map<String, Server.Handler> h) {
        // The user's push items; the six kinds are created (on) the first time they are asked for.
        h.put("account.pushlist", r -> {
            List<JsonObject> l = r.store.where("pushsetting", o -> str(o, "Uid").equals(r.me()));
            if (l.isEmpty()) {
                for (String n : PUSH) r.store.add("pushsetting", Named.obj("Uid", r.me(), "XName", n, "ZDType", "1"));
                l = r.store.where("pushsetting", o -> str(o, "Uid").equals(r.me()));
            }
            JsonObject rep = r.reply();
            rep.add("liebiao", r.route.outAll(l));
            return rep;
        });
        // The user's feedback thread, pages of ShowCount newest first, each page oldest first; IsLast 1 on the oldest page.
        h.put("account.feedbacklist", r -> {
            List<JsonObject> all = r.store.where("feedback", o -> str(o, "Uid").equals(r.me()));
            List<JsonObject> page = new ArrayList<JsonObject>(Route.page(r, all));
            int n = Route.num(r.s("ShowCount")), pg = Math.max(1, Route.num(r.s("Page")));
            Collections.reverse(page);
            JsonArray a = new JsonArray();
            for (JsonObject o : page) {
                JsonObject c = r.route.out(o);
                c.addProperty("IsAdmin", Route.num(str(o, "IsAdmin")));
                c.addProperty("Thumbnail", str(o, "Img"));
                c.addProperty("IsLast", a.size() == page.size() - 1 && (n <= 0 || pg * n >= all.size()) ? 1 : 0);
                a.add(c);
            }
            JsonObject rep = r.reply();
            rep.add("LogList", a);
            return rep;
        });
        // 1 colleague (same company), 2 external contact, 0 stranger.
        h.put("account.searchrole", r -> {
            JsonObject u = r.store.get("user", r.s("Uid"));
            if (u == null) return r.reply(201, "用户不存在");
            JsonObject rep = r.reply();
            rep.addProperty("Type", str(u, "GroupOid").equals(str(r.user, "GroupOid")) && !str(u, "GroupOid").isEmpty() ? "1" : friend(r, str(u, "Oid")) ? "2" : "0");
            return rep;
        });
        h.put("account.userinfo", r -> {
            JsonObject u = r.store.get("user", r.s("Uid").isEmpty() ? r.me() : r.s("Uid"));
            if (u == null) return r.reply(201, "用户不存在");
            JsonObject o = Named.obj("Uid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "JName", str(u, "GroupName"),
                    "GroupOid", str(u, "GroupOid"), "Community", String.valueOf(count(r, "dynamic", "Uid", str(u, "Oid"), "")),
                    "IsFriend", friend(r, str(u, "Oid")) ? "1" : "0", "mycardurl", str(u, "mycardurl"), "xkweburl", str(u, "xkweburl"));
            JsonObject rep = r.reply();
            rep.add("Result", o);
            return rep;
        });
        // Monthly statistics (Monthday yyyy-MM) of a user (Uid, empty = me).
        h.put("account.myuserinfo", r -> {
            JsonObject u = r.store.get("user", r.s("Uid").isEmpty() ? r.me() : r.s("Uid"));
            if (u == null) return r.reply(201, "用户不存在");
            String uid = str(u, "Oid"), m = r.s("Monthday");
            String reg = str(u, "Regdate");
            JsonObject p = new JsonObject();
            p.add("US", Named.obj("Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "JName", str(u, "GroupName"), "Phone", str(u, "Phone"),
                    "HIREDATE", reg.length() >= 10 ? reg.substring(0, 10) : reg, "Community", String.valueOf(count(r, "dynamic", "Uid", uid, ""))));
            int mb = 0, mbDone = 0;
            for (JsonObject t : r.store.all("target"))
                if (str(t, "Uid").equals(uid)) {
                    mb++;
                    if (Route.num(str(t, "Value")) > 0 && Route.num(str(t, "CompleteValue")) >= Route.num(str(t, "Value"))) mbDone++;
                }
            p.add("MB", Named.obj("MBCount", String.valueOf(mb), "MBCoCount", String.valueOf(mbDone)));
            int dic = 0, dicDone = 0;
            for (JsonObject d : r.store.all("dictate"))
                if (Named.has(str(d, "Uids"), uid) && str(d, "Bdate").startsWith(m)) {
                    dic++;
                    if (!HandlersApproval.doneAt(r, d, uid).isEmpty()) dicDone++;
                }
            p.add("ZL", Named.obj("DicCount", String.valueOf(dic), "DicCoCount", String.valueOf(dicDone)));
            List<JsonObject> orders = r.store.where("order", o -> str(o, "FZPerson").equals(uid) && str(o, "Bdate").startsWith(m));
            p.add("XS", Named.obj("CusCount", String.valueOf(count(r, "customer", "Uid", uid, "")), "NewCount", String.valueOf(count(r, "customer", "Uid", uid, m)),
                    "OrderNum", String.valueOf(orders.size()), "ZPrice", Route.sum(orders, "ZPrice")));
            int zc = 0, cd = 0, zt = 0, qj = 0;
            for (JsonObject s : r.store.where("sign", s -> str(s, "Uid").equals(uid) && str(s, "Bdate").startsWith(m))) {
                String t = str(s, "Type") + str(s, "State");
                if (t.contains("迟到")) cd++;
                else if (t.contains("早退")) zt++;
                else zc++;
            }
            for (JsonObject a : r.store.all("application"))
                if (str(a, "Uid").equals(uid) && !str(a, "QType").isEmpty() && str(a, "spState").equals("1") && str(a, "BeginDate").startsWith(m)) qj++;
            p.addProperty("ZC", String.valueOf(zc));
            p.addProperty("CD", String.valueOf(cd));
            p.addProperty("ZT", String.valueOf(zt));
            p.addProperty("QJ", String.valueOf(qj));
            JsonObject rep = r.reply();
            rep.add("Result", p);
            return rep;
        });
    }

    static boolean friend(Req r, String uid) {
        for (JsonObject f : r.store.all("friend")) if (str(f, "Uid").equals(r.me()) && str(f, "ToUid").equals(uid)) return true;
        return false;
    }

    static int count(Req r, String type, String field, String v, String month) {
        int n = 0;
        for (JsonObject o : r.store.all(type)) if (str(o, field).equals(v) && str(o, "Bdate").startsWith(month)) n++;
        return n;
    }
}
