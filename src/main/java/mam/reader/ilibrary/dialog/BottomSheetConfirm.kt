/*
 * Shows a bottom sheet that cannot be cancelled, with a title, a description and two labelled
 * buttons, and tells a listener which button was tapped. The caller builds it with newInstance,
 * which stores the four texts in the arguments bundle, then calls setListener before showing it.
 * onCreateView reads the texts back, and onViewCreated puts them on the views and wires the
 * buttons.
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

import mam.reader.ilibrary.databinding.DialogBottomSheetBinding

class BottomSheetConfirm : BottomSheetDialogFragment() {

    companion object {
        /**
         * These keys must match the ones read in onCreateView. Keeping the texts in the arguments
         * rather than in fields lets the framework restore them when it recreates the fragment.
         */
        fun newInstance(title: String, description: String, btnYes: String, btnClose: String): BottomSheetConfirm {
            val bundle = Bundle()
            val fragment = BottomSheetConfirm()
            bundle.putString("extra_title", title)
            bundle.putString("extra_description", description)
            bundle.putString("extra_yes", btnYes)
            bundle.putString("extra_close", btnClose)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is set through setListener rather than the arguments, so it is not kept when the
     * fragment is recreated. onViewCreated checks it before using it.
     */
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    private var title: String? = null
    private var description: String? = null
    private var btnYesLabel: String? = null
    private var btnClose: String? = null

    /**
     * The binding inflates the layout the first time it is used, which is in onCreateView.
     */
    private val binding: DialogBottomSheetBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intentExtra = requireArguments()
        title = intentExtra.getString("extra_title")
        description = intentExtra.getString("extra_description")
        btnYesLabel = intentExtra.getString("extra_yes")
        btnClose = intentExtra.getString("extra_close")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        // Back presses and taps outside the sheet do not close it, so the buttons are the only way
        // out. Neither click handler closes the sheet here.
        isCancelable = false

        with(binding) {
            tvTitle.text = title
            tvDescription.text = description
            btnYes.text = btnYesLabel
            btnCancel.text = btnClose

            btnYes.setOnClickListener { listener.onYes() }
            btnCancel.setOnClickListener { listener.onCancel() }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    interface OnClickListener {
        fun onYes()
        fun onCancel()
    }
}
