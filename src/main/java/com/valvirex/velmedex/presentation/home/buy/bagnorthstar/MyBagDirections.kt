/*
 * Turns calls made on the my bag screen into NavDirections objects that a navigation controller
 * can follow. Each companion factory does one of three things: wraps a fixed action id in
 * ActionOnlyNavDirections, delegates to the shared NavigationDirections factories, or builds one
 * of the private data classes. Each private class's arguments getter packs its fields into a new
 * Bundle under literal string keys. Those keys and value types are the contract with the target
 * destinations, so changing a key name or a put call changes what the destination can read. The
 * factories keep no state and can be called in any order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Bundle
import android.os.Parcelable
import app.directions.NavigationDirections
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Builds the navigation actions that leave the my bag screen. Each factory returns an NavDirections. The
 * concrete classes are private, so callers only see actionId and arguments.
 */
public class MyBagDirections {
    /**
     * Carries one ComingFromType value along R.id.action_my_bag_dest_to_email_triage_dest. Only
     * lannoTra builds it, and construction does no checking of whether the value fits in a Bundle.
     */
    private data class ActionMyBagDestToLannoTraDest(
        public val comingFromType: ComingFromType,
    ) : NavDirections {
        /**
         * NavController.navigate looks this id up among the actions reachable from the current
         * destination and delivers the Bundle from arguments along with it.
         */
        public override val actionId: Int = R.id.action_my_bag_dest_to_email_triage_dest

        /**
         * A computed getter, so each read builds a new Bundle. Edits to a returned Bundle never
         * flow back into this object.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen from the declared type ComingFromType, not from the runtime
                // value, so every instance takes the same branch. If ComingFromType is a Kotlin
                // enum, it lands in the Serializable branch, because every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java)) {
                    // The cast cannot fail here, because the check above has shown that
                    // ComingFromType is a Parcelable subtype.
                    result.putParcelable("comingFromType", this.comingFromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
                    // Serializable values are written with putSerializable under the same key,
                    // "comingFromType", so the destination reads the same key whichever branch
                    // ran.
                    result.putSerializable("comingFromType", this.comingFromType as Serializable)
                } else {
                    // Reached only when ComingFromType is neither Parcelable nor Serializable.
                    // Then every read of arguments throws, so navigating with these directions
                    // fails instead of sending a Bundle without the value.
                    throw UnsupportedOperationException(ComingFromType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Two required Strings for the info dialog. Neither can be null, so both keys always hold a
     * String.
     */
    private data class ActionMyBagDestToInfoDialogDestDest(
        public val title: String,
        public val description: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_info_dialog_dest_dest

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys are literal strings, so renaming a property does not rename its key, and
                // the reading side keeps using the old key.
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    /**
     * Only bodyTitle and bodySubtitle are nullable. putString with null still writes the key
     * holding null, so containsKey reports it as present.
     */
    private data class ActionMyBagDestToLegalContentDest(
        public val title: String,
        public val description: String,
        public val bodyTitle: String?,
        public val bodySubtitle: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_legal_content_dest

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
     * Has the 24 fields of ActionMyBagDestToProductDetailDest plus imagePlacement and imagesId, 26
     * in all, and is sent along its own action id. Each field is written under a key equal to its
     * name.
     */
    private data class ActionMyBagDestToProductDetailDarkDest(
        public val productId: String?,
        public val productSource: String?,
        public val brand: String?,
        public val loadRenneMex: Boolean,
        public val recommendationPositionInCarousel: String?,
        public val recommendationSchemeId: String?,
        public val categoryName: String?,
        public val subcategoryName: String?,
        public val subcategoryId: String?,
        public val allSizePlacement: String?,
        public val isFavorite: Boolean,
        public val name: String?,
        public val imageUrl: String?,
        public val isFromSearch: Boolean,
        public val parentCategoryName: String?,
        public val searchText: String?,
        public val keyword: String?,
        public val fromEmptyBag: Boolean,
        public val screenAppAnalytics: String?,
        public val productIdForFavorites: String?,
        public val comesFromPLP: Boolean,
        public val comesFromColorSwatches: Boolean,
        public val showModelToggleSlider: Boolean,
        public val imagePlacement: String,
        public val comesFromScreen: String?,
        public val imagesId: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_product_detail_dark_dest

        /**
         * Booleans go through putBoolean and Strings through putString. The order of the put calls
         * has no effect, because a Bundle is looked up by key.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString("recommendationPositionInCarousel",
                    this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId", this.recommendationSchemeId)
                result.putString("categoryName", this.categoryName)
                result.putString("subcategoryName", this.subcategoryName)
                result.putString("subcategoryId", this.subcategoryId)
                result.putString("allSizePlacement", this.allSizePlacement)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("name", this.name)
                result.putString("imageUrl", this.imageUrl)
                result.putBoolean("isFromSearch", this.isFromSearch)
                result.putString("parentCategoryName", this.parentCategoryName)
                result.putString("searchText", this.searchText)
                result.putString("keyword", this.keyword)
                result.putBoolean("fromEmptyBag", this.fromEmptyBag)
                result.putString("screenAppAnalytics", this.screenAppAnalytics)
                result.putString("productIdForFavorites", this.productIdForFavorites)
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
                // imagePlacement is the only non-null String among these fields. Its factory
                // default is an empty string, so this key always holds a String rather than null.
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                result.putString("imagesId", this.imagesId)
                return result
            }
    }

    /**
     * The 24-field product detail action that productDetail builds, using a different action id
     * from the dark variant.
     */
    private data class ActionMyBagDestToProductDetailDest(
        public val productId: String?,
        public val productSource: String?,
        public val brand: String?,
        public val loadRenneMex: Boolean,
        public val recommendationPositionInCarousel: String?,
        public val recommendationSchemeId: String?,
        public val categoryName: String?,
        public val subcategoryName: String?,
        public val subcategoryId: String?,
        public val allSizePlacement: String?,
        public val isFavorite: Boolean,
        public val name: String?,
        public val imageUrl: String?,
        public val keyword: String?,
        public val searchText: String?,
        public val isFromSearch: Boolean,
        public val parentCategoryName: String?,
        public val fromEmptyBag: Boolean,
        public val screenAppAnalytics: String?,
        public val productIdForFavorites: String?,
        public val comesFromPLP: Boolean,
        public val comesFromColorSwatches: Boolean,
        public val showModelToggleSlider: Boolean,
        public val comesFromScreen: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_product_detail_dest

        /**
         * Writes the same keys as the dark variant except imagePlacement and imagesId, so reading
         * either of those two keys from this Bundle returns null.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString("recommendationPositionInCarousel",
                    this.recommendationPositionInCarousel)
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
                result.putString("productIdForFavorites", this.productIdForFavorites)
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
                result.putString("comesFromScreen", this.comesFromScreen)
                return result
            }
    }

    /**
     * scenario goes through the same declared-type Parcelable/Serializable dispatch as
     * ComingFromType above. screen is a required String.
     */
    private data class ActionMyBagDestToPromosBonusCashSheetDest(
        public val scenario: PromoRewardsScenario,
        public val screen: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_promos_bonus_cash_sheet_dest

        public override val arguments: Bundle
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
                // screen is written only after the scenario branch has succeeded. If that branch
                // throws, no Bundle is returned at all.
                result.putString("screen", this.screen)
                return result
            }
    }

    /**
     * Passes one SavingLeftAligned value to the savings bottom sheet under the key "savings".
     */
    private data class ActionMyBagDestToSavingsBottomSheetDialogFragmentDest(
        public val savings: SavingLeftAligned,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_my_bag_dest_to_savings_bottom_sheet_dialog_fragment_dest

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same declared-type dispatch as above, applied to SavingLeftAligned. It is
                // decided once per type, not per value.
                if (Parcelable::class.java.isAssignableFrom(SavingLeftAligned::class.java)) {
                    result.putParcelable("savings", this.savings as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SavingLeftAligned::class.java)) {
                    result.putSerializable("savings", this.savings as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SavingLeftAligned::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Every field has a default equal to the factory default in storeSelector, so the class can be
     * built from any subset of named values.
     */
    private data class ActionMyBagDestToStoreSelectorDest(
        public val brandOverride: String? = null,
        public val storeId: Int = 0,
        public val skuId: String? = null,
        public val productItems: Array<MyBagUIProductItem>? = null,
        public val fromMyBag: Boolean = false,
        public val fromPDP: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_store_selector_dest

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("brandOverride", this.brandOverride)
                // storeId is a plain Int. When the caller passes nothing, the destination receives
                // 0.
                result.putInt("storeId", this.storeId)
                result.putString("skuId", this.skuId)
                // putParcelableArray takes Array<out Parcelable>, so this line compiles only
                // because MyBagUIProductItem is a Parcelable type. A null array is stored as a
                // null value under the key.
                result.putParcelableArray("productItems", this.productItems)
                result.putBoolean("fromMyBag", this.fromMyBag)
                result.putBoolean("fromPDP", this.fromPDP)
                return result
            }
    }

    /**
     * Unlike the other data classes, all four fields are non-null Strings that default to empty,
     * so every key in its Bundle always holds a String.
     */
    private data class ActionMyBagDestToWebViewDest(
        public val url: String = "",
        public val title: String = "",
        public val screen: String = "",
        public val videoName: String = "",
    ) : NavDirections {
        public override val actionId: Int = R.id.action_my_bag_dest_to_web_view_dest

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
     * Public entry points. Callers get back only the NavDirections interface and never see the
     * private classes.
     */
    public companion object {
        /**
         * Delegates to the shared NavigationDirections factory rather than to an action declared
         * for this screen, so the action id and argument keys are defined there.
         */
        public fun cardSummaryDeeplink(isCardSummaryDeeplink: Boolean): NavDirections =
            NavigationDirections.cardSummaryDeeplink(isCardSummaryDeeplink)

        /**
         * No arguments: only the action id is passed to ActionOnlyNavDirections.
         */
        public fun addAddressSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_bag_dest_to_add_address_sheet_dest)

        /**
         * Another action with no arguments. It differs from addAddressSheet only in the action id
         * it wraps.
         */
        public fun addPickupPersonSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_bag_dest_to_add_pickup_person_bottom_sheet_dialog_fragment_dest)

        /**
         * Builds the directions without touching the Bundle. A ComingFromType that cannot be
         * stored fails later, when arguments is read.
         */
        public fun lannoTra(comingFromType: ComingFromType): NavDirections =
            ActionMyBagDestToLannoTraDest(comingFromType)

        /**
         * title and description are forwarded by position and share the type String. Swapping them
         * at a call site still compiles but shows each text in the other's place.
         */
        public fun infoDialog(title: String, description: String): NavDirections =
            ActionMyBagDestToInfoDialogDestDest(title, description)

        /**
         * title and description are required, while the two body fields may be null and still
         * reach the destination as present keys.
         */
        public fun legalContent(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections = ActionMyBagDestToLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * All arguments are forwarded by position to the constructor above. Because most
         * parameters are String?, reordering one side still compiles but swaps values. Example:
         * swapping searchText and keyword would put the typed search into "keyword".
         * loadRenneMex is the only flag that defaults to true.
         */
        public fun productDetailDark(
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
            isFromSearch: Boolean = false,
            parentCategoryName: String? = null,
            searchText: String? = null,
            keyword: String? = null,
            fromEmptyBag: Boolean = false,
            screenAppAnalytics: String? = null,
            productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false,
            imagePlacement: String = "",
            comesFromScreen: String? = null,
            imagesId: String? = null,
        ): NavDirections = ActionMyBagDestToProductDetailDarkDest(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
            categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
            isFromSearch, parentCategoryName, searchText, keyword, fromEmptyBag, screenAppAnalytics,
            productIdForFavorites, comesFromPLP, comesFromColorSwatches, showModelToggleSlider,
            imagePlacement, comesFromScreen, imagesId)

        /**
         * Uses the same defaults as productDetailDark, but keyword and searchText come before
         * isFromSearch and parentCategoryName here. The dark variant puts them after, so calls
         * moved between the two should use named arguments. The constructor call below follows
         * this function's own order.
         */
        public fun productDetail(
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
            productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false,
            comesFromScreen: String? = null,
        ): NavDirections = ActionMyBagDestToProductDetailDest(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
            categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
            keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
            productIdForFavorites, comesFromPLP, comesFromColorSwatches, showModelToggleSlider,
            comesFromScreen)

        /**
         * Serializing scenario is deferred until arguments is read. There the declared-type check
         * in ActionMyBagDestToPromosBonusCashSheetDest decides between putParcelable and
         * putSerializable.
         */
        public fun promosBonusCashSheet(scenario: PromoRewardsScenario, screen: String): NavDirections =
            ActionMyBagDestToPromosBonusCashSheetDest(scenario, screen)

        /**
         * Wraps the savings item as given. Whether it can go into a Bundle is decided when
         * arguments is read.
         */
        public fun savingsBottomSheet(savings: SavingLeftAligned): NavDirections =
            ActionMyBagDestToSavingsBottomSheetDialogFragmentDest(savings)

        /**
         * With no arguments this yields storeId 0, fromMyBag false and fromPDP false. A caller
         * that wants fromMyBag set must pass fromMyBag = true explicitly.
         */
        public fun storeSelector(
            brandOverride: String? = null,
            storeId: Int = 0,
            skuId: String? = null,
            productItems: Array<MyBagUIProductItem>? = null,
            fromMyBag: Boolean = false,
            fromPDP: Boolean = false,
        ): NavDirections = ActionMyBagDestToStoreSelectorDest(brandOverride, storeId, skuId,
            productItems, fromMyBag, fromPDP)

        /**
         * All four defaults are empty strings, so webView() with no arguments sends four empty
         * values rather than missing keys.
         */
        public fun webView(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = ActionMyBagDestToWebViewDest(url, title, screen, videoName)

        /**
         * Forwards 43 parameters by position to NavigationDirections.plp, so the argument list
         * below must follow that function's parameter order. searchType defaults to "natural" and
         * trendingSearchCount to 0, while every other filter defaults to null, an empty string or
         * false.
         */
        public fun plp(
            sortByField: String? = null,
            sortByDir: String? = null,
            color: String? = null,
            collection: String? = null,
            style: String? = null,
            size: String? = null,
            ccsToBoost: String? = null,
            fit: String? = null,
            stretch: String? = null,
            coverage: String? = null,
            occasion: String? = null,
            rise: String? = null,
            activity: String? = null,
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
            childCategoryName: String = "",
            departmentName: String = "",
            departmentCategory: String = "",
            comesFromSearch: Boolean = false,
            productSource: String? = null,
            departmentParentCategory: String? = null,
            plpSource: String = "",
            departmentSearch: Boolean = false,
            searchType: String = "natural",
            trendingSearchCount: Int = 0,
            searchSource: String = "",
        ): NavDirections = NavigationDirections.plp(sortByField, sortByDir, color, collection, style, size,
            ccsToBoost, fit, stretch, coverage, occasion, rise, activity, wash, length, legShape,
            details, performanceTechnology, fabricMaterial, destruction, neckline, supportType,
            braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType,
            sleeveLength, price, categoryId, keyword, childCategoryName, departmentName,
            departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
            departmentSearch, searchType, trendingSearchCount, searchSource)

        /**
         * Takes the 43 plp parameters plus newArrivalMenu and redirectEnabled, 45 in all, but in a
         * different order. Here occasion, rise and activity come before fit, stretch and coverage,
         * and departmentName comes before childCategoryName. Named arguments are therefore the way
         * to move a call between plp and plpDepartment.
         */
        public fun plpDepartment(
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
        ): NavDirections = NavigationDirections.plpDepartment(sortByField, sortByDir, color, collection, style, size,
            ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape,
            details, performanceTechnology, fabricMaterial, destruction, neckline, supportType,
            braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType,
            sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
            departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
            departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled)
    }
}
