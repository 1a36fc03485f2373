/*
 * Builds the optional discount properties for bag analytics. It returns them as one map only when
 * all three discount lists are known, and returns nothing otherwise.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics

import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.AB_TESTING_CERTONA_EXP_TRACKED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.ADD_GIFT_MESSAGE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.ADD_PROMO_AND_BONUS_CASH
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.BAG_EDITED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.BAG_SCREEN
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.BAG_TYPE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.CART_VIEWED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.CATEGORY
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.CHANGED_TO_PICKUP
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.CHANGED_TO_SHIPPING
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.CHANGE_TO_PICKUP_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.COUPON_APPLIED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.COUPON_DENIED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.COUPON_ENTERED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.COUPON_ID
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.COUPON_REMOVED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.DRALATIX
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.EDIT_GIFT_MESSAGE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.EMPTY_BAG
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.FULFILLMENT_TYPE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.INVENTORY_STATUS_APP
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.IS_BAG_EMPTY
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.JOIN_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.NAME
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PICKUP_EDIT_ALL_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRICE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_COLOR
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_DROPSHIP
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_FINAL_SALE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_ID
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_MADE_TO_ORDER
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_ORDER_LEVEL_DISCOUNT
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_PLCC_LEVEL_DISCOUNT
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_REMOVED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_SELLER_ID
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_SELLER_NAME
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.PRODUCT_SIZE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.QUANTITY
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REASON
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REDEEM_REWARDS_CANCELED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REDEEM_REWARDS_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REWARDS_REDEMPTION_FAILURE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REWARDS_REDEMPTION_SUCCESS
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REWARDS_SIGN_IN_OR_JOIN_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.REWARDS_TYPE
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SAVE_FOR_LATER_ADDED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SAVE_FOR_LATER_MOVED_TO_BAG
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SAVE_FOR_LATER_REMOVED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SCREEN_APP
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SIGN_IN_TAPPED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SKU
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.SKU_APP_STRING
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.STORE_LOCATION_CHANGED
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.UNDO_PRODUCT_REMOVAL
import com.valvirex.velmedex.framework.home.buy.bag.analytics.internal.BagConstants.UPDATE_STORE_OR_CHANGE_TO_SHIPPING_TAPPED

fun buildOptionalProperties(
    productPlccLevelDiscount: List<String>?,
    productOrderLevelDiscount: List<String>?,
    productLineAndBrandLevelDiscount: List<String>?
): Map<String, Any>? {
    // All or nothing: if any list is null the whole map is dropped, so callers never get a partial
    // set. Empty lists still count as present.
    if(productPlccLevelDiscount != null && productOrderLevelDiscount != null && productLineAndBrandLevelDiscount != null){
        return mapOf(
            PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT to productLineAndBrandLevelDiscount,
            PRODUCT_ORDER_LEVEL_DISCOUNT to productOrderLevelDiscount,
            PRODUCT_PLCC_LEVEL_DISCOUNT to productPlccLevelDiscount
        )
    }
    // null signals that there are no optional properties to add.
    return null
}

private const val PAGE_TYPE = "page_type_app"
private const val PAGE_NAME = "page_name_app"
private const val PRODUCT_REGULAR_SIZE = "product_regular_size_app"
private const val VARIANT_GROUP_ID = "variant_group_id_app"
private const val VARIANT_KEY = "variant_key_app"
private const val AB_TEST_CLIENT = "ab_test_client_app"
private const val ERROR_CODE = "error_code_app"
private const val ERROR_MESSAGE = "error_message_app"
private const val BRAND = "brand_app"

/**
 * Bag analytics events. pageType and pageName are set by the sender just before the event is
 * sent and are added to the properties only when set.
 */
sealed class BagEvent : AnalyticsEvent {

    var pageType: String? = null
    var pageName: String? = null

    protected abstract val eventProperties: Map<String, Any>

    override val properties: Map<String, Any>
        get() = eventProperties.toMutableMap().apply {
            pageType?.let { put(PAGE_TYPE, it) }
            pageName?.let { put(PAGE_NAME, it) }
        }

    enum class RewardsTypeAnalytic(val value: String) {
        SuperCash("Super Cash"),
        GapCash("Gap Cash"),
        LoyaltyRewards("Loyalty Rewards"),
        Point("Point")
    }

    data class CartViewed(
        val bagType: String,
        val bagProductDralatixStatus: List<String>,
        val bagProductCategory: List<String>,
        val bagProductName: List<String>,
        val bagProductPrice: List<String>,
        val bagProductColor: List<String>,
        val bagProductSize: List<String>,
        val bagProductPALID: List<String>,
        val bagProductRegularSize: List<String>,
        val bagProductQuantity: List<String>,
        val bagProductSKUId: List<String>,
        val bagProductSKUIds: String,
        val lineAndBrandLevelDiscount: List<String>?,
        val orderLevelDiscount: List<String>?,
        val plccLevelDiscount: List<String>?,
        val productStatus: List<String>,
        val fulfillmentType: List<String>,
        val isDropshipItem: List<String>,
        val bagProductFinalSaleStatus: List<String>,
        val bagProductMadeToOrderStatus: List<String>,
        val vendorName: List<String>,
        val vendorId: List<String>,
        val isBagEmpty: Boolean,
        val variantGroupId: List<String>,
        val variantKey: List<String>
    ) : BagEvent() {
        override val name: String
            get() = CART_VIEWED

        override val eventProperties: Map<String, Any>
            get() = productProperties(
                bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
            ) + fulfillmentProperties(productStatus, fulfillmentType) + mapOf(
                BAG_TYPE to bagType,
                PRODUCT_DROPSHIP to isDropshipItem,
                PRODUCT_FINAL_SALE to bagProductFinalSaleStatus,
                PRODUCT_MADE_TO_ORDER to bagProductMadeToOrderStatus,
                PRODUCT_SELLER_NAME to vendorName,
                PRODUCT_SELLER_ID to vendorId,
                IS_BAG_EMPTY to isBagEmpty,
                VARIANT_GROUP_ID to variantGroupId,
                VARIANT_KEY to variantKey
            )
    }

    /**
     * Events about one bag or save-for-later item; they share the product and discount fields.
     */
    sealed class CommonBagEvent : BagEvent() {

        data class ProductRemoved(
            val source: String,
            val bagProductDralatixStatus: List<String>,
            val bagProductCategory: List<String>,
            val bagProductName: List<String>,
            val bagProductPrice: List<String>,
            val bagProductColor: List<String>,
            val bagProductSize: List<String>,
            val bagProductPALID: List<String>,
            val bagProductRegularSize: List<String>,
            val bagProductQuantity: List<String>,
            val bagProductSKUId: List<String>,
            val bagProductSKUIds: String,
            val lineAndBrandLevelDiscount: List<String>?,
            val orderLevelDiscount: List<String>?,
            val plccLevelDiscount: List<String>?,
            val productStatus: List<String>,
            val fulfillmentType: List<String>,
            val isDropshipItem: List<String>,
            val bagProductFinalSaleStatus: List<String>,
            val bagProductMadeToOrderStatus: List<String>,
            val vendorName: List<String>,
            val vendorId: List<String>
        ) : CommonBagEvent() {
            override val name: String
                get() = PRODUCT_REMOVED

            override val eventProperties: Map<String, Any>
                get() = productProperties(
                    bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                    bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                    bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                    lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
                ) + fulfillmentProperties(productStatus, fulfillmentType) + sellerProperties(
                    isDropshipItem, bagProductFinalSaleStatus, bagProductMadeToOrderStatus, vendorName, vendorId
                ) + (SCREEN_APP to source)
        }

        data class SaveForLaterAdded(
            val source: String,
            val bagProductDralatixStatus: List<String>,
            val bagProductCategory: List<String>,
            val bagProductName: List<String>,
            val bagProductPrice: List<String>,
            val bagProductColor: List<String>,
            val bagProductSize: List<String>,
            val bagProductPALID: List<String>,
            val bagProductRegularSize: List<String>,
            val bagProductQuantity: List<String>,
            val bagProductSKUId: List<String>,
            val bagProductSKUIds: String,
            val lineAndBrandLevelDiscount: List<String>?,
            val orderLevelDiscount: List<String>?,
            val plccLevelDiscount: List<String>?,
            val productStatus: List<String>,
            val fulfillmentType: List<String>,
            val isDropshipItem: List<String>,
            val bagProductFinalSaleStatus: List<String>,
            val bagProductMadeToOrderStatus: List<String>,
            val vendorName: List<String>,
            val vendorId: List<String>
        ) : CommonBagEvent() {
            override val name: String
                get() = SAVE_FOR_LATER_ADDED

            override val eventProperties: Map<String, Any>
                get() = productProperties(
                    bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                    bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                    bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                    lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
                ) + fulfillmentProperties(productStatus, fulfillmentType) + sellerProperties(
                    isDropshipItem, bagProductFinalSaleStatus, bagProductMadeToOrderStatus, vendorName, vendorId
                ) + (BAG_TYPE to source)
        }

        data class SaveForLaterMovedToBag(
            val source: String,
            val bagProductDralatixStatus: List<String>,
            val bagProductCategory: List<String>,
            val bagProductName: List<String>,
            val bagProductPrice: List<String>,
            val bagProductColor: List<String>,
            val bagProductSize: List<String>,
            val bagProductPALID: List<String>,
            val bagProductRegularSize: List<String>,
            val bagProductQuantity: List<String>,
            val bagProductSKUId: List<String>,
            val bagProductSKUIds: String,
            val lineAndBrandLevelDiscount: List<String>?,
            val orderLevelDiscount: List<String>?,
            val plccLevelDiscount: List<String>?,
            val productStatus: List<String>,
            val fulfillmentType: List<String>,
            val isDropshipItem: List<String>,
            val bagProductFinalSaleStatus: List<String>,
            val bagProductMadeToOrderStatus: List<String>,
            val vendorName: List<String>,
            val vendorId: List<String>
        ) : CommonBagEvent() {
            override val name: String
                get() = SAVE_FOR_LATER_MOVED_TO_BAG

            override val eventProperties: Map<String, Any>
                get() = productProperties(
                    bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                    bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                    bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                    lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
                ) + fulfillmentProperties(productStatus, fulfillmentType) + sellerProperties(
                    isDropshipItem, bagProductFinalSaleStatus, bagProductMadeToOrderStatus, vendorName, vendorId
                ) + (BAG_TYPE to source)
        }

        data class BagEdited(
            val bagProductDralatixStatus: List<String>,
            val bagProductCategory: List<String>,
            val bagProductName: List<String>,
            val bagProductPrice: List<String>,
            val bagProductColor: List<String>,
            val bagProductSize: List<String>,
            val bagProductPALID: List<String>,
            val bagProductRegularSize: List<String>,
            val bagProductQuantity: List<String>,
            val bagProductSKUId: List<String>,
            val bagProductSKUIds: String,
            val lineAndBrandLevelDiscount: List<String>?,
            val orderLevelDiscount: List<String>?,
            val plccLevelDiscount: List<String>?
        ) : CommonBagEvent() {
            override val name: String
                get() = BAG_EDITED

            override val eventProperties: Map<String, Any>
                get() = productProperties(
                    bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                    bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                    bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                    lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
                )
        }

        data class SaveForLaterRemoved(
            val bagProductDralatixStatus: List<String>,
            val bagProductCategory: List<String>,
            val bagProductName: List<String>,
            val bagProductPrice: List<String>,
            val bagProductColor: List<String>,
            val bagProductSize: List<String>,
            val bagProductPALID: List<String>,
            val bagProductRegularSize: List<String>,
            val bagProductQuantity: List<String>,
            val bagProductSKUId: List<String>,
            val bagProductSKUIds: String,
            val lineAndBrandLevelDiscount: List<String>?,
            val orderLevelDiscount: List<String>?,
            val plccLevelDiscount: List<String>?
        ) : CommonBagEvent() {
            override val name: String
                get() = SAVE_FOR_LATER_REMOVED

            override val eventProperties: Map<String, Any>
                get() = productProperties(
                    bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                    bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                    bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                    lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
                )
        }
    }

    data class ChangedToShipping(
        val bagProductDralatixStatus: List<String>,
        val bagProductCategory: List<String>,
        val bagProductName: List<String>,
        val bagProductPrice: List<String>,
        val bagProductColor: List<String>,
        val bagProductSize: List<String>,
        val bagProductPALID: List<String>,
        val bagProductRegularSize: List<String>,
        val bagProductQuantity: List<String>,
        val bagProductSKUId: List<String>,
        val bagProductSKUIds: String,
        val lineAndBrandLevelDiscount: List<String>?,
        val orderLevelDiscount: List<String>?,
        val plccLevelDiscount: List<String>?,
        val productStatus: List<String>,
        val fulfillmentType: List<String>,
        val source: String
    ) : BagEvent() {
        override val name: String
            get() = CHANGED_TO_SHIPPING

        override val eventProperties: Map<String, Any>
            get() = productProperties(
                bagProductDralatixStatus, bagProductCategory, bagProductName, bagProductPrice,
                bagProductColor, bagProductSize, bagProductPALID, bagProductRegularSize,
                bagProductQuantity, bagProductSKUId, bagProductSKUIds,
                lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount
            ) + fulfillmentProperties(productStatus, fulfillmentType) + (SCREEN_APP to source)
    }

    data class ChangeToPickupTapped(
        val productStatus: List<String>,
        val fulfillmentType: List<String>
    ) : BagEvent() {
        override val name: String
            get() = CHANGE_TO_PICKUP_TAPPED

        override val eventProperties: Map<String, Any>
            get() = fulfillmentProperties(productStatus, fulfillmentType)
    }

    data class UpdateStoreOrChangeToShippingTapped(
        val productStatus: List<String>,
        val fulfillmentType: List<String>
    ) : BagEvent() {
        override val name: String
            get() = UPDATE_STORE_OR_CHANGE_TO_SHIPPING_TAPPED

        override val eventProperties: Map<String, Any>
            get() = fulfillmentProperties(productStatus, fulfillmentType)
    }

    data class ChangedToPickup(
        val productStatus: List<String>,
        val fulfillmentType: List<String>,
        val screenApp: String
    ) : BagEvent() {
        override val name: String
            get() = CHANGED_TO_PICKUP

        override val eventProperties: Map<String, Any>
            get() = fulfillmentProperties(productStatus, fulfillmentType) + (SCREEN_APP to screenApp)
    }

    data class StoreLocationChanged(
        val productStatus: List<String>,
        val fulfillmentType: List<String>,
        val screenApp: String
    ) : BagEvent() {
        override val name: String
            get() = STORE_LOCATION_CHANGED

        override val eventProperties: Map<String, Any>
            get() = fulfillmentProperties(productStatus, fulfillmentType) + (SCREEN_APP to screenApp)
    }

    data class CouponEntered(val code: String, val screen: String) : BagEvent() {
        override val name: String
            get() = COUPON_ENTERED

        override val eventProperties: Map<String, Any>
            get() = mapOf(COUPON_ID to code, SCREEN_APP to screen)
    }

    data class CouponApplied(val code: String, val screen: String) : BagEvent() {
        override val name: String
            get() = COUPON_APPLIED

        override val eventProperties: Map<String, Any>
            get() = mapOf(COUPON_ID to code, SCREEN_APP to screen)
    }

    data class CouponRemoved(val code: String, val screen: String) : BagEvent() {
        override val name: String
            get() = COUPON_REMOVED

        override val eventProperties: Map<String, Any>
            get() = mapOf(COUPON_ID to code, SCREEN_APP to screen)
    }

    data class CouponDenied(
        val code: String,
        val errorCode: String,
        val errorMessage: String,
        val screen: String
    ) : BagEvent() {
        override val name: String
            get() = COUPON_DENIED

        override val eventProperties: Map<String, Any>
            get() = mapOf(
                COUPON_ID to code,
                ERROR_CODE to errorCode,
                ERROR_MESSAGE to errorMessage,
                SCREEN_APP to screen
            )
    }

    data class RedeemRewardsTapped(val rewardsType: RewardsTypeAnalytic, val screen: String) : BagEvent() {
        override val name: String
            get() = REDEEM_REWARDS_TAPPED

        override val eventProperties: Map<String, Any>
            get() = mapOf(REWARDS_TYPE to rewardsType.value, SCREEN_APP to screen)
    }

    data class RedeemRewardsCancelTapped(val rewardsType: RewardsTypeAnalytic, val screen: String) : BagEvent() {
        override val name: String
            get() = REDEEM_REWARDS_CANCELED

        override val eventProperties: Map<String, Any>
            get() = mapOf(REWARDS_TYPE to rewardsType.value, SCREEN_APP to screen)
    }

    data class RewardsRedemptionSuccess(val rewardsType: RewardsTypeAnalytic, val screen: String) : BagEvent() {
        override val name: String
            get() = REWARDS_REDEMPTION_SUCCESS

        override val eventProperties: Map<String, Any>
            get() = mapOf(REWARDS_TYPE to rewardsType.value, SCREEN_APP to screen)
    }

    data class RewardsRedemptionFailure(
        val errorCode: String,
        val errorMessage: String,
        val screen: String,
        val rewardsType: RewardsTypeAnalytic
    ) : BagEvent() {
        override val name: String
            get() = REWARDS_REDEMPTION_FAILURE

        override val eventProperties: Map<String, Any>
            get() = mapOf(
                ERROR_CODE to errorCode,
                ERROR_MESSAGE to errorMessage,
                SCREEN_APP to screen,
                REWARDS_TYPE to rewardsType.value
            )
    }

    data class AddPromosAndBonusCash(val brand: String) : BagEvent() {
        override val name: String
            get() = ADD_PROMO_AND_BONUS_CASH

        override val eventProperties: Map<String, Any>
            get() = mapOf(BRAND to brand, SCREEN_APP to BAG_SCREEN)
    }

    data class CertonaABTestingExperimentTracked(
        val experimentIdVariationId: OptimizelyExperimentIdVariationId
    ) : BagEvent() {
        override val name: String
            get() = AB_TESTING_CERTONA_EXP_TRACKED

        override val eventProperties: Map<String, Any>
            get() = mapOf(
                AB_TEST_CLIENT to formatIdsForAnalytics(
                    experimentIdVariationId.experimentId,
                    experimentIdVariationId.variationId
                )
            )
    }

    object AddGiftMessageTapped : BagEvent() {
        override val name: String
            get() = ADD_GIFT_MESSAGE

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN)
    }

    object EditGiftMessageTapped : BagEvent() {
        override val name: String
            get() = EDIT_GIFT_MESSAGE

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN)
    }

    object UndoProductRemoval : BagEvent() {
        override val name: String
            get() = UNDO_PRODUCT_REMOVAL

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN)
    }

    object PickupEditAllTapped : BagEvent() {
        override val name: String
            get() = PICKUP_EDIT_ALL_TAPPED

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN)
    }

    object RewardsSignInOrJoinTapped : BagEvent() {
        override val name: String
            get() = REWARDS_SIGN_IN_OR_JOIN_TAPPED

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN)
    }

    // The empty-bag buttons report the shared sign-in and join events with the empty bag as reason.
    object EmptyBagSignInClicked : BagEvent() {
        override val name: String
            get() = SIGN_IN_TAPPED

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN, REASON to EMPTY_BAG)
    }

    object EmptyBagJoinNowClicked : BagEvent() {
        override val name: String
            get() = JOIN_TAPPED

        override val eventProperties: Map<String, Any>
            get() = mapOf(SCREEN_APP to BAG_SCREEN, REASON to EMPTY_BAG)
    }
}

private fun productProperties(
    dralatix: List<String>,
    category: List<String>,
    productName: List<String>,
    price: List<String>,
    color: List<String>,
    size: List<String>,
    palId: List<String>,
    regularSize: List<String>,
    quantity: List<String>,
    skuId: List<String>,
    skuIds: String,
    lineAndBrandLevelDiscount: List<String>?,
    orderLevelDiscount: List<String>?,
    plccLevelDiscount: List<String>?
): Map<String, Any> = mapOf(
    DRALATIX to dralatix,
    CATEGORY to category,
    NAME to productName,
    PRICE to price,
    PRODUCT_COLOR to color,
    PRODUCT_SIZE to size,
    PRODUCT_ID to palId,
    PRODUCT_REGULAR_SIZE to regularSize,
    QUANTITY to quantity,
    SKU to skuId,
    SKU_APP_STRING to skuIds
) + buildOptionalProperties(plccLevelDiscount, orderLevelDiscount, lineAndBrandLevelDiscount).orEmpty()

// productStatus holds the fulfillment type (Ship / DRALATIX), fulfillmentType the inventory status.
private fun fulfillmentProperties(productStatus: List<String>, fulfillmentType: List<String>): Map<String, Any> =
    mapOf(FULFILLMENT_TYPE to productStatus, INVENTORY_STATUS_APP to fulfillmentType)

private fun sellerProperties(
    dropship: List<String>,
    finalSale: List<String>,
    madeToOrder: List<String>,
    vendorName: List<String>,
    vendorId: List<String>
): Map<String, Any> = mapOf(
    PRODUCT_DROPSHIP to dropship,
    PRODUCT_FINAL_SALE to finalSale,
    PRODUCT_MADE_TO_ORDER to madeToOrder,
    PRODUCT_SELLER_NAME to vendorName,
    PRODUCT_SELLER_ID to vendorId
)
