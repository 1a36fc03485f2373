package app.tracking

import app.analytics5.TrackingEvent2
import com.fullstory.FS

sealed class AnalyticsEvent : TrackingEvent2 {
    /**
     * Read once per event instance, at construction; every subclass merges this map into its
     * properties.
     */
    val sessionProperties: Map<String, String> =
        mapOf(
            "fs_session_id_app" to FS.getCurrentSession()
        )

    /**
     * Event carrying the active experiments and their variants.
     *
     * @param experimentIdsVariantIds Active experiment ids with their variant ids.
     * @param brandApp      The brand.
     */
    data class ExperimentsEventTracked(private val experimentIdsVariantIds: String, private val brandApp: String) : AnalyticsEvent() {
        override val name: String = ""

        override val properties: Map<String, Any> get() {
            // Entries added by plus override session entries that share the same key.
            return sessionProperties.plus(
                mapOf(
                    "ab_test_client_app" to experimentIdsVariantIds,
                    "brand_app" to brandApp,
                    "feature_app" to "main"
                )
            )
        }
    }
}
