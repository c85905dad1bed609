/*
 * Stores and reads values in one private SharedPreferences file. On put, the storage form is
 * chosen from the value's runtime type; on get, the read method is chosen from the default's
 * runtime type. The two sides must agree: a Double is stored as text and must be read with a
 * Double default, and other objects go through Java serialization plus Base64 or through Gson
 * JSON. Failed reads are logged and turned into the default; put and remove use apply(), which
 * updates memory at once and writes to disk in the background.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <pre>
 *     desc  : SharedPreferences 工具类
 *             String、Integer、Long、Float、Boolean 按原类型保存；Double 以文本保存；
 *             其它对象：可序列化的保存为 Java 序列化后的 Base64 文本，不可序列化的保存为 JSON。
 *             get 按默认值的类型取值，没有保存过（或类型不符）时返回默认值。
 * </pre>
 */
public class SPUtils {
    /**
     * Every method reads and writes this single file, so all keys share one namespace.
     */
    private static final String FILE_NAME = "share_data";
    private static final Gson GSON = new Gson();

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，value 为 null 时删除该项
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, serialize((Serializable) value));
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    /**
     * 取数据，返回值的类型与 defaultValue 相同
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        // A missing key returns the default before any type check, including a null default.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // If the key holds another type than the default's, the typed getters throw
        // ClassCastException, which the RuntimeException catch below turns into the default.
        try {
            // With a null default there is no type to choose from, so the stored object comes back
            // as written; for a Double or any non-primitive object, that is the stored String.
            if (defaultValue == null) {
                return sp.getAll().get(key);
            } else if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Double) {
                return Double.valueOf(sp.getString(key, defaultValue.toString()));
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Serializable) {
                Object value = deserialize(sp.getString(key, null));
                // The deserialized object is returned only when it is an instance of the default's
                // class, so stored data of another class falls back to the default.
                return defaultValue.getClass().isInstance(value) ? value : defaultValue;
            } else {
                // Gson returns null for null or empty text, which also falls back to the default.
                Object value = GSON.fromJson(sp.getString(key, null), defaultValue.getClass());
                return value != null ? value : defaultValue;
            }
        } catch (RuntimeException | IOException | ClassNotFoundException e) {
            L.e("SPUtils", "read " + key + " failed: " + e);
            return defaultValue;
        }
    }

    /**
     * 删除某个key对应的值
     */
    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 是否保存过某个key
     */
    public static boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }

    /**
     * Writing to a ByteArrayOutputStream does not do real I/O, so an IOException here comes from
     * the object graph, such as NotSerializableException for a field that cannot be serialized. It
     * reaches put's caller as IllegalArgumentException.
     */
    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // close() flushes the object stream's buffered data before the bytes are taken.
            out.close();
            // NO_WRAP keeps the Base64 text on one line, and deserialize decodes with the same
            // flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + value.getClass().getName(), e);
        }
    }

    private static Object deserialize(String text) throws IOException, ClassNotFoundException {
        if (text == null) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
