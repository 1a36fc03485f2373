/*
 * Wraps two functions, one turning a value into an animation vector and one turning it back, as an
 * ImageSection converter.
 */
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter as ImageSection

internal class FunctionTwoWayConverter<T, V : AnimationVector>(
    override val convertToVector: (T) -> V,
    override val convertFromVector: (V) -> T,
) : ImageSection<T, V>
