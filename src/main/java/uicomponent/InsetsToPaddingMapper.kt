package uicomponent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import app.layout.model.Padding

internal class InsetsToPaddingMapper : (PaddingValues?) -> Padding {
    /**
     * Null input gives zero on all sides; each side takes its own inset (start and end as laid out
     * left to right), in the order Padding declares them: top, end, bottom, start.
     */
    override fun invoke(it: PaddingValues?): Padding {
        return Padding(
            it?.calculateTopPadding()?.value?.toInt() ?: 0,
            it?.calculateEndPadding(LayoutDirection.Ltr)?.value?.toInt() ?: 0,
            it?.calculateBottomPadding()?.value?.toInt() ?: 0,
            it?.calculateStartPadding(LayoutDirection.Ltr)?.value?.toInt() ?: 0
        )
    }

    companion object {
        val TO_PADDING = InsetsToPaddingMapper()
    }
}
