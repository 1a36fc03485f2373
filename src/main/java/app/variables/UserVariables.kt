/*
 * Turns user, account, wallet, consent and session values into fixed-key string maps for
 * analytics, with one sealed subclass for each group. Each data class keeps its values as
 * constructor fields. Its properties getter builds a new map on every read. The common-properties
 * class is the only one that reads values from another object, its personalization preferences.
 */
package app.variables

import app.analytics5.StringPropertiesHolder
import app.prefs.PersonalizationPrefs

sealed class UserVariables : StringPropertiesHolder {

    data class AccountVariables(
        val email: String,
        val firstName: String,
        val lastName: String,
        val externalCustomerId: String
    ) : UserVariables() {
        /**
         * Values are passed through as given, so an empty email or name is still reported, as an
         * empty string, rather than being left out.
         */
        override val properties: Map<String, String>
            get() = mapOf(
                "email_address_app" to email,
                "first_name_app" to firstName,
                "last_name_app" to lastName,
                "ext_customer_id_app" to externalCustomerId
            )
    }

    data class SignInVariable(
        val signInStatus: String
    ) : UserVariables() {
        override val properties: Map<String, String>
            get() = mapOf(
                "signin_status_app" to signInStatus
            )
    }

    data class BrandVariable(
        val brand: String
    ) : UserVariables() {
        override val properties: Map<String, String>
            get() = mapOf(
                "brand_app" to brand
            )
    }

    data class BrazeVariable(
        val uuid: String
    ) : UserVariables() {
        /**
         * There is no declared type here. The inferred Map<String, String> still has to satisfy
         * the overridden property's type.
         */
        override val properties get() = mapOf("native_uuid" to uuid)

    }

    data class AppsFlyerVariable(
        val appsFlyerId: String
    ) : UserVariables() {
        override val properties: Map<String, String>
            get() = mapOf(
                "appsflyer_id" to appsFlyerId
            )
    }

    data class ConsentGrantedAppStatus(
        val appGrantStatus: String
    ) : UserVariables() {
        override val properties: Map<String, String>
            get() = mapOf(
                "consent_granted_app" to appGrantStatus
            )

    }

    data class CommonEventProperties(
        val featureApp: String,
        val personalizationPreferences: PersonalizationPrefs
    ) : UserVariables() {
        /**
         * Both preference names are fetched on each read of properties, so the map reflects
         * whatever those getters return at that moment.
         */
        override val properties: Map<String, String>
            get() = mapOf(
                "feature_app" to featureApp,
                "division_preference" to personalizationPreferences.getAttributeName(),
                "category_preference_app" to personalizationPreferences.getCategoryAttributeName()
            )
    }

    data class SessionStatusVariable(
        val sessionStatus: String
    ) : UserVariables() {
        override val properties: Map<String, String>
            get() = mapOf(
                "session_recognition_status_app" to sessionStatus
            )
    }

    /**
     * Every wallet field is a String, including the has-style ones, so any yes/no state must be
     * turned into text before it is passed in.
     */
    data class WalletVariables(
        val cardHolderStatus: String,
        val hasGapCash: String,
        val hasRewards: String,
        val hasSuperCash: String,
        val hasMtl: String
    ) : UserVariables() {
        /**
         * hasMtl is reported under mtl_status_app, unlike the three other has fields, which keep
         * has_ keys.
         */
        override val properties: Map<String, String>
            get() = mapOf(
                "cardholder_status_app" to cardHolderStatus,
                "has_gapcash_app" to hasGapCash,
                "has_rewards_app" to hasRewards,
                "has_supercash_app" to hasSuperCash,
                "mtl_status_app" to hasMtl
            )
    }

}
