/*
 * Runs one of eight actions chosen by the integer kind fixed at construction, using target as the
 * captured object and the invoke argument as the input. Kind 0 disposes target. Kinds 1, 2, 4, 6
 * and any other value work on an Hg.a_2 argument. Kinds 3 and 5 turn an element index into a
 * "name: h()" string. Kind 7 sets fields on a Kg.e_2 argument and builds its serializers module.
 * Each branch casts target and arg, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
package app.dispatch

import Hg.j
import Jg.o0_2
import Jg.p0_2
import app.cash.zipline.internal.bridge.C_2
import app.cash.zipline.internal.bridge.a0_2
import app.cash.zipline.internal.bridge.x
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.U_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * One-argument callback whose behaviour is selected by [kind]: disposing a subscription,
 * filling serial descriptor builders, describing descriptor elements, or configuring Json.
 */
class SerialDescriptorInit(target: Any?, kind: Int) : Function1<Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Ignores arg and returns Unit after disposing target.
            0 -> {
                (target as Disposable).dispose()
                Unit
            }
            1 -> {
                val builder = arg as Hg.a_2
                // Sets b to an empty list; this is the same field that kind 4 fills from Fg.a_2.c
                // and kind 2 copies from the serializer.
                builder.b = emptyList()
                Unit
            }
            2 -> {
                val builder = arg as Hg.a_2
                Hg.a_2.b(builder, "type", o0_2.b)
                val serializer = target as Fg.d_2
                // The name "value" gets a descriptor named from serializer.a.f() with no element
                // descriptors: if f() returns "Shape", the name is
                // "kotlinx.serialization.Polymorphic<Shape>".
                Hg.a_2.b(
                    builder,
                    "value",
                    com.bumptech.glide.c_2.f(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.f() + ">",
                        j.e,
                        arrayOf<SerialDescriptor>(),
                    ),
                )
                builder.b = serializer.b
                Unit
            }
            3 -> {
                val index = arg as Int
                val descriptor = target as Hg.g
                // Returns a String, not Unit: for index 1 it joins f[1], ": " and h() of g_2[1];
                // an index outside either array throws.
                descriptor.f[index] + ": " + descriptor.g_2[index].h()
            }
            4 -> {
                val builder = arg as Hg.a_2
                builder.b = (target as Fg.a_2).c as List<Annotation>
                Unit
            }
            5 -> {
                val index = arg as Int
                val descriptor = target as PluginGeneratedSerialDescriptor
                // Uses the same format as kind 3, but reads from PluginGeneratedSerialDescriptor's
                // e array and g(index).
                descriptor.e[index] + ": " + descriptor.g(index).h()
            }
            6 -> {
                val builder = arg as Hg.a_2
                val triple = target as p0_2
                // Passes the descriptors of the triple's a, b and c under first, second and third,
                // in that order.
                Hg.a_2.b(builder, "first", triple.a.descriptor)
                Hg.a_2.b(builder, "second", triple.b.descriptor)
                Hg.a_2.b(builder, "third", triple.c.descriptor)
                Unit
            }
            7 -> {
                val json = arg as Kg.e_2
                // Sets four boolean fields on the Kg.e_2 argument before its module q is assigned.
                json.p = true
                json.c = true
                json.a = true
                json.o = true
                val moduleBuilder = kotlinx.serialization.modules.a_2()
                val bridge = target as app.cash.zipline.internal.bridge.g
                // C_2 is registered with a serializer built from the bridge with argument 1, while
                // Throwable and Long use the fixed a0_2.a and x.a.
                kotlinx.serialization.modules.a_2.f(
                    moduleBuilder,
                    C_2::class,
                    Lg.a_2(app.cash.zipline.internal.bridge.a_2(bridge, 1)),
                )
                kotlinx.serialization.modules.a_2.f(moduleBuilder, Throwable::class, Lg.a_2(a0_2.a))
                kotlinx.serialization.modules.a_2.f(moduleBuilder, Long::class, Lg.a_2(x.a))
                moduleBuilder.e(Flow::class, Fg.i_2(5))
                moduleBuilder.e(U_2::class, Fg.i_2(6))
                // Runs after the built-in registrations and before json.q is built, so whatever
                // bridge.e.a adds to moduleBuilder is among the six fields passed to Lg.d_2.
                bridge.e.a(moduleBuilder)
                json.q = Lg.d_2(
                    moduleBuilder.a,
                    moduleBuilder.b,
                    moduleBuilder.c,
                    moduleBuilder.d,
                    moduleBuilder.e,
                    moduleBuilder.f,
                )
                Unit
            }
            else -> {
                // Any kind outside 0..7, including negatives, lands here.
                val builder = arg as Hg.a_2
                Hg.a_2.b(builder, "cancelCallback", app.cash.zipline.internal.bridge.b_2.c.b)
                Hg.a_2.b(builder, "failure", a0_2.c)
                Hg.a_2.b(
                    builder,
                    "success",
                    ((target as app.cash.zipline.internal.bridge.a_2).b as KSerializer<*>).descriptor,
                )
                Unit
            }
        }
    }
}
