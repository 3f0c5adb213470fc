/* Backend stand-in: one request as handlers see it (body, session user, route) plus reply helpers. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class Req {
    public final Server server;
    public final Store store;
    public final Route route;
    public final String path;
    public final JsonObject body;
    public final String sid;
    public final String host;
    public JsonObject user;

    Req(Server server, Route route, String path, JsonObject body, String sid, String host, JsonObject user) {
        this.server = server;
        this.store = server.store;
        this.route = route;
        this.path = path;
        this.body = body;
        this.sid = sid;
        this.host = host;
        this.user = user;
    }

    public String s(String k) {
        return Store.str(body, k);
    }

    /** First non-empty request value among the keys. */
    public String first(String... keys) {
        for (String k : keys) if (!s(k).isEmpty()) return s(k);
        return "";
    }

    public String me() {
        return Store.str(user, "Oid");
    }

    public String base() {
        return "http://" + host;
    }

    /** "@me" session user's Oid, "@now" time, "@name"/"@headimg" user's Name/Headimg, "@Key" request value, else the literal. */
    public String value(String expr) {
        if (!expr.startsWith("@")) return expr;
        String k = expr.substring(1);
        if (k.equals("me")) return me();
        if (k.equals("now")) return Store.now();
        if (k.equals("name")) return Store.str(user, "Name");
        if (k.equals("headimg")) return Store.str(user, "Headimg");
        return s(k);
    }

    public JsonObject reply() {
        return reply(200, "");
    }

    /** The envelope of the route's family: a (scode int), as (scode string), B (Scode string), Bi (Scode int), AB (both, int). */
    public JsonObject reply(int code, String remark) {
        String f = route == null ? "a" : route.family;
        JsonObject o = new JsonObject();
        boolean lower = !f.startsWith("B"), upper = f.startsWith("B") || f.equals("AB");
        JsonPrimitive c = f.equals("as") || f.equals("B") ? new JsonPrimitive(String.valueOf(code)) : new JsonPrimitive(code);
        if (lower) {
            o.add("scode", c);
            o.addProperty("remark", remark);
        }
        if (upper) {
            o.add("Scode", c);
            o.addProperty("Remark", remark);
        }
        return o;
    }

    /** Puts v under a key that may be dotted ("Result.Dep" puts it inside the object Result). */
    public static void put(JsonObject o, String key, JsonElement v) {
        int i = key.indexOf('.');
        if (i < 0) {
            o.add(key, v);
            return;
        }
        String head = key.substring(0, i);
        if (!o.has(head) || !o.get(head).isJsonObject()) o.add(head, new JsonObject());
        put(o.getAsJsonObject(head), key.substring(i + 1), v);
    }
}
