/*
 * Turns a short brand code into a localized brand name read from string resources, and falls back
 * to the default label for unknown codes.
 */
package app.ui.common

import android.content.res.Resources
import app.navigation.ValidationMessageIds

class BrandLabelProvider(private val brand: String) {
    fun getBrandName(resources: Resources): String {
        // Codes match exactly and are case-sensitive, so "GAP" or any unknown code gets the
        // default label, the same as "gap".
        return when (brand) {
            "gap" -> resources.getString(ValidationMessageIds.defaultBrandLabel)
            "br" -> resources.getString(ValidationMessageIds.brandLabelBr)
            "on" -> resources.getString(ValidationMessageIds.brandLabelOn)
            "at" -> resources.getString(ValidationMessageIds.brandLabelAt)
            else -> {
                resources.getString(ValidationMessageIds.defaultBrandLabel)
            }
        }
    }
}
