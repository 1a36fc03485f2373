/*
 * Shows a points summary for a marketplace reward in a gray, rounded bar: the redeem title, the
 * reward's point cost, a divider string, then the available-points title and balance. All five
 * texts come from PointsModuleUiModel as ready-made strings, so this code does no number
 * formatting. The theme supplies the weight and font family that set the two point values apart.
 * The preview wraps an empty body in each brand's theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.PointsModuleUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.GrayF3 as grayF3
import com.valvirex.velmedex.presentation.utils.compose.Dimen13dp as dimen13dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen14dp as dimen14dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen44dp as dimen44dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen9dp as dimen9dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights

@Composable
fun PointsModule(
    modifier: Modifier = Modifier,
    pointsModuleUiModel: PointsModuleUiModel
) {
    // The custom theme is read from its composition local during composition, so both values
    // follow whichever brand theme wraps this call.
    val theme = localCustomTheme.current
    val marketPointFontWeight = theme.marketplaceFontWeights.marketPointFontWeight
    val textBoldFontFamily = theme.marketplaceFontFamilies.textBoldFontFamily

    // Modifier order matters here: the first padding acts as an outer margin outside the gray
    // shape, and the second insets content inside it. heightIn comes first, so its 44dp floor
    // includes the 9dp margins.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimen44dp)
            .padding(horizontal = dimen13dp, vertical = dimen9dp)
            .background(color = grayF3, shape = RoundedCornerShape(dimen6dp))
            .padding(horizontal = dimen8dp, vertical = dimen14dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) on the Row overrides the Box's TopStart alignment; spacedBy with
        // CenterHorizontally keeps the five texts grouped in the middle, 1dp apart, when they are
        // narrower than the bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(dimen1dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = pointsModuleUiModel.redeemTitle,
                style = MaterialTheme.typography.bodyMedium
            )

            // Copying bodyMedium keeps size and line height equal to the titles, so only weight
            // and family change.
            Text(
                text = pointsModuleUiModel.rewardPointsValue,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = marketPointFontWeight,
                    fontFamily = textBoldFontFamily
                ),
            )

            // The divider comes from string resources and separates the cost from the balance.
            Text(
                text = stringResource(id = R.string.text_reward_redemption_divider),
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = pointsModuleUiModel.availablePointsTitle,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = pointsModuleUiModel.availablePointsValue,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = marketPointFontWeight,
                    fontFamily = textBoldFontFamily
                ),
            )
        }

    }
}

@BrandsPreview
@Composable
fun PointsBarComponentPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // The empty content means the preview renders only the brand wrapper, not a PointsModule.
    BrandsPreview(brand = brand) {
    }
}
