/*
 * Models the payment-methods list rows: a saved card, an add-card action with its label, and a
 * group holding a nullable card list, each mapped to one adapter view type.
 */
package paymentcards

import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodUiModel

sealed class PaymentMethodItem {

    data class PaymentCard(val paymentMethodUiModel: PaymentMethodUiModel) : PaymentMethodItem()

    data class AddNewCard(val textAddNewCard: String) : PaymentMethodItem()

    data class BarclaysCard(
        val listBarclays: List<BarclaysCardItem>?
    ) : PaymentMethodItem()
}
