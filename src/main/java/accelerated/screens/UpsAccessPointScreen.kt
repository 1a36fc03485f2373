/*
 * Tracks the UPS access point sheet, passing each instance's source as its upsSource property, so
 * instances with different sources compare unequal.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

data class UpsAccessPointScreen(
    private val source: String
) : FullStoryPageConfig(
    pageName = "UPS Access Point",
    properties = mapOf(
        "screenType" to "UPS Access Point Sheet",
        "upsSource" to source
    )
) {
    override fun toString(): String = "UPSAccessPointFSPage(source=$source)"
}
