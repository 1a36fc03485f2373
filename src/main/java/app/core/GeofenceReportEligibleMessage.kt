package app.core

import com.braze.enums.GeofenceTransitionType

/**
 * Message indicating that the incoming geofence event is eligible to be reported.
 */
internal class GeofenceReportEligibleMessage(
    private val geofenceId: String,
    private val transitionType: GeofenceTransitionType
) : Function0<String> {
    override fun invoke(): String {
        // transitionType prints via toString, which for an enum is its constant name unless
        // overridden.
        return "Geofence report eligible since this geofence/transition combination has never been reported." +
            "id:$geofenceId transition:$transitionType"
    }
}
