/*
 * Signs out by revoking the stored refresh token when there is one, then clearing the local
 * tokens.
 */
package com.valvirex.wallet.barclays.data.session.signout

import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.domain.session.signout.SignOutRepository
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal class SignOutRepositoryImpl(
    private val signOutDataSource: SignOutDataSource,
    private val accessTokenPreference: AccessTokenPreference
) : SignOutRepository {

    override suspend fun signOut(): Result<Unit, Error> {
        // A null refresh token becomes an empty string, so both null and empty skip revocation.
        val refreshToken = accessTokenPreference.refreshToken.orEmpty()

        if (refreshToken.isNotEmpty()) {
            signOutDataSource.revokeAuthToken(refreshToken)
        }
        // Runs whether or not revocation was attempted, and signOut returns Success in every case.
        accessTokenPreference.removeTokens()

        return Success(Unit)
    }
}
