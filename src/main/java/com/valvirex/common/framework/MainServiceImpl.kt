/*
 * Supplies a fixed greeting string as the MainService implementation.
 */
package com.valvirex.common.framework

import com.valvirex.common.data.MainService

internal class MainServiceImpl: MainService {

    override fun getText(): String = "Hi! This is a text from an inner layer."
}
