package uicomponent

import androidx.compose.foundation.layout.PaddingValues
import app.layout.model.Padding

internal class InsetsToPaddingMapper : (PaddingValues?) -> Padding {
    /**
     * Null input gives zero on all sides; all four sides take the same top padding value.
     */
    override fun invoke(it: PaddingValues?): Padding {
        return Padding(
            it?.calculateTopPadding()?.value?.toInt() ?: 0,
            it?.calculateTopPadding()?.value?.toInt() ?: 0,
            it?.calculateTopPadding()?.value?.toInt() ?: 0,
            it?.calculateTopPadding()?.value?.toInt() ?: 0
        )
    }

    companion object {
        val TO_PADDING = InsetsToPaddingMapper()
    }
}
