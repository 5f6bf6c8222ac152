// Stand-in for LitePal's storage (not served here): one SQLite table per entity class, made by reflection over its
// fields; the id field is the row id, lists and other objects are kept as JSON text, conditions are bound as args.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.annotation.Column;

public final class Tables {
    private static final Gson GSON = new Gson();
    private static final Set<Class<?>> MADE = new HashSet<>();
    private static SQLiteOpenHelper helper;

    private Tables() {
    }

    public static synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        // One fixed database at version 1 with empty onCreate and onUpgrade: tables are made
        // lazily in db() with CREATE TABLE IF NOT EXISTS, so a field added to an entity never gets
        // a column in an existing table, unlike LitePal, which reads its name and version from
        // litepal.xml and upgrades the schema.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        MADE.clear();
    }

    private static String name(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (MADE.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(c))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                if (isId(f)) {
                    continue;
                }
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                Column column = f.getAnnotation(Column.class);
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static ContentValues values(Object o) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(o.getClass())) {
            Object v = f.get(o);
            String k = f.getName();
            if (isId(f)) {
                continue;
            } else if (v == null) {
                cv.putNull(k);
            } else if (v instanceof Boolean) {
                cv.put(k, (Boolean) v ? 1 : 0);
            } else if (v instanceof Date) {
                cv.put(k, ((Date) v).getTime());
            } else if (v instanceof Float || v instanceof Double) {
                cv.put(k, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                cv.put(k, ((Number) v).longValue());
            } else if (v instanceof String || v instanceof Character) {
                cv.put(k, v.toString());
            } else {
                // Lists and any other object go into one TEXT column as Gson JSON and come back
                // through the field's generic type in read(), whereas LitePal keeps lists of
                // values and associated models in tables of their own.
                cv.put(k, GSON.toJson(v));
            }
        }
        return cv;
    }

    private static <T> T read(Class<T> c, Cursor cursor) throws Exception {
        Constructor<T> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        T o = constructor.newInstance();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field f : fields(c)) {
            Class<?> t = f.getType();
            int i = cursor.getColumnIndex(f.getName());
            if (isId(f)) {
                f.set(o, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
                continue;
            }
            if (i < 0 || (cursor.isNull(i) && t.isPrimitive())) {
                continue;
            }
            Object v;
            if (cursor.isNull(i)) {
                v = null;
            } else if (t == int.class || t == Integer.class) {
                v = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(i);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(i);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getInt(i) != 0;
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(i);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(i);
            } else if (t == Date.class) {
                v = new Date(cursor.getLong(i));
            } else if (t == String.class) {
                v = cursor.getString(i);
            } else if (t == char.class || t == Character.class) {
                v = cursor.getString(i).charAt(0);
            } else {
                v = GSON.fromJson(cursor.getString(i), f.getGenericType());
            }
            f.set(o, v);
        }
        ((LitePalSupport) o).baseObjId = id;
        return o;
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static <T> List<T> find(Class<T> c, String[] conditions, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db(c).query(name(c), null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                list.add(read(c, cursor));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        return db(c).delete(name(c), where(conditions), args(conditions));
    }

    private static void bind(LitePalSupport o, long id) throws IllegalAccessException {
        o.baseObjId = id;
        for (Field f : fields(o.getClass())) {
            if (isId(f)) {
                Class<?> t = f.getType();
                f.set(o, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
        }
    }

    static boolean save(LitePalSupport o) {
        try {
            ContentValues cv = values(o);
            SQLiteDatabase db = db(o.getClass());
            String[] key = {String.valueOf(o.baseObjId)};
            if (o.baseObjId > 0 && db.update(name(o.getClass()), cv, "id = ?", key) > 0) {
                return true;
            }
            if (o.baseObjId > 0) {
                cv.put("id", o.baseObjId);
            }
            long id = db.insert(name(o.getClass()), null, cv);
            if (id == -1) {
                return false;
            }
            bind(o, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static boolean saveOrUpdate(LitePalSupport o, String... conditions) {
        if (where(conditions) == null) {
            return save(o);
        }
        try {
            SQLiteDatabase db = db(o.getClass());
            String table = name(o.getClass());
            long id;
            try (Cursor cursor = db.query(table, new String[]{"id"}, where(conditions), args(conditions),
                    null, null, "id", "1")) {
                if (!cursor.moveToFirst()) {
                    return save(o);
                }
                id = cursor.getLong(0);
            }
            db.update(table, values(o), where(conditions), args(conditions));
            bind(o, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static int delete(LitePalSupport o) {
        if (o.baseObjId <= 0) {
            return 0;
        }
        // Only the object's own row is removed; LitePal's delete also clears the rows tied to it
        // by associations.
        int n = db(o.getClass()).delete(name(o.getClass()), "id = ?", new String[]{String.valueOf(o.baseObjId)});
        o.baseObjId = 0;
        return n;
    }
}
