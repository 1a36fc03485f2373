package com.valvirex.velmedex.presentation.splash

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SplashFragment.onImageRetrieve.
private class OnImageRetrieveAdapter(receiver: Any?) : FunctionReferenceImpl(1, receiver, SplashFragment::class.java, "onImageRetrieve", "onImageRetrieve([B)V", 0), Function1<ByteArray, Any?> {
    /**
     * Forwards to SplashFragment.onImageRetrieve with the bound receiver. The cast throws ClassCastException if
     * the receiver is not a SplashFragment.
     */
    override fun invoke(p1: ByteArray) {
        (this.receiver as SplashFragment).onImageRetrieve(p1)
    }
}
