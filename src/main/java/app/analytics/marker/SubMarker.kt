package app.analytics.marker

/**
 * Has no members; implementing it only makes a type a Marker2.
 */
interface SubMarker : Marker2
