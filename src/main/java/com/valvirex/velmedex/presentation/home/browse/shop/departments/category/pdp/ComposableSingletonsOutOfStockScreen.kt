/*
 * Holds one composable lambda that renders the out-of-stock "keep shopping" text. It uses the
 * theme's bodyMedium style in bold white at 16sp and is typed as RowScope content for a button
 * slot.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16sp as dimen16sp
import com.valvirex.velmedex.presentation.utils.compose.White as white

/**
 * Because the lambda is stored in an object, every caller gets the same lambda instance.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsOutOfStockScreen {
    // Content of the "keep shopping" button on the out-of-stock screen.
    val keepShoppingButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.text_out_of_stock_keep_shopping), style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold, color = white, fontSize = dimen16sp)
    }
}
