/*
 * Stores values in the private SharedPreferences file named "cache", always as strings: simple
 * boxed types through String.valueOf and other objects as Gson JSON. get uses the class of its
 * default value to decide how to parse the string back, and readObject builds that default by
 * reflection. Every write goes through EditorApplier, which prefers the asynchronous apply and
 * falls back to the blocking commit.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 功能描述 ：SharedPreferences缓存类
 */
public class PreferenceCache {

	private static final String          CACHE_NAME = "cache";
	private static       SharedPreferences prefs;

	private static SharedPreferences getPrefs(Context context) {
		// Fetched again on every call; the static field only keeps the last result.
		prefs = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
		return prefs;
	}

	public static <E> void put(Context context, @NonNull String key, @NonNull E value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		// True for the six simple types that are stored as their plain text.
		boolean booleanType = value instanceof String || value instanceof Integer || value instanceof Boolean || value instanceof Float || value instanceof Long || value instanceof Double;
		if (booleanType) {
			editor.putString(key, String.valueOf(value));
		} else {
			Gson gson = new Gson();
			String valueStr = gson.toJson(value);
			editor.putString(key, valueStr);
		}
		EditorApplier.apply(editor);
	}

	@SuppressWarnings("unchecked")
	public static <E> E get(Context context, @NonNull String key, @NonNull E defaultValue) {
		// The target type comes from defaultValue. The stored string, or the stringified default
		// of a simple type, is parsed back into that type.
		String valueStr = getPrefs(context).getString(key, String.valueOf(defaultValue));
		if (defaultValue instanceof String) {
			return (E) valueStr;
		} else if (defaultValue instanceof Integer) {
			// put(ctx, "n", 42) stored "42", so get(ctx, "n", 0) yields 42; text that does not
			// parse throws NumberFormatException to the caller.
			return (E) Integer.valueOf(valueStr);
		} else if (defaultValue instanceof Boolean) {
			// Any text other than "true", ignoring case, reads as false.
			return (E) Boolean.valueOf(valueStr);
		} else if (defaultValue instanceof Float) {
			return (E) Float.valueOf(valueStr);
		} else if (defaultValue instanceof Long) {
			return (E) Long.valueOf(valueStr);
		} else if (defaultValue instanceof Double) {
			return (E) Double.valueOf(valueStr);
		} else if (!getPrefs(context).contains(key)) {
			// Nothing stored: the default itself, since its toString text need not be JSON.
			return defaultValue;
		} else {
			Gson gson = new Gson();
			return (E) gson.fromJson(valueStr, defaultValue.getClass());
		}
	}

	public static void remove(Context context, String key) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.remove(key);
		EditorApplier.apply(editor);
	}

	public static void clear(Context context) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.clear();
		EditorApplier.apply(editor);
	}

	public static boolean contains(Context context, String key) {
		return getPrefs(context).contains(key);
	}

	public static Map<String, ?> getAll(Context context) {
		return getPrefs(context).getAll();
	}

	public static void saveObject(Context context, String key, Object obj) {
		PreferenceCache.put(context, key, obj);
	}

	public static <T> T readObject(Context context, String key, Class<T> clazz) {
		try {
			// clazz needs an accessible no-argument constructor; any failure in construction or
			// parsing gives null.
			return PreferenceCache.get(context, key, clazz.newInstance());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 优先通过反射调用apply，找不到时退回commit
	 */
	static class EditorApplier {

		private EditorApplier() {

		}

		/**
		 * Looked up once when EditorApplier is initialised; null if the Editor has no apply
		 * method.
		 */
		private static final Method APPLY_METHOD = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (APPLY_METHOD != null) {
					APPLY_METHOD.invoke(editor);
					return;
				}
			} catch (Exception e) {
			}
			// Reached when apply is missing or its invocation throws; commit writes synchronously.
			editor.commit();
		}
	}
}
