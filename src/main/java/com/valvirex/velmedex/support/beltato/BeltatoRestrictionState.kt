/*
 * App-side restriction flag, converted to the SDK's RestrictionState by BeltatoManagerImpl.
 */
package com.valvirex.velmedex.support.beltato

enum class BeltatoRestrictionState {
    RESTRICTED,
    UNRESTRICTED
}
