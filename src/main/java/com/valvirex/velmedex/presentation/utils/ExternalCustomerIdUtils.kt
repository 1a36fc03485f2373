/*
 * Resolves the authenticated customer id before a loyalty call; an empty id goes to the
 * empty-id handler instead of the call.
 */
package com.valvirex.velmedex.presentation.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun withExternalCustomerId(
    scope: CoroutineScope,
    getIdUseCase: suspend () -> String,
    handleEmptyExternalId: () -> Unit,
    onExternalIdReceived: suspend (String) -> Unit
) {
    scope.launch {
        val externalId = getIdUseCase()
        if (externalId.isEmpty()) {
            handleEmptyExternalId()
        } else {
            onExternalIdReceived(externalId)
        }
    }
}
