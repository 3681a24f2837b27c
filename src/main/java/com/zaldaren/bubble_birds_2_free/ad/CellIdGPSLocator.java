/*
 * Builds a cell-tower lookup URL from the phone's cell ID, MCC, MNC and LAC. It then fetches the
 * result on a new thread and passes the latitude and longitude to GPS.setGPSCoords. Progress and
 * errors are appended to GPS.result.
 */
package com.zaldaren.bubble_birds_2_free.ad;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class CellIdGPSLocator {

	static String url;
	static Thread thread;

	public static void findLocation() {
		String cellid = DeviceLocationProperties.getCellId();
		String mcc = DeviceLocationProperties.getMCC();
		String mnc = DeviceLocationProperties.getMNC();
		String lac = DeviceLocationProperties.getLAC();

		String info = "This phone does not support CellID";
		// If cellid is empty, no lookup URL is built and no lookup is started.
		if (!"".equals(cellid)) {
			info = "Cell:" + cellid + " mcc:" + mcc + " mnc:" + mnc + " lac:"
					+ lac; //test
			GPS.result+=info+"   \n"; //test

			int lacValue = 0;
			if (!"".equals(lac)) {
				// The LAC is read as hexadecimal, e.g. "1A" gives 26.
				lacValue = Integer.parseInt(lac, 16);
			}

			if (!"".equals(mnc)) {
				// Keeps the MNC up to its first space and drops one leading zero, e.g. "01 x"
				// becomes "1".
				mnc = mnc.substring(0, mnc.indexOf(' ')); //test
				if (mnc.startsWith("0")) {
					mnc = mnc.substring(1);

				}
			}

			url="http://www.opencellid.org/cell/get?cellid="+cellid+"&mcc="+mcc+"&mnc="+mnc+"&lac="+lacValue+"&fmt=txt";
			GPS.result+=url+"\n"; //test
		}
		else {
			// Returns before any thread is created when there is no cell ID.
			return;
		}

		thread = new Thread(new Runnable() {

			public void run() {
				try {

					HttpConnection cnx = (HttpConnection) Connector.open(url);
					InputStream is = cnx.openInputStream();
					StringBuffer b = new StringBuffer();

					int car;
					while ((car = is.read()) != -1) {
						b.append((char) car);
					}

					is.close();
					cnx.close();

					String res = b.toString();
					GPS.result+=res; //test
					if (res.startsWith("err")) {
						GPS.result+="err no\n"; //test
					}
					else {

						// Takes the first two comma-separated fields as latitude and longitude,
						// e.g. "52.1,21.0,..." gives 52.1 and 21.0.
						int pos = res.indexOf(',');
						String lat = res.substring(0, pos);
						int pos2 = res.indexOf(',', pos + 1);
						String lon = res.substring(pos + 1, pos2);
						GPS.setGPSCoords(Double.parseDouble(lat), Double
								.parseDouble(lon));
					}

				}catch (Exception ex) {
					GPS.result+=ex.toString(); //test
				}
			}
		});

		thread.start();

	}

}
