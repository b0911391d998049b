package attributes

/** The companion of StorytellerUserAttributes; its keys are the interface's constants. */
object UserAttributesCompanion
