package accesstoken

import app.auth3.AccessTokenProvider

/**
 * The [AccessTokenProvider] implementation that simply passes calls through to the local data
 * source.
 *
 * @param local A [AccessTokenDataSource] from which to fetch the refreshToken and
 * accessToken.
 */
internal class AccessTokenRepository(private val local: AccessTokenDataSource) :
    AccessTokenProvider {

    /**
     * Not part of AccessTokenProvider; internal, so the access token is readable only within this
     * module.
     */
    internal fun getAccessToken(): String {
        return local.getAccessToken()
    }

    override fun getRefreshToken(): String = local.getRefreshToken()


}
