package com.zalvivio.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base fragment to init view binding in child, example how to use it
 *
 *  class MyFragment : BaseBindingFragment() {
 *
 *      private lateinit var binding: FragmentMyBinding
 *
 *      override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
 *          binding = FragmentMyBinding.inflate(inflater, container, false)
 *          return binding.root
 *      }
 *
 *      override fun initView(view: View, savedInstanceState: Bundle?) {
          // interact with your views here
 *      }
 *  }
 */

abstract class BaseBindingFragment : Fragment() {

    /**
     * The returned view becomes the fragment's root; inflate with attachToRoot false, since the
     * fragment manager attaches it.
     */
    abstract fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * Runs before super.onDestroyView so subclasses can drop binding references while the views
     * still exist, avoiding leaks across view recreation.
     */
    abstract fun unbindFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindFragment(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        unbindFragment()
        super.onDestroyView()
    }
}
