/*
 * Contract that gives a fragment's toolbar navigation icon and title as resource ids.
 */
package app.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.mobile.bananarepublic.R

interface ToolbarConfig {

    /**
     * Defaults to the back arrow, and is nullable so an implementer may return null.
     */
    @get:DrawableRes
    val navigationIcon: Int? get() = R.drawable.ic_arrow_back

    @get:StringRes
    val titleRes: Int
}
