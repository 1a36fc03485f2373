/*
 * Forwards a field's text change, with its position and FieldType, to the rewards view model's
 * onTextChanged; invoke and invokeTextChanged do the same thing.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.common.utils.validations.models.FieldType

internal final class TextChangedFunction(private val receiver: PromoRewardsViewModel) : Function3<Int, FieldType, CharSequence?, Unit> {

    override fun invoke(
        p1: Int,
        p2: FieldType,
        p3: CharSequence?,
    ) {
        invokeTextChanged(p1, p2, p3)
    }

    fun invokeTextChanged(
        position: Int,
        type: FieldType,
        text: CharSequence?,
    ) {
        // The text is passed on unchanged, null included, with no checks made here.
        receiver.onTextChanged(
            position,
            type,
            text
        )
    }
}
