/*
 * Keeps the snackbar's close icon as one shared composable value; its content description is null,
 * which Compose treats as a decorative icon with no spoken label.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$CustomSnackbarHostKt` {
    // White close icon of the snackbar.
    internal val `lambda$_472021191`: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, null, tint = Color.White)
    }
}
