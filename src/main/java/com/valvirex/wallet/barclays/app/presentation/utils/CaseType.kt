/*
 * A closed set of casing styles, so a when over them needs no else.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

sealed class CaseType {
    data object Title : CaseType()
    data object Sentence : CaseType()
    data object TitleWithHyphen : CaseType()
}
