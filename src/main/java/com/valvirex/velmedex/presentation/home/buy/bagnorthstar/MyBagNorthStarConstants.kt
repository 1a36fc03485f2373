/*
 * Assigns a fixed integer ID to each section of the bag screen, from the title header at 0 through
 * the gift message at 16, so other code can refer to a section by one shared number.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

object MyBagNorthStarConstants {
    /**
     * The IDs run from 0 to 16 with no gaps or repeats, so each value names exactly one section
     * and a new section needs a new unused number.
     */
    const val TITLE_HEADER_SECTION_ID: Int = 0
    const val SCARCITY_BANNER_SECTION_ID: Int = 1
    const val SHIPPING_PRODUCT_SECTION_ID: Int = 2
    const val PICKUP_PRODUCT_SECTION_ID: Int = 3
    const val SHIPPING_PRODUCT_BAG_PRICE_CORN_SECTION_ID: Int = 4
    const val PICKUP_PRODUCT_BAG_PRICE_CORN_SECTION_ID: Int = 5
    const val MARKETPLACE_PRODUCT_SECTION_ID: Int = 6
    const val PROMOS_SECTION_ID: Int = 7
    const val REWARDS_SECTION_ID: Int = 8
    const val REWARDS_TENDER_SHIFT_SECTION_ID: Int = 9
    const val POTENTIAL_REWARDS_SECTION_ID: Int = 10
    const val ORDER_SUMMARY_WITH_SAVINGS_BREAKDOWN_SECTION_ID: Int = 11
    const val ORDER_SUMMARY_TENDER_SHIFT_WITH_SAVINGS_BREAKDOWN_SECTION_ID: Int = 12
    const val CERTONA_SECTION_ID: Int = 13
    const val SAVINGS_CALCULATOR_SECTION_ID: Int = 14
    const val OUT_OF_STOCK_SECTION_ID: Int = 15
    const val GIFT_MESSAGE_SECTION_ID: Int = 16
}
