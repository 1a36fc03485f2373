/*
 * Lists the screens whose analytics timings are reported, each as a stateless singleton object of
 * one sealed class. Every screen therefore has exactly one instance, and a when over them can be
 * checked for completeness.
 */
package barclays.analytics

/**
 * Adding a subclass makes every exhaustive when over Screen2, such as name(), fail to compile
 * until it handles the new case.
 */
sealed class Screen2 {
    object AutomaticPaymentScreen : Screen2()

    object PaymentsCreateScreen : Screen2()

    object AutomaticPaymentsSsoScreen : Screen2()

    object AutomaticPaymentsSubscriptionsScreen : Screen2()

    object AutomaticPaymentsOptionsScreen : Screen2()

    object PaymentsUploadScreen : Screen2()

    object CardDetailsAddPaymentSsoScreen : Screen2()

    object CardDetailsAvailablePaymentSsoScreen : Screen2()

    object EligibilityScreen : Screen2()

    object ProvisionScreen : Screen2()

    object SignOutScreen : Screen2()

    object TransactionScreen : Screen2()

    object CardSummaryScreen : Screen2()

    object CreditCardPaymentHistoryScreen : Screen2()

    object MakePaymentViewReadyScreen : Screen2()

    object MakePaymentScreen : Screen2()

    object PaymentDetailsOptionsScreen : Screen2()

    object PaymentDetailsSsoScreen : Screen2()

    object HistoryPaymentScreen : Screen2()

    object TransactionsFilterByKeywordScreen : Screen2()

    object TransactionsFilterByDateScreen : Screen2()
}
