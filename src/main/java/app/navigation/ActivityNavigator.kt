/*
 * Starts the app's screens from the held Context. Most open methods build an explicit Intent
 * through createIntent, add their extras, and pass it to launch. launch uses an
 * ActivityResultLauncher when one is given, and otherwise starts the activity limited to this
 * app's package. openProfile instead adds a fragment to the current FragmentActivity, and openUrl
 * skips launch, so any installed app that handles the link may open it.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.ProfileFragment
import user.UserEntity

class ActivityNavigator(
  private val context: Context
) {

  fun openMatch(matchId: Long) {
    val data = Uri.parse(String.format("clubapp://match/%d", matchId))
    launch(createIntent("com.pl.barcelona.MainActivity", data))
  }

  /**
   * The caller's class name is added only when context is an Activity; an application context
   * leaves that extra out.
   */
  fun startOnboarding(ssoFlowStartingPage: Int = -1, launcher: ActivityResultLauncher<Intent>? = null) {
    val callerActivity = context as? Activity
    val onBoardingIntent = createIntent("com.pl.barcelona.onboarding.OnBoardingActivity").apply {
      if (callerActivity != null) {
        putExtra("EXTRA_CALLER_ACTIVITY", callerActivity::class.java.name)
      }

      putExtra("ssoAction", 1)
      putExtra("ssoFlowStartingPage", ssoFlowStartingPage)
    }
    // When a launcher is given, the result is delivered to that launcher's callback.
    launch(onBoardingIntent, launcher)
  }

  /**
   * Shows the signed-in user's profile over the current screen, in the activity's container for
   * pushed screens; Back returns. The profile screen loads the user itself.
   */
  fun openProfile(user: UserEntity) {
    (context as FragmentActivity).supportFragmentManager.beginTransaction()
      .add(R.id.container_enroll_content, ProfileFragment.newInstance())
      .addToBackStack(null)
      .commit()
  }

  fun openNews(newsId: Long, isNotification: Boolean) {
    val data = Uri.parse(String.format("clubapp://news/%d", newsId))
    val intent = createIntent("com.pl.barcelona.news.NewsActivity", data).apply {
      putExtra("isNotification", isNotification)
    }
    launch(intent)
  }

  fun openQuiz(quizId: Long, matchId: Long?) {
    val intent = createIntent("com.pl.barcelona.quiz.QuizActivity").apply {
      putExtra("quizId", quizId)
      // Omitted when the quiz has no associated match.
      matchId?.let { putExtra("matchId", it) }
    }
    launch(intent)
  }

  fun openOnboardingDefault() {
    startOnboarding(ssoFlowStartingPage = -1)
  }

  /**
   * This targets the same activity as openVideoPlaylist; the two differ only in whether videoId or
   * playlistId is set.
   */
  fun openVideoPlayer(videoId: Long, launcher: ActivityResultLauncher<Intent>?) {
    val openLinkInVideoPlayer = createIntent("com.pl.barcelona.videoplayer.VideoPlayerActivity").apply {
      putExtra("videoId", videoId)
    }
    launch(openLinkInVideoPlayer, launcher)
  }

  fun openVideoPlaylist(playlistId: Long) {
    val intent = createIntent("com.pl.barcelona.videoplayer.VideoPlayerActivity").apply {
      putExtra("playlistId", playlistId)
    }
    launch(intent)
  }

  fun openWebView(url: String, title: String) {
    val intentWebView = createIntent("com.pl.barcelona.webview.WebViewActivity").apply {
      val bundle = Bundle().apply {
        putString("KEY_URL", url)
        putString("KEY_TITLE", title)
      }
      putExtras(bundle)
    }
    launch(intentWebView)
  }

  fun openUrl(url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      .addCategory(Intent.CATEGORY_BROWSABLE)
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  fun launch(
    intent: Intent,
    launcher: ActivityResultLauncher<Intent>? = null,
  ) {
    // launcher.launch returns Unit, which is never null, so startActivity runs only when no
    // launcher is given, and only that path sets the package.
    launcher?.launch(intent) ?: context.startActivity(intent.setPackage(context.packageName))
  }

  fun createIntent(className: String, data: Uri? = null): Intent {
    return Intent().apply {
      // The class is resolved in the application's own package, which makes the intent explicit;
      // null data clears any URI.
      setClassName(context.applicationContext.packageName, className)
      setData(data)
      // Every intent built here is marked as not being a deep link.
      putExtra("isDeepLink", false)
    }
  }
}
