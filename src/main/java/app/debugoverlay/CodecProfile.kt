/*
 * Formats a codec profile as one debug line: profile name, tier, level and the constraint values
 * in hex.
 */
package app.debugoverlay

class CodecProfile internal constructor(
    profileCode: String,
    highTier: Boolean,
    level: Int,
    private val constraints: ArrayList<Number>
) {

    private val profileName: String =
        if (profileCode == "1") "Main"
        else "Unknow"
    /**
     * level is in tenths, so 41 prints as "Lvl=4.1".
     */
    private val tierLabel: String =
        (if (highTier) {
            "high"
        } else {
            "main"
        }) + String.format(" tier Lvl=%.1f", level / 10f)


    override fun toString(): String {
        // Each constraint is truncated to Int before hex conversion, so 255.7 prints as "ff".
        val constraintsHex = constraints.map { it.toInt().toString(16) }.joinToString(",")
        return "$profileName@$tierLabel constraints=$constraintsHex"
    }

    companion object
}
