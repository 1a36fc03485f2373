/*
 * Reports a failed promo code add with the error's mapped properties plus screen, code and an
 * optional reward type.
 */
package app.analytics.errors

import app.result.AuthError
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import events.ErrorEvent
import mappers.toMap

class AddPromoCodeError(
    error: AuthError,
    screen: String,
    code: String,
    rewardType: RewardType?
) : ErrorEvent(
    eventName = "Promo Code - Add Promo Code Error",
    eventProperties = mutableMapOf<String, String>().apply {
        putAll(error.toMap())
        /**
         * Put after putAll, so these keys win over same-named ones from toMap.
         */
        put("screen", screen)
        put("code", code)
        if (rewardType != null) put("rewardType", rewardType.name)
    }
)
