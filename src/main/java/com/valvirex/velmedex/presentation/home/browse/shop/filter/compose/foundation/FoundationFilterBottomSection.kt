/*
 * Renders the two-button footer of a filter bottom sheet: a fixed-width clear button and a results
 * button that fills the rest of the row, both styled per Brand. FoundationFilterBottomSection
 * handles layout and text, while the private helpers below map a Brand to a shape, color, border,
 * weight or font, so brand styling changes belong in those helpers. Callers supply itemCount, two
 * flags and two click callbacks. The composable holds no state and only forwards taps to those
 * callbacks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.isAT
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.framework.utils.isON
import com.valvirex.velmedex.presentation.utils.compose.allButOnePadding
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen102dp as dimen102dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClear as grayBananaClear
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClearLabel as grayBananaClearLabel
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaResults as grayBananaResults
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.modifyIf
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

/**
 * showClearAll picks the clear label's text, and isParentLayer picks between an outlined and a
 * filled clear button. itemCount sets both the plural form and the number shown.
 */
@Composable
fun FoundationFilterBottomSection(itemCount: Int,
                        showClearAll:Boolean,
                        isParentLayer:Boolean,
                        currentBrand: Brand,
                        onResultsClick: () -> Unit,
                        onClearAllClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A light divider followed by 16dp of space separates the footer from the content above
        // it.
        HorizontalDivider(color = grayE0)
        Spacer(modifier = Modifier.height(dimen16dp))
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .allButOnePadding(dimen0dp, bottom = dimen16dp),
            contentAlignment = Alignment.TopStart) {
            // The row is 56dp tall when isBR is true and 48dp otherwise. Both boxes use
            // fillMaxHeight or fillMaxSize, so this one value sets the height of both buttons.
            Row( modifier = Modifier
                .fillMaxWidth()
                .height(if(currentBrand.isBR()) dimen56dp else dimen48dp),
                horizontalArrangement = Arrangement.spacedBy(dimen16dp),
                verticalAlignment = Alignment.Top
            ){
                // The width stays at 102dp whatever the label is, so a longer label has to fit
                // inside it rather than widening the button.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(dimen102dp)
                        .modifyIf(isParentLayer,
                            { this.border(
                                    buttonClearBorderThickness(currentBrand),
                                    buttonClearBorderColor(currentBrand),
                                    buttonClearCtaShape(currentBrand))
                            },
                            {
                                // When isParentLayer is false, the clear button is filled with the
                                // brand background and has no border. The same clear shape is
                                // passed in both cases, so the corners match.
                                this.background(
                                    buttonClearBackgroundColor(currentBrand),
                                    buttonClearCtaShape(currentBrand)
                                )
                            }
                        )
                        .clickableWithoutIndication { onClearAllClick.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    // The label is looked up on every recomposition, so a change to showClearAll
                    // switches between the two strings at once.
                    var label = if(showClearAll) stringResource(id = R.string.clear_all) else stringResource(id = R.string.clear)
                    // Casing is applied after the lookup. It is sentence case when isBR is true
                    // and title case when isON or isAT is true; for any other brand the resource
                    // is shown unchanged.
                    if (currentBrand.isBR()) label = label.toSentenceCase() else if (currentBrand.isON() || currentBrand.isAT()) label = label.toTitleCase()
                    Text(
                        text = label,
                        color = buttonClearLabelColor(isParentLayer,currentBrand),
                        fontSize = buttonLabelSize(currentBrand,MaterialTheme.typography),
                        fontWeight = buttonCtaLabelWeight(currentBrand),
                        fontFamily = foundationTextFont(currentBrand))
                }
                // Inside the Row, fillMaxSize takes the width left over after the clear button and
                // the 16dp gap; for a 360dp row that is 360 − 102 − 16 = 242dp. Because padding
                // comes before clickableWithoutIndication, the 20dp strips on each side show the
                // background but do not respond to taps.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            buttonResultsBackgroundColor(currentBrand),
                            buttonResultsCtaShape(currentBrand)
                        )
                        .padding(horizontal = dimen20dp)
                        .clickableWithoutIndication { onResultsClick.invoke() },
                    contentAlignment = Alignment.Center) {
                    // itemCount is passed twice: once to choose the plural form and once as the
                    // format argument. A count of 1 selects the singular entry, and 5 selects the
                    // plural entry with 5 inserted.
                    val resultsTxt =
                        pluralStringResource(R.plurals.text_cdp_show_item_count, itemCount, itemCount)
                    // Only isBR and isGP convert the results text to sentence case; other brands
                    // show the plural resource as written.
                    val results = if (currentBrand.isBR() || currentBrand.isGP())
                        resultsTxt.toSentenceCase()
                    else resultsTxt
                    Text(
                        text = results,
                        color = buttonResultsLabelColor(currentBrand),
                        fontSize = buttonLabelSize(currentBrand,MaterialTheme.typography),
                        fontWeight = buttonCtaLabelWeight(currentBrand),
                        fontFamily = foundationTextFont(currentBrand))
                }
            }
        }
    }
}

/**
 * Every brand gets the theme's bodyMedium size, so both labels follow MaterialTheme typography
 * rather than a fixed size.
 */
private fun buttonLabelSize(currentBrand: Brand,typography: Typography): TextUnit = typography.bodyMedium.fontSize

/**
 * These when expressions over Brand have no else branch, so adding a Brand value stops compilation
 * until each helper gets a case for it.
 */
private fun foundationTextFont(currentBrand: Brand): FontFamily = when (currentBrand) {
    Brand.GAP -> FontFamily(Font(R.font.gap_sans_regular))
    Brand.BananaRepublic -> FontFamily(Font(R.font.lynstone_regular))
    Brand.OldNavy -> FontFamily(Font(R.font.on_sans_regular))
    Brand.Athleta -> FontFamily(Font(R.font.phantom_regular))
}

/**
 * Two brands get square corners and two get 6dp rounded corners. The shape is passed to border or
 * background, so it controls the outline or the fill.
 */
private fun buttonClearCtaShape(currentBrand: Brand): Shape = when (currentBrand) {
    Brand.GAP -> RectangleShape
    Brand.BananaRepublic -> RectangleShape
    Brand.OldNavy -> RoundedCornerShape(dimen6dp)
    Brand.Athleta -> RoundedCornerShape(dimen6dp)
}

/**
 * It returns the same shapes as buttonClearCtaShape but is a separate function, so the results
 * button's corners can change without affecting the clear button.
 */
private fun buttonResultsCtaShape(currentBrand: Brand): Shape = when (currentBrand) {
    Brand.GAP -> RectangleShape
    Brand.BananaRepublic -> RectangleShape
    Brand.OldNavy -> RoundedCornerShape(dimen6dp)
    Brand.Athleta -> RoundedCornerShape(dimen6dp)
}

/**
 * Used only for the isParentLayer border: one brand gets a 2dp outline and the rest get 1dp.
 */
private fun buttonClearBorderThickness(currentBrand: Brand): Dp = when (currentBrand) {
    Brand.GAP -> dimen2dp
    Brand.BananaRepublic -> dimen1dp
    Brand.OldNavy -> dimen1dp
    Brand.Athleta -> dimen1dp
}

/**
 * These colors match the parent-layer label colors in buttonClearLabelColor (blue64 for one brand,
 * black for the others), so border and text stay consistent. Change both together.
 */
private fun buttonClearBorderColor(currentBrand: Brand): Color = when (currentBrand) {
    Brand.GAP -> Color.Black
    Brand.BananaRepublic -> Color.Black
    Brand.OldNavy -> blue64
    Brand.Athleta -> Color.Black
}

/**
 * Fill color for the clear button when isParentLayer is false.
 */
private fun buttonClearBackgroundColor(currentBrand: Brand): Color = when (currentBrand) {
    Brand.GAP -> grayGapCC
    Brand.BananaRepublic -> grayBananaClear
    Brand.OldNavy -> grayGapCC
    Brand.Athleta -> grayD9
}

/**
 * Pairs with buttonResultsLabelColor: the label is white on the dark fills and black on the
 * grayBananaResults fill, so keep the two in step when changing either.
 */
private fun buttonResultsBackgroundColor(currentBrand: Brand): Color = when (currentBrand) {
    Brand.GAP -> Color.Black
    Brand.BananaRepublic -> grayBananaResults
    Brand.OldNavy -> blue64
    Brand.Athleta -> Color.Black
}

private fun buttonResultsLabelColor(currentBrand: Brand): Color = when (currentBrand) {
    Brand.GAP -> Color.White
    Brand.BananaRepublic -> Color.Black
    Brand.OldNavy -> Color.White
    Brand.Athleta -> Color.White
}

/**
 * The else branch gives the two remaining brands weight 350, which is lighter than Normal (400);
 * Medium is 500.
 */
private fun buttonCtaLabelWeight(currentBrand: Brand): FontWeight = when (currentBrand) {
    Brand.Athleta -> FontWeight.Normal
    Brand.GAP -> FontWeight.Medium
    else -> FontWeight(350)
}

/**
 * The parent-layer branch ignores the per-brand grays and mirrors buttonClearBorderColor. The
 * other branch uses muted grays that sit on the fill from buttonClearBackgroundColor.
 */
private fun buttonClearLabelColor(isParentLayer:Boolean,currentBrand: Brand): Color = if(isParentLayer) {
          if (currentBrand ==  Brand.OldNavy) blue64 else Color.Black
    } else when (currentBrand) {
    Brand.GAP -> gray75
    Brand.BananaRepublic -> grayBananaClearLabel
    Brand.OldNavy -> gray66
    Brand.Athleta -> gray66
}
