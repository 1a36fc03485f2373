/*
 * The gated product page's notification row, hosted in the page's gated_notification_container:
 * GateNotify with the brand's styling, telling the shopper they will be notified when notifications
 * are allowed, else offering the notify button, which opens the app's notification settings.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.databinding.FragmentGatedNotificationBinding
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

class GatedNotificationFragment : Fragment() {

    private var _binding: FragmentGatedNotificationBinding? = null
    private val binding get() = _binding!!

    /** Read again on each resume: the shopper may come back from the notification settings. */
    private val notificationsAllowed = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGatedNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setVelmedexThemedContent {
            GateNotify(
                onClick = NotificationPermissionAction(this),
                model = GateNotificationModel(BrandManager.INSTANCE.currentBrand, notificationsAllowed.value)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        notificationsAllowed.value = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
