/*
 * Lazily creates one Gson instance and hands the same one to every getGson caller, with creation
 * guarded by a class-wide lock.
 */
package com.lannorix.tcmmgr.model.request;

import com.google.gson.Gson;

public class GsonUtils {

	public static Gson gson;

	private GsonUtils() {

	}

	public synchronized static Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
}
