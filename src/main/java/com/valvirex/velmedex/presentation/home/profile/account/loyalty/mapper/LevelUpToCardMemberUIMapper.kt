/*
 * Builds the level-up-to-card-member section of the membership screens for a brand: title,
 * subtitle and button text from resources, and the brand's credit card image.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.LevelUpToCardMemberUiModel
import java.lang.ref.WeakReference

/**
 * Holds the context only through a WeakReference, so the mapper never keeps it alive; each call
 * resolves its strings through that reference.
 */
class LevelUpToCardMemberUIMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * Nothing is cached: every call reads the three strings again and picks the image from the
     * brand.
     */
    fun toLevelUpToCardMemberUiModel(brand: Brand): LevelUpToCardMemberUiModel {
        return LevelUpToCardMemberUiModel(
            title = contextRef.getStringOrEmpty(R.string.text_level_up_to_card_member_title),
            subtitle = contextRef.getStringOrEmpty(R.string.text_level_up_to_card_member_subtitle),
            image = getCardImage(brand),
            buttonText = contextRef.getStringOrEmpty(R.string.text_level_up_to_card_member_button)
        )
    }

    /**
     * Three brands have their own card image. Every other Brand value falls to ic_credit_card_gap;
     * for example, any brand not listed here gets that drawable.
     */
    private fun getCardImage(brand: Brand): Int =
        when (brand) {
            Brand.OldNavy -> R.drawable.ic_credit_card_on
            Brand.BananaRepublic -> R.drawable.ic_credit_card_br
            Brand.Athleta -> R.drawable.ic_credit_card_at
            else -> R.drawable.ic_credit_card_gap
        }
}
