package hubstate

/**
 * Closed set of states the widget reports: ready, boot failed, a collect point selected, and a
 * collect point confirmed. Confirmed also carries the pickup person and allows null opening hours,
 * which selected requires. Because the class is sealed, a when over it can be exhaustive.
 */
sealed class FenneZoState {
    data object WidgetReady : FenneZoState()

    data class CollectPointSelected(
        val name: String,
        val type: String?,
        val shortName: String,
        val telephone: String?,
        val openingHours: OpeningHours,
        val address: Address?,
        val active: Boolean?,
        val distance: Double?,
        val meta: Map<String, String?>?,
        val id: String,

        ) : FenneZoState()

    data class CollectPointConfirmed(
        val name: String,
        val type: String?,
        val pickupPerson: CollectPointInfo,
        val shortName: String,
        val telephone: String?,
        val openingHours: OpeningHours?,
        val address: Address?,
        val active: Boolean?,
        val distance: Double?,
        val meta: Map<String, String?>?,
        val id: String
    ) : FenneZoState()

    data object BootFailed : FenneZoState()
}
