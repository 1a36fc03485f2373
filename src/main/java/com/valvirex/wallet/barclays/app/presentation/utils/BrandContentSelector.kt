/*
 * Picks the benefits string for a lowercase brand code, reading it from the given resources on
 * every call.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.content.res.Resources
import com.valvirex.wallet.barclays.R

private const val GAP_PREFIX = "gap"
private const val BANANA_REPUBLIC = "br"
private const val ATHLETA_PREFIX = "at"
private const val OLD_NAVY_PREFIX = "on"

class BrandContentSelector(
    private val brand: String
) {

    fun getBenefitsUrl(resources: Resources): String =
        when (brand) {
            GAP_PREFIX -> resources.getString(R.string.gap_benefits)
            BANANA_REPUBLIC -> resources.getString(R.string.banana_republic_benefits)
            ATHLETA_PREFIX -> resources.getString(R.string.athleta_benefits)
            OLD_NAVY_PREFIX -> resources.getString(R.string.old_navy_benefits)
            else -> resources.getString(R.string.gap_benefits)
        }
}
