/*
 * Derives the user's signed-in status by checking the stored status against whether a local
 * authorization header exists. The one-shot and flow paths share the same rule, so a stored status
 * is downgraded to anonymous whenever the token is missing.
 */
package com.valvirex.velmedex.domain.home.shared.account

import com.valvirex.velmedex.domain.home.profile.account.SignedInStatusRepository
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.AnonymousStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.AuthenticatedStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.GuestStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.RecognizedAuthenticatedStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.RecognizedGuestStatus
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SignedInStatusUseCase(
  private val signedInStatusRepository: SignedInStatusRepository,
  private val localAccessTokenUseCase: LocalAccessTokenUseCase
) {

  suspend fun getStatus(): AccountLoggedStatus {
    val authorizationHeader = localAccessTokenUseCase.getAuthorizationHeader()
    val result = signedInStatusRepository.getLoggedStatus()
    return getCurrentLoggedStatus(result, authorizationHeader)
  }

  /**
   * The header is re-read for each status the repository emits, so a token change alone emits
   * nothing new.
   */
  fun getStatusFlow(): Flow<AccountLoggedStatus> = signedInStatusRepository.getLoggedStatusFlow()
    .map { getCurrentLoggedStatus(it, localAccessTokenUseCase.getAuthorizationHeader()) }

  // Without a stored status or an access token the user counts as anonymous.
  private fun getCurrentLoggedStatus(status: AccountLoggedStatus?, token: String?): AccountLoggedStatus {
    // For example, a stored GuestStatus with a null token gives AnonymousStatus, but with any
    // non-null token, even an empty one, GuestStatus is kept.
    return if (status == null || status is AnonymousStatus || token == null) AnonymousStatus else status
  }

  suspend fun getNextRecognizedStatusAccordingToCurrentStatus() =
    when(getStatus()) {
      // Only a guest maps to the recognized guest status; anonymous, authenticated and recognized
      // statuses all map to RecognizedAuthenticatedStatus.
      GuestStatus -> RecognizedGuestStatus
      else -> RecognizedAuthenticatedStatus
    }

  /**
   * A recognized authenticated status counts as not authenticated here, since only
   * AuthenticatedStatus matches.
   */
  suspend fun isUserAuthenticated() = getStatus() == AuthenticatedStatus

  // Names some screens use for the calls above.
  suspend fun getSignedInStatus(): AccountLoggedStatus = getStatus()

  suspend fun getAccountLoggedStatus(): AccountLoggedStatus = getStatus()

  suspend fun getLoggedStatus(): AccountLoggedStatus = getStatus()

  suspend fun execute(): AccountLoggedStatus = getStatus()

  // The status an account moves to when its token is refreshed as recognized.
  suspend fun getUpdatedStatus(): AccountLoggedStatus = getNextRecognizedStatusAccordingToCurrentStatus()

  suspend fun isSignedIn(): Boolean = isUserAuthenticated()
}
