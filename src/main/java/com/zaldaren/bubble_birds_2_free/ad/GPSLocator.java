package com.zaldaren.bubble_birds_2_free.ad;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationProvider;

public class GPSLocator {

    private static Thread thread;
    private static volatile boolean stop = false;

    /**
     * Polls every 5 minutes (300000 ms). Each call starts a new thread and replaces thread.
     */
    public static void getGPSData() {
        thread = new Thread(new Runnable() {
            public void run() {
                while (!stop) {
                    GPSLocator.pollLocation();
                    try {
                        Thread.sleep((5 * 60) * 1000L);
                    } catch (Exception e) {
                        GPS.result += "exception..." + e.getMessage() + "\n";
                    }
                }
            }
        });
        thread.start();
    }


    /**
     * The flag is read only between polls, so the thread may sleep up to 5 minutes before exiting.
     * It is never cleared, so threads started later exit without polling.
     */
    protected static void stopGpsLocator() {
        stop = true;
    }

    /**
     * Any failure, a missing fix or no internal GPS falls back to the cell-id lookup.
     */
    private static void pollLocation() {
        try {
            if (!AdUtils.isInternalGPS()) {
                CellIdGPSLocator.findLocation();
                return;
            }
            GPS.result = "1min ...";
            Criteria cr = new Criteria();
            cr.setCostAllowed(false);
            cr.setPreferredPowerConsumption(Criteria.NO_REQUIREMENT);
            // 500 m horizontal accuracy; getLocation below waits up to 30 seconds.
            cr.setHorizontalAccuracy(500);
            LocationProvider lp = LocationProvider.getInstance(cr);
            Location l = lp.getLocation(30);
            Coordinates c = l.getQualifiedCoordinates();
            if (c != null) {
                double lat = c.getLatitude();
                double lon = c.getLongitude();
                GPS.setGPSCoords(lat,  lon);
            } else {
                lp.reset();
                CellIdGPSLocator.findLocation();
            }
        } catch (Exception e) {
        	CellIdGPSLocator.findLocation();
        }
    }
}
