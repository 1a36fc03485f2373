/*
 * Popup of a featured hotspot: its text, or for an image hotspot the image at its url, with a
 * close button. FeaturedFragment shows it for text and image hotspots.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.PopupHotspotFragmentBinding

class PopupHotspotDialogFragment : DialogFragment() {

    private var _binding: PopupHotspotFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazily reads hotspotType and hotspotValue from the fragment's arguments.
     */
    private val args: PopupHotspotDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PopupHotspotFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only the IMAGE type shows the image. Every other type, including an unknown one,
            // shows hotspotValue as text.
            if (args.hotspotType == ContentType.IMAGE.type) {
                // Each branch sets both views' visibility, so the result does not depend on the
                // layout's defaults.
                scrollText.visibility = View.GONE
                imageHotspot.visibility = View.VISIBLE
                // hotspotValue is loaded as an image url, and Glide ties the request to
                // imageHotspot's lifecycle.
                Glide.with(imageHotspot).load(args.hotspotValue).into(imageHotspot)
            } else {
                imageHotspot.visibility = View.GONE
                scrollText.visibility = View.VISIBLE
                textHotspot.text = args.hotspotValue
            }
            imageClose.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        // Clearing the listener needs the binding, so it must come before _binding is set to null.
        binding.imageClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }
}
