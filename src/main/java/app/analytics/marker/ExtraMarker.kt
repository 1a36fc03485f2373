/*
 * Member-less marker type that is also ChildMarker, SubMarker and Marker.
 */
package app.analytics.marker

interface ExtraMarker : ChildMarker
