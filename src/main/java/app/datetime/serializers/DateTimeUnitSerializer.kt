/*
 * Handles every DateTimeUnit, whether day-, month- or time-based, through one sealed-class
 * serializer whose tables cover all three subclasses. Encoding chooses an entry by the value's
 * class, decoding chooses by the class name in the input, and the descriptor reported to formats
 * is the delegate's. The file-level Suppress lets it use library members that are not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object DateTimeUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit>() {
    /**
     * The serial name, the base class and the two position-matched arrays together set the
     * polymorphic layout; a unit whose class has no entry here gets no serializer from this table.
     */
    private val sealed = SealedClassSerializer(
        "kotlinx.datetime.DateTimeUnit",
        DateTimeUnit::class,
        arrayOf(
            DateTimeUnit.DayBased::class,
            DateTimeUnit.MonthBased::class,
            DateTimeUnit.TimeBased::class,
        ),
        arrayOf(
            DayBasedDateTimeUnitSerializer,
            MonthBasedDateTimeUnitSerializer,
            TimeBasedDateTimeUnitSerializer,
        ),
    )

    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<DateTimeUnit>? =
        sealed.findPolymorphicSerializerOrNull(decoder, klassName)

    /**
     * Encoding chooses the entry by the runtime class of value, so a TimeBased unit resolves to
     * the time-based serializer.
     */
    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: DateTimeUnit): SerializationStrategy<DateTimeUnit>? =
        sealed.findPolymorphicSerializerOrNull(encoder, value)

    override val baseClass: KClass<DateTimeUnit> = DateTimeUnit::class

    override val descriptor: SerialDescriptor
        get() = sealed.descriptor
}
