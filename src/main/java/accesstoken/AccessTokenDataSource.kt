/*
 * Supplies the refresh and access tokens as plain synchronous string reads.
 */
package accesstoken

internal interface AccessTokenDataSource {

    fun getRefreshToken(): String
    fun getAccessToken(): String
}
