/*
 * Hosts Compose items inside a preference row: each time the row is bound, its view gets themed
 * Compose content, and item clicks are passed on as BackDoorEvents to the registered listener. The
 * listener is read when a click happens, so it can be set before or after binding. With no
 * listener set, clicks are dropped.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.valvirex.velmedex.databinding.ItemBackdoorComposeContainerBinding
import com.valvirex.velmedex.presentation.backdoor.BackDoorViewModel
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

class ComposeContainerPreference(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {

    private var binding: ItemBackdoorComposeContainerBinding? = null
    private var backdoorEventsListener: ((BackDoorViewModel.BackDoorEvents) -> Unit)? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        binding = ItemBackdoorComposeContainerBinding.bind(holder.itemView)

        (holder.itemView as? ComposeView)?.setVelmedexThemedContent {
            BackdoorComposeItems(onComposeItemClick = {
                backdoorEventsListener?.invoke(it)
            })
        }
    }

    /**
     * Replaces any earlier listener, so only the last one set receives events.
     */
    fun setBackdoorEventListener(listener: (BackDoorViewModel.BackDoorEvents) -> Unit) {
        backdoorEventsListener = listener
    }
}
