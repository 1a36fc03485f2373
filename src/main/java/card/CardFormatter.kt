package card

/**
 * What the card form's validators and number watcher ask of a card validator: the digits are
 * passed without separators; the skip checks answer for the card last validated.
 */
interface CardFormatter {

    fun format(cardNumber: String): String

    fun hasValidFormat(cardNumber: String): Boolean

    fun isCardNumberRejected(cardNumber: String): Boolean

    fun skipsCvvCheck(): Boolean

    fun skipsZipCodeCheck(): Boolean
}
