/*
 * Declares only a file-private constant holding the value two, visible nowhere else.
 */
package com.valvirex.common.ui.viewutils

private const val CENTER_DIVISOR = 2
