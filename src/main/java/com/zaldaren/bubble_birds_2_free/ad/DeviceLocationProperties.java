/*
 * Reads the phone's cell, network and identity values as system properties. Each getter passes its
 * property name to one helper.
 */
package com.zaldaren.bubble_birds_2_free.ad;

/**
 * The phone's network and identity properties, "" where the phone gives none.
 */
public class DeviceLocationProperties {

	public static String getCellId() {
		return property("com.nokia.mid.cellid");
	}

	public static String getMCC() {
		return property("com.nokia.mid.countrycode");
	}

	public static String getMNC() {
		return property("com.nokia.mid.networkid");
	}

	public static String getLAC() {
		return property("com.nokia.mid.lac");
	}

	public static String getIMEI() {
		return property("com.nokia.mid.imei");
	}

	/**
	 * System.getProperty gives null for an undefined property, and that null becomes "" here, so
	 * callers never get null.
	 */
	private static String property(String name) {
		String value = System.getProperty(name);
		return value == null ? "" : value;
	}
}
