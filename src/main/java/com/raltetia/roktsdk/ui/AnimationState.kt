package com.raltetia.roktsdk.ui

/**
 * Whether a distribution layout is fading its offer in (Show) or out (Hide).
 */
internal enum class AnimationState {
    Show,
    Hide
}
