/*
 * Reads float attributes for a vector drawable from a TypedArray, falling back to a default when
 * the XML parser lacks the named attribute. Every read ORs the array's changing-configuration bits
 * into config. pathBuffer starts with 64 preallocated floats, and equality uses only the parser
 * and config.
 */
package app.vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.colorspace.AttributeUtils
import app.graphics.WindowViewHelper

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    val pathBuffer: WindowViewHelper = WindowViewHelper().apply { buffer = FloatArray(64) }

    var config = 0

    fun readFloatAttribute(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        val result = if (AttributeUtils.hasAttribute(xmlParser, name)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // This runs even when the default is returned, so config records every array that was
        // consulted.
        addChangingConfigurations(array.changingConfigurations)
        return result
    }

    fun addChangingConfigurations(configurations: Int) {
        // The OR only ever adds bits, so 0x1 followed by 0x4 leaves 0x5.
        config = config or configurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
