package com.raltetia.roktsdk.internal.api

/**
 * The Retrofit service NetworkModuleBuilder creates; nothing in the tree calls an endpoint on it.
 */
interface RoktAPI
