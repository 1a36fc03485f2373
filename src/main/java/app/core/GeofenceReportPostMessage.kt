package app.core

/**
 * Message indicating that a geofence event report is being posted.
 */
internal object GeofenceReportPostMessage : Function0<String> {
    /**
     * Constant text, carrying no details of the geofence event itself.
     */
    override fun invoke() = "Posting geofence report for geofence event."
}
