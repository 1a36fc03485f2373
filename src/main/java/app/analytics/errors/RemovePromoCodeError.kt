/*
 * Reports a failed promo code removal with the error's mapped properties plus the code and an
 * optional reward type.
 */
package app.analytics.errors

import app.result.AuthError
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import events.ErrorEvent
import mappers.toMap

class RemovePromoCodeError(
    error: AuthError,
    code: String,
    rewardType: RewardType?
) : ErrorEvent(
    eventName = "Promo Code - Remove Promo Code Error",
    eventProperties = mutableMapOf<String, String>().apply {
        putAll(error.toMap())
        put("code", code)
        /**
         * When rewardType is null the key is left out rather than set to an empty value.
         */
        if (rewardType != null) put("rewardType", rewardType.name)
    }
)
