package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * Supported subclasses are listed in the first array and their serializers in the second, paired
 * by position. Keep both arrays in the same order when adding a subclass.
 */
internal object DateBasedUnitSerializer : Jg.b_2<DateTimeUnit.DateBased>() {
    private val sealed = Fg.g(
        "kotlinx.datetime.DateTimeUnit.DateBased",
        DateTimeUnit.DateBased::class,
        arrayOf(
            DateTimeUnit.DayBased::class,
            DateTimeUnit.MonthBased::class,
        ),
        arrayOf(
            kotlinx.datetime.serializers.a_2.a,
            kotlinx.datetime.serializers.b_2.a,
        ),
    )

    override fun a(decoder: Ig.a_2, klassName: String) =
        sealed.a(decoder, klassName)

    override fun b(encoder: h4.i_2, value: DateTimeUnit.DateBased) =
        sealed.b(encoder, value)

    override fun c(): KClass<DateTimeUnit.DateBased> = DateTimeUnit.DateBased::class

    override val descriptor: SerialDescriptor
        get() = sealed.descriptor
}
