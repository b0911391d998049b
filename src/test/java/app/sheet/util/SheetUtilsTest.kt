/*
 * Checks that SheetUtils.loadGlideModule, given a class's fully qualified name, returns an
 * instance of that class; the nested Module implements GlideModule with empty methods, so loading
 * it needs no other setup.
 */
package app.sheet.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertTrue
import org.junit.Test

class SheetUtilsTest {

    class Module : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aGlideModuleClassNameLoadsThatModule() {
        val module: Any = SheetUtils.loadGlideModule(Module::class.java.name)
        assertTrue(module is Module)
    }
}
