/*
 * Reports which fields of a personalization response came back null, and sends custom events to
 * the event tracker. mapPersonalizationResponseAttributes turns a response into string flags whose
 * type fits the attributes parameter of recordPersonalizationCustomEvent. The recorder catches
 * tracker exceptions and logs them, so a call never fails because of tracking.
 */
package com.valvirex.wallet.personalization.library.framework.utils

import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.personalization.library.data.PersonalizationResponse
import com.newrelic.agent.android.instrumentation.LogInstrumentation

private const val NEW_RELIC_PERSONALIZATION_EVENT_TYPE = "NATIVE_MOBILE_PERSONALIZATION_STATUS"
private const val IS_DIVISION_PREFERENCE_NULL = "isDivisionPreferenceNull"
private const val IS_CATEGORY_PREFERENCE_NULL = "isCategoryPreferenceNull"
private const val IS_CUSTOMER_ACCOUNT_NULL = "isCustomerAccountNull"
private const val IS_CUSTOMER_ACCOUNT_FIRST_NAME_NULL = "isCustomerAccountFirstNameNull"
private const val IS_CUSTOMER_ACCOUNT_ASSOCIATE_NULL = "isCustomerAccountAssociateNull"
private const val IS_CUSTOMER_ATTRIBUTES_NULL = "isCustomerAttributesNull"
private const val IS_CUSTOMER_ATTRIBUTES_TIER_NULL = "isCustomerAttributesTierNull"
private const val IS_CUSTOMER_ATTRIBUTES_TOTAL_REWARD_VALUE_NULL =
    "isCustomerAttributesTotalRewardValueNull"
private const val IS_CUSTOMER_ATTRIBUTES_CARD_HOLDER_NULL =
    "isCustomerAttributesCardHolderNull"
private const val IS_CARD_STATUS_NULL = "isCardStatusNull"

/**
 * Each value is the text "true" or "false". Because every access uses a safe call, a null response
 * makes all ten flags "true". If only customerAccount is null, that flag and the firstName and
 * associate flags are "true" and the rest depend on their own fields.
 */
fun mapPersonalizationResponseAttributes(
    personalizationResponse: PersonalizationResponse?,
): Map<String, String> {
    // mapOf keeps the keys in the order listed, and all ten keys are always present.
    return mapOf(
        IS_DIVISION_PREFERENCE_NULL to (personalizationResponse?.divisionPreference == null).toString(),
        IS_CATEGORY_PREFERENCE_NULL to (personalizationResponse?.categoryPreference == null).toString(),
        IS_CUSTOMER_ACCOUNT_NULL to (personalizationResponse?.customerAccount == null).toString(),
        IS_CUSTOMER_ACCOUNT_FIRST_NAME_NULL to (personalizationResponse?.customerAccount?.firstName == null).toString(),
        IS_CUSTOMER_ACCOUNT_ASSOCIATE_NULL to (personalizationResponse?.customerAccount?.associate == null).toString(),
        IS_CUSTOMER_ATTRIBUTES_NULL to (personalizationResponse?.customerAttributes == null).toString(),
        IS_CUSTOMER_ATTRIBUTES_TIER_NULL to (personalizationResponse?.customerAttributes?.tier == null).toString(),
        IS_CUSTOMER_ATTRIBUTES_TOTAL_REWARD_VALUE_NULL to (personalizationResponse?.customerAttributes?.totalRewardValue == null).toString(),
        IS_CUSTOMER_ATTRIBUTES_CARD_HOLDER_NULL to (personalizationResponse?.customerAttributes?.cardHolder == null).toString(),
        IS_CARD_STATUS_NULL to (personalizationResponse?.cardStatus == null).toString()
    )
}

/**
 * eventName may be null. It is passed through as is, and in the log message it appears as
 * "null-custom-event".
 */
fun recordPersonalizationCustomEvent(eventName: String?, attributes: Map<String, String>) {
    try {
        GapEventTracker.recordCustomEvent(
            eventType = NEW_RELIC_PERSONALIZATION_EVENT_TYPE,
            eventName = eventName,
            attributes = attributes
        )
    } catch (throwable: Exception) {
        // Any Exception is logged with this same message, whatever the cause. Errors that are not
        // Exceptions are not caught here.
        LogInstrumentation.e(
            "GapEventTracker.recordCustomEvent",
            "Tried to track a custom event, but GapMonitoring was not initialized... ($eventName-custom-event)"
        )
    }
}
