/*
 * Inflates every generated view binding found in three packages, so that a layout that fails to
 * inflate shows up as a test failure. It finds the classes by listing the compiled class
 * directories on the test classpath and keeping those that implement ViewBinding. It calls each
 * class's static inflate through reflection, giving it a fresh FrameLayout inside a themed
 * AppCompatActivity. Failures are collected rather than thrown, and any fragments a layout adds
 * are removed before the next one is inflated.
 */
package com.valvirex.velmedex.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    /**
     * These are classpath directory paths, not package names; bindingClasses turns them into
     * dotted names.
     */
    private val packages = listOf(
        "com/valvirex/velmedex/databinding",
        "com/valvirex/common/ui/databinding",
        "com/valvirex/wallet/barclays/databinding",
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        // fragment containers in the layouts inflate within an activity
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so it is already in place when the activity is created
        // and layouts resolve their theme attributes from it.
        controller.get().setTheme(com.valvirex.velmedex.R.style.AppThemeGap)
        val context = controller.setup().get()
        val inflater = context.layoutInflater
        val bindings = packages.flatMap { bindingClasses(it) }
        // Guards against a scan that finds next to nothing, for example when classes come from
        // jars, which bindingClasses skips.
        assertTrue("no binding classes found", bindings.size > 100)
        val failures = bindings.mapNotNull { type ->
            val parent = FrameLayout(context)
            try {
                // A class with no matching inflate method is skipped rather than counted as a
                // failure.
                val binding = inflate(type, inflater, parent) ?: return@mapNotNull null
                if (binding.root == null) "${type.name}: no root view" else null
            } catch (e: InvocationTargetException) {
                "${type.name}: ${e.targetException}"
            } finally {
                // a <fragment> tag adds its fragment to the activity; the next layout may use the same id
                context.supportFragmentManager.fragments.forEach {
                    // Committing now and allowing state loss removes each fragment before the next
                    // layout inflates.
                    context.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }
        // The message lists every failure, one per line.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    private fun bindingClasses(path: String): List<Class<*>> {
        val loader = javaClass.classLoader!!
        // Only file URLs can be listed as directories, so bindings packed in jars are not found.
        return loader.getResources(path).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .filter { it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { loader.loadClass(path.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /**
     * Tries the three-argument inflate first, passing attachToParent=false. The two-argument form,
     * which generated bindings for merge-rooted layouts have, attaches to the parent itself.
     */
    private fun inflate(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
        type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            ?.let { return it.invoke(null, inflater, parent, false) as ViewBinding }
        type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 2 }
            ?.let { return it.invoke(null, inflater, parent) as ViewBinding }
        return null
    }
}
