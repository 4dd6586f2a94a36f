/*
 * Shows a bottom sheet with a title, a description and one button, and passes the button press to
 * a listener the caller supplies. A caller builds it through newInstance, which stores the three
 * texts in the fragment arguments, then calls setListener before the sheet is shown. onCreateView
 * copies the arguments into fields and returns the inflated binding's root. onViewCreated, which
 * the framework runs afterwards, writes those fields into the views and wires the button.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ilibrary.databinding.DialogBottomSheetOkBinding

class BottomSheetOk : BottomSheetDialogFragment() {
    interface OnClickListener {
        fun onYes()
    }

    companion object {
        fun newInstance(title: String, description: String, btnYes: String) : BottomSheetOk {
            val bottomSheetOk = BottomSheetOk()

            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("DESCRIPTION", description)
            bundle.putString("BTN_YES", btnYes)
            bottomSheetOk.arguments = bundle

            return bottomSheetOk
        }
    }

    /**
     * The delegate inflates the layout itself on first access, so the inflater passed to
     * onCreateView goes unused.
     */
    private val binding: DialogBottomSheetOkBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }
    private var title: String = ""
    private var description: String = ""
    private var btnYesText: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        binding.apply {
            tvTitle.text = title
            tvDescription.text = description
            btnYes.text = btnYesText
            // A press does not close the sheet itself; any dismissal is left to onYes.
            btnYes.setOnClickListener { listener.onYes() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        requireArguments().apply {
            title = getString("TITLE", "")
            description = getString("DESCRIPTION", "")
            btnYesText = getString("BTN_YES", "")
        }

        return binding.root
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
