/*
 * Exception subclass that carries nothing but a message string.
 */
package com.valvirex.velmedex.libraries.videoplayer

class VideoPlayerException(message: String) : Exception(message)
