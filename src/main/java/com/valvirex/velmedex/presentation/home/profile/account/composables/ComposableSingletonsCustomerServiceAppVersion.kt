/*
 * Keeps one shared composable lambda that shows CustomerServiceAppVersion with a fixed version
 * string. It is wrapped in a box that sizes to its content plus dimen12dp of padding.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp

object `ComposableSingletons$CustomerServiceAppVersionKt` {
    internal val `lambda$_859709243`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(dimen12dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The version arrives as one preformatted string, so nothing here builds it from a
            // name and a build number.
            CustomerServiceAppVersion(
                text = "Version 14.4.0 (460)"
            )
        }
    }
}
