/*
 * A DialogFragment that shows the benefits card layout in a window with no title and a transparent
 * background. Because it is not cancelable, back presses and outside taps leave it open, and the
 * card's button, which calls dismiss(), is the only way this code closes it.
 */
package app.followable.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ui.binding.BenefitsCardBinding

class ConfirmationDialog : DialogFragment() {

    lateinit var binding: BenefitsCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        binding = BenefitsCardBinding.inflate(inflater, container, false)

        // Android only accepts window feature requests before content is set on the window, which
        // is why this call comes here, before the view is returned.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        binding.button.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
