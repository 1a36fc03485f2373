/*
 * Stand-in for the app's own backend: the card vault (VaultEntriesService,
 * commerce/vault/vault-entries). Each entry (a card number) gets a new vault id, answered with the
 * entry's index; the app then sends the id in the number's place. Entries without plain text are
 * refused.
 */
package backend

import com.google.gson.JsonParser

internal fun Router.addVaultRoutes(state: BackendState) {
    post("commerce/vault/vault-entries") { call ->
        val entries = runCatching { JsonParser.parseString(call.body).asJsonArray }.getOrNull()
            ?: return@post Reply.badRequest("Expected a list of vault entries")
        val answers = entries.map { it.asJsonObject }.map { entry ->
            entry.get("plaintext")?.takeUnless { it.isJsonNull }?.asString.orEmpty().ifBlank { null }
                ?: return@post Reply.badRequest("Missing plaintext")
            mapOf("vaultId" to state.newId("vault-"), "index" to (entry.get("index")?.asInt ?: 0))
        }
        if (answers.isEmpty()) Reply.badRequest("No vault entries") else Reply.ok(answers)
    }
}
