/*
 * Holds one composable lambda that draws FavoritesSelected padded on every side by dimen8dp,
 * passed through its modifier parameter.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

object `ComposableSingletons$FavoritesSelectedKt` {
  internal val `lambda$1954080610`: @Composable () -> Unit = {
    FavoritesSelected(modifier = Modifier.padding(dimen8dp))
  }
}
