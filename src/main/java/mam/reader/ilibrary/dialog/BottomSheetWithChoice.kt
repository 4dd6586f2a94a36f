/*
 * Shows a bottom sheet with a title, two text lines and up to four labelled choices, then reports
 * the confirmed choice number through an OnClickListener. newInstance packs every text and two
 * ints into the fragment arguments. onCreateView copies them into fields, and onViewCreated writes
 * them into the views, marks the preselected choice and wires the taps. Each tap moves the check
 * mark and pushes its number into a PublishSubject, whose subscribers record it and enable or
 * disable the confirm button. setListener must be called before the sheet is shown.
 */
package mam.reader.ilibrary.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.PublishSubject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSortBinding

class BottomSheetWithChoice : BottomSheetDialogFragment() {

    companion object {
        /**
         * selected is the choice marked at open: 1 to 4 marks one, and 0 marks none and starts
         * with confirm disabled. usedBy 1 or 21 hides the fourth row, so choice4 is then not seen.
         */
        fun newInstance(
            title: String,
            subTitle: String,
            description: String,
            choice1: String,
            choice2: String,
            choice3: String,
            choice4: String,
            btnYes: String,
            btnClose: String,
            usedBy: Int,
            selected: Int
        ): BottomSheetWithChoice =
            BottomSheetWithChoice().apply {
                // These keys must match the ones read in onCreateView; a mismatched key reads back
                // as an empty string or 0, with no error.
                arguments = bundleOf(
                    "extra-title" to title,
                    "extra-subtitle" to subTitle,
                    "extra-desc" to description,
                    "extra-1" to choice1,
                    "extra-2" to choice2,
                    "extra-3" to choice3,
                    "extra-4" to choice4,
                    "extra-yes" to btnYes,
                    "extra-close" to btnClose,
                    "extra-used-by" to usedBy,
                    "extra-selected" to selected
                )
            }
    }

    /**
     * The delegate inflates the layout on first access, which happens when onCreateView returns
     * its root.
     */
    private val binding: DialogBottomSortBinding by viewBinding(CreateMethod.INFLATE)

    private var title: String = ""
    private var subTitle: String = ""
    private var description: String = ""
    private var choice1: String = ""
    private var choice2: String = ""
    private var choice3: String = ""
    private var choice4: String = ""
    private var btnYes: String = ""
    private var btnClose: String = ""
    /**
     * usedBy and anySelected hold -1 only until onCreateView, where getInt gives 0 for a missing
     * key.
     */
    private var usedBy: Int = -1
    internal var anySelected: Int = -1
    /**
     * Carries choice numbers from the taps to the subscribers made in onViewCreated; a
     * PublishSubject delivers each onNext only to subscribers present at that moment and replays
     * nothing.
     */
    private val code: PublishSubject<Int> = PublishSubject.create()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        binding.apply {
            tvTitle.text = title
            tvDescTitle.text = subTitle
            tvSubDescTitle.text = description
            tvChoice1.text = choice1
            tvChoice2.text = choice2
            tvChoice3.text = choice3
            tvChoice4.text = choice4
            btnYes.text = this@BottomSheetWithChoice.btnYes
            btnCancel.text = btnClose
        }

        // Runs after the texts are set; for usedBy 1 or 21 it removes the fourth row.
        binding.setHiddenChoice()

        code.onNext(anySelected)
        // Marks only the preselected choice: anySelected 3 shows ivChoice3 alone, while 0, -1 or
        // any value above 4 leaves every mark hidden.
        when (anySelected) {
            1 -> {
                binding.ivChoice1.visibility = View.VISIBLE
                binding.ivChoice2.visibility = View.GONE
                binding.ivChoice3.visibility = View.GONE
                binding.ivChoice4.visibility = View.GONE
            }
            2 -> {
                binding.ivChoice1.visibility = View.GONE
                binding.ivChoice2.visibility = View.VISIBLE
                binding.ivChoice3.visibility = View.GONE
                binding.ivChoice4.visibility = View.GONE
            }
            3 -> {
                binding.ivChoice1.visibility = View.GONE
                binding.ivChoice2.visibility = View.GONE
                binding.ivChoice3.visibility = View.VISIBLE
                binding.ivChoice4.visibility = View.GONE
            }
            4 -> {
                binding.ivChoice1.visibility = View.GONE
                binding.ivChoice2.visibility = View.GONE
                binding.ivChoice3.visibility = View.GONE
                binding.ivChoice4.visibility = View.VISIBLE
            }
            else -> {
                binding.ivChoice1.visibility = View.GONE
                binding.ivChoice2.visibility = View.GONE
                binding.ivChoice3.visibility = View.GONE
                binding.ivChoice4.visibility = View.GONE
            }
        }

        // Each row shows only its own mark and emits its number, so the last tap wins.
        binding.tvChoice1.setOnClickListener {
            binding.ivChoice1.visibility = View.VISIBLE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.GONE
            code.onNext(1)
        }

        binding.tvChoice2.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.VISIBLE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.GONE
            code.onNext(2)
        }

        binding.tvChoice3.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.VISIBLE
            binding.ivChoice4.visibility = View.GONE
            code.onNext(3)
        }

        binding.tvChoice4.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.VISIBLE
            code.onNext(4)
        }

        // Stays 0 until a tap; the lambdas below capture it, and the confirm button reads it.
        var selected = 0
        // With no preselection the confirm button starts disabled; any other value leaves it in
        // its layout state until a tap.
        if (anySelected == 0) {
            binding.btnYes.isEnabled = false
            binding.btnYes.setBackgroundResource(R.drawable.button_primary_inactive)
        }
        // Subscribed before the mapped stream below, so selected is already updated when the
        // enabled check reads it for the same emission.
        code.subscribe {
            selected = it
        }
        // true while nothing has been chosen, which keeps the confirm button disabled
        val observable = code.map {
            // With anySelected 0, tapping choice 2 sets selected to 2, so this yields false and
            // the button is enabled.
            return@map it == 0 || (selected == 0 && anySelected == 0)
        }
        observable
            .subscribe {
                if (it) {
                    binding.btnYes.isEnabled = false
                    binding.btnYes.setBackgroundResource(R.drawable.button_primary_inactive)
                } else {
                    binding.btnYes.isEnabled = true
                    binding.btnYes.setBackgroundResource(R.drawable.button_primary_default)
                }
            }

        binding.btnYes.setOnClickListener {
            // A tap wins over the preselection: with preselection 3 and no tap, onYes receives 3;
            // after tapping 1 it receives 1.
            listener.onYes(if (selected == 0) anySelected else selected)
        }

        binding.btnCancel.setOnClickListener {
            // Only notifies the listener; the sheet is not dismissed here.
            listener.onCancel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment has no arguments; newInstance always supplies them.
        val args = requireArguments()
        title = args.getString("extra-title", "")
        subTitle = args.getString("extra-subtitle", "")
        description = args.getString("extra-desc", "")
        choice1 = args.getString("extra-1", "")
        choice2 = args.getString("extra-2", "")
        choice3 = args.getString("extra-3", "")
        choice4 = args.getString("extra-4", "")
        btnYes = args.getString("extra-yes", "")
        btnClose = args.getString("extra-close", "")
        usedBy = args.getInt("extra-used-by")
        anySelected = args.getInt("extra-selected")
        return binding.root
    }

    private fun DialogBottomSortBinding.setHiddenChoice () {
        // The group's referenced ids are set to the fourth row's text, mark and view, so hiding
        // the group hides all three.
        if (usedBy == 21 || usedBy == 1) {
            choiceGroupHidden.referencedIds = intArrayOf(
                R.id.tv_choice_4,
                R.id.iv_choice_4,
                R.id.v_choice_4
            )

            choiceGroupHidden.visibility = View.GONE
        }
    }

    /**
     * This must be assigned before the dialog is shown. The yes and cancel buttons call it, and an
     * unset lateinit throws when first read; onCancel calls it only once it is set.
     */
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached when the sheet is cancelled, by a back press or an outside tap, not by
        // dismiss(); onDialogDismissed is skipped when no listener was set.
        if (::listener.isInitialized) listener.onDialogDismissed()
        reclaimMemory()
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    /**
     * onYes gets the tapped choice or, without a tap, the initial selection. onCancel comes from
     * the cancel button, and onDialogDismissed from cancelling the sheet.
     */
    interface OnClickListener {
        fun onYes(selected: Int)
        fun onCancel()
        fun onDialogDismissed()
    }
}
