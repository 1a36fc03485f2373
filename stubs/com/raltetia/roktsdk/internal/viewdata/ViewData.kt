// Stand-in for the Rokt legacy SDK's view data (Rokt's own SDK internals, which can't be had).
package com.raltetia.roktsdk.internal.viewdata

/**
 * Padding or margin in dp.
 */
data class BoundingBox(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)

data class TextViewData(
    val text: String,
    val textColor: Map<Int, String>? = null,
    val textSize: Float? = null
)

data class EndMessageViewData(
    val title: TextViewData,
    val content: TextViewData
)

data class UpperViewWithoutFooterViewData(
    val backgroundColor: Map<Int, String>?,
    val cornerRadius: Float,
    val borderThickness: Float,
    val borderColor: Map<Int, String>?,
    val padding: BoundingBox
)
