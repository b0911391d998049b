package deeplink

import android.net.Uri

/**
 * The forms of the SDK's deep links, as Storyteller.openDeepLink reads them: the app's own scheme
 * (`scheme://host/...`) or an https link with one leading path segment (`https://domain/go/...`),
 * then `stories/STORY`, `CATEGORY[/STORY]`, `category/CATEGORY`, `clips[/CLIP]?collectionId=...`
 * or `sheets/SHEET`.
 */
object DeepLinks {
    private const val PREFIX = "^(?:https://[^/?#]+/[^/?#]+|(?!https://)[A-Za-z][A-Za-z0-9+.-]*://[^/?#]+)/"
    private const val END = "/?(?:[?#].*)?$"

    val storyDeepLinkRegex = Regex("$PREFIX(?:stories/[^/?#]+|[^/?#]+(?:/[^/?#]+)?)$END")
    val categoryDeepLinkRegex = Regex("${PREFIX}category/[^/?#]+$END")
    val clipsDeepLinkRegex = Regex("${PREFIX}clips(?:/[^/?#]+)?$END")
    val sheetDeepLinkRegex = Regex("${PREFIX}sheets?/[^/?#]+$END")

    /** A category segment that is an ID (a UUID or a long hex or digit string). */
    val idSegmentRegex = Regex("^(?:[0-9A-Fa-f]{8}(?:-[0-9A-Fa-f]{4}){3}-[0-9A-Fa-f]{12}|[0-9A-Fa-f]{8,})$")

    /** A category segment that names a category type (lower-case words joined by - or _). */
    val typeSegmentRegex = Regex("^[a-z][a-z0-9]*(?:[-_][a-z0-9]+)*$")

    fun parseUri(deepLink: String): Uri = Uri.parse(deepLink)

    fun isTrue(value: Boolean?): Boolean = value == true
}
