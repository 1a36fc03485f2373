/*
 * Singleton engine whose initializer calls load() and which prints as "CIO".
 */
package app.http.cio

import app.http.engine.Engine

public object CioEngine : Engine<Any> {
  init {
    load()
  }

  override fun toString(): String = "CIO"
}
