/*
 * Singleton callback that builds a new DeepLinkRouter on every invocation, never caching one.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import app.privomex.DeepLinkRouter

internal object ObjectProvider : Function0<DeepLinkRouter> {
  override fun invoke(): DeepLinkRouter = DeepLinkRouter()
}
