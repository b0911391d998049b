package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

internal object DateTimeUnitSerializer : Jg.b_2<DateTimeUnit>() {
    /**
     * Subclasses and serializers are paired by index, so the three entries must stay aligned.
     * TimeBased is accepted here but not by the DateBased serializer.
     */
    private val sealed = Fg.g(
        "kotlinx.datetime.DateTimeUnit",
        DateTimeUnit::class,
        arrayOf(
            DateTimeUnit.DayBased::class,
            DateTimeUnit.MonthBased::class,
            DateTimeUnit.TimeBased::class,
        ),
        arrayOf(
            kotlinx.datetime.serializers.a_2.a,
            kotlinx.datetime.serializers.b_2.a,
            kotlinx.datetime.serializers.c_2.a,
        ),
    )

    override fun a(decoder: Ig.a_2, klassName: String) =
        sealed.a(decoder, klassName)

    override fun b(encoder: h4.i_2, value: DateTimeUnit) =
        sealed.b(encoder, value)

    override fun c(): KClass<DateTimeUnit> = DateTimeUnit::class

    override val descriptor: SerialDescriptor
        get() = sealed.descriptor
}
