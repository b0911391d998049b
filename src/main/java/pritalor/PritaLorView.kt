package pritalor

import com.pl.barcelona.core.ModuleMarker

/** The player's photo grid as its presenter sees it (PritaLorFragment). */
interface PritaLorView : ModuleMarker
