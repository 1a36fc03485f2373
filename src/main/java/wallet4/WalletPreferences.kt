/*
 * Contract for reading and writing wallet state. setWalletSource takes a Boolean, while
 * getWalletSource returns a String.
 */
package wallet4

interface WalletPreferences {

    fun isWalletEnabled(): Boolean

    fun setWalletEnabled(state: Boolean)

    fun getWalletSource(): String

    fun setWalletSource(source: Boolean)

    fun setWalletToken(state: String)

    fun setWalletId(state: String)

    fun getWalletId(): String

    fun isWalletSynced(): Boolean

    fun setWalletSynced(source: Boolean)

    fun isWalletCached(): Boolean

}
