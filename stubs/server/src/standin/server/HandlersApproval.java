/* Backend stand-in: applications and their approval flow, CC, commands (dictate) and the people picker. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Named.has;
import static standin.server.Named.obj;
import static standin.server.Store.str;

public final class HandlersApproval {
    /** Path prefix → application kind label the app routes on. */
    static final Map<String, String> KINDS = new LinkedHashMap<String, String>();

    static {
        KINDS.put("leaveapplication", "请假申请");
        KINDS.put("evectionapplication", "出差申请");
        KINDS.put("costapplication", "费用申请");
        KINDS.put("cooperateapplication", "配合申请");
    }

    public static void register(Map<String, Server.Handler> h) {
        h.put("approval.apply", HandlersApproval::add);
        h.put("approval.view", HandlersApproval::view);
        h.put("approval.finish", r -> act(r, "成功"));
        h.put("approval.pass", r -> act(r, "通过"));
        h.put("approval.refuse", r -> act(r, "拒绝"));
        h.put("approval.cancel", r -> act(r, "取消"));
        h.put("approval.applylist", HandlersApproval::applyList);
        h.put("approval.progress", HandlersApproval::progress);
        h.put("approval.costtype", r -> {
            if (r.store.all("costtype").isEmpty())
                for (String n : new String[]{"差旅费", "招待费", "办公费", "交通费"}) r.store.add("costtype", obj("Name", n));
            return list(r, "feiyonglx", r.store.all("costtype"));
        });
        h.put("approval.deps", r -> deps(r, null));
        h.put("approval.approvaladd", r -> {
            if (!r.body.has("List") || !r.body.get("List").isJsonArray() || r.body.getAsJsonArray("List").size() == 0) return r.reply(201, "表单为空");
            JsonObject f = obj("Uid", r.me(), "Bdate", Store.now());
            f.add("List", r.body.getAsJsonArray("List"));
            r.store.add("approvalform", f);
            return r.reply();
        });
        h.put("approval.approvalget", r -> {
            JsonObject f = r.store.get("approvalform", r.s("id"));
            if (f == null) return r.reply(201, "表单不存在");
            JsonObject rep = r.reply();
            rep.add("List", f.get("List"));
            return rep;
        });
        h.put("approval.signsave", HandlersApproval::signSave);
        h.put("approval.signindex", r -> {
            Map<String, Integer> days = new LinkedHashMap<String, Integer>();
            for (JsonObject o : signs(r, who(r), "")) {
                String d = str(o, "Bdate").substring(0, 10);
                days.put(d, days.containsKey(d) ? days.get(d) + 1 : 1);
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : days.entrySet()) a.add(obj("Date", e.getKey(), "Count", String.valueOf(e.getValue())));
            JsonObject rep = r.reply();
            rep.add("SignLog", a);
            return rep;
        });
        h.put("approval.signlist", r -> {
            List<JsonObject> l = Route.page(r, signs(r, who(r), r.s("Date")));
            JsonArray a = new JsonArray();
            for (JsonObject o : l) {
                JsonObject x = Named.pick(o, "Oid", "Bdate", "Type", "CusName", "Custid", "Address", "Content", "ImgList", "Lat", "Lng");
                x.addProperty("IsLast", o == l.get(l.size() - 1) ? "1" : "0");
                a.add(x);
            }
            JsonObject rep = r.reply();
            rep.add("SignList", a);
            return rep;
        });
        h.put("approval.signlast", r -> {
            List<JsonObject> l = signs(r, r.me(), "");
            JsonObject rep = r.reply();
            rep.add("History", l.isEmpty() ? new JsonObject() : Named.pick(l.get(0), "Address", "Lat", "Lng", "Bdate"));
            return rep;
        });
        h.put("approval.signpeople", r -> {
            JsonArray a = new JsonArray();
            String today = Store.now().substring(0, 10);
            for (JsonObject u : r.store.where("user", u -> str(u, "GroupOid").equals(str(r.user, "GroupOid")))) {
                JsonObject x = Named.pick(u, "Oid", "Name", "Headimg", "Pinyin:EISPELL", "Simple:EISPELL2", "First:ONE");
                x.addProperty("Count", String.valueOf(signs(r, str(u, "Oid"), today).size()));
                a.add(x);
            }
            JsonObject rep = r.reply();
            rep.add("PersonList", a);
            return rep;
        });
        h.put("approval.dictateadd", HandlersApproval::dictateAdd);
        h.put("approval.dictatelist", HandlersApproval::dictateList);
        h.put("approval.dictatecount", r -> {
            JsonObject seen = r.store.find("dictateseen", "Uid", r.me());
            long since = seen == null ? 0 : Long.parseLong(str(seen, "At"));
            int n = 0;
            for (JsonObject x : r.store.all("dictatedone")) {
                JsonObject d = r.store.get("dictate", str(x, "Dictate"));
                if (d != null && str(d, "Uid").equals(r.me()) && r.store.created(x) > since) n++;
            }
            JsonObject rep = r.reply();
            rep.addProperty("number", String.valueOf(n));
            return rep;
        });
        h.put("approval.dictatedone", r -> {
            JsonObject d = r.store.get("dictate", r.first("Oid", "oid"));
            if (d == null) return r.reply(201, "指令不存在");
            if (!has(str(d, "Uids"), r.me())) return r.reply(201, "不是该指令的接收人");
            if (str(d, "Close").equals("2")) return r.reply(201, "指令已关闭");
            if (doneAt(r, d, r.me()).isEmpty()) r.store.add("dictatedone", obj("Dictate", str(d, "Oid"), "Uid", r.me(), "Bdate", Store.now()));
            JsonObject rep = dictateList(r);
            rep.addProperty("remark", "已完成");
            return rep;
        });
        h.put("approval.dictateinfo", r -> {
            JsonObject d = r.store.get("dictate", r.first("Oid", "oid"));
            if (d == null) return r.reply(201, "指令不存在");
            JsonObject o = Named.who(r, d).deepCopy();
            JsonArray users = new JsonArray();
            for (String u : str(d, "Uids").split(",")) {
                JsonObject p = r.store.get("user", u.trim());
                if (p == null) continue;
                String at = doneAt(r, d, u.trim());
                JsonObject x = obj("Uid", u.trim(), "Name", str(p, "Name"), "Headimg", str(p, "Headimg"), "Status", at.isEmpty() ? "0" : "1", "Bdate", at);
                users.add(x);
            }
            o.add("Users", users);
            JsonObject rep = r.reply();
            rep.add("dictate", o);
            return rep;
        });
        h.put("approval.dictateclose", r -> {
            JsonObject d = r.store.get("dictate", r.first("Oid", "oid"));
            if (d == null || !str(d, "Uid").equals(r.me())) return r.reply(201, "只能关闭自己下达的指令");
            d.addProperty("Close", "2");
            return r.reply(200, "指令已关闭");
        });
        h.put("approval.dictatedel", r -> {
            JsonObject d = r.store.get("dictate", r.first("Oid", "oid"));
            if (d == null || !str(d, "Uid").equals(r.me())) return r.reply(201, "只能删除自己下达的指令");
            r.store.remove("dictate", str(d, "Oid"));
            return r.reply(200, "删除成功");
        });
    }

    static String kind(Req r) {
        return KINDS.get(r.path.substring(0, r.path.indexOf('/')).toLowerCase());
    }

    static JsonObject list(Req r, String key, List<JsonObject> l) {
        JsonObject rep = r.reply();
        rep.add(key, Server.GSON.toJsonTree(l));
        return rep;
    }

    static String name(Req r, String uid) {
        JsonObject u = r.store.get("user", uid);
        return u == null ? "" : str(u, "Name");
    }

    static void step(Req r, JsonObject a, String lc, String content) {
        r.store.add("approvalstep", obj("App", str(a, "Oid"), "Uid", r.me(), "LC", lc, "spcontent", content, "bdate", Store.now()));
    }

    /** …/add: stores the application with its applicant, approver and CC people; the flow starts pending (spState 0). */
    static JsonObject add(Req r) {
        String kind = kind(r);
        if (r.s("spAccountOid").isEmpty()) return r.reply(201, "请选择审批人");
        if (r.store.get("user", r.s("spAccountOid")) == null) return r.reply(201, "审批人不存在");
        JsonObject a = r.body.deepCopy();
        a.remove("Oid");
        a.addProperty("sqType", kind);
        a.addProperty("Uid", r.me());
        a.addProperty("Bdate", Store.now());
        a.addProperty("spState", "0");
        a.addProperty("SpOids", r.s("spAccountOid"));
        if (kind.equals("费用申请")) {
            JsonObject t = r.store.get("costtype", r.s("typeOid"));
            a.addProperty("TypeName", t == null ? "" : str(t, "Name"));
        }
        r.store.add("application", a);
        a.addProperty("No", Store.now().substring(0, 10).replace("-", "") + str(a, "Oid"));
        step(r, a, "提交申请", "");
        return r.reply();
    }

    /** State label of an application: 申请 (waiting, not yet passed on), 审批 (passed on), 成功, 失败, 取消. */
    static String state(JsonObject a) {
        switch (str(a, "spState")) {
            case "9999": return "成功";
            case "8888": return "失败";
            case "-1": return "取消";
            default: return str(a, "SpOids").contains(",") ? "审批" : "申请";
        }
    }

    static String[] summary(JsonObject a) {
        switch (str(a, "sqType")) {
            case "请假申请": return new String[]{"请假类型：" + str(a, "qType"), "开始时间：" + str(a, "beginDate"), "结束时间：" + str(a, "endDate")};
            case "出差申请": return new String[]{"出差地点：" + str(a, "cAddress"), "开始时间：" + str(a, "beginDate"), "结束时间：" + str(a, "endDate")};
            case "费用申请": return new String[]{"费用类型：" + str(a, "TypeName"), "申请金额：" + str(a, "sqAmount"), "费用事由：" + str(a, "sqEvent")};
            default: return new String[]{"配合事项：" + str(a, "pEvent"), "配合人：" + str(a, "pAccountNames"), "完成时间：" + str(a, "wcDate")};
        }
    }

    /** The row the lists send (Apply / CopySend); SpType is the applicant's state, or for the approver's done list their own decision. */
    static JsonObject row(Req r, JsonObject a, boolean mine) {
        JsonObject u = r.store.get("user", str(a, "Uid"));
        String[] s = summary(a);
        String st = state(a);
        JsonObject o = obj("Oid", str(a, "Oid"), "No", str(a, "No"), "sqType", str(a, "sqType"), "fqrName", str(u, "Name"),
                "fqDate", str(a, "Bdate"), "one1", s[0], "one2", s[1], "one3", s[2], "spState", str(a, "spState"), "Acoid", str(a, "Uid"),
                "Headimg", str(u, "Headimg"), "Rightname", str(u, "Rightname"), "SpAccountOid", str(a, "spAccountOid"));
        o.addProperty("sqMx", str(a, "qReason") + str(a, "cEvent") + str(a, "sqEvent") + str(a, "pEvent"));
        o.addProperty("spls", st.equals("申请") || st.equals("审批") ? "等待" + name(r, str(a, "spAccountOid")) + "审批"
                : st.equals("成功") ? "审批通过" : st.equals("失败") ? "审批被拒绝" : "已撤销");
        o.addProperty("SpType", mine ? st : decision(r, a));
        return o;
    }

    /** The session user's last decision on an application (成功 / 通过 / 拒绝), "" if none. */
    static String decision(Req r, JsonObject a) {
        String d = "";
        for (JsonObject s : r.store.all("approvalstep"))
            if (str(s, "App").equals(str(a, "Oid")) && str(s, "Uid").equals(r.me()) && !str(s, "Result").isEmpty()) {
                d = str(s, "Result");
                break;
            }
        return d;
    }

    /** application/loadsqz|loadywc|loaddsp|loadswc|loadcs, selected by the path's last segment. */
    static JsonObject applyList(Req r) {
        String which = r.path.substring(r.path.lastIndexOf('/') + 1).toLowerCase(), me = r.me();
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject a : r.store.all("application")) {
            boolean pending = str(a, "spState").equals("0"), ok;
            switch (which) {
                case "loadsqz": ok = str(a, "Uid").equals(me) && pending; break;
                case "loadywc": ok = str(a, "Uid").equals(me) && !pending; break;
                case "loaddsp": ok = str(a, "spAccountOid").equals(me) && pending; break;
                case "loadswc": ok = has(str(a, "SpOids"), me) && !(pending && str(a, "spAccountOid").equals(me)); break;
                default: ok = has(str(a, "csAccountOids"), me);
            }
            if (ok) l.add(row(r, a, !which.equals("loadswc")));
        }
        return list(r, "shenqing", Route.page(r, l));
    }

    /** …/spfinish (成功), …/sptg (通过: on to spAccountOid), …/refuse (拒绝), …/cx (取消, by the applicant). */
    static JsonObject act(Req r, String result) {
        JsonObject a = r.store.get("application", r.first("oid", "Oid"));
        if (a == null) return r.reply(201, "申请不存在");
        if (!str(a, "spState").equals("0")) return r.reply(201, "该申请已处理");
        String content = r.s("spContent"), me = name(r, r.me());
        if (result.equals("取消")) {
            if (!str(a, "Uid").equals(r.me())) return r.reply(201, "只能撤销自己的申请");
            a.addProperty("spState", "-1");
            step(r, a, me + "撤销了申请", content);
            return r.reply();
        }
        if (!str(a, "spAccountOid").equals(r.me())) return r.reply(201, "您不是当前审批人");
        String lc;
        if (result.equals("通过")) {
            String next = r.s("spAccountOid");
            if (next.isEmpty() || r.store.get("user", next) == null) return r.reply(201, "请选择下一审批人");
            if (next.equals(r.me())) return r.reply(201, "不能转给自己审批");
            a.addProperty("spAccountOid", next);
            a.addProperty("SpOids", str(a, "SpOids") + "," + next);
            lc = me + "审批通过，转交" + name(r, next) + "审批";
        } else {
            a.addProperty("spState", result.equals("成功") ? "9999" : "8888");
            lc = me + (result.equals("成功") ? "同意了申请" : "拒绝了申请");
        }
        a.addProperty("SpContent", content);
        a.addProperty("SpJG", result);
        a.addProperty("SpLast", r.me());
        step(r, a, lc, content);
        r.store.all("approvalstep").get(0).addProperty("Result", result);
        return r.reply();
    }

    /** application/loadsplc: the flow's steps oldest first, then who it is waiting for. */
    static JsonObject progress(Req r) {
        JsonObject a = r.store.get("application", r.first("Oid", "oid"));
        if (a == null) return r.reply(201, "申请不存在");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject s : r.store.all("approvalstep"))
            if (str(s, "App").equals(str(a, "Oid"))) l.add(0, Named.pick(s, "bdate", "spcontent", "LC"));
        if (str(a, "spState").equals("0"))
            l.add(obj("bdate", "", "spcontent", "", "LC", "正在等待" + name(r, str(a, "spAccountOid")) + "审批"));
        return list(r, "shenqing", l);
    }

    /** …/view: the application under the kind's key (qingjiasq, chuchaisq, feiyongsq, peihesq) as {view, spyj, cs}. */
    static JsonObject view(Req r) {
        JsonObject a = r.store.get("application", r.first("Oid", "oid"));
        if (a == null) return r.reply(201, "申请不存在");
        JsonObject u = r.store.get("user", str(a, "Uid")), sp = r.store.get("user", str(a, "spAccountOid")), last = r.store.get("user", str(a, "SpLast"));
        JsonObject v = obj("Oid", str(a, "Oid"), "BAccountOid", str(a, "Uid"), "BDate", str(a, "Bdate"), "Nickname", str(u, "Name"),
                "Headimg", str(u, "Headimg"), "Rightname", str(u, "Rightname"), "DName", str(u, "DepartmentName"), "GOid", str(u, "GroupOid"),
                "SpAccountOid", str(a, "spAccountOid"), "SpNickname", str(sp, "Name"), "SpHeadimg", str(sp, "Headimg"), "SpRightname", str(sp, "Rightname"),
                "State", str(a, "spState"), "spState", str(a, "spState"), "SpType", state(a), "SpContent", str(a, "SpContent"), "SpJG", str(a, "SpJG"),
                "CsAccountOids", str(a, "csAccountOids"), "CsAccountNames", str(a, "csAccountNames"),
                "QType", str(a, "qType"), "BeginDate", full(str(a, "beginDate")), "EndDate", full(str(a, "endDate")), "QDays", str(a, "qDays"), "QReason", str(a, "qReason"),
                "CAddress", str(a, "cAddress"), "CDays", str(a, "cDays"), "CEvent", str(a, "cEvent"),
                "TypeOid", str(a, "typeOid"), "TypeName", str(a, "TypeName"), "SqAmount", str(a, "sqAmount"), "SqEvent", str(a, "sqEvent"), "Descr", str(a, "descr"),
                "SqAccountName", str(u, "Name"), "FqAccountOid", str(a, "Uid"), "FqAccountName", str(u, "Name"),
                "PAccountOids", str(a, "pAccountOids"), "PAccountNames", str(a, "pAccountNames"), "PEvent", str(a, "pEvent"), "PReason", str(a, "pReason"), "PTarget", str(a, "pTarget"));
        if (last != null) v.addProperty("SpNickname", str(a, "spState").equals("0") ? str(sp, "Name") : str(last, "Name"));
        List<String> names = new ArrayList<String>();
        for (String o : str(a, "SpOids").split(",")) names.add(name(r, o));
        v.addProperty("SpNames", String.join("、", names));
        String kind = str(a, "sqType");
        String ks = kind.equals("费用申请") ? str(a, "syDate") : kind.equals("配合申请") ? str(a, "KSDate") : str(a, "beginDate");
        String js = kind.equals("费用申请") ? str(a, "EndDate") : kind.equals("配合申请") ? str(a, "wcDate") : str(a, "endDate");
        v.addProperty("ksDate", ks);
        v.addProperty("jsDate", js);
        v.addProperty("kswDate", ks);
        JsonObject d = new JsonObject(), rep = r.reply();
        d.add("view", v);
        JsonArray spyj = new JsonArray(), cs = new JsonArray();
        for (JsonObject s : r.store.all("approvalstep"))
            if (str(s, "App").equals(str(a, "Oid")) && !str(s, "Result").isEmpty()) {
                JsonObject p = r.store.get("user", str(s, "Uid"));
                spyj.add(obj("Oid", str(s, "Oid"), "SpAccountOid", str(s, "Uid"), "Nickname", str(p, "Name"), "Rightname", str(p, "Rightname"),
                        "SpContent", str(s, "spcontent"), "SpDate", str(s, "bdate"), "SpType", str(s, "Result"), "Headimg", str(p, "Headimg")));
            }
        for (String o : str(a, "csAccountOids").split(",")) {
            JsonObject p = r.store.get("user", o.trim());
            if (p != null) cs.add(obj("Oid", o.trim(), "Nickname", str(p, "Name"), "Headimg", str(p, "Headimg"), "Rightname", str(p, "Rightname")));
        }
        d.add("spyj", spyj);
        d.add("cs", cs);
        rep.add(r.route.key, d);
        return rep;
    }

    /** A stored day as the server's date-time (yyyy-MM-dd HH:mm:ss). */
    static String full(String day) {
        return day.length() == 10 ? day + " 00:00:00" : day;
    }

    /**
     * persons/departmentandperson (colleagues), grouped by department ({Name, Users}); only those named, when a list is given.
     * im/newmyfriends: the company's departments without the caller, then the caller's friends as the department 外部联系人.
     */
    static JsonObject deps(Req r, List<String> only) {
        boolean friends = r.path.toLowerCase().endsWith("/newmyfriends");
        JsonArray a = new JsonArray();
        List<JsonObject> users = r.store.all("user");
        java.util.Collections.reverse(users);
        List<JsonObject> ds = r.store.all("department");
        java.util.Collections.reverse(ds);
        if (friends) {
            ds.removeIf(d -> !str(d, "GroupOid").equals(str(r.user, "GroupOid")));
            ds.add(obj("Oid", "", "Name", "外部联系人"));
        }
        for (JsonObject d : ds) {
            JsonArray us = new JsonArray();
            for (JsonObject u : users)
                if ((str(d, "Oid").isEmpty() ? HandlersAccount.friend(r, str(u, "Oid")) : str(u, "DepartmentOid").equals(str(d, "Oid")))
                        && (only == null || only.contains(str(u, "Oid"))) && !(friends && str(u, "Oid").equals(r.me())))
                    us.add(obj("Oid", str(u, "Oid"), "Uid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"),
                            "Position", str(u, "Rightname"), "Dep", str(d, "Name"), "Status", "0", "OnLine", online(u) ? "在线" : "离线"));
            if (us.size() > 0) {
                JsonObject o = obj("Oid", str(d, "Oid"), "Name", str(d, "Name"));
                o.add("Users", us);
                a.add(o);
            }
        }
        JsonObject rep = r.reply();
        rep.add("Dep", a);
        return rep;
    }

    /** Online while the app's heartbeat (login/setonline, every 30 s) was heard within the last minute. */
    static boolean online(JsonObject u) {
        try {
            return str(u, "OnLine").equals("1") && System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(u, "OnlineTime")).getTime() < 60000;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The uid a sign query is about: the request's Uid, or the session user. */
    static String who(Req r) {
        return r.s("Uid").isEmpty() ? r.me() : r.s("Uid");
    }

    /** Sign-ins of a user (on a day when given, yyyy-MM-dd), newest first. */
    static List<JsonObject> signs(Req r, String uid, String day) {
        return r.store.where("sign", o -> str(o, "Uid").equals(uid) && str(o, "Bdate").startsWith(day));
    }

    /** sign/save: a sign-in at an address, with its label, optional customer and photos. */
    static JsonObject signSave(Req r) {
        if (r.s("Address").trim().isEmpty()) return r.reply(201, "请选择签到地址");
        JsonObject c = r.s("Cid").isEmpty() ? null : r.store.find("customer", "Custid", r.s("Cid"));
        if (c == null && !r.s("Cid").isEmpty()) c = r.store.get("customer", r.s("Cid"));
        List<String> imgs = new ArrayList<String>();
        if (r.body.has("Images") && r.body.get("Images").isJsonArray())
            for (com.google.gson.JsonElement e : r.body.getAsJsonArray("Images")) imgs.add(str(e.getAsJsonObject(), "Img"));
        r.store.add("sign", obj("Uid", r.me(), "Type", r.s("Type"), "Custid", r.s("Cid"), "CusName", c == null ? "" : str(c, "CusName"),
                "Content", r.s("Content"), "Address", r.s("Address"), "Lat", r.s("Lat"), "Lng", r.s("Lng"), "ImgList", String.join(",", imgs), "Bdate", Store.now()));
        return r.reply(200, "签到成功");
    }

    static String doneAt(Req r, JsonObject d, String uid) {
        for (JsonObject x : r.store.all("dictatedone"))
            if (str(x, "Dictate").equals(str(d, "Oid")) && str(x, "Uid").equals(uid)) return str(x, "Bdate");
        return "";
    }

    /** dictate/add: a command from the session user to the colleagues in Uids. */
    static JsonObject dictateAdd(Req r) {
        if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入指令内容");
        List<String> ok = new ArrayList<String>();
        for (String u : r.s("Uids").split(",")) if (r.store.get("user", u.trim()) != null && !ok.contains(u.trim())) ok.add(u.trim());
        if (ok.isEmpty()) return r.reply(201, "请选择接收人");
        r.store.add("dictate", obj("Uid", r.me(), "Content", r.s("Content"), "Uids", String.join(",", ok), "Bdate", Store.now(), "Close", "0"));
        JsonObject rep = dictateList(r);
        rep.addProperty("remark", "发送成功");
        return rep;
    }

    /** dictate/mydictatelog (received: not done first) and dictate/dictatelog (issued), as Order rows. */
    static JsonObject dictateList(Req r) {
        boolean issued = r.path.toLowerCase().endsWith("/dictatelog") || r.path.toLowerCase().endsWith("/add");
        if (r.path.toLowerCase().endsWith("/dictatelog")) {
            JsonObject seen = r.store.find("dictateseen", "Uid", r.me());
            if (seen == null) seen = r.store.add("dictateseen", obj("Uid", r.me()));
            seen.addProperty("At", String.valueOf(System.nanoTime()));
        }
        List<JsonObject> no = new ArrayList<JsonObject>(), yes = new ArrayList<JsonObject>();
        for (JsonObject d : r.store.all("dictate")) {
            if (issued ? !str(d, "Uid").equals(r.me()) : !has(str(d, "Uids"), r.me())) continue;
            JsonObject o = Named.pick(Named.who(r, d), "Oid", "Content", "Uid", "Name", "Headimg", "Bdate", "Close");
            List<String> undone = new ArrayList<String>(), done = new ArrayList<String>();
            List<String> undoneImg = new ArrayList<String>(), doneImg = new ArrayList<String>();
            for (String u : str(d, "Uids").split(",")) {
                boolean dn = !doneAt(r, d, u).isEmpty();
                (dn ? done : undone).add(u);
                (dn ? doneImg : undoneImg).add(str(r.store.get("user", u), "Headimg"));
            }
            boolean all = undone.isEmpty(), closed = str(d, "Close").equals("2");
            if (!closed) o.addProperty("Close", issued && all ? "1" : "0");
            o.addProperty("Count", String.valueOf(all ? done.size() : undone.size()));
            o.addProperty("MemberImgs", String.join(",", all ? doneImg : undoneImg));
            String at = doneAt(r, d, r.me());
            boolean open = issued ? !all && !closed : at.isEmpty() && !closed;
            o.addProperty("FirstC", open ? "未完成" : "已完成");
            o.addProperty("Complete", issued ? done.size() + "人已完成" : at.isEmpty() ? (closed ? "指令已关闭" : "") : "完成时间:" + at);
            o.addProperty("Status", open ? "0" : "1");
            (open ? no : yes).add(o);
        }
        no.addAll(yes);
        return list(r, "List", Route.page(r, no));
    }
}
