/* Backend stand-in: the cloud disk. Records "cloudfile" (Type 0 my / 1 department / 2 company
 * disk, Folder = parent Oid, 0 at the top, FileType "FOLDER" for folders, FileName = the stored file's URL),
 * listed, checked against the disk capacity and name clashes, added, moved, copied and deleted. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

final class HandlersCloudDisk {
    /** Capacity in bytes of the my / department / company disk. */
    static final long[] CAPACITY = {1L << 30, 5L << 30, 10L << 30};
    static final String[] DISK = {"我的文件", "部门文件", "公司文件"};

    public static void register(Map<String, Server.Handler> h) {
        h.put("clouddisk.list", r -> {
            String type = r.route.param("disk", "0"), folder = folder(r.s("Folder")), q = r.s("Search");
            List<JsonObject> l = r.store.where("cloudfile", o -> in(r, o, type) && str(o, "Folder").equals(folder) && str(o, "Name").contains(q));
            int order = Route.num(r.s("Order"));
            l.sort((a, b) -> {
                int f = Boolean.compare(!folder(a), !folder(b));
                if (f != 0 || order == 1) return f;
                return order == 0 ? str(a, "FileType").compareToIgnoreCase(str(b, "FileType")) : Long.compare(size(b), size(a));
            });
            return results(r, l);
        });
        h.put("clouddisk.dynamic", r -> {
            String q = r.s("Search");
            return results(r, r.store.where("cloudfile", o -> !folder(o) && visible(r, o) && str(o, "Name").contains(q)));
        });
        h.put("clouddisk.index", r -> {
            JsonArray recent = new JsonArray(), sizes = new JsonArray();
            for (JsonObject o : r.store.where("cloudfile", o -> !folder(o) && visible(r, o)))
                if (recent.size() < 5) recent.add(out(r, o));
            for (int t = 0; t < 3; t++)
                sizes.add(Named.obj("Type", String.valueOf(t), "Size", String.valueOf(CAPACITY[t]), "UseSize", String.valueOf(used(r, String.valueOf(t)))));
            JsonObject d = new JsonObject(), rep = r.reply();
            d.add("CloudDisk", recent);
            d.add("CloudDiskSize", sizes);
            rep.add("Data", d);
            return rep;
        });
        h.put("clouddisk.checksize", r -> {
            String type = r.s("Type"), folder = folder(r.s("Folder"));
            if (used(r, type) + Route.num(r.s("Size")) * 1024L > CAPACITY[Route.num(type) % 3]) return r.reply(601, "超过容量");
            for (JsonObject f : files(r))
                if (find(r, type, folder, str(f, "Name"), false) != null) return r.reply(602, "存在相同的文件名称");
            return r.reply();
        });
        h.put("clouddisk.add", r -> {
            String type = r.s("Type"), folder = folder(r.s("Folder"));
            for (JsonObject f : files(r)) {
                String name = r.s("Status").equals("1") ? free(r, type, folder, str(f, "Name"), false) : str(f, "Name");
                JsonObject o = create(r, type, folder, name, str(f, "FileType"));
                o.addProperty("FileName", str(f, "FileName"));
                o.addProperty("DownPath", str(f, "FileName"));
                o.addProperty("Size", Route.num(str(f, "Size")));
            }
            return r.reply();
        });
        h.put("clouddisk.addfolder", r -> {
            String type = r.s("Type"), folder = folder(r.s("Folder")), name = r.s("Name");
            if (!r.s("Status").equals("1") && find(r, type, folder, name, true) != null) return r.reply(601, "文件夹已存在");
            create(r, type, folder, free(r, type, folder, name, true), "FOLDER");
            return r.reply();
        });
        h.put("clouddisk.delete", r -> {
            for (String id : r.s("Oids").split(",")) {
                JsonObject o = r.store.get("cloudfile", id.trim());
                if (o != null && visible(r, o)) for (JsonObject x : tree(r, o)) r.store.remove("cloudfile", str(x, "Oid"));
            }
            JsonObject rep = r.reply();
            rep.add("Results", new JsonArray());
            return rep;
        });
        h.put("clouddisk.move", r -> moveOrCopy(r, false));
        h.put("clouddisk.copy", r -> moveOrCopy(r, true));
    }

    static JsonObject moveOrCopy(Req r, boolean copy) {
        String type = r.s("Type"), folder = folder(r.s("Folder"));
        List<JsonObject> src = new ArrayList<JsonObject>();
        for (String id : r.s("Oids").split(",")) {
            JsonObject o = r.store.get("cloudfile", id.trim());
            if (o != null && visible(r, o)) src.add(o);
        }
        if (src.isEmpty()) return r.reply(201, "文件不存在");
        if (!r.s("Replace").equals("1"))
            for (JsonObject o : src) {
                JsonObject same = find(r, type, folder, str(o, "Name"), folder(o));
                if (same != null && same != o) return r.reply(601, "存在相同的文件");
            }
        for (JsonObject o : src) {
            if (folder.equals(str(o, "Oid")) || !copy && type.equals(str(o, "Type")) && folder.equals(str(o, "Folder"))) continue;
            String name = free(r, type, folder, str(o, "Name"), folder(o));
            if (copy) copyTree(r, o, type, folder, name);
            else {
                for (JsonObject x : tree(r, o)) scope(r, x, type);
                o.addProperty("Folder", Route.num(folder));
                o.addProperty("Name", name);
            }
        }
        return r.reply();
    }

    static void copyTree(Req r, JsonObject o, String type, String folder, String name) {
        JsonObject c = o.deepCopy();
        c.remove("Oid");
        c.addProperty("Name", name);
        c.addProperty("Folder", Route.num(folder));
        c.addProperty("Bdate", Store.now());
        owner(r, c);
        scope(r, c, type);
        r.store.add("cloudfile", c);
        for (JsonObject x : r.store.where("cloudfile", x -> str(x, "Folder").equals(str(o, "Oid"))))
            copyTree(r, x, type, str(c, "Oid"), str(x, "Name"));
    }

    static JsonObject create(Req r, String type, String folder, String name, String fileType) {
        JsonObject o = Named.obj("Name", name, "FileType", fileType, "Bdate", Store.now());
        o.addProperty("Folder", Route.num(folder));
        o.addProperty("Size", 0);
        owner(r, o);
        scope(r, o, type);
        return r.store.add("cloudfile", o);
    }

    static void owner(Req r, JsonObject o) {
        o.addProperty("Uid", r.me());
        o.addProperty("EmployeeOid", Route.num(r.me()));
        o.addProperty("EName", str(r.user, "Name"));
        o.addProperty("Headimg", str(r.user, "Headimg"));
    }

    /** Puts a record on disk type t: on the department / company disk of the session user. */
    static void scope(Req r, JsonObject o, String t) {
        o.addProperty("Type", t);
        o.addProperty("DepartmentOid", str(r.user, "DepartmentOid"));
        o.addProperty("GroupOid", str(r.user, "GroupOid"));
        if (t.equals("0")) o.addProperty("Uid", r.me());
    }

    /** On disk t as the session user sees it. */
    static boolean in(Req r, JsonObject o, String t) {
        if (!str(o, "Type").equals(t)) return false;
        if (t.equals("0")) return str(o, "Uid").equals(r.me());
        return t.equals("1") ? str(o, "DepartmentOid").equals(str(r.user, "DepartmentOid")) : str(o, "GroupOid").equals(str(r.user, "GroupOid"));
    }

    static boolean visible(Req r, JsonObject o) {
        return in(r, o, str(o, "Type"));
    }

    static boolean folder(JsonObject o) {
        return str(o, "FileType").equals("FOLDER");
    }

    static String folder(String f) {
        return String.valueOf(Route.num(f));
    }

    static long size(JsonObject o) {
        try {
            return Long.parseLong(str(o, "Size").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static long used(Req r, String t) {
        long n = 0;
        for (JsonObject o : r.store.all("cloudfile")) if (in(r, o, t)) n += size(o);
        return n;
    }

    static JsonObject find(Req r, String t, String folder, String name, boolean isFolder) {
        for (JsonObject o : r.store.all("cloudfile"))
            if (in(r, o, t) && str(o, "Folder").equals(folder) && str(o, "Name").equals(name) && folder(o) == isFolder) return o;
        return null;
    }

    /** name, or name with the first free number: "a.txt" → "a(1).txt". */
    static String free(Req r, String t, String folder, String name, boolean isFolder) {
        int dot = isFolder || name.lastIndexOf('.') <= 0 ? name.length() : name.lastIndexOf('.');
        String n = name;
        for (int i = 1; find(r, t, folder, n, isFolder) != null; i++) n = name.substring(0, dot) + "(" + i + ")" + name.substring(dot);
        return n;
    }

    /** A record and everything inside it. */
    static List<JsonObject> tree(Req r, JsonObject o) {
        List<JsonObject> l = new ArrayList<JsonObject>(Arrays.asList(o));
        for (int i = 0; i < l.size(); i++) {
            String id = str(l.get(i), "Oid");
            l.addAll(r.store.where("cloudfile", x -> str(x, "Folder").equals(id)));
        }
        return l;
    }

    static List<JsonObject> files(Req r) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        JsonElement f = r.body.get("Files");
        if (f != null && f.isJsonArray()) for (JsonElement e : f.getAsJsonArray()) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** The record as sent, with the number of times the stand-in served its file. */
    static JsonObject out(Req r, JsonObject o) {
        JsonObject c = r.route.out(o);
        c.addProperty("DownLoadCount", r.server.served.getOrDefault(Server.clean(str(o, "DownPath").replaceFirst("^\\w+://[^/]*", "")), 0));
        return c;
    }

    static JsonObject results(Req r, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : Route.page(r, l)) {
            JsonObject c = out(r, o);
            c.addProperty("FilePath", DISK[Route.num(str(o, "Type")) % 3]);
            a.add(c);
        }
        JsonObject rep = r.reply();
        rep.add("Results", a);
        rep.addProperty("Count", String.valueOf(l.size()));
        return rep;
    }
}
