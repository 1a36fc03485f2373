/*
 * Draws an overlay: a full-size backdrop box filled with the backdrop color, with an optional
 * backdrop image, and a focusable Popup above it that holds the overlay's children.
 * OverlayComponent clamps the incoming index to a valid property set and, when a background image
 * model exists, stacks that image behind the content. OverlayContent then lays the children out in
 * an animated Column. Children whose first leaf is a ResponseOptionsSource go to the caller's
 * content slot, and all others go through RenderComponent. Any dismissal of the popup calls
 * onClosedByBackdrop and then sends UiEvent.NoOffersAvailable.
 */
package uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raltetia.core.ui.UiEvent
import imageloader.LocalImageLoader
import app.ui.model2.LayoutState
import app.ui.model2.ListPropertiesModel
import app.ui.model2.OverlayUiModel
import app.ui.model2.PropertiesUiModel
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.overflow
import app.ui.model2.toHorizontalAlignment

@Composable
@Suppress("LongParameterList")
internal fun OverlayComponent(
    uiModel: OverlayUiModel,
    parentColor: Color,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    index: Int,
    onClosedByBackdrop: () -> Unit,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // An index past the available property sets falls back to the last one
    val propertyIndex = if (index <= (uiModel.properties?.size ?: 0) - 1) {
        index
    } else {
        // With three property sets and index 5 this gives 2, and with null or empty properties it
        // gives 0, so the getOrNull lookups below return null instead of throwing.
        if (uiModel.properties.isNullOrEmpty()) 0 else (uiModel.properties?.size ?: 0) - 1
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(color = uiModel.backDropBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        if (uiModel.backdropImageUrl != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        uiModel.backdropImageUrl?.let {
                            // In dark mode urlDark is used, falling back to urlLight when it is
                            // null; in light mode only urlLight is used.
                            if (componentState.darkModeEnabled) it.urlDark ?: it.urlLight else it.urlLight
                        }
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                imageLoader = LocalImageLoader.current,
                modifier = Modifier.fillMaxSize(),
                alignment = uiModel.backdropImagePosition,
                contentScale = uiModel.backdropImageScale
            )
        }
        val alignment = uiModel.overlayAlignment
        val allowClose = uiModel.allowBackdropToClose
        // Back press always dismisses the popup, while a click outside dismisses it only when
        // allowBackdropToClose is true; both paths run the same onDismissRequest.
        Popup(
            alignment = alignment,
            onDismissRequest = {
                onClosedByBackdrop()
                onEventSent(UiEvent.NoOffersAvailable)
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = allowClose
            )
        ) {
            // With a background image model, a Box takes its size from the selected property set's
            // modifier and is filled with backgroundColor, or transparent when that is null; the
            // image and the content are stacked inside it. Without one, OverlayContent is placed
            // directly in the popup.
            uiModel.backgroundImageUiModel?.let { backgroundImage ->
                val backgroundColor = uiModel.backgroundColor ?: Color.Transparent
                val backgroundModifier = uiModel.properties?.getOrNull(propertyIndex)?.default?.modifier
                Box(
                    modifier = (backgroundModifier ?: Modifier)
                        .background(color = backgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    // matchParentSize makes the image take the Box's size without adding to its
                    // measurement, so the Box is sized by the Box's own modifier and by
                    // OverlayContent. The caller's modifier is applied to both the image and the
                    // content.
                    RenderComponent(
                        uiModel = backgroundImage,
                        componentState = componentState,
                        onEventSent = onEventSent,
                        index = index,
                        modifier = Modifier
                            .then(modifier.then(Modifier.matchParentSize())),
                    )
                    OverlayContent(
                        uiModel = uiModel,
                        propertyIndex = propertyIndex,
                        index = index,
                        content = content,
                        parentColor = parentColor,
                        componentState = componentState,
                        onEventSent = onEventSent,
                        modifier = modifier
                    )
                }
            } ?: OverlayContent(
                uiModel = uiModel,
                propertyIndex = propertyIndex,
                index = index,
                content = content,
                parentColor = parentColor,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier
            )
        }
    }
}

@Composable
private fun OverlayContent(
    uiModel: OverlayUiModel,
    propertyIndex: Int,
    index: Int,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    parentColor: Color,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The mode starts at Normal and is kept across recompositions by remember.
    var transitionMode by remember { mutableStateOf(TransitionMode.Normal) }
    val modifierCollection = uiModel.overlayProperties?.getOrNull(propertyIndex)?.default
    val propertyAnimation = uiModel.transitionProperty
    val isDarkModeOn = componentState.darkModeEnabled
    val duration = uiModel.transitionDuration
    // Combines the default modifier set at propertyIndex of overlayProperties with the transition
    // property, duration and dark-mode flag; getModifier turns the result into the Column's
    // modifier.
    val animationUiModel = updateTransitionData(
        transitionMode = transitionMode,
        properties = modifierCollection,
        transitionProperty = propertyAnimation,
        darkModeEnabled = isDarkModeOn,
        duration = duration
    )
    // The caller's modifier comes first, then the transition modifier, then vertical overflow
    // handling taken from the overflow entry at propertyIndex.
    Column(
        modifier = modifier
            .then(getModifier(animationUiModel, componentState.darkModeEnabled))
            .overflow(
                overflow = uiModel.overflow[propertyIndex],
                orientation = Orientation.Vertical
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        uiModel.children.forEach { child ->
            val leaf = child.firstLeafChild()
            // Only the default entry of each of the leaf's property sets is kept, giving one list
            // indexed like the overlay's own properties.
            val properties = when (leaf) {
                is PropertiesUiModel -> {
                    leaf.properties?.map { it.default }
                }
                is ListPropertiesModel -> {
                    leaf.properties?.map { it.default }
                }
            }
            // Each child is clamped on its own: index 4 with two entries gives 1, and a leaf
            // without properties gives 0, so no alignment or weight is applied.
            val propIndex = if (index <= (properties?.size ?: 0) - 1) {
                index
            } else {
                if (properties.isNullOrEmpty()) 0 else (properties?.size ?: 0) - 1
            }
            var updatedModifier: Modifier = Modifier
            // Alignment and weight are ColumnScope modifiers. They are chained onto a fresh
            // Modifier in that order, and each is added only when the selected entry sets it;
            // weight is converted to a float.
            properties?.getOrNull(propIndex)?.alignSelfHorizontal
                ?.let {
                    updatedModifier = updatedModifier.then(Modifier.align(it.toHorizontalAlignment()))
                }
            properties?.getOrNull(propIndex)?.weight?.let {
                updatedModifier =
                    updatedModifier.then(Modifier.weight(it.toFloat()))
            }

            // ResponseOptionsSource leaves go to the caller's content slot with the computed modifier
            // instead of through renderComponent.
            if (leaf is ResponseOptionsSource) {
                content(
                    leaf,
                    updatedModifier
                )
            } else {
                // The whole child is rendered, not just its leaf, with the original index rather
                // than propIndex, and the content slot is passed along.
                RenderComponent(
                    uiModel = child,
                    componentState = componentState,
                    content = content,
                    onEventSent = onEventSent,
                    index = index,
                    modifier = updatedModifier
                )
            }
        }
    }
}
