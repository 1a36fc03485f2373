package com.raltetia.roktsdk.ui.overlay

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import i2.w_2

/**
 * Semantics block applied to the overlay screen's modifier in OverlayContent.
 */
internal val SemanticsHidden: SemanticsPropertyReceiver.() -> Unit =
    {
        w_2.a(this, false)
    }
