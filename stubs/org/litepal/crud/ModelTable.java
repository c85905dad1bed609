// Part of the LitePal stand-in (not a LitePal API): maps a model class to its SQLite table. Table
// name = the class's simple name; columns = "id" (the row id) plus one per non-static field of the
// class and its superclasses below LitePalSupport. Values always go through ContentValues or
// selection arguments, never into the SQL text.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The table of one model class: creates it, inserts/updates rows, reads rows back into objects.
 */
public final class ModelTable {

    private static final String ID = "id";
    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    private final Class<?> modelClass;
    private final String tableName;
    private final List<Field> fields = new ArrayList<>();
    /** Databases in which this table is known to exist. */
    private final Set<SQLiteDatabase> createdIn = Collections.newSetFromMap(new WeakHashMap<>());

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.tableName = modelClass.getSimpleName().toLowerCase();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields whose type has no SQL type here, such as another model class or a list of
                // them, get no column and are never saved or read; LitePal maps such fields as
                // associations instead.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    public static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /**
     * Rows matching the selection, in id order, as new objects of the model class.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> query(SQLiteDatabase db, String selection, String[] selectionArgs, String limit) {
        ensureCreated(db);
        List<T> result = new ArrayList<>();
        // This stub always orders rows by id, so find returns them in insert order; LitePal's
        // where(..).find adds no order unless order(..) is called.
        try (Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, ID, limit)) {
            while (cursor.moveToNext()) {
                result.add((T) readRow(cursor));
            }
        }
        return result;
    }

    public int count(SQLiteDatabase db, String selection, String[] selectionArgs) {
        ensureCreated(db);
        String sql = "SELECT COUNT(*) FROM " + tableName + (selection == null ? "" : " WHERE " + selection);
        try (Cursor cursor = db.rawQuery(sql, selectionArgs)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Updates the object's row if it has one, else inserts a row and gives the object its id.
     */
    boolean save(SQLiteDatabase db, LitePalSupport model) {
        ensureCreated(db);
        ContentValues values = toValues(model);
        if (model.baseObjId > 0) {
            int updated = db.update(tableName, values, ID + " = ?", new String[]{String.valueOf(model.baseObjId)});
            if (updated > 0) {
                return true;
            }
            // The row is gone; the object is stored again as a new row.
        }
        long id = db.insert(tableName, null, values);
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        return true;
    }

    private synchronized void ensureCreated(SQLiteDatabase db) {
        if (createdIn.contains(db)) {
            return;
        }
        // The table is created once with the fields the class has at that moment and is never
        // altered, so a field added to the class later has no column; LitePal instead upgrades its
        // tables when the database version in litepal.xml goes up.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        createdIn.add(db);
    }

    private ContentValues toValues(LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String column = field.getName();
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Character) {
                values.put(column, value.toString());
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof byte[]) {
                values.put(column, (byte[]) value);
            }
        }
        return values;
    }

    private Object readRow(Cursor cursor) {
        Object model;
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.set(model, readValue(cursor, index, field.getType()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName() + " row", e);
        }
        ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
        return model;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else {
            return cursor.getBlob(index);
        }
    }

    /**
     * SQLite column type for a field type, or null if the type is not stored.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }
}
