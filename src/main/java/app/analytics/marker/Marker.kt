package app.analytics.marker

// The root of the marker interfaces in this package; it declares no members.
interface Marker
