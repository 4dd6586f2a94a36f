/*
 * Shows a bottom sheet that cannot be cancelled, with a title, subtitle, description, two buttons
 * and a drop-down text field whose choices come from a string-array resource. It reports a
 * one-letter code to the caller's listener when the yes button is pressed. newInstance stores
 * every text and resource id in the arguments, onCreateView reads them back into fields and the
 * adapter, and onViewCreated fills the views and wires the listeners. setListener, and
 * previousValue if wanted, must be set before the sheet is shown. Two RxBinding subscriptions keep
 * gender in step with the field, and one CompositeDisposable holds both until onDestroy clears it.
 */
package mam.reader.ilibrary.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.widget.RxAutoCompleteTextView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.CompositeDisposable

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSheetWithAutocompletetextviewBinding

class BottomSheetWithAutoCompleteTextView : BottomSheetDialogFragment() {

    /**
     * INFLATE lets the delegate inflate its own layout on first access, which onCreateView
     * triggers by returning binding.root.
     */
    private val binding: DialogBottomSheetWithAutocompletetextviewBinding by viewBinding(CreateMethod.INFLATE)

    var textHint: String = ""
    var previousValue : String = ""
    private var title = ""
    private var subTitle = ""
    private var description = ""
    private var btnYes = ""
    private var btnNo = ""
    /**
     * This is the value handed to onYes. It stays null until the field holds an entry of the
     * array, then becomes "L" or "P", and both subscriptions below write it.
     */
    private var gender: String? = null
    private lateinit var adapter: ArrayAdapter<CharSequence>

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    interface OnClickListener {
        fun onYes(gender: String?)
        fun onCancel()
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when the fragment was not built by newInstance. Missing string
        // keys fall back to "".
        requireArguments().let { args ->
            title = args.getString(EXTRA_TITLE, "")
            subTitle = args.getString(EXTRA_SUBTITLE, "")
            description = args.getString(EXTRA_DESCRIPTION, "")
            btnYes = args.getString(EXTRA_BTN_YES, "")
            btnNo = args.getString(EXTRA_BTN_NO, "")
            // The layout id gives each drop-down row and the resource id names the TextView inside
            // it. A missing int key reads as 0, which makes the resource lookups fail.
            adapter = ArrayAdapter(
                requireContext(),
                args.getInt(EXTRA_LAYOUT),
                args.getInt(EXTRA_RES_ID),
                resources.getStringArray(args.getInt(EXTRA_ITEMS))
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        // Back press and taps outside no longer close the sheet, and neither button dismisses it
        // here, so closing is left to the listener.
        isCancelable = false

        binding.tvTitle.text = title
        binding.tvSubtitle.text = subTitle
        binding.tvDesc.text = description
        binding.btnYes.text = btnYes
        binding.btnNo.text = btnNo

        // This is set before the text subscription because RxBinding emits the current text on
        // subscribe, so gender is derived at once. For example, previousValue "Laki-laki" yields
        // "L" without any typing.
        binding.actInputText.setText(previousValue)

        binding.btnYes.setOnClickListener {
            listener.onYes(gender)
        }
        binding.btnNo.setOnClickListener {
            listener.onCancel()
        }

        binding.actInputText.setAdapter(adapter)
        val textChangeDisposable = RxTextView.textChangeEvents(binding.actInputText)
            .map{event -> event.view().text.toString()}
            .subscribe({
                // Text that is not one of the string-array entries, including empty text, leaves
                // gender null; otherwise exactly "Laki-laki" maps to "L" and any other entry to "P".
                // The array is read, not the adapter, which holds only the last filter's matches.
                gender = if (it !in resources.getStringArray(requireArguments().getInt(EXTRA_ITEMS))) {null} else if (it == "Laki-laki"){"L"} else {"P"}
           },{

            })
        compositeDisposable.add(textChangeDisposable)

        // Picking a row also replaces the text, so the text subscription fires too and agrees.
        // This path skips the membership test because every row comes from the same array.
        val selectionDisposable = RxAutoCompleteTextView.itemClickEvents(binding.actInputText)
            .map { event -> event.view().getItemAtPosition(event.position()).toString() }
            .subscribe({
                gender = if (it == "Laki-laki"){"L"} else {"P"}
            },{

            })
        compositeDisposable.add(selectionDisposable)

        // The single enabled state holds one colour, so the end icon takes mocoColorPrimary while
        // the field is enabled.
        val activeColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                ContextCompat.getColor(
                    MocoApp.appContext,
                    R.color.mocoColorPrimary
                )
            )
        )

        val inActiveColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                ContextCompat.getColor(
                    MocoApp.appContext,
                    R.color.colorText
                )
            )
        )

        // The flag b is true on gaining focus. The end icon and text then turn to the primary
        // colour, and both return to colorText when focus leaves.
        binding.actInputText.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                binding.tilInputText.setEndIconTintList(activeColorStateList)
                binding.actInputText.setTextColor(
                    ContextCompat.getColor(
                        MocoApp.appContext,
                        R.color.mocoColorPrimary
                    )
                )
            } else {
                binding.tilInputText.setEndIconTintList(inActiveColorStateList)
                binding.actInputText.setTextColor(
                    ContextCompat.getColor(
                        MocoApp.appContext,
                        R.color.colorText
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // clear disposes both subscriptions but leaves the container usable.
        compositeDisposable.clear()
        reclaimMemory()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "extra-title"
        private const val EXTRA_SUBTITLE = "extra-subtitle"
        private const val EXTRA_DESCRIPTION = "extra-desc"
        private const val EXTRA_BTN_YES = "extra-btn-yes"
        private const val EXTRA_BTN_NO = "extra-btn-no"
        private const val EXTRA_LAYOUT = "extra-layout"
        private const val EXTRA_RES_ID = "extra-res-id"
        private const val EXTRA_ITEMS = "extra-items"

        fun newInstance(
            title : String,
            subTitle : String,
            description : String,
            btnYes : String,
            btnNo : String,
            layout : Int,
            resId : Int,
            items : Int
        ) = BottomSheetWithAutoCompleteTextView().apply {
            // The keys are private, so newInstance is the only way to fill the arguments that
            // onCreateView expects. Arguments survive recreation, unlike listener and
            // previousValue.
            arguments = bundleOf(
                EXTRA_TITLE to title,
                EXTRA_SUBTITLE to subTitle,
                EXTRA_DESCRIPTION to description,
                EXTRA_BTN_YES to btnYes,
                EXTRA_BTN_NO to btnNo,
                EXTRA_LAYOUT to layout,
                EXTRA_RES_ID to resId,
                EXTRA_ITEMS to items
            )
        }
    }
}
