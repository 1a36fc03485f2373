package app.analytics.marker

interface MarkerHolder : Marker {
    /**
     * Extends only Marker, so implementing it does not make a type a MarkerHolder.
     */
    interface NestedMarker : Marker
}
