package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailsFragmentDirections
import com.valvirex.wallet.barclays.databinding.FragmentConfirmationBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.common.BrandLabelProvider
import app.ui.common.DefaultSpannableFactory
import app.payment.ui.SpannableFormatter
import app.barclays2.BarclaysSessionPreferences
import viewbinding.viewBinding

@Instrumented
class ConfirmationFragment :
    Fragment(R.layout.fragment_confirmation),
    TraceFieldInterface {

    /**
     * Resolved on first access. Touching this, or the two helpers built from it, before the
     * fragment is attached throws IllegalStateException.
     */
    private val safeContext: Context by lazy { requireContext() }
    private val cardDetailsHelper: SpannableFormatter by lazy { SpannableFormatter(safeContext, DefaultSpannableFactory()) }
    private val paymentHelper: BarclaysSessionPreferences by lazy { BarclaysSessionPreferences(safeContext) }
    private val binding by viewBinding(FragmentConfirmationBinding::bind)

    /**
     * This is always the default item and is never read from arguments, so nextTier is "ICON" and
     * the link branch below runs.
     */
    private val item = ConfirmationItem()

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The binding steps do not depend on each other; each reads only the fixed item.
     */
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

    private fun bindTierColors(item: ConfirmationItem) {
        cardDetailsHelper.applyColors(item.colorCore, binding.textCore, binding.imageTierCore)
        cardDetailsHelper.applyColors(item.colorEnthusiast, binding.textEnthusiast, binding.imageTierEnthusiast)
        cardDetailsHelper.applyColors(item.colorIcon, binding.textIcon, binding.imageTierIcon)
    }

    private fun bindProgress(item: ConfirmationItem) {
        binding.progressOne.setProgress(item.progressEnthusiast)
        binding.progressTwo.setProgress(item.progressIcon)
    }

    private fun bindTierText(item: ConfirmationItem) {
        // With defaults, the goal text gets 1000, 5000 and the formatted "ICON" label; that same
        // label is then passed as the clickable span text.
        val tierSpannable = getString(R.string.confirmation_tier_name, item.nextTier)
        val goalTextCard = resources.getString(
            R.string.confirmation_goal_text,
            item.goalSpendToHigherTier,
            item.goalPointsToHigherTier,
            tierSpannable
        )
        val tierName = item.nextTier
        // Exact, case-sensitive match; any other tier name gets the default texts with no link.
        if (tierName == "ENTHUSIAST" || tierName == "ICON") {
            // Without LinkMovementMethod the clickable span would render but ignore taps.
            binding.textTwo.movementMethod = LinkMovementMethod.getInstance()
            binding.textTwo.text = cardDetailsHelper.createClickableText(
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
        // Directions are built once here and reused on every button press.
        val action = ConfirmationDirections.actionConfirmationFragmentToCreditCardSummaryFragment()
        binding.confirmButton.setOnClickListener { navigateToCardSummary(action) }
    }

    private fun openWebView(url: String) {
        findNavController().navigate(
            CreditCardDetailsFragmentDirections.actionCreditCardDetailsFragmentToWebView()
                .apply {
                    setUrl(url)
                    setBrand(paymentHelper.brand)
                }
        )
    }

    private fun openTierLink(view: View) {
        openWebView(BrandLabelProvider(paymentHelper.brand).getBrandName(resources))
    }

    private fun navigateToCardSummary(action: NavDirections) {
        findNavController().navigate(action)
    }
}
