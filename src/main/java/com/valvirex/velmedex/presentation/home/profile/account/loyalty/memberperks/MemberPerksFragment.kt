/*
 * Hosts the member perks screen in Compose and connects its view model's outputs to this fragment.
 * The view model is built from the container's factory, and its store and extras are read through
 * the owner Lazy; the card-apply view model is scoped to the host activity instead. onViewCreated
 * ties the card-apply LiveData, the error observers and the navigation flow to the view lifecycle.
 * onResume reports a page view and a resumed event each time the screen returns to the front, and
 * navigateTo turns each navigation into a nav-graph action.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.containers.profile.loyalty.MemberPerksContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.MemberPerksFlow
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

/**
 * The loyalty hub's member perks screen (member_perks_dest): the customer's offers and benefits,
 * drawn by [MemberPerksFlow] from [MemberPerksViewModel]. Its navigations are carried out here, its
 * view model's errors go to the host's error handler, and its card-apply requests go to the host
 * activity's [CardApplySharedViewModel].
 */
class MemberPerksFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Built on first use. This one instance supplies both the view model factory and the
     * environment value passed on card apply.
     */
    private val container: MemberPerksContainer by lazy { MemberPerksContainer() }

    /**
     * NONE skips locking, so the owner must be resolved on one thread. The Lazy caches its value,
     * so the store and extras producers below read the same owner.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, MemberPerksOwnerProducer(MemberPerksFragmentProducer(this)))

    /**
     * Created on the first read of viewModel, from Content or onViewCreated, using the container's
     * factory rather than a default one.
     */
    private val viewModel: MemberPerksViewModel by createViewModelLazy(
        MemberPerksViewModel::class,
        MemberPerksOwnerStoreProducer(owner),
        MemberPerksOwnerExtrasProducer(null, owner),
        { container.memberPerksViewModelFactory }
    )

    /**
     * The store, extras and factory producers all point at the host activity, so this instance is
     * shared with it. It is read only inside continueToCardApply, when the fragment is attached.
     */
    private val cardApplySharedViewModel: CardApplySharedViewModel by createViewModelLazy(
        CardApplySharedViewModel::class,
        MemberPerksActivityStoreProducer(this),
        MemberPerksActivityExtrasProducer(null, this),
        MemberPerksActivityFactoryProducer(this)
    )

    @Composable
    override fun Content() {
        MemberPerksFlow(viewModel = viewModel, onUpstreamEvent = viewModel::onUpstreamEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observed value is cast to ComingFromType, and any other type would throw. The
        // observer is dropped when the view is destroyed.
        viewModel.onContinueToCardApply.observe(viewLifecycleOwner, MemberPerksObserver { continueToCardApply(it as ComingFromType) })
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // onNavigation has no replay: it is collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onNavigation.collect(::navigateTo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageViewed()
        // Runs on every resume, including the return from the web view or the marketplace, after
        // the page view is tracked.
        viewModel.onUpstreamEvent(MemberPerksUpstreamEvent.OnFragmentResumed)
    }

    private fun navigateTo(navigation: MemberPerksNavigation) {
        val navController = findNavController()
        // The when covers both navigations. The web view always gets the member perks title,
        // whatever the URL is.
        when (navigation) {
            is MemberPerksNavigation.NavigateToUrl ->
                navController.navigate(
                    MemberPerksFragmentDirections.actionMemberPerksDestToWebViewDest(
                        url = navigation.url,
                        title = getString(R.string.text_member_perks_title)
                    )
                )
            MemberPerksNavigation.NavigateToRewardsMarketplace ->
                navController.navigate(MemberPerksFragmentDirections.actionMemberPerksDestToLoyaltyMarketplaceDest())
        }
    }

    private fun continueToCardApply(comingFromType: ComingFromType) {
        cardApplySharedViewModel.handleApplyNow(container.barclaysEnvironment, comingFromType)
    }
}
