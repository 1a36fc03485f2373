/*
 * Declares a location-holder interface whose only shown implementation is a private-constructor
 * singleton exposed as Default.INSTANCE.
 */
package app.location;

import org.jetbrains.annotations.NotNull;

public interface LocationHolder {
    final class Default implements LocationHolder {
        @NotNull public static final LocationHolder.Default INSTANCE = new LocationHolder.Default();
        private Default() {}
    }
}
