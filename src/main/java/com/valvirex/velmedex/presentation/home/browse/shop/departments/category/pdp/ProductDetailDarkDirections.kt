/*
 * Builds the navigation requests that leave the dark product detail screen. Each companion factory
 * puts its arguments into a private data class that implements NavDirections, which pairs a
 * generated action id with a Bundle of those arguments. The navigation controller reads actionId
 * to choose the route and arguments to fill the target's arguments, so the key strings here must
 * stay in step with the argument names the destinations declare. No state is kept between calls.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle

import com.valvirex.mobile.bananarepublic.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds no state; every entry point lives in the companion, so callers use createXxx on the class
 * name without an instance.
 */
class ProductDetailDarkDirections {
    
    companion object {
        
        /**
         * Navigates from this destination to a new copy of itself. Only productId must be given,
         * and it may be null. The other arguments default to null or false, except loadRenneMex,
         * which defaults to true, and imagePlacement, which defaults to an empty string and can't
         * be null. For example, createSelfAction("123") sends productId "123", loadRenneMex true,
         * imagePlacement "" and every other key as null or false.
         */
        fun createSelfAction(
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
            imagesId: String? = null
        ): NavDirections = ActionProductDetailDarkDestSelf(
            productId=productId,
            productSource=productSource,
            brand=brand,
            loadRenneMex=loadRenneMex,
            recommendationPositionInCarousel=recommendationPositionInCarousel,
            recommendationSchemeId=recommendationSchemeId,
            categoryName=categoryName,
            subcategoryName=subcategoryName,
            subcategoryId=subcategoryId,
            allSizePlacement=allSizePlacement,
            isFavorite=isFavorite,
            name=name,
            imageUrl=imageUrl,
            isFromSearch=isFromSearch,
            parentCategoryName=parentCategoryName,
            searchText=searchText,
            keyword=keyword,
            fromEmptyBag=fromEmptyBag,
            screenAppAnalytics=screenAppAnalytics,
            productIdForFavorites=productIdForFavorites,
            comesFromPLP=comesFromPLP,
            comesFromColorSwatches=comesFromColorSwatches,
            showModelToggleSlider=showModelToggleSlider,
            imagePlacement=imagePlacement,
            comesFromScreen=comesFromScreen,
            imagesId=imagesId
        )
        
        /**
         * Uses the library's argument-free NavDirections, so the customer service destination
         * receives an empty Bundle.
         */
        fun createCustomerServiceAction(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_product_detail_dark_dest_to_customer_service_dest)
        
        /**
         * All five values are non-null Strings, so Kotlin rejects a null here at compile time;
         * each one is stored in the Bundle under its parameter name.
         */
        fun createProductReviewsBottomSheetAction(
            shareLink: String,
            productId: String,
            productTitle: String,
            productImageUrl: String,
            pageNameApp: String
        ): NavDirections = ActionProductDetailDarkDestToProductReviewsBottomSheet(
            shareLink=shareLink,
            productId=productId,
            productTitle=productTitle,
            productImageUrl=productImageUrl,
            pageNameApp=pageNameApp
        )
        
        /**
         * productDescription is passed through even when it is null, so the data class's
         * empty-string default never applies on this path and the Bundle can hold a null value.
         */
        fun createPromoProminenceBottomSheetAction(
            productDescription: String?
        ): NavDirections = ActionProductDetailDarkDestToPromoProminenceBottomSheetDest(
            productDescription=productDescription
        )
        
        /**
         * sizeGuideId is required and can't be null, while brand may be null; both are stored as
         * Strings.
         */
        fun createSizeGuideAction(
            sizeGuideId: String,
            brand: String?
        ): NavDirections = ActionProductDetailDarkDestToSizeGuideDest(
            sizeGuideId=sizeGuideId,
            brand=brand
        )
        
        /**
         * Every argument defaults to an empty string, so createWebViewAction() produces four keys,
         * each mapped to "" and never to null.
         */
        fun createWebViewAction(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = ActionProductDetailDarkDestToWebViewDest(
            url=url,
            title=title,
            screen=screen,
            videoName=videoName
        )
    }
    
    /**
     * As a data class, two instances with the same arguments compare equal. actionId sits outside
     * the constructor, so it plays no part in equals or hashCode; that has no effect because it is
     * the same for every instance.
     */
    private data class ActionProductDetailDarkDestSelf(
        val productId: String?,
        val productSource: String?,
        val brand: String?,
        val loadRenneMex: Boolean,
        val recommendationPositionInCarousel: String?,
        val recommendationSchemeId: String?,
        val categoryName: String?,
        val subcategoryName: String?,
        val subcategoryId: String?,
        val allSizePlacement: String?,
        val isFavorite: Boolean,
        
        val name: String?,
        val imageUrl: String?,
        val isFromSearch: Boolean,
        val parentCategoryName: String?,
        val searchText: String?,
        val keyword: String?,
        val fromEmptyBag: Boolean,
        val screenAppAnalytics: String?,
        val productIdForFavorites: String?,
        val comesFromPLP: Boolean,
        val comesFromColorSwatches: Boolean,
        val showModelToggleSlider: Boolean,
        val imagePlacement: String,
        val comesFromScreen: String?,
        val imagesId: String?
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_product_detail_dark_dest_self
        
        /**
         * Builds a new Bundle on every read, so a change a caller makes to one returned Bundle
         * doesn't show up in later reads. putString with a null field still writes the key, mapped
         * to null, so the destination sees the key as present.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("productId", productId)
                    putString("productSource", productSource)
                    putString("brand", brand)
                    // Stored as a Boolean, so the receiving side must read it with getBoolean;
                    // reading it with getString would give null.
                    putBoolean("loadRenneMex", loadRenneMex)
                    putString("recommendationPositionInCarousel", recommendationPositionInCarousel)
                    putString("recommendationSchemeId", recommendationSchemeId)
                    putString("categoryName", categoryName)
                    putString("subcategoryName", subcategoryName)
                    putString("subcategoryId", subcategoryId)
                    putString("allSizePlacement", allSizePlacement)
                    putBoolean("isFavorite", isFavorite)
                    
                    putString("name", name)
                    putString("imageUrl", imageUrl)
                    putBoolean("isFromSearch", isFromSearch)
                    putString("parentCategoryName", parentCategoryName)
                    putString("searchText", searchText)
                    putString("keyword", keyword)
                    putBoolean("fromEmptyBag", fromEmptyBag)
                    putString("screenAppAnalytics", screenAppAnalytics)
                    putString("productIdForFavorites", productIdForFavorites)
                    putBoolean("comesFromPLP", comesFromPLP)
                    putBoolean("comesFromColorSwatches", comesFromColorSwatches)
                    putBoolean("showModelToggleSlider", showModelToggleSlider)
                    // imagePlacement can't be null, so this key always holds a String, which is
                    // empty by default.
                    putString("imagePlacement", imagePlacement)
                    putString("comesFromScreen", comesFromScreen)
                    putString("imagesId", imagesId)
                }
            }
    }
    
    private data class ActionProductDetailDarkDestToProductReviewsBottomSheet(
        val shareLink: String,
        val productId: String,
        val productTitle: String,
        val productImageUrl: String,
        val pageNameApp: String
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_product_detail_dark_dest_to_productReviewsBottomSheet
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The keys are written in a different order from the constructor's parameters;
                    // Bundle looks values up by key, so the order has no effect.
                    putString("productId", productId)
                    putString("shareLink", shareLink)
                    putString("productTitle", productTitle)
                    putString("productImageUrl", productImageUrl)
                    putString("pageNameApp", pageNameApp)
                }
            }
    }
    
    private data class ActionProductDetailDarkDestToPromoProminenceBottomSheetDest(
        val productDescription: String? = ""
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_product_detail_dark_dest_to_promo_prominence_bottom_sheet_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("productDescription", productDescription)
                }
            }
    }
    
    private data class ActionProductDetailDarkDestToSizeGuideDest(
        val sizeGuideId: String = "",
        val brand: String? = null
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_product_detail_dark_dest_to_size_guide_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("sizeGuideId", sizeGuideId)
                    putString("brand", brand)
                }
            }
    }
    
    private data class ActionProductDetailDarkDestToWebViewDest(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_product_detail_dark_dest_to_web_view_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // All four values are non-null, so unlike the self action these keys never map
                    // to null.
                    putString("url", url)
                    putString("title", title)
                    putString("screen", screen)
                    putString("videoName", videoName)
                }
            }
    }
}
