package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * Alignment defaults to the value toAlignment gives TopPosition; alt defaults to null.
 */
internal data class ImageUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    val url: String,
    val alt: String? = null,
    val scale: ContentScale,
    val alignment: Alignment = Alignment.e()
) : PropertiesUiModel
