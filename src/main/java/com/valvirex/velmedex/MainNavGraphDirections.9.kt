/*
 * Builds navigation requests for the main graph. Each private data class pairs one fixed action ID
 * from R.id with a Bundle of its arguments, and the companion functions create these objects and
 * return them as NavDirections. A caller hands the result to a NavController, which reads actionId
 * to choose the route and arguments to fill in the destination. No state is shared: every read of
 * arguments builds a new Bundle from immutable properties, so one object can be reused. The string
 * keys must match the argument names the destination reads.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl

/**
 * The private constructor stops instances from being made; the companion's functions are the only
 * entry points.
 */
public class MainNavGraphDirections private constructor() {
  /**
   * Carries a single Int under the key "action".
   */
  private data class ActionGlobalWalletGapCashSuperCashDest(
    public val action: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_wallet_gap_cash_super_cash_dest

    /**
     * The getter runs on every read, so changes to one returned Bundle never reach the next
     * navigation.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  /**
   * Every field defaults to an empty string, so each of the four keys always holds a non-null
   * String.
   */
  private data class ActionGlobalWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_web_view_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  /**
   * As with the web view action, the empty-string defaults mean a caller can leave out any field
   * and the key still holds a String.
   */
  private data class ActionGlobalWriteReviewBottomSheetDest(
    public val productTitle: String = "",
    public val productImageUrl: String = "",
    public val productId: String = "",
    public val styleId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_write_review_bottom_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productTitle", this.productTitle)
        result.putString("productImageUrl", this.productImageUrl)
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        return result
      }
  }

  /**
   * Only title and description are required. The body fields may be null, and putString then
   * stores the key with a null value rather than leaving it out.
   */
  private data class ActionLegalContentDest(
    public val title: String,
    public val description: String,
    public val bodyTitle: String?,
    public val bodySubtitle: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_legal_content_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("bodyTitle", this.bodyTitle)
        result.putString("bodySubtitle", this.bodySubtitle)
        return result
      }
  }

  /**
   * discoverList defaults to null. putParcelableArray then stores the key with a null value, so
   * the destination must handle a missing list.
   */
  private data class ActionNativDrawerDest(
    public val discoverList: Array<DiscoverParcelable>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nativ_drawer_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("discoverList", this.discoverList)
        return result
      }
  }

  /**
   * Has the same argument shape and key as ActionNativDrawerDest. Only actionId differs, and that
   * decides which destination opens.
   */
  private data class ActionNativePeldeToDest(
    public val discoverList: Array<DiscoverParcelable>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_native_promo_drawer_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("discoverList", this.discoverList)
        return result
      }
  }

  public companion object {
    /**
     * Returns the interface type so the concrete class can stay private.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = ActionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * Only productId has to be passed, and it may be null. Every other argument has a default:
     * loadRenneMex is true, the other flags are false and imagePlacement is an empty
     * string. Callers name only the fields they set.
     */
    public fun actionGlobalProductDetailDest(
      productId: String?,
      productSource: String? = null,
      brand: String? = null,
      loadRenneMex: Boolean = true,
      recommendationPositionInCarousel: String? = null,
      recommendationSchemeId: String? = null,
      categoryName: String? = null,
      subcategoryName: String? = null,
      subcategoryId: String? = null,
      allSizePlacement: String? = null,
      isFavorite: Boolean = false,
      name: String? = null,
      imageUrl: String? = null,
      keyword: String? = null,
      searchText: String? = null,
      isFromSearch: Boolean = false,
      parentCategoryName: String? = null,
      fromEmptyBag: Boolean = false,
      screenAppAnalytics: String? = null,
      comesFromPLP: Boolean = false,
      comesFromColorSwatches: Boolean = false,
      showModelToggleSlider: Boolean = false,
      imagePlacement: String = "",
      comesFromScreen: String? = null,
      imagesId: String? = null,
      navType: String? = null,
      styleId: String? = null,
      fitVariantId: String? = null
    ): NavDirections = ActionGlobalProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Has no default, so every caller must state where the flow began.
     */
    public fun actionGlobalToLannoTraDest(
      comingFromType: CardApplyDataHelperImpl.ComingFromType
    ): NavDirections = ActionGlobalToLannoTraDest(comingFromType)

    /**
     * These defaults repeat the data class's own, so calling with no arguments gives four empty
     * strings.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = ActionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl,
        productId, styleId)
  }
}
