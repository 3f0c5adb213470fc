/*
 * Maps plain Java objects onto SQLite tables by reflection. init must run before getHelper is
 * used, since it builds the one Helper that all calls share. Each public operation goes through
 * db, which creates a class's table on first use and records the class in a set. values turns an
 * object into column values and read turns a cursor row back into a new instance, and both follow
 * the same type rules so that what is saved reads back the same.
 */
package com.dormevik.happyselling.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Local store of entity objects in SQLite: one table per class (named after it), one column per
 * field; the field Oid (or Id) is the key. Fields that are no number, boolean or String are stored
 * as JSON.
 */
public class DBUtils {
    /**
     * Stays null until init runs, so getHelper returns null before that.
     */
    private static Helper helper;

    public static void init(Context context) {
        // Holding the application context keeps the helper from pinning an Activity for the life
        // of the process.
        helper = new Helper(context.getApplicationContext());
    }

    public static IOpenHelper getHelper() {
        return helper;
    }

    private static class Helper extends SQLiteOpenHelper implements IOpenHelper {
        private final Gson gson = new Gson();
        /**
         * Holds the classes whose CREATE TABLE has already run in this process. It is touched only
         * inside the synchronized db and drop methods.
         */
        private final Set<Class> tables = new HashSet<>();

        Helper(Context context) {
            // Version 1 with empty onCreate and onUpgrade means tables come only from db(). A
            // class's columns are fixed when its table is first made, because CREATE TABLE IF NOT
            // EXISTS adds no columns for fields added later.
            super(context, "happyselling.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Walks from the class up toward Object, so subclass fields come first. Names are compared
         * lowercased because SQLite column names ignore case, so a superclass field oid is dropped
         * when the subclass already has Oid. Static, transient and synthetic fields never become
         * columns.
         */
        private static List<Field> fields(Class clazz) {
            Map<String, Field> map = new LinkedHashMap<>();
            for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    String key = f.getName().toLowerCase(Locale.US);
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic() && !map.containsKey(key)) {
                        // Lets the later get and set calls reach private fields.
                        f.setAccessible(true);
                        map.put(key, f);
                    }
                }
            }
            // The LinkedHashMap keeps discovery order, which becomes the column order in CREATE
            // TABLE.
            return new ArrayList<>(map.values());
        }

        /**
         * A field named oid in any case wins as soon as it is met; otherwise the field named id is
         * used. Null means the class has no key: save then only adds rows, delete does nothing and
         * queryById returns null.
         */
        private static Field idField(Class clazz) {
            Field id = null;
            for (Field f : fields(clazz)) {
                if (f.getName().equalsIgnoreCase("oid")) {
                    return f;
                }
                if (f.getName().equalsIgnoreCase("id")) {
                    id = f;
                }
            }
            return id;
        }

        /**
         * The double quotes let a class name that is an SQL keyword serve as a table name. Because
         * only the simple name is used, same-named classes in different packages share one table.
         */
        private static String table(Class clazz) {
            return "\"" + clazz.getSimpleName() + "\"";
        }

        /**
         * Booleans and whole numbers map to INTEGER and float or double to REAL; every other type,
         * including JSON-encoded objects, maps to TEXT.
         */
        private static String sqlType(Class t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            return t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "TEXT";
        }

        /**
         * Synchronized so two threads cannot both run CREATE TABLE for one class or modify tables
         * at once. The table always exists before any statement on it runs.
         */
        private synchronized SQLiteDatabase db(Class clazz) {
            SQLiteDatabase db = getWritableDatabase();
            if (!tables.contains(clazz)) {
                Field id = idField(clazz);
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz)).append(" (");
                List<Field> fields = fields(clazz);
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    // Column names keep the field's exact case inside quotes. For example, a class
                    // Foo with String Oid and int Count yields CREATE TABLE IF NOT EXISTS "Foo"
                    // ("Oid" TEXT PRIMARY KEY, "Count" INTEGER).
                    sql.append(i > 0 ? ", \"" : "\"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                    if (f == id) {
                        sql.append(" PRIMARY KEY");
                    }
                }
                db.execSQL(sql.append(")").toString());
                // The class is recorded only after execSQL succeeds, so a failed create is tried
                // again on the next call.
                tables.add(clazz);
            }
            return db;
        }

        /**
         * Every field gets a value, and null ones get putNull, so a replace writes the whole row
         * rather than merging it with the old one.
         */
        private ContentValues values(Object entity) {
            ContentValues cv = new ContentValues();
            try {
                for (Field f : fields(entity.getClass())) {
                    Object v = f.get(entity);
                    String col = f.getName();
                    if (v == null) {
                        cv.putNull(col);
                    } else if (v instanceof Boolean) {
                        // Booleans become 1 or 0, matching read's getInt(i) != 0.
                        cv.put(col, (Boolean) v ? 1 : 0);
                    } else if (v instanceof Number) {
                        // Float and Double keep their fractions as doubles. Other Number types go
                        // through longValue, which drops any fraction.
                        if (v instanceof Float || v instanceof Double) {
                            cv.put(col, ((Number) v).doubleValue());
                        } else {
                            cv.put(col, ((Number) v).longValue());
                        }
                    } else if (v instanceof String) {
                        cv.put(col, (String) v);
                    } else {
                        // Anything else, such as a List of beans, is written as Gson JSON text and
                        // read back with the field's generic type.
                        cv.put(col, gson.toJson(v));
                    }
                }
            } catch (IllegalAccessException e) {
                // The fields were made accessible in fields(), so an access failure here is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return cv;
        }

        /**
         * Needs an accessible no-argument constructor, because newInstance calls it. Columns that
         * are missing or hold NULL leave the field at whatever the constructor set.
         */
        private <T> T read(Cursor cursor, Class<T> clazz) throws Exception {
            T entity = clazz.newInstance();
            for (Field f : fields(clazz)) {
                // getColumnIndex returns -1 when the table has no column for the field, for
                // example a field added after the table was created.
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class t = f.getType();
                if (t == int.class || t == Integer.class) {
                    f.set(entity, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(entity, cursor.getLong(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(entity, cursor.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(entity, cursor.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(entity, cursor.getDouble(i));
                } else if (t == String.class) {
                    f.set(entity, cursor.getString(i));
                } else {
                    // getGenericType keeps type arguments such as List<ImagesBean>, so Gson builds
                    // elements of the right class instead of generic maps.
                    f.set(entity, gson.fromJson(cursor.getString(i), f.getGenericType()));
                }
            }
            return entity;
        }

        /**
         * selection and args go straight to SQLiteDatabase.query, with each ? filled from args.
         * orderBy and limit are raw SQL fragments, and a null for any of them leaves that clause
         * out.
         */
        private <T> List<T> query(Class<T> clazz, String selection, String[] args, String orderBy, String limit) {
            List<T> list = new ArrayList<>();
            Cursor cursor = db(clazz).query(table(clazz), null, selection, args, null, null, orderBy, limit);
            try {
                while (cursor.moveToNext()) {
                    list.add(read(cursor, clazz));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // The finally block closes the cursor on both success and failure.
                cursor.close();
            }
            return list;
        }

        @Override
        public void save(Object entity) {
            // CONFLICT_REPLACE makes save an upsert on the primary key: saving an object whose Oid
            // already exists removes the old row and inserts the new one.
            db(entity.getClass()).insertWithOnConflict(table(entity.getClass()), null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public void saveAll(Collection entities) {
            // Each save runs as its own statement with no shared transaction, so a failure midway
            // leaves the earlier entities saved.
            for (Object entity : entities) {
                save(entity);
            }
        }

        @Override
        public void delete(Object entity) {
            Field id = idField(entity.getClass());
            try {
                // An entity without a key field, or with a null key, is skipped without error.
                Object value = id == null ? null : id.get(entity);
                if (value != null) {
                    // The key is bound as its String.valueOf text, so an Oid of 42 is matched as
                    // '42'. SQLite's column affinity still compares it numerically against an
                    // INTEGER key.
                    db(entity.getClass()).delete(table(entity.getClass()), "\"" + id.getName() + "\" = ?", new String[]{String.valueOf(value)});
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void deleteAll(Collection entities) {
            for (Object entity : entities) {
                delete(entity);
            }
        }

        @Override
        public void clear(Class clazz) {
            // Removes every row but keeps the table and its entry in tables.
            db(clazz).delete(table(clazz), null, null);
        }

        @Override
        public synchronized void drop(Class clazz) {
            // Uses getWritableDatabase directly rather than db(), so a missing table is not
            // created only to be dropped. Removing the class from tables makes the next db() call
            // recreate the table from the class's current fields.
            getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table(clazz));
            tables.remove(clazz);
        }

        @Override
        public <T> List<T> queryAll(Class<T> clazz) {
            // Returns all rows with no ORDER BY, so the order is whatever SQLite yields.
            return query(clazz, null, null, null, null);
        }

        @Override
        public <T> List<T> queryAll(Class<T> clazz, String orderBy) {
            return query(clazz, null, null, orderBy, null);
        }

        @Override
        public <T> List<T> queryAll(Class<T> clazz, String orderBy, int limit) {
            // The limit is turned into text for the LIMIT clause, so 20 returns at most 20 rows.
            return query(clazz, null, null, orderBy, String.valueOf(limit));
        }

        @Override
        public <T> T queryById(Class<T> clazz, Object idValue) {
            // idValue is compared through String.valueOf, as in delete, so a null idValue becomes
            // the text "null".
            Field id = idField(clazz);
            if (id == null) {
                return null;
            }
            // LIMIT 1 is enough because the key is unique, and an empty result returns null.
            List<T> list = query(clazz, "\"" + id.getName() + "\" = ?", new String[]{String.valueOf(idValue)}, null, "1");
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
