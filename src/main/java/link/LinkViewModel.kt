/*
 * Holds the URL a link page was opened with and exposes two LiveData holders, one for page state
 * and one for untyped events. It starts LinkDispatchLambda on the main dispatcher as soon as it is
 * constructed. A companion helper sends text through ShareLauncher as a plain-text ACTION_SEND
 * intent.
 */
package link

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.di2.AppContextHolder
import app.di2.BaseViewModel
import app.factory.ShareLauncher

import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkDispatchLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinkViewModel(
    val url: String,
    val context: AppContextHolder,
) : BaseViewModel() {
    val linkData = MutableLiveData<LinkData>()
    val events = MutableLiveData<Any>()

    init {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main, block = LinkDispatchLambda(this))
    }

    companion object {
        @JvmStatic
        internal fun share(context: LinkActivity, shareMessage: String?) {
            val text = shareMessage ?: ""
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.setType("text/plain")
            intent.setAction(Intent.ACTION_SEND)
            ShareLauncher(context, null, intent).startShare()
        }
    }
}
