/*
 * Draws the store screen's toolbar row: an optional back arrow at the start, a centred title, and
 * a close icon at the end. Sizes, weights and font families come from the custom theme read
 * through the composition local, so this must run inside a provider of that theme. Taps on the two
 * icons are passed to the caller's lambdas, and no state is kept here.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.storeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.storeFontWeights

/**
 * When hideBackButton is true, the back icon is not composed and onBackButtonClick is never
 * called. That is why the back callback can default to a no-op while onRightButtonClick is
 * required.
 */
@Composable
fun FoundationStoreToolbar(
    hideBackButton: Boolean,
    title: String? = null,
    onRightButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit = {},
) {
    val courier = LocalCustomTheme.current
    val storeFontSizes = courier.storeFontSizes
    val storeFontWeights = courier.storeFontWeights
    // The family comes from the theme's nested browse family set rather than from the size and
    // weight helpers used above.
    val storeFontFamilies =
        courier.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies
    // Null or blank titles are shown as an empty string
    val toolbarTitle = if (title.isNullOrBlank()) "" else title
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Box stacks its children, so each child places itself with align. The 48dp height minus
        // 4dp of vertical padding on each side leaves 40dp, which matches the icon boxes.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(dimen48dp)
            .padding(horizontal = dimen8dp, vertical = dimen4dp),
            contentAlignment = Alignment.TopStart) {
            // Hiding the arrow does not shift the title, because the title aligns to the Box
            // centre rather than following the icon.
            if (!hideBackButton) {
                Box(
                    modifier = Modifier
                        .size(dimen40dp)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the 20dp icon handles the click, not its 40dp box. A null
                    // contentDescription leaves it unlabelled for accessibility.
                    Icon(
                        imageVector = Icons.Default.ArrowBackIosNew,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimen20dp)
                            .clickableWithoutIndication {
                                onBackButtonClick.invoke()
                            }
                    )
                }
            }

            Text(
                modifier = Modifier.align(Alignment.Center),
                text = toolbarTitle,
                fontSize = storeFontSizes.toolbarTitleSize,
                fontWeight = storeFontWeights.toolbarLabelWeight,
                fontFamily = storeFontFamilies.titleStoreProduct
            )
            // The close button is composed on every call, whatever hideBackButton is.
            Box(
                modifier = Modifier
                    .size(dimen40dp)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                // The click region here is 24dp, slightly larger than the back icon's 20dp.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimen24dp)
                        .clickableWithoutIndication {
                            onRightButtonClick.invoke()
                        }
                )
            }
        }
    }
}
