/*
 * Holds the order confirmation row with the continue shopping and sign up buttons. Click listeners
 * are wired once at construction to the callbacks passed in. Each bind only switches which buttons
 * are visible, based on the item's signed-in flag.
 */
package app.orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationButtonBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class ButtonSectionViewHolder(
    private val binding: ItemOrderConfirmationButtonBinding,
    private val onContinueShoppingClick: () -> Unit,
    private val onSignUpClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            buttonContinueShopping.setDebouncedClickListener { onContinueShoppingClick() }
            // Both continue buttons call the same callback, so signed-in and guest layouts behave
            // alike.
            buttonContinueShoppingGuest.setDebouncedClickListener { onContinueShoppingClick() }
            buttonSignUp.setDebouncedClickListener { onSignUpClick() }
        }
    }

    fun bindSignInState(item: OrderConfirmationItem.OrderConfirmationButtonSection) {
        // When signed in, this calls showView on the single continue button and hideView on the
        // guest container; otherwise it does the reverse, so exactly one set is shown after each
        // bind.
        if (item.isSignedIn) {
            binding.buttonContinueShopping.showView()
            binding.orderConfirmationGuestButtonContainer.hideView()
        } else {
            binding.buttonContinueShopping.hideView()
            binding.orderConfirmationGuestButtonContainer.showView()
        }
    }
}
