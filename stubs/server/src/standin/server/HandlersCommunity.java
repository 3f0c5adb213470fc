/* Backend stand-in: community posts, weekly topics, happy news and the management figures. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

final class HandlersCommunity {
    static final String[] SIGN = {"正常", "出差", "请假", "迟到", "早退", "缺勤"};

    public static void register(Map<String, Server.Handler> h) {
        h.put("community.post", r -> {
            JsonObject o = author(r, new JsonObject());
            o.addProperty("Content", r.s("Content"));
            o.addProperty("Url", imgs(r.body));
            o.addProperty("Love", "0");
            o.addProperty("CommentCount", "0");
            o.addProperty("Bdate", Store.now());
            r.store.add("dynamic", o);
            JsonObject rep = r.reply(200, "发布成功");
            rep.addProperty("Oid", str(o, "Oid"));
            return rep;
        });
        h.put("community.postdel", r -> {
            JsonObject d = r.store.get("dynamic", r.s("Oid"));
            if (d == null) return r.reply(404, "动态已删除");
            if (!str(d, "Uid").equals(r.me())) return r.reply(201, "只能删除自己的动态");
            r.store.remove("dynamic", str(d, "Oid"));
            return r.reply(200, "删除成功");
        });
        h.put("community.report", r -> {
            if (r.store.get("dynamic", r.s("Oid")) == null) return r.reply(404, "动态已删除");
            JsonObject o = Named.obj("DOid", r.s("Oid"), "Uid", r.me(), "Mobile", r.s("Mobile"), "Content", r.s("Content"), "Url", imgs(r.body), "Bdate", Store.now());
            r.store.add("dynamicreport", o);
            return r.reply(200, "举报成功");
        });
        h.put("community.postinfo", r -> {
            JsonObject d = r.store.get("dynamic", r.s("Oid"));
            if (d == null) return r.reply(404, "动态已删除");
            JsonObject o = d.deepCopy(), rep = r.reply();
            o.addProperty("Img", str(d, "Headimg"));
            o.addProperty("IsLove", mark(r, "dynamiclove", d) == null ? "0" : "1");
            rep.add("Result", o);
            return rep;
        });
        h.put("community.love", r -> {
            JsonObject d = r.store.get("dynamic", r.s("Oid"));
            if (d == null) return r.reply(404, "动态已删除");
            boolean on = toggle(r, "dynamiclove", d, r.s("Status").equals("1"));
            d.addProperty("Love", String.valueOf(marks(r, "dynamiclove", d)));
            if (on) log(r, d, "0", "COid", "赞了你的动态", str(d, "Content"));
            return r.reply(200, on ? "点赞成功" : "已取消点赞");
        });
        h.put("community.comment", r -> {
            JsonObject d = r.store.get("dynamic", r.s("Oid"));
            if (d == null) return r.reply(404, "动态已删除");
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入评论内容");
            JsonObject c = author(r, new JsonObject());
            c.addProperty("DOid", str(d, "Oid"));
            c.addProperty("Content", r.s("Content"));
            c.addProperty("Bdate", Store.now());
            r.store.add("dynamiccomment", c);
            d.addProperty("CommentCount", String.valueOf(children(r, "dynamiccomment", "DOid", str(d, "Oid")).size()));
            log(r, d, "2", "TOid", "评论了你的动态", r.s("Content"));
            return r.reply(200, "评论成功");
        });
        h.put("community.comments", r -> paged(r, children(r, "dynamiccomment", "DOid", r.s("Oid")), "Results", "Count"));
        h.put("community.log", r -> paged(r, r.store.where("communitylog", o -> str(o, "ToUid").equals(r.me())), "Results", null));
        h.put("community.topic", r -> {
            List<JsonObject> all = r.store.all("topic");
            if (all.isEmpty()) return r.reply(404, "暂无话题");
            JsonObject t = all.get(0).deepCopy(), rep = r.reply();
            JsonArray c = new JsonArray();
            for (JsonObject x : children(r, "topiccomment", "TOid", str(t, "Oid"))) if (c.size() < 5) c.add(x);
            t.add("Comment", c);
            rep.add("Result", t);
            return rep;
        });
        h.put("community.topicinfo", r -> {
            JsonObject t = r.store.get("topic", r.s("Oid"));
            if (t == null) return r.reply(404, "话题不存在");
            t.addProperty("Reader", String.valueOf(Route.num(str(t, "Reader")) + 1));
            JsonObject rep = r.reply();
            rep.add("Result", t.deepCopy());
            return rep;
        });
        h.put("community.topicold", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject t : r.store.all("topic")) {
                JsonObject o = t.deepCopy();
                o.addProperty("CommentCount", String.valueOf(children(r, "topiccomment", "TOid", str(t, "Oid")).size()));
                l.add(o);
            }
            if (!l.isEmpty()) l.remove(0);
            return paged(r, l, "Results", null);
        });
        h.put("community.opinion", r -> {
            JsonObject t = r.store.get("topic", r.s("Oid"));
            if (t == null) return r.reply(404, "话题不存在");
            JsonObject c = author(r, new JsonObject());
            c.addProperty("TOid", str(t, "Oid"));
            c.addProperty("Content", r.s("Content"));
            c.addProperty("Url", imgs(r.body));
            c.addProperty("Zan", "0");
            c.addProperty("Bdate", Store.now());
            r.store.add("topiccomment", c);
            JsonObject rep = r.reply(200, "发表成功");
            JsonArray a = new JsonArray();
            a.add(c.deepCopy());
            rep.add("Results", a);
            return rep;
        });
        h.put("community.opinions", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject c : children(r, "topiccomment", "TOid", r.s("Oid"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("IsZan", mark(r, "topiczan", c) == null ? "0" : "1");
                l.add(o);
            }
            if (!r.s("Status").equals("1")) l.sort((a, b) -> Route.num(str(b, "Zan")) - Route.num(str(a, "Zan")));
            return paged(r, l, "Results", "Count");
        });
        h.put("community.zan", r -> {
            JsonObject c = r.store.get("topiccomment", r.s("Oid"));
            if (c == null) return r.reply(404, "评论不存在");
            boolean on = toggle(r, "topiczan", c, r.s("Status").equals("1"));
            c.addProperty("Zan", String.valueOf(marks(r, "topiczan", c)));
            if (on) log(r, c, "1", "COid", "赞了你的观点", str(c, "Content")).addProperty("COid", str(c, "TOid"));
            return r.reply(200, on ? "点赞成功" : "已取消点赞");
        });
        h.put("community.xbadd", r -> {
            if (r.s("Content").isEmpty()) return r.reply(201, "请输入喜报内容");
            JsonObject o = author(r, new JsonObject());
            o.addProperty("Content", r.s("Content"));
            String img = imgs(r.body), first = img.split(",")[0];
            o.addProperty("Img", img.isEmpty() ? "" : first + "$" + first);
            o.addProperty("Images", img);
            o.addProperty("Bdate", Store.now());
            r.store.add("happynews", o);
            return r.reply(200, "发布成功");
        });
        h.put("community.xbdel", r -> {
            JsonObject o = r.store.get("happynews", r.s("Oid"));
            if (o == null) return r.reply(404, "喜报不存在");
            if (!str(o, "Uid").equals(r.me())) return r.reply(201, "只能删除自己的喜报");
            r.store.remove("happynews", r.s("Oid"));
            return r.reply(200, "删除成功");
        });
        h.put("community.xblist", r -> paged(r, r.store.all("happynews"), "Comment", null));
        h.put("community.manage", HandlersCommunity::manage);
        h.put("community.users", r -> {
            String date = day(r), st = r.s("Status"), p = r.path.toLowerCase();
            JsonArray a = new JsonArray();
            for (JsonObject u : users(r)) {
                JsonObject m = person(u);
                if (p.endsWith("logininfo")) {
                    String at = loginAt(r, u, date);
                    if (at.isEmpty() == st.equals("1")) continue;
                    m.addProperty("Date", at);
                } else if (p.endsWith("workloginfo")) {
                    if (logs(r, u, date).isEmpty() == st.equals("1")) continue;
                } else if (!String.valueOf(sign(r, u, date)).equals(st)) continue;
                a.add(m);
            }
            JsonObject rep = r.reply();
            rep.add("UserList", a);
            return rep;
        });
        h.put("community.person", r -> {
            String type = r.path.toLowerCase().endsWith("cardinfo") ? "scancard" : "customer";
            JsonArray a = new JsonArray();
            for (JsonObject u : users(r)) {
                JsonObject m = person(u);
                m.addProperty("Uid", str(u, "Oid"));
                m.addProperty("Count", String.valueOf(children(r, type, "Uid", str(u, "Oid")).size()));
                a.add(m);
            }
            JsonObject rep = r.reply();
            rep.add("UserList", a);
            return rep;
        });
        h.put("community.custypes", r -> {
            JsonArray a = new JsonArray();
            a.add(Named.obj("Type", "", "Name", "全部"));
            List<String> seen = new ArrayList<String>();
            for (JsonObject c : r.store.all("customer")) {
                String t = str(c, "CusTypewrs");
                if (!t.isEmpty() && !seen.contains(t) && a.size() < 5) {
                    seen.add(t);
                    a.add(Named.obj("Type", t, "Name", t));
                }
            }
            JsonObject rep = r.reply();
            rep.add("Types", a);
            return rep;
        });
        h.put("community.cuslist", r -> {
            List<JsonObject> l = r.store.where("customer", c -> str(c, "Uid").equals(r.s("Uid"))
                    && (r.s("Type").isEmpty() || str(c, "CusTypewrs").equals(r.s("Type"))));
            for (JsonObject c : l) c.addProperty("Custid", str(c, "Oid"));
            return paged(r, l, "CusList", null);
        });
        h.put("community.cardlist", r -> {
            String since = shift(today(), -6);
            List<JsonObject> l = r.store.where("scancard", c -> str(c, "Uid").equals(r.s("Uid"))
                    && (!r.s("Type").equals("1") || str(c, "Bdate").compareTo(since) >= 0));
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : l) {
                JsonObject o = c.deepCopy();
                o.addProperty("Name", str(c, "Fullname").isEmpty() ? str(c, "Name") : str(c, "Fullname"));
                o.addProperty("ImgPathThumbnail", str(c, "ImgPath").isEmpty() ? str(c, "Imgpath") : str(c, "ImgPath"));
                JsonArray orgs = new JsonArray();
                if (c.has("Organizations") && c.get("Organizations").isJsonArray())
                    for (JsonElement e : c.getAsJsonArray("Organizations")) {
                        JsonObject g = new JsonObject();
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                            g.add(f.getKey().substring(0, 1).toLowerCase() + f.getKey().substring(1), f.getValue());
                        orgs.add(g);
                    }
                o.add("Organizations", orgs);
                out.add(o);
            }
            return paged(r, out, "Cards", null);
        });
        h.put("community.meetings", r -> {
            String to = day(r), from = shift(to, -6);
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject m : meetings(r, r.s("Oid"), from, to)) {
                JsonObject o = m.deepCopy();
                o.addProperty("Hydate", str(m, "HYdate"));
                o.addProperty("Title", name(r, str(m, "Uid")) + "的例会");
                l.add(o);
            }
            return paged(r, l, "ZLHList", null);
        });
    }

    /** manage/index: the figures of one day (Date, yyyy-MM-dd) over the company's colleagues. */
    static JsonObject manage(Req r) {
        String date = day(r);
        List<JsonObject> users = users(r);
        JsonObject d = new JsonObject();
        int in = 0, logged = 0;
        int[] signs = new int[6];
        Map<String, int[]> deps = new LinkedHashMap<String, int[]>();
        for (JsonObject u : users) {
            boolean on = !loginAt(r, u, date).isEmpty();
            if (on) in++;
            if (!logs(r, u, date).isEmpty()) logged++;
            signs[sign(r, u, date) - 1]++;
            String dep = str(u, "DepartmentName");
            if (!deps.containsKey(dep)) deps.put(dep, new int[2]);
            deps.get(dep)[on ? 0 : 1]++;
        }
        d.addProperty("LoginCount", in);
        d.addProperty("UnLoginCount", users.size() - in);
        JsonArray dl = new JsonArray(), sl = new JsonArray(), zl = new JsonArray(), cl = new JsonArray(), kl = new JsonArray();
        List<Map.Entry<String, int[]>> ranked = new ArrayList<Map.Entry<String, int[]>>(deps.entrySet());
        ranked.sort((a, b) -> Double.compare(rate(b.getValue()), rate(a.getValue())));
        for (Map.Entry<String, int[]> e : ranked) {
            JsonObject o = Named.obj("Name", e.getKey());
            o.addProperty("Count", e.getValue()[0]);
            o.addProperty("UnCount", e.getValue()[1]);
            dl.add(o);
        }
        d.add("DepLogin", dl);
        JsonObject wl = new JsonObject();
        wl.addProperty("Count", logged);
        wl.addProperty("UnCount", users.size() - logged);
        d.add("WorkLog", wl);
        for (int i = 0; i < 6; i++) sl.add(Named.obj("Name", SIGN[i], "Count", String.valueOf(signs[i])));
        d.add("UserSignLog", sl);
        String from = shift(date, -6);
        for (JsonObject u : users) {
            JsonObject o = Named.obj("Oid", str(u, "Oid"), "Name", str(u, "Name"));
            o.addProperty("Count", meetings(r, str(u, "Oid"), from, date).size());
            zl.add(o);
        }
        d.add("ZLH", zl);
        List<String> kinds = new ArrayList<String>();
        kinds.add("");
        for (JsonObject c : r.store.all("customer")) {
            String t = str(c, "CusTypewrs");
            if (!t.isEmpty() && !kinds.contains(t) && kinds.size() < 5) kinds.add(t);
        }
        for (String k : kinds)
            for (int i = -6; i <= 0; i++) {
                String dd = shift(date, i);
                int n = 0;
                for (JsonObject c : r.store.all("customer"))
                    if (str(c, "Bdate").startsWith(dd) && (k.isEmpty() || str(c, "CusTypewrs").equals(k))) n++;
                JsonObject o = Named.obj("Name", k.isEmpty() ? "全部" : k, "Bdate", dd + " 00:00:00", "Count", String.valueOf(n));
                cl.add(o);
            }
        d.add("Customer", cl);
        for (int i = -6; i <= 0; i++) {
            String dd = shift(date, i);
            int n = 0, total = 0;
            for (JsonObject c : r.store.all("scancard")) {
                if (str(c, "Bdate").startsWith(dd)) n++;
                if (str(c, "Bdate").substring(0, Math.min(10, str(c, "Bdate").length())).compareTo(dd) <= 0) total++;
            }
            kl.add(Named.obj("Bdate", dd + " 00:00:00", "Count", String.valueOf(n), "MaxCount", String.valueOf(total)));
        }
        d.add("Card", kl);
        JsonObject rep = r.reply();
        rep.add("Data", d);
        return rep;
    }

    /** The colleagues in the order they were stored. */
    static List<JsonObject> users(Req r) {
        List<JsonObject> l = r.store.all("user");
        java.util.Collections.reverse(l);
        return l;
    }

    static double rate(int[] c) {
        return c[0] + c[1] == 0 ? 0 : (double) c[0] / (c[0] + c[1]);
    }

    /** 1 正常, 2 出差 (first sign out visiting), 3 请假 (an approved leave application covering the day), 4 迟到 (after 09:00), 5 早退 (signed out before 18:00), 6 缺勤. */
    static int sign(Req r, JsonObject u, String date) {
        for (JsonObject a : r.store.all("application"))
            if (str(a, "Uid").equals(str(u, "Oid")) && !str(a, "QType").isEmpty() && str(a, "spState").equals("1")
                    && day(str(a, "BeginDate")).compareTo(date) <= 0 && day(str(a, "EndDate")).compareTo(date) >= 0) return 3;
        List<JsonObject> l = r.store.where("sign", s -> str(s, "Uid").equals(str(u, "Oid")) && str(s, "Bdate").startsWith(date));
        if (l.isEmpty()) return 6;
        JsonObject first = l.get(l.size() - 1), last = l.get(0);
        if (str(first, "Type").equals("拜访客户")) return 2;
        if (time(first).compareTo("09:00:00") > 0) return 4;
        if (l.size() > 1 && time(last).compareTo("18:00:00") < 0) return 5;
        return 1;
    }

    static String time(JsonObject o) {
        String b = str(o, "Bdate");
        return b.length() >= 19 ? b.substring(11, 19) : "";
    }

    /** When the colleague last signed into the app on the day (logins and session checks are recorded), or "". */
    static String loginAt(Req r, JsonObject u, String date) {
        List<JsonObject> l = r.store.where("login", o -> str(o, "Uid").equals(str(u, "Oid")) && str(o, "Bdate").startsWith(date));
        return l.isEmpty() ? "" : str(l.get(0), "Bdate");
    }

    static List<JsonObject> logs(Req r, JsonObject u, String date) {
        return r.store.where("worklog", w -> str(w, w.has("UserOid") ? "UserOid" : "Uid").equals(str(u, "Oid")) && str(w, "Bdate").startsWith(date));
    }

    static List<JsonObject> meetings(Req r, String uid, String from, String to) {
        return r.store.where("weeklymeeting", m -> {
            String d = str(m, "HYdate").isEmpty() ? str(m, "Bdate") : str(m, "HYdate");
            d = d.substring(0, Math.min(10, d.length()));
            return str(m, "Uid").equals(uid) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
        });
    }

    static JsonObject person(JsonObject u) {
        return Named.obj("Oid", str(u, "Oid"), "Name", str(u, "Name"), "DepName", str(u, "DepartmentName"), "Headimg", str(u, "Headimg"));
    }

    static String name(Req r, String uid) {
        return str(r.store.get("user", uid), "Name");
    }

    static String day(Req r) {
        return r.s("Date").isEmpty() ? today() : day(r.s("Date"));
    }

    static String day(String s) {
        return s.substring(0, Math.min(10, s.length()));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    static String shift(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DATE, days);
            return f.format(c.getTime());
        } catch (Exception e) {
            return date;
        }
    }

    static JsonObject author(Req r, JsonObject o) {
        o.addProperty("Uid", r.me());
        o.addProperty("Name", str(r.user, "Name"));
        o.addProperty("Headimg", str(r.user, "Headimg"));
        return o;
    }

    /** The comma-joined Img values of the request's Images list. */
    static String imgs(JsonObject body) {
        StringBuilder b = new StringBuilder();
        if (body.has("Images") && body.get("Images").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("Images")) {
                String s = str(e.getAsJsonObject(), "Img");
                if (!s.isEmpty()) b.append(b.length() > 0 ? "," : "").append(s);
            }
        return b.toString();
    }

    static List<JsonObject> children(Req r, String type, String field, String oid) {
        return r.store.where(type, o -> str(o, field).equals(oid));
    }

    static JsonObject mark(Req r, String type, JsonObject of) {
        for (JsonObject m : r.store.all(type)) if (str(m, "Ref").equals(str(of, "Oid")) && str(m, "Uid").equals(r.me())) return m;
        return null;
    }

    static int marks(Req r, String type, JsonObject of) {
        return children(r, type, "Ref", str(of, "Oid")).size();
    }

    /** Sets or clears the session user's mark (like) on a record; true when it is now set. */
    static boolean toggle(Req r, String type, JsonObject of, boolean on) {
        JsonObject m = mark(r, type, of);
        if (on && m == null) r.store.add(type, Named.obj("Ref", str(of, "Oid"), "Uid", r.me()));
        if (!on && m != null) r.store.remove(type, str(m, "Oid"));
        return on;
    }

    /** A "replies to me" entry for the author of rec, unless that is the session user. */
    static JsonObject log(Req r, JsonObject rec, String type, String refKey, String what, String text) {
        JsonObject l = Named.obj("ToUid", str(rec, "Uid"), "Uid", r.me(), "Type", type, refKey, str(rec, "Oid"),
                "Content", str(r.user, "Name") + what, "IContent", text, "Bdate", Store.now());
        if (!str(rec, "Uid").equals(r.me())) r.store.add("communitylog", l);
        return l;
    }

    /** One page (LastOid or Page + ShowCount) under key, each row marked IsLast "1" when nothing follows it; total under countKey. */
    static JsonObject paged(Req r, List<JsonObject> all, String key, String countKey) {
        List<JsonObject> pg = Route.page(r, all);
        JsonArray a = new JsonArray();
        for (JsonObject o : pg) {
            JsonObject c = o.deepCopy();
            c.remove("Userpass");
            c.addProperty("IsLast", o == all.get(all.size() - 1) ? "1" : "0");
            a.add(c);
        }
        JsonObject rep = r.reply();
        rep.add(key, a);
        if (countKey != null) rep.addProperty(countKey, String.valueOf(all.size()));
        return rep;
    }
}
