/*
 * Callbacks for a payment screen's primary and secondary actions.
 */
package paymentcards

interface PaymentEventListener {

    fun onPrimaryAction()

    fun onSecondaryAction()
}
