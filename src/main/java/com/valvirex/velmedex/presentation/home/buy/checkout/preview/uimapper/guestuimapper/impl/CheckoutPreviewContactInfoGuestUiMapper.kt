/*
 * Fills the contact-info section of the guest checkout preview. getHeaderItem returns a fixed
 * header resource flagged as contact info. getGuestItem combines three parts into one contact-info
 * item: the email field from EmailDataFieldUiMapper, the sign-in segments from
 * SignInJoinSegmentsUiMapper, and a link decoration chosen by the current brand.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.impl

import androidx.compose.ui.text.style.TextDecoration

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.utils.BrandManager

class CheckoutPreviewContactInfoGuestUiMapper(
    private val emailDataFieldUiMapper: EmailDataFieldUiMapper,
    private val signInJoinSegmentsUiMapper: SignInJoinSegmentsUiMapper,
    private val brandManager: BrandManager
) : CheckoutPreviewGuestUiMapperInterface {

    override fun getHeaderItem(): CheckoutPreviewItem.CheckoutPreviewHeaderItem {

        return CheckoutPreviewItem.CheckoutPreviewHeaderItem(
            text = R.string.text_checkout_review_contact_info,
            showAsActive = true
        )
    }

    override fun getGuestItem(
        costUntilFreeShipping: Double,
        bagType: PickupOrderType
    ): CheckoutPreviewItem.CheckoutPreviewContactInfoItem {

        // Both helpers run on every call, so each item gets a fresh empty email field and segments
        // that match the cost and bag type passed in.
        val emailDataField = emailDataFieldUiMapper.getEmailDateFieldUiMapper()
        val textSegments =
            signInJoinSegmentsUiMapper.getSignInJoinSegments(costUntilFreeShipping, bagType)

        // Brand.OldNavy shows the sign-in and join links without decoration; every other brand
        // underlines them.
        val textDecoration = when (brandManager.currentBrand) {
            Brand.OldNavy -> TextDecoration.None
            else -> TextDecoration.Underline
        }

        return CheckoutPreviewItem.CheckoutPreviewContactInfoItem(
            emailDataField = emailDataField,
            segments = textSegments,
            textDecoration = textDecoration
        )
    }
}
