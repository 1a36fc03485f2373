package app.util

import bm0.e_2
import om0.l_2

// Falls back to the shared default instance when c() is not an e_2.
val l_2.toResult: e_2
    get() = c() as? e_2 ?: e_2.i
