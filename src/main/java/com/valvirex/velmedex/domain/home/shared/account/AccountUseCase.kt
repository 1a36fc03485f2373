/*
 * Resolves the current customer's identifier from the stored account, falling back to a
 * session-level unknown shopper id, and passes account creation and updates straight to the
 * repository.
 */
package com.valvirex.velmedex.domain.home.shared.account

import com.valvirex.velmedex.domain.home.profile.account.AccountRepository
import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper
import com.valvirex.velmedex.domain.home.profile.account.model.Account

class AccountUseCase(
  private val accountRepository: AccountRepository,
  private val sessionServiceManagerWrapper: SessionServiceManagerWrapper
) {

  suspend fun getAccountInfo(): Account? = accountRepository.getAccountInfo()

  /**
   * A missing account and a missing external id both give an empty string.
   */
  suspend fun getAuthCustomerIdOrEmpty() = getAccountInfo()?.externalCustomerId.orEmpty()

  suspend fun getCustomerIdOrUnknownShopperId(): String {
    // The shopper id is read only when the authenticated id is empty; if both are missing the
    // result is empty.
    return getAuthCustomerIdOrEmpty().ifEmpty { sessionServiceManagerWrapper.getUnknownShopperId().orEmpty() }
  }

  /**
   * Only null falls back; an empty deeplink string is still returned.
   */
  suspend fun getCustomerIdFromDeeplinkOrEmpty(customerIdFromDeeplink: String?) =
    customerIdFromDeeplink ?: getAuthCustomerIdOrEmpty()

  suspend fun createAccount(account: Account) {
    accountRepository.createAccount(account)
  }

  suspend fun updateAccount(account: Account) {
    accountRepository.updateAccount(account)
  }
}
