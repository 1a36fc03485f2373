/*
 * Wraps WalletPreferences so callers read and write session values through plain method names.
 * Each method is a single pass-through call and nothing is held here, so every read reflects the
 * preferences at that moment. disableRememberMe and disableAutoSignIn make the same writes as
 * setRememberMe(false) and setAutoSignIn(false).
 */
package authstate

import wallet4.WalletPreferences

/** Reads and writes session related flags and values through the wallet preferences. */
class AuthStateManager(private val dataSource: WalletPreferences) {

    fun isSessionFlagSet(): Boolean {
        return dataSource.isWalletCached
    }

    fun enableSessionFlag() {
        dataSource.insertWalletCacheEnabled(true)
    }

    fun disableSessionFlag() {
        dataSource.insertWalletCacheEnabled(false)
    }

    fun setSessionState(state: String) {
        dataSource.insertWalletToken(state)
    }

    fun setRegionState(state: String) {
        dataSource.insertWalletKey(state)
    }

    fun getSessionState(): String {
        return dataSource.walletToken
    }

    fun isTrackingEnabled(): Boolean {
        return dataSource.isWalletEnabled
    }

    fun disableRememberMe() {
        dataSource.insertWalletCacheState(false)
    }

    fun disableAutoSignIn() {
        dataSource.insertWalletCachedSynced(false)
    }

    fun setRememberMe(source: Boolean) {
        dataSource.insertWalletCacheState(source)
    }

    fun setAutoSignIn(source: Boolean) {
        dataSource.insertWalletCachedSynced(source)
    }

    fun getDeviceId(): String {
        return dataSource.walletKey
    }

    /**
     * Reads isWalletCacheSynced, while the auto sign-in setters write through
     * insertWalletCachedSynced.
     */
    fun isSecureModeOn(): Boolean {
        return dataSource.isWalletCacheSynced
    }
}
