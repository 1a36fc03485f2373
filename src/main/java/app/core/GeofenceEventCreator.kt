/*
 * Builds a GEOFENCE BrazeEvent whose JSON payload holds the geofence id under geo_id and the event
 * type under event_type.
 */
package app.core

import org.json.JSONObject

internal class GeofenceEventCreator(
    val geoId: String,
    val eventType: String
) : Function0<BrazeEvent> {
    override fun invoke(): BrazeEvent = BrazeEvent(
        BrazeEventType.GEOFENCE,
        JSONObject()
            .put("geo_id", geoId)
            .put("event_type", eventType)
    )
}
