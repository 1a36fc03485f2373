package app.navargs

import app.directions.NavigationDirections
import k6.n_2

class LegalContentBottomSheetDirections private constructor() {
    companion object LegalContentBottomSheetDirectionsCompanion {
        fun create(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): n_2 {
            // Passes all four arguments on in the same order. The nullable body fields are not
            // checked here.
            return NavigationDirections.legalContentBottomSheet(title, description, bodyTitle, bodySubtitle)
        }
    }
}
