/*
 * Renders the gated-product panel on a product detail page, showing a title, an optional lock
 * icon, and sign-in or apply actions driven by a GateSectionModel. GateSection reads the model's
 * visibility flags and label functions to decide which rows appear and which callback each tap
 * fires. GateSectionV2 is a fixed layout styled from the custom theme's detail-page fonts and
 * colors, and it always shows its button. Both take onSignInClick and onApplyClick from the
 * caller, and these default to no-ops. The previews build UserInfo combinations and render them
 * across brands.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.WrapTextContent
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.pdpFontWeights

/**
 * Any part hidden by a model flag takes its leading spacer with it, so a hidden part leaves no
 * empty gap. When messageOnly is true, the vertical padding outside and inside the border is zero,
 * so only the title row takes height. The button always calls exactly one of the two callbacks,
 * and primaryButtonSignIn picks which one.
 */
@Composable
fun GateSection(
    model: GateSectionModel,
    onSignInClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
) {
    // Padding comes before border in the chain, so the border is inset by 6dp horizontally and 0
    // or 8dp vertically and this padding acts as an outer margin. The border is always drawn. When
    // showBorder is false it is drawn in white instead of black.
    Box(
        modifier =
            Modifier
                .padding(
                    horizontal = 6.dp,
                    vertical = if (model.messageOnly) 0.dp else 8.dp,
                ).border(
                    width = 1.dp,
                    color = if (model.showBorder) Color.Black else Color.White,
                    shape = RoundedCornerShape(model.borderRadius.dp),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // This inner padding sets the gap between the border and the content. With messageOnly
        // true there is no vertical padding, so the title touches the top and bottom border lines.
        Column(
            modifier =
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = if (model.messageOnly) 0.dp else 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The outer row fills the width and centers its child. The inner row keeps the icon
            // and the title together as one centered group.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The 2dp spacer is inside this branch, so without the icon the title starts
                    // with no leading gap.
                    if (model.showLockIcon) {
                        // The icon box is pinned to the top of the row, not centered. When the
                        // title wraps to two lines, the icon stays level with the first line.
                        Box(modifier = Modifier.size(16.dp).align(Alignment.Top), contentAlignment = Alignment.Center) {
                            // isUnlocked chooses between the unlocked and locked drawable. Both
                            // use the same content description.
                            Icon(
                                painter = painterResource(if (model.isUnlocked) R.drawable.ic_unlock else R.drawable.ic_lock),
                                contentDescription = "Lock",
                            )
                        }
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    // The title comes from the model and is limited to two lines. Longer text is
                    // cut with an ellipsis.
                    WrapTextContent(
                        text = model.titleLabel(),
                        fontWeight = FontWeight.W500,
                        fontSize = 14.sp,
                        lineHeight = 17.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }

            // The 16dp gap above the button lives inside this branch, so it disappears when the
            // button is hidden.
            if (model.showPrimaryButton) {
                Spacer(modifier = Modifier.height(16.dp))
                // The button's corners use the model's borderRadius, the same as the outer border,
                // so the two shapes match.
                Button(
                    onClick = {
                        if (model.primaryButtonSignIn) {
                            onSignInClick()
                        } else {
                            onApplyClick()
                        }
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                    shape = RoundedCornerShape(model.borderRadius.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                ) {
                    Text(
                        text = model.buttonLabel(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                    )
                }
            }

            // The secondary action is a clickable centered text, not a button. Its label is a
            // fixed string resource, not a label from the model.
            if (model.showSecondaryButton) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // This always fires onApplyClick. When primaryButtonSignIn is
                                // false, the primary button and this text both fire the same
                                // callback.
                                onApplyClick()
                            },
                    text = stringResource(R.string.gated_apply_card),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * This variant ignores the model's messageOnly, showBorder, showLockIcon, and visibility flags. It
 * always draws a black border, 8dp vertical margins, the heading, and the button. Of the model it
 * reads only borderRadius, userInfo.isLoggedIn, primaryButtonSignIn, and buttonLabelV2.
 */
@Composable
fun GateSectionV2(
    model: GateSectionModel,
    onSignInClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
) {
    // All four lookups read localCustomTheme.current during composition, so the section recomposes
    // with new sizes, weights, families, and colors when the provided theme changes.
    val pdpFontFamilies = localCustomTheme.current.pdpFontFamilies
    val pdpFontSizes = localCustomTheme.current.pdpFontSizes
    val pdpFontWeights = localCustomTheme.current.pdpFontWeights
    val pdpColors = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors
    Box(
        modifier =
            Modifier
                .padding(
                    horizontal = 6.dp,
                    vertical = 8.dp,
                ).border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(model.borderRadius.dp),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // This is the positional padding overload, so the first argument is horizontal and the
        // second is vertical, giving 16dp on every side.
        Column(
            modifier =
                Modifier.padding(
                    16.dp,
                    16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The heading and sub-label are stacked and centered in a column, which the
                // full-width row then centers as a block.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(R.string.early_exclusive_cardmembers),
                        fontSize = pdpFontSizes.pdpLabelGatedSection,
                        fontWeight = pdpFontWeights.pdpGateSectionLabelFontWeight,
                        fontFamily = pdpFontFamilies.pdpGatedFontFamily,
                        textAlign = TextAlign.Center,
                    )
                    // The unlocked sub-label depends only on userInfo.isLoggedIn, not on any
                    // loyalty or card field.
                    if (model.userInfo.isLoggedIn) {
                        Text(
                            text = stringResource(R.string.early_exclusive_cardmembers_unlocked_text),
                            fontSize = pdpFontSizes.pdpSubLabelGatedSection,
                            fontWeight = pdpFontWeights.pdpGatedSectionSubLabelFontWeight,
                            fontFamily = pdpFontFamilies.pdpGatedFontFamily,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button is drawn without any condition. Its color comes from the theme's
            // gated-section color, not MaterialTheme's primary.
            Button(
                onClick = {
                    if (model.primaryButtonSignIn) {
                        onSignInClick()
                    } else {
                        onApplyClick()
                    }
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                shape = RoundedCornerShape(model.borderRadius.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = pdpColors.buttonGatedSectionColor,
                    ),
            ) {
                // The text size is the sub-label size, so the button text and the sub-label stay
                // the same size when the theme changes.
                Text(
                    text = model.buttonLabelV2(),
                    fontSize = pdpFontSizes.pdpSubLabelGatedSection,
                    fontWeight = pdpFontWeights.pdpGateSectionButtonFontWeight,
                    fontFamily = pdpFontFamilies.pdpGatedFontFamily,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSingInV2() {
    // A logged-out user with no loyalty and no brand card, shown with the GAP brand.
    val userInfo = UserInfo(isLoggedIn = false, isLoyalty = false, isGuest = false, belowThreshold = true, isCardHolder = false, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = Brand.GAP, userInfo = userInfo)
    Surface { GateSectionV2(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun PreviewApplyNowV2() {
    // A logged-in user with loyalty and a brand card, but without brand loyalty.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = true, isGuest = false, belowThreshold = true, isCardHolder = true, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = Brand.GAP, userInfo = userInfo)
    Surface { GateSectionV2(model = model) }
}

/**
 * limit = 4 caps the provider at four brands, so this preview renders one panel per brand. This
 * case is logged out with no loyalty but holding a brand card.
 */
@Preview(showBackground = true)
@Composable
private fun NotLoyalty_SignOut(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    val userInfo = UserInfo(isLoggedIn = false, isLoyalty = false, isGuest = false, belowThreshold = true, isCardHolder = true, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun NotLoyalty_SignIn(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    // The same as the signed-out case except that isLoggedIn is true, so only the login state
    // differs.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = false, isGuest = false, belowThreshold = true, isCardHolder = true, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun NotLoyalty_CardHolder(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    // hasAnyLoyalty turns true while hasBrandLoyalty stays false, which separates a general
    // loyalty member from a brand-loyalty member.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = true, isGuest = false, belowThreshold = true, isCardHolder = true, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun Loyalty_Guest(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    // Every loyalty and card flag is true and the user is within the loyalty range.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = true, isGuest = true, belowThreshold = true, isCardHolder = true, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun Loyalty_BelowThreshold(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    // This differs from the previous preview only by hasBrandCard being false.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = true, isGuest = true, belowThreshold = true, isCardHolder = false, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

@Preview(showBackground = true)
@Composable
private fun Loyalty_AboveThreshold(
    @PreviewParameter(BrandPreviewParameterProvider::class, limit = 4)
    brand: Brand,
) {
    // This matches the below-threshold case except that isInLoyaltyRange is false, so only that
    // flag changes between the two previews.
    val userInfo = UserInfo(isLoggedIn = true, isLoyalty = true, isGuest = true, belowThreshold = false, isCardHolder = false, tier = ProductTier.CORE)
    val model = GateSectionModel(brand = brand, userInfo = userInfo)
    Surface(modifier = Modifier.fillMaxWidth()) { GateSection(model = model) }
}

private const val SHOW_APPLY_FOR_CARD = true
