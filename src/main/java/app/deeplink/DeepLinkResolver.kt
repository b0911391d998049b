/*
 * Turns an Android Uri into a MiscHelpers navigation target. parse removes leading slashes and the
 * deep-link:football/ prefix from the still-encoded scheme-specific part. It builds one matcher
 * per DeepLinkRegex pattern against that text, then tests them in a fixed order and returns the
 * first hit, parsing captured ids to Long where needed. Text that matches nothing, or that throws
 * while being read, yields Section.injuries. The object holds no state, so every call is
 * independent.
 */
package app.deeplink

import android.net.Uri
import app.utils.MiscHelpers
import com.pl.barcelona.core.deeplink.DeepLinkRegex

object DeepLinkResolver {

    fun parse(deepLink: Uri): MiscHelpers {
        val default = Section.injuries
        // Example: an encoded scheme-specific part of "//deep-link:football/news/12" becomes
        // "news/12". The text stays percent-encoded, so patterns see escapes such as %20 rather
        // than decoded characters; only the url branch decodes its capture.
        val ssp = deepLink.encodedSchemeSpecificPart.replace("^/+".toRegex(), "")
            .removePrefix("deep-link:football/")
        // All matchers are created up front but none is run here; each is evaluated only when the
        // when below reaches its branch.
        val url = DeepLinkRegex.URL_PATTERN.matcher(ssp)
        val adobeTarget = DeepLinkRegex.ADOBE_TARGET_PATTERN.matcher(ssp)
        val matches = DeepLinkRegex.MATCHES_PATTERN.matcher(ssp)
        val markDayChallenge = DeepLinkRegex.MATCH_DAY_CHALLENGE_PATTERN.matcher(ssp)
        val teams = DeepLinkRegex.TEAMS_PATTERN.matcher(ssp)
        val fixtures = DeepLinkRegex.FIXTURES_PATTERN.matcher(ssp)
        val results = DeepLinkRegex.RESULTS_PATTERN.matcher(ssp)
        val playerPlayer = DeepLinkRegex.PLAYER_PATTERN.matcher(ssp)
        val store = DeepLinkRegex.STORE_PATTERN.matcher(ssp)
        val video = DeepLinkRegex.VIDEO_PATTERN.matcher(ssp)
        val match = DeepLinkRegex.MATCH_PATTERN.matcher(ssp)
        val news = DeepLinkRegex.NEWS_PATTERN.matcher(ssp)
        val newsLanding = DeepLinkRegex.NEWS_LANDING_PATTERN.matcher(ssp)
        val signIn = DeepLinkRegex.LOGIN_PATTERN.matcher(ssp)
        val signUp = DeepLinkRegex.REGISTER_PATTERN.matcher(ssp)
        val signUpSheet = DeepLinkRegex.REGISTER_SHEET_PATTERN.matcher(ssp)
        val accountSettings = DeepLinkRegex.ACCOUNT_PATTERN.matcher(ssp)
        val playlist = DeepLinkRegex.PLAYLIST_PATTERN.matcher(ssp)
        val story = DeepLinkRegex.STORY_PATTERN.matcher(ssp)
        val storyPage = DeepLinkRegex.STORY_PAGE_PATTERN.matcher(ssp)
        val clips = DeepLinkRegex.REELS_PATTERN.matcher(ssp)
        val clipsPage = DeepLinkRegex.CLIPS_PAGE_PATTERN.matcher(ssp)

        val subscription = DeepLinkRegex.SUBSCRIPTION.matcher(ssp)
        val memberships = DeepLinkRegex.MEMBERSHIP.matcher(ssp)
        val tickets = DeepLinkRegex.TICKETS.matcher(ssp)
        val memberSheet = DeepLinkRegex.MEMBER_SHEET_PATTERN.matcher(ssp)
        return try {
            // The first true branch wins, so moving a branch changes the result for any text that
            // fits more than one pattern; for example, signUpSheet is tested before signUp.
            // Branches using matches() need the whole text to fit, while find() accepts a match
            // anywhere, and group() then reads from that found match.
            when {
                adobeTarget.matches() -> UriDeepLink(deepLink)
                matches.matches() -> Section.table
                fixtures.matches() -> Section.lineups
                results.matches() -> Section.live
                teams.matches() -> Section.squads
                playerPlayer.matches() -> Player2(playerPlayer.group(1).toLong())
                store.matches() -> Section.highlights
                signIn.matches() -> Section.stats
                signUpSheet.matches() -> Section.photos
                signUp.matches() -> Section.videos
                accountSettings.matches() -> Section.overview
                url.matches() -> Country(Uri.decode(url.group(1)))
                video.find() -> Season(video.group(1).toLong())
                markDayChallenge.matches() -> Match(markDayChallenge.group(1).toLong())
                match.find() -> {
                    val matchId = match.group(1).toLong()
                    val startDate = match.group(2)
                    val competitionLabel = match.group(3)
                    Clip(matchId, startDate, competitionLabel)
                }

                news.find() -> Team2(news.group(1).toLong())
                newsLanding.find() -> Section.transfers
                playlist.find() -> Pairing(
                    playlist.group(1).toLong(),
                    playlist.group(2).toLong()
                )
                story.find() -> StoryLink(story.group(1))
                storyPage.find() -> StoryPageLink(storyPage.group(1))
                clips.matches() -> Section.news
                clipsPage.find() -> ClipsCollectionLink(clipsPage.group(1))
                subscription.matches() -> Section.tickets
                memberships.matches() -> Section.results
                tickets.matches() -> Section.trophies
                memberSheet.matches() -> Section.fixtures
                else -> default
            }

        } catch (e: Exception) {
            // Catches anything thrown by group() or toLong(), such as a non-numeric capture or an
            // id too large for Long, and returns the same default as an unmatched link.
            default
        }
    }
}
