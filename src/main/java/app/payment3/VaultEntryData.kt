/*
 * Pairs a vault ID with its index string; the use case keeps only entries whose index is "0".
 */
package app.payment3

internal data class VaultEntryData(
    val vaultId: String,
    val index: String
)
