package app.analytics.marker

/**
 * Has no members; it adds ChildMarker, SubMarker and Marker to its implementers.
 */
interface LeafMarker : ChildMarker
