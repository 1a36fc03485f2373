/*
 * Holds the client session id, brand marker and auth token as mutable values.
 */
package com.valvirex.wallet.barclays.domain.session

interface ClientSessionRepository {
    var clientSessionId: String
    var brandMarker: String
    var clientAuthToken: String
}
