/* Backend stand-in: business documents (orders, returns, deliveries, payments, refunds, invoices),
 * their approval log, and receivables computed per customer from the stored deliveries, refunds, payments and returns. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

final class HandlersDocument {
    /** Record types with the label the app shows and the prefix of their numbers. */
    static final String[][] TYPES = {{"order", "订单", "XS"}, {"returngoods", "退货", "TH"}, {"sendgoods", "发货", "FH"},
            {"payment", "回款", "HK"}, {"refund", "退款", "TK"}, {"invoice", "开票", "KP"}};

    public static void register(Map<String, Server.Handler> h) {
        h.put("document.save", HandlersDocument::save);
        h.put("document.list", HandlersDocument::list);
        h.put("document.detail", r -> {
            JsonObject o = find(r, r.s("OrderID"));
            if (o == null) return put(r.reply(404, "单据不存在"), "Result", new JsonObject());
            return put(r.reply(), "Result", full(r, o));
        });
        h.put("document.approve", r -> {
            JsonObject o = find(r, r.first("OrderID", "Oid"));
            if (o == null) return r.reply(404, "单据不存在");
            String s = r.s("State"), who = str(r.user, "Name");
            o.addProperty("State", s);
            if (!r.s("SPPerson").isEmpty()) o.addProperty("SPPerson", r.s("SPPerson"));
            String c = s.equals("9999") ? who + "审批通过" : s.equals("8888") ? who + "拒绝了审批"
                    : who + "转交给" + str(r.store.get("user", str(o, "SPPerson")), "Name") + "审批";
            log(r, o, c, r.s("Content"), "审批");
            return r.reply();
        });
        h.put("document.over", r -> {
            // only a document of the route's type (the refund's path does not complete a return)
            JsonObject o = r.store.find(r.route.type, "OrderID", r.s("OrderID"));
            if (o == null) return r.reply(404, "单据不存在");
            o.addProperty("Visible", r.s("Visible").isEmpty() ? "0" : r.s("Visible"));
            log(r, o, str(r.user, "Name") + "完成了" + label(o), "", label(o));
            return r.reply();
        });
        h.put("document.delete", r -> {
            JsonObject o = find(r, r.s("OrderID"));
            if (o == null) return r.reply(404, "单据不存在");
            r.store.remove(str(o, "_type"), str(o, "Oid"));
            return r.reply();
        });
        h.put("document.persons", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : r.store.all("user"))
                if (manager(r) || str(u, "Oid").equals(r.me())) a.add(Named.obj("Oid", str(u, "Oid"), "Name", str(u, "Name"), "Headimg", str(u, "Headimg")));
            return put(r.reply(), "Results", a);
        });
        h.put("document.material", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>();
            String q = r.s("Search");
            for (JsonObject m : r.store.all("material")) if (q.isEmpty() || str(m, "Name").contains(q)) l.add(0, m);
            return paged(r, l);
        });
        h.put("document.materialbyorder", r -> {
            JsonObject o = find(r, r.s("OrderID"));
            JsonArray a = new JsonArray();
            if (o != null && o.has("Product")) for (JsonElement e : o.getAsJsonArray("Product")) a.add(product(r, e.getAsJsonObject()));
            return put(r.reply(), "Results", a);
        });
        h.put("document.yszk", r -> {
            List<JsonObject> l = new ArrayList<JsonObject>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map.Entry<String, List<JsonObject>> e : byCustomer(r).entrySet()) {
                BigDecimal b = balance(e.getValue());
                if (b.signum() == 0) continue;
                String name = cusName(r, e.getKey());
                if (!r.s("Search").isEmpty() && !name.contains(r.s("Search"))) continue;
                total = total.add(b);
                l.add(Named.obj("Custid", e.getKey(), "CusName", name, "Price", b.toPlainString()));
            }
            return put(paged(r, l), "Price", total.toPlainString());
        });
        h.put("document.yszkinfo", r -> {
            List<JsonObject> docs = byCustomer(r).get(r.s("Custid")), l = new ArrayList<JsonObject>();
            if (docs == null) docs = new ArrayList<JsonObject>();
            for (JsonObject d : docs) l.add(Named.obj("Type", label(d), "Price", str(d, "ZPrice"), "OrderDate", str(d, "OrderDate"), "OrderID", str(d, "OrderID")));
            List<JsonObject> open = open(docs);
            JsonObject rep = paged(r, l);
            rep.addProperty("Price", balance(docs).toPlainString());
            rep.addProperty("Days", open.isEmpty() ? "0" : str(open.get(0), "Days"));
            return rep;
        });
        h.put("document.yszkdetail", r -> {
            List<JsonObject> docs = byCustomer(r).get(r.s("Custid"));
            JsonArray a = new JsonArray();
            for (JsonObject o : open(docs == null ? new ArrayList<JsonObject>() : docs)) a.add(o);
            return put(r.reply(), "Results", a);
        });
    }

    static JsonObject put(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    static JsonObject put(JsonObject o, String k, String v) {
        o.addProperty(k, v);
        return o;
    }

    static String[] kind(String type) {
        for (String[] t : TYPES) if (t[0].equals(type)) return t;
        return TYPES[0];
    }

    static String label(JsonObject o) {
        return kind(str(o, "_type"))[1];
    }

    static boolean manager(Req r) {
        return str(r.user, "IsManage").equals("1");
    }

    /** A document of any of the six types by its number (numbers carry the type's prefix, so they are unique). */
    static JsonObject find(Req r, String id) {
        if (id.isEmpty()) return null;
        for (String[] t : TYPES) {
            JsonObject o = r.store.find(t[0], "OrderID", id);
            if (o != null) return o;
        }
        return null;
    }

    /** The session user may see a document he made, is responsible for, approves or is copied on; the manager sees all. */
    static boolean visible(Req r, JsonObject o) {
        String me = r.me();
        if (manager(r) || me.equals(str(o, "Uid")) || me.equals(str(o, "FZPerson")) || me.equals(str(o, "SPPerson"))) return true;
        if (o.has("CSPersions") && o.get("CSPersions").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("CSPersions")) if (e.isJsonPrimitive() && e.getAsString().equals(me)) return true;
        return false;
    }

    static String cusName(Req r, String custid) {
        JsonObject c = r.store.get("customer", custid);
        if (c == null) c = r.store.find("customer", "Custid", custid);
        return c == null ? "" : str(c, "CusName");
    }

    /**
     * An entry in the document's log (approvals typed "审批", so the progress tab shows their opinion); a delivery's or
     * return's entries also go, typed with its label and naming its number and amount, into the log of the order it is
     * linked to (there the row shows its text and opinion, not the document's own number and amount lines).
     */
    static void log(Req r, JsonObject o, String content, String spContent, String type) {
        JsonObject l = Named.obj("OrderID", str(o, "OrderID"), "Bdate", Store.now(), "Content", content, "SpContent", spContent,
                "Type", type, "State", str(o, "State"), "ZPrice", str(o, "ZPrice"), "MName", str(o, "MName"));
        JsonObject order = r.store.find("order", "OrderID", str(o, "XSDDOrderID"));
        entries(o).add(l);
        if (order != null) entries(order).add(put(put(l.deepCopy(), "Type", label(o)), "Content",
                content + "（" + label(o) + "单 " + str(o, "OrderID") + "，金额￥" + str(o, "ZPrice") + "）"));
    }

    static JsonArray entries(JsonObject o) {
        if (!o.has("OrderLog")) o.add("OrderLog", new JsonArray());
        return o.getAsJsonArray("OrderLog");
    }

    /** Add and Edit of every type: a new document gets its number, state "0" (to approve) and Visible "1" (open). */
    static JsonObject save(Req r) {
        String type = r.route.type, id = r.s("OrderID");
        JsonObject o = id.isEmpty() ? null : find(r, id), b = r.body.deepCopy();
        boolean create = o == null;
        if (create) {
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            o = new JsonObject();
            o.addProperty("_type", type);
            o.addProperty("OrderID", id.isEmpty() ? kind(type)[2] + day + r.store.newOid() : id);
            o.addProperty("Uid", r.me());
            o.addProperty("Bdate", Store.now());
            o.addProperty("Visible", "1");
            r.store.add(type, o);
        }
        b.remove("OrderID");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("State", "0");
        List<String> names = new ArrayList<String>();
        if (o.has("Product") && o.get("Product").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("Product")) names.add(str(product(r, e.getAsJsonObject()), "Name"));
        o.addProperty("MName", String.join(",", names));
        names(r, o);
        log(r, o, str(r.user, "Name") + (create ? "提交了" : "修改了") + label(o), "", label(o));
        return put(r.reply(), "Result", str(o, "OrderID"));
    }

    /** Names and pictures of the customer, the person responsible and the approver. */
    static void names(Req r, JsonObject o) {
        o.addProperty("CusName", cusName(r, str(o, "Custid")));
        JsonObject fz = r.store.get("user", str(o, "FZPerson")), sp = r.store.get("user", str(o, "SPPerson"));
        o.addProperty("FZPersonName", str(fz, "Name"));
        o.addProperty("FZHeadimg", str(fz, "Headimg"));
        o.addProperty("SPPersonName", str(sp, "Name"));
        o.addProperty("SPHeadimg", str(sp, "Headimg"));
    }

    /** A product line with the stored material's name, picture and unit. */
    static JsonObject product(Req r, JsonObject p) {
        JsonObject c = p.deepCopy(), m = r.store.get("material", str(p, "Oid"));
        for (String k : new String[]{"Name", "ImgUrl", "TypeName", "UTOid", "UTNAME", "Tid"})
            if (str(c, k).isEmpty()) c.addProperty(k, str(m, k));
        for (String k : new String[]{"Number", "Price"}) if (str(c, k).isEmpty()) c.addProperty(k, str(m, k).isEmpty() ? "0" : str(m, k));
        return c;
    }

    /** The document as the detail screens read it. */
    static JsonObject full(Req r, JsonObject o) {
        JsonObject c = o.deepCopy();
        names(r, c);
        JsonArray cs = new JsonArray(), ps = new JsonArray();
        if (o.has("CSPersions"))
            for (JsonElement e : o.getAsJsonArray("CSPersions")) {
                JsonObject u = r.store.get("user", e.getAsString());
                cs.add(Named.obj("Oid", e.getAsString(), "Name", str(u, "Name"), "Headimg", str(u, "Headimg")));
            }
        if (o.has("Product")) for (JsonElement e : o.getAsJsonArray("Product")) ps.add(product(r, e.getAsJsonObject()));
        c.add("CSPersions", cs);
        c.add("Product", ps);
        if (!c.has("OrderLog")) c.add("OrderLog", new JsonArray());
        for (String k : new String[]{"Remark", "PaymentType", "PaymentTypeName", "InvoiceType", "InvoiceTypeName", "RiseType", "RiseName", "Code",
                "ReceiveNumber", "ReceiveName", "ReceiveAddress", "ReceiveDate", "XSDDOrderID", "OrderDate"})
            if (!c.has(k)) c.addProperty(k, "");
        JsonObject pt = r.store.get("paymenttype", str(o, "PaymentType")), it = r.store.get("invoicetype", str(o, "InvoiceType"));
        c.addProperty("PaymentTypeName", str(pt, "Name"));
        c.addProperty("InvoiceTypeName", str(it, "Name"));
        return c;
    }

    /** Lists and searches: the documents the user may see, filtered by keyword, state, date, person, customer and Visible. */
    static JsonObject list(Req r) {
        String st = r.s("Status"), q = r.s("Search");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject o : r.store.all(r.route.type)) {
            if (!visible(r, o)) continue;
            if (!q.isEmpty() && !(str(o, "OrderID").contains(q) || cusName(r, str(o, "Custid")).contains(q))) continue;
            if (st.equals("0") && !str(o, "Visible").equals("0")) continue;
            if (st.equals("1") && !str(o, "State").equals("9999")) continue;
            if (st.equals("2") && !str(o, "State").equals("0")) continue;
            if (st.equals("3") && !str(o, "State").equals("8888")) continue;
            if (!r.s("Date").isEmpty() && !str(o, "OrderDate").startsWith(r.s("Date")) && !str(o, "Bdate").startsWith(r.s("Date"))) continue;
            if (!r.s("FZPerson").isEmpty() && !str(o, "FZPerson").equals(r.s("FZPerson"))) continue;
            if (!r.s("Custid").isEmpty() && !str(o, "Custid").equals(r.s("Custid"))) continue;
            if (!r.s("Visible").isEmpty() && !str(o, "Visible").equals(r.s("Visible"))) continue;
            l.add(o);
        }
        Map<String, Integer> month = new LinkedHashMap<String, Integer>();
        for (JsonObject o : l) month.merge(str(o, "Bdate").substring(0, 7), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : l) {
            JsonObject c = full(r, o);
            c.remove("OrderLog");
            c.addProperty("Bdate", str(o, "Bdate").substring(0, 7));
            c.addProperty("Number", String.valueOf(month.get(str(o, "Bdate").substring(0, 7))));
            out.add(c);
        }
        return paged(r, out);
    }

    /** One page of rows with Count (all rows) and IsLast "1" on the very last row; no rows: Results null, which the app reads as "no data". */
    static JsonObject paged(Req r, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        List<JsonObject> pg = Route.page(r, l);
        for (JsonObject o : pg) {
            JsonObject c = o.deepCopy();
            c.addProperty("IsLast", o == l.get(l.size() - 1) ? "1" : "0");
            a.add(c);
        }
        JsonObject rep = put(r.reply(), "Results", a.size() == 0 ? com.google.gson.JsonNull.INSTANCE : a);
        rep.addProperty("Count", String.valueOf(l.size()));
        return rep;
    }

    /**
     * Receivable documents per customer, oldest first: deliveries and refunds raise it, payments and returns lower it; refused ones do not count.
     * The customers are those of the user's own documents (made by him or in his charge; a manager's: all), each with all its documents.
     */
    static Map<String, List<JsonObject>> byCustomer(Req r) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<String, List<JsonObject>>();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (String t : new String[]{"sendgoods", "refund", "payment", "returngoods"})
            for (JsonObject o : r.store.all(t)) {
                if (str(o, "State").equals("8888")) continue;
                all.add(o);
                if (manager(r) || r.me().equals(str(o, "Uid")) || r.me().equals(str(o, "FZPerson"))) m.putIfAbsent(str(o, "Custid"), new ArrayList<JsonObject>());
            }
        for (JsonObject o : all) if (m.containsKey(str(o, "Custid"))) m.get(str(o, "Custid")).add(o);
        for (List<JsonObject> l : m.values()) l.sort((a, b) -> Long.compare(r.store.created(a), r.store.created(b)));
        return m;
    }

    static boolean raises(JsonObject o) {
        return str(o, "_type").equals("sendgoods") || str(o, "_type").equals("refund");
    }

    static BigDecimal amount(JsonObject o) {
        try {
            return new BigDecimal(str(o, "ZPrice").trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal balance(List<JsonObject> docs) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject o : docs) b = raises(o) ? b.add(amount(o)) : b.subtract(amount(o));
        return b.stripTrailingZeros();
    }

    /** Deliveries and refunds still unpaid, payments and returns settling the oldest first; each with its kind, the unpaid amount and its age in days. */
    static List<JsonObject> open(List<JsonObject> docs) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject o : docs) if (!raises(o)) paid = paid.add(amount(o));
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject o : docs) {
            if (!raises(o)) continue;
            BigDecimal a = amount(o), left = a.subtract(paid.min(a));
            paid = paid.subtract(paid.min(a));
            if (left.signum() <= 0) continue;
            long days = 0;
            try {
                String d = str(o, "OrderDate").isEmpty() ? str(o, "Bdate").substring(0, 10) : str(o, "OrderDate").substring(0, 10);
                days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(d).getTime()) / 86400000L;
            } catch (Exception ignored) {
            }
            l.add(Named.obj("OrderID", str(o, "OrderID"), "OrderDate", str(o, "OrderDate"), "ZPrice", left.stripTrailingZeros().toPlainString(),
                    "Days", String.valueOf(Math.max(0, days)), "Type", label(o)));
        }
        return l;
    }
}
