/*
 * Shows EditButton labelled Edit inside a gray box, with a click handler that does nothing.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

object `ComposableSingletons$EditButtonKt` {
  internal val `lambda$-1044854792`: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .wrapContentSize()
        .background(Color.Gray),
      contentAlignment = Alignment.TopStart
    ) {
      // wrapContentSize lets the box shrink to the button, so the gray background covers only the
      // button's bounds.
      EditButton(
        text = "Edit",
        onClicked = {}
      )
    }
  }
}
