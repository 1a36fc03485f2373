package app.checkout.placeorder

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout

/**
 * Interface for place order functionality
 */
interface PlaceOrderCallbacks {
    /**
     * Shows an error to the user
     * @param message The error message to display
     */
    fun showError(message: String)

    /**
     * Creates a place order action based on the checkout state
     * @param checkout The current checkout state
     * @param setLoading Callback to handle loading state changes
     * @return A function that will execute the place order action when called
     */
    fun createPlaceOrderAction(checkout: Checkout, setLoading: ((isLoading: Boolean) -> Unit)?): () -> Unit
}
