/*
 * Maps a brand and a debug flag to a constant key string. Each of the four brands in getBrandKey
 * has its own debug and release key. A separate default pair is returned by getDefaultKey, which
 * takes no brand.
 */
package app.engage

import com.valvirex.velmedex.framework.utils.Brand

object BrandKeys {
    fun getDefaultKey(isDebug: Boolean) = if (isDebug) DEBUG_DEFAULT else RELEASE_DEFAULT

    private fun getGapKey(isDebug: Boolean) = if (isDebug) GAP_DEBUG else GAP_RELEASE

    private fun getOldNavyKey(isDebug: Boolean) = if (isDebug) OLD_NAVY_DEBUG else OLD_NAVY_RELEASE

    private fun getBananaRepublicKey(isDebug: Boolean) = if (isDebug) BANANA_REPUBLIC_DEBUG else BANANA_REPUBLIC_RELEASE

    private fun getAthletaKey(isDebug: Boolean) = if (isDebug) ATHLETA_DEBUG else ATHLETA_RELEASE

    /**
     * The when has no else branch, so it compiles only while it lists every Brand value. Adding a
     * Brand value means adding a branch and a debug/release constant pair here.
     */
    fun getBrandKey(brand: Brand, isDebug: Boolean) = when (brand) {
        Brand.GAP -> getGapKey(isDebug)
        Brand.OldNavy -> getOldNavyKey(isDebug)
        Brand.BananaRepublic -> getBananaRepublicKey(isDebug)
        Brand.Athleta -> getAthletaKey(isDebug)
    }

    private const val DEBUG_DEFAULT = "dexLZ"
    private const val RELEASE_DEFAULT = "B5FdY"
    private const val GAP_DEBUG = "Qr8hv"
    private const val GAP_RELEASE = "e86fx"
    private const val OLD_NAVY_DEBUG = "v3JX5"
    private const val OLD_NAVY_RELEASE = "Vc1JF"
    private const val BANANA_REPUBLIC_DEBUG = "J7HCg"
    private const val BANANA_REPUBLIC_RELEASE = "JsF1W"
    private const val ATHLETA_DEBUG = "jrkYS"
    private const val ATHLETA_RELEASE = "HEuAF"
}
