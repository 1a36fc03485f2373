/*
 * Builds the breadcrumb for a failed promo code add, merging the Error's attributes with the
 * screen, the entered code and, when set, the reward type.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

class AddPromoCodeBreadcrumb(
    error: Error,
    screen: String,
    code: String,
    rewardType: RewardType?
) : BreadcrumbEvent(
    name = "Promo Code - Add Promo Code Error",
    attributes = mutableMapOf<String, String>().apply {
        /**
         * Error attributes go in first, so the screen and code entries below replace any keys with
         * the same name.
         */
        putAll(error.toBreadcrumbAttributesMap())
        put("screen", screen)
        put("code", code)
        if (rewardType != null) {
            put("rewardType", rewardType.name)
        }
    }
)
