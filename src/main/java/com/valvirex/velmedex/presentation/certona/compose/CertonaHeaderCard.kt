/*
 * Draws the header card of a Certona recommendation carousel: a column with the title on top and
 * the subtitle below it. The column has the same fixed width as the carousel's product cards, so
 * the header lines up with them. The title's font family is resolved from a theme attribute
 * through the local Context. The subtitle's size and family come from the custom font composition
 * locals, so the two lines can be styled separately by theme.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.resolveFontAttribute

@Composable
fun CertonaHeaderCard(
    header: CertonaRecommendationUIModel.HeaderCertonaRecommendationUIModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(dimensionResource(R.dimen.product_carousel_width))
            .padding(
                start = dimensionResource(R.dimen.margin_all_16),
                top = dimensionResource(R.dimen.margin_40),
                end = dimensionResource(R.dimen.margin_all_20),
                bottom = dimensionResource(R.dimen.margin_all_8)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = header.title,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = dimensionResource(R.dimen.xl_text_size_16).value.sp,
                fontFamily = resolveFontAttribute(
                    LocalContext.current,
                    R.attr.productCarouselBiaHeaderTextFontFamily
                )
            )
        )
        Text(
            text = header.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_all_8)),
            style = TextStyle(
                fontSize = LocalCustomFontSizes.current.brandedLargeTextSize,
                fontFamily = LocalCustomFontFamily.current.mediumFont
            )
        )
    }
}
