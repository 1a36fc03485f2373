/*
 * Semantics block that stops test tags being exposed as resource ids; OverlayContent applies it to
 * the overlay screen's modifier.
 */
package com.raltetia.roktsdk.ui.overlay

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal val SemanticsHidden: SemanticsPropertyReceiver.() -> Unit =
    {
        testTagsAsResourceId = false
    }
