package com.pl.barcelona.news

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

/**
 * The news screen that ActivityNavigator.openNews starts: its link (clubapp://news/<id>) names the
 * article and isNotification tells whether a notification opened it. It shows NewsFragment, whose
 * graph opens the article with those arguments.
 */
class NewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            val news = NewsFragment().apply {
                arguments = bundleOf(
                    "articleId" to intent.data!!.lastPathSegment!!.toLong(),
                    "isNotification" to intent.getBooleanExtra("isNotification", false)
                )
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, news).commit()
        }
    }
}
