/*
 * Suspending step that reads the current account and passes identifiers built from its external
 * customer id to attentive's g.
 */
package com.valvirex.velmedex.presentation.home

internal class FetchAttentiveCustomerIdStep(
  private val activity: HomeActivity
) {

  suspend operator fun invoke() {
    val currentSession = activity.accountUseCase.getAccount()
    // A null account or null id becomes empty, which skips the call, and a null attentive skips it
    // as well.
    val externalCustomerId = currentSession?.externalCustomerId.orEmpty()
    if (externalCustomerId.isNotEmpty()) {
      activity.appConfig.attentive
        ?.g(activity.createUserIdentifiers(externalCustomerId))
    }
  }
}
