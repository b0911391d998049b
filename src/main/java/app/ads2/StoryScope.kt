package app.ads2

import android.os.Parcelable

/**
 * The scope that a list of stories or clips is loaded for; each kind of scope is a subclass.
 */
abstract class StoryScope : Parcelable
