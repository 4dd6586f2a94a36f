/*
 * Base fragment that inflates its ViewBinding in onCreateView without attaching it to the
 * container, then calls setup once the view exists.
 */
package com.zalvivio.bookreader.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.zalvivio.bookreader.utils.reclaimMemory

abstract class BaseFragment<viewBinding : ViewBinding> : Fragment() {
    private var _binding: viewBinding? = null
    protected val binding get() = _binding!!

    abstract fun setup()
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> viewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    /**
     * The fragment can outlive its view, so the binding is cleared here; binding throws until the
     * next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        reclaimMemory()
    }
}
