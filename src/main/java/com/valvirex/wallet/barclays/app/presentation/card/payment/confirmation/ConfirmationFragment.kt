/*
 * Shows a confirmation screen with tier progress, built from a ConfirmationItem that uses only its
 * defaults, and sends the user on to the card summary or to a benefits web page. onViewCreated
 * binds colors, progress bars, tier text and the confirm button in turn, all from that same item.
 * Text styling and the clickable benefits text come from ConfirmationPageUIMapper. The brand
 * string read from the activity's intent is passed to BrandContentSelector and to the web view
 * destination.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.databinding.FragmentConfirmationBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.app.presentation.utils.BrandContentSelector
import com.valvirex.wallet.barclays.app.presentation.utils.SpannableStringProviderImpl

@Instrumented
class ConfirmationFragment :
    Fragment(R.layout.fragment_confirmation),
    TraceFieldInterface {

    /**
     * Lazy, so requireContext() runs only when the value is first used. Calling it before the
     * fragment is attached would throw.
     */
    private val safeContext: Context by lazy { requireContext() }
    /**
     * Built on first use, which is in onViewCreated, so safeContext is already valid by then.
     */
    private val cardDetailsHelper: ConfirmationPageUIMapper by lazy { ConfirmationPageUIMapper(safeContext, SpannableStringProviderImpl()) }

    /**
     * The brand prefix the card flow was opened with (MainActivity's EXTRAS_BARCLAYS bundle).
     */
    private val brand: String by lazy {
        // A missing extras bundle, a missing inner bundle or a missing key gives an empty brand
        // rather than null.
        requireActivity().intent.extras?.getBundle("EXTRAS_BARCLAYS")?.getString("ARG_KEY_BRAND").orEmpty()
    }
    private val binding by viewBinding(FragmentConfirmationBinding::bind)

    /**
     * Uses the constructor defaults (next tier ICON, progress 100 and 50), so the screen shows the
     * same values every time.
     */
    private val item = ConfirmationItem()

    // Trace set by the New Relic agent
    private var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tier colors for text and icon.
        bindTierColors(item)

        // Progress bars (Enthusiast and Icon).
        bindProgress(item)

        // Bind texts.
        bindTierText(item)

        // Bind click.
        bindCardSummaryButton()
    }

    /**
     * Each tier color goes to one text and icon pair: core to textThree/iconOne, enthusiast to
     * textFour/iconTwo, and icon to textFive/iconThree.
     */
    private fun bindTierColors(item: ConfirmationItem) {
        cardDetailsHelper.setTextAndIconColors(item.colorCore, binding.textThree, binding.iconOne)
        cardDetailsHelper.setTextAndIconColors(item.colorEnthusiast, binding.textFour, binding.iconTwo)
        cardDetailsHelper.setTextAndIconColors(item.colorIcon, binding.textFive, binding.iconThree)
    }

    private fun bindProgress(item: ConfirmationItem) {
        binding.progressOne.setProgress(item.progressEnthusiast)
        binding.progressTwo.setProgress(item.progressIcon)
    }

    private fun bindTierText(item: ConfirmationItem) {
        // The formatted tier name is kept as its own string so it can be passed to
        // benefitsTextChanger along with the full sentence that contains it.
        val tierSpannable = getString(R.string.confirmation_tier_name, item.nextTier)
        // With the defaults, this puts 1000, 5000 and the formatted ICON tier name into the goal
        // sentence.
        val goalTextCard = resources.getString(
            R.string.confirmation_goal_text,
            item.goalSpendToHigherTier,
            item.goalPointsToHigherTier,
            tierSpannable
        )
        val tierName = item.nextTier
        // Only these two exact uppercase names get the linked benefits text. Any other value,
        // including different casing, falls back to the default copy.
        if (tierName == "ENTHUSIAST" || tierName == "ICON") {
            // Clickable spans in a TextView only receive taps when LinkMovementMethod is set.
            binding.textTwo.movementMethod = LinkMovementMethod.getInstance()
            // The link uses R.color.tier_enthusiast for either tier, and its click opens the
            // brand's benefits URL.
            binding.textTwo.text = cardDetailsHelper.benefitsTextChanger(
                goalTextCard,
                tierSpannable,
                R.color.tier_enthusiast
            ) { openTierLink(it) }
            binding.textSix.text = resources.getString(R.string.confirmation_next_tier_subtitle, tierName)
        } else {
            binding.textTwo.text = getString(R.string.confirmation_default_description)
            binding.textSix.text = getString(R.string.confirmation_default_subtitle)
        }
    }

    private fun bindCardSummaryButton() {
        // The directions are built once at bind time and reused on every click.
        val action = ConfirmationFragmentDirections.actionConfirmationFragmentToCreditCardSummaryFragment()
        binding.confirmButton.setOnClickListener { navigateToCardSummary(action) }
    }

    /**
     * Passes the URL and the brand as arguments to the web view destination.
     */
    private fun openWebView(url: String) {
        findNavController().navigate(
            ConfirmationFragmentDirections.actionCreditCardDetailsFragmentToWebView()
                .apply {
                    setUrl(url)
                    setBrand(brand)
                }
        )
    }

    /**
     * The clicked view is not used. Only the brand decides which benefits URL opens.
     */
    private fun openTierLink(view: View) {
        openWebView(BrandContentSelector(brand).getBenefitsUrl(resources))
    }

    private fun navigateToCardSummary(action: NavDirections) {
        findNavController().navigate(action)
    }
}
