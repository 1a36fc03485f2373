package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel

private const val ADD_CARD_ITEM_ID = "add_card_item_id"

private const val EXPAND_COLLAPSE_ITEM_ID = "expand_collapse_item_id"

/**
 * Each variant passes an id to the base constructor: vendor and card items supply their own, while
 * the add-card and expand/collapse items use the fixed constants above.
 */
sealed class PaymentMethodSelectorItem(open val id: String) {
    data class VendorMethodItem(
        override val id: String,
        val vendorIcon: Int,
        val vendorName: Int,
        val rootBackground: Int,
        val isSelected: Boolean,
        val contentDescription: String
    ) : PaymentMethodSelectorItem(id)

    /**
     * Only this variant has a defaulted field, so a caller that omits isTenderShiftMessageVisible
     * gets false.
     */
    data class CardMethodItem(
        override val id: String,
        val cardInfo: String,
        val expirationDate: String,
        val default: Boolean,
        val cardIcon: Int,
        val rootBackground: Int,
        val isTenderShiftMessageVisible: Boolean = false,
        val isSelected: Boolean,
        val contentDescription: String
    ) : PaymentMethodSelectorItem(id)

    data object AddCardItem : PaymentMethodSelectorItem(ADD_CARD_ITEM_ID)

    /**
     * Every instance has the same id whatever its icon or description, so equality between
     * instances depends only on those two fields.
     */
    data class ExpandCollapseItem(
        val icon: Int,
        val description: String
    ) : PaymentMethodSelectorItem(EXPAND_COLLAPSE_ITEM_ID)
}
