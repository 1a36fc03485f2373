/*
 * Forwards each retrieved image's raw bytes to the welcome fragment's onImageRetrieve.
 */
package com.valvirex.velmedex.presentation.welcome

internal class ImageRetrieveHandler(private val receiver: WelcomeFragment) : Function1<ByteArray, Unit> {
	override operator fun invoke(p1: ByteArray) {
		receiver.onImageRetrieve(p1)
	}
}
