/* Backend stand-in: meetings (members, join requests, topics, live state, tasks, summaries), votes and regular meetings. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Named.obj;
import static standin.server.Store.str;

final class HandlersMeeting {

    public static void register(Map<String, Server.Handler> h) {
        h.put("meeting.index", r -> {
            String me = r.me();
            JsonObject i = obj("ApplyCount", n(applies(r, "0", true)), "MyApplyCount", n(r.store.where("meetingapply", a -> str(a, "Uid").equals(me))),
                    "SummaryCount", n(summaries(r)), "JoinCount", n(meetings(r, m -> member(r, m, me) && !host(m, me))),
                    "SendCount", n(meetings(r, m -> host(m, me))), "ZLHCount", n(weekly(r, false)),
                    "NowCount", n(meetings(r, m -> member(r, m, me) && str(m, "StartTime").startsWith(today()))));
            JsonObject rep = r.reply();
            rep.add("Index", i);
            return rep;
        });
        h.put("meeting.list", r -> list(r, meetings(r, m -> true), "GroupMList"));
        h.put("meeting.now", r -> list(r, meetings(r, m -> member(r, m, r.me()) && str(m, "StartTime").startsWith(today())), "NowList"));
        h.put("meeting.mine", r -> list(r, meetings(r, m -> host(m, r.me())), "SendList"));
        h.put("meeting.joined", r -> list(r, meetings(r, m -> member(r, m, r.me()) && !host(m, r.me())), "JoinList"));
        h.put("meeting.save", r -> {
            if (r.s("Title").trim().isEmpty()) return r.reply(201, "请输入会议的主题");
            if (r.s("Uids").trim().isEmpty()) return r.reply(201, "请选择参会人员");
            JsonObject m = obj("Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"), "Title", r.s("Title"),
                    "StartTime", r.s("StartTime"), "Uids", r.s("Uids"), "ChatCode", r.s("ChatCode"), "Type", r.s("Type"),
                    "RemindType", r.s("RemindType"), "RemindMinute", r.s("RemindMinute"), "Live", r.s("Live").isEmpty() ? "0" : r.s("Live"),
                    "Status", "0", "Bdate", Store.now(), "GroupOid", str(r.user, "GroupOid"));
            r.store.add("meeting", m);
            JsonObject rep = r.reply(200, "发起会议成功");
            rep.addProperty("Oid", str(m, "Oid"));
            return rep;
        });
        h.put("meeting.edit", r -> {
            JsonObject m = r.store.get("meeting", r.s("Oid"));
            if (m == null) return r.reply(404, "会议已取消");
            if (!host(m, r.me())) return r.reply(201, "只有发起人可以编辑会议");
            if (r.s("Title").trim().isEmpty()) return r.reply(201, "请输入会议的主题");
            for (String k : new String[]{"Title", "StartTime", "Uids", "Type", "RemindType", "RemindMinute"}) m.addProperty(k, r.s(k));
            // the form lists later invitees with the chosen attendees and sends whom it keeps as Uids
            for (JsonObject x : children(r, "meetingmember", str(m, "Oid"))) r.store.remove("meetingmember", str(x, "Oid"));
            return r.reply(200, "编辑会议成功");
        });
        h.put("meeting.get", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            JsonObject o = Named.pick(m, "Oid", "Title", "StartTime", "Type", "RemindType", "RemindMinute", "ChatCode");
            o.addProperty("Types", types(str(m, "Type")));
            o.addProperty("RemindTypes", types(str(m, "RemindType")));
            JsonArray us = new JsonArray();
            for (String u : members(r, m)) {
                JsonObject p = r.store.get("user", u);
                if (p != null && !host(m, u)) us.add(obj("ToUid", u, "Name", str(p, "Name"), "Headimg", str(p, "Headimg")));
            }
            o.add("Users", us);
            return with(r, "Meet", o);
        });
        h.put("meeting.info", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            String id = str(m, "Oid");
            if (member(r, m, r.me()) && r.store.where("meetingread", x -> str(x, "MOid").equals(id) && str(x, "Uid").equals(r.me())).isEmpty())
                r.store.add("meetingread", obj("MOid", id, "Uid", r.me()));
            JsonObject o = m.deepCopy();
            o.addProperty("Types", types(str(m, "Type")));
            o.addProperty("RemindTypes", types(str(m, "RemindType")));
            List<String> all = members(r, m);
            Set<String> att = attended(m);
            o.addProperty("UCount", String.valueOf(all.size()));
            o.addProperty("JoinCount", String.valueOf(att.size()));
            o.addProperty("UnJoinCount", String.valueOf(all.size() - att.size()));
            o.addProperty("ApplyCount", n(r.store.where("meetingapply", a -> str(a, "MOid").equals(id) && str(a, "Status").equals("0"))));
            o.addProperty("Reader", String.valueOf(readers(r, m, true).size()));
            o.addProperty("Unread", String.valueOf(readers(r, m, false).size()));
            o.addProperty("OnLine", String.valueOf(online(r, m).size()));
            o.add("Question", arr(questions(r, id)));
            JsonArray ts = new JsonArray();
            for (JsonObject t : children(r, "meetingtask", id)) {
                List<String> names = new ArrayList<String>();
                for (String u : split(str(t, "Uids"))) names.add(name(r, u));
                ts.add(obj("Oid", str(t, "Oid"), "Content", str(t, "Content"), "Names", String.join("、", names)));
            }
            o.add("Task", ts);
            JsonArray fs = new JsonArray();
            for (JsonObject f : children(r, "meetingfile", id)) for (JsonElement e : arr(f, "Files")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("Oid", str(f, "Oid"));
                fs.add(c);
            }
            o.add("Files", fs);
            return with(r, "Meeting", o);
        });
        h.put("meeting.cancel", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            if (!host(m, r.me())) return r.reply(201, "只有发起人可以取消会议");
            r.store.remove("meeting", str(m, "Oid"));
            return r.reply(200, "会议已取消");
        });
        h.put("meeting.member", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return people(r, members(r, m), m);
        });
        h.put("meeting.deps", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return HandlersApproval.deps(r, members(r, m));
        });
        h.put("meeting.online", r -> {
            JsonObject m = r.store.find("meeting", "ChatCode", r.s("ChatCode"));
            if (m == null) m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return people(r, online(r, m), m);
        });
        h.put("meeting.notice", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return people(r, readers(r, m, r.s("Type").equals("0")), m);
        });
        h.put("meeting.attend", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            Set<String> att = attended(m);
            List<String> l = new ArrayList<String>();
            for (String u : members(r, m)) if (att.contains(u) == r.s("Type").equals("1")) l.add(u);
            return people(r, l, m);
        });
        h.put("meeting.liveonline", r -> {
            JsonObject m = r.store.get("meeting", r.s("Oid"));
            String uid = r.s("Uid").isEmpty() ? r.me() : r.s("Uid");
            JsonObject o = r.store.find("liveonline", "Uid", uid);
            if (o == null) o = r.store.add("liveonline", obj("Uid", uid));
            o.addProperty("MOid", r.s("Oid"));
            o.addProperty("Status", r.s("Status"));
            o.addProperty("Time", System.currentTimeMillis());
            if (m != null && !"2".equals(str(m, "Status")) && !attended(m).contains(uid))
                m.addProperty("Attended", String.join(",", plus(attended(m), uid)));
            return r.reply();
        });
        h.put("meeting.apply", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入申请参加会议的理由");
            if (member(r, m, r.me())) return r.reply(201, "您已是参会人员");
            String id = str(m, "Oid");
            if (!r.store.where("meetingapply", a -> str(a, "MOid").equals(id) && str(a, "Uid").equals(r.me()) && str(a, "Status").equals("0")).isEmpty())
                return r.reply(201, "您已申请，请等待发起人审核");
            r.store.add("meetingapply", obj("MOid", id, "Host", str(m, "Uid"), "Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"),
                    "Content", r.s("Content"), "Title", str(m, "Title"), "ChatCode", str(m, "ChatCode"), "Status", "0", "Bdate", Store.now()));
            return r.reply(200, "申请已发送");
        });
        h.put("meeting.applies", r -> {
            String id = r.s("Oid");
            boolean open = r.s("Type").equals("0");
            List<JsonObject> l = r.store.where("meetingapply", a -> str(a, "MOid").equals(id) && str(a, "Status").equals("0") == open);
            return with(r, "Member", arr(l));
        });
        h.put("meeting.allapplies", r -> with(r, "ApplyList", arr(applies(r, r.s("Type"), false))));
        h.put("meeting.myapplies", r -> with(r, "ApplyList", arr(r.store.where("meetingapply", a -> str(a, "Uid").equals(r.me())))));
        h.put("meeting.opapply", r -> {
            JsonObject a = r.store.get("meetingapply", r.s("Oid"));
            if (a == null) return r.reply(404, "申请不存在");
            JsonObject m = r.store.get("meeting", str(a, "MOid"));
            if (m == null) return r.reply(404, "会议已取消");
            if (!host(m, r.me())) return r.reply(201, "只有发起人可以审核");
            if (!str(a, "Status").equals("0")) return r.reply(201, "该申请已处理");
            boolean ok = r.s("Type").equals("1");
            a.addProperty("Status", ok ? "1" : "2");
            if (ok) m.addProperty("Uids", String.join(",", plus(new LinkedHashSet<String>(split(str(m, "Uids"))), str(a, "Uid"))));
            return r.reply(200, ok ? "已同意" : "已拒绝");
        });
        h.put("meeting.invitable", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return people(r, invitable(r, m), m);
        });
        h.put("meeting.invitedeps", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return HandlersApproval.deps(r, invitable(r, m));
        });
        h.put("meeting.questions", r -> with(r, "QuestionList", arr(questions(r, r.s("Oid")))));
        h.put("meeting.savequestion", r -> {
            if (r.s("Question").trim().isEmpty()) return r.reply(201, "请输入议题名称");
            if (r.store.get("meeting", r.s("Oid")) == null) return r.reply(404, "会议已取消");
            String uid = r.s("Uid").isEmpty() ? r.me() : r.s("Uid");
            JsonObject u = r.store.get("user", uid);
            r.store.add("meetingquestion", obj("MOid", r.s("Oid"), "Uid", uid, "Name", str(u, "Name"), "Headimg", str(u, "Headimg"),
                    "Question", r.s("Question"), "Status", "0", "Sort", String.valueOf(questions(r, r.s("Oid")).size())));
            return r.reply(200, "添加议题成功");
        });
        h.put("meeting.changequestion", r -> {
            JsonObject m = r.store.get("meeting", r.s("MOid"));
            JsonObject q = r.store.get("meetingquestion", r.s("Oid"));
            if (m == null || q == null) return r.reply(404, "议题不存在");
            m.addProperty("QOid", str(q, "Oid"));
            q.addProperty("Status", "1");
            q.addProperty("Start", System.currentTimeMillis());
            return r.reply();
        });
        h.put("meeting.chat", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            JsonObject c = Named.pick(m, "Uid", "Headimg", "Oid", "Name", "Status", "Title", "QOid");
            c.addProperty("Gag", str(m, "Gag").isEmpty() ? "0" : str(m, "Gag"));
            c.addProperty("OnLineCount", String.valueOf(online(r, m).size()));
            JsonObject q = r.store.get("meetingquestion", str(m, "QOid"));
            c.addProperty("Question", str(q, "Question"));
            c.addProperty("QName", str(q, "Name"));
            c.addProperty("QUid", str(q, "Uid"));
            c.addProperty("QHeadimg", str(q, "Headimg"));
            c.add("Data", video(r, m));
            return with(r, "Chat", c);
        });
        h.put("meeting.open", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            if (!host(m, r.me())) return r.reply(201, "只有发起人可以开始会议");
            m.addProperty("Status", "1");
            if (str(m, "OpenTime").isEmpty()) m.addProperty("OpenTime", Store.now());
            // the notice of the meeting's group to its host's IM: the meeting is open
            JsonObject n = r.store.add("ecmsg", obj("MsgId", "n" + r.store.newOid(), "From", str(m, "ChatCode"), "To", r.me(), "Type", "0", "Text", "",
                    "UserData", "{\"meeting\":{\"meetingId\":\"" + str(m, "Oid") + "\",\"meetingStstus\":\"1\"}}",
                    "Time", String.valueOf(System.currentTimeMillis()), "Seq", r.store.newOid()));
            n.add("ReadBy", new JsonArray());
            return with(r, "Live", obj("TuiLiu", stream(r, m, r.me()), "HunLiu", stream(r, m, "mix")));
        });
        h.put("meeting.close", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            if (!host(m, r.me())) return r.reply(201, "只有发起人可以结束会议");
            m.addProperty("Status", "2");
            m.addProperty("EndTime", Store.now());
            return r.reply(200, "会议已结束");
        });
        h.put("meeting.hunliu", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            JsonObject rep = r.reply();
            rep.addProperty("Hunliu", stream(r, m, "mix"));
            return rep;
        });
        h.put("meeting.seeding", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            m.addProperty("FOid", r.s("FOid"));
            m.addProperty("Order", r.s("Order"));
            return with(r, "Data", video(r, m));
        });
        h.put("meeting.savetask", r -> {
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入任务内容");
            if (r.s("Uids").trim().isEmpty()) return r.reply(201, "请选择执行人");
            JsonObject t = r.store.get("meetingtask", r.s("Oid"));
            if (t == null) {
                if (r.store.get("meeting", r.s("Oid")) == null) return r.reply(404, "会议已取消");
                t = r.store.add("meetingtask", obj("MOid", r.s("Oid"), "Uid", r.me(), "Done", "", "Bdate", Store.now()));
            }
            for (String k : new String[]{"Content", "Enddate", "Uids"}) t.addProperty(k, r.s(k));
            return r.reply(200, "保存成功");
        });
        h.put("meeting.taskinfo", r -> {
            JsonObject t = r.store.get("meetingtask", r.s("Oid"));
            if (t == null) return r.reply(404, "任务已删除");
            JsonObject o = Named.pick(t, "Oid", "Uid", "Content", "Enddate", "MOid");
            Set<String> done = new LinkedHashSet<String>(split(str(t, "Done")));
            JsonArray us = new JsonArray();
            for (String u : split(str(t, "Uids"))) {
                JsonObject p = r.store.get("user", u);
                us.add(obj("Uid", u, "Name", str(p, "Name"), "Headimg", str(p, "Headimg"), "Dep", str(p, "DepartmentName"), "Status", done.contains(u) ? "1" : "0"));
            }
            o.add("Users", us);
            JsonArray a = new JsonArray();
            a.add(o);
            return with(r, "Task", a);
        });
        h.put("meeting.completetask", r -> {
            JsonObject t = r.store.get("meetingtask", r.s("Oid"));
            if (t == null) return r.reply(404, "任务已删除");
            if (!split(str(t, "Uids")).contains(r.me())) return r.reply(201, "您不是该任务的执行人");
            t.addProperty("Done", String.join(",", plus(new LinkedHashSet<String>(split(str(t, "Done"))), r.me())));
            return r.reply(200, "任务已完成");
        });
        h.put("meeting.deltask", r -> {
            JsonObject t = r.store.get("meetingtask", r.s("Oid"));
            if (t == null) return r.reply(404, "任务已删除");
            if (!str(t, "Uid").equals(r.me())) return r.reply(201, "只有发布人可以删除任务");
            r.store.remove("meetingtask", str(t, "Oid"));
            return r.reply(200, "删除成功");
        });
        h.put("meeting.replytask", r -> {
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入回复内容");
            if (r.store.get("meetingtask", r.s("Oid")) == null) return r.reply(404, "任务已删除");
            r.store.add("meetingtaskreply", obj("TaskOid", r.s("Oid"), "Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"),
                    "Content", r.s("Content"), "Bdate", Store.now()));
            return r.reply(200, "回复成功");
        });
        h.put("meeting.replies", r -> paged(r, r.store.where("meetingtaskreply", x -> str(x, "TaskOid").equals(r.s("Oid"))), "Reply"));
        h.put("meeting.summary", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            JsonObject o = Named.pick(m, "Oid", "Title", "Uid", "EndTime");
            // the time it began where it was begun, else its set start
            o.addProperty("StartTime", !str(m, "OpenTime").isEmpty() ? str(m, "OpenTime") : str(m, "StartTime").length() == 16 ? str(m, "StartTime") + ":00" : str(m, "StartTime"));
            List<String> all = members(r, m);
            o.addProperty("Headimgs", heads(r, all));
            o.addProperty("JoinCount", String.valueOf(all.size()));
            o.addProperty("ReceiveCount", String.valueOf(split(str(m, "SummaryUids")).size()));
            o.addProperty("VoteCount", n(r.store.where("vote", v -> str(v, "IMGroupOid").equals(str(m, "ChatCode")))));
            List<JsonObject> qs = questions(r, str(m, "Oid"));
            List<JsonObject> msgs = r.store.where("ecmsg", x -> str(x, "To").equals(str(m, "ChatCode")) && !str(x, "Text").isEmpty()
                    && r.store.find("msgback", "MsgId", str(x, "MsgId")) == null);
            JsonArray a = new JsonArray();
            for (JsonObject q : qs) {
                long from = num(q, "Start"), to = Long.MAX_VALUE;
                for (JsonObject p : qs) if (num(p, "Start") > from && num(p, "Start") < to) to = num(p, "Start");
                JsonArray s = new JsonArray();
                for (int i = msgs.size() - 1; i >= 0 && from > 0; i--) {
                    long t = num(msgs.get(i), "Time");
                    if (t >= from && t < to) s.add(obj("Name", name(r, str(msgs.get(i), "From")), "Content", str(msgs.get(i), "Text")));
                }
                JsonObject c = Named.pick(q, "Oid", "Name", "Question");
                c.add("Summary", s);
                a.add(c);
            }
            o.add("Question", a);
            return with(r, "Meeting", o);
        });
        h.put("meeting.summaries", r -> {
            List<JsonObject> l = summaries(r), out = new ArrayList<JsonObject>();
            for (JsonObject m : l) {
                String end = str(m, "EndTime").isEmpty() ? str(m, "StartTime") : str(m, "EndTime");
                JsonObject o = Named.pick(m, "Oid", "Title", "Name", "Headimg");
                o.addProperty("Sj", end.length() >= 16 ? end.substring(5, 16) : end);
                o.addProperty("Ny", end.length() >= 7 ? end.substring(0, 4) + "年" + end.substring(5, 7) + "月" : end);
                out.add(o);
            }
            return paged(r, out, "SendList");
        });
        h.put("meeting.receivers", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            return people(r, split(str(m, "SummaryUids")), m);
        });
        h.put("meeting.summarysub", r -> {
            JsonObject m = meeting(r);
            if (m == null) return r.reply(404, "会议已取消");
            Set<String> s = new LinkedHashSet<String>(split(str(m, "SummaryUids")));
            s.addAll(split(r.s("Uids")));
            m.addProperty("SummaryUids", String.join(",", s));
            JsonObject rep = people(r, new ArrayList<String>(s), m);
            rep.addProperty("remark", "发送成功");
            return rep;
        });
        h.put("meeting.department", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : r.store.where("department", d -> str(d, "GroupOid").equals(str(r.user, "GroupOid"))))
                a.add(obj("Oid", str(d, "Oid"), "Nickname", str(d, "Name"), "EISPELL", "", "EISPELL2", "", "ONE", "", "Rightname", ""));
            return with(r, "department", a);
        });
        h.put("meeting.vote", r -> {
            if (r.s("Content").trim().isEmpty()) return r.reply(201, "请输入投票主题");
            JsonArray opts = new JsonArray();
            for (JsonElement e : arr(r.body, "Options")) {
                String t = str(e.getAsJsonObject(), "Option").trim();
                if (!t.isEmpty()) opts.add(obj("Oid", r.store.newOid(), "Content", t, "Count", "0"));
            }
            if (opts.size() < 2) return r.reply(201, "至少需要两个选项");
            JsonObject v = obj("IMGroupOid", r.s("IMGroupOid"), "Uid", r.me(), "Name", str(r.user, "Name"), "Headimg", str(r.user, "Headimg"),
                    "Content", r.s("Content"), "EndTime", r.s("EndTime"), "Type", r.s("Type"), "Hide", r.s("Hide"), "Img", r.s("Img"), "Bdate", Store.now(), "Voters", "");
            v.add("Options", opts);
            r.store.add("vote", v);
            return with(r, "Votes", obj("Oid", str(v, "Oid"), "Title", str(v, "Content"), "Url", str(v, "Img")));
        });
        h.put("meeting.votes", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonObject m = r.s("IMGroupOid").startsWith("-") ? r.store.get("meeting", r.s("IMGroupOid").substring(1)) : null;
            String chat = m != null ? str(m, "ChatCode") : r.s("IMGroupOid");
            for (JsonObject v : r.store.where("vote", v -> str(v, "IMGroupOid").equals(chat))) {
                JsonObject o = Named.pick(v, "Oid", "Name", "Headimg", "Img", "Content", "Bdate");
                o.addProperty("Status", status(v));
                o.addProperty("VoteCount", String.valueOf(split(str(v, "Voters")).size()));
                o.addProperty("OptionCount", String.valueOf(arr(v, "Options").size()));
                o.addProperty("ChildContent", str(arr(v, "Options").get(0).getAsJsonObject(), "Content"));
                out.add(o);
            }
            return paged(r, out, "VoteList");
        });
        h.put("meeting.voteinfo", r -> {
            JsonObject v = r.store.get("vote", r.s("Oid"));
            if (v == null) return r.reply(404, "投票不存在");
            JsonObject o = v.deepCopy();
            List<String> voters = split(str(v, "Voters"));
            o.remove("Voters");
            o.addProperty("Status", status(v));
            o.addProperty("Voted", voters.contains(r.me()) ? "已投票" : "未投票");
            o.addProperty("VoteCount", String.valueOf(voters.size()));
            JsonArray us = new JsonArray();
            if (!"1".equals(str(v, "Hide"))) for (String u : voters) us.add(obj("Uid", u, "Name", name(r, u), "Headimg", str(r.store.get("user", u), "Headimg")));
            o.add("VotedUser", us);
            return with(r, "Vote", o);
        });
        h.put("meeting.votechoice", r -> {
            JsonObject v = r.store.get("vote", r.s("Oid"));
            if (v == null) return r.reply(404, "投票不存在");
            if (status(v).equals("已结束")) return r.reply(201, "投票已结束");
            if (split(str(v, "Voters")).contains(r.me())) return r.reply(201, "您已投过票");
            Set<String> picked = new LinkedHashSet<String>();
            for (JsonElement e : arr(r.body, "Options")) picked.add(str(e.getAsJsonObject(), "Oid"));
            if (picked.isEmpty()) return r.reply(201, "请选择投票选项");
            int max = Route.num(str(v, "Type"));
            if (max > 0 && picked.size() > max) return r.reply(201, "最多只能选择" + max + "项");
            for (JsonElement e : arr(v, "Options")) {
                JsonObject op = e.getAsJsonObject();
                if (picked.contains(str(op, "Oid"))) op.addProperty("Count", String.valueOf(Integer.parseInt(str(op, "Count")) + 1));
            }
            v.addProperty("Voters", String.join(",", plus(new LinkedHashSet<String>(split(str(v, "Voters"))), r.me())));
            return r.reply(200, "投票成功");
        });
        h.put("meeting.weeklysave", r -> {
            if (r.s("HYZhuTi").trim().isEmpty()) return r.reply(201, "请填写例会主题");
            if (r.s("HYContent").trim().isEmpty()) return r.reply(201, "请填写例会内容");
            JsonObject w = obj("Uid", r.me(), "Name", str(r.user, "Name"), "Headimgwr", str(r.user, "Headimg"), "gs", str(r.user, "DepartmentName"),
                    "HYdate", r.s("HYdate"), "HYZhuTi", r.s("HYZhuTi"), "HYContent", r.s("HYContent"), "HYBM", r.s("HYBM"),
                    "HYQX", r.s("HYQX"), "HYCS", r.s("HYCS"), "Bdate", Store.now(), "Read", "");
            r.store.add("weeklymeeting", w);
            return r.reply(200, "发布成功");
        });
        h.put("meeting.weeklymine", r -> weeklyList(r, r.store.where("weeklymeeting", w -> str(w, "Uid").equals(r.me()))));
        h.put("meeting.weeklyothers", r -> weeklyList(r, weekly(r, false)));
        h.put("meeting.weeklycopied", r -> weeklyList(r, weekly(r, true)));
        h.put("meeting.weeklyview", r -> {
            JsonObject w = r.store.get("weeklymeeting", r.s("Oid"));
            if (w == null) return r.reply(404, "例会不存在");
            if (!str(w, "Uid").equals(r.me()) && !split(str(w, "Read")).contains(r.me())) {
                w.addProperty("Read", String.join(",", plus(new LinkedHashSet<String>(split(str(w, "Read"))), r.me())));
                w.addProperty("ReadAt" + r.me(), Store.now());
            }
            JsonObject o = w.deepCopy();
            o.addProperty("yd", look(r, w, true).size() + "人已读");
            o.addProperty("wd", look(r, w, false).size() + "人未读");
            o.add("qx", names(r, split(str(w, "HYQX"))));
            o.add("cs", names(r, split(str(w, "HYCS"))));
            return with(r, "liebiao", o);
        });
        h.put("meeting.weeklylook", r -> {
            JsonObject w = r.store.get("weeklymeeting", r.s("Oid"));
            if (w == null) return r.reply(404, "例会不存在");
            boolean read = "1".equals(r.s("types"));
            JsonArray a = new JsonArray();
            for (String u : look(r, w, read)) {
                JsonObject p = r.store.get("user", u);
                a.add(obj("Uid", u, "name", str(p, "Name"), "Headimg", str(p, "Headimg"), "tow", str(p, "DepartmentName"), "Bdate", str(w, "ReadAt" + u)));
            }
            return with(r, "liebiao", a);
        });
    }

    interface Test {
        boolean ok(JsonObject m);
    }

    static String n(List<?> l) {
        return String.valueOf(l.size());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static long num(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> split(String s) {
        List<String> l = new ArrayList<String>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    static Set<String> plus(Set<String> s, String v) {
        s.add(v);
        return s;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static JsonObject paged(Req r, List<JsonObject> all, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject o : Route.page(r, all)) {
            JsonObject c = o.deepCopy();
            c.addProperty("IsLast", o == all.get(all.size() - 1) ? "1" : "0");
            a.add(c);
        }
        return with(r, key, a);
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject with(Req r, String key, JsonElement v) {
        JsonObject rep = r.reply();
        rep.add(key, v);
        return rep;
    }

    static String name(Req r, String uid) {
        return str(r.store.get("user", uid), "Name");
    }

    static JsonObject meeting(Req r) {
        return r.store.get("meeting", r.s("Oid"));
    }

    static boolean host(JsonObject m, String uid) {
        return str(m, "Uid").equals(uid);
    }

    /** The host, the chosen attendees and anyone invited later (meetingmember rows naming the meeting). */
    static List<String> members(Req r, JsonObject m) {
        Set<String> s = new LinkedHashSet<String>();
        s.add(str(m, "Uid"));
        s.addAll(split(str(m, "Uids")));
        for (JsonObject x : children(r, "meetingmember", str(m, "Oid"))) s.addAll(split(str(x, "Uids")));
        return new ArrayList<String>(s);
    }

    /** The company's colleagues who are not in the meeting, less the caller. */
    static List<String> invitable(Req r, JsonObject m) {
        List<String> l = new ArrayList<String>();
        for (JsonObject u : r.store.where("user", u -> str(u, "GroupOid").equals(str(r.user, "GroupOid")))) l.add(str(u, "Oid"));
        l.removeAll(members(r, m));
        l.remove(r.me());
        return l;
    }

    static boolean member(Req r, JsonObject m, String uid) {
        return members(r, m).contains(uid);
    }

    static List<JsonObject> meetings(Req r, Test t) {
        return r.store.where("meeting", m -> str(m, "GroupOid").equals(str(r.user, "GroupOid")) && t.ok(m));
    }

    static List<JsonObject> children(Req r, String type, String moid) {
        List<JsonObject> l = r.store.where(type, x -> str(x, "MOid").equals(moid));
        java.util.Collections.reverse(l);
        return l;
    }

    static List<JsonObject> questions(Req r, String moid) {
        List<JsonObject> l = children(r, "meetingquestion", moid);
        l.sort((a, b) -> Route.num(str(a, "Sort")) - Route.num(str(b, "Sort")));
        return l;
    }

    static Set<String> attended(JsonObject m) {
        return new LinkedHashSet<String>(split(str(m, "Attended")));
    }

    static List<String> online(Req r, JsonObject m) {
        List<String> l = new ArrayList<String>();
        for (String u : members(r, m)) {
            JsonObject o = r.store.find("liveonline", "Uid", u);
            if (o != null && str(o, "MOid").equals(str(m, "Oid")) && System.currentTimeMillis() - o.get("Time").getAsLong() <= 60000) l.add(u);
        }
        return l;
    }

    static List<String> readers(Req r, JsonObject m, boolean read) {
        List<String> l = new ArrayList<String>();
        for (String u : members(r, m)) {
            if (host(m, u)) continue;
            boolean has = !r.store.where("meetingread", x -> str(x, "MOid").equals(str(m, "Oid")) && str(x, "Uid").equals(u)).isEmpty();
            if (has == read) l.add(u);
        }
        return l;
    }

    static List<JsonObject> applies(Req r, String type, boolean openOnly) {
        return r.store.where("meetingapply", a -> str(a, "Host").equals(r.me()) && str(a, "Status").equals("0") == (openOnly || type.equals("0")));
    }

    static List<JsonObject> summaries(Req r) {
        return meetings(r, m -> "2".equals(str(m, "Status")) && (host(m, r.me()) || split(str(m, "SummaryUids")).contains(r.me())));
    }

    static String heads(Req r, List<String> uids) {
        List<String> l = new ArrayList<String>();
        for (String u : uids) {
            String h = str(r.store.get("user", u), "Headimg");
            l.add(h.isEmpty() ? r.base() + "/v1/files/head/" + u + ".png" : h);
        }
        return String.join(",", l);
    }

    static String types(String code) {
        List<String> l = new ArrayList<String>();
        if (code.equals("-1")) return "不通知";
        if (code.contains("0")) l.add("应用内推送");
        if (code.contains("2")) l.add("短信");
        if (code.contains("1")) l.add("电话");
        return l.isEmpty() ? "不通知" : String.join("、", l);
    }

    static String stream(Req r, JsonObject m, String who) {
        return "rtmp://" + r.host.replaceAll(":.*", "") + "/live/" + str(m, "Oid") + "_" + who;
    }

    static JsonObject video(Req r, JsonObject m) {
        JsonObject d = obj("Hunliu", stream(r, m, "mix"), "Tuiliu", stream(r, m, r.me()), "Laliu", stream(r, m, str(m, "Uid")),
                "FOid", str(m, "FOid"), "speechorder", str(m, "Order"), "lineupstatus", "0");
        d.add("Lianmai", new JsonArray());
        d.add("lineup", new JsonArray());
        d.add("speech", new JsonArray());
        return d;
    }

    static JsonObject item(Req r, JsonObject m) {
        JsonObject o = Named.pick(m, "Oid", "Uid", "Name", "Headimg", "Bdate", "Title", "StartTime", "ChatCode", "Status", "Live");
        List<String> all = members(r, m);
        o.addProperty("Count", String.valueOf(all.size()));
        o.addProperty("Headimgs", heads(r, all));
        o.addProperty("Ismember", all.contains(r.me()) ? "1" : "0");
        return o;
    }

    static JsonObject list(Req r, List<JsonObject> l, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : l) out.add(item(r, m));
        return paged(r, out, key);
    }

    static JsonObject people(Req r, List<String> uids, JsonObject m) {
        JsonArray a = new JsonArray();
        List<String> on = online(r, m);
        for (String u : uids) {
            JsonObject p = r.store.get("user", u);
            if (p != null) a.add(obj("Uid", u, "Oid", u, "Name", str(p, "Name"), "Headimg", str(p, "Headimg"), "Dep", str(p, "DepartmentName"), "OnLine", on.contains(u) ? "在线" : "离线"));
        }
        return with(r, "Member", a);
    }

    /** People a regular meeting is for: the users of its departments (HYBM) minus the absent (HYQX), plus those copied (HYCS). */
    static List<String> audience(Req r, JsonObject w) {
        Set<String> s = new LinkedHashSet<String>();
        List<String> deps = split(str(w, "HYBM"));
        for (JsonObject u : r.store.all("user")) if (deps.contains(str(u, "DepartmentOid"))) s.add(str(u, "Oid"));
        s.removeAll(split(str(w, "HYQX")));
        s.addAll(split(str(w, "HYCS")));
        s.remove(str(w, "Uid"));
        return new ArrayList<String>(s);
    }

    static List<String> look(Req r, JsonObject w, boolean read) {
        List<String> l = new ArrayList<String>(), rd = split(str(w, "Read"));
        for (String u : audience(r, w)) if (rd.contains(u) == read) l.add(u);
        return l;
    }

    static List<JsonObject> weekly(Req r, boolean copiedOnly) {
        return r.store.where("weeklymeeting", w -> copiedOnly ? split(str(w, "HYCS")).contains(r.me()) : audience(r, w).contains(r.me()));
    }

    static JsonObject weeklyList(Req r, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : l) {
            JsonObject o = w.deepCopy();
            String d = str(w, "HYdate");
            o.addProperty("rs", String.valueOf(audience(r, w).size()));
            o.addProperty("tt", look(r, w, true).size() + "/" + audience(r, w).size());
            o.addProperty("ny", d.length() >= 7 ? d.substring(0, 4) + "年" + d.substring(5, 7) + "月" : d);
            o.addProperty("sj", d);
            out.add(o);
        }
        return paged(withLast(r), out, "liebiao");
    }

    /** The regular-meeting lists page after the Oid of the last item held (empty Oid: the first page of 10). */
    static Req withLast(Req r) {
        if (!r.s("Oid").isEmpty()) r.body.addProperty("LastOid", r.s("Oid"));
        else r.body.addProperty("Page", "1");
        if (!r.body.has("ShowCount")) r.body.addProperty("ShowCount", "10");
        return r;
    }

    static JsonArray names(Req r, List<String> uids) {
        JsonArray a = new JsonArray();
        for (String u : uids) a.add(obj("Uid", u, "name", name(r, u), "Headimg", str(r.store.get("user", u), "Headimg")));
        return a;
    }

    static String status(JsonObject v) {
        String end = str(v, "EndTime").replace('.', '-');
        return !end.isEmpty() && end.compareTo(Store.now().substring(0, Math.min(end.length(), 19))) < 0 ? "已结束" : "进行中";
    }
}
