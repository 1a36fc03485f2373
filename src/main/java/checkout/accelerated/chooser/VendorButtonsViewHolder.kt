/*
 * Binds the row of vendor payment buttons. For each of two buttons, the enabled flag decides
 * visibility: null hides it, while false or true shows it. Optional background and icon resources
 * are applied, and when the flag is true a click listener is attached once; it reports a fixed key
 * string through onItemClick. The row also converts the parcelable mitaRo state into its domain
 * form for the mitaRo view. Finally, it shows an optional disclaimer that is both clickable and
 * link-aware.
 */
package checkout.accelerated.chooser

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemChooserListVendorButtonsItemBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable

class VendorButtonsViewHolder(
    private val binding: ItemChooserListVendorButtonsItemBinding,
    onItemClick: (String) -> Unit,
    private val onMitaRoClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept as a property because onItemClick is only a constructor parameter, while the listeners
     * are attached later, inside bind().
     */
    private val notifyItemClick: (String) -> Unit = onItemClick

    /**
     * Maps each parcelable variant to its domain counterpart with the same value; any other
     * variant becomes HideMitaRo.
     */
    private fun MitaRoStateParcelable.toMitaRoState(): MitaRoState {
        return when (this) {
            is MitaRoStateParcelable.MitaRoBelowThresholdParcelable ->
                MitaRoState.MitaRoBelowThreshold(this.minThreshold)
            is MitaRoStateParcelable.MitaRoBetweenThresholdParcelable ->
                MitaRoState.MitaRoBetweenThreshold(this.installment)
            else -> MitaRoState.HideMitaRo
        }
    }

    fun bind(item: ChooserItem.ChooserItemVendorButtons) {
        // Makes the context the receiver, so ContextCompat.getDrawable below can take `this`.
        with(binding.root.context) {
            // Sets the separator's visibility first; the "or" text then gets the item's top
            // margin, while its start, end and bottom margins are read back from the view
            // unchanged.
            binding.separatorGroup.apply {
                visibility = if (item.isSeparatorVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            (binding.textviewPayPalButtonChooserOr.layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(
                    binding.textviewPayPalButtonChooserOr.marginStart,
                    item.topMargin,
                    binding.textviewPayPalButtonChooserOr.marginEnd,
                    binding.textviewPayPalButtonChooserOr.marginBottom
                )
            binding.buttonPayPalPaymentPayPalDialog.apply {
                // Only null hides the button; false still shows it but adds no listener here.
                visibility = if (item.isPayPalButtonEnabled == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // A null resource leaves whatever background the view already had, which may come from
            // an earlier bound item.
            item.payPalButtonBackground?.let {
                binding.buttonPayPalPaymentPayPalDialog.background =
                    ContextCompat.getDrawable(this, it)
            }

            item.payPalButtonIcon?.let {
                binding.buttonPayPalPaymentPayPalDialog.setImageResource(it)
            }

            // The hasOnClickListeners() check stops repeated binds of a recycled holder from
            // attaching a second listener; once attached, the listener stays for later items.
            if (item.isPayPalButtonEnabled == true &&
                !binding.buttonPayPalPaymentPayPalDialog.hasOnClickListeners()
            ) {
                binding.buttonPayPalPaymentPayPalDialog.setDebouncedClickListener {
                    notifyItemClick("PAY_PAL_BUTTON")
                }
            }

            binding.afterpayGroup.apply {
                // Applies the same null-hides rule as the first button, this time to the whole
                // group.
                visibility = if (item.isAfterpayButtonEnabled == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            item.afterpayButtonBackground?.let {
                binding.buttonAfterpayPayment.background =
                    ContextCompat.getDrawable(this, it)
            }

            item.afterpayButtonIcon?.let {
                binding.buttonAfterpayPayment.setImageResource(it)
            }

            // Sends "AFTERPAY_BUTTON", following the same attach-once rule as "PAY_PAL_BUTTON".
            if (item.isAfterpayButtonEnabled == true &&
                !binding.buttonAfterpayPayment.hasOnClickListeners()
            ) {
                binding.buttonAfterpayPayment.setDebouncedClickListener {
                    notifyItemClick("AFTERPAY_BUTTON")
                }
            }

            // With a null state, bind() on the mitaRo view is skipped and the view keeps its
            // previous state.
            item.mitaRoState?.let {
                binding.mitaRo.bind(
                    it.toMitaRoState(),
                    onMitaRoClick
                )
            }

            // The text is set on each bind that has a disclaimer; LinkMovementMethod lets link
            // spans in it respond to taps, alongside the listener that is attached only once.
            item.disclaimer?.let {
                binding.textviewPayPalButtonChooserLimitsDisclaimer.apply {
                    if (!hasOnClickListeners()) {
                        setDebouncedClickListener {
                            notifyItemClick("PAY_PAY_DISCLAIMER")
                        }
                    }

                    text = it
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
