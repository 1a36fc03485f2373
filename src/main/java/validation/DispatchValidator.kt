/*
 * Declares the component contract that validators use to block or bypass a dispatch.
 */
package validation

import core.Component
import dispatch.Dispatch

internal interface DispatchValidator : Component {

  fun shouldBlock(dispatch: Dispatch?): Boolean

  fun isBypassed(dispatch: Dispatch): Boolean
}
