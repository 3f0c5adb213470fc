/* Backend stand-in, customers: card holder, customer detail and groups, company registry look-up,
 * micro-site (with its pages as plain HTML) and article grab. Registry, micro-site and field-setting records
 * come from customer_seed.json, loaded into the store the first time one of these handlers runs. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

public final class HandlersCustomer {
    public static void register(Map<String, Server.Handler> h) {
        h.put("customer.list", r -> {
            seed(r);
            return r.route.list(r);
        });
        h.put("customer.detail", r -> {
            seed(r);
            JsonObject rep = r.route.detail(r);
            if (rep.has(r.route.key)) absolute(r, rep.getAsJsonObject(r.route.key));
            return rep;
        });
        h.put("customer.banner", r -> {
            seed(r);
            JsonObject rep = r.route.list(r);
            for (JsonElement e : rep.getAsJsonArray(r.route.key)) absolute(r, e.getAsJsonObject());
            return rep;
        });
        h.put("customer.siteshare", r -> {
            JsonObject c = r.store.get("company", str(r.user, "GroupOid")), s = new JsonObject();
            s.addProperty("Name", str(c, "Name"));
            s.addProperty("Url", r.base() + "/v1/xkweb/site/" + str(r.user, "GroupOid"));
            JsonObject rep = r.reply();
            rep.add("shuju", s);
            return rep;
        });
        h.put("customer.page", r -> {
            seed(r);
            JsonObject p = r.store.where("microsite", o -> str(o, "Oid").equalsIgnoreCase(r.s("id"))).stream().findFirst().orElse(null);
            if (p == null) return r.reply(404, "页面不存在");
            return html(str(p, "Title"), "<h1>" + str(p, "Title") + "</h1><p>" + str(p, "Name") + " " + str(p, "BDate") + "</p>"
                    + (str(p, "Srcw").isEmpty() ? "" : "<img src=\"" + str(p, "Srcw") + "\">") + "<p>" + str(p, "MiaoShu") + "</p>");
        });
        h.put("customer.site", r -> {
            seed(r);
            JsonObject c = r.store.get("company", r.s("id"));
            if (c == null) return r.reply(404, "微站不存在");
            StringBuilder b = new StringBuilder("<h1>" + str(c, "Name") + "</h1>");
            for (JsonObject o : r.store.where("sitebanner", o -> str(o, "GroupOid").equals(str(c, "Oid"))))
                b.append("<img src=\"").append(str(o, "Srcw")).append("\">");
            b.append("<ul>");
            List<JsonObject> pages = r.store.where("microsite", o -> str(o, "GroupOid").equals(str(c, "Oid")));
            java.util.Collections.reverse(pages);
            for (JsonObject o : pages)
                b.append("<li><a href=\"/v1/xkweb/page/").append(str(o, "Oid")).append("\">").append(str(o, "Title")).append("</a> ")
                        .append(str(o, "MiaoShu")).append("</li>");
            return html(str(c, "Name"), b.append("</ul><p>").append(str(c, "Phone")).append(" ").append(str(c, "Address")).append("</p>").toString());
        });
        h.put("customer.industry", r -> {
            seed(r);
            JsonArray a = new JsonArray();
            List<JsonObject> l = r.store.all("industry");
            java.util.Collections.reverse(l);
            for (JsonObject o : l) a.add(pick(o, "Id", "Name"));
            JsonObject rep = r.reply();
            rep.add("List", a);
            return rep;
        });
        h.put("customer.registry", r -> {
            seed(r);
            String name = r.s("CompanyName"), ind = r.s("IndustryCode");
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject o : r.store.all("companyregistry"))
                if (str(o, "companyName").contains(name) && (ind.isEmpty() || ind.equals(str(o, "industryCat")))) l.add(o);
            JsonObject d = new JsonObject();
            d.addProperty("status", "200");
            d.addProperty("message", l.isEmpty() ? "查询无结果" : "查询成功");
            d.addProperty("totalCount", String.valueOf(l.size()));
            JsonArray a = new JsonArray();
            int pg = Math.max(1, Route.num(r.s("Page")));
            for (JsonObject o : l.subList(Math.min((pg - 1) * 10, l.size()), Math.min(pg * 10, l.size())))
                a.add(pick(o, "companyKey", "companyName", "address", "industryCat"));
            d.add("result", a);
            JsonObject rep = r.reply();
            rep.add("Data", d);
            return rep;
        });
        h.put("customer.registrydetail", r -> {
            seed(r);
            JsonObject o = r.store.find("companyregistry", "companyKey", r.s("Key"));
            JsonObject d = new JsonObject(), u = new JsonObject(), ur = new JsonObject(), rep = r.reply();
            d.addProperty("status", o == null ? "201" : "200");
            d.addProperty("message", o == null ? "未查到该企业" : "查询成功");
            if (o != null) {
                JsonObject res = o.deepCopy();
                res.remove("changeInfo");
                d.add("result", res);
                ur.add("changeInfo", o.get("changeInfo"));
            }
            u.add("result", ur);
            rep.add("detail", d);
            rep.add("updateselect", u);
            return rep;
        });
        h.put("customer.registryadd", r -> {
            seed(r);
            JsonObject o = r.store.find("companyregistry", "companyKey", r.s("Key"));
            if (o == null) return r.reply(201, "未查到该企业");
            JsonObject c = new JsonObject();
            String[][] m = {{"CusName", "companyName"}, {"CusPhone", "phone"}, {"CusAddressDescr", "address"}, {"CusEmail", "email"},
                    {"CusWebSite", "webSite"}, {"CusTypewrs", "businessStatus"}, {"CreateDate", "issueTime"}, {"LegalPerson", "faRen"},
                    {"RegisterMoney", "regMoney"}, {"Registration", "regNumber"}, {"Organization", "companyCode"}, {"CusLeiXing", "regType"},
                    {"RegistrationOrgan", "regOrgName"}, {"CreditCode", "creditCode"}, {"BusinessTerm", "bussiness"},
                    {"BusinessScope", "bussinessDes"}, {"RegistrationAddress", "address"}, {"BusinessDate", "issueTime"}};
            for (String[] p : m) c.addProperty(p[0], str(o, p[1]));
            c.addProperty("Boss", "");
            c.addProperty("Uid", r.me());
            c.addProperty("Bdate", Store.now());
            r.store.add("customer", c);
            c.addProperty("Custid", str(c, "Oid"));
            return r.reply();
        });
        h.put("customer.customerphone", r -> {
            for (JsonObject o : r.store.all("customer"))
                if (!r.s("Phone").isEmpty() && r.s("Phone").equals(str(o, "BossPhone")) && !str(o, "Oid").equals(r.s("Oid")))
                    return r.reply(201, "老板电话已存在");
            return r.reply();
        });
        h.put("customer.customerload", r -> {
            JsonObject o = r.store.get("customer", r.s("Tid"));
            if (o == null) return r.reply(404, "记录不存在");
            o.addProperty("LookDate", Store.now());
            JsonObject c = o.deepCopy(), rep = r.reply();
            c.addProperty("Custid", str(o, "Oid"));
            JsonArray fl = new JsonArray();
            for (String g : ids(str(o, "guanlian"))) {
                JsonObject t = r.store.get("customergroup", g);
                if (t != null) fl.add(pick(t, "Oid", "Namew"));
            }
            c.add("fenlei", fl);
            c.add("gudong", c.has("gudonglist") ? c.remove("gudonglist") : new JsonArray());
            JsonArray cy = new JsonArray(), bg = new JsonArray();
            for (JsonElement e : arr(o, "renyuanlist")) {
                JsonObject x = e.getAsJsonObject(), y = new JsonObject();
                y.addProperty("Names", str(x, "Name"));
                y.addProperty("Jobs", str(x, "Jobs"));
                cy.add(y);
            }
            for (JsonElement e : arr(o, "changelist")) {
                JsonObject x = e.getAsJsonObject(), y = new JsonObject();
                y.addProperty("Cname", str(x, "Btype"));
                y.addProperty("CBdate", str(x, "Bdate"));
                y.addProperty("BeforText", str(x, "Before"));
                y.addProperty("AfterText", str(x, "After"));
                bg.add(y);
            }
            c.remove("renyuanlist");
            c.remove("changelist");
            c.add("chengyuan", cy);
            c.add("biangeng", bg);
            rep.add("customer", c);
            return rep;
        });
        h.put("customer.customergroups", r -> {
            List<String> in = ids(str(r.store.get("customer", r.s("Tid")), "guanlian"));
            boolean selected = "0".equals(r.s("types"));
            JsonArray a = new JsonArray();
            for (JsonObject g : r.store.all("customergroup"))
                if (str(g, "Uid").equals(r.me()) && in.contains(str(g, "Oid")) == selected) a.add(g);
            JsonObject rep = r.reply();
            rep.add("typewr", a);
            return rep;
        });
        h.put("customer.customerregroup", r -> {
            JsonObject c = r.store.get("customer", r.s("custid"));
            if (c == null) return r.reply(404, "记录不存在");
            List<String> l = new ArrayList<String>();
            for (JsonElement e : arr(r.body, "fenzu")) l.add(str(e.getAsJsonObject(), "Oid"));
            c.addProperty("guanlian", String.join(",", l));
            return r.reply();
        });
        h.put("customer.notes", r -> {
            JsonObject rep = r.route.list(r);
            if (rep.getAsJsonArray(r.route.key).size() == 0) rep.remove(r.route.key);
            return rep;
        });
        h.put("customer.fields", r -> {
            seed(r);
            return r.route.list(r);
        });
        h.put("customer.summary", r -> {
            if (r.body.has("Images")) r.body.add("img", r.body.remove("Images"));
            r.body.addProperty("GBdate", Store.now());
            JsonObject rep = r.route.save(r);
            rep.addProperty("remark", "保存成功");
            return rep;
        });
        h.put("customer.cardsave", r -> {
            String[][] m = {{"Fullname", "Name"}, {"Phones", "Telephones"}, {"Socials", "SocialsContact"}, {"Imgpath", "ImgPath"},
                    {"BackImgpath", "BackImgPath"}, {"Headimgpath", "HeadImgPath"}};
            // an organisation or phone entry with nothing but its type (the form's empty fixed fields) is not kept
            for (String k : new String[]{"Phones", "Organizations"}) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : arr(r.body, k))
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                        if (!f.getKey().equals("type") && !str(e.getAsJsonObject(), f.getKey()).isEmpty()) {
                            kept.add(e);
                            break;
                        }
                if (r.body.has(k)) r.body.add(k, kept);
            }
            for (String[] p : m) if (r.body.has(p[0])) r.body.add(p[1], r.body.remove(p[0]));
            return r.route.save(r);
        });
        h.put("customer.cardload", r -> {
            JsonObject o = r.store.get("scancard", r.s("Oid"));
            // the owner, or a manager of the owner's company (the dashboard's card statistics open colleagues' cards)
            boolean manager = str(r.user, "IsManage").equals("1")
                    && str(r.store.get("user", str(o, "Uid")), "GroupOid").equals(str(r.user, "GroupOid"));
            if (o == null || !str(o, "Uid").equals(r.me()) && !manager) return r.reply(404, "名片不存在");
            o.addProperty("LookDate", Store.now());
            JsonObject rep = r.reply();
            rep.add("Card", o.deepCopy());
            return rep;
        });
        h.put("customer.cards", r -> {
            String type = r.s("Type"), name = r.s("Name");
            boolean history = r.path.endsWith("historylist");
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject o : r.store.all("scancard")) {
                if (!str(o, "Uid").equals(r.me()) || !name.isEmpty() && !o.toString().contains(name)) continue;
                List<String> g = ids(str(o, "Types"));
                boolean ok = history ? type.equals("0") ? within(str(o, "Bdate"), 10) : within(str(o, "LookDate"), 30)
                        : type.isEmpty() || (type.equals("-1") ? g.isEmpty() : g.contains(type));
                if (ok) l.add(o);
            }
            JsonObject rep = r.reply();
            JsonArray a = r.route.outAll(Route.page(r, l));
            for (JsonElement e : a)
                e.getAsJsonObject().addProperty("IsLast", str(e.getAsJsonObject(), "Oid").equals(str(l.get(l.size() - 1), "Oid")) ? "1" : "0");
            rep.add("Cards", a);
            return rep;
        });
        h.put("customer.cardcount", r -> {
            int d10 = 0, d30 = 0, none = 0;
            List<JsonObject> cards = r.store.where("scancard", o -> str(o, "Uid").equals(r.me()));
            for (JsonObject o : cards) {
                if (within(str(o, "Bdate"), 10)) d10++;
                if (within(str(o, "LookDate"), 30)) d30++;
                if (ids(str(o, "Types")).isEmpty()) none++;
            }
            JsonArray a = new JsonArray();
            a.add(group("0", "T", "最近10天新增的名片", d10));
            a.add(group("1", "T", "最近30天看过的名片", d30));
            a.add(group("-1", "T", "未分组的名片", none));
            for (JsonObject g : r.store.all("scancardgroup")) {
                if (!str(g, "Uid").equals(r.me())) continue;
                int n = 0;
                for (JsonObject o : cards) if (ids(str(o, "Types")).contains(str(g, "Oid"))) n++;
                a.add(group(str(g, "Oid"), "F", str(g, "Namew"), n));
            }
            JsonObject rep = r.reply();
            rep.add("CardCount", a);
            return rep;
        });
        h.put("customer.cardgroups", r -> {
            List<String> in = ids(str(r.store.get("scancard", r.s("CardOid")), "Types"));
            boolean selected = "0".equals(r.s("Type"));
            JsonArray a = new JsonArray();
            for (JsonObject g : r.store.all("scancardgroup"))
                if (str(g, "Uid").equals(r.me()) && in.contains(str(g, "Oid")) == selected) a.add(pick(g, "Oid", "Namew", "SFDel"));
            JsonObject rep = r.reply();
            rep.add("Types", a);
            return rep;
        });
        h.put("customer.grab", r -> {
            String url = r.s("Url");
            if (url.isEmpty()) return r.reply(201, "请输入文章链接");
            JsonObject o = r.store.where("grabarticle", x -> str(x, "Url").equals(url) && str(x, "Uid").equals(r.me()))
                    .stream().findFirst().orElse(null);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("Url", url);
                o.addProperty("Title", title(url));
                o.addProperty("Img", "");
                o.addProperty("Content", "");
                o.addProperty("Yl", url);
                o.addProperty("Bj", url);
                o.addProperty("ViewCount", "0");
                o.addProperty("Uid", r.me());
                o.addProperty("Bdate", Store.now());
                r.store.add("grabarticle", o);
            }
            JsonObject rep = r.reply();
            rep.addProperty("Url", str(o, "Bj"));
            return rep;
        });
        h.put("customer.share", r -> {
            String url = r.s("URL");
            JsonObject s = new JsonObject(), rep = r.reply();
            JsonObject a = r.store.where("grabarticle", x -> url.equals(str(x, "Yl")) || url.equals(str(x, "Url"))).stream().findFirst().orElse(null);
            s.addProperty("Title", a == null ? url : str(a, "Title"));
            s.addProperty("Content", a == null ? "" : str(a, "Content"));
            s.addProperty("Img", a == null ? "" : str(a, "Img"));
            rep.add("Share", s);
            return rep;
        });
        h.put("bcr", r -> new JsonObject());
        h.put("customer.customerlist", r -> {
            boolean history = r.path.endsWith("historylist");
            String type = r.s("Type"), name = r.s("Name");
            List<JsonObject> l = r.store.where("customer", o -> str(o, "Uid").equals(r.me()) && str(o, "CusName").contains(name)
                    && (history ? !str(o, "LookDate").isEmpty() : type.isEmpty() || ids(str(o, "guanlian")).contains(type)));
            if (history) l.sort((a, b) -> str(b, "LookDate").compareTo(str(a, "LookDate")));
            JsonArray a = r.route.outAll(Route.page(r, l));
            for (JsonElement e : a)
                e.getAsJsonObject().addProperty("IsLast", str(e.getAsJsonObject(), "Oid").equals(str(l.get(l.size() - 1), "Oid")) ? "1" : "0");
            JsonObject rep = r.reply();
            rep.add("Customers", a);
            return rep;
        });
        h.put("customer.customercount", r -> {
            List<JsonObject> mine = r.store.where("customer", o -> str(o, "Uid").equals(r.me()));
            JsonArray a = new JsonArray();
            int seen = 0;
            for (JsonObject o : mine) if (!str(o, "LookDate").isEmpty()) seen++;
            a.add(group("", "历史记录", "最近查看的客户", seen));
            for (JsonObject g : r.store.all("customergroup")) {
                if (!str(g, "Uid").equals(r.me())) continue;
                int n = 0;
                for (JsonObject o : mine) if (ids(str(o, "guanlian")).contains(str(g, "Oid"))) n++;
                a.add(group(str(g, "Oid"), "分组", str(g, "Namew"), n));
            }
            JsonObject rep = r.reply();
            rep.add("CustomerCount", a);
            return rep;
        });
    }

    /** Loads customer_seed.json into the store once per server (records keep the Oids given there). */
    static void seed(Req r) throws Exception {
        if (!r.store.all("industry").isEmpty()) return;
        JsonObject s = new JsonParser().parse(Server.text(Server.resource("customer_seed.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : s.entrySet())
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (t.getKey().equals("customerfield")) {
                    o.addProperty("ZDType", "1");
                    o.addProperty("FanWei", "0");
                    o.addProperty("Uid", "");
                }
                r.store.add(t.getKey(), o);
                // the banner images are served from the file store, at the addresses the records give
                if (t.getKey().equals("sitebanner"))
                    r.server.files.put(Server.clean(str(o, "Srcw")), Server.bytes(Server.resource(Server.clean(str(o, "Srcw")))));
            }
    }

    /** A plain HTML page; the server sends it as text/html. */
    static JsonObject html(String title, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>");
        return o;
    }

    static void absolute(Req r, JsonObject o) {
        for (String f : new String[]{"Srcw", "xq", "fx"})
            if (str(o, f).startsWith("/")) o.addProperty(f, r.base() + str(o, f));
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.addProperty(k, str(o, k));
        return c;
    }

    static JsonObject group(String oid, String type, String name, int n) {
        JsonObject g = new JsonObject();
        g.addProperty("Oid", oid);
        g.addProperty("Type", type);
        g.addProperty("Namew", name);
        g.addProperty("Count", String.valueOf(n));
        return g;
    }

    static List<String> ids(String s) {
        List<String> l = new ArrayList<String>();
        for (String x : s.split("[,，]")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static boolean within(String date, int days) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
            return System.currentTimeMillis() - t <= days * 86400000L;
        } catch (Exception e) {
            return false;
        }
    }

    /** The page's title as the page gives it (og:title, msg_title or <title>); the link itself when the page can't be had. */
    static String title(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            String html = Server.text(c.getInputStream());
            for (String p : Arrays.asList("og:title\"\\s+content=\"([^\"]+)\"", "msg_title\\s*=\\s*'([^']+)'", "<title>([^<]+)</title>")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(p).matcher(html);
                if (m.find() && !m.group(1).trim().isEmpty()) return m.group(1).trim();
            }
        } catch (Exception ignored) {
        }
        return url;
    }
}
