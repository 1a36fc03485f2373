/*
 * Holds fixed site code strings, one for each brand prefix GAP, AT, BR and ON at each entry point.
 * The entry points run from home and product detail through bag, checkout, membership and member
 * perks. JvmName sets the generated Java class name for this file's top-level declarations to
 * CardApplyDataHelperKt. Every constant is private, so it can be read only inside this file, and
 * because each is a const, its value is inlined at compile time.
 */
@file:JvmName("CardApplyDataHelperKt")

package com.valvirex.velmedex.presentation.home.shared

/**
 * Home entry point codes. Each group below keeps the same brand order: GAP, AT, BR, ON.
 */
private const val HOME_GAP_SITE_CODE = "GPSSAPPBAPP"
private const val HOME_AT_SITE_CODE = "ATSSAPPAP"
private const val HOME_BR_SITE_CODE = "BRSSAPPHPBNR"
private const val HOME_ON_SITE_CODE = "ONCATBA"

/**
 * Product detail codes, each distinct from the home code for the same brand.
 */
private const val PRODUCT_DETAIL_GAP_SITE_CODE = "GPSSPDPAPP"
private const val PRODUCT_DETAIL_AT_SITE_CODE = "ATSSPDPAP"
private const val PRODUCT_DETAIL_BR_SITE_CODE = "BRSSAPPPDP"
private const val PRODUCT_DETAIL_ON_SITE_CODE = "ONPDPAPP"

/**
 * Bag codes come in a regular set and a separate pre-approved set, and checkout below is split the
 * same way. Each brand therefore has two codes per screen, one for each variant.
 */
private const val MY_BAG_GAP_REGULAR_SITE_CODE = "GPSSSCBAGAPP"
private const val MY_BAG_AT_REGULAR_SITE_CODE = "ATSSSCBAGAE"
private const val MY_BAG_BR_REGULAR_SITE_CODE = "BRSSSCBAGAPP"
private const val MY_BAG_ON_REGULAR_SITE_CODE = "ONSCBAGA"

private const val MY_BAG_GAP_PRE_APPROVED_REGULAR_SITE_CODE = "GPSSSCPAAPP"
private const val MY_BAG_AT_PRE_APPROVED_REGULAR_SITE_CODE = "ATSSSCPBAGAE"
private const val MY_BAG_BR_PRE_APPROVED_REGULAR_SITE_CODE = "BRSSSCBAGAPPPA"
private const val MY_BAG_ON_PRE_APPROVED_REGULAR_SITE_CODE = "ONPSSCBAGA"

private const val CHECKOUT_GAP_REGULAR_SITE_CODE = "GPSSSCCOAPP"
private const val CHECKOUT_AT_REGULAR_SITE_CODE = "ATSSSCCOAE"
private const val CHECKOUT_BR_REGULAR_SITE_CODE = "BRSSSCCOAPP"
private const val CHECKOUT_ON_REGULAR_SITE_CODE = "ONSCCOA"

/**
 * Pre-approved checkout codes, the counterpart of the regular checkout set just above.
 */
private const val CHECKOUT_GAP_PRE_APPROVED_REGULAR_SITE_CODE = "GPSSSCCOPAAPP"
private const val CHECKOUT_AT_PRE_APPROVED_REGULAR_SITE_CODE = "ATSSSCPCOAE"
private const val CHECKOUT_BR_PRE_APPROVED_REGULAR_SITE_CODE = "BRSSSCCOAPPPA"
private const val CHECKOUT_ON_PRE_APPROVED_REGULAR_SITE_CODE = "ONPSSCCOA"

/**
 * Earn and redeem codes, one per brand prefix.
 */
private const val EARN_AND_REDEEM_GAP_SITE_CODE = "GPSSVALUEAPP"
private const val EARN_AND_REDEEM_AT_SITE_CODE = "ATSSVCEAE"
private const val EARN_AND_REDEEM_BR_SITE_CODE = "BRSSVALUEAPP"
private const val EARN_AND_REDEEM_ON_SITE_CODE = "ONVALUEA"

/**
 * Membership has a general code plus separate codes for the loyalty tier tracker and for loyalty
 * level up, each again given per brand prefix.
 */
private const val MEMBERSHIP_GAP_SITE_CODE = "GPSSVALUMAPP"
private const val MEMBERSHIP_AT_SITE_CODE = "ATSSVCMAE"
private const val MEMBERSHIP_BR_SITE_CODE = "BRSSVALUMAPP"
private const val MEMBERSHIP_ON_SITE_CODE = "ONVALUMA"

private const val MEMBERSHIP_GAP_LOYALTY_TIER_TRACKER_SITE_CODE = "GPSSVCPROGRESSA"
private const val MEMBERSHIP_AT_LOYALTY_TIER_TRACKER_SITE_CODE = "ATSSVCPROGRESSA"
private const val MEMBERSHIP_BR_LOYALTY_TIER_TRACKER_SITE_CODE = "BRSSVCPROGRESSA"
private const val MEMBERSHIP_ON_LOYALTY_TIER_TRACKER_SITE_CODE = "ONVCPROGRESSA"

private const val MEMBERSHIP_GAP_LOYALTY_LEVEL_UP_SITE_CODE = "GPSSVCMEMBERA"
private const val MEMBERSHIP_AT_LOYALTY_LEVEL_UP_SITE_CODE = "ATSSVCMEMBERA"
private const val MEMBERSHIP_BR_LOYALTY_LEVEL_UP_SITE_CODE = "BRSSVCMEMBERA"
private const val MEMBERSHIP_ON_LOYALTY_LEVEL_UP_SITE_CODE = "ONVCMEMBERA"

/**
 * Member perks codes close the list, with one code per brand prefix.
 */
private const val MEMBERPERKS_GAP_SITE_CODE = "GPSSVCPERKSA"
private const val MEMBERPERKS_AT_SITE_CODE = "ATSSVCPERKSA"
private const val MEMBERPERKS_BR_SITE_CODE = "BRSSVCPERKSA"
private const val MEMBERPERKS_ON_SITE_CODE = "ONVCPERKSA"
