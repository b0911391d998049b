/*
 * Supplies converters that look up a serializer for each requested type in the serializers module
 * of the JsonFormat held by config.
 */
package eh

import Kg.JsonFormat

import a2.ActionRouter

import com.google.gson.internal.bind.m_2

import sensor.ParameterProcessor

import java.lang.reflect.Type

import okhttp3.MediaType

import retrofit2.P_2
import retrofit2.k
import retrofit2.l_2

class SerializationConverterFactory(@JvmField val mediaType: MediaType, @JvmField val config: m_2) : k() {
    /**
     * Returns a PollViewHolder holding mediaType in lock, the serializer in drmConfiguration and
     * config in binding, which are exactly the fields its convert reads.
     */
    override fun a(type: Type, annotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: P_2): l_2<*, *>? {
        val serializer = ParameterProcessor.serializerFor(
            (config.e as JsonFormat).serializersModule,
            type
        )
        val converter = PollViewHolder(0)
        converter.lock = mediaType
        converter.drmConfiguration = serializer
        converter.binding = config
        return converter
    }

    /**
     * Builds an ActionRouter from the same serializer lookup and config.
     */
    override fun b(type: Type, annotations: Array<out Annotation>, retrofit: P_2): l_2<*, *>? {
        val serializer = ParameterProcessor.serializerFor(
            (config.e as JsonFormat).serializersModule,
            type
        )
        return ActionRouter(28, serializer, config)
    }
}
