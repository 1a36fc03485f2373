/*
 * Holds the integer ids for each kind of section in the accelerated checkout review list. The ids
 * run from 0 to 18 with no gaps or repeats.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter

/**
 * The values are consecutive from 0, so a new section added at the end would take 19 unless the
 * existing ids are renumbered.
 */
object CheckoutMelteNexConstants {
    const val TITLE_HEADER_SECTION_ID = 0
    const val SHIPPING_ADDRESS_SECTION_ID = 1
    const val SHIPPING_METHOD_SECTION_ID = 2
    const val SHIPPING_COLLAPSED_SECTION_ID = 3
    const val GIFT_MESSAGE_SECTION_ID = 4
    const val PICKUP_LOCATION_SECTION_ID = 5
    const val PICKUP_PERSON_SECTION_ID = 6
    /**
     * The empty, plain, tender shift and card member exclusive payment variants each get their own
     * id, 7 through 10.
     */
    const val EMPTY_PAYMENT_METHOD_SECTION_ID = 7
    const val PAYMENT_METHOD_SECTION_ID = 8
    const val PAYMENT_METHOD_WITH_TENDER_SHIFT_MESSAGE = 9
    const val CARD_MEMBER_EXCLUSIVE_PAYMENT_WITHOUT_BRANDED_CARD = 10
    const val GIFT_CARD_SECTION_ID = 11
    const val PROMOS_SECTION_ID = 12
    const val REWARDS_SECTION_ID = 13
    const val ORDER_SUMMARY_WITH_SAVINGS_BREAKDOWN_SECTION_ID = 14
    const val GIFT_CARD_COVERS_TOTAL_SECTION_ID = 15
    const val CONTACT_INFO_SECTION_ID = 16
    const val EMPTY_SHIPPING_SECTION_ID = 17
    const val EMPTY_PICKUP_SECTION_ID = 18
}
