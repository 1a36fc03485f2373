/*
 * Holds one shared composable lambda that shows CustomerServiceTitle in a box sized to its
 * content.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.R

object `ComposableSingletons$CustomerServiceTitleKt` {
    internal val `lambda$_741589185`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The title is read through stringResource during composition, so it follows the
            // current locale and configuration rather than being fixed text.
            CustomerServiceTitle(
                title = stringResource(R.string.text_contact_us)
            )
        }
    }
}
