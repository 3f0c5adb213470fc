/* Backend stand-in: my card (info, links, articles, comments, copy, templates), targets, work logs, schedule. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static standin.server.Named.has;
import static standin.server.Named.obj;
import static standin.server.Store.str;

public final class HandlersWork {

    public static void register(Map<String, Server.Handler> h) {
        h.put("work.cardinfo", r -> {
            JsonObject c = r.s("Oid").isEmpty() ? myCard(r) : r.store.get("mycard", r.s("Oid"));
            if (c == null) return r.reply(404, "名片不存在");
            JsonObject o = c.deepCopy(), rep = r.reply();
            JsonArray img = new JsonArray();
            for (String s : str(c, "Image").split(","))
                if (!s.trim().isEmpty()) img.add(obj("Image", s.trim(), "ShowImage", s.trim()));
            o.add("Image", img);
            o.add("Articles", sorted(r.store.where("cardarticle", a -> str(a, "CardOid").equals(str(c, "Oid")))));
            o.add("Links", sorted(r.store.where("cardlink", a -> str(a, "CardOid").equals(str(c, "Oid")))));
            rep.add("CardInfo", o);
            return rep;
        });
        h.put("work.cardshare", r -> {
            JsonObject c = myCard(r), rep = r.reply();
            String link = r.base() + "/card/" + str(c, "Oid");
            rep.add("url", obj("Title", str(c, "Name") + "的名片", "lj", link, "fx", link));
            return rep;
        });
        h.put("work.cardpage", r -> {
            JsonObject c = r.store.get("mycard", r.s("id"));
            if (c == null) return r.reply(404, "名片不存在");
            StringBuilder b = new StringBuilder("<h1>" + str(c, "Name") + "</h1><p>" + str(c, "Company") + " " + str(c, "Position") + "</p><p>"
                    + str(c, "Phone") + " " + str(c, "Telephone") + "</p>");
            for (JsonElement e : sorted(r.store.where("cardarticle", a -> str(a, "CardOid").equals(str(c, "Oid"))))) {
                JsonObject a = e.getAsJsonObject();
                b.append("<h2>").append(a.get("Title").isJsonObject() ? str(a.getAsJsonObject("Title"), "Content") : str(a, "Title")).append("</h2>");
                if (a.get("Content").isJsonArray()) for (JsonElement p : a.getAsJsonArray("Content"))
                    if (str(p.getAsJsonObject(), "Type").equals("0")) b.append("<p>").append(str(p.getAsJsonObject(), "Content")).append("</p>");
            }
            b.append("<ul>");
            for (JsonElement e : sorted(r.store.where("cardlink", l -> str(l, "CardOid").equals(str(c, "Oid")))))
                b.append("<li><a href=\"").append(str(e.getAsJsonObject(), "Content")).append("\">").append(str(e.getAsJsonObject(), "Title")).append("</a></li>");
            return HandlersCustomer.html(str(c, "Name") + "的名片", b.append("</ul>").toString());
        });
        h.put("work.cardsave", r -> {
            JsonObject c = myCard(r);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getKey().equals("Oid")) c.add(e.getKey(), e.getValue());
            return r.reply();
        });
        h.put("work.linkadd", r -> {
            JsonObject l = data(r);
            l.addProperty("CardOid", r.s("Oid"));
            l.addProperty("Sort", String.valueOf(r.store.where("cardlink", a -> str(a, "CardOid").equals(r.s("Oid"))).size()));
            r.store.add("cardlink", l);
            return r.reply();
        });
        h.put("work.linksave", r -> {
            JsonObject l = r.store.get("cardlink", r.s("Oid"));
            if (l == null) return r.reply(404, "链接不存在");
            for (Map.Entry<String, JsonElement> e : data(r).entrySet()) l.add(e.getKey(), e.getValue());
            return r.reply();
        });
        h.put("work.articleadd", r -> {
            JsonObject a = obj("CardOid", r.s("Oid"), "Sort", String.valueOf(r.store.where("cardarticle", x -> str(x, "CardOid").equals(r.s("Oid"))).size()));
            a.add("Title", r.body.get("Title"));
            a.add("Content", r.body.get("Content"));
            r.store.add("cardarticle", a);
            return r.reply();
        });
        h.put("work.articlesave", r -> {
            JsonObject a = r.store.get("cardarticle", r.s("Oid"));
            if (a == null) return r.reply(404, "文章不存在");
            a.add("Title", r.body.get("Title"));
            a.add("Content", r.body.get("Content"));
            return r.reply();
        });
        h.put("work.copy", r -> {
            JsonObject mine = myCard(r), from = r.s("Oid").isEmpty() ? null : r.store.get("mycard", r.s("Oid"));
            int n = 0;
            if (from != null && n++ == 0)
                for (String k : new String[]{"Company", "Industry", "Address", "Website", "Telephone", "Template"})
                    if (from.has(k)) mine.add(k, from.get(k));
            for (String t : new String[]{"cardarticle:Articles", "cardlink:Links"}) {
                String type = t.split(":")[0];
                for (String id : r.s(t.split(":")[1]).split(",")) {
                    JsonObject src = r.store.get(type, id.trim());
                    if (src == null) continue;
                    JsonObject c = src.deepCopy();
                    c.remove("Oid");
                    c.addProperty("CardOid", str(mine, "Oid"));
                    c.addProperty("Sort", String.valueOf(100 + n++));
                    r.store.add(type, c);
                }
            }
            return n == 0 ? r.reply(201, "请选择要复制的内容") : r.reply();
        });
        h.put("work.msgsave", r -> {
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入留言内容");
            r.store.add("cardcomment", obj("CardOid", r.s("Oid"), "Content", r.s("Content"), "Phone", str(r.user, "Phone"), "Uid", r.me(), "Bdate", Store.now()));
            return r.reply();
        });
        h.put("work.replylist", r -> {
            String card = str(myCard(r), "Oid");
            return paged(r, "Replys", r.store.where("cardcomment", c -> str(c, "CardOid").equals(card)), true);
        });
        h.put("work.template", r -> {
            JsonArray a = new JsonArray();
            for (String t : new String[]{"0", "1"})
                a.add(obj("Template", t, "Count", String.valueOf(r.store.where("mycard", c -> str(c, "Template").equals(t) || t.equals("0") && str(c, "Template").isEmpty()).size())));
            JsonObject rep = r.reply();
            rep.add("Template", a);
            return rep;
        });
        h.put("work.cards", r -> {
            String q = r.s("Name");
            List<JsonObject> l = r.store.where("mycard", c -> !str(c, "Uid").equals(r.me()) && str(c, "Name").contains(q));
            return paged(r, "Cards", l, false);
        });

        h.put("work.targetitems", r -> {
            JsonObject rep = r.reply();
            JsonArray a = new JsonArray();
            for (JsonObject i : items(r)) a.add(obj("Oid", str(i, "Oid"), "OptionName", str(i, "OptionName")));
            rep.add("Item", a);
            return rep;
        });
        h.put("work.targetcount", r -> {
            JsonObject rep = r.reply();
            JsonArray a = new JsonArray();
            for (JsonObject i : items(r))
                a.add(obj("Oid", str(i, "Oid"), "OptionName", str(i, "OptionName"), "Count", String.valueOf(r.store.where("target", t -> str(t, "Uid").equals(r.me()) && str(t, "ItemOid").equals(str(i, "Oid"))).size())));
            rep.add("Item", a);
            return rep;
        });
        h.put("work.targetsave", r -> {
            JsonObject item = r.store.get("targetitem", r.s("TargetsetOid"));
            if (item == null) return r.reply(201, "请选择目标项");
            String[] d = period(r.s("TimeType"), r.s("YearMonth"));
            if (d == null) return r.reply(201, "请选择开始日期");
            if (Route.num(r.s("Num")) <= 0) return r.reply(201, "目标值必须大于0");
            JsonObject t = obj("Uid", r.me(), "ItemOid", str(item, "Oid"), "Target", r.s("TimeType") + str(item, "OptionName") + "目标", "TimeType", r.s("TimeType"),
                    "YearMonth", r.s("YearMonth"), "StartDate", d[0], "EndDate", d[1], "Value", r.s("Num"), "CompleteValue", "0", "Bdate", Store.now());
            r.store.add("target", t);
            t.addProperty("TargetSetOid", str(t, "Oid"));
            return r.reply();
        });
        h.put("work.targetcomplete", r -> {
            JsonObject t = r.store.find("target", "TargetSetOid", r.s("TargetsetOid"));
            if (t == null || !str(t, "Uid").equals(r.me())) return r.reply(404, "目标不存在");
            if (!timeOut(t).equals("进行中")) return r.reply(201, "目标不在进行中");
            double add = Double.parseDouble(r.s("CompleteNum").isEmpty() ? "0" : r.s("CompleteNum"));
            t.addProperty("CompleteValue", fmt(Double.parseDouble(str(t, "CompleteValue")) + add));
            return targets(r, myTargets(r, "", ""), "Targets");
        });
        h.put("work.targetdel", r -> {
            JsonObject t = r.store.get("target", r.s("Oid"));
            if (t == null || !str(t, "Uid").equals(r.me())) return r.reply(404, "目标不存在");
            r.store.remove("target", str(t, "Oid"));
            return targets(r, myTargets(r, "", ""), "Targets");
        });
        h.put("work.targetlist", r -> targets(r, Route.page(r, myTargets(r, r.s("Type"), r.s("Status"))), "Targets"));

        h.put("work.logsave", r -> {
            if (r.s("Finish_work").trim().isEmpty()) return r.reply(201, "请填写今日工作");
            if (r.s("PersonIds").trim().isEmpty()) return r.reply(201, "请选择接收人");
            JsonObject l = obj("UserOid", r.me(), "Finish_work", r.s("Finish_work"), "Plan_work", r.s("Plan_work"), "Status", r.s("Status"),
                    "Persons", r.s("PersonIds"), "Readers", "", "Bdate", Store.now());
            StringBuilder imgs = new StringBuilder();
            if (r.body.has("Images") && r.body.get("Images").isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray("Images")) imgs.append(imgs.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "Img"));
            l.addProperty("Imgs", imgs.toString());
            r.store.add("worklog", l);
            for (String p : r.s("PersonIds").split(",")) HandlersIm.notice(r, p.trim(), "日志消息", str(r.user, "Name"), str(r.user, "Headimg"), "发送了工作日志");
            return r.reply();
        });
        h.put("work.loglist", r -> {
            List<JsonObject> senders = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject l : r.store.where("worklog", l -> has(str(l, "Persons"), r.me())))
                if (!seen.contains(str(l, "UserOid"))) {
                    seen.add(str(l, "UserOid"));
                    JsonObject u = r.store.get("user", str(l, "UserOid"));
                    senders.add(obj("Oid", str(l, "Oid"), "UserOid", str(l, "UserOid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg"),
                            "Bdate", str(l, "Bdate"), "Status", has(str(l, "Readers"), r.me()) ? "1" : "0"));
                }
            return paged(r, "UserList", senders, false);
        });
        h.put("work.logsent", r -> logs(r, r.store.where("worklog", l -> str(l, "UserOid").equals(r.me()))));
        h.put("work.logreceived", r -> logs(r, r.store.where("worklog", l -> str(l, "UserOid").equals(r.s("Uid")) && has(str(l, "Persons"), r.me()))));
        h.put("work.logview", r -> {
            JsonObject l = r.store.get("worklog", r.s("Oid"));
            if (l == null) return r.reply(404, "日志不存在");
            if (!has(str(l, "Readers"), r.me()) && has(str(l, "Persons"), r.me()))
                l.addProperty("Readers", str(l, "Readers").isEmpty() ? r.me() : str(l, "Readers") + "," + r.me());
            JsonObject u = r.store.get("user", str(l, "UserOid")), d = new JsonObject();
            d.add("WorkLog", obj("Oid", str(l, "Oid"), "Bdate", str(l, "Bdate"), "Nickname", str(u, "Name"), "Headimg", str(u, "Headimg"),
                    "Plan_work", str(l, "Plan_work"), "Finish_work", str(l, "Finish_work"), "Persons", str(l, "Persons"), "UserOid", str(l, "UserOid")));
            JsonArray users = new JsonArray(), img = new JsonArray(), reply = new JsonArray();
            for (String p : str(l, "Persons").split(",")) {
                JsonObject pu = r.store.get("user", p.trim());
                if (pu != null) users.add(obj("Oid", str(pu, "Oid"), "Name", str(pu, "Name"), "Headimg", str(pu, "Headimg"), "Status", has(str(l, "Readers"), p.trim()) ? "1" : "0"));
            }
            for (String s : str(l, "Imgs").split(",")) if (!s.isEmpty()) img.add(obj("Oid", String.valueOf(img.size()), "Url", s, "Thumbnail", s));
            List<JsonObject> rs = r.store.where("worklogreply", x -> str(x, "WorkLogOid").equals(str(l, "Oid")));
            java.util.Collections.reverse(rs);
            for (JsonObject x : rs) reply.add(x);
            d.add("Users", users);
            d.add("Img", img);
            d.add("Reply", reply);
            JsonObject rep = new JsonObject();
            rep.addProperty("scode", "200");
            rep.addProperty("remark", "");
            rep.add("Data", d);
            return rep;
        });
        h.put("work.logreply", r -> {
            if (r.s("Comment").trim().isEmpty()) return r.reply(201, "请输入评论内容");
            JsonObject to = r.store.get("user", r.s("ToUid"));
            r.store.add("worklogreply", obj("WorkLogOid", r.s("WorkLogOid"), "Content", r.s("Comment"), "UserOid", r.me(), "Nickname", str(r.user, "Name"),
                    "Headimg", str(r.user, "Headimg"), "ToUserOid", r.s("ToUid"), "ToNickname", str(to, "Name"), "Bdate", Store.now()));
            return r.reply();
        });

        h.put("work.schadd", r -> {
            JsonObject s = r.s("Oid").isEmpty() ? null : r.store.get("schedule", r.s("Oid"));
            if (s != null && !str(s, "Uid").equals(r.me())) return r.reply(201, "只能修改自己的日程");
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入日程内容");
            if (r.s("StartTime").compareTo(r.s("EndTime")) > 0) return r.reply(201, "结束时间不能小于开始时间");
            boolean add = s == null;
            if (add) s = obj("Uid", r.me(), "Name", str(r.user, "Name"), "Headimgs", str(r.user, "Headimg"), "Bdate", Store.now());
            for (String k : new String[]{"Content", "RemindTime", "Public", "Repeat", "Address", "Lat", "Lng", "StartTime", "EndTime"}) s.addProperty(k, r.s(k));
            for (String k : new String[]{"StartTime", "EndTime"}) if (str(s, k).length() == 16) s.addProperty(k, str(s, k) + ":00");
            s.addProperty("Attenders", join(r.body.get("Uid")));
            s.addProperty("Custids", join(r.body.get("Custid")));
            if (add) r.store.add("schedule", s);
            JsonObject rep = r.reply();
            rep.addProperty("Result", str(s, "Oid"));
            return rep;
        });
        h.put("work.schhd", r -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject s : visible(r)) if (str(s, "StartTime").startsWith(r.s("Date"))) days.add(str(s, "StartTime").substring(0, 10));
            JsonArray a = new JsonArray();
            for (String d : days) a.add(obj("Bdate", d, "Status", "1"));
            JsonObject rep = r.reply();
            rep.add("Results", a);
            return rep;
        });
        h.put("work.schmy", r -> {
            String day = day(r.s("Date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : visible(r)) if (str(s, "StartTime").startsWith(day)) l.add(s);
            l.sort((a, b) -> str(a, "StartTime").compareTo(str(b, "StartTime")));
            return schedules(r, l);
        });
        h.put("work.schall", r -> {
            String uid = r.s("Uid"), date = r.s("Date").isEmpty() ? "" : day(r.s("Date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : visible(r))
                if ((uid.isEmpty() || str(s, "Uid").equals(uid) || has(str(s, "Attenders"), uid)) && str(s, "StartTime").startsWith(date)) l.add(s);
            return schedules(r, Route.page(r, l));
        });
        h.put("work.schinfo", r -> {
            JsonObject s = r.store.get("schedule", r.s("Oid"));
            if (s == null) return r.reply(404, "日程不存在");
            if (!has(str(s, "Readers"), r.me())) s.addProperty("Readers", str(s, "Readers") + "," + r.me());
            JsonObject o = s.deepCopy(), rep = r.reply();
            o.addProperty("Time", str(s, "StartTime").length() >= 16 ? str(s, "StartTime").substring(11, 16) + "-" + str(s, "EndTime").substring(11, Math.min(16, str(s, "EndTime").length())) : "");
            JsonArray users = new JsonArray(), cus = new JsonArray();
            for (String u : str(s, "Attenders").split(",")) {
                JsonObject x = r.store.get("user", u);
                if (x != null) users.add(obj("Uid", u, "Name", str(x, "Name"), "Headimg", str(x, "Headimg")));
            }
            for (String c : str(s, "Custids").split(",")) {
                JsonObject x = r.store.find("customer", "Custid", c);
                if (x == null) x = r.store.get("customer", c);
                if (x != null && !c.isEmpty()) cus.add(obj("Custid", c, "CusName", str(x, "CusName").isEmpty() ? str(x, "Name") : str(x, "CusName")));
            }
            o.add("User", users);
            o.add("Customer", cus);
            rep.add("Result", o);
            return rep;
        });
        h.put("work.schdel", r -> {
            JsonObject s = r.store.get("schedule", r.s("Oid"));
            if (s == null) return r.reply(404, "日程不存在");
            if (!str(s, "Uid").equals(r.me())) return r.reply(201, "只能删除自己的日程");
            r.store.remove("schedule", r.s("Oid"));
            return r.reply();
        });
        h.put("work.schcomment", r -> {
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入反馈内容");
            if (r.store.get("schedule", r.s("Oid")) == null) return r.reply(404, "日程不存在");
            r.store.add("schedulecomment", obj("SOid", r.s("Oid"), "Content", r.s("Content"), "Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"), "Bdate", Store.now()));
            return r.reply();
        });
        h.put("work.schcomments", r -> {
            List<JsonObject> l = Route.page(r, r.store.where("schedulecomment", c -> str(c, "SOid").equals(r.s("Oid"))));
            JsonArray a = new JsonArray();
            for (int i = 0; i < l.size(); i++) {
                JsonObject c = l.get(i).deepCopy();
                c.addProperty("IsLast", i == l.size() - 1 && l.size() < Math.max(1, Route.num(r.s("ShowCount"))) ? "1" : "0");
                a.add(c);
            }
            JsonObject rep = r.reply();
            rep.add("Results", a);
            return rep;
        });
        h.put("work.weather", r -> {
            JsonObject rep = r.reply(), bean = new JsonObject();
            bean.add("results", new JsonArray());
            rep.add("bean", bean);
            return rep;
        });
    }

    /** The session user's card, made from the profile the first time it is asked for. */
    static JsonObject myCard(Req r) {
        JsonObject c = r.store.find("mycard", "Uid", r.me());
        if (c == null) {
            JsonObject u = r.user;
            c = obj("Uid", r.me(), "Name", str(u, "Name"), "Phone", str(u, "Phone"), "Email", str(u, "Email"),
                    "Company", str(u, "GroupName"), "Position", str(u, "Rightname"), "Template", "0", "Bdate", Store.now());
            for (String k : new String[]{"Telephone", "Industry", "Address", "Website", "QQ", "WeiXin", "EWMwx", "EWMmdm", "EWMmp", "Image"}) c.addProperty(k, "");
            r.store.add("mycard", c);
        }
        return c;
    }

    static JsonObject data(Req r) {
        JsonObject d = r.body.has("Data") && r.body.get("Data").isJsonObject() ? r.body.getAsJsonObject("Data") : new JsonObject();
        return obj("Title", str(d, "Title"), "Content", str(d, "Content"), "Image", str(d, "Image"));
    }

    static JsonArray sorted(List<JsonObject> l) {
        java.util.Collections.reverse(l);
        l.sort((a, b) -> Route.num(str(a, "Sort")) - Route.num(str(b, "Sort")));
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** A page of the list under key, each row a copy with IsLast 1 on the last row of the whole list. */
    static JsonObject paged(Req r, String key, List<JsonObject> all, boolean intLast) {
        List<JsonObject> l = Route.page(r, all);
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            boolean last = o == all.get(all.size() - 1);
            if (intLast) c.addProperty("IsLast", last ? 1 : 0);
            else c.addProperty("IsLast", last ? "1" : "0");
            a.add(c);
        }
        JsonObject rep = r.reply();
        rep.add(key, a);
        return rep;
    }

    static List<JsonObject> items(Req r) {
        if (r.store.all("targetitem").isEmpty())
            for (String n : new String[]{"销售额", "回款额", "新增客户", "拜访次数"}) r.store.add("targetitem", obj("OptionName", n));
        List<JsonObject> l = r.store.all("targetitem");
        java.util.Collections.reverse(l);
        return l;
    }

    /** Start and end day of a target period: 年 "2026", 半年/季/月 "2026-n", 周 "1|2|3" (last, this, next week). */
    static String[] period(String type, String ym) {
        try {
            Calendar a = Calendar.getInstance(), b;
            a.set(Calendar.HOUR_OF_DAY, 0);
            String[] p = ym.split("-");
            int y = Integer.parseInt(p[0]), n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
            if (type.equals("周")) {
                a.setFirstDayOfWeek(Calendar.MONDAY);
                a.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                a.add(Calendar.WEEK_OF_YEAR, y - 2);
                b = (Calendar) a.clone();
                b.add(Calendar.DAY_OF_MONTH, 6);
            } else {
                int months = type.equals("年") ? 12 : type.equals("半年") ? 6 : type.equals("季") ? 3 : type.equals("月") ? 1 : 0;
                if (months == 0) return null;
                a.set(y, (n - 1) * (type.equals("月") ? 1 : months), 1);
                b = (Calendar) a.clone();
                b.add(Calendar.MONTH, months);
                b.add(Calendar.DAY_OF_MONTH, -1);
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return new String[]{f.format(a.getTime()), f.format(b.getTime())};
        } catch (Exception e) {
            return null;
        }
    }

    static String timeOut(JsonObject t) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.compareTo(str(t, "StartDate")) < 0) return "未进行";
        return today.compareTo(str(t, "EndDate")) > 0 ? "超时" : "进行中";
    }

    /** 1 done (complete value reached), 2 not done (period over), 3 in progress or not yet begun. */
    static String status(JsonObject t) {
        if (Double.parseDouble(str(t, "CompleteValue")) >= Double.parseDouble(str(t, "Value"))) return "1";
        return timeOut(t).equals("超时") ? "2" : "3";
    }

    static List<JsonObject> myTargets(Req r, String item, String status) {
        return r.store.where("target", t -> str(t, "Uid").equals(r.me()) && (item.isEmpty() || str(t, "ItemOid").equals(item)) && (status.isEmpty() || status(t).equals(status)));
    }

    static JsonObject targets(Req r, List<JsonObject> l, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject t : l) {
            JsonObject c = t.deepCopy();
            c.addProperty("Status", status(t));
            c.addProperty("TimeOut", timeOut(t));
            c.addProperty("Percent", fmt(100 * Double.parseDouble(str(t, "CompleteValue")) / Double.parseDouble(str(t, "Value"))));
            c.addProperty("Enddate", str(t, "EndDate"));
            c.addProperty("IsLast", "0");
            a.add(c);
        }
        JsonObject rep = r.reply();
        rep.add(key, a);
        return rep;
    }

    static String fmt(double d) {
        return new java.math.BigDecimal(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static JsonObject logs(Req r, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject u = r.store.get("user", str(x, "UserOid")), c = x.deepCopy();
            c.addProperty("Name", str(u, "Name"));
            c.addProperty("Headimg", str(u, "Headimg"));
            out.add(c);
        }
        if (out.isEmpty()) {
            JsonObject rep = r.reply();
            rep.add("Log", new JsonArray());
            return rep;
        }
        return paged(r, "Log", out, false);
    }

    /** Schedules the user made or attends, or that are public. */
    static List<JsonObject> visible(Req r) {
        return r.store.where("schedule", s -> str(s, "Uid").equals(r.me()) || has(str(s, "Attenders"), r.me()) || str(s, "Public").equals("1"));
    }

    static JsonObject schedules(Req r, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < l.size(); i++) {
            JsonObject s = l.get(i), c = s.deepCopy();
            String[] att = str(s, "Attenders").isEmpty() ? new String[0] : str(s, "Attenders").split(",");
            StringBuilder heads = new StringBuilder();
            for (String u : att) heads.append(heads.length() == 0 ? "" : ",").append(str(r.store.get("user", u), "Headimg"));
            c.addProperty("Time", str(s, "StartTime").length() >= 16 ? str(s, "StartTime").substring(11, 16) : "");
            c.addProperty("Count", String.valueOf(att.length));
            c.addProperty("Headimgs", heads.toString());
            c.addProperty("Reader", has(str(s, "Readers"), r.me()) || str(s, "Uid").equals(r.me()) ? "1" : "0");
            if (str(c, "RemindTime").isEmpty()) c.addProperty("RemindTime", "0");
            c.addProperty("IsLast", i == l.size() - 1 ? "1" : "0");
            a.add(c);
        }
        JsonObject rep = r.reply();
        rep.add("Results", a);
        rep.addProperty("Count", String.valueOf(l.size()));
        return rep;
    }

    /** "2026-1-5" or "2026-01-05" as yyyy-MM-dd. */
    static String day(String d) {
        String[] p = d.split("-");
        return p.length < 3 ? d : String.format("%s-%02d-%02d", p[0], Route.num(p[1]), Route.num(p[2]));
    }

    static String join(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonArray()) return e.getAsString();
        StringBuilder b = new StringBuilder();
        for (JsonElement x : e.getAsJsonArray()) b.append(b.length() == 0 ? "" : ",").append(x.getAsString());
        return b.toString();
    }
}
