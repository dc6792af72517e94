// Stand-in for CraftBukkit's Gson: hands on to the real Gson.
package org.bukkit.craftbukkit.libs.com.google.gson;

import java.io.Reader;

public class Gson {

	private com.google.gson.Gson gson = new com.google.gson.Gson();

	public <T> T fromJson(Reader json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}
}
