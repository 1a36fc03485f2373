/*
 * Holds every loyalty-screen color, grouped by component: outlined buttons, the
 * subscription-benefit text, image cards, tier percentage and description, and the header's action
 * buttons and alpha color. All fourteen values are chosen in one when over the brand read at
 * construction and never change afterwards, so screens built after a brand switch need a new
 * instance. Every branch has to assign every value because none of the vals has an initializer.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Black2B as black2B
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha25 as blackAlpha25
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha50 as blackAlpha50
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha75 as blackAlpha75
import com.valvirex.velmedex.presentation.utils.compose.Blue62 as blue62
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.GrayBRCC as grayBRCC
import com.valvirex.velmedex.presentation.utils.compose.GrayCa as grayCa
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.White as white

class AccountLoyaltyColors {

    /**
     * Must stay above init. Property initializers and init blocks run in declaration order, so the
     * when below reads this already-captured value.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    // region OUTLINE BUTTONS
    val outlinedButtonBorderColor: Color
    /**
     * BananaRepublic alone uses blackAlpha75 for the outlined option subtitle. Every other brand
     * uses gray33.
     */
    val outlinedOptionTitleColor: Color
    val outlinedOptionSubtitleColor: Color
    // endregion

    // region "Tu beneficio de suscripción" section
    val yourBenifitDescriptionColor: Color
    // endregion

    // region IMAGE CARD component
    val imageCardBackgroundColor: Color
    val imageCardTitleColor: Color
    val imageCardDescriptionColor: Color
    // endregion

    // region PERKS MEMBERSHIP component
    val percentageTierColor: Color
    /**
     * Matches outlinedOptionSubtitleColor in every branch: gray33, or blackAlpha75 for
     * BananaRepublic.
     */
    val loyaltyTierDescriptionColor: Color
    // endregion

    // region HEADER IMAGE component
    val actionButtonOutlineColor: Color
    /**
     * Black for GAP and Athleta, grayBRCC for BananaRepublic and blue64 for OldNavy. Each is
     * paired with its own actionSignInButtonTextColor.
     */
    val actionSignInButtonColor: Color
    val actionButtonTextColor: Color
    val actionSignInButtonTextColor: Color
    /**
     * Only GAP (blackAlpha50) and OldNavy (blackAlpha25) set a translucent value here.
     * BananaRepublic and Athleta use Color.Transparent, which is fully see-through.
     */
    val alphaHeaderColor: Color
    // endregion

    init {
        // Each brand has its own branch even where values repeat. The image-card and
        // subscription-benefit values are identical in all four: grayCa background, white title
        // and description, and gray33 benefit text.
        when (brand) {
            // GAP alone uses grayGapCC for the outline border, black2B for option titles and
            // blueA1 for the tier percentage.
            Brand.GAP -> {

                // region OUTLINE BUTTONS
                outlinedButtonBorderColor = grayGapCC
                outlinedOptionTitleColor = black2B
                outlinedOptionSubtitleColor = gray33
                // endregion

                // region "Tu beneficio de suscripción" section
                yourBenifitDescriptionColor = gray33
                // endregion

                // region IMAGE CARD component
                imageCardBackgroundColor = grayCa
                imageCardTitleColor = white
                imageCardDescriptionColor = white
                // endregion

                // region PERKS MEMBERSHIP component
                percentageTierColor = blueA1
                loyaltyTierDescriptionColor = gray33
                // endregion

                // region HEADER IMAGE component
                actionButtonOutlineColor = black
                actionSignInButtonColor = black
                actionButtonTextColor = black
                actionSignInButtonTextColor = white
                alphaHeaderColor = blackAlpha50
                // endregion
            }
            // BananaRepublic gives the sign-in button grayBRCC with black text instead of black
            // with white. It also keeps the tier percentage black.
            Brand.BananaRepublic -> {

                // region OUTLINE BUTTONS
                outlinedButtonBorderColor = grayCa
                outlinedOptionTitleColor = black
                outlinedOptionSubtitleColor = blackAlpha75
                // endregion

                // region "Tu beneficio de suscripción" section
                yourBenifitDescriptionColor = gray33
                // endregion

                // region IMAGE CARD component
                imageCardBackgroundColor = grayCa
                imageCardTitleColor = white
                imageCardDescriptionColor = white
                // endregion

                // region PERKS MEMBERSHIP component
                percentageTierColor = black
                loyaltyTierDescriptionColor = blackAlpha75
                // endregion

                // region HEADER IMAGE component
                actionButtonOutlineColor = black
                actionSignInButtonColor = grayBRCC
                actionButtonTextColor = black
                actionSignInButtonTextColor = black
                alphaHeaderColor = Color.Transparent
                // endregion
            }
            // Athleta matches GAP except for the outline border and title (grayCa, black), a
            // blue62 tier percentage and a transparent header.
            Brand.Athleta -> {

                // region OUTLINE BUTTONS
                outlinedButtonBorderColor = grayCa
                outlinedOptionTitleColor = black
                outlinedOptionSubtitleColor = gray33
                // endregion

                // region "Tu beneficio de suscripción" section
                yourBenifitDescriptionColor = gray33
                // endregion

                // region IMAGE CARD component
                imageCardBackgroundColor = grayCa
                imageCardTitleColor = white
                imageCardDescriptionColor = white
                // endregion

                // region PERKS MEMBERSHIP component
                percentageTierColor = blue62
                loyaltyTierDescriptionColor = gray33
                // endregion

                // region HEADER IMAGE component
                actionButtonOutlineColor = black
                actionSignInButtonColor = black
                actionButtonTextColor = black
                actionSignInButtonTextColor = white
                alphaHeaderColor = Color.Transparent
                // endregion
            }
            // OldNavy draws the action outline, sign-in fill, action text and tier percentage in
            // blue64, and keeps the sign-in text white.
            Brand.OldNavy -> {

                // region OUTLINE BUTTONS
                outlinedButtonBorderColor = grayCa
                outlinedOptionTitleColor = black
                outlinedOptionSubtitleColor = gray33
                // endregion

                // region "Tu beneficio de suscripción" section
                yourBenifitDescriptionColor = gray33
                // endregion

                // region IMAGE CARD component
                imageCardBackgroundColor = grayCa
                imageCardTitleColor = white
                imageCardDescriptionColor = white
                // endregion

                // region PERKS MEMBERSHIP component
                percentageTierColor = blue64
                loyaltyTierDescriptionColor = gray33
                // endregion

                // region HEADER IMAGE component
                actionButtonOutlineColor = blue64
                actionSignInButtonColor = blue64
                actionButtonTextColor = blue64
                actionSignInButtonTextColor = white
                alphaHeaderColor = blackAlpha25
                // endregion
            }
        }
    }
}
