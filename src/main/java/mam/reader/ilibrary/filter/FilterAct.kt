/*
 * Collects search filter choices and returns them to the caller with RESULT_OK: a genre list, an
 * author model, a year list, and two on/off toggles named available and public. initExtras reads
 * the launch extras into working fields and into temp fields that keep the launch values. Genre,
 * author and year clicks open DetailFilterAct through one shared launcher, and onActivityResult
 * parses the reply according to loadType. Each change is pushed into a PublishSubject, and
 * autoInvalidateChanges compares it with the launch value to enable or disable the filter button.
 * setupUI runs initExtras before initView because initView reads loadType, isFromBookHome,
 * available and public.
 */
package mam.reader.ilibrary.filter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel
import io.reactivex.subjects.PublishSubject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityFilterBinding

class FilterAct : BaseBindingActivity() {

    companion object {}

    private val binding: ActivityFilterBinding by viewBinding(
        CreateMethod.INFLATE
    )

    /**
     * Working genre selection. It is sent to DetailFilterAct, replaced by each genre result, and
     * returned by the filter button.
     */
    private var listGenre = arrayListOf<FilterGenreModel.Data>()
    private var listAuthor: FilterAuthorBookModel? = null
    private var listYear = arrayListOf<FilterYearModel>()
    private var available = false
    private var public = false

    /**
     * Launch-time copies that autoInvalidateChanges compares each emission against. They are
     * assigned only in initExtras, where they point to the same objects as the working fields.
     */
    private var tempListGenre = arrayListOf<FilterGenreModel.Data>()
    private var tempListAuthor: FilterAuthorBookModel? = null
    private var tempListYear = arrayListOf<FilterYearModel>()
    private var tempAvailable = false
    private var tempPublic = false

    /**
     * Totals come from the extras or from DetailFilterAct and are passed back unchanged. The
     * author total also decides whether the author check mark shows at launch.
     */
    private var totalListGenre = 0
    private var totalListAuthor = 0

    /**
     * loadType starts as the "load_type" extra and doubles as the request code for the shared
     * launcher, so author and year clicks overwrite it with 3 and 4. loadTypeHelper keeps the
     * launch value, which restores loadType on a genre click and fills resultLoadType.
     */
    private var loadType = 0
    private var loadTypeHelper = 0

    private var isFromBookHome = false

    /**
     * The callback reads loadType when the result arrives, not when the launch happens, so the
     * click handler must set loadType before calling launch.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(loadType, result)
        }

    /**
     * Each subject carries the latest value of one filter to its change check in
     * autoInvalidateChanges.
     */
    private val psListGenre = PublishSubject.create<ArrayList<FilterGenreModel.Data>>()
    private val psListAuthor = PublishSubject.create<FilterAuthorBookModel>()
    private val psListYear = PublishSubject.create<ArrayList<FilterYearModel>>()
    private val psAvailable = PublishSubject.create<Boolean>()
    private val psPublic = PublishSubject.create<Boolean>()

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.search_filter_act_title),
            android.R.color.white,
            4f
        )
        // Shows a close icon in place of the back arrow. Its home click ends the screen without
        // calling setResult, so the caller receives RESULT_CANCELED.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_moco_close)
        initExtras()
        initView()
        initOnClick()
        autoInvalidateChanges()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Enables the filter button only when the current selection differs from the initial one.
    @SuppressLint("CheckResult")
    private fun autoInvalidateChanges() {
        // Keeps the enabled state and the background drawable in step, so a disabled button always
        // looks inactive.
        fun toggleButtonActive(flag: Boolean) {
            if (flag) {
                binding.btnFilter.isEnabled = true
                binding.btnFilter.setBackgroundResource(R.drawable.button_primary_default)
            } else {
                binding.btnFilter.isEnabled = false
                binding.btnFilter.setBackgroundResource(R.drawable.button_primary_inactive)
            }
        }

        // The button starts disabled until some stream reports a change.
        binding.btnFilter.isEnabled = false
        binding.btnFilter.setBackgroundResource(R.drawable.button_primary_inactive)

        // One slot per stream: 0 genre, 1 author, 2 year, 3 available, 4 public. The button is
        // enabled while at least one slot is true.
        val changed = BooleanArray(5)
        fun markChanged(index: Int, flag: Boolean) {
            changed[index] = flag
            toggleButtonActive(changed.any { it })
        }

        // A genre emission counts as changed in three cases: nothing was selected at launch, the
        // selected counts differ, or the ids at any position differ. Order matters. For example,
        // launch ids [3, 7] against new ids [7, 3] gives true. An empty launch selection gives
        // true even when the new selection is also empty.
        psListGenre.map {
            var toggleState = false

            val selectedData = it.filter { item -> item.select }
            val selectedTempData = tempListGenre.filter { item -> item.select }

            when {
                selectedTempData.isEmpty() -> toggleState = true
                selectedData.size != selectedTempData.size -> toggleState = true
                else -> {
                    selectedData.forEachIndexed { index, data ->
                        if (data.id != selectedTempData[index].id) toggleState = true
                    }
                }
            }

            // Each stream records its own result, and the button stays active while any of them
            // reports a change.
            toggleState
        }.subscribe {
            markChanged(0, it)
        }

        // Same rules as genre, but items are matched by name, and a null data list on either side
        // counts as changed.
        psListAuthor.map {
            var toggleState = false

            val selectedData = it.data?.filter { item -> item.select }
            val selectedTempData = tempListAuthor?.data?.filter { item -> item.select }

            when {
                selectedTempData == null || selectedTempData.isEmpty() -> toggleState = true
                selectedData == null || selectedData.size != selectedTempData.size -> toggleState = true
                else -> {
                    selectedData.forEachIndexed { index, data ->
                        if (data.name != selectedTempData[index].name) toggleState = true
                    }
                }
            }

            toggleState
        }.subscribe {
            markChanged(1, it)
        }

        // Same rules as genre, with items matched by their year value.
        psListYear.map {
            var toggleState = false

            val selectedData = it.filter { item -> item.select }
            val selectedTempData = tempListYear.filter { item -> item.select }

            when {
                selectedTempData.isEmpty() -> toggleState = true
                selectedData.size != selectedTempData.size -> toggleState = true
                else -> {
                    selectedData.forEachIndexed { index, data ->
                        if (data.year != selectedTempData[index].year) toggleState = true
                    }
                }
            }

            toggleState
        }.subscribe {
            markChanged(2, it)
        }

        // Toggles are compared with the values read at launch, so switching on and back off
        // no longer counts as a change.
        psAvailable.map { it != tempAvailable }.subscribe {
            markChanged(3, it)
        }

        psPublic.map { it != tempPublic }.subscribe {
            markChanged(4, it)
        }
    }

    private fun initExtras() {
        // Uses !! on extras, so the activity must be started with at least one extra. A missing
        // "load_type" reads as 0, which matches no branch in initView.
        loadType = intent.extras!!.getInt("load_type")
        isFromBookHome = intent.extras?.getBoolean("is_from_book_home") ?: false
        loadTypeHelper = loadType
        // Genres are read only for the genre, podcast and vlog modes (1, 5, 6). Any other mode
        // ignores a passed genre list.
        when (loadType) {
            1, 5, 6 -> {
                if (intent.hasExtra("listGenre")) {
                    listGenre =
                        (intent.extras?.getSerializable("listGenre") as ArrayList<*>)
                            .filterIsInstance<FilterGenreModel.Data>() as ArrayList<FilterGenreModel.Data>
                    totalListGenre = intent.extras?.getInt("totalListGenre") ?: 0
                    // At launch the genre check mark shows whenever a genre list was passed, even
                    // an empty one. The result path instead requires totalListGenre >= 1.
                    binding.ivSuccessCategory.isVisible = true
                    tempListGenre = listGenre
                    psListGenre.onNext(listGenre)
                }
            }
        }

        if (intent.hasExtra("listAuthor")) {
            listAuthor = intent.extras?.getSerializable("listAuthor") as FilterAuthorBookModel?
            totalListAuthor = intent.extras?.getInt("totalListAuthor") ?: 0
            listAuthor?.let {
                // The author check mark needs a non-null model and a non-zero total. A total of 0
                // hides it even when the model has data.
                binding.ivSuccessAuthor.isVisible = totalListAuthor != 0
            }
            tempListAuthor = listAuthor
            // RxJava 2 subjects reject null values, so a missing model is replaced with an empty
            // FilterAuthorBookModel(null).
            psListAuthor.onNext(listAuthor ?: FilterAuthorBookModel(null))
        }

        if (intent.hasExtra("listYear")) {
            listYear =
                (intent.extras?.getSerializable("listYear") as ArrayList<*>)
                    .filterIsInstance<FilterYearModel>() as ArrayList<FilterYearModel>
            binding.ivSuccessYear.isVisible = true
            tempListYear = listYear
            psListYear.onNext(listYear)
        }

        if (intent.hasExtra("available")) {
            // Toggles are read only when their key is present. Otherwise they keep their false
            // defaults, and so do the temp copies.
            available = intent.extras!!.getBoolean("available")
            tempAvailable = available
            psAvailable.onNext(available)
        }

        if (intent.hasExtra("public")) {
            public = intent.extras!!.getBoolean("public")
            tempPublic = public
            psPublic.onNext(public)
        }
    }

    private fun initView() {
        when (loadType) {
            1 -> {
                binding.tvGenreDescFilter.text = getString(R.string.filter_genre_sub_title)
                // Only the book home reads the public choice back; a search sends no public flag.
                binding.vPublic.isVisible = isFromBookHome
            }
            // Podcast mode keeps only the genre section and the available toggle.
            5 -> {
                binding.tvGenreDescFilter.text = getString(R.string.filter_genre_sub_title_podcast)
                binding.vAuthor.isVisible = false
                binding.vYear.isVisible = false
                binding.vQueue.isVisible = false
                binding.vPublic.isVisible = false
            }
            // Vlog mode hides the same sections as podcast and differs only in the subtitle text.
            6 -> {
                binding.tvGenreDescFilter.text = getString(R.string.filter_genre_sub_title_vlog)
                binding.vAuthor.isVisible = false
                binding.vYear.isVisible = false
                binding.vQueue.isVisible = false
                binding.vPublic.isVisible = false
            }
        }
        // Syncs both radio icons with the values read in initExtras. This does not emit to the
        // subjects.
        isAvailable()
        isPublic()
    }

    private fun initOnClick() {
        binding.vGenre.setOnClickListener {
            val intent = Intent(this, DetailFilterAct::class.java)
            // A prior author or year click leaves loadType at 3 or 4. Restoring the launch value
            // makes the genre result parse as genres.
            if (loadType != loadTypeHelper) {
                loadType = loadTypeHelper
            }
            intent.putExtra("load_type", loadType)
            // The lists travel only when non-empty, so DetailFilterAct receives no listGenre key
            // when nothing is selected.
            if (listGenre.isNotEmpty()) {
                intent.putExtra("listGenre", listGenre)
                intent.putExtra("totalListGenre", totalListGenre)
            }
            startActivityForResult.launch(intent)
        }

        binding.vAuthor.setOnClickListener {
            val intent = Intent(this, DetailFilterAct::class.java)
            // Author requests always use code 3, whatever the launch mode. loadType is set to
            // match so the shared callback parses an author model.
            intent.putExtra("load_type", 3)
            listAuthor?.let {
                intent.putExtra("listAuthor", listAuthor)
                intent.putExtra("totalListAuthor", totalListAuthor)
            }
            loadType = 3
            startActivityForResult.launch(intent)
        }

        binding.vYear.setOnClickListener {
            val intent = Intent(this, DetailFilterAct::class.java)
            // Year requests always use code 4. loadType is set to match so the shared callback
            // parses a year list.
            intent.putExtra("load_type", 4)
            if (listYear.isNotEmpty()) {
                intent.putExtra("listYear", listYear)
            }
            loadType = 4
            startActivityForResult.launch(intent)
        }

        // Returns the working values, not the temp copies. resultLoadType comes from
        // loadTypeHelper because loadType may still hold 3 or 4 after an author or year pick.
        binding.btnFilter.setOnClickListener {
            val intent = Intent()
            if (listGenre.isNotEmpty()) {
                intent.putExtra("listGenre", listGenre)
                intent.putExtra("totalListGenre", totalListGenre)
            }
            listAuthor?.let {
                intent.putExtra("listAuthor", listAuthor)
                intent.putExtra("totalListAuthor", totalListAuthor)
            }
            if (listYear.isNotEmpty()) {
                intent.putExtra("listYear", listYear)
            }
            intent.putExtra("resultLoadType", loadTypeHelper)
            intent.putExtra("available", available)
            intent.putExtra("public", public)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Cancel still reports RESULT_OK, with empty lists and both toggles false, so the caller
        // resets its filters rather than keeping them. The extras are written onto the activity's
        // own launching intent, and the author model is kept with its data cleared.
        binding.btnCancel.setOnClickListener {
            binding.ivSuccessCategory.isVisible = false
            binding.ivSuccessPublisher.isVisible = false
            binding.ivSuccessAuthor.isVisible = false
            binding.ivSuccessYear.isVisible = false
            available = false
            public = false
            binding.ivAvailable.setImageDrawable(
                ContextCompat.getDrawable(
                    MocoApp.appContext,
                    R.drawable.ic_moco_radio_non_active
                )
            )

            listGenre.clear()
            listAuthor?.data?.clear()
            listYear.clear()
            intent.putExtra("listGenre", arrayListOf<FilterGenreModel.Data>())
            intent.putExtra("listAuthor", listAuthor)
            intent.putExtra("listYear", arrayListOf<FilterYearModel>())
            intent.putExtra("available", available)
            intent.putExtra("public", public)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Flips available, swaps the icon, and emits the new value so the change check compares it
        // with tempAvailable.
        binding.ivAvailable.setOnClickListener {
            if (available) {
                available = false
                binding.ivAvailable.setImageDrawable(
                    ContextCompat.getDrawable(
                        MocoApp.appContext,
                        R.drawable.ic_moco_radio_non_active
                    )
                )
            } else {
                available = true
                binding.ivAvailable.setImageDrawable(
                    ContextCompat.getDrawable(
                        MocoApp.appContext,
                        R.drawable.ic_moco_radio_active
                    )
                )
            }
            psAvailable.onNext(available)
        }
        // Same flip as available. Each branch emits the literal value it just stored.
        binding.ivPublic.setOnClickListener {
            if (public) {
                public = false
                binding.ivPublic.setImageDrawable(
                    ContextCompat.getDrawable(
                        MocoApp.appContext,
                        R.drawable.ic_moco_radio_non_active
                    )
                )
                psPublic.onNext(false)
            } else {
                public = true
                binding.ivPublic.setImageDrawable(
                    ContextCompat.getDrawable(
                        MocoApp.appContext,
                        R.drawable.ic_moco_radio_active
                    )
                )
                psPublic.onNext(true)
            }
        }
    }

    /**
     * Only draws the icon for the current value. It neither changes available nor emits to
     * psAvailable.
     */
    private fun isAvailable() {
        if (available) binding.ivAvailable.setImageDrawable(
            ContextCompat.getDrawable(
                MocoApp.appContext,
                R.drawable.ic_moco_radio_active
            )
        ) else binding.ivAvailable.setImageDrawable(
            ContextCompat.getDrawable(
                MocoApp.appContext,
                R.drawable.ic_moco_radio_non_active
            )
        )
    }

    private fun isPublic() {
        if (public) binding.ivPublic.setImageDrawable(
            ContextCompat.getDrawable(
                MocoApp.appContext,
                R.drawable.ic_moco_radio_active
            )
        ) else binding.ivPublic.setImageDrawable(
            ContextCompat.getDrawable(
                MocoApp.appContext,
                R.drawable.ic_moco_radio_non_active
            )
        )
    }

    /**
     * requestCode is the loadType at callback time. Only RESULT_OK is handled, so a cancelled
     * detail screen leaves the previous selection untouched.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        when (requestCode) {
            1, 5, 6 -> {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    listGenre =
                        (data?.extras?.getSerializable("listGenre") as ArrayList<*>)
                            .filterIsInstance<FilterGenreModel.Data>() as ArrayList<FilterGenreModel.Data>
                    totalListGenre = data?.extras?.getInt("totalListGenre") ?: 0
                    // Shows the check mark only when at least one genre is counted. For example, a
                    // total of 2 shows it and 0 hides it.
                    binding.ivSuccessCategory.isVisible = totalListGenre >= 1
                    psListGenre.onNext(listGenre)
                }
            }
            3 -> {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    // The reply must carry a listAuthor model. The new model replaces the old one
                    // and is emitted for the change check.
                    listAuthor = data?.extras?.getSerializable("listAuthor") as FilterAuthorBookModel
                    totalListAuthor = data?.extras?.getInt("totalListAuthor") ?: 0
                    binding.ivSuccessAuthor.isVisible = totalListAuthor >= 1
                    psListAuthor.onNext(listAuthor as FilterAuthorBookModel)
                }
            }
            4 -> {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    listYear =
                        (data?.extras?.getSerializable("listYear") as ArrayList<*>)
                            .filterIsInstance<FilterYearModel>() as ArrayList<FilterYearModel>
                    // Year replies carry no total, so the check mark follows whether the returned
                    // list is non-empty.
                    binding.ivSuccessYear.isVisible = listYear.isNotEmpty()
                    psListYear.onNext(listYear)
                }
            }
        }
    }
}
