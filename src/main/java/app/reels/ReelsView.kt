package app.reels

import com.pl.barcelona.core.ModuleMarker

/** The reels screen as its presenter sees it; ReelsPresenter casts it to ReelsFragment. */
interface ReelsView : ModuleMarker
