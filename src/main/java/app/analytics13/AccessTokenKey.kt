/*
 * Pairs an access token string with an application ID as a key with value equality and hashing;
 * Java serialization goes through a nested proxy that rebuilds the key on read.
 */
package app.analytics13

import app.sdk.AppInfo
import app.sdk.internal.JsonListUtils
import com.facebook.AccessToken
import java.io.ObjectStreamException
import java.io.Serializable

internal class AccessTokenKey : Serializable {
    val accessTokenString: String?

    val applicationId: String

    internal constructor(accessToken: AccessToken) : this(accessToken.token, AppInfo.getApplicationId())

    internal constructor(accessTokenString: String?, applicationId: String) {
        // Tokens that JsonListUtils.isNullOrEmpty accepts are stored as null, so such keys compare
        // equal to a key built with a null token.
        this.accessTokenString =
                if (JsonListUtils.isNullOrEmpty(accessTokenString)) null else accessTokenString
        this.applicationId = applicationId
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return AccessTokenKeyProxy(accessTokenString, applicationId)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AccessTokenKey) {
            return false
        }

        return JsonListUtils.areEqual(other.accessTokenString, accessTokenString) &&
                JsonListUtils.areEqual(other.applicationId, applicationId)
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so the hash is then just the application ID's hash.
        return (accessTokenString?.hashCode() ?: 0) xor applicationId.hashCode()
    }

    class AccessTokenKeyProxy(
        private val accessTokenString: String?,
        private val appId: String,
    ) : Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return AccessTokenKey(accessTokenString, appId)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
