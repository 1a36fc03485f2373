/*
 * A custom dropdown message: its text and the background the dropdown shows it on.
 */
package app.wallet.messages

data class MessageCustom(
    val message: String?,
    val backgroundColor: Int
)
