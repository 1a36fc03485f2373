/*
 * Holds one stored composable lambda that draws the close icon; both the drawable and its
 * accessibility label are read from app resources during composition.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R

object `ComposableSingletons$BottomSheetHeaderKt` {
  internal val `lambda$1714918576`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = stringResource(id = R.string.text_close))
  }
}
