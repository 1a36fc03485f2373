/*
 * Contract for supplying individual endpoint paths and path lists, such as Akamai, API-key and
 * authorization paths.
 */
package com.valvirex.velmedex.framework.network.headers

interface PathsProvider {
    val revokeSessionsPath: String
    val tokenPath: String
    val akamaiPaths: List<String>
    val uxMobileV1Path: String
    val apiKeyValidPaths: List<String>
    val authorizationValidPaths: List<String>
    val brandMarketPathsExcluded: List<String>
}
