package customviews

import app.pager.StoryPagerAdapterBase

/** A screen that shows stories in a pager and hands out the pager's adapter. */
interface PagerHost {
    fun getPagerAdapter(): StoryPagerAdapterBase?
}
