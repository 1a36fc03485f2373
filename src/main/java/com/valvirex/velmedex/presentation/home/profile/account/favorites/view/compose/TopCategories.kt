/*
 * Draws a top categories section: a heading above a row of bordered text chips, one per Division,
 * which scrolls sideways. FavoritesBrowseTopCategories is the entry point. It picks the heading
 * style from getTitleStyle and passes each Division to TopCategoryChip. TopCategoryChip takes its
 * shape from getCategoryChipShape and its text style from getChipStyle. A tap passes that chip's
 * Division back through onCategoryClick. The only state kept is the row's scroll position, and the
 * heading reuses the empty-bag top categories string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.isAT
import com.valvirex.velmedex.framework.utils.isON
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp
import com.valvirex.velmedex.presentation.utils.compose.Text18sp
import com.valvirex.velmedex.presentation.utils.compose.Text20sp
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

/**
 * Chips appear in list order, and duplicate entries become separate chips that each report their
 * own Division. An empty list still draws the heading and an empty row.
 */
@Composable
fun FavoritesBrowseTopCategories(
    categories: List<Division>,
    brand: Brand,
    onCategoryClick: (Division) -> Unit
) {
    // Remembered by position, not by the list, so the scroll offset survives recomposition,
    // including when a new categories list arrives.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = Dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(Dimen16dp),
            text = stringResource(R.string.empty_bag_top_categories_title),
            style = getTitleStyle(brand)
        )

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().horizontalScroll(scrollState),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Dimen8dp)
        ) {
            // The edge spacer plus the row's 8dp gap puts the first chip 16dp from the edge, which
            // lines it up with the heading's 16dp padding. With no categories the two spacers and
            // one gap make a 24dp strip with nothing visible in it.
            Spacer(modifier = Modifier.width(Dimen8dp))
            categories.forEach { category ->
                TopCategoryChip(
                    category = category,
                    brand = brand,
                    onClick = onCategoryClick
                )
            }
            Spacer(modifier = Modifier.width(Dimen8dp))
        }
    }
}

/**
 * Modifier order matters here. The border comes before the padding, so it encloses the 10dp by
 * 12dp padding. The click handler comes after the padding, so only the inner text area reacts to
 * taps.
 */
@Composable
private fun TopCategoryChip(
    category: Division,
    brand: Brand,
    onClick: (Division) -> Unit
) {
    Text(
        text = category.name?.toTitleCase() ?: "",
        modifier = Modifier
            .border(
                width = Dimen1dp,
                color = Color.Black,
                shape = getCategoryChipShape(brand)
            )
            .padding(horizontal = Dimen10dp, vertical = Dimen12dp)
            .clickableWithoutIndication { onClick(category) },
        style = getChipStyle(brand)
    )
}

/**
 * Brands for which isAT() or isON() is true get 6dp rounded corners, and every other brand gets
 * square corners.
 */
private fun getCategoryChipShape(brand: Brand): Shape = when {
    brand.isAT() || brand.isON() -> RoundedCornerShape(Dimen6dp)
    else -> RectangleShape
}

/**
 * The when has no else, so Brand must have exactly these four cases. Adding a case means adding a
 * branch here and in getChipStyle. Athleta uses 16sp and the others use 14sp, and only GAP sets a
 * line height.
 */
private fun getTitleStyle(
    brand: Brand
): TextStyle = when (brand) {
    Brand.BananaRepublic -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.lynstone_semibold))
    )

    Brand.GAP -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
        lineHeight = Text20sp
    )

    Brand.OldNavy -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.on_sans_bold))
    )

    Brand.Athleta -> TextStyle(
        fontSize = Text16sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.phantom_medium))
    )
}

private fun getChipStyle(
    brand: Brand
): TextStyle = when (brand) {
    // A weight of 350 falls between Light (300) and Normal (400), which matches the book cut of
    // the font.
    Brand.BananaRepublic -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight(350),
        fontFamily = FontFamily(Font(R.font.lynstone_book)),
        lineHeight = Text20sp
    )

    // An em letter spacing scales with the font size: 0.02em at 14sp is about 0.28sp between
    // letters.
    Brand.GAP -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
        lineHeight = Text20sp,
        letterSpacing = 0.02.em
    )

    Brand.OldNavy -> TextStyle(
        fontSize = Text14sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.on_sans_regular)),
        lineHeight = Text18sp
    )

    Brand.Athleta -> TextStyle(
        fontSize = Text16sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.phantom_regular)),
        lineHeight = Text18sp
    )
}
