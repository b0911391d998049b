/*
 * Builds one of five objects on each call to get, with the branch fixed by servicePreSelection at
 * construction. Branch 0 assembles an ImagePreloadManager from an Android Context and three
 * collaborators. The other branches build interaction and analytics objects from a StoryScope,
 * StorytellerDependencies, an InteractionService and an InteractionsDaemon. pt0 is always read
 * through its a property, pt1 to pt3 through get(), and every value is cast to the type its branch
 * needs.
 */
package app.di2

import android.content.Context
import app.ads2.StoryScope
import app.interactions.ActivityTracker
import app.interactions.AnalyticsSink
import app.interactions.BraneTraTypes
import app.interactions.ClipInteractionsController
import app.interactions.InteractionsService
import coil.ImageLoader
import interaction.InteractionService
import interactions.InteractionsDaemon
import storyteller.prefs.StorytellerDependencies
import video.preload.ImagePreloader
import video.preload.PreloadSource

/**
 * Provider whose [servicePreSelection] picks the object that [get] builds.
 */
class ServiceProvider(
    val pt0: Lf.d_2<*>,
    val pt1: Lf.e_2<*>,
    val pt2: Lf.e_2<*>,
    val pt3: Lf.e_2<*>,
    val servicePreSelection: Int) : Lf.c_2<Any> {

    /**
     * A cast that does not match what a provider holds throws ClassCastException, so each
     * servicePreSelection value must be paired with providers of the types its branch expects. The
     * result is typed Any, so callers must cast it again.
     */
    override fun get(): Any {
        return when (servicePreSelection) {
            0 -> {
                val context = pt0.a as Context
                val imagePreloader = pt1.get() as ImagePreloader
                val preloadSource = pt2.get() as PreloadSource
                val preloadPolicy = PreloadPolicy(0)
                val imageLoader = pt3.get() as ImageLoader
                ImagePreloadManager(context, imagePreloader, preloadSource, preloadPolicy, imageLoader)
            }

            1 -> {

                AnalyticsSink(
                    scope = pt0.a as StoryScope,
                    dependencies = pt1.get() as StorytellerDependencies,
                    interactionService = pt2.get() as InteractionService,
                    interactionsDaemon = pt3.get() as InteractionsDaemon
                )
            }
            2 -> {

                ActivityTracker(
                    scope = pt0.a as StoryScope,
                    dependencies = pt1.get() as StorytellerDependencies,
                    interactionService = pt2.get() as InteractionService,
                    interactionsDaemon = pt3.get() as InteractionsDaemon
                )

            }
            3 -> {
                val scope = pt0.a as StoryScope
                val dependencies = pt1.get() as StorytellerDependencies
                val interactionService = pt2.get() as InteractionService
                val interactionsDaemon = pt3.get() as InteractionsDaemon
                // the scope is read but not handed on
                BraneTraTypes(interactionService, dependencies, interactionsDaemon)

            }
            else -> {
                // Every value other than 0 to 3, negatives included, lands here, and a new
                // ClipInteractionsController is constructed on each call instead of coming from a
                // provider.
                val scope = pt0.a as StoryScope
                val controller = ClipInteractionsController()
                val dependencies = pt1.get() as StorytellerDependencies
                val interactionService = pt2.get() as InteractionService
                val interactionsDaemon = pt3.get() as InteractionsDaemon
                InteractionsService(
                    scope,
                    controller,
                    dependencies,
                    interactionService,
                    interactionsDaemon
                )
            }
        }
    }

}
