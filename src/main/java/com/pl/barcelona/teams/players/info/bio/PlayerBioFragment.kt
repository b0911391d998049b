/*
 * Shows a player's biography page and switches it between a loading layout, an error layout and
 * the bio content. resolveDependencies builds the presenter and the honours adapter by hand from
 * the activity's component, and it must run before onCreateView, which attaches that adapter to
 * the honours list and wires the retry button to loadBio. Loading starts from onVisibilityChanged
 * or from the presenter's attachView. The presenter then calls showLoading, showError or
 * showBioData, on whatever observe scheduler it was given, which resolveDependencies sets to the
 * Android main thread.
 */
package com.pl.barcelona.teams.players.info.bio

import com.pl.barcelona.teams.players.info.PlayerInfoFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import api.response.SchedulerProvider
import app.barcelona.di.MainActivityComponent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.core.view.SpacingItemDecoration
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import app.binding2.PlayerDetailBinding
import extensions.applyMediumSpan
import com.pl.barcelona.core.extensions.hide as hideView
import com.pl.barcelona.core.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale

class PlayerBioFragment :
    PlayerInfoFragment<BioCallbacks, PlayerBioPresenter>(),
    BioCallbacks {

    lateinit var binding: PlayerDetailBinding

    internal lateinit var honoursAdapter: HonourAdapter

    internal lateinit var playerBioPresenter: PlayerBioPresenter

    /**
     * Overwritten with every reported state at the end of onVisibilityChanged, so it holds the
     * last reported visibility; the presenter's attachView reads it to decide whether to load at
     * once.
     */
    var hasBeenVisible: Boolean = false

    override fun getPresenter(): PlayerBioPresenter = playerBioPresenter

    override fun getScrollView(): View = binding.scrollView


    override fun onVisibilityChanged(isVisible: Boolean) {

        // Loads only on a hidden-to-visible change (false then true loads, true then true does
        // not); the view check skips the request while no layout exists yet.
        if (!hasBeenVisible && isVisible) {
            hasBeenVisible = true
            if (view != null) {
                playerBioPresenter.loadBio()
            }
        }
        hasBeenVisible = isVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerDetailBinding.inflate(inflater, container, false)

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.spacing)
        val spacingItemDecoration = SpacingItemDecoration(spacingInPixels)


        val honoursRV = binding.playerHonoursInclusion.honoursRecyclerView
        honoursRV.setHasFixedSize(true)
        // honoursAdapter is lateinit and set only in resolveDependencies, so reaching this first
        // throws UninitializedPropertyAccessException.
        honoursRV.adapter = honoursAdapter
        honoursRV.layoutManager = LinearLayoutManager(activity)
        honoursRV.addItemDecoration(spacingItemDecoration)

        binding.loadingInclusion.btnTryAgain.setOnClickListener { playerBioPresenter.loadBio() }

        return binding.root
    }


    override fun resolveDependencies() {
        // The generic cast is unchecked: an activity that is not a ComponentProvider throws
        // ClassCastException here, but a wrong type argument fails only when the component is
        // used.
        @Suppress("UNCHECKED_CAST")
        val activity = activity as ComponentProvider<MainActivityComponent>

        val activityComponent = activity.provideComponent()
        // With a null component the presenter and adapter stay unset, so getPresenter or
        // onCreateView would later throw.
        if (activityComponent != null) {
            navigator = Navigator()

            val appComponent = activityComponent.parent
            // Each provider result is cast to a concrete service; the seasonProvider result feeds
            // both BioRepository and PromoRepository.
            playerBioPresenter = PlayerBioPresenter(
                    PlayerRepository(appComponent.competitionProvider.get() as FootballDataService),
                    BioRepository(appComponent.seasonProvider.get() as ContentService, appComponent.resourceStrings()),
                    PromoRepository(appComponent.seasonProvider.get() as ContentService, appComponent.resourceStrings()),
                    Gson(),
                    ApiFactory.provideScheduler(appComponent.dbProvider.get() as SchedulerProvider),
                    AndroidSchedulers.mainThread())

            honoursAdapter = HonourAdapter()
        }
    }

    /**
     * These three methods each leave exactly one of loading, error and content visible.
     */
    fun showLoading() {
        binding.loadingInclusion.layoutLoading.show()
        binding.loadingInclusion.layoutError.hideView()
        binding.bioContentLayout.hideView()
    }

    fun showError() {
        binding.loadingInclusion.layoutLoading.hideView()
        binding.loadingInclusion.layoutError.show()
        binding.bioContentLayout.hideView()
    }

    fun showBioData(viewData: PlayerBioViewData) {

        binding.loadingInclusion.layoutLoading.hideView()
        binding.loadingInclusion.layoutError.hideView()
        binding.bioContentLayout.show()

        viewData.playerBio.let { playerBio ->

            binding.playerContentInclusion.playerBioDescription.text = playerBio.description
            // Html.FROM_HTML_MODE_LEGACY needs API level 24 or higher.
            binding.playerContentInclusion.playerBioContent.text = Html.fromHtml(playerBio.content, Html.FROM_HTML_MODE_LEGACY)
            // The honours group is hidden again on every delivery and appears only when the expand
            // button is tapped, which also hides that button.
            binding.playerHonoursInclusion.honourGroup.hideView()
            binding.playerHonoursInclusion.playerHonoursTitle.text = getString(R.string.honours, playerBio.knownName)
            binding.playerHonoursInclusion.playerHonoursTitle.applyMediumSpan(R.font.lato_heavy,
                    binding.playerHonoursInclusion.playerHonoursTitle.text.length,
                    playerBio.knownName.length)


            binding.playerContentInclusion.playerBioContentExpand.setOnClickListener {

                binding.playerHonoursInclusion.honourGroup.show()
                binding.playerContentInclusion.playerBioContentExpand.hideView()
            }

            // A player is present only on the presenter's player-id path; the bio-id path passes
            // null.
            if (viewData.player != null) {

                val player = viewData.player
                // Dates render as day, full month name and year in the default locale, e.g. "5
                // March 1990" in English.
                val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

                binding.additionalContentLayout.playerBirthPlaceValue.text = player.birth.place
                binding.additionalContentLayout.playerBirthdayValue.text = format.format(player.birth.date.millis)
                binding.additionalContentLayout.playerWeightValue.text = getString(R.string.weight_format, player.weight.toString())
                binding.additionalContentLayout.playerHeightValue.text = getString(R.string.height_format, player.height.toString())
                // A non-null metadata debut string wins; otherwise the debut date is formatted.
                binding.additionalContentLayout.playerDebutValue.text = player.metadata.debut ?: format.format(player.debut.millis)
            } else {
                val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

                // Without a player record, height, weight and debut rows are hidden, leaving
                // birthplace and birthday visible.
                binding.additionalContentLayout.playerHeightLabel.hideView()
                binding.additionalContentLayout.playerHeightValue.hideView()
                binding.additionalContentLayout.playerWeightLabel.hideView()
                binding.additionalContentLayout.playerWeightValue.hideView()
                binding.additionalContentLayout.playerDebutLabel.hideView()
                binding.additionalContentLayout.playerDebutValue.hideView()

                // A null or empty place shows "-".
                binding.additionalContentLayout.playerBirthPlaceValue.text = playerBio.placeOfBirth.takeIf { it?.isNotEmpty() == true } ?: "-"
                // A dob of 0 is treated as missing and shows "-"; any other value is formatted as
                // epoch milliseconds.
                binding.additionalContentLayout.playerBirthdayValue.text =
                        playerBio.dob.takeIf { it != 0L }?.let { format.format(it) } ?: "-"
                binding.additionalContentLayout.playerDebutValue.text =
                        playerBio.careerStartDate.takeIf { it != 0L }?.let { format.format(it) } ?: "-"
            }
        }
    }

}
