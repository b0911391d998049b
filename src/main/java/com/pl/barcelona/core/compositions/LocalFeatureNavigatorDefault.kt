package com.pl.barcelona.core.compositions

/** Implementation detail of [LocalFeatureNavigator]. */
private object LocalFeatureNavigatorDefault : () -> FeatureNavigator {
    /**
     * Throws IllegalStateException whenever the local is read without a FeatureNavigator provided.
     */
    override fun invoke(): FeatureNavigator =
        error("No FeatureNavigator provided")
}
