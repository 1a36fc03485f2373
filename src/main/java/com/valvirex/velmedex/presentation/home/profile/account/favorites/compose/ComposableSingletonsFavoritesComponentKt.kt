/*
 * Holds one composable content lambda that is built once as a value of this object, so a caller
 * with a RowScope content slot, such as a button, can pass the same instance on every composition.
 * Its text color is chosen from the brand that BrandManager reports each time the lambda composes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Blue64

object `ComposableSingletons$FavoritesComponentKt` {
    // Label shown inside the "shop similar items" outlined button; Old Navy uses its own blue.
    internal val `lambda$-1359711645`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.shop_similar_items),
            color = if (BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) Blue64 else Color.Black
        )
    }
}
