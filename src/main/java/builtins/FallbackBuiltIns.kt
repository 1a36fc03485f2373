/*
 * Exposes one eagerly created shared instance, which calls f(true) during init and answers M with
 * c_2.a_2.a.
 */
package builtins

import bl0.h_2
import descriptors.resolve.c_2
import rm0.f_2

internal class FallbackBuiltIns private constructor() : h_2(f_2("FallbackBuiltIns")) {

  init {
    f(true)
  }

  override fun M(): c_2.a_2 {
    return c_2.a_2.a
  }

  companion object Companion {
    val instance: h_2 = FallbackBuiltIns()
  }
}
