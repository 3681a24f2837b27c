package com.zaldaren.bubble_birds_2_free.ad;

import javax.microedition.lcdui.Image;

/**
 * Static helpers for the ad code: logging, device and network properties, entity decoding, string
 * replacement and image scaling.
 */
public class AdUtils {

	public static void log(String message) {
		if (Consts_Ad.SHOW_LOG) {
			System.out.println(message);
		}
	}

	/**
	 * Sends only the hash of the IMEI, not the IMEI itself; SCRIPT_AD_URL passes it as "hid".
	 */
	public static int getIMEIhash() {
		return DeviceLocationProperties.getIMEI().hashCode();
	}

	public static boolean isInternetAvaible() {
		String access = System.getProperty("com.nokia.network.access");
		// Only the exact value "na" counts as offline, so a missing property (null) counts as
		// online.
		return !"na".equals(access);
	}

	public static String getInfo() {

		return System.getProperty("com.nokia.network.access");
	}

	public static String getUserAgent() {

		StringBuffer buffer = new StringBuffer();
		buffer.append("SymbianOS ");
		buffer.append(System.getProperty("microedition.platform"));
		buffer.append(" Profile/");
		buffer.append(System.getProperty("microedition.profiles"));
		buffer.append(" Configuration/");
		buffer.append(System.getProperty("microedition.configuration"));

		return buffer.toString();
	}

	public static boolean isInternalGPS() {
		String device = System.getProperty("microedition.platform");
		// Only the first 12 characters of the platform string are searched for the model numbers;
		// a shorter or missing one is searched whole.
		if (device == null) device = "";
		device = device.substring(0, Math.min(12, device.length()));
		if (device.indexOf("5530") == -1 && device.indexOf("5250") == -1
				&& device.indexOf("5233") == -1 && device.indexOf("5228") == -1) {
			return true;
		}
		return false;
	}

	/**
	 * Turns numeric entities into characters, e.g. "a&#66;c" gives "aBc". A non-numeric entity
	 * such as "&#x41;" is removed. An unterminated "&#" is removed up to the next "&#" or the end
	 * of the string.
	 */
	public static String getUnicodeChars(String string) {
		String curr_string = "";
		String result_string = "";
		char n_ch;
		int end_index, begin_index;
		begin_index = string.indexOf("&#");
		curr_string = result_string = string;
		while (begin_index != -1) {
			curr_string = result_string.substring(begin_index + 2);
			end_index = curr_string.indexOf(";");
			if (end_index != -1) {
				curr_string = curr_string.substring(0, end_index);
				try {
					n_ch = (char) Integer.parseInt(curr_string);
					curr_string = "&#" + curr_string + ";";
					if (result_string.indexOf(curr_string) != -1) {
						result_string = result_string.substring(0,
								result_string.indexOf(curr_string))
								+ n_ch
								+ result_string.substring(result_string
										.indexOf(curr_string)
										+ curr_string.length());
					}
				}
				catch (NumberFormatException ee) {
					curr_string = "&#" + curr_string + ";";
					result_string = result_string.substring(0, result_string
							.indexOf(curr_string))
							+ result_string
									.substring(result_string
											.indexOf(curr_string)
											+ curr_string.length());
				}
			} else {
				if (curr_string.indexOf("&#") != -1) {
					curr_string = curr_string.substring(0, curr_string
							.indexOf("&#"));
				}
				curr_string = "&#" + curr_string;
				result_string = result_string.substring(0, result_string
						.indexOf(curr_string))
						+ result_string.substring(result_string
								.indexOf(curr_string)
								+ curr_string.length());
			}
			// Searches again from the start, because each pass has shortened the string.
			begin_index = result_string.indexOf("&#");
		}
		return result_string;
	}

	public static String replace(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at the same index forever, so it is rejected.
		if (aOldPattern.equals("")) {
			throw new IllegalArgumentException("Old pattern must have content.");
		}

		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	public static Image resizeImage(Image srcImage, int newWidth, int newHeight) {
		Image img = null;
		int srcWidth = srcImage.getWidth();
		int srcHeight = srcImage.getHeight();

		if ((srcWidth == newWidth) && (srcHeight == newHeight)) {
			return srcImage;
		}
		try {

			int[] srcRgb = new int[srcWidth * srcHeight];
			srcImage.getRGB(srcRgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
			// srcWidth is passed as both scan length and width, because getRGB above packed the
			// rows with no padding.
			int[] scaledRgb = scale(newWidth, newHeight, srcWidth, srcWidth, srcHeight, srcRgb);
			img = Image.createRGBImage(scaledRgb, newWidth, newHeight, false);
			srcRgb = null;
			scaledRgb = null;

			return img;

		}
		catch (Exception e) {
			// If the pixel buffers cannot be allocated or the image cannot be built, the unscaled
			// source is returned.
			return srcImage; 
		}
	}

	/**
	 * Nearest-neighbour scaling. For 600x100 to 300x50, scaled row 10 reads source row 10*100/50 =
	 * 20, and scaled column 7 reads source column 7*600/300 = 14.
	 */
	private static int[] scale(int scaledWidth, int scaledHeight,
			int scanlength, int sourceWidth, int sourceHeight, int[] rgbData) {
		int[] scaledRgbData = new int[scaledWidth * scaledHeight];

		// compute row-by-row
		for (int y = 0; y < scaledHeight; y++)
		{

			int scaledRowStart = y * scaledWidth; // beginning of scaled row
			int sourceRowStart = (y * sourceHeight / scaledHeight) * scanlength; // beginning of source row

			// compute column-by-column
			for (int x = 0; x < scaledWidth; x++)
			{
				// point sample
				scaledRgbData[scaledRowStart + x] = rgbData[sourceRowStart + x * sourceWidth / scaledWidth];
			}
		}

		return scaledRgbData;
	}

}
