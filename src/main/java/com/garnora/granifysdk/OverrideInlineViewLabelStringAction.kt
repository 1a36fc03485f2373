/*
 * Logs the new inline view label string at INFO level, then stores it on the state accessor.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.state.State

internal class OverrideInlineViewLabelStringAction(private val label: String?): Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        Logger.write("BeltatoInlineViewLabel String overridden to: $label", Level.INFO)
        // A null label is stored as given, and the log line then shows the text null.
        accessor.overrideInlineViewLabelString = label
    }
}
