package javax.microedition.location;

/**
 * Stand-in for JSR-179's Location: a location without coordinates.
 */
public class Location {

    public Coordinates getQualifiedCoordinates() {
        return null;
    }
}
