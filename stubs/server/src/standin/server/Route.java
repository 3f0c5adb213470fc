/* Backend stand-in: one row of a route table (routes/<area>.tsv) and the generic operations it names. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Route implements Server.Handler {
    static final List<String> PAGING = Arrays.asList("Page", "page", "pagecount", "ShowCount", "showcount", "PageSize", "LastOid");
    static final String QKEYS = "Keyword,keyword,Search,Name,Key,Title,CompanyName";

    public final String module, path, op, type, family, key;
    public final Map<String, String> p = new HashMap<String, String>();

    Route(String module, String[] c) {
        this.module = module;
        path = Server.norm(c[0]);
        op = c[1].trim();
        type = c.length > 2 ? c[2].trim() : "-";
        family = c.length > 3 && !c[3].trim().isEmpty() ? c[3].trim() : "a";
        key = c.length > 4 ? c[4].trim() : "-";
        if (c.length > 5) for (String kv : c[5].split(";")) {
            kv = kv.trim();
            if (kv.isEmpty() || kv.equals("-")) continue;
            int i = kv.indexOf('=');
            p.put(i < 0 ? kv : kv.substring(0, i).trim(), i < 0 ? "" : kv.substring(i + 1).trim());
        }
    }

    public String param(String k, String def) {
        String v = p.get(k);
        return v == null ? def : v;
    }

    public List<String> list(String k, String def) {
        String v = param(k, def);
        return v.isEmpty() || v.equals("-") ? new ArrayList<String>() : Arrays.asList(v.split(","));
    }

    /** "A:x,B:y" as an ordered map. */
    public Map<String, String> pairs(String k, String def) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String s : list(k, def)) {
            int i = s.indexOf(':'), j = s.indexOf('>');
            if (i < 0 || j >= 0 && j < i) i = j;
            m.put(i < 0 ? s : s.substring(0, i), i < 0 ? s : s.substring(i + 1));
        }
        return m;
    }

    public JsonObject handle(Req r) throws Exception {
        if (op.equals("list") || op.equals("search")) return list(r);
        if (op.equals("detail")) return detail(r);
        if (op.equals("save")) return save(r);
        if (op.equals("delete")) return delete(r);
        if (op.equals("action")) return action(r);
        if (op.equals("count")) return count(r);
        if (op.equals("stats")) return stats(r);
        if (op.equals("unique")) return unique(r);
        Server.Handler h = Server.HANDLERS.get(op);
        if (h == null) return r.reply(500, "no handler " + op);
        return h.handle(r);
    }

    /** Records of the row's type that the request selects: where/mine/match filters and keyword search. */
    public List<JsonObject> select(final Req r) {
        final Map<String, String> where = pairs("where", "");
        final String mine = param("mine", "");
        final Map<String, String> match = new LinkedHashMap<String, String>();
        final List<String> qk = list("q", QKEYS), keys = list("key", "Oid,oid");
        if (p.containsKey("match")) match.putAll(pairs("match", ""));
        else for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!PAGING.contains(e.getKey()) && !qk.contains(e.getKey()) && !keys.contains(e.getKey())
                    && e.getValue().isJsonPrimitive() && !e.getKey().equalsIgnoreCase("Oid")) match.put(e.getKey(), e.getKey());
        final String q = r.first(qk.toArray(new String[0])).toLowerCase();
        final List<String> in = list("in", "");
        List<JsonObject> l = r.store.where(type, new Store.Test() {
            public boolean ok(JsonObject o) {
                for (Map.Entry<String, String> w : where.entrySet())
                    if (!Store.str(o, w.getKey()).equals(r.value(w.getValue()))) return false;
                if (!mine.isEmpty() && !Store.str(o, mine).equals(r.me())) return false;
                for (Map.Entry<String, String> m : match.entrySet()) {
                    String v = r.s(m.getKey());
                    if (!v.isEmpty() && o.has(m.getValue()) && !Store.str(o, m.getValue()).equals(v)) return false;
                }
                if (q.isEmpty()) return true;
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if ((in.isEmpty() || in.contains(e.getKey())) && e.getValue().isJsonPrimitive()
                            && e.getValue().getAsString().toLowerCase().contains(q)) return true;
                return false;
            }
        });
        if (param("order", "").equals("asc")) java.util.Collections.reverse(l);
        final String sort = param("sort", "");
        if (!sort.isEmpty()) l.sort((a, b) -> num(Store.str(a, sort)) - num(Store.str(b, sort)));
        return l;
    }

    /** Pages a list: LastOid+ShowCount (rows after LastOid), or Page+ShowCount/PageSize (1-based). */
    public static List<JsonObject> page(Req r, List<JsonObject> l) {
        int n = num(r.first("ShowCount", "showcount", "PageSize"));
        if (r.body.has("LastOid")) {
            int from = 0;
            String last = r.s("LastOid");
            for (int i = 0; i < l.size() && !last.isEmpty(); i++)
                if (Store.str(l.get(i), "Oid").equals(last)) from = i + 1;
            l = l.subList(Math.min(from, l.size()), l.size());
            return n > 0 && n < l.size() ? l.subList(0, n) : l;
        }
        int pg = Math.max(1, num(r.first("Page", "page", "pagecount")));
        if (n <= 0) return l;
        int a = Math.min((pg - 1) * n, l.size());
        return l.subList(a, Math.min(a + n, l.size()));
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A copy of a record as sent: without Userpass, with the fill fields present. */
    public JsonObject out(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("Userpass");
        for (Map.Entry<String, String> f : pairs("fill", "").entrySet())
            if (!c.has(f.getKey())) c.addProperty(f.getKey(), f.getKey().equals(f.getValue()) ? "" : f.getValue());
        return c;
    }

    public JsonArray outAll(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(out(o));
        return a;
    }

    /** Applies "set" pairs; an "@Key" whose key the request lacks leaves the field as it is. */
    void apply(Req r, JsonObject o) {
        for (Map.Entry<String, String> e : pairs("set", "").entrySet()) {
            String v = e.getValue(), k = v.startsWith("@") ? v.substring(1) : "";
            if (k.isEmpty() || k.equals("me") || k.equals("now") || k.equals("name") || k.equals("headimg") || r.body.has(k))
                o.addProperty(e.getKey(), r.value(v));
        }
    }

    /** The payload of a save/action/delete reply as param ret says: id (the key field), rec (the record), list (records of the type), pluck:F (field F). */
    JsonElement ret(Req r, JsonObject o, String def) {
        String ret = param("ret", def), mine = param("mine", "");
        if (ret.equals("rec")) return out(o);
        if (ret.equals("list")) {
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject x : r.store.all(type)) if (mine.isEmpty() || Store.str(x, mine).equals(r.me())) l.add(x);
            return outAll(l);
        }
        if (ret.startsWith("pluck:")) return new JsonPrimitive(Store.str(o, ret.substring(6)));
        return new JsonPrimitive(Store.str(o, param("field", "Oid")));
    }

    JsonObject payload(JsonObject reply, JsonElement v) {
        if (!key.equals("-") && !key.isEmpty()) Req.put(reply, key, v);
        return reply;
    }

    /** The record the request names by its key (param key, default Oid/oid; "@me" = the session user) in field (default Oid); key=- : the newest selected. */
    public JsonObject target(Req r) {
        if (list("key", "Oid,oid").isEmpty()) {
            List<JsonObject> l = op.equals("detail") ? select(r) : new ArrayList<JsonObject>();
            return l.isEmpty() ? null : l.get(0);
        }
        String v = keyValue(r), f = param("field", "Oid"), mine = param("mine", "");
        if (v.isEmpty()) return null;
        if (mine.isEmpty()) return r.store.find(type, f, v);
        for (JsonObject o : r.store.all(type)) if (Store.str(o, f).equals(v) && Store.str(o, mine).equals(r.me())) return o;
        return null;
    }

    String keyValue(Req r) {
        for (String k : list("key", "Oid,oid")) {
            String v = k.startsWith("@") ? r.value(k) : r.s(k);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    JsonObject list(Req r) {
        List<JsonObject> all = select(r);
        JsonObject rep = payload(r.reply(), outAll(page(r, all)));
        String total = param("total", "");
        if (!total.isEmpty()) Req.put(rep, total, new JsonPrimitive(String.valueOf(all.size())));
        for (Map.Entry<String, String> e : pairs("sums", "").entrySet()) Req.put(rep, e.getKey(), new JsonPrimitive(sum(all, e.getValue())));
        return rep;
    }

    JsonObject detail(Req r) {
        JsonObject o = target(r);
        if (o == null) return payload(r.reply(404, "记录不存在"), new JsonObject());
        return payload(r.reply(), p.containsKey("ret") ? ret(r, o, "rec") : out(o));
    }

    JsonObject save(Req r) {
        String field = param("field", "Oid"), kv = keyValue(r);
        JsonObject o = target(r), b = r.body.deepCopy();
        for (Map.Entry<String, String> e : pairs("rename", "").entrySet())
            if (b.has(e.getKey())) b.add(e.getValue(), b.remove(e.getKey()));
        b.remove("Oid");
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) o.add(e.getKey(), e.getValue());
            apply(r, o);
        } else {
            o = b;
            if (!kv.isEmpty()) o.addProperty(field, kv);
            apply(r, o);
            for (Map.Entry<String, String> e : pairs("user", "Uid:Oid").entrySet())
                if (Store.str(o, e.getKey()).isEmpty()) o.addProperty(e.getKey(), Store.str(r.user, e.getValue()));
            if (Store.str(o, "Bdate").isEmpty()) o.addProperty("Bdate", Store.now());
            r.store.add(type, o);
            if (Store.str(o, field).isEmpty()) o.addProperty(field, Store.str(o, "Oid"));
        }
        return payload(r.reply(200, param("remark", "")), ret(r, o, "id"));
    }

    JsonObject delete(Req r) {
        JsonObject o = target(r);
        if (o == null) return r.reply(404, "记录不存在");
        r.store.remove(type, Store.str(o, "Oid"));
        return payload(r.reply(), ret(r, o, "list"));
    }

    JsonObject action(Req r) {
        JsonObject o = target(r);
        if (o == null) return r.reply(404, "记录不存在");
        apply(r, o);
        return payload(r.reply(), ret(r, o, "rec"));
    }

    JsonObject count(Req r) {
        List<JsonObject> l = select(r);
        String g = param("group", "");
        if (g.isEmpty()) return payload(r.reply(), new JsonPrimitive(String.valueOf(l.size())));
        Map<String, Integer> c = new LinkedHashMap<String, Integer>();
        for (JsonObject o : l) {
            Integer n = c.get(Store.str(o, g));
            c.put(Store.str(o, g), n == null ? 1 : n + 1);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : c.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(g, e.getKey());
            o.addProperty("Count", String.valueOf(e.getValue()));
            a.add(o);
        }
        return payload(r.reply(), a);
    }

    JsonObject stats(Req r) {
        List<JsonObject> l = select(r);
        JsonObject s = new JsonObject();
        s.addProperty("Count", String.valueOf(l.size()));
        for (String f : list("sum", "")) s.addProperty(f, sum(l, f));
        if (key.equals("-") || key.isEmpty()) {
            JsonObject rep = r.reply();
            for (Map.Entry<String, JsonElement> e : s.entrySet()) rep.add(e.getKey(), e.getValue());
            return rep;
        }
        return payload(r.reply(), s);
    }

    public static String sum(List<JsonObject> l, String f) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : l)
            try {
                t = t.add(new BigDecimal(Store.str(o, f).trim()));
            } catch (Exception ignored) {
            }
        return t.stripTrailingZeros().toPlainString();
    }

    JsonObject unique(Req r) {
        Map<String, String> m = pairs("match", "");
        for (JsonObject o : select(r)) {
            boolean same = !Store.str(o, "Oid").equals(r.s("Oid"));
            for (Map.Entry<String, String> e : m.entrySet()) same &= Store.str(o, e.getValue()).equals(r.s(e.getKey()));
            if (same) return r.reply(201, param("remark", "已存在"));
        }
        return r.reply();
    }
}
