/*
 * A full-width dialog pinned to the top of the screen lets the reader switch between a light and a
 * dark theme, set screen brightness, and choose paging or continuous scrolling. The opening screen
 * must set fbReaderView and updateTheme before the dialog is shown. The theme and view mode are
 * read from default shared preferences, and each theme rebuilds the read-mode spinner in matching
 * colors. Brightness goes straight to the reader widget, while view-mode choices are broadcast
 * through sendNotify under "update_view_mode".
 */
package com.zalvivio.bookreader.fragments.dialog

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalvivio.bookreader.R
import com.zalvivio.bookreader.app.BookApplication
import com.zalvivio.bookreader.databinding.DialogConfigBinding
import com.zalvivio.bookreader.utils.sendNotify
import com.zalvivio.bookreader.widgets.FBReaderView

/**
 * The empty primary constructor lets the framework recreate the fragment, but that path leaves
 * fbReaderView unset.
 */
class ConfigDialogFragment() : DialogFragment() {

    /** The reader view and updateTheme are handed in by the opening screen, not kept in the arguments. */
    lateinit var fbReaderView: FBReaderView
        private set

    /**
     * This is the constructor the opening screen uses. It is the only place where fbReaderView
     * gets a value.
     */
    constructor(fbReaderView: FBReaderView) : this() {
        this.fbReaderView = fbReaderView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it runs before the dialog is built, which is why it is
        // called here rather than in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * The host implements this to restyle itself once a new theme has been saved.
     */
    interface UpdateTheme {
        fun changeTheme()
    }

    /**
     * This must be assigned before a theme icon is tapped, or the lateinit access throws.
     */
    lateinit var updateTheme: UpdateTheme
    private lateinit var dialogConfigBinding: DialogConfigBinding
    private lateinit var mSharedpref: SharedPreferences
    /**
     * This is the stored theme string, read once in initSharedPreference and compared by
     * setupTheme.
     */
    private lateinit var theme:String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogConfigBinding = DialogConfigBinding.inflate(inflater)
        return dialogConfigBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the framework recreates (after a rotation) has no reader view: it closes,
        // and the settings menu opens it again.
        if (!::fbReaderView.isInitialized) return dismiss()

        dialog?.window?.setGravity(Gravity.TOP)
        // The window attributes are copied, edited and assigned back, because editing the copy
        // alone does not change the window.
        val lp = dialog?.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height =ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.TOP
        dialog?.window?.attributes = lp

        // Preferences must load first, because setupTheme reads theme and both spinner setups read
        // mSharedpref.
        initSharedPreference()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.viewTreeObserver?.addOnGlobalLayoutListener(null)
    }

    private fun initSharedPreference(){
        mSharedpref = PreferenceManager.getDefaultSharedPreferences(context)
        // Light is the fallback twice: once as the default for a missing key, and once through the
        // elvis operator for a stored null.
        theme = mSharedpref.getString(BookApplication.PREFERENCE_THEME, getString(R.string.Theme_Light)) ?: getString(R.string.Theme_Light)
    }

    private fun initView() {
        setupTheme()
        initOnClick()

        dialogConfigBinding.viewConfigCustomSeekbarBrightness.max = 100
        // The slider starts at the widget's current brightness on a 0 to 100 scale, and every
        // change, even a programmatic one, is written straight back.
        dialogConfigBinding.viewConfigCustomSeekbarBrightness.progress = fbReaderView.widget.screenBrightness
        dialogConfigBinding.viewConfigCustomSeekbarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                fbReaderView.widget.screenBrightness = i
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setupTheme() {
        // A stored value matching neither string runs no branch, so the layout keeps its defaults
        // and the spinner gets no adapter.
        if (theme == getString(R.string.Theme_Dark)) {
            darkTheme()
        } else if (theme == getString(R.string.Theme_Light)) {
            lightTheme()
        }
    }

    private fun lightTheme(){
        dialogConfigBinding.root.setBackgroundColor(Color.WHITE)
        dialogConfigBinding.viewConfigCustomTvReadModeTitle.setTextColor(ContextCompat.getColor(requireContext() ,R.color.primary_material_dark))
        dialogConfigBinding.viewConfigCustomIvWhiteActive.visibility = View.VISIBLE
        dialogConfigBinding.viewConfigCustomIvBlackActive.visibility = View.GONE
        setupReadModeSpinnerDark()
    }
    private fun darkTheme(){
        dialogConfigBinding.root.setBackgroundColor(ContextCompat.getColor(requireContext() ,R.color.primary_material_dark))
        dialogConfigBinding.viewConfigCustomTvReadModeTitle.setTextColor(Color.WHITE)
        dialogConfigBinding.viewConfigCustomIvWhiteActive.visibility = View.GONE
        dialogConfigBinding.viewConfigCustomIvBlackActive.visibility = View.VISIBLE
        setupReadModeSpinnerWhite()
    }

    private fun initOnClick() {
        dialogConfigBinding.viewConfigCustomIvWhite.setOnClickListener{
            // The theme is saved before the host is notified. apply updates the in-memory
            // preferences at once, so changeTheme already reads the new value. The dialog then
            // restyles itself.
            mSharedpref.edit().putString(BookApplication.PREFERENCE_THEME, getString(R.string.Theme_Light)).apply()
            updateTheme.changeTheme()
            lightTheme()
        }
        dialogConfigBinding.viewConfigCustomIvBlack.setOnClickListener{
            mSharedpref.edit().putString(BookApplication.PREFERENCE_THEME, getString(R.string.Theme_Dark)).apply()
            updateTheme.changeTheme()
            darkTheme()
        }
    }

    /**
     * This spinner is used under the light theme: items use the dark layout and the arrow is
     * tinted dark.
     */
    private fun setupReadModeSpinnerDark() {
        val objects = ArrayList<String>()
        objects.add(getString(R.string.label_view_mode_paging))
        objects.add(getString(R.string.label_view_mode_scroll))
        val objectAdapter = ArrayAdapter<String>(requireActivity(), R.layout.bookreader_item_spinner_dark, objects)

        dialogConfigBinding.spinnerReadMode.background.setColorFilter(ContextCompat.getColor(requireContext() ,R.color.primary_material_dark), PorterDuff.Mode.SRC_IN)
        objectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogConfigBinding.spinnerReadMode.adapter = objectAdapter

        // A missing key defaults to PAGING and gives position 0. Any other stored value, such as
        // CONTINUOUS, gives position 1.
        val viewMode = if (mSharedpref.getString(BookApplication.PREFERENCE_VIEW_MODE, FBReaderView.Widgets.PAGING.toString()) != FBReaderView.Widgets.PAGING.toString()) 1 else 0
        // The selection is set before the listener is attached, but a Spinner can still report the
        // initial selection after layout, which resends the current mode.
        dialogConfigBinding.spinnerReadMode.setSelection(viewMode)

        dialogConfigBinding.spinnerReadMode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The positions follow the order the labels were added: 0 is paging and 1 is
                    // scroll. Any other position sends nothing.
                    when(position){
                        0 ->{
                            sendNotify("update_view_mode",FBReaderView.Widgets.PAGING)
                        }
                        1->{
                            sendNotify("update_view_mode",FBReaderView.Widgets.CONTINUOUS)
                        }
                    }
                }
            }
    }

    /**
     * This mirrors setupReadModeSpinnerDark for the dark theme, with white items and a
     * white-tinted arrow. The selection and notification logic is the same.
     */
    private fun setupReadModeSpinnerWhite() {
        val objects = ArrayList<String>()
        objects.add(getString(R.string.label_view_mode_paging))
        objects.add(getString(R.string.label_view_mode_scroll))
        val objectAdapter = ArrayAdapter<String>(requireActivity(), R.layout.bookreader_item_spinner_white, objects)

        dialogConfigBinding.spinnerReadMode.background.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        objectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogConfigBinding.spinnerReadMode.adapter = objectAdapter


        val viewMode = if (mSharedpref.getString(BookApplication.PREFERENCE_VIEW_MODE, FBReaderView.Widgets.PAGING.toString()) != FBReaderView.Widgets.PAGING.toString()) 1 else 0
        dialogConfigBinding.spinnerReadMode.setSelection(viewMode)

        dialogConfigBinding.spinnerReadMode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    when(position){
                        0 ->{
                            sendNotify("update_view_mode",FBReaderView.Widgets.PAGING)
                        }
                        1->{
                            sendNotify("update_view_mode",FBReaderView.Widgets.CONTINUOUS)
                        }
                    }
                }
            }
    }


    companion object {
        @JvmField
        val LOG_TAG: String = ConfigDialogFragment::class.java.simpleName
    }
}
