package javax.microedition.location;

/**
 * Stand-in for JSR-179's LocationProvider on a phone with no location provider: getInstance finds
 * none and returns null, so callers take their fallback.
 */
public abstract class LocationProvider {

    public static LocationProvider getInstance(Criteria criteria) {
        return null;
    }

    public abstract Location getLocation(int timeout);

    public abstract void reset();
}
