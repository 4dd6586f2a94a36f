/*
 * Presents a bottom sheet with a title, a description and a single button whose press goes to a
 * listener, which the caller must set with setListener before the view is built. newInstance packs
 * the three texts under the keys TITLE, DESCRIPTION and BTN_YES. onCreateView reads them back,
 * turning each missing key into an empty string, and onViewCreated then copies them into the
 * views. The layout is bound through its own binding class, DialogBottomOutOfDlsSignalBinding.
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
import mam.reader.ilibrary.databinding.DialogBottomOutOfDlsSignalBinding

class BottomSheetOutOfDLSSignal : BottomSheetDialogFragment() {
    interface OnClickListener {
        fun onYes()
    }

    companion object {
        fun newInstance(title: String, description: String, btnYes: String) : BottomSheetOutOfDLSSignal {
            val bottomSheetOk = BottomSheetOutOfDLSSignal()

            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("DESCRIPTION", description)
            bundle.putString("BTN_YES", btnYes)
            bottomSheetOk.arguments = bundle

            return bottomSheetOk
        }
    }

    private val binding: DialogBottomOutOfDlsSignalBinding by viewBinding(CreateMethod.INFLATE)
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
            // Pressing the button only calls onYes; the sheet stays open unless the listener
            // dismisses it.
            btnYes.setOnClickListener { listener.onYes() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the sheet was created without arguments, so instances should
        // come from newInstance rather than from the bare constructor.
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
