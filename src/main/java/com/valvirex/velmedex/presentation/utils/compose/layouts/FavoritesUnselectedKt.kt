/*
 * Holds one composable lambda that draws FavoritesUnselected padded on every side by dimen8dp, the
 * same padding as the selected variant.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

object `ComposableSingletons$FavoritesUnselectedKt` {
  internal val `lambda$1426715568`: @Composable () -> Unit = {
    FavoritesUnselected(modifier = Modifier.padding(dimen8dp))
  }
}
