/*
 * Looks up a config value by key; any Throwable from ConfigReader is swallowed, and an empty
 * result falls back to reading a relative file.
 */
package com.obrovan.test;

import java.io.File;

public final class ConfigFileHelper {

	/**
	 * 优先读取配置，结果为空时再从.SystemConfig目录下的配置文件读取
	 */
	public static String readConfig(String key) {
		String value = "";
		try {
			value = ConfigReader.read(key);
		} catch (Throwable e) {
		}
		if (StringUtils.isEmpty(value)) {
			String path = ".SystemConfig" + File.separator + key;
			value = PathUtils.readFile(path);
		}
		return value;
	}
}
