/*
 * Base fragment that inflates a data-binding layout, finds its view model through reflection and
 * an injected factory, and holds a bag of Rx disposables. Android calls onCreate first, which
 * creates the bag. Then onCreateView builds the binding and calls initViews. Then
 * onActivityCreated builds the view model, registers it as a lifecycle observer and binds it into
 * the layout. onDestroy disposes the bag.
 */
package com.pl.barcelona.core.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.galleries.detail.GalleryDetailArgs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import app.log.Logs

abstract class BaseFragment<B : ViewDataBinding, V : BaseViewModel> : app.fragment.BaseFragment(){
    private var loadingDialog: Dialog? = null
    /**
     * Assigned in onCreate, so calling addToComposite before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var viewModelProvider: ViewModelFactory
    protected lateinit var viewModel: V
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before the superclass onCreate runs, so the bag already exists during that call.
        disposables = CompositeDisposable()
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast only holds when the concrete fragment directly extends this class with both type
     * arguments; otherwise genericSuperclass is not a ParameterizedType and this throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model class is the second type argument of the concrete fragment
        val viewModelClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<V>
        // get returns the instance already held in viewModelStore for this class; the injected
        // factory is only asked when none exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelProvider,
            defaultViewModelCreationExtras
        ).get(viewModelClass)
        // BaseViewModel is a DefaultLifecycleObserver, so this hands it the fragment's lifecycle
        // callbacks.
        viewModel.let { lifecycle.addObserver(it) }

        // binding is already set because onCreateView runs before this; a null variable id skips
        // binding the view model into the layout.
        getViewModelVariableId()?.let { binding.setVariable(it, viewModel) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutResId(), container, false
        )
        // Ties LiveData in the layout to the view's lifecycle rather than the fragment's, so
        // observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val window = requireActivity().window
        // Sets the status bar to white each time any subclass creates its view.
        setStatusBarColor(Color.WHITE, window, null)
        // Runs before onActivityCreated assigns viewModel, so initViews can use binding but not
        // viewModel.
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logs.logVerbose(String.format("Fragment: %s", javaClass.simpleName))
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Return null when the layout declares no variable for the view model.
     */
    abstract fun getViewModelVariableId(): Int?

    abstract fun initViews()
    /**
     * Adds the disposable to [disposables].
     *
     * @param disposable a disposable item to add
     * @return Disposable a disposable
     */
    fun addToComposite(disposable: Disposable): Disposable =
        disposable.also(disposables::add)

    /**
     * Does nothing when there is no view, such as before onCreateView.
     */
    protected fun showSnackbarMessage(@StringRes messageRes: Int) {
        view?.let { Snackbar.make(it, it.resources.getText(messageRes), Snackbar.LENGTH_SHORT).show() }

    }

    override fun onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added to it later at once.
        disposables.dispose()
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Sends the args as a plain Bundle under fixed keys, so the destination must read these same
     * keys and types.
     */
    fun navigateToGalleryDetail(args: GalleryDetailArgs) {
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putInt("position", args.position)
        bundle.putLong("galleryId", args.galleryId)
        bundle.putString("galleryTitle", args.galleryTitle)
        bundle.putString("photoUrl", args.photoUrl)
        navController.navigate(R.id.action_global_to_galleryDetailFragment, bundle)
    }
}
