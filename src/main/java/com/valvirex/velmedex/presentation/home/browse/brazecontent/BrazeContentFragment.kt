/*
 * The offers inbox: the brand's home-page Braze content cards (BrazeContentCard, the Braze UI
 * content-cards list filtered by feed type) under a close button that goes back.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.databinding.FragmentBrazeContentBinding
import com.valvirex.velmedex.framework.notifications.braze.BrazeFeedTypeHelper
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.velmedex.notifications.braze.BrazeContentCard

class BrazeContentFragment : Fragment() {

    private var _binding: FragmentBrazeContentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !!.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrazeContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager restores its own fragments when the view is recreated, so the
        // content cards are added only when none is in the container yet, never a second time.
        if (childFragmentManager.findFragmentById(binding.fragmentBrazeContent.id) == null) {
            // The feed type comes from the brand current when the view is created.
            val feedType = BrazeFeedTypeHelper(BrandManager.INSTANCE.currentBrand).getHomePageType()
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentBrazeContent.id, BrazeContentCard(feedType))
                .commit()
        }
        binding.imageClose.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view on the back stack, so the click listener and the
        // binding are dropped here.
        binding.imageClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }
}
