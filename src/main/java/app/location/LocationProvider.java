/*
 * Declares a single-method interface that hands out a Location on request.
 */
package app.location;

public interface LocationProvider {

    Location getLocation();

}
