package app.analytics.marker

/**
 * Has no members; it only makes its implementers SubMarker and Marker.
 */
interface ChildMarker : SubMarker
