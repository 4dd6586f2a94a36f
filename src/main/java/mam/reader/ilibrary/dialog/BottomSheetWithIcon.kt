package mam.reader.ilibrary.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.reclaimMemory

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSheetWithIconBinding

/**
 * Follow/unfollow confirmation sheet: the other user's avatar (or a letter tile from the name),
 * a title, a description and two buttons. isPositive styles the yes button for a positive action
 * (follow) or a destructive one (unfollow). The caller must set listener before a button is tapped.
 */
class BottomSheetWithIcon : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            title: String,
            description: String,
            btnYes: String,
            btnClose: String,
            isPositive: Boolean,
            avatarUrl: String?,
            name: String?
        ): BottomSheetWithIcon {
            val bundle = Bundle()
            val fragment = BottomSheetWithIcon()
            bundle.putString("extra_title", title)
            bundle.putString("extra_description", description)
            bundle.putString("extra_yes", btnYes)
            bundle.putString("extra_close", btnClose)
            bundle.putBoolean("extra_positive", isPositive)
            bundle.putString("extra_avatar_url", avatarUrl)
            bundle.putString("extra_name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    private val binding: DialogBottomSheetWithIconBinding by viewBinding(CreateMethod.INFLATE)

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
            btnCancel.text = args.getString("extra_close")
            loadAvatar(args.getString("extra_avatar_url"), ivIcon, args.getString("extra_name"))

            val yesColor = if (args.getBoolean("extra_positive")) {
                ContextCompat.getColor(requireContext(), R.color.mocoColorPrimary)
            } else {
                Color.RED
            }
            btnYes.backgroundTintList = ColorStateList.valueOf(yesColor)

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
