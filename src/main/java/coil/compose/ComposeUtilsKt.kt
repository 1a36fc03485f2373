package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Scale
import kotlin.math.roundToInt

/** Constraints that allow only a zero width and height. */
internal val c = Constraints.fixed(0, 0)

/**
 * Combines the per-state callbacks into a single state callback, or returns null when none
 * of them is set.
 */
internal fun d(
    onStart: ((AsyncImagePainter.State.Loading) -> Unit)?,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onError: ((AsyncImagePainter.State.Error) -> Unit)?
): ((AsyncImagePainter.State) -> Unit)? = when {
    // When none of the three callbacks is set this returns null, so callers can skip state
    // notifications entirely; the Empty state never reaches any callback.
    onStart != null || onSuccess != null || onError != null -> {
        { state: AsyncImagePainter.State ->
            when (state) {
                is AsyncImagePainter.State.Loading -> onStart?.invoke(state)
                is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
                is AsyncImagePainter.State.Error -> onError?.invoke(state)
                is AsyncImagePainter.State.Empty -> {}
            }
        }
    }
    else -> null
}

/**
 * An ImageRequest is used as is; any other model, including null, becomes the data of a new
 * request built with the current context.
 */
@Composable
internal fun requestOf(model: Any?) = when (model) {
    is ImageRequest -> model
    else -> ImageRequest.Builder(LocalContext.current).data(model).build()
}

/**
 * Returns a transform that swaps in the given painters for the loading and error states,
 * using [fallback] when the request had no data.
 */
internal fun h(
    placeholder: Painter?,
    error: Painter?,
    fallback:  Painter?
): (AsyncImagePainter.State) -> AsyncImagePainter.State {
    // With all three painters null, the shared DefaultTransform is returned instead of a new
    // lambda.
    return if (placeholder != null || error != null || fallback != null) {
        { state: AsyncImagePainter.State ->
            when (state) {
                is AsyncImagePainter.State.Loading -> {
                    placeholder?.run(state::copy) ?: state
                }
                is AsyncImagePainter.State.Error -> {
                    // NullRequestDataException marks a request whose data was null, so fallback is
                    // shown then instead of error.
                    val painter = if (state.result.throwable is NullRequestDataException) {
                        fallback
                    } else {
                        error
                    }
                    // When the chosen painter is null the state passes through unchanged.
                    painter?.run(state::copy) ?: state
                }
                else -> state
            }
        }
    } else {
        AsyncImagePainter.DefaultTransform
    }
}

/** Clamps [width] to the width range of these constraints. */
internal fun Constraints.b(width: Float) =
    width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

/** Clamps [height] to the height range of these constraints. */
internal fun Constraints.a(height: Float) =
    height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())

/** Maps [ContentScale.Fit] and [ContentScale.Inside] to [Scale.FIT], everything else to [Scale.FILL]. */
internal fun ContentScale.g(): Scale =
    if (this == ContentScale.Fit || this == ContentScale.Inside) {
        Scale.FIT
    } else {
        Scale.FILL
    }

/**
 * Convert a [Size] to an [IntSize]. The dimensions will be rounded to
 * the nearest pixel.
 */
internal fun Size.f(): IntSize {
    // Rounds half up, e.g. 10.5 becomes 11 and 10.4 becomes 10; a NaN dimension makes roundToInt
    // throw.
    val width = width.roundToInt()
    val height = height.roundToInt()
    return IntSize(width, height)
}
