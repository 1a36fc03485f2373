/*
 * Fills the continue-as-guest section of the checkout preview. It is built the same way as the
 * contact-info mapper but returns a continue-as-guest item. The header and the item use the same
 * continue-as-guest string. The item's body combines the email field, the sign-in segments for the
 * given cost and bag type, and a brand-dependent link decoration.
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

class CheckoutPreviewContinueAsGuestUiMapper(
    private val emailDataFieldUiMapper: EmailDataFieldUiMapper,
    private val signInJoinSegmentsUiMapper: SignInJoinSegmentsUiMapper,
    private val brandManager: BrandManager
) : CheckoutPreviewGuestUiMapperInterface {
    override fun getHeaderItem(): CheckoutPreviewItem.CheckoutPreviewHeaderItem {

        // isContactInfo is true here as well, so this header is flagged the same way as the
        // contact-info header.
        return CheckoutPreviewItem.CheckoutPreviewHeaderItem(
            text = R.string.text_checkout_preview_continue_as_guest_header,
            showAsActive = true
        )
    }

    override fun getGuestItem(
        costUntilFreeShipping: Double,
        bagType: PickupOrderType
    ): CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem {

        val emailDataField = emailDataFieldUiMapper.getEmailDateFieldUiMapper()
        val textSegments =
            signInJoinSegmentsUiMapper.getSignInJoinSegments(costUntilFreeShipping, bagType)

        // Only Brand.OldNavy drops the underline; any other value of currentBrand falls to the
        // underlined case.
        val textDecoration = when (brandManager.currentBrand) {
            Brand.OldNavy -> TextDecoration.None
            else -> TextDecoration.Underline
        }

        // textHeader repeats the resource that getHeaderItem uses, so changing one without the
        // other makes the two headers differ.
        return CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem(
            emailDataField = emailDataField,
            segments = textSegments,
            textDecoration = textDecoration,
            contentDescription = R.string.text_checkout_preview_continue_as_guest_header
        )
    }
}
