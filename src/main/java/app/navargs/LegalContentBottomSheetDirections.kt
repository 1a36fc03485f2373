/*
 * Builds the navigation action to the legal-content sheet by passing the four values to the shared
 * NavigationDirections. The private constructor leaves the companion's create as the only entry
 * point.
 */
package app.navargs

import app.directions.NavigationDirections
import androidx.navigation.NavDirections

class LegalContentBottomSheetDirections private constructor() {
    companion object LegalContentBottomSheetDirectionsCompanion {
        fun create(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections {
            return NavigationDirections.toLegalContent(title, description, bodyTitle, bodySubtitle)
        }
    }
}
