/*
 * Wraps Gson to turn JSON text into typed objects and objects into JSON text or a JSONObject;
 * exceptions are printed and give null rather than propagating.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 功能描述 ：Gson工具类
 */
public final class GsonUtils {

	/**
	 * 把JSON字符串解析为指定类型的对象
	 */
	public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
		T result = null;
		try {
			// Empty or null text, or a null type, returns null without parsing.
			if (!TextUtils.isEmpty(jsonData) && type != null) {
				Gson gson = new Gson();
				result = gson.fromJson(jsonData, type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 把对象转换为JSONObject对象
	 */
	public static JSONObject toJsonWithGson(Object object) throws Exception {
		JSONObject jsonObject = null;
		if (object != null) {
			try {
				// Serialises with Gson first, then reparses the text with org.json; a failure in
				// either step leaves null.
				String jsonStr = toJsonStringWithGson(object);
				jsonObject = new JSONObject(jsonStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	/**
	 * 把对象转换为JSON字符串
	 */
	public static String toJsonStringWithGson(Object object) {
		String jsonString = null;
		if (object != null) {
			try {
				Gson gson = new Gson();
				jsonString = gson.toJson(object);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return jsonString;
	}
}
