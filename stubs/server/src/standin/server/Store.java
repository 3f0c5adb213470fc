/* Backend stand-in: the in-memory record store (JSON objects per record type, each with an Oid and a creation time). */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    public interface Test { boolean ok(JsonObject o); }

    private final Map<String, LinkedHashMap<String, JsonObject>> types = new HashMap<String, LinkedHashMap<String, JsonObject>>();
    private final Map<JsonObject, Long> created = new java.util.IdentityHashMap<JsonObject, Long>();
    private long next = 1000;

    private LinkedHashMap<String, JsonObject> of(String type) {
        LinkedHashMap<String, JsonObject> m = types.get(type);
        if (m == null) types.put(type, m = new LinkedHashMap<String, JsonObject>());
        return m;
    }

    /** Adds a record; gives it a new Oid unless it has one. */
    public synchronized JsonObject add(String type, JsonObject rec) {
        String oid = str(rec, "Oid");
        if (oid.isEmpty()) rec.addProperty("Oid", oid = newOid());
        of(type).put(oid, rec);
        created.put(rec, System.nanoTime());
        return rec;
    }

    public synchronized String newOid() {
        return String.valueOf(++next);
    }

    public synchronized JsonObject get(String type, String oid) {
        return of(type).get(oid);
    }

    /** First record (newest first) whose field equals value; field "Oid" looks up the id. */
    public synchronized JsonObject find(String type, String field, String value) {
        if ("Oid".equals(field)) return get(type, value);
        for (JsonObject o : all(type)) if (value.equals(str(o, field))) return o;
        return null;
    }

    /** All records of a type, newest first. */
    public synchronized List<JsonObject> all(String type) {
        List<JsonObject> l = new ArrayList<JsonObject>(of(type).values());
        Collections.reverse(l);
        return l;
    }

    public synchronized List<JsonObject> where(String type, Test t) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject o : all(type)) if (t.ok(o)) l.add(o);
        return l;
    }

    public synchronized boolean remove(String type, String oid) {
        JsonObject o = of(type).remove(oid);
        if (o != null) created.remove(o);
        return o != null;
    }

    /** Creation time of a stored record (System.nanoTime order), 0 when unknown. */
    public synchronized long created(JsonObject rec) {
        Long t = created.get(rec);
        return t == null ? 0 : t;
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
