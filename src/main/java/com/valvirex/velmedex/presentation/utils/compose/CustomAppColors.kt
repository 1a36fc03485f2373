/*
 * Defines a fixed palette of screen-specific colors whose values depend on the current brand. The
 * sealed base class declares one abstract color per UI element. Its only shown subclass resolves
 * all of them in a single init block, using the brand read once at construction. The brand is
 * therefore frozen for the life of each instance, and the colors change only when a new
 * LightCustomAppColors is created.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * A composable object representing custom application colors.
 * This object provides a set of colors for various UI elements, selected based on the brand.
 */
@Deprecated(message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme.")
@Stable
sealed class CustomAppColors {

    /**
     * Represents the color used for the background of the play/pause icon.
     */
    abstract val playPauseIconBackgroundColor: Color

    /**
     * Represents the color used for the confirm and close icons.
     */
    abstract val confirmCloseIconColor: Color

    /**
     * Represents the color used for the text on the onboarding screen's title.
     */
    abstract val onboardingTitleTextColor: Color

    /**
     * Represents the color used for the "emailed to" text on the order confirmation screen.
     */
    abstract val orderConfirmationEmailedToTextColor: Color

    /**
     * Represents the color used for the email text on the order confirmation screen.
     */
    abstract val orderConfirmationEmailTextColor: Color

    /**
     * Represents the color used for the bold text on the order summary list screen.
     */
    abstract val orderSummaryBoldTitleTextColor: Color

    /**
     * Represents the color used for the normal text on the order summary list screen.
     */
    abstract val orderSummaryNormalTitleTextColor: Color

    /**
     * Represents the color used for the description text on the order summary list screen.
     */
    abstract val orderSummaryDescriptionTextColor: Color

    /**
     * Represents the color used for the text on the button on the order summary list screen.
     */
    abstract val orderSummaryButtonTextColor: Color

    /**
     * Represents the color used for the store pickup person information screen contact name and phone number.
     */
    abstract val pickupPersonNameAndPhoneTextColor: Color

    /**
     * Represents the color used for the store pickup person information screen edit pickup info text.
     */
    abstract val pickupPersonEditPickupInfoTextColor: Color

    /**
     * Represents the gray color used on the order confirmation screen.
     */
    abstract val orderConfirmationGapGray: Color

    /**
     * An immutable variant of the CustomAppColors class used for the light theme.
     */
    @Immutable
    class LightCustomAppColors : CustomAppColors() {
        /**
         * Read once while the object is built. Kotlin runs property initializers and init blocks
         * in declaration order, so this must stay above the init block that switches on it.
         */
        private val brand = BrandManager.INSTANCE.getCurrentBrand()

        /**
         * Declared without initializers so the init block can assign each one per brand. Every
         * branch must assign all twelve exactly once, or the class no longer compiles because a
         * val would be left unassigned.
         */
        override val playPauseIconBackgroundColor: Color
        override val confirmCloseIconColor: Color
        override val onboardingTitleTextColor: Color
        override val orderConfirmationEmailedToTextColor: Color
        override val orderConfirmationEmailTextColor: Color
        override val orderSummaryBoldTitleTextColor: Color
        override val orderSummaryNormalTitleTextColor: Color
        override val orderSummaryDescriptionTextColor: Color
        override val orderSummaryButtonTextColor: Color
        override val pickupPersonNameAndPhoneTextColor: Color
        override val pickupPersonEditPickupInfoTextColor: Color
        override val orderConfirmationGapGray: Color

        init {
            // Has one branch per Brand value and no else, so adding a Brand constant makes
            // compilation fail here until a branch assigning all twelve colors is added.
            when (brand) {
                // Brand.GAP uses Color.Black for almost all text and icons and Color.White for the
                // play/pause background and onboarding title. GrayGap59 is used for the
                // edit-pickup text and the confirmation gray.
                Brand.GAP -> {
                    playPauseIconBackgroundColor = Color.White
                    confirmCloseIconColor = Color.Black
                    onboardingTitleTextColor = Color.White
                    orderConfirmationEmailedToTextColor = Color.Black
                    orderConfirmationEmailTextColor = Color.Black
                    orderSummaryBoldTitleTextColor = Color.Black
                    orderSummaryNormalTitleTextColor = Color.Black
                    orderSummaryDescriptionTextColor = Color.Black
                    orderSummaryButtonTextColor = Color.Black
                    pickupPersonNameAndPhoneTextColor = Color.Black
                    pickupPersonEditPickupInfoTextColor = GrayGap59
                    orderConfirmationGapGray = GrayGap59
                }
                // Brand.OldNavy draws nearly all text in Gray33 but keeps the contact name and
                // phone in Color.Black and gives the order summary button text Blue64.
                Brand.OldNavy -> {
                    playPauseIconBackgroundColor = WhiteF2
                    confirmCloseIconColor = Gray8E
                    onboardingTitleTextColor = Color.White
                    orderConfirmationEmailedToTextColor = Gray33
                    orderConfirmationEmailTextColor = Gray33
                    orderSummaryBoldTitleTextColor = Gray33
                    orderSummaryNormalTitleTextColor = Gray33
                    orderSummaryDescriptionTextColor = Gray33
                    orderSummaryButtonTextColor = Blue64
                    pickupPersonNameAndPhoneTextColor = Color.Black
                    pickupPersonEditPickupInfoTextColor = Gray33
                    orderConfirmationGapGray = Gray33
                }
                // Brand.BananaRepublic is the only brand with a Color.Black onboarding title. It
                // uses three shades on the order summary: bold titles Color.Black, normal titles
                // BlackAlpha75 and descriptions BlackAlpha55.
                Brand.BananaRepublic -> {
                    playPauseIconBackgroundColor = WhiteF2
                    confirmCloseIconColor = Gray8E
                    onboardingTitleTextColor = Color.Black
                    orderConfirmationEmailedToTextColor = BlackAlpha75
                    orderConfirmationEmailTextColor = BlackAlpha75
                    orderSummaryBoldTitleTextColor = Color.Black
                    orderSummaryNormalTitleTextColor = BlackAlpha75
                    orderSummaryDescriptionTextColor = BlackAlpha55
                    orderSummaryButtonTextColor = Color.Black
                    pickupPersonNameAndPhoneTextColor = Color.Black
                    pickupPersonEditPickupInfoTextColor = BlackAlpha75
                    orderConfirmationGapGray = BlackAlpha75
                }
                // Brand.Athleta is the one brand whose orderConfirmationGapGray differs from its
                // edit-pickup text color, being Color.Black against Gray33. It uses Gray75 both
                // for the close icon and for order summary descriptions.
                Brand.Athleta -> {
                    playPauseIconBackgroundColor = WhiteF2
                    confirmCloseIconColor = Gray75
                    onboardingTitleTextColor = Color.White
                    orderConfirmationEmailedToTextColor = Color.Black
                    orderConfirmationEmailTextColor = Color.Black
                    orderSummaryBoldTitleTextColor = Color.Black
                    orderSummaryNormalTitleTextColor = Gray33
                    orderSummaryDescriptionTextColor = Gray75
                    orderSummaryButtonTextColor = Color.Black
                    pickupPersonNameAndPhoneTextColor = Color.Black
                    pickupPersonEditPickupInfoTextColor = Gray33
                    orderConfirmationGapGray = Color.Black
                }
            }
        }
    }
}
