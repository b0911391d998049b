package com.pl.barcelona.teldator.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pl.barcelona.teldator.databinding.PredictionListBinding

/**
 * Prediction confirmation screen. Its views are driven from outside (DispatchingObserver kind 1),
 * which reads [binding] and calls [showError].
 */
class ConfirmFragment : Fragment() {

    lateinit var binding: PredictionListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PredictionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun showError(errorMessage: Int) {
        binding.refreshLayout.isRefreshing = false
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}
