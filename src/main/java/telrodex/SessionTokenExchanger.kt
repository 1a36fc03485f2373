/*
 * Declares a suspending exchange that turns NorvaRio input data, together with an identity-connect
 * listener, into a result status carrying token-to-code data.
 */
package telrodex

import app.norvario.repository.NorvaRioInputData
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData

interface SessionTokenExchanger {

    suspend fun exchange(
        telroDexData: NorvaRioInputData,
        listener: ThirdPartyIdentityConnect.Listener
    ): ResultStatus<TokenToCodeData>
}
