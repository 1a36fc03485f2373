/*
 * Stores one composable lambda in an object field, created once, which calls SignIn with a fixed
 * email, true, and a handler kept across recompositions by remember.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.composesignin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent

object `ComposableSingletons$ComposeSignInKt` {
    // Sign-in content with sample data and a no-op event handler
    internal val `lambda$1251069078`: @Composable () -> Unit = {
        SignIn("user@mail.example", true, remember { { _: CheckoutPreviewEvent -> } })
    }
}
