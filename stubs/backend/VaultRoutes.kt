/*
 * Stand-in for the app's own backend: the card vault (VaultEntriesService,
 * commerce/vault/vault-entries). Each entry (a card number) gets a new vault id, answered with the
 * entry's index; the app then sends the id in the number's place, and the vault keeps the text behind
 * it (BackendState.vault). Entries without plain text are refused.
 */
package backend

import com.google.gson.JsonParser

internal fun Router.addVaultRoutes(state: BackendState) {
    post("commerce/vault/vault-entries") { call ->
        val entries = runCatching { JsonParser.parseString(call.body).asJsonArray }.getOrNull()
            ?: return@post Reply.badRequest("Expected a list of vault entries")
        val answers = entries.map { it.asJsonObject }.map { entry ->
            val plaintext = entry.get("plaintext")?.takeUnless { it.isJsonNull }?.asString.orEmpty().ifBlank { null }
                ?: return@post Reply.badRequest("Missing plaintext")
            val vaultId = state.newId("vault-")
            synchronized(state) { state.vault[vaultId] = plaintext }
            mapOf("vaultId" to vaultId, "index" to (entry.get("index")?.asInt ?: 0))
        }
        if (answers.isEmpty()) Reply.badRequest("No vault entries") else Reply.ok(answers)
    }
}
