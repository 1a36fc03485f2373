package app.analytics.marker

/**
 * Has no members; implementing it only makes a type a Marker.
 */
interface SubMarker : Marker
