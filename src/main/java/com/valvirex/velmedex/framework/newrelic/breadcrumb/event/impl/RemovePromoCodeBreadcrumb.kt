/*
 * Reports a failed promo code removal, adding the code and, when known, the reward type to the
 * error's attributes.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

class RemovePromoCodeBreadcrumb(error: Error, code: String, rewardType: RewardType?) : BreadcrumbEvent(
    name = "Promo Code - Remove Promo Code Error",
    attributes = mutableMapOf<String, String>().apply {
        putAll(error.toBreadcrumbAttributesMap())
        /**
         * This is put after putAll, so the given code wins over any code key that came from the
         * error map.
         */
        put("code", code)
        /**
         * A null reward type adds nothing, which leaves any rewardType key from the error map in
         * place; otherwise its name is stored.
         */
        rewardType?.let { put("rewardType", it.name) }
    },
)
