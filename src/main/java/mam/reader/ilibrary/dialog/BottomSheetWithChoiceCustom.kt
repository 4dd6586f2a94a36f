/*
 * Shows a bottom sheet with a title, two descriptive lines, four tappable choices and two buttons,
 * and reports the picked choice to a caller-supplied listener. newInstance stores every label and
 * the load source in the fragment arguments, and setListener must be called before the view is
 * created. onCreateView copies the arguments into fields, and onViewCreated writes them into the
 * layout, hides two rows for one load source and wires the taps. Tapping a choice marks it with
 * its icon and records its number in code; Yes hands code and the load source back, and Cancel
 * only notifies.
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
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSortBinding

class BottomSheetWithChoiceCustom : BottomSheetDialogFragment() {

    interface OnClickListener {
        fun onYes(code: Int, loadFrom: Int)
        fun onCancel()
    }

    private val binding: DialogBottomSortBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Selected choice number, 1 to 4 by row order; stays 0 until a choice is tapped, so onYes can
     * receive 0.
     */
    private var code = 0

    private var title: String = ""
    private var subTitle: String = ""
    private var description: String = ""

    private var choice1: String = ""
    private var choice2: String = ""
    private var choice3: String = ""
    private var choice4: String = ""
    private var btnYes: String = ""
    private var btnClose: String = ""
    private var loadFrom = -1

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment has no arguments, so instances must come from
        // newInstance.
        val bundle = this.requireArguments()
        title = bundle.getString("TITLE", "")
        subTitle = bundle.getString("SUBTITLE", "")
        description = bundle.getString("DESCRIPTION", "")
        choice1 = bundle.getString("CHOICE1", "")
        choice2 = bundle.getString("CHOICE2", "")
        choice3 = bundle.getString("CHOICE3", "")
        choice4 = bundle.getString("CHOICE4", "")
        btnYes = bundle.getString("BTN_YES", "")
        btnClose = bundle.getString("BTN_CLOSE", "")
        // Without a default, getInt yields 0 when the key is missing, so the -1 initial value is
        // always overwritten.
        loadFrom = bundle.getInt("LOAD_FROM")
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        // Back press and outside taps no longer dismiss the sheet, and the button handlers below
        // only call the listener, so closing the sheet is left to the listener.
        isCancelable = false

        binding.tvTitle.text = title
        binding.tvDescTitle.text = subTitle
        binding.tvSubDescTitle.text = description
        binding.tvChoice1.text = choice1
        binding.tvChoice2.text = choice2
        binding.tvChoice3.text = choice3
        binding.tvChoice4.text = choice4
        binding.btnYes.text = btnYes
        binding.btnCancel.text = btnClose
        // With load source 21 only rows 2 and 3 stay visible, so code can then only become 2 or 3,
        // or stay 0.
        setHiddenChoice(binding)

        // No choice is preselected: every tick icon starts hidden.
        binding.ivChoice1.visibility = View.GONE
        binding.ivChoice2.visibility = View.GONE
        binding.ivChoice3.visibility = View.GONE
        binding.ivChoice4.visibility = View.GONE

        // Each choice handler shows only its own icon and hides the other three, so exactly one
        // icon is visible and it matches code.
        binding.tvChoice1.setOnClickListener {
            binding.ivChoice1.visibility = View.VISIBLE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.GONE
            code = 1
        }

        binding.tvChoice2.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.VISIBLE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.GONE
            code = 2
        }

        binding.tvChoice3.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.VISIBLE
            binding.ivChoice4.visibility = View.GONE
            code = 3
        }

        binding.tvChoice4.setOnClickListener {
            binding.ivChoice1.visibility = View.GONE
            binding.ivChoice2.visibility = View.GONE
            binding.ivChoice3.visibility = View.GONE
            binding.ivChoice4.visibility = View.VISIBLE
            code = 4
        }

        binding.btnYes.setOnClickListener {
            // loadFrom is echoed back unchanged; for example, tapping the third row in a sheet
            // opened with source 21 gives onYes(3, 21).
            listener.onYes(code, loadFrom)
        }

        binding.btnCancel.setOnClickListener {
            listener.onCancel()
        }
    }

    /**
     * When opened with load source 21, hides the first and fourth choices
     * through the constraint group.
     */
    private fun setHiddenChoice(binding: DialogBottomSortBinding) {
        if (loadFrom == 21) {
            // Setting referencedIds at runtime replaces the group's members with the text, icon
            // and v_ views of rows 1 and 4, so the GONE set below applies to all six.
            with(binding.choiceGroupHidden) {
                referencedIds = intArrayOf(
                    R.id.tv_choice_1,
                    R.id.iv_choice_1,
                    R.id.v_choice_1,
                    R.id.tv_choice_4,
                    R.id.iv_choice_4,
                    R.id.v_choice_4
                )
                visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    companion object {
        /**
         * Each value goes into the arguments bundle under the key onCreateView reads back; the
         * listener is not part of it and must be set separately.
         */
        fun newInstance(
            title: String, subTitle: String, description: String, choice1: String, choice2: String,
            choice3: String, choice4: String, btnYes: String, btnClose: String, loadFrom: Int
        ): BottomSheetWithChoiceCustom {
            val f = BottomSheetWithChoiceCustom()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("SUBTITLE", subTitle)
            args.putString("DESCRIPTION", description)
            args.putString("CHOICE1", choice1)
            args.putString("CHOICE2", choice2)
            args.putString("CHOICE3", choice3)
            args.putString("CHOICE4", choice4)
            args.putString("BTN_YES", btnYes)
            args.putString("BTN_CLOSE", btnClose)
            args.putInt("LOAD_FROM", loadFrom)
            f.arguments = args
            return f
        }
    }
}
