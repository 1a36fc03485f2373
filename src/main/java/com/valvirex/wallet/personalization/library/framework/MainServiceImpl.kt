/*
 * Implements MainService with a fixed string, so every call returns the same text.
 */
package com.valvirex.wallet.personalization.library.framework

import com.valvirex.wallet.personalization.library.data.MainService

class MainServiceImpl: MainService {
    override fun getText(): String {
        return "Hi! This is a text from an inner layer."
    }
}
