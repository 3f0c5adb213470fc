/* Backend stand-in, instant messaging: the IM SDK's cloud (ecsdk/...: sign-in of the SDK, messages, groups,
 * read and online state), and the app's group endpoints over the same groups (records imgroup, with
 * members imgroupmember and join requests groupapply), user search and the group read list. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

import static standin.server.Store.str;

final class HandlersIm {
    static final long ONLINE_MS = 30000;

    public static void register(Map<String, Server.Handler> h) {
        h.put("ecsdk/login", r -> {
            JsonObject user = r.store.get("user", r.s("Userid"));
            if (user == null || r.s("Token").isEmpty()) return r.reply(520, "IM 账号或令牌无效");
            String sid = UUID.randomUUID().toString().replace("-", "");
            r.server.sessions.put(sid, str(user, "Oid"));
            JsonObject st = state(r, str(user, "Oid"));
            st.addProperty("Online", 1);
            st.addProperty("Seen", System.currentTimeMillis());
            JsonObject rep = r.reply();
            rep.addProperty("SessionId", sid);
            return rep;
        });
        h.put("ecsdk/logout", r -> {
            state(r, r.me()).addProperty("Online", 0);
            r.server.sessions.remove(r.sid);
            return r.reply();
        });
        h.put("ecsdk/send", r -> {
            String to = r.s("To");
            if (to.isEmpty() || r.s("MsgId").isEmpty()) return r.reply(201, "消息缺少接收者");
            if (group(to)) {
                JsonObject g = r.store.find("imgroup", "ChatCode", to);
                if (g == null || !member(r, g, r.me())) return r.reply(590, "不是该群成员");
            } else if (r.store.get("user", to) == null) {
                return r.reply(201, "接收者不存在");
            }
            JsonObject m = r.store.find("ecmsg", "MsgId", r.s("MsgId"));
            if (m == null) {
                m = r.store.add("ecmsg", Named.obj("MsgId", r.s("MsgId"), "From", r.me(), "To", to, "Type", r.s("Type"),
                        "Text", r.s("Text"), "FileName", r.s("FileName"), "Url", r.s("Url"), "UserData", r.s("UserData")));
                m.addProperty("Time", System.currentTimeMillis());
                m.addProperty("Seq", Long.parseLong(r.store.newOid()));
                m.add("ReadBy", new JsonArray());
            }
            JsonObject rep = r.reply();
            rep.addProperty("Time", m.get("Time").getAsLong());
            return rep;
        });
        h.put("ecsdk/fetch", r -> {
            JsonObject st = state(r, r.me());
            long mark = st.has("Mark") ? st.get("Mark").getAsLong() : 0, max = mark;
            st.addProperty("Seen", System.currentTimeMillis());
            JsonArray out = new JsonArray();
            for (JsonObject m : r.store.all("ecmsg")) {
                long seq = m.get("Seq").getAsLong();
                if (seq <= mark || !recipients(r, m).contains(new JsonPrimitive(r.me()))) continue;
                JsonObject c = m.deepCopy();
                c.remove("ReadBy");
                out.add(c);
                max = Math.max(max, seq);
            }
            JsonArray sorted = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) sorted.add(out.get(i));
            st.addProperty("Mark", max);
            JsonObject rep = r.reply();
            rep.add("Messages", sorted);
            return rep;
        });
        h.put("ecsdk/read", r -> {
            JsonObject m = r.store.find("ecmsg", "MsgId", r.s("MsgId"));
            if (m == null || !recipients(r, m).contains(new JsonPrimitive(r.me()))) return r.reply(201, "消息不存在");
            if (!has(m.getAsJsonArray("ReadBy"), r.me())) m.getAsJsonArray("ReadBy").add(r.me());
            return r.reply();
        });
        h.put("ecsdk/online", r -> {
            JsonArray out = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement u : r.body.has("Users") ? r.body.getAsJsonArray("Users") : new JsonArray()) {
                JsonObject st = r.store.find("ecstate", "Uid", u.getAsString());
                out.add(st != null && str(st, "Online").equals("1") && now - st.get("Seen").getAsLong() < ONLINE_MS);
            }
            JsonObject rep = r.reply();
            rep.add("Online", out);
            return rep;
        });
        h.put("ecsdk/group", r -> {
            String action = r.s("Action");
            if (action.equals("create")) {
                if (r.s("Name").isEmpty()) return r.reply(201, "请输入群名称");
                JsonObject g = r.store.add("imgroup", Named.obj("Name", r.s("Name"), "AdminUid", r.me(), "AdminName", str(r.user, "Name"),
                        "Search", "0", "Type", "0", "Content", "", "Url", "", "Bdate", Store.now()));
                g.addProperty("ChatCode", "g" + str(g, "Oid"));
                join(r, g, r.me());
                JsonObject rep = r.reply();
                rep.addProperty("GroupId", str(g, "ChatCode"));
                return rep;
            }
            JsonObject g = r.store.find("imgroup", "ChatCode", r.s("GroupId"));
            if (g == null) return r.reply(590, "群组不存在");
            if (!member(r, g, r.me())) return r.reply(590, "不是该群成员");
            for (JsonElement e : r.body.has("Members") ? r.body.getAsJsonArray("Members") : new JsonArray()) {
                String u = e.getAsString();
                if (action.equals("invite")) join(r, g, u);
                else if (action.equals("remove") && (u.equals(r.me()) || str(g, "AdminUid").equals(r.me()))) leave(r, g, u);
            }
            return r.reply();
        });
        h.put("ims/groupinfo", r -> {
            JsonObject g = group(r);
            if (g == null) return r.reply(201, "群组不存在");
            JsonObject rep = r.reply();
            rep.add("Group", view(r, g));
            return rep;
        });
        h.put("im/loadgrouplist", r -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<String>();
            for (JsonObject g : r.store.all("imgroup")) if (member(r, g, r.me()) && seen.add(str(g, "ChatCode"))) out.add(view(r, g));
            JsonObject rep = r.reply();
            rep.add("GroupList", out);
            return rep;
        });
        h.put("im/groupmember", r -> {
            JsonObject g = group(r);
            if (g == null) return r.reply(201, "群组不存在");
            java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
            for (JsonObject m : members(r, g)) {
                if (str(m, "Uid").equals(r.me())) continue;
                JsonObject u = r.store.get("user", str(m, "Uid"));
                JsonObject c = Named.obj("ToUid", str(m, "Uid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "Phone", str(u, "Phone"),
                        "GroupName", str(u, "GroupName"), "Type", str(friend(r, u), "Type"), "First", first(u));
                out.add(c);
            }
            JsonObject rep = r.reply();
            rep.add("Member", byFirst(out));
            return rep;
        });
        h.put("im/exitgroup", r -> {
            JsonObject g = group(r);
            if (g == null || !member(r, g, r.me())) return r.reply(201, "不是该群成员");
            if (str(g, "AdminUid").equals(r.me())) return r.reply(201, "群主不能退出群组，请解散群组");
            leave(r, g, r.me());
            return r.reply();
        });
        h.put("im/kickmember", r -> {
            JsonObject g = group(r);
            if (g == null || !str(g, "AdminUid").equals(r.me())) return r.reply(201, "只有群主可以移除成员");
            if (!member(r, g, r.s("ToUid"))) return r.reply(201, "该用户不是群成员");
            leave(r, g, r.s("ToUid"));
            return r.reply();
        });
        h.put("im/disbandgroup", r -> {
            JsonObject g = group(r);
            if (g == null || !str(g, "AdminUid").equals(r.me())) return r.reply(201, "只有群主可以解散群组");
            for (JsonObject m : members(r, g)) r.store.remove("imgroupmember", str(m, "Oid"));
            r.store.remove("imgroup", str(g, "Oid"));
            return r.reply();
        });
        h.put("im/invitemember", r -> {
            JsonObject g = group(r);
            if (g == null || !member(r, g, r.me())) return r.reply(201, "不是该群成员");
            for (String u : r.s("ToUids").split(",")) join(r, g, u.trim());
            return r.reply();
        });
        h.put("ims/joingroup", r -> {
            JsonObject g = r.store.get("imgroup", r.s("Oid"));
            if (g == null) return r.reply(201, "群组不存在");
            join(r, g, r.me());
            return r.reply();
        });
        h.put("ims/applyjoingroup", r -> {
            JsonObject g = r.store.get("imgroup", r.s("Oid"));
            if (g == null) return r.reply(201, "群组不存在");
            if (member(r, g, r.me())) return r.reply(201, "你已是群成员");
            if (applying(r, g) == null) {
                notice(r, str(g, "AdminUid"), "群消息", str(r.user, "Name"), str(r.user, "Headimg"), "申请加入群组“" + str(g, "Name") + "”");
                r.store.add("groupapply", Named.obj("IMGroupOid", str(g, "Oid"), "Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"),
                        "Content", "申请加入群组“" + str(g, "Name") + "”", "Status", "0"));
            }
            return r.reply();
        });
        h.put("ims/applylist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : r.store.all("groupapply")) {
                JsonObject g = r.store.get("imgroup", str(a, "IMGroupOid"));
                if (g != null && str(g, "AdminUid").equals(r.me()) && str(a, "Status").equals("0")) out.add(a);
            }
            JsonObject rep = r.reply();
            rep.add("Results", out);
            return rep;
        });
        h.put("ims/applyjoingroupop", r -> {
            JsonObject a = r.store.get("groupapply", r.s("Oid"));
            JsonObject g = a == null ? null : r.store.get("imgroup", str(a, "IMGroupOid"));
            if (g == null || !str(g, "AdminUid").equals(r.me())) return r.reply(201, "申请不存在");
            a.addProperty("Status", r.s("Status"));
            if (r.s("Status").equals("1")) join(r, g, str(a, "Uid"));
            notice(r, str(a, "Uid"), "群消息", str(g, "Name"), str(g, "Url"), (r.s("Status").equals("1") ? "群主同意了你加入群组“" : "群主拒绝了你加入群组“") + str(g, "Name") + "”");
            return r.reply();
        });
        h.put("ims/loadfriendssearch", r -> {
            JsonArray out = new JsonArray();
            String q = r.s("Search");
            for (JsonObject u : r.store.all("user"))
                if (!q.isEmpty() && !str(u, "Oid").equals(r.me()) && (str(u, "Name").contains(q) || str(u, "Phone").contains(q)))
                    out.add(Named.obj("Uid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg")));
            JsonObject rep = r.reply();
            rep.add("FriendList", out);
            return rep;
        });
        h.put("persons/departmentrelation", r -> {
            JsonArray deps = new JsonArray();
            JsonObject company = r.store.all("company").isEmpty() ? new JsonObject() : r.store.all("company").get(0);
            deps.add(Named.obj("Oid", "0", "Name", str(company, "Name"), "ParentOid", "", "Count", String.valueOf(r.store.where("user", u -> colleague(r, u)).size())));
            for (JsonObject d : r.store.all("department")) {
                int n = r.store.where("user", u -> str(u, "DepartmentOid").equals(str(d, "Oid"))).size();
                deps.add(Named.obj("Oid", str(d, "Oid"), "Name", str(d, "Name"), "ParentOid", str(d, "ParentOid").isEmpty() ? "0" : str(d, "ParentOid"), "Count", String.valueOf(n)));
            }
            int groups = 0;
            java.util.Set<String> seen = new java.util.HashSet<String>();
            for (JsonObject g : r.store.all("imgroup")) if (member(r, g, r.me()) && seen.add(str(g, "ChatCode"))) groups++;
            JsonObject result = new JsonObject();
            result.add("Count", Named.obj("FriendSize", String.valueOf(r.store.where("friend", f -> str(f, "Uid").equals(r.me())).size()), "GroupCount", String.valueOf(groups)));
            result.add("Dep", deps);
            JsonObject rep = r.reply();
            rep.add("Result", result);
            return rep;
        });
        h.put("persons/departmentrelationperson", r -> {
            java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
            for (JsonObject u : r.store.all("user"))
                if (r.s("Oid").equals("0") ? colleague(r, u) : str(u, "DepartmentOid").equals(r.s("Oid")))
                    out.add(Named.obj("Uid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "First", first(u)));
            JsonObject rep = r.reply();
            rep.add("Results", byFirst(out));
            return rep;
        });
        h.put("im/system", r -> {
            Map<String, JsonObject> latest = new java.util.LinkedHashMap<String, JsonObject>();
            for (JsonObject m : r.store.where("sysmsg", m -> str(m, "Uid").equals(r.me()))) {
                JsonObject l = latest.get(str(m, "Cat"));
                if (l == null) latest.put(str(m, "Cat"), l = Named.obj("Type", str(m, "Cat"), "Content", str(m, "Content"), "Bdate", str(m, "Bdate"), "Ifdq", "1"));
                if (str(m, "Read").equals("0")) l.addProperty("Ifdq", "0");
            }
            JsonArray out = new JsonArray();
            for (JsonObject l : latest.values()) out.add(l);
            JsonObject rep = r.reply();
            rep.add("IMList", out);
            return rep;
        });
        for (String[] cat : new String[][]{{"im/system/groupmsg", "群消息"}, {"im/system/frinedmsg", "好友消息"}, {"im/system/worklogmsg", "日志消息"}})
            h.put(cat[0], r -> {
                java.util.List<JsonObject> all = r.store.where("sysmsg", m -> str(m, "Uid").equals(r.me()) && str(m, "Cat").equals(cat[1]));
                int size = Math.max(1, Route.num(r.s("ShowCount").isEmpty() ? "10" : r.s("ShowCount")));
                int from = (Math.max(1, Route.num(r.s("Page").isEmpty() ? "1" : r.s("Page"))) - 1) * size;
                JsonArray out = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + size); i++) {
                    JsonObject m = all.get(i);
                    m.addProperty("Read", "1");
                    out.add(Named.obj("Name", str(m, "Name"), "Headimg", str(m, "Headimg"), "Bdate", str(m, "Bdate"), "Type", cat[1],
                            "Content", str(m, "Content"), "IsLast", i == all.size() - 1 ? "1" : "0"));
                }
                JsonObject rep = r.reply();
                rep.add("MsgList", out);
                return rep;
            });
        h.put("im/searchfriend", r -> {
            JsonArray out = new JsonArray();
            String q = r.first("Keyword", "Search");
            for (JsonObject u : r.store.all("user"))
                if (!q.isEmpty() && !str(u, "Oid").equals(r.me()) && (str(u, "Name").contains(q) || str(u, "Phone").contains(q))) out.add(friend(r, u));
            JsonObject rep = r.reply();
            rep.add("FriendList", out);
            return rep;
        });
        h.put("im.friends", r -> {
            JsonObject g = r.first("IMGroupOid", "ChatCode").isEmpty() ? null : group(r);
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> mine = r.store.where("friend", f -> str(f, "Uid").equals(r.me()));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject u = r.store.get("user", str(mine.get(i), "ToUid"));
                if (u == null || g != null && member(r, g, str(u, "Oid"))) continue;
                JsonObject f = friend(r, u);
                f.addProperty("Uid", str(u, "Oid"));
                f.addProperty("First", first(u));
                out.add(f);
            }
            JsonObject rep = r.reply();
            rep.add("FriendList", out);
            return rep;
        });
        h.put("im/loadfriend", r -> {
            JsonObject u = r.store.get("user", r.first("Oid", "ToUid"));
            if (u == null) return r.reply(201, "用户不存在");
            JsonObject rep = r.reply();
            rep.add("Friend", friend(r, u));
            return rep;
        });
        h.put("im/topadd", r -> {
            for (JsonObject t : r.store.where("topmessage", t -> str(t, "IMGroupOid").equals(r.s("IMGroupOid")) && str(t, "Type").equals(r.s("Type"))))
                r.store.remove("topmessage", str(t, "Oid"));
            r.store.add("topmessage", Named.obj("IMGroupOid", r.s("IMGroupOid"), "Content", r.s("Content"), "Type", r.s("Type"), "Uid", r.me(),
                    "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"), "Reader", "0", "Bdate", Store.now()));
            return r.reply();
        });
        h.put("im/sharelist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : r.store.all("user"))
                if (!str(u, "Oid").equals(r.me()) && !str(friend(r, u), "Type").isEmpty()) out.add(Named.obj("Oid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "select", "1"));
            JsonObject rep = r.reply();
            rep.add("ShareList", out);
            return rep;
        });
        h.put("im/addfriend", r -> {
            if (r.route.target(r) == null && r.store.get("user", r.s("ToUid")) != null)
                notice(r, r.s("ToUid"), "好友消息", str(r.user, "Name"), str(r.user, "Headimg"), "添加你为好友");
            return r.route.save(r);
        });
        h.put("im/getydwd", r -> {
            JsonObject m = r.store.find("ecmsg", "MsgId", r.s("Msgid"));
            if (m == null) return r.reply(201, "消息不存在");
            boolean read = r.s("Type").equals("1");
            JsonArray list = new JsonArray();
            for (JsonElement u : recipients(r, m)) {
                JsonObject user = r.store.get("user", u.getAsString());
                if (user == null || has(m.getAsJsonArray("ReadBy"), u.getAsString()) != read) continue;
                JsonObject c = new JsonObject();
                c.addProperty("Oid", str(user, "Oid"));
                c.addProperty("Nickname", str(user, "Name"));
                c.addProperty("Headimg", str(user, "Headimg"));
                list.add(c);
            }
            JsonObject rep = r.reply();
            rep.add("List", list);
            return rep;
        });
    }

    static boolean group(String id) {
        return id.toLowerCase().startsWith("g");
    }

    static boolean has(JsonArray a, String v) {
        return a != null && a.contains(new JsonPrimitive(v));
    }

    /** Who a message goes to: the addressee, or the group's members other than the sender. */
    static JsonArray recipients(Req r, JsonObject m) {
        JsonArray out = new JsonArray();
        if (!group(str(m, "To"))) {
            out.add(str(m, "To"));
            return out;
        }
        JsonObject g = r.store.find("imgroup", "ChatCode", str(m, "To"));
        if (g != null) for (JsonObject e : members(r, g))
            if (!str(e, "Uid").equals(str(m, "From"))) out.add(str(e, "Uid"));
        return out;
    }

    /** The group a request names by IMGroupOid (or Oid) or by ChatCode. */
    static JsonObject group(Req r) {
        String oid = r.first("IMGroupOid", "Oid");
        return !oid.isEmpty() ? r.store.get("imgroup", oid) : r.store.find("imgroup", "ChatCode", r.s("ChatCode"));
    }

    static java.util.List<JsonObject> members(Req r, JsonObject g) {
        return r.store.where("imgroupmember", m -> !str(m, "ChatCode").isEmpty() && str(m, "ChatCode").equals(str(g, "ChatCode")));
    }

    static boolean member(Req r, JsonObject g, String uid) {
        for (JsonObject m : members(r, g)) if (str(m, "Uid").equals(uid)) return true;
        return false;
    }

    static void join(Req r, JsonObject g, String uid) {
        if (!member(r, g, uid) && r.store.get("user", uid) != null)
            r.store.add("imgroupmember", Named.obj("IMGroupOid", str(g, "Oid"), "ChatCode", str(g, "ChatCode"), "Uid", uid));
    }

    static void leave(Req r, JsonObject g, String uid) {
        for (JsonObject m : members(r, g)) if (str(m, "Uid").equals(uid)) r.store.remove("imgroupmember", str(m, "Oid"));
    }

    static JsonObject applying(Req r, JsonObject g) {
        for (JsonObject a : r.store.all("groupapply"))
            if (str(a, "IMGroupOid").equals(str(g, "Oid")) && str(a, "Uid").equals(r.me()) && str(a, "Status").equals("0")) return a;
        return null;
    }

    /** A group as the app reads it: stored fields plus member count and heads, and the session user's membership and pending request. */
    static JsonObject view(Req r, JsonObject g) {
        JsonObject v = g.deepCopy();
        for (String k : new String[]{"Search", "Type"}) if (str(v, k).isEmpty()) v.addProperty(k, "0");
        JsonArray heads = new JsonArray();
        for (JsonObject m : members(r, g)) heads.add(Named.obj("Headimg", str(r.store.get("user", str(m, "Uid")), "Headimg")));
        v.add("Members", heads);
        v.addProperty("Count", heads.size());
        v.addProperty("IsMember", member(r, g, r.me()) ? "1" : "0");
        v.addProperty("IsApply", applying(r, g) != null ? "1" : "0");
        return v;
    }

    /** A system message of a category (群消息, 好友消息, 日志消息) for a user. */
    static void notice(Req r, String uid, String cat, String name, String head, String content) {
        r.store.add("sysmsg", Named.obj("Uid", uid, "Cat", cat, "Name", name, "Headimg", head, "Content", content, "Bdate", Store.now(), "Read", "0"));
    }

    /** The letter a user is listed under: the first of the name's spelling, "#" without one. */
    static String first(JsonObject u) {
        return str(u, "EISPELL").isEmpty() ? "#" : str(u, "EISPELL").substring(0, 1).toUpperCase();
    }

    static JsonArray byFirst(java.util.List<JsonObject> l) {
        l.sort((a, b) -> str(a, "First").compareTo(str(b, "First")));
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(o);
        return out;
    }

    static boolean colleague(Req r, JsonObject u) {
        return !str(u, "GroupOid").isEmpty() && str(u, "GroupOid").equals(str(r.user, "GroupOid"));
    }

    /** A user as a friend card: colleagues (same company) are "同事", added friends "好友". */
    static JsonObject friend(Req r, JsonObject u) {
        boolean friend = !r.store.where("friend", f -> str(f, "Uid").equals(r.me()) && str(f, "ToUid").equals(str(u, "Oid"))).isEmpty();
        String type = colleague(r, u) ? "同事" : friend ? "好友" : "";
        return Named.obj("ToUid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"), "Phone", str(u, "Phone"), "GroupName", str(u, "GroupName"), "Type", type);
    }

    static JsonObject state(Req r, String uid) {
        JsonObject st = r.store.find("ecstate", "Uid", uid);
        return st != null ? st : r.store.add("ecstate", Named.obj("Uid", uid, "Online", "0", "Seen", "0"));
    }
}
