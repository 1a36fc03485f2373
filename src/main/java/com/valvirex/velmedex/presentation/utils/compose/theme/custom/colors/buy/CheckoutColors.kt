/*
 * Supplies brand-specific colours for the checkout flow: the toolbar, and a bottom sheet with an
 * input field, a counter and two buttons. It also covers the checkout preview with its sign-in
 * line, contact block, guest option and input fields. The brand is read from BrandManager once,
 * when the object is created. The init block's when then chooses one complete set of sixteen
 * colours, so an instance does not follow a later brand change. Composables read it through the
 * CustomVelmedexTheme.checkoutColors extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.*
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Black26 as black26
import com.valvirex.velmedex.presentation.utils.compose.Black2B as black2B
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.Gray3333 as gray3333
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.White as white

class CheckoutColors {
    private val brand: Brand = BrandManager.INSTANCE.currentBrand
    val toolbarCloseIconColor: Color
    val toolbarTitleFontColor: Color
    val bottomSheetDescriptionTextColor: Color
    val bottomSheetInputTextColor: Color
    val bottomSheetCounterInputTextColor: Color
    val bottomSheetMainButtonBackgroundColor: Color
    val bottomSheetSecondaryButtonTextColor: Color
    val checkoutPreviewHeaderTextColor: Color
    val checkoutPreviewDisabledTextColor: Color
    val checkoutPreviewSignInJoinLineColor: Color
    val checkoutPreviewSignInJoinLineActionsColor: Color
    val checkoutPreviewContactInfoBackgroundColor: Color
    val checkoutPreviewContinueAsGuestColor: Color
    val checkoutPreviewInputTextFieldBackgroundColor: Color
    val checkoutPreviewDisabledFieldTextColor: Color
    // These vals have no initialisers, so each when branch must assign all sixteen or the class
    // fails to compile. Adding a Brand value therefore needs a complete new branch here.
    val checkoutPreviewDisabledFieldBackgroundColor: Color
    // The guest button's label, over its dark container in every brand.
    val checkoutPreviewContinueAsGuestTextColor: Color = white

    // Each branch is self-contained and order-independent. Values shared across brands are
    // repeated rather than defaulted, such as grayF7 for the contact info and disabled field
    // backgrounds and white for input field backgrounds.
    init {
        when (brand) {
            Brand.GAP -> {
                // Gap uses black2B for the close icon, main button, secondary button text and
                // guest link, which sets these actions apart from the plain black of titles and
                // headers.
                toolbarCloseIconColor = black2B
                toolbarTitleFontColor = black
                bottomSheetDescriptionTextColor = black
                bottomSheetInputTextColor = black
                bottomSheetCounterInputTextColor = gray76
                bottomSheetMainButtonBackgroundColor = black2B
                bottomSheetSecondaryButtonTextColor = black2B
                checkoutPreviewHeaderTextColor = black
                checkoutPreviewDisabledTextColor = gray76
                checkoutPreviewSignInJoinLineColor = black
                checkoutPreviewSignInJoinLineActionsColor = black
                checkoutPreviewContactInfoBackgroundColor = grayF7
                checkoutPreviewContinueAsGuestColor = black2B
                checkoutPreviewInputTextFieldBackgroundColor = white
                checkoutPreviewDisabledFieldTextColor = gray76
                checkoutPreviewDisabledFieldBackgroundColor = grayF7
            }

            Brand.BananaRepublic -> {
                toolbarCloseIconColor = black
                toolbarTitleFontColor = black
                bottomSheetDescriptionTextColor = black
                bottomSheetInputTextColor = black
                // For Banana Republic, the counter and the disabled field text share blackAlpha55,
                // while disabled preview text uses gray75, so the two disabled styles differ.
                bottomSheetCounterInputTextColor = blackAlpha55
                bottomSheetMainButtonBackgroundColor = black
                bottomSheetSecondaryButtonTextColor = black
                checkoutPreviewHeaderTextColor = black
                checkoutPreviewDisabledTextColor = gray75
                checkoutPreviewSignInJoinLineColor = black
                checkoutPreviewSignInJoinLineActionsColor = black
                checkoutPreviewContactInfoBackgroundColor = grayF7
                checkoutPreviewContinueAsGuestColor = black
                checkoutPreviewInputTextFieldBackgroundColor = white
                checkoutPreviewDisabledFieldTextColor = blackAlpha55
                checkoutPreviewDisabledFieldBackgroundColor = grayF7
            }

            Brand.OldNavy -> {
                // Old Navy is the only brand whose actions (close icon, both bottom sheet buttons,
                // sign-in actions and guest link) are blue64. Its title uses black26 and its
                // description uses gray33.
                toolbarCloseIconColor = blue64
                toolbarTitleFontColor = black26
                bottomSheetDescriptionTextColor = gray33
                bottomSheetInputTextColor = black
                bottomSheetCounterInputTextColor = gray75
                bottomSheetMainButtonBackgroundColor = blue64
                bottomSheetSecondaryButtonTextColor = blue64
                checkoutPreviewHeaderTextColor = black
                checkoutPreviewDisabledTextColor = gray75
                checkoutPreviewSignInJoinLineColor = black
                checkoutPreviewSignInJoinLineActionsColor = blue64
                checkoutPreviewContactInfoBackgroundColor = grayF7
                checkoutPreviewContinueAsGuestColor = blue64
                checkoutPreviewInputTextFieldBackgroundColor = white
                checkoutPreviewDisabledFieldTextColor = gray75
                checkoutPreviewDisabledFieldBackgroundColor = grayF7
            }

            Brand.Athleta -> {
                toolbarCloseIconColor = black
                toolbarTitleFontColor = black
                bottomSheetDescriptionTextColor = gray33
                bottomSheetInputTextColor = gray33
                bottomSheetCounterInputTextColor = gray75
                bottomSheetMainButtonBackgroundColor = black
                bottomSheetSecondaryButtonTextColor = black
                checkoutPreviewHeaderTextColor = black
                // Athleta shares gray3333 between disabled preview text and disabled field text,
                // and gray33 between bottom sheet description and input text.
                checkoutPreviewDisabledTextColor = gray3333
                checkoutPreviewSignInJoinLineColor = black
                checkoutPreviewSignInJoinLineActionsColor = black
                checkoutPreviewContactInfoBackgroundColor = grayF7
                checkoutPreviewContinueAsGuestColor = black
                checkoutPreviewInputTextFieldBackgroundColor = white
                checkoutPreviewDisabledFieldTextColor = gray3333
                checkoutPreviewDisabledFieldBackgroundColor = grayF7
            }
        }
    }

}
