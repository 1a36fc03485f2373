/*
 * Builds the analytics payloads sent as persistent data, each a small map from fixed analytics
 * keys to values. Every subclass wraps one or a few values, and its getProperties pairs them with
 * hard-coded keys, passing most values through unchanged. CommonEventProperties is the exception:
 * it reads its preference fields only when called and adds numbered entries split from the
 * division preference. No state is shared, and each call builds a new map.
 */
package com.valvirex.velmedex.framework.general.persistentData

import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl

/**
 * The string-valued payloads declare String? values so that nullable preference fields can be
 * passed through as they are.
 */
sealed class PersistentData : com.valvirex.analytics.PersistentData {
    data class SignInVariable(val signInStatus: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("signin_status_app" to signInStatus)
        }
    }

    data class SessionStatusVariable(val sessionStatus: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("session_recognition_status_app" to sessionStatus)
        }
    }

    data class LoyaltyPointsVariable(val loyaltyPoints: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("loyalty_points_app" to loyaltyPoints)
        }
    }

    data class LoyaltyPointsToNextTierVariable(val loyaltyPointsToNextTier: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("loyalty_points_to_next_tier_app" to loyaltyPointsToNextTier)
        }
    }

    data class AppsFlyerVariable(val appsFlyerId: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("appsflyer_id" to appsFlyerId)
        }
    }

    /**
     * The key is "gaid", and GaidID is sent without any check or formatting.
     */
    data class GaidStatus(val GaidID: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("gaid" to GaidID)
        }
    }

    data class BrazeVariable(val uuid: String) : PersistentData() {
        override fun getProperties(): Map<String, String?> {
            return mapOf("native_uuid" to uuid)
        }
    }

    data class BrandVariable(val brand: String) : PersistentData() {
        /**
         * Returning Map<String, String> still overrides the String? contract, because Map is
         * covariant in its value type.
         */
        override fun getProperties(): Map<String, String> {
            return mapOf("brand_app" to brand)
        }
    }

    // region preferences persistent data

    data class CommonEventProperties(
        val featureApp: String,
        val personalizationPreferences: PersonalizationPreferencesImpl
    ) : PersistentData() {
        /**
         * Each call builds a new map from the current preference values, so the result follows
         * later changes to personalizationPreferences. A null preference still adds its key, with
         * a null value.
         */
        override fun getProperties(): Map<String, String?> {
            val data: MutableMap<String, String?> = mutableMapOf()
            data["feature_app"] = featureApp
            data["division_preference"] = personalizationPreferences.getAttributeNamePref()
            data["category_preference_app"] = personalizationPreferences.getCategoryAttributeNamePref()
            data["card_name_app"] = personalizationPreferences.getCardStatusPref()
            // Adds up to five "|"-separated divisions as numbered position entries
            personalizationPreferences.getAttributeNamePref()?.let { value ->
                val tokens = value
                    .split("|")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .take(5)
                // Empty segments are dropped before numbering, so positions stay contiguous. For
                // example, "Women | |Men|Kids" gives Position1=Women, Position2=Men and
                // Position3=Kids. A sixth division is ignored, and a null attributeNamePref adds
                // no position keys.
                tokens.forEachIndexed { index, token ->
                    data["division_preference_Position${index + 1}"] = token
                }
            }
            // The mutable map is handed out through the read-only Map type.
            return data
        }
    }

    // end region

    // region account persistent data

    data class AccountVariables(
        val email: String,
        val firstName: String,
        val lastName: String = "",
        val externalCustomerId: String
    ) : PersistentData() {
        /**
         * lastName defaults to "", so last_name_app is always present even when no last name is
         * given.
         */
        override fun getProperties(): Map<String, String> {
            return mapOf(
                "email_address_app" to email,
                "first_name_app" to firstName,
                "last_name_app" to lastName,
                "ext_customer_id_app" to externalCustomerId
            )
        }
    }

    // end region

    // region wallet persistent data

    data class WalletVariables(
        val cardHolderStatus: Boolean,
        val hasGapCash: Boolean,
        val hasRewards: Boolean,
        val hasSuperCash: Boolean,
        val hasMtl: Boolean
    ) : PersistentBooleanData() {
        /**
         * All five flags are always sent, so a false value is reported as false and the key is
         * never left out.
         */
        override val properties: Map<String, Boolean> get() {
            return mapOf(
                "cardholder_status_app" to cardHolderStatus,
                "has_gapcash_app" to hasGapCash,
                "has_rewards_app" to hasRewards,
                "has_supercash_app" to hasSuperCash,
                "mtl_status_app" to hasMtl
            )
        }
    }

    // end region

    data class ConsentGrantedAppStatus(val appGrantStatus: String) : PersistentData() {
        /**
         * appGrantStatus is passed through unchanged under consent_granted_app.
         */
        override fun getProperties(): Map<String, String?> {
            return mapOf("consent_granted_app" to appGrantStatus)
        }
    }
}
