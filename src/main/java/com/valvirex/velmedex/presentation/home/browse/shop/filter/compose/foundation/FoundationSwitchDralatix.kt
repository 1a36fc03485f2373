/*
 * Holds a composable lambda with no parameters that draws a fixed white round shape, so any
 * composable slot can take it as ready-made content.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.customGray
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClear as grayBananaClear
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.Text12sp as text12sp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.components.SwitchOption
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

// White circle, 24dp across.
val switchThumb = @Composable {
    // RoundedCornerShape(50) means 50 percent of the shorter side, so the equal 24dp sides become
    // a full circle; unequal sides would give a pill shape instead.
    Box(
        modifier = Modifier
            .size(dimen24dp)
            .background(color = Color.White, shape = RoundedCornerShape(50))
    )
}
/*
 * Renders one toggle row for a shop filter screen: a title with a Switch on the right, and, while
 * the option is on, a clickable underlined extra label under the title. FoundationSwitchOption
 * takes all content and callbacks from a SwitchOption and passes the Brand to filterSwitchColor
 * for track colours and to private helpers for font family, weight and size. No state is kept
 * here. Checked state and clicks go back through the option's lambdas, so the caller must
 * recompose with an updated SwitchOption. Each brand-keyed when without an else lists all four
 * Brand constants, so a new constant must be added to every one of them.
 */

/**
 * An extra label equal to this text counts as no store chosen, so the underlined label is hidden,
 * the same as for an empty label.
 */
private const val STORE_DEFAULT = "Choose a Store"

/**
 * Row with the option's label on the left and a Switch on the right. When the option is checked, its extra
 * label (if any) is shown below the title as a clickable, underlined text.
 * The style of the switch and texts is set up according to the brand.
 *
 * @param option being rendered, with a label, checked state and lambdas
 * @param currentBrand of the app to be rendered.
 */
@Composable
fun FoundationSwitchOption(option: SwitchOption, currentBrand: Brand) {
    // Padding covers the sides and top only. Spacing below comes from the closing Spacer and
    // divider, which separate this row from the next.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimen16dp,
                top = dimen20dp,
                end = dimen16dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The title and the optional label sit in one column, so the Row's CenterVertically
            // centres the Switch against their combined height, not just the title.
            Column {
                Text(
                    text = option.label,
                    style = dralatixTitleStyle(brand = currentBrand)
                )
                // The label shows only when the option is checked, extraLabel is non-null, and the
                // text is neither empty nor STORE_DEFAULT. For example, a checked option whose
                // extraLabel is "Choose a Store" renders just the title.
                if (option.isChecked) {
                    option.extraLabel?.let {
                        if (it.isNotEmpty() && it != STORE_DEFAULT) {
                            Spacer(modifier = Modifier.height(dimen12dp))
                            // wrapContentSize keeps the click target to the label and its
                            // underline rather than the whole row width.
                            ConstraintLayout(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .clickable {
                                        // onLabelClick is nullable. When it is null the area still
                                        // takes clicks but nothing happens.
                                        option.onLabelClick?.invoke()
                                    }
                            ) {
                                // These refs let the underline be pinned to the bottom edge and
                                // horizontal span of the text.
                                val (text, divider) = createRefs()
                                Text(
                                    text = it.toTitleCase(),
                                    modifier = Modifier.constrainAs(text) {
                                        top.linkTo(parent.top)
                                    },
                                    style = dralatixSecondLabelStyle(brand = currentBrand)
                                )

                                // The underline is black for every brand, unlike the row's bottom
                                // divider, which uses grayE0.
                                HorizontalDivider(
                                    modifier = Modifier.constrainAs(divider) {
                                        top.linkTo(text.bottom)
                                        start.linkTo(text.start)
                                        end.linkTo(text.end)

                                        // fillToConstraints sets the width to the span between the
                                        // start and end links, which is exactly the text's width.
                                        width = Dimension.fillToConstraints
                                    },
                                    color = Color.Black
                                )
                            }
                        }
                    }
                }
            }
            // The switch is controlled. It shows option.isChecked and sends the new value to
            // onChange, so if the caller does not update isChecked, the toggle springs back. The
            // size is fixed at 46 by 28 dp, and a null contentDescription becomes an empty string.
            // The thumb icon fills the thumb and is the only visible thumb, because
            // filterSwitchColor makes thumb colours transparent.
            Switch(
                checked = option.isChecked,
                onCheckedChange = option.onChange,
                modifier = Modifier
                    .size(46.dp, 28.dp)
                    .contentDescription(option.contentDescription ?: ""),
                thumbContent = {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.ic_thumb),
                        contentDescription = null
                    )
                },
                colors = filterSwitchColor(currentBrand)
            )
        }

        Spacer(modifier = Modifier.height(dimen20dp))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = grayE0
        )
    }
}

/**
 * Thumb and border colours are transparent for every brand, so only the thumb drawable and the
 * track show. Brands differ only in the checked and unchecked track colours. SwitchDefaults.colors
 * is composable, so this must be called from composition.
 */
@Composable
fun filterSwitchColor(brand: Brand): SwitchColors {
    return when (brand) {
        Brand.BananaRepublic -> {
            SwitchDefaults.colors(
                checkedThumbColor = Color.Transparent,
                checkedTrackColor = Color.Black,
                checkedBorderColor = Color.Transparent,

                uncheckedThumbColor = Color.Transparent,
                uncheckedTrackColor = grayBananaClear,
                uncheckedBorderColor = Color.Transparent
            )
        }
        Brand.GAP -> {
            SwitchDefaults.colors(
                checkedThumbColor = Color.Transparent,
                checkedTrackColor = Color.customGray(43),
                checkedBorderColor = Color.Transparent,

                uncheckedThumbColor = Color.Transparent,
                uncheckedTrackColor = Color.customGray(233),
                uncheckedBorderColor = Color.Transparent
            )
        }
        Brand.OldNavy -> {
            SwitchDefaults.colors(
                checkedThumbColor = Color.Transparent,
                checkedTrackColor = blue64,
                checkedBorderColor = Color.Transparent,

                uncheckedThumbColor = Color.Transparent,
                uncheckedTrackColor = grayGapCC,
                uncheckedBorderColor = Color.Transparent
            )
        }
        Brand.Athleta -> {
            SwitchDefaults.colors(
                checkedThumbColor = Color.Transparent,
                checkedTrackColor = Color.Black,
                checkedBorderColor = Color.Transparent,

                uncheckedThumbColor = Color.Transparent,
                uncheckedTrackColor = grayD9,
                uncheckedBorderColor = Color.Transparent
            )
        }
    }
}

/**
 * The size is chosen by comparing brandName strings, with an else branch. Every brand whose
 * brandName differs from the single listed one gets text14sp. Weight and family come from the
 * helpers below.
 */
private fun dralatixTitleStyle(brand: Brand): TextStyle {
    return TextStyle(
        fontSize = when (brand.brandName) {
            Brand.Athleta.brandName -> text16sp
            else -> text14sp
        },
        fontWeight = dralatixTitleFontWeight(brand),
        fontFamily = dralatixTitleFont(brand)
    )
}

/**
 * This follows the same pattern one step smaller, so for the same brand the label is always one
 * size below the title: text16sp over text14sp for the listed brand, text14sp over text12sp for
 * the rest.
 */
private fun dralatixSecondLabelStyle(brand: Brand): TextStyle {
    return TextStyle(
        fontSize = when (brand.brandName) {
            Brand.Athleta.brandName -> text14sp
            else -> text12sp
        },
        fontWeight = dralatixSecondLabelFontWeight(brand),
        fontFamily = dralatixSecondLabelFont(brand)
    )
}

/**
 * A new FontFamily is built from a single font resource on each call. This runs on every
 * recomposition of the row.
 */
private fun dralatixTitleFont(brand: Brand): FontFamily {
    return when (brand) {
        Brand.Athleta -> FontFamily(Font(R.font.phantom_medium))
        Brand.BananaRepublic -> FontFamily(Font(R.font.lynstone_semibold))
        Brand.GAP -> FontFamily(Font(R.font.gap_sans_regular))
        Brand.OldNavy -> FontFamily(Font(R.font.on_sans_regular))
    }
}

/**
 * Named weights are mixed with numeric ones. FontWeight accepts values from 1 to 1000, so 350 lies
 * between W300 and W400.
 */
private fun dralatixTitleFontWeight(brand: Brand): FontWeight {
    return when (brand) {
        Brand.Athleta -> FontWeight.W500
        Brand.BananaRepublic -> FontWeight.W600
        Brand.GAP -> FontWeight.W500
        Brand.OldNavy -> FontWeight(350)
    }
}

/**
 * Some brands use a lighter font resource here than for the title, while others reuse their title
 * resource, so the label is set apart by size and weight.
 */
private fun dralatixSecondLabelFont(brand: Brand): FontFamily {
    return when (brand) {
        Brand.Athleta -> FontFamily(Font(R.font.phantom_regular))
        Brand.BananaRepublic -> FontFamily(Font(R.font.lynstone_regular))
        Brand.GAP -> FontFamily(Font(R.font.gap_sans_regular))
        Brand.OldNavy -> FontFamily(Font(R.font.on_sans_regular))
    }
}

/**
 * The label weight is the same as or lighter than the title weight for each brand. For example,
 * W600 for the title pairs with 350 for the label, and 350 pairs with 325.
 */
private fun dralatixSecondLabelFontWeight(brand: Brand): FontWeight {
    return when (brand) {
        Brand.Athleta -> FontWeight.W400
        Brand.BananaRepublic -> FontWeight(350)
        Brand.GAP -> FontWeight.W500
        Brand.OldNavy -> FontWeight(325)
    }
}
