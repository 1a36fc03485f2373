/*
 * Maps provision types to string codes; StandardProvision, giving STANDARD, is the only case.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
sealed class ProvisionType(val type: String){
    object StandardProvision: ProvisionType("STANDARD")
}
