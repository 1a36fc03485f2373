package uicomponent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.layout.model.Padding

internal class PaddingToInsetsMapper : (Padding) -> PaddingValues? {
    override fun invoke(it: Padding): PaddingValues? {
        val zero = 0.0f
        // Null is returned only when all four sides match zero in Dp. Any other padding
        // keeps each of its four sides (top, end, bottom, start) on the same side.
        return if (it.top.dp == zero.dp &&
            it.end.dp == zero.dp &&
            it.bottom.dp == zero.dp &&
            it.start.dp == zero.dp
        ) {
            null
        } else {
            PaddingValues(
                top = it.top.dp,
                end = it.end.dp,
                bottom = it.bottom.dp,
                start = it.start.dp,
            )
        }
    }

    companion object {
        val TO_INSETS = PaddingToInsetsMapper()
    }
}
