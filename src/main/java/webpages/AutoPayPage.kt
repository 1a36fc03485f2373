package webpages

import pages.FSPage

/**
 * Singleton page; every use shares this one name string.
 */
object AutoPayPage : FSPage("Barclays Auto Pay")
