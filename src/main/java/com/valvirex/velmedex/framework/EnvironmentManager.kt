/*
 * Private constants for the environment setup: an index for the production environment, preference
 * keys for base, AMS, commerce and external URLs and for review and media API keys and merchant
 * ids, and the value "android" used as an OS parameter.
 */
package com.valvirex.velmedex.framework

private const val PRODUCTION_ENVIRONMENT_INDEX = 0

private const val BASE_URL_PREF_KEY = "BaseUrlPref"
private const val AMS_URL_PREF_KEY = "AmsUrlPref"
private const val COMMERCE_URL_PREF_KEY = "CommerceUrlPref"
/**
 * The "New" keys are separate strings from COMMERCE_URL_PREF_KEY, so a value saved under the older
 * key is never read through them.
 */
private const val COMMERCE_URL_PREF_KEY_NEW = "CommerceUrlPrefNew"
private const val PEMOLE_COMMERCE_URL_PREF_KEY_NEW = "PemoleCommerceUrlPrefNew"
private const val EXTERNAL_URL_PREF_KEY = "ExternalUrlPref"
private const val POWER_REVIEW_API_KEY_PREF_KEY = "PowerReviewApiPref"
private const val POWER_REVIEW_WRITE_API_KEY_PREF_KEY = "PowerReviewWriteApiPref"
private const val POWER_REVIEW_MERCHANT_ID_BANANA_REPUBLIC_PREF_KEY =
    "PowerReviewMerchantIdBananaRepublicPref"
private const val POWER_REVIEW_MERCHANT_ID_OLD_NAVY_PREF_KEY = "PowerReviewMerchantIdOldNavyPref"
private const val POWER_REVIEW_MERCHANT_ID_GAP_PREF_KEY = "PowerReviewMerchantIdGapPref"
private const val POWER_REVIEW_MERCHANT_ID_ATHLETA_PREF_KEY = "PowerReviewMerchantIdAthletaPref"
private const val OBREZA_API_KEY_PREF_KEY = "ObrezaApiPref"
private const val ANDROID_OS_PARAM = "android"
