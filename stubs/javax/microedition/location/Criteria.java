package javax.microedition.location;

/**
 * Stand-in for JSR-179's Criteria (no artifact serves the Location API): it keeps nothing, as
 * the stand-in LocationProvider finds no provider to match.
 */
public class Criteria {

    public static final int NO_REQUIREMENT = 0;

    public void setCostAllowed(boolean costAllowed) {
    }

    public void setPreferredPowerConsumption(int level) {
    }

    public void setHorizontalAccuracy(int accuracy) {
    }
}
