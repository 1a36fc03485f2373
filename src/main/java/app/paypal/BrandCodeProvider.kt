/*
 * Turns the brand from the injected BrandConfig into a short code string, with one code per Brand
 * value.
 */
package app.paypal

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import paypal.BrandNameProvider

class BrandCodeProvider(
    private val brandManager: BrandConfig
) : BrandNameProvider {

    override fun getBrandName(): String {
        // The when is the return value, so it must stay exhaustive.
        return when (brandManager.brand) {
            Brand.GAP -> "GAP"
            Brand.OldNavy -> "ON"
            Brand.Athleta -> "AT"
            Brand.BananaRepublic -> "BR"
        }
    }
}
