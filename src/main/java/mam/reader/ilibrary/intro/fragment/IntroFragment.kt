/*
 * A single generic page class is enough, because each page differs only in the layout id it is
 * given.
 */
package mam.reader.ilibrary.intro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** One page of the intro carousel: it shows the layout whose id IntroAct puts in "layout_id". */
class IntroFragment : Fragment() {

    /**
     * Throws if no arguments are set; a missing "layout_id" reads as 0, and inflating resource 0
     * throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layout_id"), container, false)
}
