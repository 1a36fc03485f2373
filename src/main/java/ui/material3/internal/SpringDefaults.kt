package ui.material3.internal

import androidx.compose.animation.core.SpringSpec

/**
 * Holds a shared spring with default parameters for float animations.
 */
object SpringDefaults {
    /**
     * One instance is shared, so every call returns the same object.
     */
    private val defaultFloatSpring = SpringSpec<Float>()

    fun getDefaultFloatSpring(): SpringSpec<Float> {
        return defaultFloatSpring
    }
}
