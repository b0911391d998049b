/*
 * Shows a player's detail screen in Compose. On creation the activity draws edge to edge and pads
 * the binding root by the system bar insets. It gets a PlayerDetailViewModel from a
 * ViewModelProvider built from the application component, then sends it an Init action built from
 * intent extras. The compose view renders PlayerDetailScreen with this activity provided as the
 * parent activity local. The lazily inflated binding is shared by the inset listener, setContent
 * and setContentView.
 */
package com.pl.barcelona.teams.team

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.common.collect.ImmutableMap
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.compositions.ParentActivityLocal
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import com.pl.barcelona.onboarding.NativeSsoFlowViewModel
import app.binding2.PlayerDetailComposeBinding
import app.barcelona.di.AppComponent
import kotlin.LazyThreadSafetyMode

class PlayerDetailActivity : ComponentActivity() {
	/**
	 * The first access inflates the layout. The binding is only read from onCreate, so no locking
	 * is used.
	 */
	private val binding = lazy(LazyThreadSafetyMode.NONE) { PlayerDetailComposeBinding.inflate(layoutInflater) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		// Content is drawn edge to edge, so the root is padded by the system bars.
		ViewCompat.setOnApplyWindowInsetsListener(binding.value.root) { view, insets ->
			val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
			// Returning the insets unconsumed lets child views receive them as well.
			insets
		}
		val lookupRequestQueue = (application as BarcelonaApplication)
			.component() as AppComponent

		// The map ties each view model class to an instance from the component, and
		// PlayerDetailViewModel is served by teamViewModel.
		val requestQueue = ViewModelProvider(
			viewModelStore,
			ViewModelFactory(
				ImmutableMap.of(
					NativeSsoFlowViewModel::class.java, lookupRequestQueue.onboardingViewModel,
					GoogleWebLoginViewModel::class.java, lookupRequestQueue.landingViewModel,
					PlayerDetailViewModel::class.java, lookupRequestQueue.teamViewModel
				)
			),
			defaultViewModelCreationExtras
		)
		val viewModel = requestQueue.get(PlayerDetailViewModel::class)

		viewModel.setLifeCycleOwner(this@PlayerDetailActivity)
		// A missing extra gives player id 0.
		val playerId = intent.getIntExtra("playerDetailId", 0)
		// A missing extra, or one of another type, fails the safe cast and falls back to
		// FIRST_TEAM.
		val teamSelectionType = intent.getSerializableExtra("playerDetailTeam") as? TeamSelectionType ?: TeamSelectionType.FIRST_TEAM
		viewModel.setAction(Init(playerId, teamSelectionType))

		binding.value.playerDetailComposeView.setContent {
			CompositionLocalProvider(ParentActivityLocal.localParentActivity provides this@PlayerDetailActivity) {
				PlayerDetailScreen(viewModel)
			}
		}

		setContentView(binding.value.root)
	}

	override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
		// This runs for every view the inflater creates, so the status bar color is set on each
		// call.
		setStatusBarColor(getColor(R.color.splashScreenColor), window, null)
		return super.onCreateView(name, context, attrs)
	}
}
