/*
 * Logging calls with empty bodies, so every message is discarded.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

public class LogUtils {

	public static void i(String s) {
	}

	public static void d(String s) {
	}

	public static void e(String s) {
	}

}
