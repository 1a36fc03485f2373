/*
 * Shows the points page of my rewards as a list of points content built by the view model. The
 * view model's factory wires the points service into the use case, along with a context-based
 * mapper. Each non-null wallet from the activity-shared model starts a fetch, together with the
 * card-holder flag and a callback that opens URLs in the rewards web view. The view model then
 * feeds the list and the loader through LiveData observed for the view's lifetime.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.data.home.profile.wallet.points.TrackPointsRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentMyRewardsTrackPointsBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsUseCase
import com.valvirex.velmedex.framework.home.profile.wallet.points.TrackPointsDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.points.TrackPointsService
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragmentDirections
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.adapter.MyRewardsTrackerPointsAdapter
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.mapper.TrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * The points page of my rewards: the customer's points and what each order earned (the points
 * summary), built by [MyRewardsTrackPointsViewModel] with the activity's wallet.
 */
class MyRewardsTrackPointsFragment : Fragment() {

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * The factory runs on first access to viewModel, in initObservers, so requireContext() is safe
     * to call by then.
     */
    private val viewModel: MyRewardsTrackPointsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The service, data source, repository and use case are built fresh for each new
                // view model.
                val service = BaseInjection.appContainer.gapNetworkClient.create(TrackPointsService::class.java)
                return MyRewardsTrackPointsViewModel(
                    TrackPointsUseCase(TrackPointsRepositoryImpl(TrackPointsDataSourceImpl(service))),
                    TrackPointsUiMapper(requireContext()),
                    UseCasesInjection.amsKeyValueLocalContentUseCase,
                ) as T
            }
        }
    }

    /**
     * Held by the fragment across view recreation and reattached to each new recycler.
     */
    internal val adapter by lazy { MyRewardsTrackerPointsAdapter() }

    private var binding: FragmentMyRewardsTrackPointsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyRewardsTrackPointsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no binding, nothing is set up, including the observers.
        val binding = binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // Registered after the adapter is attached, so the first list emission has somewhere to
        // go.
        initObservers()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    internal fun initObservers() {
        viewModel.onTrackPointsContentList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Only true shows the loader; false and null both hide it.
        viewModel.onDisplayLoader.observe(viewLifecycleOwner) { show ->
            binding?.loaderLayout?.root?.let { if (show == true) it.visible() else it.gone() }
        }
        walletSharedViewModel.walletInformation.observe(viewLifecycleOwner) { info ->
            val wallet = info?.wallet ?: return@observe
            // A missing tier tracker or a null card-holder flag counts as not a card holder.
            viewModel.fetchTrackPoints(
                wallet,
                wallet.mtl.tierTracker?.isCardHolder == true,
                viewUrlAction = ::viewUrlAction
            )
        }
    }

    /**
     * Opens a URL from the points content in the rewards web view, with the track-points title.
     */
    internal fun viewUrlAction(url: String) {
        findNavController().navigate(
            MyRewardsContainerFragmentDirections.webViewDestAction(url = url, title = getString(R.string.text_wallet_my_rewards_track_points))
        )
    }
}
