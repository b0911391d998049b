/*
 * Shows photo items in a two-column grid inside a scroll view, loaded by a presenter built on a
 * playlist repository. resolveDependencies must have set the presenter and adapter before
 * onCreateView or onResume read them, since reading an unset lateinit throws. onCreateView wires
 * the adapter and makes this fragment its tap listener. The presenter's retry runs from the
 * try-again button and whenever the fragment turns visible to the user once its view exists.
 */
package pritalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.view.SpacingItemDecoration
import com.pl.barcelona.data.repository.PlaylistRepository
import com.pl.barcelona.teams.players.info.photos.PlayerPhotoPresenter
import app.binding2.ShouldRequestAdForPageUseCase as PritaLorBinding
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.ContentService
import io.reactivex.android.schedulers.AndroidSchedulers
import listeners.VideoClickListener
import app.navigation.ActivityNavigator

class PritaLorFragment : BaseFragment<PritaLorView, PlayerPhotoPresenter>(), PritaLorView, VideoClickListener {

    lateinit var playerPhotoPresenter: PlayerPhotoPresenter

    lateinit var adapter: PritaLorAdapter

    lateinit var navigationHelper: ActivityNavigator

    override fun getPresenter(): PlayerPhotoPresenter {
        return playerPhotoPresenter
    }

    lateinit var binding: PritaLorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding is inflated here, so binding.scrollView can only be returned after this has run.
        binding = PritaLorBinding.inflate(inflater, container, false)

        binding.pritaLorRecycler.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_tiny)))
        binding.pritaLorRecycler.setHasFixedSize(true)
        binding.pritaLorRecycler.adapter = adapter
        // The adapter holds this fragment, so its cell taps reach onImageClickListener.
        adapter.listener = this

        binding.pritaLorRecycler.layoutManager = GridLayoutManager(binding.pritaLorRecycler.context, 2)
        // The grid does not take part in nested scrolling.
        binding.pritaLorRecycler.isNestedScrollingEnabled = false

        binding.loadingInclusion.btnTryAgain.setOnClickListener {
            playerPhotoPresenter.retry()
        }
        return binding.root
    }

    override fun getScrollView(): View {
        return binding.scrollView
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every cell on each resume, reloading all of the images.
        adapter.notifyDataSetChanged()
    }

    override fun resolveDependencies() {
        // The cast is unchecked; if provideComponent returns null, presenter, adapter and
        // navigationHelper stay unset.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        if (component != null) {
            navigator = Navigator()
            // The parent component supplies the providers that build the repository and the
            // background scheduler.
            val appComponent = component.parent
            playerPhotoPresenter = PlayerPhotoPresenter(
                PlaylistRepository(appComponent.seasonProvider.get() as ContentService, appComponent.resourceStrings()),
                ApiFactory.provideScheduler(appComponent.dbProvider.get() as SchedulerProvider),
                AndroidSchedulers.mainThread()
            )
            adapter = PritaLorAdapter()
            navigationHelper = component.navigator()
        }
    }

    /**
     * The program has no photo viewer (the gallery link's GalleriesActivity exists nowhere), so a
     * tap on a photo opens nothing.
     */
    override fun onImageClickListener(position: Int) {
    }

    var isUserVisible = false
    /**
     * Retries only on a hidden-to-visible change: false then true calls retry, true then true does
     * not, and nothing is loaded while the view does not exist.
     */
    fun onUserVisibilityChanged(isUserVisible: Boolean) {
        if (!this.isUserVisible && isUserVisible) {
            this.isUserVisible = true
            if (view != null) {
                playerPhotoPresenter.retry()
            }
        }
        // Records the latest visibility, so hiding resets the flag and a later show retries again.
        this.isUserVisible = isUserVisible
    }
}
