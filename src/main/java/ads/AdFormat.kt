package ads

/**
 * Where an ad came from: a Storyteller ad, or a GAM banner or native ad. value is the name
 * reported in analytics.
 */
sealed interface AdFormat {
    val value: String

    companion object {
        val DEFAULT: AdFormat = StorytellerAdFormat
    }
}

object StorytellerAdFormat : AdFormat {
    override val value: String = "storyteller"
}

enum class GamAdFormat(override val value: String) : AdFormat {
    BANNER("banner"),
    NATIVE("native"),
}
