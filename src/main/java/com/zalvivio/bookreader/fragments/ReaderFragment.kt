/*
 * Inflates the reader layout and publishes its FBReaderView in the companion field fb while the
 * view exists, clearing it when the view is destroyed. Other screens read fb and must allow for
 * null, since it is set only between onCreateView and onDestroyView.
 */
package com.zalvivio.bookreader.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvivio.bookreader.databinding.FragmentReaderBinding
import com.zalvivio.bookreader.widgets.FBReaderView

/**
 * The reading screen. Its reader view is kept in [fb] while the screen exists, so the contents,
 * bookmark and highlight lists opened over it read the open book from there.
 */
class ReaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReaderBinding.inflate(inflater, container, false)
        fb = binding.mainView
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared here, so code that reads fb after the view is gone gets null instead of the old
        // view.
        fb = null
        super.onDestroyView()
    }

    companion object {
        var fb: FBReaderView? = null
    }
}
