/*
 * Builds the brand exclusives bottom sheet content from string resources alone: one title and four
 * description lines, read through a weakly held Context on each call to toBrandExclusivesUiModel.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider

import java.lang.ref.WeakReference

class BrandExclusivesUIMapper(context: Context) {

    private val contextRef = WeakReference(context)

    val provider = GapIncCardOfferingDetailsProvider(context)

    fun toBrandExclusivesUiModel(): MemberPerksBottomSheetContent {
        val title = contextRef.getStringOrEmpty(R.string.text_brand_exclusive_title)
        // The descriptions keep a fixed order of gp, br1, br2, then on, and the list always has
        // exactly four entries.
        val descriptions = listOf(
            contextRef.getStringOrEmpty(R.string.text_brand_exclusive_gp),
            contextRef.getStringOrEmpty(R.string.text_brand_exclusive_br1),
            contextRef.getStringOrEmpty(R.string.text_brand_exclusive_br2),
            contextRef.getStringOrEmpty(R.string.text_brand_exclusive_on),
        )

        return MemberPerksBottomSheetContent.BrandExclusivesUiModel(
            title = title,
            titles = descriptions,
        )
    }
}
