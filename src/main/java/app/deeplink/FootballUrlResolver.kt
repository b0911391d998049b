/*
 * Maps a web URL to an AppUtils navigation target by checking which resource-defined path segments
 * it contains. toDeepLink loads the segment strings on every call and tests them as plain
 * substrings in a fixed order. For detail pages it pulls a numeric id out with parseFirstId, and
 * isFirstTeamUrl gates the tab and player cases. Anything unmatched or without an id becomes
 * UnknownLink.
 */
package app.deeplink

import api.response.ResourceProvider
import app.tornerix.AppUtils
import app.log.Logs.logVerbose
import com.pl.barcelona.data.AppStringIds

/**
 * Resolves web URLs into [AppUtils] values the navigation layer
 * can act on.
 */
class FootballUrlResolver(
    private val stringProvider: ResourceProvider,
) {

    fun toDeepLink(url: String): AppUtils {
        logVerbose("Article link url: $url")

        val standings = stringProvider.loadString(AppStringIds.standings_path_segment)
        val results = stringProvider.loadString(AppStringIds.results_path_segment)
        val schedule = stringProvider.loadString(AppStringIds.schedule_path_segment)
        val videos = stringProvider.loadString(AppStringIds.videos_path_segment)
        val collections = stringProvider.loadString(AppStringIds.collections_path_segment)
        val matches = stringProvider.loadString(AppStringIds.matches_path_segment)
        val news = stringProvider.loadString(AppStringIds.news_path_segment)
        val card = stringProvider.loadString(AppStringIds.card_path_segment)
        val players = stringProvider.loadString(AppStringIds.players_path_segment)
        val login = stringProvider.loadString(AppStringIds.sso_login)
        val register = stringProvider.loadString(AppStringIds.sso_register)
        val premium = stringProvider.loadString(AppStringIds.premium)

        // Order matters because the tests are substring-based: a URL containing both premium and
        // register becomes SubscribePremiumLink, while one with register alone becomes NewsTab.
        // Standings, results and schedule URLs that lack the first-team segment fall through to
        // the later branches.
        return when {
            url.contains(premium) && url.contains(register) ->
                SubscribePremiumLink(url)

            url.contains(login) -> ScoresTab.INSTANCE
            url.contains(register) -> NewsTab.INSTANCE

            url.contains(standings) && isFirstTeamUrl(url) -> StatsTab.INSTANCE
            url.contains(results) && isFirstTeamUrl(url) -> VideosTab.INSTANCE
            url.contains(schedule) && isFirstTeamUrl(url) -> HomeTab.INSTANCE
            // parseFirstId returns null only when the whole URL has no digits, and that case gives
            // UnknownLink.
            url.contains(matches) -> parseFirstId(url)?.let { MatchCentre(it) }
                ?: UnknownLink(url)

            url.contains(collections) -> parseFirstId(url)?.let { VideoCollection(it) }
                ?: UnknownLink(url)

            url.contains(videos) -> parseFirstId(url)?.let { VideoDetails(it) }
                ?: UnknownLink(url)

            url.contains(players) -> parseFirstId(url)?.let {
                // True only when both the first-team and football segments appear anywhere in the
                // URL.
                val firstTeamPlayer = isFirstTeamUrl(url) && url.contains(stringProvider.loadString(AppStringIds.football_path_segment))
                PlayerStatus(it, firstTeamPlayer)
            } ?: UnknownLink(url)

            url.contains(news) || url.contains(card) -> parseFirstId(url)?.let { NewsDetails(it) }
                ?: UnknownLink(url)

            else -> UnknownLink(url)
        }
    }



    private val numberRegex = "[0-9]+".toRegex()
    /**
     * Digit run forming a whole path segment: preceded by '/' or the start of the text, and
     * followed by '/' or the end.
     */
    private val segmentIdRegex = "(?<![^/])[0-9]+(?=/|$)".toRegex()
    private val segmentStartRegex = "(?<![^/])[0-9]+".toRegex()

    /**
     * Takes the last all-digit path segment, else the last digit run that starts a path segment,
     * else the last digit run in the whole URL, e.g. "/v2/news/55/derby-2-1" and
     * "/v2/news/55-derby-2024" give 55. A run beyond Long range throws NumberFormatException.
     */
    private fun parseFirstId(url: String): Long? {
        val path = url.substringBefore('?').substringBefore('#').substringAfter("://").substringAfter('/', "")
        return (segmentIdRegex.findAll(path).lastOrNull() ?: segmentStartRegex.findAll(path).lastOrNull()
            ?: numberRegex.findAll(url).lastOrNull())?.value?.toLong()
    }

    private fun isFirstTeamUrl(url: String): Boolean {
        val first = stringProvider.loadString(AppStringIds.first_team_path_segment)
        return url.contains(first)
    }
}
