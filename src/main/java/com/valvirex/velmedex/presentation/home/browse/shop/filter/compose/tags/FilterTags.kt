/*
 * Compose chips for a product filter bar: each function draws a label, usually with a close icon,
 * inside a Row or Box. Size, border, fill and font come from resources, theme attributes or the
 * current brand. Every brand-dependent choice goes through getCurrentBrand, and getChipShape and
 * getBackgroundColorByBrand are shared by the dark and department selected chips. Only
 * ItemSelectedFilterTag rewrites its label, through setReviewScoreLabel when the key marks a
 * review score. No chip handles clicks itself; the caller's modifier lands on an inner element,
 * most often the close-icon box, and previews at the end render several variants with fixed
 * labels.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.colorAttribute
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getDimensionFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.GrayE9 as grayE9
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2 as whiteF2
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Sizes are plain Ints in dp and become Dp with .dp where they are used; the BIG box pairs with
 * the smaller ICON_SIZE_BIG glyph (30 box, 7 icon) while the regular box pairs with ICON_SIZE (24
 * box, 9 icon).
 */
private const val ICON_BOX_SIZE = 24
private const val ICON_BOX_SIZE_BIG = 30
private const val ICON_SIZE_BIG = 7
private const val ICON_SIZE = 9
/**
 * The leading space matters, because setReviewScoreLabel inserts this text straight after the
 * first character of the label.
 */
private const val REVIEW_SCORE_LABEL = " stars"

/**
 * Chip height used when a composable is called with isPlp = true; the other heights fall back to
 * TAG_HEIGHT_DP (40).
 */
private const val TAG_HEIGHT_DP_PLP = 32

private const val TAG_HEIGHT_DP = 40

/**
 * Reads the brand from the BrandManager singleton on each call, so every brand choice in this file
 * takes the value current at that moment of composition.
 */
private fun getCurrentBrand(): Brand {
    return BrandManager.INSTANCE.getCurrentBrand()
}

/**
 * Inserts the suffix at offset 1, which assumes a one-character score: "4" becomes "4 stars"
 * before toCase(CaseType.TITLE) runs. The label must not be empty, since StringBuilder.insert at
 * offset 1 on an empty builder throws StringIndexOutOfBoundsException.
 */
private fun setReviewScoreLabel(label: String): String {
    val reviewScore = StringBuilder(label)
    reviewScore.insert(1, REVIEW_SCORE_LABEL)
    return reviewScore
        .toString()
        .toCase(CaseType.TITLE)
}

/**
 * Bordered chip with a label and a close icon in a filled circle. Only key ==
 * FilterKey.REVIEWSCORE changes the label; a null key or the default CLEAR_ALL shows the label
 * unchanged.
 */
@Composable
fun ItemSelectedFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
    key: FilterKey? = FilterKey.CLEAR_ALL
) {
    // The Row starts from a fresh Modifier, not the parameter, so the border and the 40dp height
    // are fixed and callers cannot resize the whole chip.
    Row(
        modifier = Modifier.border(
            width = dimensionResource(id = R.dimen.width_all_1),
            color = Color(0xFFCCCCCC),
            shape = RoundedCornerShape(getDimensionFromAttr(attr = R.attr.productListFilterBorderRadius))
        ).height(TAG_HEIGHT_DP.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Computed on every recomposition; for a review-score key the label passes through
        // setReviewScoreLabel, so it needs at least one character.
        val formattedLabel = if (key == FilterKey.REVIEWSCORE) {
            setReviewScoreLabel(label)
        } else {
            label
        }
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_all_15),
                end = dimensionResource(id = R.dimen.padding_all_10)
            ),
            text = formattedLabel,
            color = colorResource(id = R.color.mine_shaft),
            fontSize = getFontSizeFromAttr(attr = R.attr.productListToolbarHeaderLabelTextSize),
            fontFamily = getFontFamilyFromAttr(attr = R.attr.productListFilterTagFont),
            letterSpacing = 0.01.em
        )
        // The caller's modifier is applied here, to the close-icon circle, so a click handler
        // passed in covers only this 24dp circle plus its padding and not the label. The padding
        // comes before background, so the fill is inset inside it.
        Box(
            modifier = modifier
                .padding(dimensionResource(id = R.dimen.padding_all_5))
                .background(
                    color = colorAttribute(
                        attribute = R.attr.productListFilterCloseIconFillColor
                    ),
                    shape = CircleShape
                )
                .size(ICON_BOX_SIZE.dp),
            contentAlignment = Alignment.Center,

            ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                modifier = Modifier.size(ICON_SIZE.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_grey),
                contentDescription = stringResource(id = R.string.text_accessibility_remove),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Filled chip whose background and shape depend on the brand and whose height depends on isPlp (32
 * when true, 40 otherwise).
 */
@Composable
fun ItemSelectedDarkFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
    isPlp: Boolean = false,
) {
    // Read from localCustomTheme in the caller's composition, before VelmedexTheme wraps the
    // content, so the weight reflects the theme the caller provides.
    val plpFontWeights = localCustomTheme.current.plpFontWeights
    VelmedexTheme {
        // Shape and color are resolved together by getChipShape and getBackgroundColorByBrand,
        // which ItemDepartmentSelectedFilterTag also uses, so a change to either helper restyles
        // both chips.
        Row(
            modifier = Modifier
                .height(
                    if (isPlp) {
                        TAG_HEIGHT_DP_PLP.dp
                    } else {
                        TAG_HEIGHT_DP.dp
                    }
                )
                .background(
                    color = getBackgroundColorByBrand(),
                    shape = getChipShape(isPlp)

                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(dimen12dp))
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontWeight = plpFontWeights.plpFilterChipTextFontWeight

                ),
            )
            Spacer(Modifier.width(dimen8dp))
            // The caller's modifier goes on this 9dp box, so a click target passed in is only as
            // large as the icon box itself.
            Box(
                modifier = modifier.size(9.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.text_accessibility_remove),
                    tint = Color.Black
                )
            }
            Spacer(Modifier.width(dimen12dp))
        }
    }
}

/**
 * With isPlp true the brand is never consulted and the chip is square-cornered. Otherwise the two
 * brands in the list also get RectangleShape, and every other brand gets 6dp-style rounded corners
 * from dimen6dp.
 */
private fun getChipShape(isPlp: Boolean): Shape {
    return if (isPlp) {
        RectangleShape
    } else if (getCurrentBrand() in listOf(
            Brand.GAP,
            Brand.BananaRepublic
        )
    ) {
        RectangleShape
    } else {
        RoundedCornerShape(dimen6dp)
    }
}

/**
 * The when has no else branch, so it must list every Brand constant; adding a brand makes this
 * fail to compile until a color is assigned.
 */
private fun getBackgroundColorByBrand(): Color {
    return when (getCurrentBrand()) {
        Brand.BananaRepublic -> grayEE
        Brand.Athleta, Brand.OldNavy -> whiteF2
        Brand.GAP -> grayE9
    }
}

/**
 * Same sizing, shape and background rules as ItemSelectedDarkFilterTag, but the text carries its
 * own padding and letter spacing and the icon sits in a larger box.
 */
@Composable
fun ItemDepartmentSelectedFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
    isPlp: Boolean = false,
) {
    // Taken before VelmedexTheme wraps the Row, as in ItemSelectedDarkFilterTag, so the caller's
    // theme decides the chip text weight.
    val plpFontWeights = localCustomTheme.current.plpFontWeights
    VelmedexTheme {
        Row(
            modifier = Modifier
                .height(
                    if (isPlp) {
                        TAG_HEIGHT_DP_PLP.dp
                    } else {
                        TAG_HEIGHT_DP.dp
                    }
                )
                .background(
                    color = getBackgroundColorByBrand(),
                    shape = getChipShape(isPlp)

                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                modifier = Modifier.padding(start = dimen8dp, end = dimen4dp),
                text = label,
                letterSpacing = 0.01.em,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontWeight = plpFontWeights.plpFilterChipTextFontWeight

                ),
            )

            // The caller's modifier sizes this 24dp box around a 9dp icon, so any click modifier
            // passed in gets the larger box as its touch area.
            Box(
                modifier = modifier.size(ICON_BOX_SIZE.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(ICON_SIZE.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.text_accessibility_remove),
                    tint = Color.Black
                )

            }
            // Trailing space after the icon box, so the icon does not sit flush against the chip
            // edge.
            Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_4)))
        }
    }
}

@Preview
@Composable
private fun ItemDepartmentSelectedFilterTagPreview() {
    Surface {
        ItemDepartmentSelectedFilterTag(label = "Test")
    }
}

/**
 * Light-filled chip with no fixed height; its height comes from the 8dp-resource top and bottom
 * padding on the text, while the end padding is left at zero.
 */
@Composable
fun ItemElevatedSelectedFilterTag(
    modifier: Modifier = Modifier,
    label: String = ""
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.light_white)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_all_8),
                top = dimensionResource(id = R.dimen.padding_all_8),
                bottom = dimensionResource(id = R.dimen.padding_all_8)
            ),
            text = label,
            color = colorResource(id = R.color.mine_shaft),
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.labelSmall
        )
        // The caller's modifier gets padding_all_10 around a 7dp icon, which enlarges the area a
        // click modifier on it would cover.
        Box(
            modifier = modifier.padding(dimensionResource(id = R.dimen.padding_all_10)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(7.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_dark),
                contentDescription = stringResource(id = R.string.text_accessibility_remove),
                tint = colorResource(id = R.color.medium_gray)
            )
        }
        Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_4)))
    }
}

/**
 * Outlined chip with pill-shaped ends: RoundedCornerShape(50) takes a percentage, so the corners
 * are half the chip height.
 */
@Composable
fun ItemSelectedElevatedGapFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Row(
        modifier = Modifier
            .border(
                width = dimensionResource(id = R.dimen.width_all_1),
                color = Color(0xFFCCCCCC),
                shape = RoundedCornerShape(50)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_all_15),
                top = dimensionResource(id = R.dimen.padding_all_10),
                end = dimensionResource(id = R.dimen.padding_all_10),
                bottom = dimensionResource(id = R.dimen.padding_all_10)
            ),
            text = label,
            color = colorResource(id = R.color.mine_shaft),
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.labelSmall
        )
        // A one-pixel-width resource used as a small gap between the label and the icon circle.
        Spacer(Modifier.width(dimensionResource(id = R.dimen.width_all_1)))
        // The caller's modifier is sized first and then filled, so the circle background always
        // matches the 30dp box.
        Box(
            modifier = modifier
                .size(ICON_BOX_SIZE_BIG.dp)
                .background(
                    color = Color(color = 0xFFF2F2F2),
                    shape = CircleShape
                )
            ,
            contentAlignment = Alignment.Center,

            ) {
            Icon(
                modifier = Modifier.size(ICON_SIZE_BIG.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_filter_tag),
                contentDescription = stringResource(id = R.string.text_accessibility_remove),
                tint = Color.Unspecified
            )
        }
        Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_5)))

    }
}

/**
 * Black rectangular outline around the label and a black-tinted close icon; the chip has no fill,
 * so the surrounding surface shows through.
 */
@Composable
fun ItemSelectedDarkGapFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Row(
        modifier = Modifier
            .border(
                width = dimensionResource(id = R.dimen.width_all_1),
                color = Color.Black,
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_all_8),
                top = dimensionResource(id = R.dimen.padding_all_8),
                bottom = dimensionResource(id = R.dimen.padding_all_8)
            ),
            text = label,
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.labelSmall
        )

        // Fixed gap between the label and the 30dp icon box, which carries the caller's modifier.
        Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_6)))
        Box(
            modifier = modifier.size(ICON_BOX_SIZE_BIG.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(ICON_SIZE_BIG.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_filter_tag),
                contentDescription = stringResource(id = R.string.text_accessibility_remove),
                tint = Color.Black
            )
        }
        Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_4)))
    }
}

/**
 * Plain text with no modifier parameter, so any click or layout behavior must come from a parent
 * the caller wraps around it.
 */
@Composable
fun ItemClearAllTag() {
    val text = stringResource(id = R.string.clear_all_capitalized)
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.padding_all_10),
            top = dimensionResource(id = R.dimen.padding_all_10),
            end = dimensionResource(id = R.dimen.padding_all_5),
            bottom = dimensionResource(id = R.dimen.padding_all_10)
        ),
        text = text,
        color = colorAttribute(R.attr.plpSearchViewClearTextColor),
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Inverted chip: the black fill and black border make a solid block with white text and a white
 * close icon, fixed at 40dp tall.
 */
@Composable
fun ItemDepartmentSelectedDarkFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Row(
        modifier = Modifier
            .border(
                width = dimensionResource(id = R.dimen.width_all_1),
                color = Color.Black,
                shape = RectangleShape
            )
            .height(40.dp)
            .background(Color.Black),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text size comes from a dimension resource: its dp value is reused as an sp number,
        // so a 16dp resource gives 16.sp.
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_all_8)
            ),
            text = label,
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen.large_text_size).value.sp,
            fontFamily = getFontFamilyFromAttr(attr = R.attr.productListFilterTagFont),
            letterSpacing = 0.01.em
        )

        // The caller's modifier sets the 24dp icon box here, while the 15dp icon inside nearly
        // fills it.
        Box(
            modifier = modifier.size(ICON_BOX_SIZE.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(15.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.text_accessibility_remove),
                tint = Color.White
            )
        }
        Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_all_4)))
    }
}

/**
 * Label-only chip with no close icon; the caller's modifier goes on the Text, so padding, border
 * and height are added after whatever the caller supplies.
 */
@Composable
fun ItemDepartmentDarkFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Box(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_all_5)),
        contentAlignment = Alignment.TopStart
    ) {
        // The height of 40dp with lineHeight of 40.sp lets one line span the whole chip height at
        // the default font scale. Longer labels that wrap are clipped by the fixed height.
        Text(
            modifier = modifier
                .height(40.dp)
                .border(
                    width = dimensionResource(id = R.dimen.width_all_1),
                    color = colorAttribute(R.attr.filterTextSecondaryColor),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_all_10)
                ),
            text = label,
            color = colorResource(id = R.color.banana_republic_dark_primary_color),
            fontSize = getFontSizeFromAttr(attr = R.attr.filterDepartmentTitleSize),
            fontFamily = getFontFamilyFromAttr(attr = R.attr.featureHomepageHeaderLoyaltyInfoFontStyle),
            textAlign = TextAlign.Center,
            lineHeight = 40.sp
        )
    }
}

/**
 * Label-only chip like ItemDepartmentDarkFilterTag, but its text color, border width, border color
 * and corner radius all vary by brand.
 */
@Composable
fun ItemDepartmentFilterTag(
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Box(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_all_5)),
        contentAlignment = Alignment.TopStart
    ) {
        // The when is an exhaustive expression over Brand, so each brand maps to exactly one text
        // color resource and a new brand needs an entry here.
        val selectedColor = when (getCurrentBrand()) {
            Brand.Athleta, Brand.GAP -> R.color.mine_shaft
            Brand.BananaRepublic -> R.color.banana_republic_dark_primary_color
            Brand.OldNavy -> R.color.black_color
        }
        // getCurrentBrand is called separately for each brand check: one brand gets the thicker
        // width_all_2 border, and one brand gets 4dp rounded corners with a different border-color
        // attribute. Every other brand gets a width_all_1 square border.
        Text(
            modifier = modifier
                .height(40.dp)
                .border(
                    width = if (getCurrentBrand() == Brand.GAP) dimensionResource(id = R.dimen.width_all_2) else dimensionResource(
                        id = R.dimen.width_all_1
                    ),
                    color = colorAttribute(if (getCurrentBrand() == Brand.OldNavy) R.attr.writeReviewNameColor else R.attr.filterTextSecondaryColor),
                    shape = RoundedCornerShape(if (getCurrentBrand() == Brand.OldNavy) 4.dp else 0.dp)
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_all_10)
                ),
            text = label,
            color = colorResource(id = selectedColor),
            fontSize = getFontSizeFromAttr(attr = R.attr.filterDepartmentTitleSize),
            fontFamily = getFontFamilyFromAttr(attr = R.attr.featureHomepageHeaderLoyaltyInfoFontStyle),
            textAlign = TextAlign.Center,
            lineHeight = 40.sp
        )
    }
}

/**
 * This preview and the ones after it pass fixed labels, so setReviewScoreLabel and the key
 * parameter are not exercised by any of them.
 */
@Preview
@Composable
private fun ItemFilterTagPreview() {
    Surface {
        ItemSelectedDarkFilterTag(label = "Tes")
    }
}

@Preview
@Composable
private fun ItemDarkFilterTagPreview() {
    Surface {
        ItemSelectedDarkGapFilterTag(label = "Test")
    }
}

@Preview
@Composable
private fun ItemElevatedSelectedFilterTagPreview() {
    Surface {
        ItemSelectedElevatedGapFilterTag(label = "Test")
    }

}

/**
 * Both this preview and ItemDepartmentFilterTagPreview render ItemDepartmentFilterTag with the
 * same label, and either result follows the brand current when the preview draws.
 */
@Preview
@Composable
private fun ItemGapFilterTagPreview() {
    Surface {
        ItemDepartmentFilterTag(label = "Test")
    }
}

@Preview
@Composable
private fun ItemClearAllTagPreview() {
    Surface {
        ItemClearAllTag()
    }
}

/**
 * Previews the inverted chip, whose white text and icon only show against its own black fill.
 */
@Preview
@Composable
private fun ItemDepartmentSelectedDarkFilterTagPreview() {
    Surface {
        ItemDepartmentSelectedDarkFilterTag(label = "Test")
    }

}

/**
 * Renders the label-only dark chip inside a Surface, so its padding_all_10 horizontal padding and
 * 40dp line height can be checked against the border.
 */
@Preview
@Composable
private fun ItemDepartmentDarkFilterTagPreview() {
    Surface {
        ItemDepartmentDarkFilterTag(label = "Test")
    }
}

@Preview
@Composable
private fun ItemDepartmentFilterTagPreview() {
    Surface {
        ItemDepartmentFilterTag(label = "Test")
    }
}
