/*
 * Collects file-private endpoint path fragments, so they are visible only inside this file. Most
 * are relative segments with no leading slash. The version segments have a slash on both sides so
 * they can sit between other fragments.
 */
package com.valvirex.velmedex.framework.network.headers

private const val PROMOTIONS = "promotions"
private const val CUSTOMER_CREDENTIALS_PATH = "commerce/customer-credentials/"
private const val TOKEN_PATH = "commerce/credentials/"
private const val EMAIL_LOOK_UP_PATH = "ux/mobile/v1/user//email-lookup"
private const val AUTHORIZE_PATH = "commerce/credentials/authorize"
private const val PASSWORD_RESET_PATH = "ux/mobile/v1/user//password-reset"
private const val UX_MOBILE_PATH = "ux/mobile"
private const val SEARCH_PATH = "commerce/search"
private const val COMMERCE_CATALOG_PATH = "commerce/catalog/aggregation/"
private const val LOCATIONS_STORES = "commerce/locations/stores/"
private const val SESSIONS_PATH = "ux/mobile/v1/sessions"
private const val MFA_PATH = "commerce/customers/"
private const val FLOWS_PATH = "commerce/credentials/pf-ws/authn/flows/"
private const val PLACE_ORDER_PATH = "submissions"
private const val UI_COMPOSITE_CHECKOUTS_PATH = "ui_composite_checkouts"
private const val DRALATIX_MULTISTORE_AVAILABILITY_PATH = "ux/mobile/v1/products/dralatix-availability"
/**
 * Example: a prefix, then "/v1/", then a suffix gives prefix/v1/suffix with no extra separator
 * needed.
 */
private const val V1_PATH = "/v1/"
private const val V2_PATH = "/v2/"
/**
 * Braced tokens such as {payment_id}, {draft_order_id} and {promo_code} are template placeholders
 * to be replaced with real identifiers.
 */
private const val PAYMENTS_PATH = "payments/{payment_id}"
private const val DRAFT_ORDER_ID = "{draft_order_id}"
private const val INTERNAL_PRODUCT_RECOMMENDATIONS_PATH = "product_recommendations/v1/"
private const val REWARDS = "rewards"
private const val CLAIM_REWARD_API = "/claim_reward"
private const val CUSTOMER_BENEFITS_API = "/loyalty_customer_benefits/v1"
private const val PROMO_CODE = "{promo_code}"
private const val LLSI_SESSIONS_PATH = "llsi_sessions/v1/"
