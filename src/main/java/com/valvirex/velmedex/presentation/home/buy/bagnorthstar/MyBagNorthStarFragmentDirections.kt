/*
 * Builds the navigation requests that the bag screen hands to the Navigation library: each request
 * pairs an action id with a Bundle of arguments, and NavController.navigate reads both when it
 * moves to the target destination. Actions owned by this screen are private data classes that pack
 * their fields into a fresh Bundle whenever arguments is read. Actions that carry no arguments use
 * ActionOnlyNavDirections. Global actions are passed straight to MainNavGraphDirections, so
 * callers reach both kinds through one companion object. No state is shared, and any call order
 * works, because every factory call returns a new, immutable object.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageFlowParcelable
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions, which return the NavDirections interface and keep the concrete action classes hidden.
 */
class MyBagNorthStarFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two gift-message requests with equal text and equal
   * flow objects are equal and have the same hash code.
   */
  private data class ActionMyBagDestToGiftMessageDest(
    val giftMessage: String,
    val giftMessageFlow: GiftMessageFlowParcelable,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_gift_message_dest

    /**
     * The getter builds a new Bundle on every read, so changing the returned Bundle never affects
     * the stored fields or later reads.
     */
    override val arguments: Bundle
      /**
       * Silences the cyclomatic complexity check for this getter, whose nested type-test branches
       * would otherwise trip it.
       */
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("giftMessage", this.giftMessage)
        // The check runs on the declared class, not on the runtime value, so the same branch is
        // taken on every call for a given type. Parcelable wins over Serializable when a type
        // implements both. If a type implements neither, the exception is thrown when arguments is
        // read during navigation, not when the request is built.
        if (Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
          result.putParcelable("giftMessageFlow", this.giftMessageFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
          result.putSerializable("giftMessageFlow", this.giftMessageFlow as Serializable)
        } else {
          throw UnsupportedOperationException(GiftMessageFlowParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The defaults here match the companion factory. Only this file can construct the class, so in
   * practice the factory defaults are the ones callers get.
   */
  private data class ActionMyBagDestToSessionDest(
    val sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
    val preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
    val navigateToHome: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_session_dest

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // This getter has no else branch, unlike the others. A type that is neither Parcelable nor
        // Serializable would leave its key out of the Bundle instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(SessionType::class.java)) {
          result.putParcelable("sessionType", this.sessionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionType::class.java)) {
          result.putSerializable("sessionType", this.sessionType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SessionTabs::class.java)) {
          result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionTabs::class.java)) {
          result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
        }
        // This flag is always written, so the destination finds the key even when the caller kept
        // the false default.
        result.putBoolean("navigateToHome", this.navigateToHome)
        return result
      }
  }

  /**
   * Carries everything the checkout-promise destination needs. Every field except
   * pointConversionList is non-null. Its getter throws UnsupportedOperationException at the first
   * argument type that can be stored neither way, and no partial Bundle is returned.
   */
  private data class ActionMyBagDestToTallaVanDest(
    val checkoutInfo: CheckoutParcelable,
    val checkoutGroups: CheckoutGroupItemListParcelable,
    val storesInfo: SimpleStoreInfoParcelable,
    val checkoutNavigation: TallaVanNavigation,
    val bagType: BagTypeParcelable,
    val pointConversionList: PointsConversionItemListParcelable?,
    val mitaRoStateParcelable: MitaRoStateParcelable,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val isPayPal: Boolean = false,
    val isPayPalAvailable: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_checkout_promise_dest

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
          result.putParcelable("checkoutInfo", this.checkoutInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
          result.putSerializable("checkoutInfo", this.checkoutInfo as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
          result.putParcelable("checkoutGroups", this.checkoutGroups as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
          result.putSerializable("checkoutGroups", this.checkoutGroups as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutGroupItemListParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle lookups go by key, so the two payment flags can sit between the object arguments
        // without any effect on how the destination reads them.
        result.putBoolean("isPayPal", this.isPayPal)
        result.putBoolean("isPayPalAvailable", this.isPayPalAvailable)
        if (Parcelable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
          result.putParcelable("storesInfo", this.storesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
          result.putSerializable("storesInfo", this.storesInfo as Serializable)
        } else {
          throw UnsupportedOperationException(SimpleStoreInfoParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
          result.putParcelable("checkoutNavigation", this.checkoutNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
          result.putSerializable("checkoutNavigation", this.checkoutNavigation as Serializable)
        } else {
          throw UnsupportedOperationException(TallaVanNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
          result.putParcelable("bagType", this.bagType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
          result.putSerializable("bagType", this.bagType as Serializable)
        } else {
          throw UnsupportedOperationException(BagTypeParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type. A null list is stored as a null entry, so the key exists
        // but reads back as null. A non-null cast on null would throw instead.
        if (Parcelable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
          result.putParcelable("pointConversionList", this.pointConversionList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
          result.putSerializable("pointConversionList", this.pointConversionList as Serializable?)
        } else {
          throw UnsupportedOperationException(PointsConversionItemListParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
          result.putParcelable("mitaRoStateParcelable",
              this.mitaRoStateParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
          result.putSerializable("mitaRoStateParcelable",
              this.mitaRoStateParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(MitaRoStateParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isThereBackorderCartItem", this.isThereBackorderCartItem)
        if (Parcelable::class.java.isAssignableFrom(BagSellerType::class.java)) {
          result.putParcelable("bagSellerType", this.bagSellerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagSellerType::class.java)) {
          result.putSerializable("bagSellerType", this.bagSellerType as Serializable)
        } else {
          throw UnsupportedOperationException(BagSellerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The single flag is always written. For example, calling the factory with no arguments yields a
   * Bundle holding forceAmsCall = false.
   */
  private data class ActionMyBagDestToFeaturedDest(
    val forceAmsCall: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_featured_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("forceAmsCall", this.forceAmsCall)
        return result
      }
  }

  /**
   * productId has no default, so callers must pass it explicitly, even if the value is null. The
   * other 27 fields have defaults, and every field is written to the Bundle whether or not it is
   * null.
   */
  private data class ActionMyBagDestToProductDetailDest(
    val productId: String?,
    val productSource: String? = null,
    val brand: String? = null,
    val loadRenneMex: Boolean = true,
    val recommendationPositionInCarousel: String? = null,
    val recommendationSchemeId: String? = null,
    val categoryName: String? = null,
    val subcategoryName: String? = null,
    val subcategoryId: String? = null,
    val allSizePlacement: String? = null,
    val isFavorite: Boolean = false,
    val name: String? = null,
    val imageUrl: String? = null,
    val keyword: String? = null,
    val searchText: String? = null,
    val isFromSearch: Boolean = false,
    val parentCategoryName: String? = null,
    val fromEmptyBag: Boolean = false,
    val screenAppAnalytics: String? = null,
    val comesFromPLP: Boolean = false,
    val comesFromColorSwatches: Boolean = false,
    val showModelToggleSlider: Boolean = false,
    val imagePlacement: String = "",
    val comesFromScreen: String? = null,
    val imagesId: String? = null,
    val navType: String? = null,
    val styleId: String? = null,
    val fitVariantId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_product_detail_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
        result.putString("recommendationSchemeId", this.recommendationSchemeId)
        result.putString("categoryName", this.categoryName)
        result.putString("subcategoryName", this.subcategoryName)
        result.putString("subcategoryId", this.subcategoryId)
        result.putString("allSizePlacement", this.allSizePlacement)
        result.putBoolean("isFavorite", this.isFavorite)
        result.putString("name", this.name)
        result.putString("imageUrl", this.imageUrl)
        result.putString("keyword", this.keyword)
        result.putString("searchText", this.searchText)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("parentCategoryName", this.parentCategoryName)
        result.putBoolean("fromEmptyBag", this.fromEmptyBag)
        result.putString("screenAppAnalytics", this.screenAppAnalytics)
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
        result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
        // imagePlacement is the only non-nullable String here, so this key always holds a string,
        // by default an empty one.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        result.putString("fitVariantId", this.fitVariantId)
        return result
      }
  }

  /**
   * All four fields default to an empty string, so every key is present with a non-null value,
   * even when the factory is called with no arguments.
   */
  private data class ActionMyBagDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_web_view_dest

    override val arguments: Bundle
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
   * The triage destination needs a single argument, the ComingFromType value, which has no
   * default.
   */
  private data class ActionMyBagDestToLannoTraDest(
    val comingFromType: ComingFromType,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_email_triage_dest

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java)) {
          result.putParcelable("comingFromType", this.comingFromType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
          result.putSerializable("comingFromType", this.comingFromType as Serializable)
        } else {
          throw UnsupportedOperationException(ComingFromType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Because a data class compares Array properties by reference, two requests whose productItems
   * hold equal elements in different arrays are not equal. storeId defaults to 0 and is written as
   * an Int.
   */
  private data class ActionMyBagDestToStoreSelectorDest(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_store_selector_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("brandOverride", this.brandOverride)
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // putParcelableArray accepts only arrays of Parcelable, so MyBagUIProductItem must be a
        // Parcelable type for this line to compile. A null array is stored as a null entry.
        result.putParcelableArray("productItems", this.productItems)
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
      }
  }

  /**
   * Both strings are required and non-null, so the info dialog always receives a title and a
   * description.
   */
  private data class ActionMyBagDestToInfoDialogDestDest(
    val title: String,
    val description: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_info_dialog_dest_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * scenario goes through the Parcelable-or-Serializable test, while screen is a plain required
   * String written directly.
   */
  private data class ActionMyBagDestToPromosBonusCashSheetDest(
    val scenario: PromoRewardsScenario,
    val screen: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_promos_bonus_cash_sheet_dest

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putSerializable("scenario", this.scenario as Serializable)
        } else {
          throw UnsupportedOperationException(PromoRewardsScenario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("screen", this.screen)
        return result
      }
  }

  /**
   * title and description are non-null. bodyTitle and bodySubtitle are nullable but have no
   * default, so each call must state them, and null values are stored as null entries.
   */
  private data class ActionMyBagDestToLegalContentDest(
    val title: String,
    val description: String,
    val bodyTitle: String?,
    val bodySubtitle: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_legal_content_dest

    override val arguments: Bundle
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
   * The savings value is stored whole under one key, using whichever of Parcelable or Serializable
   * its declared class implements.
   */
  private data class ActionMyBagDestToSavingsBottomSheetDialogFragmentDest(
    val savings: SavingBagPriceCorn,
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_bag_dest_to_savings_bottom_sheet_dialog_fragment_dest

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SavingBagPriceCorn::class.java)) {
          result.putParcelable("savings", this.savings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavingBagPriceCorn::class.java)) {
          result.putSerializable("savings", this.savings as Serializable)
        } else {
          throw UnsupportedOperationException(SavingBagPriceCorn::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Local actions build the private classes above or an ActionOnlyNavDirections, whose arguments
   * are an empty Bundle. Global actions return whatever MainNavGraphDirections builds for the same
   * arguments.
   */
  public companion object {
    /**
     * Both arguments are required, so a gift-message request cannot be built without text and a
     * flow object.
     */
    public fun actionMyBagDestToGiftMessageDest(giftMessage: String,
        giftMessageFlow: GiftMessageFlowParcelable): NavDirections =
        ActionMyBagDestToGiftMessageDest(giftMessage, giftMessageFlow)

    /**
     * Calling with no arguments produces a request for a regular authenticated sign-in with the
     * sign-in tab preselected and navigateToHome false.
     */
    public fun actionMyBagDestToSessionDest(
      sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = ActionMyBagDestToSessionDest(sessionType, preselectedTab, navigateToHome)

    /**
     * Arguments are passed on by position in constructor order. Swapping two arguments of the same
     * type, such as the Boolean flags, would still compile but would store the wrong values under
     * each key.
     */
    public fun actionMyBagDestToTallaVanDest(
      checkoutInfo: CheckoutParcelable,
      checkoutGroups: CheckoutGroupItemListParcelable,
      storesInfo: SimpleStoreInfoParcelable,
      checkoutNavigation: TallaVanNavigation,
      bagType: BagTypeParcelable,
      pointConversionList: PointsConversionItemListParcelable?,
      mitaRoStateParcelable: MitaRoStateParcelable,
      isThereBackorderCartItem: Boolean,
      bagSellerType: BagSellerType,
      isPayPal: Boolean = false,
      isPayPalAvailable: Boolean = false,
    ): NavDirections = ActionMyBagDestToTallaVanDest(checkoutInfo, checkoutGroups, storesInfo,
        checkoutNavigation, bagType, pointConversionList, mitaRoStateParcelable,
        isThereBackorderCartItem, bagSellerType, isPayPal, isPayPalAvailable)

    /**
     * The shop destination takes no arguments, so only the action id is sent.
     */
    public fun actionMyBagDestToShopDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_my_bag_dest_to_shop_dest)

    /**
     * Builds the local featured action. forceAmsCall defaults to false and is always written.
     */
    public
        fun
        actionMyBagDestToFeaturedDest(forceAmsCall: Boolean = false):
        NavDirections = ActionMyBagDestToFeaturedDest(forceAmsCall)

    /**
     * The 28 values are passed to the constructor by position. Many neighbouring parameters are
     * String?, so an added or reordered field must change the parameter list, the constructor and
     * this call in the same order, or values will silently land under the wrong keys.
     */
    public fun actionMyBagDestToProductDetailDest(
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
      fitVariantId: String? = null,
    ): NavDirections = ActionMyBagDestToProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Builds the local web-view action. Every argument defaults to an empty string, so a bare call
     * sends four empty strings.
     */
    public fun actionMyBagDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionMyBagDestToWebViewDest(url, title, screen, videoName)

    /**
     * The departments action carries no arguments.
     */
    public fun actionMyBagDestToDepartmentsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_my_bag_dest_to_departments_dest)

    /**
     * comingFromType is required and is checked for Parcelable or Serializable only when arguments
     * is read.
     */
    public fun actionMyBagDestToLannoTraDest(comingFromType: ComingFromType): NavDirections =
        ActionMyBagDestToLannoTraDest(comingFromType)

    /**
     * With no arguments the request carries storeId 0, null strings, a null item array and all
     * three origin flags false.
     */
    public fun actionMyBagDestToStoreSelectorDest(
      brandOverride: String? = null,
      storeId: Int = 0,
      skuId: String? = null,
      productItems: Array<MyBagUIProductItem>? = null,
      fromMyBag: Boolean = false,
      fromPDP: Boolean = false,
      fromPLP: Boolean = false,
    ): NavDirections = ActionMyBagDestToStoreSelectorDest(brandOverride, storeId, skuId,
        productItems, fromMyBag, fromPDP, fromPLP)

    /**
     * Builds the local info-dialog action from two required strings.
     */
    public fun actionMyBagDestToInfoDialogDestDest(title: String,
        description: String): NavDirections = ActionMyBagDestToInfoDialogDestDest(title, description)

    /**
     * Builds the local bonus-cash sheet action. The scenario object and the screen string are both
     * required.
     */
    public fun actionMyBagDestToPromosBonusCashSheetDest(scenario: PromoRewardsScenario,
        screen: String): NavDirections = ActionMyBagDestToPromosBonusCashSheetDest(scenario, screen)

    /**
     * Has the same parameters as actionLegalContentDest below but uses this screen's own action
     * id, while the other one delegates to MainNavGraphDirections.
     */
    public fun actionMyBagDestToLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = ActionMyBagDestToLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * The add-address sheet opens with an empty argument Bundle.
     */
    public fun actionMyBagDestToAddAddressSheetDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_my_bag_dest_to_add_address_sheet_dest)

    /**
     * The pickup-person sheet opens with an empty argument Bundle.
     */
    public
        fun
        actionMyBagDestToAddPickupPersonBottomSheetDialogFragmentDest():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_my_bag_dest_to_add_pickup_person_bottom_sheet_dialog_fragment_dest)

    /**
     * The savings value is required. Its storage form is decided when arguments is read.
     */
    public
        fun
        actionMyBagDestToSavingsBottomSheetDialogFragmentDest(savings: SavingBagPriceCorn):
        NavDirections = ActionMyBagDestToSavingsBottomSheetDialogFragmentDest(savings)

    /**
     * The rewards-processing sheet opens with an empty argument Bundle.
     */
    public
        fun
        actionMyBagDestToRewardsProcessingBottomSheetDialogFragmentDest():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_my_bag_dest_to_rewards_processing_bottom_sheet_dialog_fragment_dest)

    /**
     * Delegates unchanged to MainNavGraphDirections, so the returned id and Bundle are whatever
     * that object builds for these four values.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Takes the same 28 parameters with the same defaults as the local product-detail factory, but
     * returns MainNavGraphDirections' request rather than this screen's action.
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
      fitVariantId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Passes comingFromType on to the global email-triage action.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four values default to empty strings and are passed on unchanged.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText is nullable, while searchSource defaults to an empty string. A bare call sends
     * fromProductList false, a null search text and an empty source.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Same parameters and defaults as actionGlobalSearchDest, delegated to a separate global
     * action.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Forwards the four web-view strings, with empty defaults, to the global action.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Mirrors the product-detail parameter list and forwards it by position to the global deeplink
     * action, so the lists must stay in the same order.
     */
    public fun actionGlobalDeeplinkPdpFragment(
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
      fitVariantId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Takes no parameters and returns MainNavGraphDirections' gift-cards request.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Forwards scenario and screen to the global promo-rewards action.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsScenario,
        screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario,
        screen)

    /**
     * Takes the same two values as actionGlobalPromoRewardsFragment but targets the global
     * bonus-cash sheet action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsScenario,
        screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario,
        screen)

    /**
     * The whole DialogModel is passed on as one argument.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Both values have defaults. A bare call sends the fixed user message shown here and a
     * retryInterval of 5.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String =
      "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * A bare call sends an empty departmentId, an empty plpSource and isDealsTab false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no parameters and delegates to the global order-history action.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no parameters and delegates to the global order-details action.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Forwards 50 values by position. searchType defaults to "natural" and trendingSearchCount to
     * 0, while most filters default to null and the department strings to an empty string.
     */
    @SuppressWarnings("LongParameterList")
    public fun actionGlobalProductListDest(
      sortByField: String? = null,
      sortByDir: String? = null,
      color: String? = null,
      collection: String? = null,
      style: String? = null,
      size: String? = null,
      ccsToBoost: String? = null,
      occasion: String? = null,
      rise: String? = null,
      activity: String? = null,
      fit: String? = null,
      stretch: String? = null,
      coverage: String? = null,
      wash: String? = null,
      length: String? = null,
      legShape: String? = null,
      details: String? = null,
      performanceTechnology: String? = null,
      fabricMaterial: String? = null,
      destruction: String? = null,
      neckline: String? = null,
      supportType: String? = null,
      braType: String? = null,
      sleeveType: String? = null,
      popularSearches: String? = null,
      packageQuantity: String? = null,
      pregnancyStage: String? = null,
      panelType: String? = null,
      sleeveLength: String? = null,
      price: String? = null,
      categoryId: String? = null,
      keyword: String? = null,
      departmentName: String = "",
      newArrivalMenu: String = "",
      childCategoryName: String = "",
      departmentCategory: String = "",
      comesFromSearch: Boolean = false,
      productSource: String? = null,
      departmentParentCategory: String? = null,
      plpSource: String = "",
      departmentSearch: Boolean = false,
      searchType: String = "natural",
      trendingSearchCount: Int = 0,
      searchSource: String = "",
      redirectEnabled: String? = null,
      navType: String? = null,
      department: String = "",
      itemType: String? = null,
      team: String? = null,
      inseam: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The next two account factories use the same
     * parameter and default.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is passed on unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * The wallet action takes the same optional isCardSummaryDeeplink flag, defaulting to false.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both strings are nullable and default to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * navigationFrom defaults to the label "Checkout - Payment" when the caller gives none.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * A bare call sends comesFromPLP false and a null comesFromScreen.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * Takes no parameters and delegates to the global barcode-scanner action.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null and is passed on unchanged.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * A separate global web-view action from actionGlobalWebViewDest, with the same four
     * empty-string defaults.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * This global feature action is distinct from the local actionMyBagDestToFeaturedDest, though
     * both take forceAmsCall with a false default.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * Same defaults as the local session factory, but the request comes from
     * MainNavGraphDirections.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * Takes no parameters and delegates to the global back-door action.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is an optional nullable array, passed on as given.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The DialogInputModel is passed on as one argument.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Same parameter as actionNativDrawerDest but targets the native promo drawer action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable with an empty-string default. Leaving one out sends an empty
     * string, while passing null explicitly sends null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
