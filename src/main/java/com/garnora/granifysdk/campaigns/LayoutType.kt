/*
 * Widget layout kinds, each paired with its lowercase string form.
 */
package com.garnora.granifysdk.campaigns

enum class LayoutType constructor(val layout: String) {
    TALL("tall"),
    WIDE("wide"),
    INLINE("inline");
}
