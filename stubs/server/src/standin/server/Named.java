/* Backend stand-in: named handlers for sign-in, SMS codes, app update and the workbench cards. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static standin.server.Store.str;

final class Named {
    static void register(Map<String, Server.Handler> h) {
        h.put("login", r -> {
            String u = r.s("Username");
            JsonObject user = u.isEmpty() ? null : r.store.find("user", "Username", u);
            if (user == null && !u.isEmpty()) user = r.store.find("user", "Phone", u);
            if (user == null || !str(user, "Userpass").equals(r.s("Userpass"))) {
                JsonObject rep = r.reply(201, "用户名或密码错误");
                rep.add("User", new JsonObject());
                return rep;
            }
            String sid = UUID.randomUUID().toString().replace("-", "");
            r.server.sessions.put(sid, str(user, "Oid"));
            if (!r.s("Clientid").isEmpty()) user.addProperty("Clientid", r.s("Clientid"));
            return withUser(r, user, sid);
        });
        h.put("sessioncheck", r -> r.user == null ? r.reply(201, "登录已失效，请重新登录") : withUser(r, r.user, r.sid));
        h.put("smscode", r -> {
            String phone = r.s("Phone");
            boolean known = r.store.find("user", "Phone", phone) != null || r.store.find("user", "Username", phone) != null;
            String need = r.route == null ? "" : r.route.param("need", "");
            if (phone.isEmpty()) return r.reply(201, "请输入手机号");
            if (need.equals("new") && known) return r.reply(201, "该手机号已注册");
            if (need.equals("known") && !known) return r.reply(201, "该手机号未注册");
            JsonObject c = code(r, phone, true);
            c.addProperty("Code", String.format("%06d", new Random().nextInt(1000000)));
            c.addProperty("Verified", "0");
            System.out.println("[standin sms] code for " + phone + ": " + str(c, "Code"));
            return r.reply();
        });
        h.put("checkcode", r -> {
            JsonObject c = code(r, r.s("Phone"), false);
            if (c == null || r.s("Code").isEmpty() || !r.s("Code").equals(str(c, "Code"))) return r.reply(201, "验证码错误");
            c.addProperty("Verified", "1");
            return r.reply();
        });
        h.put("register", r -> {
            JsonObject c = code(r, r.s("Phone"), false);
            if (c == null || !r.s("Code").equals(str(c, "Code"))) return r.reply(201, "验证码错误");
            if (r.store.find("user", "Username", r.s("Phone")) != null) return r.reply(201, "该手机号已注册");
            JsonObject u = new JsonObject();
            for (String k : new String[]{"Username", "Phone", "Name", "Nickname"}) u.addProperty(k, r.s("Phone"));
            u.addProperty("Userpass", r.s("Pass"));
            u.addProperty("IsManage", 0);
            u.addProperty("Imlogin", 0);
            u.addProperty("Regdate", Store.now());
            r.store.add("user", u);
            return r.reply(200, "注册成功");
        });
        h.put("setpass", r -> {
            JsonObject c = code(r, r.s("Phone"), false);
            boolean ok = c != null && (r.s("Code").isEmpty() ? str(c, "Verified").equals("1") : r.s("Code").equals(str(c, "Code")));
            JsonObject u = r.store.find("user", "Phone", r.s("Phone"));
            if (u == null) u = r.store.find("user", "Username", r.s("Phone"));
            if (!ok) return r.reply(201, "验证码错误");
            if (u == null) return r.reply(201, "该手机号未注册");
            u.addProperty("Userpass", r.s("Pwd"));
            return r.reply();
        });
        h.put("editpass", r -> {
            if (!str(r.user, "Userpass").equals(r.s("Pwd"))) return r.reply(201, "原密码错误");
            r.user.addProperty("Userpass", r.s("Npwd"));
            return r.reply();
        });
        h.put("update", r -> {
            String type = r.s("Type").isEmpty() ? "0" : r.s("Type");
            JsonObject best = null;
            for (JsonObject v : r.store.all("version"))
                if ((str(v, "Type").isEmpty() || str(v, "Type").equals(type)) && (best == null || cmp(str(v, "Version"), str(best, "Version")) > 0)) best = v;
            if (best == null || cmp(str(best, "Version"), r.s("Version")) <= 0) {
                JsonObject rep = r.reply(604, "已是最新版本");
                rep.add("Update", new JsonObject());
                return rep;
            }
            JsonObject u = new JsonObject(), rep = r.reply();
            u.addProperty("Version", str(best, "Version"));
            u.addProperty("Note", str(best, "Note"));
            u.addProperty("Url", str(best, "Url").startsWith("/") ? r.base() + str(best, "Url") : str(best, "Url"));
            rep.add("Update", u);
            return rep;
        });
        h.put("cards", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : cards(r)) a.add(pick(c, "Oid", "Name", "Setting"));
            JsonObject rep = r.reply();
            rep.add("Results", a);
            return rep;
        });
        h.put("cardset", r -> {
            JsonObject s = r.store.find("cardset", "Uid", r.me());
            if (s == null) s = r.store.add("cardset", obj("Uid", r.me()));
            s.addProperty("Oids", r.s("Oids"));
            return r.reply();
        });
        h.put("cardread", r -> {
            if (!isRead(r, r.s("Type"), r.s("Oid")))
                r.store.add("cardread", obj("Uid", r.me(), "Type", r.s("Type"), "Ref", r.s("Oid")));
            return r.reply();
        });
        h.put("workbench", Named::workbench);
        h.put("reorder", r -> {
            String[] ids = r.first("Oids", "oids").split(",");
            for (int i = 0; i < ids.length; i++) {
                JsonObject o = r.store.get(r.route.type, ids[i].trim());
                if (o != null) o.addProperty("Sort", String.valueOf(i));
            }
            return r.reply();
        });
    }

    /** The reply of a login or session check, which is recorded as the user's login at this time. */
    static JsonObject withUser(Req r, JsonObject user, String sid) {
        r.store.add("login", obj("Uid", str(user, "Oid"), "Bdate", Store.now()));
        JsonObject u = user.deepCopy(), rep = r.reply();
        u.remove("Userpass");
        u.addProperty("SessionID", sid);
        rep.add("User", u);
        return rep;
    }

    static JsonObject code(Req r, String phone, boolean create) {
        JsonObject c = r.store.find("smscode", "Phone", phone);
        return c == null && create ? r.store.add("smscode", obj("Phone", phone)) : c;
    }

    static int cmp(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Route.num(i < x.length ? x[i] : "0") - Route.num(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.addProperty(k.contains(":") ? k.substring(0, k.indexOf(':')) : k, str(o, k.contains(":") ? k.substring(k.indexOf(':') + 1) : k));
        return c;
    }

    /** The workbench cards in the user's order (ManageSet), enabled ones (Setting "1") first; seed defaults when unset. */
    static List<JsonObject> cards(Req r) {
        List<JsonObject> all = r.store.all("card"), on = new ArrayList<JsonObject>(), off = new ArrayList<JsonObject>();
        java.util.Collections.reverse(all);
        JsonObject set = r.store.find("cardset", "Uid", r.me());
        List<String> ids = set == null ? null : Arrays.asList(str(set, "Oids").split(","));
        for (JsonObject c : all) {
            JsonObject o = c.deepCopy();
            boolean en = ids == null ? str(c, "Setting").equals("1") : ids.contains(str(c, "Oid"));
            o.addProperty("Setting", en ? "1" : "0");
            (en ? on : off).add(o);
        }
        if (ids != null) on.sort((a, b) -> ids.indexOf(str(a, "Oid")) - ids.indexOf(str(b, "Oid")));
        on.addAll(off);
        return on;
    }

    static boolean isRead(Req r, String type, String oid) {
        for (JsonObject o : r.store.all("cardread"))
            if (str(o, "Uid").equals(r.me()) && str(o, "Type").equals(type) && str(o, "Ref").equals(oid)) return true;
        return false;
    }

    static boolean has(String csv, String v) {
        return !v.isEmpty() && Arrays.asList(csv.split("\\s*,\\s*")).contains(v);
    }

    /** cardindex/data: WorkingTabModel computed from stored applications, schedules, signs, targets, dictates, orders and customers. */
    static JsonObject workbench(Req r) {
        String me = r.me(), today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject m = new JsonObject();
        JsonArray cards = new JsonArray(), approval = new JsonArray(), dsp = new JsonArray(), cs = new JsonArray(),
                schedule = new JsonArray(), target = new JsonArray(), dictate = new JsonArray(), customer = new JsonArray();
        for (JsonObject c : cards(r)) if (str(c, "Setting").equals("1")) cards.add(pick(c, "MOid:Oid", "Name"));
        for (JsonObject a0 : r.store.all("application")) {
            JsonObject a = who(r, a0), o = pick(a, "Oid", "Stype:sqType", "Headimg", "Bdate");
            String state = str(a, "spState").isEmpty() ? "0" : str(a, "spState");
            if (str(a, "Uid").equals(me) && approval.size() < 5) {
                o.addProperty("Status", str(HandlersApproval.row(r, a0, true), "spls"));
                approval.add(o);
            }
            if (str(a, "spAccountOid").equals(me) && state.equals("0") && dsp.size() < 5) {
                JsonObject d = pick(a, "Oid", "Stype:sqType", "RName:Name", "Headimg", "Bdate");
                dsp.add(d);
            }
            if (has(str(a, "csAccountOids"), me) && cs.size() < 5) {
                JsonObject c = pick(a, "Oid", "Stype:sqType", "wz1:Name", "wz2:sqEvent", "Headimg", "Bdate");
                c.addProperty("Status", isRead(r, "cs", str(a, "Oid")) ? "1" : "0");
                cs.add(c);
            }
        }
        for (JsonObject s : r.store.all("schedule"))
            if ((str(s, "Uid").equals(me) || has(str(s, "Uids"), me)) && str(s, "StartTime").startsWith(today))
                schedule.add(pick(who(r, s), "Oid", "Content", "StartTime", "EndTime", "Name", "Headimg", "Uid"));
        List<JsonObject> signs = r.store.where("sign", o -> str(o, "Uid").equals(me) && str(o, "Bdate").startsWith(today));
        JsonObject sign = obj("Count", String.valueOf(signs.size()), "Date", today, "Bdate", signs.isEmpty() ? "" : str(signs.get(0), "Bdate"),
                "Address", signs.isEmpty() ? "" : str(signs.get(0), "Address"));
        for (JsonObject t : r.store.all("target"))
            if (str(t, "Uid").equals(me)) {
                JsonObject o = pick(t, "Oid", "Target", "Value", "Percent");
                if (str(t, "Percent").isEmpty() && Route.num(str(t, "Value")) > 0)
                    o.addProperty("Percent", String.valueOf(Route.num(str(t, "CompleteValue")) * 100 / Route.num(str(t, "Value"))));
                o.addProperty("select", 0);
                target.add(o);
            }
        for (JsonObject d : r.store.all("dictate"))
            if (has(str(d, "Uids"), me) && HandlersApproval.doneAt(r, d, me).isEmpty() && !str(d, "Close").equals("2") && dictate.size() < 5)
                dictate.add(pick(d, "Oid", "Content", "Bdate", "Headimg"));
        for (JsonObject g : r.store.all("customergroup")) {
            int n = 0;
            for (JsonObject c : r.store.all("customer")) if (has(str(c, "CusTypewrs"), str(g, "Oid"))) n++;
            JsonObject o = pick(g, "Type", "Oid", "Namew");
            o.addProperty("Count", String.valueOf(n));
            customer.add(o);
        }
        Map<String, JsonObject> top = new LinkedHashMap<String, JsonObject>();
        for (JsonObject o : r.store.all("order")) {
            JsonObject t = top.get(str(o, "FZPerson"));
            if (t == null) top.put(str(o, "FZPerson"), t = obj("FZPerson", str(o, "FZPerson"), "Name", str(o, "FZPersonName"), "ZPrice", "0"));
            t.addProperty("ZPrice", Route.sum(Arrays.asList(t, o), "ZPrice"));
        }
        List<JsonObject> tops = new ArrayList<JsonObject>(top.values());
        tops.sort((a, b) -> new java.math.BigDecimal(str(b, "ZPrice")).compareTo(new java.math.BigDecimal(str(a, "ZPrice"))));
        m.add("approval", approval);
        m.add("schedule", schedule);
        m.add("dsp", dsp);
        m.add("sign", sign);
        m.add("top", Server.GSON.toJsonTree(tops.subList(0, Math.min(5, tops.size()))));
        m.add("sendgood", byState(r, "sendgoods"));
        m.add("refund", byState(r, "refund"));
        m.add("dictate", dictate);
        m.add("cs", cs);
        m.add("target", target);
        m.add("cards", cards);
        m.add("customer", customer);
        m.add("order", byState(r, "order"));
        JsonObject rep = r.reply();
        rep.add("Result", m);
        return rep;
    }

    /** A copy of a record with Name and Headimg taken from its Uid's user where it has none. */
    static JsonObject who(Req r, JsonObject o) {
        JsonObject c = o.deepCopy(), u = r.store.get("user", str(o, "Uid"));
        for (String k : new String[]{"Name", "Headimg"}) if (str(c, k).isEmpty() && u != null) c.addProperty(k, str(u, k));
        return c;
    }

    static JsonArray byState(Req r, String type) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonObject o : r.store.all(type)) {
            String s = str(o, "State").isEmpty() ? "0" : str(o, "State");
            if (!g.containsKey(s)) g.put(s, new ArrayList<JsonObject>());
            g.get(s).add(o);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : g.entrySet())
            a.add(obj("State", e.getKey(), "ZPrice", Route.sum(e.getValue(), "ZPrice"), "Count", String.valueOf(e.getValue().size())));
        return a;
    }
}
