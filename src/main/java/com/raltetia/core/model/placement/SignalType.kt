/*
 * The signal a response option sends, and its mapping from ResponseType.
 */
package com.raltetia.core.model.placement

import app.ui.model2.ResponseType

enum class SignalType {
    SignalResponse,
    SignalGatedResponse,
}

/**
 * The when has no else, so a new ResponseType case stops this from compiling until it is mapped
 * here.
 */
fun ResponseType.toSignalType(): SignalType =
    when (this) {
        ResponseType.SignalResponse -> SignalType.SignalResponse
        ResponseType.SignalGatedResponse -> SignalType.SignalGatedResponse
    }
