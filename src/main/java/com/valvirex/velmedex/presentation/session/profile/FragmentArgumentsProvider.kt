package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import androidx.fragment.app.Fragment

// Una clase separada para el provider de argumentos de fragment
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        /**
         * Null arguments throw IllegalStateException naming the fragment rather than returning an
         * empty Bundle.
         */
        override fun invoke(): Bundle {
        // Explicitly handle nullability and ensure Bundle return
        return checkNotNull(fragment.arguments) {
            "Fragment ${fragment} has null arguments"
        }
    }
}
