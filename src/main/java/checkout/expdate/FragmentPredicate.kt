/*
 * The default accepts check passes only fragments that are AcceptedFragment instances.
 */
package checkout.expdate

import androidx.fragment.app.Fragment
import fragments.AcceptedFragment

interface FragmentPredicate {
  fun accepts(fragment: Fragment): Boolean = fragment is AcceptedFragment
}
