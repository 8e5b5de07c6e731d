/*
 * Holds a static path-to-code map; set overwrites an entry, and get yields null when the path is
 * absent.
 */
package ir.zennovik.sdk;

import java.util.HashMap;
import java.util.Map;

public class CacheUtils {
	private static Map<String,String> cache = new HashMap<>();
	public static String get(String path)
	{
		return cache.get(path);
	}
	public static void set(String path,String code)
	{
		cache.put(path, code);
	}
}
