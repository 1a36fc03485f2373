/*
 * Enumerates the four storefront brands. Each constant carries its configuration: an id and
 * version code taken from BuildConfig, plus a name, code, URL, deep-link scheme and version name.
 * Exhaustive `when` mappings turn each brand into its resource ids and literal strings. The
 * constants are built when the enum class is first initialized, so a null BuildConfig value makes
 * requireNonNull fail that initialization. Every code or name lookup scans values() and ignores
 * its receiver, so any constant can serve as the receiver. Each `when` is used as an expression
 * with no else branch, so adding a constant forces a new branch in every mapping before the code
 * compiles.
 */
package com.valvirex.velmedex.framework.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.framework.BuildConfig
import com.valvirex.velmedex.framework.R
import java.util.Objects
import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.Brand as VelmedexBrand

/**
 * Brand enum
 */
public enum class Brand(
    public val id: Int,
    public val brandName: String,
    public val brandCode: String,
    public val brandUrl: String,
    public val deepLinkScheme: String,
    public val versionCode: Int,
    public val versionName: String
) {
    /**
     * Arguments follow the constructor order: id, brandName, brandCode, brandUrl, deepLinkScheme,
     * versionCode, versionName. versionName is a literal shared by all four constants, unlike the
     * versionCode read from BuildConfig.
     */
    BananaRepublic(
        Objects.requireNonNull(BuildConfig.BANANA_REPUBLIC_BRAND_ID, "BANANA_REPUBLIC_BRAND_ID must not be null"),
        "br",
        "BR",
        "https://brand-a.example",
        "bananarepublic",
        Objects.requireNonNull(BuildConfig.BANANA_REPUBLIC_VERSION_CODE, "BANANA_REPUBLIC_VERSION_CODE must not be null"),
        "15.8.2"
    ),

    /**
     * GAP's brandCode is "GP", while its short name is "GAP"; getBrandNameFromCode returns this
     * constant's brandName ("gap") whenever the code matches no brand, null included.
     */
    GAP(
        Objects.requireNonNull(BuildConfig.GAP_BRAND_ID, "GAP_BRAND_ID must not be null"),
        "gap",
        "GP",
        "https://brand-b.example",
        "gap",
        Objects.requireNonNull(BuildConfig.GAP_VERSION_CODE, "GAP_VERSION_CODE must not be null"),
        "15.8.2"
    ),


    /**
     * getBrandUrlFromBrandName matches brandName case-insensitively, so "OLDNAVY" resolves to this
     * brandUrl; an unknown or null name yields an empty string.
     */
    OldNavy(
        Objects.requireNonNull(BuildConfig.OLD_NAVY_BRAND_ID, "OLD_NAVY_BRAND_ID must not be null"),
        "oldnavy",
        "ON",
        "https://brand-c.example",
        "oldnavy",
        Objects.requireNonNull(BuildConfig.OLD_NAVY_VERSION_CODE, "OLD_NAVY_VERSION_CODE must not be null"),
        "15.8.2"
    ),

    /**
     * This is the last constant; the semicolon ends the constant list so that members can follow.
     */
    Athleta(
        Objects.requireNonNull(BuildConfig.ATHLETA_BRAND_ID, "ATHLETA_BRAND_ID must not be null"),
        "athleta",
        "AT",
        "https://brand-d.example",
        "athleta",
        Objects.requireNonNull(BuildConfig.ATHLETA_VERSION_CODE, "ATHLETA_VERSION_CODE must not be null"),
        "15.8.2"
    );


    /**
     * function added to return UI brand text on short names
     */
    public fun getBrandUINameResource(): Int =
        when (this) {
            // Returns a string resource id to resolve through a Context; getBrandNameResIdFromCode
            // reaches this after a code lookup.
            BananaRepublic -> R.string.brand_name_banana_republic
            GAP -> R.string.brand_name_gap
            OldNavy -> R.string.brand_name_old_navy
            Athleta -> R.string.brand_name_athleta
        }

    /**
     * function added to return capitalized brand text on short names
     */
    public fun getBrandUiCapitalizedNameResource(): Int =
            when (this) {
                // Follows the same per-brand mapping as the UI name, pointing at the capitalized
                // string variants.
                BananaRepublic -> R.string.brand_capitalized_name_banana_republic
                GAP -> R.string.brand_capitalized_name_gap
                OldNavy -> R.string.brand_capitalized_name_old_navy
                Athleta -> R.string.brand_capitalized_name_athleta
            }

    /**
     * function added to return the brand medium font family
     */
    @FontRes
    public fun getBrandMediumFontFamily(): Int =
        when (this) {
            // GAP and OldNavy map to their regular fonts here, as they do in the regular and bold
            // mappings, so those two brands keep one typeface across all three weights.
            BananaRepublic -> R.font.lynstone_medium
            GAP -> R.font.gap_sans_regular
            OldNavy -> R.font.on_sans_regular
            Athleta -> R.font.phantom_medium
        }


    /**
     * function added to return Brand from brandCode
     */
    public fun getBrandFromCode(code: String?): Brand? =
        Brand.values().firstOrNull { it.brandCode == code }

    /**
     * method added to get brand name from brand code
     */
    fun getBrandNameResIdFromCode(code: String?): Int? {
        // getBrandFromCode compares brandCode exactly and case-sensitively. For example, "ON"
        // finds OldNavy and yields R.string.brand_name_old_navy, while "on", an unknown code or
        // null yields null. The receiver plays no part in the result.
        return getBrandFromCode(code)?.run {
            // Runs on the brand that was found, not on the receiver, so the mapping reflects the
            // code passed in.
            getBrandUINameResource()
        }
    }

    /**
     * function added to return brandName from brandCode
     */
    public fun getBrandNameFromCode(code: String?): String =
        getBrandFromCode(code)?.brandName ?: GAP.brandName

    /**
     * function added to get brand url from brand name
     */
    public fun getBrandUrlFromBrandName(brandName: String?): String =
        Brand.values().find { it.brandName.equals(brandName, ignoreCase = true) }?.brandUrl ?: ""


    /**
     * function added to return the brand regular font family
     */
    @FontRes
    public fun getBrandRegularFontFamily(): Int =
        when (this) {
            // Regular weights; together with the medium and bold mappings, each brand resolves one
            // font per weight.
            BananaRepublic -> R.font.lynstone_regular
            GAP -> R.font.gap_sans_regular
            OldNavy -> R.font.on_sans_regular
            Athleta -> R.font.phantom_regular
        }

    /**
     * function added to return the brand bold font family
     */
    @FontRes
    public fun getBrandBoldFontFamily(): Int =
        when (this) {
            // Bold weights; BananaRepublic and Athleta have distinct bold fonts, the other two
            // reuse their regular ones.
            BananaRepublic -> R.font.lynstone_bold
            GAP -> R.font.gap_sans_regular
            OldNavy -> R.font.on_sans_regular
            Athleta -> R.font.phantom_bold
        }

    /**
     * function added to return the brand logo resource
     */
    @DrawableRes
    public fun getBrandLogoResource(): Int =
        when (this) {
            // Returns the iso or small logo drawable; getNewBrandLogoResource offers a separate
            // set.
            BananaRepublic -> R.drawable.ic_banana_republic_iso
            GAP -> R.drawable.ic_gap_iso
            OldNavy -> R.drawable.ic_old_navy_logo_small_old
            Athleta -> R.drawable.ic_athleta_iso_old
        }


    /**
     * function added to return the new brand logo resource
     */
    @DrawableRes
    fun getNewBrandLogoResource(): Int =
        when (this) {
            // Returns the newer logo set; only Athleta's resource name carries a "new" suffix.
            BananaRepublic -> R.drawable.ic_brand_br_black
            GAP -> R.drawable.ic_brand_gap
            OldNavy -> R.drawable.ic_brand_on
            Athleta -> R.drawable.ic_brand_at_new
        }


    /**
     * function added to return the brand switcher logo resource
     */
    @DrawableRes
    public fun getPrivoMexLogoResource(): Int =
        when (this) {
            // Returns the static logo shown in the brand switcher.
            BananaRepublic -> R.drawable.ic_banana_republic_brand_switcher
            GAP -> R.drawable.ic_gap_brand_switcher
            OldNavy -> R.drawable.ic_old_navy_brand_switcher
            Athleta -> R.drawable.ic_athleta_brand_switcher
        }

    /**
     * function added to return the animated brand switcher logo resource
     */
    @DrawableRes
    public fun getNewPrivoMexLogoResource(): Int =
        when (this) {
            // Returns the brand switcher drawables whose names mark them as scale animator
            // vectors, one per brand.
            BananaRepublic -> R.drawable.brand_switch_scale_animator_vector_br
            GAP -> R.drawable.brand_switch_scale_animator_vector_gp
            OldNavy -> R.drawable.brand_switch_scale_animator_vector_on
            Athleta -> R.drawable.brand_switch_scale_animator_vector_at_new
        }

    /**
     * function added for a brand store id
     */
    public fun getBrandStoreID(): String =
        when (this) {
            // Store ids are kept as strings because GAP's "01867" has a leading zero that
            // converting to a number would drop; the other ids have four digits.
            BananaRepublic -> "1869"
            GAP -> "01867"
            OldNavy -> "1862"
            Athleta -> "4781"
        }

    /**
     * function added for a brand name into short name
     */
    public fun getBrandShortName(): String =
            when (this) {
                // Matches brandCode for every brand except GAP, which returns "GAP" instead of
                // "GP".
                BananaRepublic -> "BR"
                GAP -> "GAP"
                OldNavy -> "ON"
                Athleta -> "AT"
            }

    /**
     * function added to shorten a brand name
     */
    public fun getBrandShortNameForAnalytics(): String =
            when (this) {
                // Each value equals the lowercase brandCode, for example "GP" becomes "gp".
                BananaRepublic -> "br"
                GAP -> "gp"
                OldNavy -> "on"
                Athleta -> "at"
            }

    /**
     * function added to return useragent brand name
     */
    public fun getUserAgentBrandName(): String =
        when (this) {
            // Values are display-style names; Old Navy contains a space, so consumers building
            // header text must keep it intact.
            BananaRepublic -> "BR"
            GAP -> "Gap"
            OldNavy -> "Old Navy"
            Athleta -> "Athleta"
        }

    /**
     * function get a bloom reach brand name
     */
    public fun getBloomReachBrandName(): String =
            when (this) {
                // This naming differs from the analytics one only for GAP ("gap" versus "gp"), and
                // from brandName for OldNavy and Athleta.
                BananaRepublic -> "br"
                GAP -> "gap"
                OldNavy -> "on"
                Athleta -> "at"
            }

    /**
     * function added to return My Bag brand icon
     */
    @DrawableRes
    public fun getMyBagBrandIcon(): Int =
        when (this) {
            // Returns the brand icon for the bag screen, each taken from a differently styled logo
            // asset.
            BananaRepublic -> R.drawable.ic_logo_banana_republic
            GAP -> R.drawable.ic_gap_logo_square
            OldNavy -> R.drawable.ic_old_navy_logo_white
            Athleta -> R.drawable.ic_logo_athleta_gray
        }

  /**
   * function added to return Brand of gift card
   */
  public fun getGiftCardIcons(): Triple<Int, Int, Int> {
    // The Triple order is header image, card image, e-gift card image; callers read these
    // positions, so the order must not change.
    return when (this) {
      BananaRepublic -> Triple(
          R.drawable.gift_card_header_br,
          R.drawable.gift_card_br,
          R.drawable.e_gift_card_br
      )

      GAP -> Triple(
          R.drawable.gift_card_header_gp,
          R.drawable.gift_card_gp,
          R.drawable.e_gift_card_gp
      )

      // Old Navy's e-gift image is the unsuffixed e_gift_card resource, while the other brands use
      // suffixed ones.
      OldNavy -> Triple(
          R.drawable.gift_card_header_on,
          R.drawable.gift_card_on,
          R.drawable.e_gift_card
      )

      Athleta -> Triple(
          R.drawable.gift_card_header_at,
          R.drawable.gift_card_at,
          R.drawable.e_gift_card_at
      )
    }
  }

  /**
   * function added to return Brand URL shop egift
   */
  @StringRes
    public fun getShopEGiftCardUrl(): Int =
      when (this) {
        // These are string resource ids holding URLs, not the URLs themselves; resolve them with
        // getString before opening.
        BananaRepublic -> R.string.text_shop_egift_url_br
        GAP -> R.string.text_shop_egift_url_gap
        OldNavy -> R.string.text_shop_egift_url_on
        Athleta -> R.string.text_shop_egift_url_at
    }

  /**
   * function added to return Brand URL Check Balance
   */
  @StringRes
  public fun getGiftCardBalanceUrl(): Int =
      when (this) {
        // The string resource ids hold each brand's gift card balance check URL.
        BananaRepublic -> R.string.text_check_gift_card_balance_url_br
        GAP -> R.string.text_check_gift_card_balance_url_gap
        OldNavy -> R.string.text_check_gift_card_balance_url_on
        Athleta -> R.string.text_check_gift_card_balance_url_at
      }

  /**
   * function added to return Brand URL Gift Card Benefits
   */
  @StringRes
  public fun getGiftCardBenefitsUrl(): Int =
      when (this) {
        // The string resource ids hold each brand's gift card benefits URL.
        BananaRepublic -> R.string.text_gift_card_benefits_url_br
        GAP -> R.string.text_gift_card_benefits_url_gap
        OldNavy -> R.string.text_gift_card_benefits_url_on
        Athleta -> R.string.text_gift_card_benefits_url_at

      }

  /**
   * function added to return Brand URL Gift Card Deeplink
   */
  public fun getGiftCardDeeplinkUri(): String  =
      when(this){
        // Each URI's scheme equals the constant's deepLinkScheme, followed by a per-brand products
        // path.
        BananaRepublic -> "bananarepublic://products/000204"
        GAP -> "gap://products/000173092"
        OldNavy -> "oldnavy://products/000152"
        Athleta -> "athleta://products/000126"
      }

  /**
   * function added to return the square brand icon
   */
  public fun getSquareBrandIcon(): Int  =
      when(this){
        // Returns drawable ids, although, unlike the other drawable getters, this one carries no
        // @DrawableRes annotation.
        BananaRepublic -> R.drawable.ic_banana_republic_square_logo
        GAP -> R.drawable.ic_gap_square_logo
        OldNavy -> R.drawable.ic_old_navy_square_logo
        Athleta -> R.drawable.ic_athleta_square_logo
      }


  /**
   * function added to retrieve payment vendor limits through Brand URL
   */
  @StringRes
  public fun getPaymentVendorLimitsUrl(): Int =
      when(this){
        // Resource names refer to PayPal limits; each brand points to its own URL string.
        BananaRepublic -> R.string.text_pay_pal_limit_web_site_url_br
        GAP -> R.string.text_pay_pal_limit_web_site_url_gap
        OldNavy -> R.string.text_pay_pal_limit_web_site_url_on
        Athleta -> R.string.text_pay_pal_limit_web_site_url_at
      }

  /**
   * Returns a string resource id with a per-brand natural-language name, separate from the UI and
   * capitalized name sets.
   */
  @StringRes
  public fun getNaturalBrandName(): Int {
    return when (this) {
      BananaRepublic -> R.string.natural_brand_name_banana_republic
      GAP -> R.string.natural_brand_name_gap
      OldNavy -> R.string.natural_brand_name_old_navy
      Athleta -> R.string.natural_brand_name_athleta
    }
  }

  /**
   * Only BananaRepublic gets a brand-specific title color; the other three share black_color.
   */
  @ColorRes
  public fun getToolbarTitleTextColorByBrand(): Int {
    return when (this) {
      BananaRepublic -> R.color.banana_republic_dark_primary_color
      GAP -> R.color.black_color
      OldNavy -> R.color.black_color
      Athleta -> R.color.black_color
    }
  }

  /*
   * Kotlin callers read these getters as properties too (brand.brandShortName); the JVM names keep
   * them apart from the functions above, which Java and the other Kotlin callers use.
   */
  public val brandUINameResource: Int
    @JvmName("brandUINameResourceValue") get() = getBrandUINameResource()

  public val brandUiCapitalizedNameResource: Int
    @JvmName("brandUiCapitalizedNameResourceValue") get() = getBrandUiCapitalizedNameResource()

  public val brandMediumFontFamily: Int
    @JvmName("brandMediumFontFamilyValue") get() = getBrandMediumFontFamily()

  public val brandRegularFontFamily: Int
    @JvmName("brandRegularFontFamilyValue") get() = getBrandRegularFontFamily()

  public val brandBoldFontFamily: Int
    @JvmName("brandBoldFontFamilyValue") get() = getBrandBoldFontFamily()

  public val newBrandLogoResource: Int
    @JvmName("newBrandLogoResourceValue") get() = getNewBrandLogoResource()

  public val newPrivoMexLogoResource: Int
    @JvmName("newPrivoMexLogoResourceValue") get() = getNewPrivoMexLogoResource()

  public val brandShortName: String
    @JvmName("brandShortNameValue") get() = getBrandShortName()

  public val brandShortNameForAnalytics: String
    @JvmName("brandShortNameForAnalyticsValue") get() = getBrandShortNameForAnalytics()

  public val userAgentBrandName: String
    @JvmName("userAgentBrandNameValue") get() = getUserAgentBrandName()

  public val bloomReachBrandName: String
    @JvmName("bloomReachBrandNameValue") get() = getBloomReachBrandName()

  public val squareBrandIcon: Int
    @JvmName("squareBrandIconValue") get() = getSquareBrandIcon()

  public val paymentVendorLimitsUrl: Int
    @JvmName("paymentVendorLimitsUrlValue") get() = getPaymentVendorLimitsUrl()

  public val naturalBrandName: Int
    @JvmName("naturalBrandNameValue") get() = getNaturalBrandName()

  public val toolbarTitleTextColorByBrand: Int
    @JvmName("toolbarTitleTextColorByBrandValue") get() = getToolbarTitleTextColorByBrand()

}
/*
 * Converts between the domain brand type and this package's presentation Brand, and maps brands,
 * numeric ids, two-letter codes and business-unit ids to drawables and short labels. The domain
 * type has factory-store variants the presentation type lacks, so going to presentation folds each
 * one onto its parent brand, and going back never yields a factory variant. Lookups from raw ids
 * or codes fall back to GAP rather than failing.
 */

/**
 * Exhaustive with no else branch, so a new domain subtype must be mapped here before this
 * compiles; BananaRepublicFactory becomes BananaRepublic and GapFactory becomes GAP.
 */
fun getPresentationBrand(brand: DomainBrand) = when (brand) {
    is DomainBrand.BananaRepublic -> VelmedexBrand.BananaRepublic
    is DomainBrand.GAP -> VelmedexBrand.GAP
    is DomainBrand.OldNavy -> VelmedexBrand.OldNavy
    is DomainBrand.Athleta -> VelmedexBrand.Athleta
    is DomainBrand.BananaRepublicFactory -> VelmedexBrand.BananaRepublic
    is DomainBrand.GapFactory -> VelmedexBrand.GAP
}

fun getDomainBrand(brand: VelmedexBrand) = when (brand) {
    VelmedexBrand.BananaRepublic -> DomainBrand.BananaRepublic
    VelmedexBrand.GAP -> DomainBrand.GAP
    VelmedexBrand.OldNavy -> DomainBrand.OldNavy
    VelmedexBrand.Athleta -> DomainBrand.Athleta
}

fun getBrandIconConsideringFactoryStores(brand: DomainBrand) = when (brand) {
    DomainBrand.BananaRepublic -> R.drawable.ic_logo_banana_republic
    DomainBrand.GAP -> R.drawable.ic_logo_gap_primary
    DomainBrand.OldNavy -> R.drawable.ic_old_navy_logo_white
    DomainBrand.Athleta -> R.drawable.ic_logo_athleta_gray
    DomainBrand.BananaRepublicFactory -> R.drawable.ic_logo_brfs
    DomainBrand.GapFactory -> R.drawable.ic_logo_gpfs
}

fun getSquareBrandIconIncludingFactory(brand: DomainBrand) = when (brand) {
    DomainBrand.BananaRepublic -> R.drawable.ic_banana_republic_square_logo
    DomainBrand.GAP -> R.drawable.ic_logo_gap_primary
    DomainBrand.OldNavy -> R.drawable.ic_old_navy_square_logo
    DomainBrand.Athleta -> R.drawable.ic_athleta_square_logo
    DomainBrand.BananaRepublicFactory -> R.drawable.ic_logo_brfs
    DomainBrand.GapFactory -> R.drawable.ic_logo_gpfs
}

/**
 * Compares against the build-time ids in order; null or any unmatched id returns GAP, so callers
 * cannot tell an unknown id from GAP's own.
 */
fun getBrandFromId(brandId: Int?): VelmedexBrand {
    return when (brandId) {
        BuildConfig.BANANA_REPUBLIC_BRAND_ID -> VelmedexBrand.BananaRepublic
        BuildConfig.GAP_BRAND_ID -> VelmedexBrand.GAP
        BuildConfig.ATHLETA_BRAND_ID -> VelmedexBrand.Athleta
        BuildConfig.OLD_NAVY_BRAND_ID -> VelmedexBrand.OldNavy
        else -> VelmedexBrand.GAP
    }
}

fun getBrandFromCode(brandCode: String?): VelmedexBrand {
    return when (brandCode) {
        "BR" -> VelmedexBrand.BananaRepublic
        "GP" -> VelmedexBrand.GAP
        "AT" -> VelmedexBrand.Athleta
        "ON" -> VelmedexBrand.OldNavy
        else -> VelmedexBrand.GAP
    }
}

/**
 * GAP yields "GAP", not the "GP" that getBrandFromCode matches, though passing "GAP" back still
 * lands on GAP through its else branch.
 */
fun getBrandShortNameFromBrand(brand: VelmedexBrand): String {
    return when (brand) {
        VelmedexBrand.BananaRepublic -> "BR"
        VelmedexBrand.GAP -> "GAP"
        VelmedexBrand.OldNavy -> "ON"
        VelmedexBrand.Athleta -> "AT"
    }
}

fun VelmedexBrand.isBR(): Boolean {
    return this == VelmedexBrand.BananaRepublic
}

fun VelmedexBrand.isGP(): Boolean {
    return this == VelmedexBrand.GAP
}

fun VelmedexBrand.isAT(): Boolean {
    return this == VelmedexBrand.Athleta
}

fun VelmedexBrand.isON(): Boolean {
    return this == VelmedexBrand.OldNavy
}

/**
 * Matches raw business-unit id strings; the BananaRepublic and BananaRepublicFactory ids map to the
 * Banana Republic square logo, and any other string gets ic_close.
 */
fun getSquareBrandIconFromIdBrand(brandId: String): Int {
    return when (brandId) {
        DomainBrand.BananaRepublic.businessUnitId -> R.drawable.ic_banana_republic_square_logo
        DomainBrand.BananaRepublicFactory.businessUnitId -> R.drawable.ic_banana_republic_square_logo
        DomainBrand.GAP.businessUnitId -> R.drawable.ic_gap_square_logo
        DomainBrand.OldNavy.businessUnitId -> R.drawable.ic_old_navy_square_logo
        DomainBrand.Athleta.businessUnitId -> R.drawable.ic_athleta_square_logo
        else -> R.drawable.ic_close
    }
}

fun getSoldOutBrandImage(brand: VelmedexBrand): Int {
    return when (brand) {
        VelmedexBrand.BananaRepublic -> R.drawable.ic_sold_out_brand_br
        VelmedexBrand.GAP -> R.drawable.ic_sold_out_brand_gap
        VelmedexBrand.OldNavy -> R.drawable.ic_sold_out_brand_on
        VelmedexBrand.Athleta -> R.drawable.ic_sold_out_brand_at
    }
}
