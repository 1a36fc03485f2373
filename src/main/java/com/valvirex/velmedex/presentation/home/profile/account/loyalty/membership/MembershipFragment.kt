/*
 * Hosts the membership screen in Compose and connects its view model's outputs to this fragment.
 * The view model is built from the container's factory, and its store and extras come from the
 * owner Lazy, which resolves to this fragment. The card-apply view model uses the host activity's
 * store, extras and factory. onViewCreated wires card-apply requests, errors and navigations to
 * the view lifecycle; onResume tracks a page view, and navigateTo maps each navigation to a
 * nav-graph action.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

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
import com.valvirex.velmedex.di.containers.profile.loyalty.MembershipContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.MembershipFlow
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipNavigation
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

/**
 * The loyalty hub's membership screen (my_membership_dest): tier, points and their history, drawn
 * by [MembershipFlow] from [MembershipViewmodel]. Its navigations are carried out here, its view
 * model's errors go to the host's error handler, and its card-apply requests go to the host
 * activity's [CardApplySharedViewModel].
 */
class MembershipFragment : ComposeFragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Built on first use. It supplies the view model factory, the brand shown by the screen and
     * the environment value passed on card apply.
     */
    private val container: MembershipContainer by lazy { MembershipContainer() }

    /**
     * MembershipFragmentProducer returns this fragment, so the view model below is stored in the
     * fragment's own ViewModelStore. NONE skips locking, and the Lazy caches the owner after the
     * first read.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, MembershipOwnerProducer(MembershipFragmentProducer(this)))

    /**
     * No extras producer is given, so MembershipOwnerExtrasProducer falls back to the owner's
     * default creation extras. The factory comes from the container, not from
     * MembershipOwnerFactoryProducer.
     */
    private val viewModel: MembershipViewmodel by createViewModelLazy(
        MembershipViewmodel::class,
        MembershipOwnerStoreProducer(owner),
        MembershipOwnerExtrasProducer(null, owner),
        { container.membershipViewModelFactory }
    )

    /**
     * Each producer calls requireActivity, so the first read must happen while the fragment is
     * attached. It is read only in continueToCardApply.
     */
    private val cardApplySharedViewModel: CardApplySharedViewModel by createViewModelLazy(
        CardApplySharedViewModel::class,
        MembershipActivityStoreProducer(this),
        MembershipActivityExtrasProducer(null, this),
        MembershipActivityFactoryProducer(this)
    )

    @Composable
    override fun Content() {
        // The composable receives the container's brand at each composition, and user events go
        // straight back to the view model.
        MembershipFlow(
            viewModel = viewModel,
            currentBrand = container.currentBrand,
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // added again on recreation.
        viewModel.onContinueToCardApply.observe(viewLifecycleOwner, MembershipFragmentObserver(::continueToCardApply))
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
        // Unlike the member perks screen, resume only tracks the page view.
        viewModel.trackPageViewed()
    }

    private fun navigateTo(navigation: MembershipNavigation) {
        val navController = findNavController()
        // The web view always gets the membership title. The member perks navigation carries no
        // arguments.
        when (navigation) {
            is MembershipNavigation.NavigateToUrl ->
                navController.navigate(
                    MembershipFragmentDirections.actionMembershipDestToWebViewDest(
                        url = navigation.url,
                        title = getString(R.string.text_title_my_membership)
                    )
                )
            MembershipNavigation.NavigateToMemberPerks ->
                navController.navigate(MembershipFragmentDirections.actionMembershipDestToMemberPerksDest())
        }
    }

    private fun continueToCardApply(comingFromType: ComingFromType) {
        // The request is handed to the activity-scoped view model together with the container's
        // environment value.
        cardApplySharedViewModel.handleApplyNow(container.barclaysEnvironment, comingFromType)
    }
}
