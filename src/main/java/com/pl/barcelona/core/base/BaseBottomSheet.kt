/*
 * Base bottom sheet dialog that injects itself, builds its dialog and layout, and then finds its
 * view model from the subclass's type argument. onAttach injects the fields before super.onAttach.
 * onCreateDialog and onCreateView build a dialog that follows the theme's full-height setting and
 * a container layout with the shared content nested inside it. onActivityCreated calls initViews,
 * gets the view model and registers it as a lifecycle observer. The view model is stored as
 * BaseViewModel, not as V.
 */
package com.pl.barcelona.core.base

import app.utils.FragmentInjector
import app.utils.RequestQueueHolder
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ViewModelFactory
import bottomsheet.BaseBottomSheetDialog
import bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import injection.HasFragmentInjector
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import views.ViewUtils

abstract class BaseBottomSheet<V : BaseViewModel> : BaseBottomSheetDialog(), HasFragmentInjector {

    @Inject
    lateinit var childFragmentInjector: FragmentInjector

    @Inject
    lateinit var viewModelProvider: ViewModelFactory

    lateinit var viewModel: BaseViewModel

    final override fun supportFragmentInjector(): FragmentInjector {
        return childFragmentInjector
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews runs before viewModel is assigned, so reading viewModel there throws
        // UninitializedPropertyAccessException.
        initViews()

        // The view model class is taken from the generic type argument V
        val genericSuperclass = javaClass
            .genericSuperclass
            as ParameterizedType

        // This only works when the subclass directly extends BaseBottomSheet with a concrete
        // class, as in class X : BaseBottomSheet<FooViewModel>(). A further subclass or a generic
        // argument makes these casts throw.
        val type = genericSuperclass.actualTypeArguments[0] as Class<*>

        viewModel = RequestQueueHolder(viewModelStore, viewModelProvider, defaultViewModelCreationExtras)
            .getViewModel(
                type.kotlin,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:${(type.kotlin.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels"))}"
            ) as BaseViewModel

        lifecycle.addObserver(viewModel)
    }

    abstract fun initViews()

    final override fun onAttach(context: Context) {
        ViewUtils.inject(this)
        super.onAttach(context)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), 0)

        val typedArray: TypedArray = dialog.context.theme
            .obtainStyledAttributes(intArrayOf(R.attr.isImmersiveFullHeight))

        // The flag is false when the theme does not set isImmersiveFullHeight. The array is
        // recycled once it has been read.
        val isFullHeightDependingOnModel = typedArray.getBoolean(0, false)

        dialog.fullHeight = isFullHeightDependingOnModel
        typedArray.recycle()
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.common_bottom_sheet, container, false)

        val internalContainerLayout = rootView.findViewById<FrameLayout>(R.id.viewContainer)

        inflater.inflate(R.layout.bottom_sheet_content, internalContainerLayout, true)

        return rootView
    }
}
