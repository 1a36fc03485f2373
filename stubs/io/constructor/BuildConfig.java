/*
 * Stand-in for the constructor.io Android client, which the registry doesn't serve: the build
 * setting its config reads. The service is reached over https, so on the https port.
 */
package io.constructor;

public final class BuildConfig {

    public static final String SERVICE_PORT = "443";

    private BuildConfig() {
    }
}
