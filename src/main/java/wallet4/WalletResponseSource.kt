/*
 * A synchronous source that returns either a WalletResponse or an AuthError wrapped in Result2.
 */
package wallet4

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse

interface WalletResponseSource {
    fun getWalletResponse(): Result2<WalletResponse, AuthError>
}
