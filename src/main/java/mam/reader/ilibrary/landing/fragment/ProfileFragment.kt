/*
 * Shows the signed-in user's profile screen: a header styled by role, the user's details, and a
 * grid of menu entries chosen by role. On start it reads the stored role code and school id from
 * preferences, styles the header from the stored role, and asks LandingViewModel for the profile.
 * When the observed response succeeds, the fragment stores many profile fields in preferences,
 * broadcasts them with sendNotify, re-styles the header and rebuilds the menu from a cached JSON
 * list. A notify subscription held in compositeDisposable sets profileUpdated, which onResume uses
 * to fetch again. It also rebuilds the menu on demand and adjusts header padding.
 */
package mam.reader.ilibrary.landing.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.GlobalVariable
import com.zalvivio.core.utils.administratorMenuList
import com.zalvivio.core.utils.dp
import com.zalvivio.core.utils.getJsonFile
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.guestRegisteredMenuList
import com.zalvivio.core.utils.guestUnregisteredMenuList
import com.zalvivio.core.utils.loadAvatarNoCache
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.schoolAdminMenuList
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.storeFileJson
import com.zalvivio.core.utils.studentMenuList
import com.zalvivio.core.utils.teacherMenuList
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.DynamicMenu
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.databinding.FragmentProfileBinding
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.donation.donation_box.DonationBoxAct
import mam.reader.ilibrary.epustaka.EpustakaMembershipAct
import mam.reader.ilibrary.follow.UserFollowTabAct
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.ProfileEditAct
import mam.reader.ilibrary.profile.ProfileJoinToInstanceAct
import mam.reader.ilibrary.profile.adapter.MenuAdapter
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.util.OrganizationUtil
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.WebviewTermAct
import mam.reader.ilibrary.webview.chrome.OpenBrowserHelper

class ProfileFragment : BaseBindingFragment() {

    override fun unbindFragment() {

    }

    /**
     * The ViewModel is built by the shared ViewModelFactory instance and scoped to this fragment.
     */
    private val viewModel: LandingViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    /**
     * The delegate inflates FragmentProfileBinding itself; bindFragment only returns its root.
     */
    private val binding by viewBinding(FragmentProfileBinding::class.java, CreateMethod.INFLATE)
    private var isGuest = false
    private lateinit var menuAdapter: MenuAdapter
    private var profileModel: ProfileModel? = null
    /**
     * Replaced per role in setHeader(roleCode), and with the grade name for role 303 in initView.
     */
    private var statusName: String? = "Kelas?"
    /**
     * Compared with "EditProfile" in onResume; the argument is read once in initExtras and never
     * cleared, so a match refetches on every resume.
     */
    private var editAfterJoin: String? = ""
    /**
     * Set by an "AvatarUpdated" or "EditProfile" notify and consumed in onResume, so one update
     * causes one refetch.
     */
    private var profileUpdated: Boolean = false
    /**
     * Holds the stored school id from when the fragment started; later preference writes do not
     * update this field.
     */
    private var schoolId = ""
    private val compositeDisposable = CompositeDisposable()
    /**
     * Overwritten from organization.isDefault on each successful response, before menuParse reads
     * it for the join-to-school entry.
     */
    private var isDefaultSchool = true


    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * 0 means no role has been stored yet; setHeader() skips styling in that case.
     */
    private var roleCode = 0

    override fun bindFragment(inflater: LayoutInflater, parent: ViewGroup?): View {
        return binding.root
    }

    /**
     * Order matters: initExtras loads roleCode before setHeader uses it, and getResponse attaches
     * the observer for the request getProfile has just made.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initExtras()
        initOnClick()
        setHeader()
        getProfile()
        getResponse()
        initNotify()
    }


    private fun initExtras() {
        if (arguments != null) {
            editAfterJoin = arguments?.getString("edit_after_join")
        }
        val pref = PreferenceManager.getInstance()
        roleCode = pref.getInt("role_code", 0)
        schoolId = pref.getString("school_id", "")!!

    }

    /**
     * Styles the header from the cached role so it shows before the network response; the response
     * path styles it again with the fresh code.
     */
    private fun setHeader() {
        if (roleCode != 0) {
            setHeader(roleCode)
        }
    }

    /**
     * Rebuilds the menu grid only when the cached MENU_LIST JSON file exists; with no file the
     * grid is left as it was.
     */
    private fun menuParse() {
        if (getJsonFile(GlobalVariable.MENU_LIST) != null) {
            val responseParse: ArrayList<DynamicMenu.Data> =
                Gson().fromJson(
                    getJsonFile(GlobalVariable.MENU_LIST),
                    object : TypeToken<ArrayList<DynamicMenu.Data>>() {}.type
                )

            val isDonationFeatureEnabled =
                requireContext().resources.getBoolean(R.bool.donation_feature)
            val isJoinToSchoolFeatureEnabled =
                requireContext().resources.getBoolean(R.bool.join_to_school_feature)

            // check default school
            val shouldShowJoinToSchool = isJoinToSchoolFeatureEnabled && isDefaultSchool

            // The preference value wins whenever the key exists; the profile's role is only a
            // fallback. In the response path role_code is written just before this call, so the
            // value is current.
            val httpConfigRole = PreferenceManager.getInstance()
                .getInt("role_code", profileModel?.data?.role?.roleCode ?: 0)

            // 303 student, 304 teacher, 305 school admin, 999 administrator
            val listMenu = when (httpConfigRole) {
                999 -> administratorMenuList(isDonationFeatureEnabled)
                303 -> studentMenuList(isDonationFeatureEnabled)

                304 -> teacherMenuList(isDonationFeatureEnabled)


                305 -> {
                    schoolAdminMenuList(isDonationFeatureEnabled)

                }

                306,
                307,
                310,
                312,
                313,
                315,
                316 ->
                    guestRegisteredMenuList(isDonationFeatureEnabled)

                else ->
                    guestUnregisteredMenuList(
                        isDonationFeatureEnabled,
                        shouldShowJoinToSchool
                    )
            }

            val menuList: MutableList<String> = listMenu.toMutableList()

            val isSocialFriendshipFeatureEnabled =
                context?.resources?.getBoolean(R.bool.social_friendship_feature) ?: true

            // check Social Friendship Feature
            if (!isSocialFriendshipFeatureEnabled) {
                // Removing the name here makes the removeAll below drop the friendship entry from
                // the parsed JSON as well.
                menuList.remove("friendship")
            }

            // Keeps only the JSON entries whose name the role's list allows. For example, cached
            // entries shelf, agenda and friendship with a student list of shelf and friendship
            // leave shelf and friendship.
            responseParse.removeAll { dynamicType ->
                !menuList.contains(dynamicType.name)
            }

            // Membership is not part of any role list. It is appended only for roles 305 and 316
            // when the profile has epustaka entries, so it is missing whenever menuParse runs
            // before a profile has loaded.
            if (profileModel != null && profileModel?.data?.epustaka!!.isNotEmpty() && (httpConfigRole == 305 || httpConfigRole == 316)) {
                responseParse.add(
                    DynamicMenu.Data(
                        R.drawable.ic_moco_profile_manage_member,
                        "membership", R.string.label_membership, 10
                    )
                )
            }

            log("ProfileFrag", "list menu: $responseParse")
            // distinct relies on the equals of DynamicMenu.Data; the sorted list is both the
            // adapter data and the list the click handler indexes, so their positions match.
            val menuItems = responseParse.distinct().sortedBy { it.positionDisplay }
            menuAdapter = MenuAdapter(
                MocoApp.appContext,
                menuItems
            )
            binding.gvMenu.adapter = menuAdapter

            // Dispatches on the item's name string. A name with no branch here, such as
            // teacher_list, does nothing when tapped.
            binding.gvMenu.setOnItemClickListener { _, _, position, _ ->
                when (menuItems[position].name) {
                    "score", "attendance", "rapor", "forum" -> {
                        ComingSoonDialog(requireActivity())
                            .setCloseButtonClick()
                            .show()
                    }
                    "scholarship" -> {
                        ComingSoonDialog(requireActivity())
                            .setCloseButtonClick()
                            .show()
                    }
                    "agenda" -> {
                        // Targets the schedule screen by class name rather than a class reference,
                        // passing the stored token as an extra.
                        val intent = Intent()
                            .setClassName(
                                MocoApp.appContext,
                                "mam.reader.ilibrary.services.schedule.ScheduleAct"
                            )
                        intent.putExtra(
                            "token",
                            PreferenceManager.getInstance().getString("token", "")
                        )
                        startActivity(intent)
                    }
                    "membership" -> {
                        // Repeats the condition used when the entry was added, because
                        // httpConfigRole and profileModel are captured by the listener.
                        if (profileModel?.data?.epustaka!!.isNotEmpty() && (httpConfigRole == 305 || httpConfigRole == 316)) {
                            startActivity(
                                Intent(activity, EpustakaMembershipAct::class.java)
                                    .putExtra("profile", profileModel)
                            )
                        }
                    }
                    "donation" -> {
                        startActivity(
                            Intent(activity, DonationBoxAct::class.java)
                        )
                    }
                    "shelf" -> startActivity(Intent(activity, ShelfAct::class.java))
                    "teacher_list" -> {
                    }
                    "extracurricular" -> {
                        startActivity(
                            Intent().setClassName(
                                MocoApp.appContext,
                                "mam.reader.ilibrary.services.extracurricular.ExtraCurricularAct"
                            )
                        )
                    }
                    "school_join" -> {
                        // The gender extras tell the join screen whether it must still ask for
                        // gender.
                        val intent = Intent(activity, ProfileJoinToInstanceAct::class.java)

                        intent.putExtra("extra-username", profileModel?.data?.name)

                        if (profileModel?.data?.gender == null) {
                            intent.putExtra("extra-gender-filled", false)
                        } else {
                            intent.putExtra("extra-gender-filled", true)
                            intent.putExtra("extra-gender", profileModel?.data?.gender)
                        }

                        // Uses the result launcher so that a successful join refreshes the profile
                        // and shows the thank-you sheet.
                        startActivityForResult.launch(intent)
                    }
                    "friendship" -> {
                        startActivity(Intent(activity, UserFollowTabAct::class.java))

                    }
                    "virtual_board" -> {
                        val intent = Intent()
                            .setClassName(
                                MocoApp.appContext,
                                "amp.board.views.activity.HomeActivity"
                            )
                        startActivity(intent)
                    }
                    "help" -> {
                        OpenBrowserHelper(
                            requireActivity(),
                            AppConfig.HOWTO,
                            getString(R.string.label_help)
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                getProfile()
                // The message comes from the result extra; if it is absent, toString on null
                // passes the text "null".
                showDialogThanksGiving(data?.getStringExtra("RequestJoinToSchoolMessage").toString())
            }
        }

    override fun onResume() {
        // Refetches after an edit notify or when started with edit_after_join = "EditProfile"; the
        // flag is then reset so that one edit refetches only once.
        if (profileUpdated || editAfterJoin == "EditProfile")
            getProfile()
        if (profileUpdated) {
            profileUpdated = false
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Stops the notify subscription so no events reach a destroyed view; initView subscribes again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clear() disposes anything still held but, unlike dispose(), leaves the composite usable
        // for later subscriptions.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun initOnClick() {
        // Opens the editor only after a profile has loaded; until then a failed-to-load toast is
        // shown.
        binding.ivSetting.setOnClickListener {
            if (profileModel != null) {
                startActivity(
                    Intent(activity, ProfileEditAct::class.java)
                        .putExtra("profile", profileModel)
                )

            } else {
                requireActivity().toast(getString(R.string.labal_data_failed_to_load))
            }
        }

        binding.btnShowProfile.setOnClickListener {
            // The target profile screen gets the stored user_id, which may be empty if none is
            // saved.
            startActivity(
                Intent(MocoApp.appContext, ProfileAct::class.java)
                    .putExtra("user_id", PreferenceManager.getInstance().getString("user_id", ""))
            )
        }

        // The terms and privacy buttons open the same web view screen and differ only in the
        // load_from value, 201 or 203.
        binding.btnToc.setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebviewTermAct::class.java)
                    .putExtra("load_from", 201)
            )
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebviewTermAct::class.java)
                    .putExtra("load_from", 203)
            )
        }
    }

    /**
     * Each branch sets the header background, the show-profile text colour, the settings icon and
     * statusName. Role 303 leaves statusName unchanged because initView replaces it with the grade
     * name.
     */
    private fun setHeader(
        roleCode: Int
    ) {
        when (roleCode) {
            306 -> {
                setBackgroundHeader(R.drawable.rectangle_round_head_master)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorHeadMaster
                    )
                )
                statusName = getString(R.string.label_headmaster)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_headmaster)

            }
            315 -> {
                setBackgroundHeader(R.drawable.rectangle_round_homeroom_head)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorHomeRoomTeacher
                    )
                )
                statusName = getString(R.string.label_homeroom_teacher)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_teacher)
            }
            316 -> {
                setBackgroundHeader(R.drawable.rectangle_round_primary_profile_landing)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mocoColorPrimary
                    )
                )
                statusName = getString(R.string.label_librarian)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_general_profile)
            }
            304 -> {
                setBackgroundHeader(R.drawable.rectangle_round_teacher)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorTeacher
                    )
                )
                statusName = getString(R.string.label_teacher)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_regular_teacher)
            }
            305 -> {
                setBackgroundHeader(R.drawable.rectangle_round_it_support)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSupport
                    )
                )
                statusName = getString(R.string.label_it_support_admin)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_admin)
            }
            303 -> {
                setBackgroundHeader(R.drawable.rectangle_round_primary_profile_landing)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mocoColorPrimary
                    )
                )
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_general_profile)
            }

            302 -> {
                setBackgroundHeader(R.drawable.rectangle_round_primary_profile_landing)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mocoColorPrimary
                    )
                )
                statusName = getString(R.string.label_parent)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_general_profile)

            }

            301 -> {
                setBackgroundHeader(R.drawable.rectangle_round_primary_profile_landing)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mocoColorPrimary
                    )
                )
                statusName = getString(R.string.label_guest)
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_general_profile)
                // This is the only place isGuest is written, so once it is set to true it stays
                // true for this fragment instance.
                isGuest = true

            }


            else -> {
                setBackgroundHeader(R.drawable.rectangle_round_primary_profile_landing)
                binding.btnShowProfile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mocoColorPrimary
                    )
                )
                // Codes without their own branch still get a specific label; any remaining code, 0
                // included, is labelled as a guest.
                statusName = when (roleCode) {
                    313 -> getString(R.string.label_support)
                    312 -> getString(R.string.label_marcomm)
                    307 -> getString(R.string.label_content_manager)
                    310 -> getString(R.string.label_sales)
                    999 -> getString(R.string.label_super_admin)
                    else -> getString(R.string.label_guest)
                }
                binding.ivSetting.setImageResource(R.drawable.ic_moco_setting_general_profile)

            }
        }
    }


    private fun setBackgroundHeader(drawable: Int) {
        binding.llHeader.background = ContextCompat.getDrawable(requireContext(), drawable)

    }

    private fun getProfile() {
        // The result does not come back here; it is delivered through profileResponse, which
        // getResponse observes.
        viewModel.profile(1)
    }

    private fun getResponse() {
        // Tied to the view lifecycle, so the observer is removed with the view. Only code 1 is
        // handled; any other code leaves the screen unchanged.
        viewModel.profileResponse.observe(viewLifecycleOwner, Observer {
            if (it.code == 1) {
                val data = it.response as ProfileModel

                // A missing organization or flag counts as not default, which hides the
                // join-to-school entry.
                isDefaultSchool = data.data?.organization?.isDefault ?: false

                if (data?.data?.organization?.logoUrl != null) {
                    data.data?.organization?.logoUrl
                }

                // Persisted before menuParse, which reads role_code from preferences to choose the
                // menu.
                PreferenceManager.getInstance()
                    .putInt("role_code", data.data?.role?.roleCode!!)
                OrganizationUtil.organizationId = (
                    data.data?.organization?.id!!
                )

                sendNotify("role_code", data.data?.role?.roleCode!!)
                sendNotify("ShowDialogWelcome", data)

                // Assigned before menuParse, which needs profileModel for the membership entry and
                // the click handlers.
                profileModel = data
                initView(data)
                // initView has already applied this role; this second call applies the same
                // styling again.
                setHeader(data.data?.role?.roleCode!!)
                log("ProfileFrag", "PROFILE")
                menuParse()
                // Saves the profile data as JSON to the elibrary_profile_data file after the UI
                // has been updated.
                val dataProfile = Gson().toJson(profileModel!!.data).toString()
                storeFileJson("elibrary_profile_data", dataProfile)
            }
        })
    }

    private fun initNotify() {
        // Subscriptions go into compositeDisposable, which onDestroyView clears.
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "AvatarUpdated", "EditProfile" -> {
                    // Only records the flag; the actual refetch waits for the next onResume.
                    this.profileUpdated = it.response as Boolean
                }
                "ChangePassword" -> {
                    // Finishes the host activity rather than just this fragment.
                    activity?.finish()
                }
                GlobalVariable.MENU_LIST -> {
                    log("ProfileFrag", "MENU_LIST")
                    // Rebuilds the grid when the cached menu file changes; profileModel may still
                    // be null at that point, so membership is left out.
                    menuParse()
                }
                "check_dls_udp" -> {
                    // The payload must be an Intent; its action chooses a 32dp or 64dp top
                    // padding, and any other action leaves the padding unchanged.
                    val data = it.response as Intent
                    if (data.action == "com.zalvivio.ilibrarycore.ono_dls") {
                        binding.llHeader.setPadding(20.dp(), 32.dp(), 20.dp(), 40.dp())
                    }
                    if (data.action == "com.zalvivio.ilibrarycore.raono_dls") {
                        binding.llHeader.setPadding(20.dp(), 64.dp(), 20.dp(), 40.dp())
                    }
                }

            }
        }
    }

    /**
     * Shows the avatar and name, then saves organization and user fields to preferences and
     * broadcasts some of them for other listeners.
     */
    private fun initView(profileModel: ProfileModel) {
        loadAvatarNoCache(
            profileModel.data?.avatarUrl,
            binding.civAvatar,
            profileModel.data?.name.toString()
        )

        binding.tvName.text = profileModel.data?.name

        // The school id is broadcast only when none was stored at start; later responses skip this
        // because the field is never reassigned.
        if (schoolId.isEmpty()) {
            println("school-id : ${profileModel.data?.organization?.id}")
            sendNotify("school_id", profileModel.data?.organization?.id!!)
        }

        setHeader(profileModel.data?.role?.roleCode!!)
        // Runs after setHeader, so a student's grade name replaces whatever statusName the role
        // branch left.
        if (profileModel.data?.role?.roleCode == 303) {
            statusName = profileModel.data?.grade?.gradeName
        }

        val isJoinToSchoolFeatureEnabled =
            requireContext().resources.getBoolean(R.bool.join_to_school_feature)
        PreferenceManager.getInstance()
            .putString(
                "schoolName",
                profileModel.data?.organization?.organizationName!!
            )

        // The status line shows the email, and the school line is hidden for every role.
        binding.tvStatus.text = profileModel.data?.email
        binding.tvSpace.text = ""
        binding.tvSchool.visibility = View.GONE

        sendNotify(
            "schoolName",
            profileModel.data?.organization?.organizationName!!
        )

        // A missing organization id is stored as an empty string; the field schoolId is not
        // updated.
        PreferenceManager.getInstance()
            .putString(
                "school_id",
                profileModel.data?.organization?.id ?: ""
            )

        PreferenceManager.getInstance().putString("username", profileModel.data?.name ?: "")
        PreferenceManager.getInstance().putString(
            "avatar_url",
            profileModel.data?.avatarUrl ?: ""
        )
        PreferenceManager.getInstance().putInt(
            "role_code",
            profileModel.data?.role?.roleCode ?: 0
        )
        PreferenceManager.getInstance().putInt(
            "grade_level",
            profileModel.data?.gradeLevel ?: 0
        )
        // With no grade, the category comes from the profile's own organizationCategory; otherwise
        // it comes from the nested organization.
        if (profileModel.data?.grade == null) {
            PreferenceManager.getInstance().putString(
                "school_category",
                profileModel.data?.organizationCategory ?: ""
            )
        } else {
            PreferenceManager.getInstance().putString(
                "school_category",
                profileModel.data?.organization?.organizationCategory ?: ""
            )
        }

        // Sent last, after all preferences above have been written.
        sendNotify("hit_book_content", true)
    }


    /**
     * type is shown as the sheet's message text, between the thanks title and the close label.
     */
    private fun showDialogThanksGiving(type: String) {
        val dialogTitle = getString(R.string.label_thanks)
        val okText: String = getString(R.string.label_close)
        val bottomSheetDialog = BottomSheetWelcomeGuest.newInstance(
            dialogTitle, type, okText
        )
        bottomSheetDialog.setListener(object : BottomSheetWelcomeGuest.OnClickListener {
            override fun onClose() {
                // Records that the welcome sheet was closed before dismissing it.
                PreferenceManager.getInstance().putBoolean("save_welcome_dialog", true)
                bottomSheetDialog.dismiss()
            }
        })
        val fm: FragmentManager = requireActivity().supportFragmentManager
        // Shown through the activity's fragment manager, not this fragment's child manager.
        bottomSheetDialog.show(fm, bottomSheetDialog.tag)
    }

}
