/*
 * Holds a Fragment privately and declares no members of its own.
 */
package app.di2

import androidx.fragment.app.Fragment

class FragmentWrapper(private val fragment: Fragment)
