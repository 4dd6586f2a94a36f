/*
 * Hosts the shelf screen. setupUI reads the offline flag from the intent, then either hides the
 * DLS bar or fills it, and finally builds the tabs through initTabs. initTabs reads isOfflineMode,
 * so the flag must be set before it is called.
 */
package mam.reader.ilibrary.shelf

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingActivity
import mam.reader.ilibrary.databinding.ActivityShelfBinding
import mam.reader.ilibrary.dls.updateDLSToolbar

/**
 * My Shelf: loans, queue, history, reviews and donations as tabs. Opened with
 * "extra-offline-mode" when there is no connection, so only what is stored on the device shows:
 * the loan tab alone, reading the books kept on the device.
 */
class ShelfAct : BaseBindingActivity() {

    private val binding: ActivityShelfBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Readable by initTabs but written only by setupUI. It takes the value of the intent extra and
     * is false when the extra is absent.
     */
    var isOfflineMode = false
        private set

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int = android.R.color.white

    override fun setupUI(savedInstanceState: Bundle?) {
        isOfflineMode = intent.getBooleanExtra("extra-offline-mode", false)
        if (isOfflineMode) binding.mdls.root.visibility = View.GONE
        else updateDLSToolbar(this, binding.mdls)
        initTabs(binding)
    }
}
