package app.vault

/**
 * The vault ID a card number was resolved to; blank when none was found.
 */
data class VaultEntry(
    val vaultId: String
)
