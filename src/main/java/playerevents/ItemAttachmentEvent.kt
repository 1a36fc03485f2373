package playerevents

import android.view.View

/**
 * The list position and item view whose video is loaded.
 */
data class ItemAttachmentEvent(
    val position: Int,
    val view: View
) : ProductDetailEvent
