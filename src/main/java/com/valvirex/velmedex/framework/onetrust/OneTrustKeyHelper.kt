/*
 * Picks the key name for a brand's OneTrust app ID. Debug builds select the "-test" variant of the
 * same name.
 */
package com.valvirex.velmedex.framework.onetrust

import com.valvirex.velmedex.framework.utils.Brand

class OneTrustKeyHelper(private val brand: Brand, private val isDebug: Boolean) {

    /**
     * The when is exhaustive over Brand. For example, BananaRepublic with isDebug true yields
     * "ONETRUST_BANANA_REPUBLIC_APP_ID-test", and with isDebug false it yields the same name
     * without the suffix.
     */
    fun getKey() = when (brand) {
        Brand.Athleta -> getAthletaKey()
        Brand.BananaRepublic -> getBananaRepublicKey()
        Brand.GAP -> getGapKey()
        Brand.OldNavy -> getOldNavyKey()
    }

    private fun getAthletaKey() =
        if (isDebug) "ONETRUST_ATHLETA_APP_ID-test"
        else "ONETRUST_ATHLETA_APP_ID"

    private fun getBananaRepublicKey() =
        if (isDebug) "ONETRUST_BANANA_REPUBLIC_APP_ID-test"
        else "ONETRUST_BANANA_REPUBLIC_APP_ID"

    private fun getGapKey() =
        if (isDebug) "ONETRUST_GAP_APP_ID-test"
        else "ONETRUST_GAP_APP_ID"

    private fun getOldNavyKey() =
        if (isDebug) "ONETRUST_OLD_NAVY_APP_ID-test"
        else "ONETRUST_OLD_NAVY_APP_ID"
}
