/*
 * Names three environments; @Keep stops shrinking from removing or renaming them.
 */
package com.valvirex.wallet.barclays.domain.utils.model

import androidx.annotation.Keep

@Keep
enum class BarclaysEnvironment {
    STAGE, TEST, PRODUCTION
}
