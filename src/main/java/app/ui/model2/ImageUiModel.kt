/*
 * Immutable image description: per-state properties, url, optional alt text, Compose scaling and
 * an alignment defaulting to top-center.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

data class ImageUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val url: String,
    val alt: String? = null,
    val scale: ContentScale,
    val alignment: Alignment = Alignment.TopCenter
) : PropertiesUiModel
