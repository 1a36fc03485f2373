/*
 * The test host's native runtime loader (named in META-INF/services): Robolectric's own, given the system fonts that
 * its runtime jar brings. The stand-in package `fonts` (stubs/fonts) puts a folder of that name on the class path ahead
 * of the jar, and Robolectric's loader takes the first `fonts/` it finds for the system font map, which native
 * graphics needs; this loader points that lookup at the folder that holds the font map.
 */
package com.valvirex.velmedex

import java.net.URL
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader

class NativeRuntimeFonts : DefaultNativeRuntimeLoader() {
    override fun ensureLoaded() {
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader ?: javaClass.classLoader
        thread.contextClassLoader = object : ClassLoader(loader) {
            override fun getResource(name: String): URL? =
                if (name == "fonts/") loader.getResource("fonts/fonts.xml")?.let { URL(it, ".") } else super.getResource(name)
        }
        try {
            super.ensureLoaded()
        } finally {
            thread.contextClassLoader = loader
        }
    }
}
