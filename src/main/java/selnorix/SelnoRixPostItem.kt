/*
 * Ratings summary row: bindView fills ratings_card with a label joined from two string resources,
 * the user's rating, the fan average and a sentence holding the total vote count; all values come
 * from the two entities given at construction.
 */
package selnorix

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.ui.binding.RatingsCardBinding
import com.pl.barcelona.R
import com.pl.barcelona.domain.ratethegame.RatingsEntity
import com.pl.barcelona.domain.ratethegame.YourRatingEntity
import com.xwray.groupie.Item
import java.text.NumberFormat
import java.util.Locale

data class SelnoRixPostItem(
    val yourRatingEntity: YourRatingEntity,
    val ratingsEntity: RatingsEntity
) : BindingItem() {

    override fun createBinding(view: View) = RatingsCardBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as RatingsCardBinding
        val context = viewBinding.root.context
        viewBinding.yourRatingText.text = "${context.getString(R.string.a__you)} ${context.getString(R.string.home__rate)}"
        viewBinding.yourRating.text = yourRatingEntity.rating.toString()
        val avgRating: Int = ratingsEntity.averageOneTen
        // An average of -1 shows as a dash; any other value, like 7, shows as 7.
        viewBinding.avgFanRating.text = if (avgRating == -1) "-" else avgRating.toString()
        viewBinding.matchReviewsText.text = context.getString(
            R.string.have_your_say_ratings_text,
            NumberFormat.getNumberInstance(Locale.US).format(ratingsEntity.totalVotes)
        )
    }

    override fun getLayout(): Int = R.layout.ratings_card

    override fun isSameAs(other: Item<*>): Boolean = other is SelnoRixPostItem
}
