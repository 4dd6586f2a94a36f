package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.reclaimMemory

import mam.reader.ilibrary.databinding.DialogBottomSheetWithLogoBinding

/**
 * Confirmation sheet about an e-library: its logo (or a letter tile from its name), a title,
 * a description and two buttons (borrow / join through that e-library, or close).
 * The caller must set listener before a button is tapped.
 */
class BottomSheetWithLogo : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            title: String,
            description: String?,
            btnYes: String?,
            btnNo: String?,
            logoUrl: String?,
            name: String?
        ): BottomSheetWithLogo {
            val bundle = Bundle()
            val fragment = BottomSheetWithLogo()
            bundle.putString("extra_title", title)
            bundle.putString("extra_description", description)
            bundle.putString("extra_yes", btnYes)
            bundle.putString("extra_no", btnNo)
            bundle.putString("extra_logo_url", logoUrl)
            bundle.putString("extra_name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    private val binding: DialogBottomSheetWithLogoBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        val args = requireArguments()

        with(binding) {
            tvTitle.text = args.getString("extra_title")
            tvDescription.text = args.getString("extra_description")
            btnYes.text = args.getString("extra_yes")
            btnCancel.text = args.getString("extra_no")
            loadAvatar(args.getString("extra_logo_url"), ivLogo, args.getString("extra_name"))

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
