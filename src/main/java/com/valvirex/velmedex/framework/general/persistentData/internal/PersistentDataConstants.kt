/*
 * Collects the string keys under which persistent analytics properties are reported, most ending
 * in _app. The data classes import these constants, so each key is spelled in one place.
 */
package com.valvirex.velmedex.framework.general.persistentData.internal

/**
 * Marked internal, so these keys can be referenced only from the same module, as
 * PersistentBooleanData does.
 */
internal object PersistentDataConstants {
    const val EXTERNAL_CUSTOMER_ID_KEY = "ext_customer_id_app"
    const val EMAIL_APP_KEY = "email_address_app"
    const val FIRST_NAME_APP_KEY = "first_name_app"
    const val LAST_NAME_APP_KEY = "last_name_app"
    const val HAS_SUPER_CASH_KEY = "has_supercash_app"
    const val HAS_GAP_CASH_KEY = "has_gapcash_app"
    const val HAS_REWARDS_KEY = "has_rewards_app"
    const val MTL_STATUS_KEY = "mtl_status_app"
    const val CARD_HOLDER_STATUS_KEY = "cardholder_status_app"
    const val LOYALTY_TIER_STATUS = "loyalty_tier_status_app"
    const val UUID_BRAZE_SDK = "native_uuid"
    const val APPS_FLYER_KEY = "appsflyer_id"
    const val BRAND_APP_KEY = "brand_app"
    const val SESSION_RECOGNITION_STATUS = "session_recognition_status_app"
    const val FEATURE_APP = "feature_app"
    const val SIGN_IN_STATUS_KEY = "signin_status_app"
    const val LOYALTY_POINTS_APP = "loyalty_points_app"
    const val CONSENT_GRANTED_APP = "consent_granted_app"
    /**
     * Used by PersistentBooleanData.BeltatoVariable as the key for isBeltatoMatchGroup, so
     * changing this string changes the property name that subtype reports.
     */
    const val BELTATO_MATCHING_GROUP_KEY = "beltato_match_group_app"
    const val GAID_KEY = "gaid"
    const val INVALID_GAID_KEY = "00000000-0000-0000-0000-000000000000"
}
