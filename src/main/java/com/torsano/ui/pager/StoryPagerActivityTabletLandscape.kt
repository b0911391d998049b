package com.torsano.ui.pager

/** The story pager that StorytellerDataSource starts on a tablet held in user landscape. */
internal class StoryPagerActivityTabletLandscape : StoryPagerActivityTablet()
