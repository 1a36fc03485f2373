/*
 * Holds one composable lambda that renders Selector with a sample title, description,
 * forward-arrow icon and resource-based padding. Both text styles copy LocalTextStyle.current and
 * override only the color (black), font size and font family (filtersFont), so all other style
 * attributes are inherited. Each font size takes the raw number of a dimension resource and reuses
 * it as sp, so a 16dp dimen would become 16.sp and would then scale with the user's font setting.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.filtersFont
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily

/**
 * dimensionResource and LocalTextStyle are read inside the lambda, so they resolve against
 * whichever composition invokes it.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SelectorKt` {
    // Sample Selector with black filter-font styles.
    internal val `lambda$_2063443464`: @Composable () -> Unit =
        {
            Selector(
                title = "Category (2)",
                modifier = Modifier,
                description = "New Arrivals, New Styles",
                iconResource = R.drawable.ic_arrow_forward_black,
                paddingValues = PaddingValues(dimensionResource(R.dimen.padding_all_16)),
                titleStyle =
                    LocalTextStyle.current.copy(
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen.xl_text_size_16).value.sp,
                        fontFamily = filtersFont.toFontFamily(),
                    ),
                descriptionStyle =
                    LocalTextStyle.current.copy(
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen.large_text_size).value.sp,
                        fontFamily = filtersFont.toFontFamily(),
                    ),
                onClick = {},
            )
        }
}
