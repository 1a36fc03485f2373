/*
 * Three singleton cases naming how a hint's letter case is treated.
 */
package com.valvirex.common.ui.utils

sealed class HintCase {
    object IgnoreCase : HintCase()
    object LowerCase : HintCase()
    object UpperCase : HintCase()
}
