/*
 * Holds one shared composable lambda that draws the snackbar's white close icon. Its accessibility
 * label comes from a string resource, so it follows the app's localized text.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.snackbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R

object `ComposableSingletons$SnackbarCustomKt` {
    // White close icon used by the custom snackbar.
    internal var `lambda$1101678082`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.text_close),
            tint = Color.White
        )
    }
}
