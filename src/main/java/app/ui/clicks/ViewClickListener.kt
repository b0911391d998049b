/*
 * Sends one click to one of many handlers, chosen by an integer code fixed at construction, so a
 * single listener class serves buttons, list rows and widgets. The types of target and payload
 * must match the code. onClick casts both unchecked, so a wrong pair throws ClassCastException
 * only when the view is clicked. Some codes act inline on the target's listeners or view model.
 * Others pass target, payload and the clicked view to a static handler.
 */
package app.ui.clicks

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.quiz.binding.ExplanationBinding
import app.widgets.MarkdownWidgetItem
import com.google.android.material.button.MaterialButton
import com.pl.barcelona.home.VideoHomeView
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matchcentre.info.lineup.MatchCentreLineupAdapter
import com.pl.barcelona.matchcentre.info.selritia.view.PhotoPlaylistSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.VideoSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.YoutubeSelriTiaView
import com.pl.barcelona.matches.landing.widget.LatestFixturesWidget
import com.pl.barcelona.matches.landing.widget.LatestResultsWidget
import com.pl.barcelona.teams.players.info.videos.VideoListAdapter
import com.pl.barcelona.videoplayer.items.VideoItem2
import com.pl.barcelona.videoplayer.items.VideoPlayerMidItem
import com.pl.barcelona.videoplayer.main.VideoModel
import com.pl.barcelona.videoplayer.main.VideoPlayerFragment
import com.pl.barcelona.videoplayer.main.VideoPlayerViewModel
import com.drametor.entities.content.news.ArticleItem
import com.drametor.entities.content.video.VideoItem
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import quiz.ExpandableAnswersItem

import io.didomi.sdk.ag_2
import io.didomi.sdk.cm
import io.didomi.sdk.eh_2
import io.didomi.sdk.ej
import io.didomi.sdk.gg_2
import io.didomi.sdk.ig_2
import io.didomi.sdk.kf_2
import io.didomi.sdk.li
import io.didomi.sdk.mi
import io.didomi.sdk.nf_2
import io.didomi.sdk.nl_2
import io.didomi.sdk.qj
import io.didomi.sdk.ql
import io.didomi.sdk.r6_2
import io.didomi.sdk.rf_2
import io.didomi.sdk.rl
import io.didomi.sdk.sb_2
import io.didomi.sdk.si
import io.didomi.sdk.tb_2
import io.didomi.sdk.ti
import io.didomi.sdk.uj
import io.didomi.sdk.vl
import io.didomi.sdk.wi
import io.didomi.sdk.xb_2
import io.didomi.sdk.xi
import io.didomi.sdk.yf_2
import io.didomi.sdk.yg_2
import io.didomi.sdk.zb_2

/**
 * The types of target and payload are fixed per branch: code 8, for example, needs a
 * LatestFixturesWidget and a Fixture.
 */
class ViewClickListener(val clickType: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val widget = target as LiveMatchTakeOverNamWidget
                (payload as View.OnClickListener).onClick(view)
                widget.dispatchEvent(1)
            }
            1 -> {
                val item = target as ExpandableAnswersItem
                val binding = payload as ExplanationBinding
                val group = item.expandableGroup
                // Toggle expansion and notify the rows removed or inserted by it
                val oldCount = group.itemCount
                // Counts are read before and after the flip, so the difference is exact.
                // Collapsing from 3 to 1 calls m(1, 2). Expanding from 1 to 3 calls l(1, 2). Equal
                // counts go to the else branch with a count of zero.
                group.b = !group.b
                val newCount = group.itemCount
                if (oldCount > newCount) {
                    group.m(newCount, oldCount - newCount)
                } else {
                    group.l(oldCount, newCount - oldCount)
                }
                // Runs after the group update, so the binding shows the new state.
                item.renderExpandedState(binding)
            }
            2 -> {
                val homeView = target as VideoHomeView
                val videoItem = payload as VideoItem
                // With no listener set, the click does nothing.
                homeView.videoClickListener?.onVideoClicked(videoItem)
            }
            3 -> {
                val fragment = target as MatchCentreFragment
                val article = payload as ArticleItem
                fragment.featureNavigator.navigateToArticle(article.id, false)
            }
            // In codes 5 and 7, the widget item is the target and the view class is the payload,
            // the reverse of codes 4 and 6.
            4 -> MatchCentreLineupAdapter.onPlayerItemClick(target as MatchCentreLineupAdapter, payload as Player, view)
            5 -> PhotoPlaylistSelriTiaView.onGalleryClick(target as MarkdownWidgetItem, payload as PhotoPlaylistSelriTiaView, view)
            6 -> VideoSelriTiaView.onVideoImageClick(target as VideoSelriTiaView, payload as VideoItem, view)
            7 -> YoutubeSelriTiaView.onYoutubeImageClick(target as MarkdownWidgetItem, payload as YoutubeSelriTiaView, view)
            8 -> {
                val widget = target as LatestFixturesWidget
                val fixture = payload as Fixture
                // Only the fixture id goes to the listener; a null listener drops the click.
                widget.fixtureClickListener?.onFixtureClick(fixture.id)
            }
            9 -> {
                val widget = target as LatestResultsWidget
                val fixture = payload as Fixture
                widget.fixtureClickListener?.onFixtureClick(fixture.id)
            }
            10 -> {
                val adapter = target as VideoListAdapter
                adapter.videoClickListener?.onVideoClicked(payload as VideoItem)
            }
            11 -> {
                val button = target as MaterialButton
                val item = payload as VideoItem2
                // The button's selection picks the action. An unselected button adds the whole
                // video, and a selected one removes it by id. isSelected itself is not changed
                // here.
                val selected = button.isSelected
                val video = item.video
                if (!selected) {
                    item.onAddClick.invoke(video)
                } else {
                    item.onRemoveClick.invoke(video.id)
                }
            }
            12 -> {
                val button = target as MaterialButton
                // Same add-or-remove rule as code 11, for the mid-player item.
                val item = payload as VideoPlayerMidItem
                val selected = button.isSelected
                val video = item.video
                if (!selected) {
                    item.onAddClick.invoke(video)
                } else {
                    item.onRemoveClick.invoke(video.id)
                }
            }
            13 -> {
                val fragment = target as VideoPlayerFragment
                val model = payload as VideoModel
                val viewModel = fragment.viewModel as VideoPlayerViewModel
                // Emits the chosen video's id through the view model's videoSelection rather than
                // acting on the fragment directly.
                viewModel.videoSelection.onNext(model.video.id)
            }
            // Codes 14 to 27 pass target, payload and view to handlers in io.didomi.sdk.
            14 -> ag_2.b(target as yf_2.f_2, payload as rf_2.a_2, view)
            15 -> cm.d(target as vl.a_2, payload as rl.e_2, view)
            16 -> eh_2.e(target as yg_2.a_2, payload as kf_2.f_2, view)
            17 -> ig_2.h(target as ig_2, payload as gg_2.b_2, view)
            // Generics are erased, so this cast checks only that target is a function.
            18 -> li.b(target as Function1<*, *>, payload as qj.a_2, view)
            19 -> mi.w(target as mi, payload as r6_2, view)
            20 -> nf_2.b(target as Function1<*, *>, payload as gg_2.c_2, view)
            21 -> nl_2.u(target as nl_2, payload as AppCompatButton, view)
            22 -> ql.d(target as ql, payload as vl.a_2, view)
            23 -> ti.b(target as ej.a_2, payload as si.a_2, view)
            24 -> uj.x(target as uj, payload as r6_2, view)
            25 -> wi.b(target as si.a_2, payload as ej.d_2, view)
            26 -> xb_2.c(target as sb_2, payload as xb_2, view)
            // The else branch takes every other value, negatives included, and still casts to zb_2
            // and tb_2.
            27 -> xi.b(target as si.a_2, payload as ej.e_2, view)
            else -> zb_2.d(target as zb_2, payload as tb_2, view)
        }
    }
}
