/*
 * Stand-in for the Google Places SDK, which the registry doesn't serve: the kind of place a look-up
 * returns.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS
}
