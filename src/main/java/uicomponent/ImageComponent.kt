/*
 * Shows a remote image by URL through Coil's AsyncImage, using the loader provided by
 * LocalImageLoader. Optional modifiers come from the properties entry chosen for the pseudo-state
 * and a clamped index. An empty URL renders nothing. The first load error hides the image from
 * then on, and the semantics mark the image with the image role.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import coil.request.ImageRequest
import imageloader.LocalImageLoader
import app.ui.model2.ImageUiModel
import app.ui.model2.PseudoState
import app.ui.model2.selectStateValue

@Composable
internal fun ImageComponent(
    uiModel: ImageUiModel,
    index: Int,
    pseudoState: PseudoState,
    modifier: Modifier = Modifier
) {
    // Clamp the index to the last available properties entry
    var currentIndex = index
    // For example, two properties and index 4 give 1, and null or empty properties give 0.
    if (index > (uiModel.properties?.size ?: 0) - 1) {
        currentIndex = if (uiModel.properties.isNullOrEmpty())
            0
        else
            (uiModel.properties?.size ?: 0) - 1
    }
    // A null result leaves the caller's modifier unchanged.
    val condition = selectStateValue(pseudoState, currentIndex, uiModel.properties)

    // This check runs after the remember-free lookups, so an empty URL exits without creating the
    // failure flag.
    if (uiModel.url.isEmpty()) return

    val url = uiModel.url
    val context = LocalContext.current
    // Once loading fails the image is no longer shown
    val loadFailed = remember { mutableStateOf(false) }

    if (!loadFailed.value) {
        // Crossfade animates the switch from empty to the loaded image, and onError flips the flag
        // so the next composition drops this node.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data = url)
                .crossfade(true)
                .build(),
            imageLoader = LocalImageLoader.current,
            contentDescription = uiModel.alt,
            onError = { loadFailed.value = true },
            contentScale = uiModel.scale,
            alignment = uiModel.alignment,
            modifier = modifier.then(condition?.modifier ?: Modifier)
                .semantics(properties = SemanticsConfigurer)
        )
    }
}
