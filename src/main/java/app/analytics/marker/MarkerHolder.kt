package app.analytics.marker

interface MarkerHolder : Marker2 {
    /**
     * Extends only Marker2, so implementing it does not make a type a MarkerHolder.
     */
    interface NestedMarker : Marker2
}
