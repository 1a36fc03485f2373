/*
 * Draws a bottom bar with a light divider above one full-width apply button whose height, corner
 * shape, label casing and colors depend on the brand and an enabled flag.
 * FoundationApplyBottomSection reads font sizes, weights, families and colors from
 * LocalCustomTheme, then stacks the divider, a 16dp gap and a padded row that holds the button.
 * buttonResultsCtaShape supplies the button's outline. Taps reach onResultsClick only while
 * enabled is true, and the two previews render the GAP variant in both states.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.presentation.utils.compose.allButOnePadding
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.storeColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.storeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.storeFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

/**
 * The caller's modifier applies only to the outer Column; every inner element starts from a fresh
 * Modifier, so outside sizing or padding never reaches the button itself.
 */
@Composable
fun FoundationApplyBottomSection(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    currentBrand: Brand,
    onResultsClick: () -> Unit
) {
    // Reading LocalCustomTheme.current here ties this composable to the provided theme, so it
    // recomposes with new styling whenever that theme changes.
    val storeFontSizes = LocalCustomTheme.current.storeFontSizes
    val storeFontWeights = LocalCustomTheme.current.storeFontWeights
    val storeFontFamilies =
        LocalCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies
    val storeColors = LocalCustomTheme.current.storeColors
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(color = grayE0)
        Spacer(modifier = Modifier.height(dimen16dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .allButOnePadding(
                    dimen0dp, null, null, null, dimen20dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimen16dp),
                verticalAlignment = Alignment.Top
            ) {
                // Height is 56dp when currentBrand.isBR and 48dp otherwise. Background comes
                // before padding, so the fill covers the 20dp side insets; clickable comes after
                // padding, so only the inset inner area responds to taps. The click handler is
                // always attached and checks enabled itself, so a tap while disabled does nothing
                // and shows no ripple either way.
                Box(
                    modifier = Modifier.fillMaxWidth().height(
                        height = if (currentBrand.isBR()) dimen56dp else dimen48dp
                    ).background(
                        color = if (enabled)
                            storeColors.buttonApplyEnableColor
                        else
                            storeColors.buttonApplyDisableColor,
                        shape = buttonResultsCtaShape(currentBrand)
                    ).padding(
                        horizontal = dimen20dp
                    ).clickableWithoutIndication(onClick = {
                        if (enabled) onResultsClick()
                    }),
                    contentAlignment = Alignment.Center
                ) {
                    // When isBR or isGP is true the resource text goes through toSentenceCase; for
                    // any other brand it is shown exactly as stored.
                    val buttonText = stringResource(R.string.apply).let {
                        when {
                            currentBrand.isBR() -> it.toSentenceCase()
                            currentBrand.isGP() -> it.toSentenceCase()
                            else -> it
                        }
                    }
                    // The label color follows the same enabled flag as the background, so both
                    // switch together between the apply enable and disable theme colors.
                    Text(
                        text = buttonText,
                        color = if (enabled)
                            storeColors.buttonTextApplyEnableColor
                        else
                            storeColors.buttonTextApplyDisableColor,
                        fontSize = storeFontSizes.labelSizeButton,
                        fontWeight = storeFontWeights.buttonApplyFontWeight,
                        fontFamily = storeFontFamilies.buttonApplyFontFamily
                    )
                }
            }
        }
    }
}

/**
 * GAP and BananaRepublic get square corners, while Athleta and OldNavy get 6dp rounded corners.
 * Because this when is used as a value and has no else branch, it only compiles while these four
 * cases cover every Brand, so a new brand forces a decision here.
 */
private fun buttonResultsCtaShape(brand: Brand): Shape {
    return when (brand) {
        Brand.GAP,
        Brand.BananaRepublic -> RectangleShape
        Brand.Athleta,
        Brand.OldNavy -> RoundedCornerShape(dimen6dp)
    }
}

@Composable
@Preview
fun FoundationApplyBottomSectionPreview() {
    // Renders the enabled GAP state, which shows the square, 48dp button with enable colors.
    FoundationApplyBottomSection(
        enabled = true,
        currentBrand = Brand.GAP,
        onResultsClick = { })
}

@Composable
@Preview
fun FoundationApplyBottomNotEnabledSectionPreview() {
    // Same GAP layout with enabled false, which shows the disable colors; taps in this state are
    // ignored.
    FoundationApplyBottomSection(
        enabled = false,
        currentBrand = Brand.GAP,
        onResultsClick = { })
}
