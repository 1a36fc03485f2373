/*
 * Declares loading a layout and observing layout state. It also supplies default helpers that
 * split a caller's attribute map. privacyControlFrom and pageInitFrom read privacy flags and the
 * page-init value out of the map. removePrivacyKeys then strips those same keys from what remains.
 * The helpers share key names, so a renamed key must change in each list.
 */
package rokt.sdk

import app.layout.model.PlacementModel
import kh0.PrivacyControl
import kotlinx.coroutines.flow.Flow

interface RoktLayoutRepository {
    fun getLayout(
        viewName: String,
        attributes: Map<String, String>?,
        colorMode: String
    ): Flow<PlacementModel>

    fun getLayoutState(): Flow<PlacementModel>

    /**
     * Adds colormode only when that key is absent, so a value the caller supplies wins. The match
     * is case-sensitive: a key "ColorMode" would not stop the default being added.
     */
    fun Map<String, String>.addColorMode(colorMode: String): Map<String, String> =
        if (!this.containsKey("colormode")) {
            this + ("colormode" to colorMode)
        } else this

    // Privacy flags are only built when at least one privacy key is present
    fun privacyControlFrom(attributes: Map<String, String>): PrivacyControl? {
        val keys = listOf("noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled")
        // Any one privacy key makes this return an object, even when its value is not exactly
        // "true" or "false". For example, {noTargeting=yes} yields a PrivacyControl with all four
        // flags null.
        return if (keys.intersect(attributes.keys).isNotEmpty()) {
            PrivacyControl(
                noFunctional = attributes["noFunctional"]?.toBooleanStrictOrNull(),
                noTargeting = attributes["noTargeting"]?.toBooleanStrictOrNull(),
                doNotShareOrSell = attributes["doNotShareOrSell"]?.toBooleanStrictOrNull(),
                gpcEnabled = attributes["gpcEnabled"]?.toBooleanStrictOrNull()
            )
        } else {
            null
        }
    }

    /**
     * A null map becomes an empty map. pageinit is removed here too, although privacyControlFrom
     * never reads it.
     */
    fun removePrivacyKeys(attributes: Map<String, String>?) = attributes?.filterKeys {
        it !in listOf(
            "noFunctional",
            "noTargeting",
            "doNotShareOrSell",
            "gpcEnabled",
            "pageinit"
        )
    }
        ?: emptyMap()

    /**
     * Returns null when pageinit is missing or is not a whole number, for example "12.5".
     */
    fun pageInitFrom(attributes: Map<String, String>) =
        attributes["pageinit"]?.toLongOrNull()
}
