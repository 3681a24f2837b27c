package com.zaldaren.bubble_birds_2_free.ad;

public class GPS {

	private static double curr_lat = 0;
	private static double curr_lon = 0;

	private static boolean isLocationFound;

	public static String result = "result";

	/**
	 * Only starts the polling thread; a failure to start is appended to result rather than thrown.
	 */
	public GPS() {
		try {
			GPSLocator.getGPSData();
		} catch (Exception e) {
			result += "IOException  " + e.getMessage() + "\n";
		}
	}

	public static void stopLocationThread() {
		GPSLocator.stopGpsLocator();
	}

	public static void setGPSCoords(double lat, double lon) {
		curr_lat = lat;
		curr_lon = lon;
		isLocationFound = true;
	}

	public static boolean isExist() {
		return isLocationFound;
	}

	public static double getLat() {
		return curr_lat;
	}

	public static double getLon() {
		return curr_lon;
	}

	/**
	 * Query-string fragment, empty until the first fix; lat and lon read 0 until then.
	 */
	public static String getCoords() {
		if (isLocationFound) {
			return "&lat=" + curr_lat + "&lon=" + curr_lon;
		} else {
			return "";
		}
	}
}
