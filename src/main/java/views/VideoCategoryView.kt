/*
 * Inflates the video card layout into itself as a direct child and sizes itself to full width with
 * a content-wrapping height.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.VideoCardBinding2

class VideoCategoryView(context: Context) : TextBadgeLayout(context) {

    val binding = VideoCardBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
