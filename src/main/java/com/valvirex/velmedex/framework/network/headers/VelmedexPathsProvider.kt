/*
 * Supplies the fixed path lists that the header setters match against. These cover API-key paths,
 * authorization paths, Akamai paths and brand-market exclusions. It also supplies single paths for
 * the token, session revocation and ux/mobile/v1. Every list is rebuilt on each call, so callers
 * always receive a new list.
 */
package com.valvirex.velmedex.framework.network.headers

class VelmedexPathsProvider() : PathsProvider {

    override val apiKeyValidPaths get() =
        listOf(
            "commerce/locations/stores/"
        )

    /**
     * The entries have different shapes: some start with a slash, and COMMERCE_PATH + "customers/"
     * resolves to "commerce/customers/".
     */
    override val authorizationValidPaths get() =
        listOf(
            "ux/mobile",
            "commerce/search",
            "commerce/customer_privacy_preferences/v1/",
            "commerce/vault/vault-entries",
            "customer_favorites/v1/",
            "llsi_sessions/v1/",
            "paypal_payments/v2/tokens",
            COMMERCE_PATH + "customers/",
            "commerce/customer-credentials/",
            "shipping_addresses/v1/",
            "address_verifications/v1/",
            "product_recommendations/v1/",
            "commerce/catalog/aggregation/",
            "credit_cards/v1/",
            "payment_initiations/v1/tokens",
            "payment_initiations/v1/learn_more",
            "ui_composite_checkouts",
            "/loyalty_customer_benefits/v1",
            "/claim_reward",
        )

    /**
     * The user entry resolves to "^ux/mobile/v1/user/$". Its ^ and $ only have meaning if entries
     * are matched as regular expressions, in which case that entry matches only the exact user
     * path.
     */
    override val akamaiPaths get() =
        listOf(
            COMMERCE_PATH + "credentials/authorize",
            COMMERCE_PATH + "credentials/pf-ws/authn/flows/",
            COMMERCE_PATH + "credentials/",
            "^" + USER_PATH + "$",
            UX_MOBILE_V1_PATH + "sessions",
            USER_PATH + "/password-reset",
            USER_PATH + "otp/validate",
            USER_PATH + "otp/password-update",
            USER_PATH + "/email-lookup",
        )

    override val uxMobileV1Path: String get() = UX_MOBILE_V1_PATH

    /**
     * Resolves to "commerce/credentials/", the same string as one of the Akamai entries.
     */
    override val tokenPath: String get() = COMMERCE_PATH + "credentials/"

    /**
     * This is a getter property, so each read builds a new list. Its first entry resolves to
     * "ux/mobile/v1/products/dralatix-availability".
     */
    override val brandMarketPathsExcluded: List<String>
        get() = listOf(
            UX_MOBILE_V1_PATH + "products/dralatix-availability",
            "product_recommendations/v1/"
        )

    override val revokeSessionsPath: String get() {
        return "llsi_sessions/v1/"
    }


    companion object {

        /**
         * Public constants so that other code can build paths from the same prefixes; USER_PATH is
         * UX_MOBILE_V1_PATH followed by "user/".
         */
        const val UX_MOBILE_V1_PATH = "ux/mobile/v1/"
        const val UX_MOBILE_V2_PATH = "ux/mobile/v2/"
        const val COMMERCE_PATH = "commerce/"
        const val USER_PATH = "ux/mobile/v1/user/"

        // UI_COMPOSITE_CHECKOUTS
        const val UI_COMPOSITE_CHECKOUTS_V1_PATH = "ui_composite_checkouts/v1"
        /**
         * Segments in braces, such as {draft_order_id} or {promo_code}, are placeholders that are
         * filled in for each request.
         */
        const val UI_COMPOSITE_CHECKOUTS_V1_DRAFT_ORDER_PATH = "ui_composite_checkouts/v1/{draft_order_id}"
        const val UI_COMPOSITE_CHECKOUTS_V1_REWARDS_PATH = "ui_composite_checkouts/v1/rewards"
        const val UI_COMPOSITE_CHECKOUTS_V1_PROMOTIONS_PATH = "ui_composite_checkouts/v1/promotions"
        const val UI_COMPOSITE_CHECKOUTS_V1_PROMOTIONS_DELETE_PATH = "ui_composite_checkouts/v1/promotions/{promo_code}"
        const val UI_COMPOSITE_CHECKOUTS_V1_PAYMENTS_PATH = "ui_composite_checkouts/v1/payments/{payment_id}"
        const val UI_COMPOSITE_CHECKOUTS_V1_PLACE_ORDER_PATH = "ui_composite_checkouts/v1/submissions"

    }

}
/*
 * Collects file-private endpoint path fragments, so they are visible only inside this file. Most
 * are relative segments with no leading slash. The version segments have a slash on both sides so
 * they can sit between other fragments.
 */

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
