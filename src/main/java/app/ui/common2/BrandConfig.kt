/*
 * Holds the app's single brand setting and derives each brand-specific code, slug, program and
 * identifier from it. The setting starts from the build's default brand id. Every companion
 * accessor returns the same instance. Because brand is a mutable var, setting it changes what
 * every later getter returns, for every caller.
 */
package app.ui.common2

import app.brand.BrandConfigs
import com.valvirex.velmedex.framework.utils.Brand
import app.net.MarketProvider
import com.valvirex.velmedex.BuildConfig

class BrandConfig private constructor(defaultBrand: Int) : MarketProvider {

    companion object {

        /**
         * Created when the companion is first initialised. An unknown DEFAULT_BRAND_ID makes
         * brandFromId throw, so the failure shows up on the first use of any accessor.
         */
        private val DEFAULT = BrandConfig(BuildConfig.DEFAULT_BRAND_ID)

        @JvmStatic
        val instance: BrandConfig
            get() = DEFAULT

        // The other names callers reach the same shared instance by.
        @JvmName("obtainInstance")
        fun getInstance(): BrandConfig = DEFAULT

        fun instance(): BrandConfig = DEFAULT

        fun get(): BrandConfig = DEFAULT

        fun current(): BrandConfig = DEFAULT

        val current: BrandConfig
            get() = DEFAULT

        /**
         * Renamed for the same reason: the default property below already compiles to
         * getDefault().
         */
        @JvmName("obtainDefault")
        fun getDefault(): BrandConfig = DEFAULT

        val default: BrandConfig
            get() = DEFAULT

        val config: BrandConfig
            get() = DEFAULT
    }

    /**
     * Every getter below reads this on each call, so a change is seen on the next call. Its
     * generated getBrand() is also why the function form is exported as obtainBrand.
     */
    var brand: Brand = brandFromId(defaultBrand)

    val currentBrand: Brand
        get() = brand

    // Function form, as most callers read the brand
    @JvmName("obtainBrand")
    fun getBrand(): Brand = brand


    /**
     * Compares the id with each brand's id in turn; any other id throws IllegalStateException with
     * no message.
     */
    private fun brandFromId(brandId: Int): Brand {
        return when (brandId) {
            Brand.GAP.id -> Brand.GAP
            Brand.Athleta.id -> Brand.Athleta
            Brand.OldNavy.id -> Brand.OldNavy
            Brand.BananaRepublic.id -> Brand.BananaRepublic
            else -> throw IllegalStateException()
        }
    }

    /**
     * This when has no else branch, like the other brand switches. Adding a Brand value therefore
     * stops them compiling until each one gets a branch.
     */
    override fun getMarketCode(): String {
        return when (brand) {
            Brand.OldNavy -> "ON-US"
            Brand.GAP -> "GP-US"
            Brand.BananaRepublic -> "BR-US"
            Brand.Athleta -> "AT-US"
        }
    }

    /**
     * Returns a fixed list that does not depend on the brand that is set.
     */
    fun getBrandKeys(): List<String> {
        return listOf("at", "br", "gap", "on")
    }

    fun getBrandSlug(): String {
        return when (brand) {
            Brand.OldNavy -> "oldnavy"
            Brand.GAP -> "gap"
            Brand.BananaRepublic -> "br"
            Brand.Athleta -> "athleta"
        }
    }

    /**
     * Takes any brand, while getDisplayName below uses the brand that is set; both pass false to
     * BrandConfigs.getBrandKey.
     */
    fun getBrandDisplayName(brand: Brand): String {
        return BrandConfigs.getBrandKey(brand, false)
    }

    fun getDisplayName(): String {
        return BrandConfigs.getBrandKey(brand, false)
    }

    fun getBrandCode(): String {
        return when (brand) {
            Brand.OldNavy -> "on"
            Brand.GAP -> "gap"
            Brand.BananaRepublic -> "br"
            Brand.Athleta -> "at"
        }
    }

    /**
     * Three brands share one program value, and only one brand maps to a different one.
     */
    fun getCardProgram(): String {
        return when (brand) {
            Brand.OldNavy -> "VI_ONESITE"
            Brand.GAP -> "VI_ONESITE"
            Brand.BananaRepublic -> "VLI"
            Brand.Athleta -> "VI_ONESITE"
        }
    }

    /**
     * This getter and the three identifier getters below each return one constant per brand,
     * chosen by the same switch.
     */
    fun getMerchantId(): String {
        return when (brand) {
            Brand.OldNavy -> "YOUR_MERCHANT_ID_1"
            Brand.GAP -> "YOUR_MERCHANT_ID_2"
            Brand.BananaRepublic -> "YOUR_MERCHANT_ID_3"
            Brand.Athleta -> "YOUR_MERCHANT_ID_4"
        }
    }

    fun getSecondaryMerchantId(): String {
        return when (brand) {
            Brand.OldNavy -> "YOUR_SECONDARY_MERCHANT_ID_1"
            Brand.GAP -> "YOUR_SECONDARY_MERCHANT_ID_2"
            Brand.BananaRepublic -> "YOUR_SECONDARY_MERCHANT_ID_3"
            Brand.Athleta -> "YOUR_SECONDARY_MERCHANT_ID_4"
        }
    }

    fun getApiToken(): String {
        return when (brand) {
            Brand.OldNavy -> "YOUR_API_TOKEN_1"
            Brand.GAP -> "YOUR_API_TOKEN_2"
            Brand.BananaRepublic -> "YOUR_API_TOKEN_3"
            Brand.Athleta -> "YOUR_API_TOKEN_4"
        }
    }

    fun getKeyId(): String {
        return when (brand) {
            Brand.OldNavy -> "YOUR_KEY_ID_1"
            Brand.GAP -> "YOUR_KEY_ID_2"
            Brand.BananaRepublic -> "YOUR_KEY_ID_3"
            Brand.Athleta -> "YOUR_KEY_ID_4"
        }
    }

}
