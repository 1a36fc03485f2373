/*
 * Declares stored client session values plus a read-only isGap flag.
 */
package com.valvirex.wallet.barclays.data.session

interface ClientSessionPreferences {
  var clientSessionId: String
  var brandMarker: String
  var clientAuthToken: String
  val isGap: Boolean
}
