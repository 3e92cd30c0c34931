/*
 * Reads and writes key-value settings in one SharedPreferences file, named by
 * AppConstants.PrefKey.MAIN_SHAREDPREF. Writers choose an Editor put method from the runtime type
 * of the value and save through EditorCompat, which uses apply() when it can be found and commit()
 * otherwise. Readers choose the getter from the type of the default value passed in. Every method
 * opens the file again from the given Context, so no state is kept between calls.
 */
package common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 持久化配置文件管理类
 */
public class PreferenceUtils {
    /**
     * Throws even when reached through reflection; every member is static.
     */
    private PreferenceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * Chooses between Editor.apply(), which writes to disk in the background, and Editor.commit(),
     * which writes synchronously.
     */
    private static class EditorCompat {

        /**
         * Looked up once, when EditorCompat is first loaded; null means apply() was not found.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            } catch (InvocationTargetException unused) {
                // fall through
            }
            // Reached when apply() is missing or its reflective call throws, so the edit is still
            // saved.
            editor.commit();
        }
    }


    /**
     * 存储各种类型值到持久化配置文件中
     */
    public static void putPreference(Context context, String name, Object value) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);
        SharedPreferences.Editor editer = sharedPref.edit();
        // Only String, Integer, Boolean, Float and Long keep their type; any other object is
        // stored as its toString() text, so value must not be null.
        if (value instanceof String) {
            editer.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editer.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editer.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editer.putFloat(name, (Float) value);
        } else if (value instanceof Long) {
            editer.putLong(name, (Long) value);
        } else {
            editer.putString(name, value.toString());
        }
        EditorCompat.apply(editer);
    }

    /**
     * 通过key和value的默认值获取先前存储在持久化配置文件中的相应类型值
     */
    public static Object getPreference(Context context, String name, Object defaultObject) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);

        // The default's type chooses the getter; a default of any other type, or null, returns
        // null without reading the file. If the key holds a value of a different type,
        // SharedPreferences throws ClassCastException. Example: a default of 0 reads the key with
        // getInt and returns an Integer.
        if (defaultObject instanceof String) {
            String valueStr = sharedPref.getString(name, (String) defaultObject);
            Logger.logStub("valueStr=" + valueStr);
            return valueStr;
        } else if (defaultObject instanceof Integer) {
            return sharedPref.getInt(name, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPref.getBoolean(name, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPref.getFloat(name, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPref.getLong(name, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * The result has the default's type, so callers need no cast. Unlike getPreference, a default
     * of an unsupported type is returned unchanged rather than null. Example:
     * getTypedPreference(ctx, "count", 0) returns the stored int, or 0 when the key is absent.
     */
    public static <T> T getTypedPreference(Context context, String name, T defaultValue) {
        SharedPreferences prefer = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(), Context.MODE_APPEND);
        if (defaultValue instanceof String) {
            // The cast is unchecked; it holds because each branch produces a value of the
            // default's own class.
            defaultValue = (T) prefer.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            defaultValue = (T) Integer.valueOf(prefer.getInt(name, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            defaultValue = (T) Boolean.valueOf(prefer.getBoolean(name, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            defaultValue = (T) Float.valueOf(prefer.getFloat(name, (Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            defaultValue = (T) Long.valueOf(prefer.getLong(name, (Long) defaultValue));
        }
        return defaultValue;
    }


    /**
     * 通过key删除持久化配置文件中的相应value
     */
    public static void removePreference(Context context, String name) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);
        SharedPreferences.Editor editer = sharedPref.edit();
        // Removing a key that is absent leaves the file unchanged.
        editer.remove(name);
        EditorCompat.apply(editer);
    }

    /**
     * 删除所有持久化配置文件中的相应信息
     */
    public static void clearPreferences(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);
        SharedPreferences.Editor editer = sharedPref.edit();
        // Deletes every key in this one file; other preference files are left alone.
        editer.clear();
        EditorCompat.apply(editer);
    }

    /**
     * 判断持久化配置文件中是否存在value
     */
    public static boolean containsPreference(Context context, String name) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);
        return sharedPref.contains(name);
    }

    /**
     * 获取持久化配置文件中所有信息
     */
    public static Map<String, ?> getAllPreferences(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(AppConstants.PrefKey.MAIN_SHAREDPREF.name(),
                Context.MODE_APPEND);
        return sharedPref.getAll();
    }

}
