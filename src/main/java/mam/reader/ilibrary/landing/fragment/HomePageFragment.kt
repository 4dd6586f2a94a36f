/*
 * Runs the home screen: it recolours the toolbar as the app bar scrolls past the banner, shows an
 * unread-notification badge, auto-rotates a banner pager with dot indicators, and builds a tab
 * pager whose video and audio tabs appear only when those lists came back non-empty. Each fetch
 * passes a number as its first argument, and the LiveData observers registered in getResponse
 * switch on that number as `code` (1 banner, 2 audio, 3 video, 6 QR status, 7 epustaka, 111
 * notifications). The tab pager is built only when a multimedia response arrives and both
 * isLoadComplete flags are true. A QR scan goes through camera permission, the scanner activity
 * and handleQrResult, then optionally getEpustakaDetail and qrCheckStatus, and finally
 * openContentDetail; these steps share state through the lateinit content fields, which must be
 * set before openContentDetail reads them.
 */
package mam.reader.ilibrary.landing.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.dp
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.BannerModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.NotificationModel
import com.zalvivio.ilibrarycore.model.QrCheckStatusModel
import com.zalvivio.ilibrarycore.utils.FixedSpeedScroller
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.zennorex.resourcelib.databinding.FragmentHomePageBinding

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.dialog.BottomSheetQrCode
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.landing.ScanQrAct
import mam.reader.ilibrary.landing.adapter.BannerAdapter
import mam.reader.ilibrary.landing.fragment_home.ActivityFragment
import mam.reader.ilibrary.landing.fragment_home.BookGeneralFragment
import mam.reader.ilibrary.landing.fragment_home.ChildHomePageListener
import mam.reader.ilibrary.landing.fragment_home.PodCastGeneralFragment
import mam.reader.ilibrary.landing.fragment_home.VlogGeneralFragment
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.landing.viewmodel.QrCheckStatusViewModel
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.notification.NotificationAct
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.quickresponse.QuickResponseLoadActivity
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.webview.WebViewAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Implements ViewPager.OnPageChangeListener for the banner pager's dot indicators, and
 * ChildHomePageListener so the tab fragments can report scroll direction and collapse or expand
 * the second toolbar.
 */
class HomePageFragment :
        BaseBindingFragment(),
        ViewPager.OnPageChangeListener,
        ChildHomePageListener {

  private val binding: FragmentHomePageBinding by viewBinding(CreateMethod.INFLATE)
  /**
   * Privacy flag taken from the epustaka detail response (code 7).
   */
  private var ePustakaPrivate: Boolean = false
  /**
   * Null until an epustaka detail arrives and reset to null at the start of every scan; a response
   * without a status stores -1. The value is forwarded as the member_status extra.
   */
  private var memberStatus: Int? = null

  /**
   * These content fields are filled by handleQrResult from the scanned text or URL and then read
   * by qrCheckStatus and openContentDetail. They must be assigned before either of those runs.
   */
  private lateinit var epustakaCollectionId: String

  private lateinit var epustakaId: String
  /**
   * Read from preferences in initExtras; an empty string means no school, and getBanner then skips
   * the request.
   */
  private lateinit var schoolId: String
  private lateinit var appName: String
  private lateinit var contentId: String
  private lateinit var contentType: String
  private lateinit var contentSchoolId: String
  /**
   * Only used for QR content: the eighth '#' part of plain text, or the third path segment of a qr
   * URL.
   */
  private lateinit var locationInfo: String

  /**
   * Reset to false for each scan and set only from a QR status response (code 6). It decides
   * whether openContentDetail logs the action and what the has_active extra carries.
   */
  private var qrIsActive = false

  /**
   * Handle to the banner auto-advance loop, kept so that a new banner load can cancel the previous
   * loop.
   */
  private var bannerJob: Job? = null

  /**
   * Cleared and refilled on each banner response before setupBanner rebuilds the adapter and the
   * dots.
   */
  private val bannerList: MutableList<BannerModel.Data> = ArrayList()

  private var dotsCount = 0
  /**
   * One indicator per banner, rebuilt by setUiPageViewController; onPageSelected indexes into it
   * by banner position.
   */
  private lateinit var dots: Array<ImageView?>
  private lateinit var imageAdapter: BannerAdapter
  /**
   * Starts at 1 because item 0 is already showing, so the first auto-advance moves to the second
   * banner.
   */
  private var nextImage = 1
  private var mPosition = 0

  private val landingViewModel by viewModels<LandingViewModel> { ViewModelFactory.getInstance() }
  private val qrScanViewModel by viewModels<QrScanViewModel> { ViewModelFactory.getInstance() }
  private val viewModelQrCheckStatus: QrCheckStatusViewModel by viewModels { ViewModelFactory.getInstance() }
  private val ePustakaViewModel: EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }
  private val notificationViewModel by viewModels<NotificationViewModel> { ViewModelFactory.getInstance() }

  /**
   * Index 0 is video (response code 3) and index 1 is audio (response code 2). Each flag decides
   * whether that tab's button and fragment are added in initViewPager.
   */
  private var isContentAvailable = arrayOf(false, false)
  /**
   * Same indices as isContentAvailable. A slot becomes true when its multimedia response arrives,
   * whether or not it carried data.
   */
  private var isLoadComplete = arrayOf(false, false)
  /**
   * Tab buttons in pager order. setActive indexes into this list by page position, so its order
   * and conditions must match fragmentList.
   */
  private var buttons = ArrayList<Button>()

  /**
   * Assigned only in initViewPager, which may never run if a multimedia response never arrives;
   * unbindFragment checks isInitialized for that reason.
   */
  private lateinit var viewpager2PageChangeCallback: ViewPager2.OnPageChangeCallback

  /**
   * All four fragments are created in initViewPager, but vLog and podCast are added to the pager
   * only when their content exists.
   */
  private var activityFragment: ActivityFragment? = null
  private var bookFragment: BookGeneralFragment? = null
  private var vLogFragment: VlogGeneralFragment? = null
  private var podCastFragment: PodCastGeneralFragment? = null

  /**
   * Flipped when the toolbar animation starts, not when it ends, so further scroll events during
   * the 250 ms run do not start another animation in the same direction.
   */
  private var toolbarHidden = false
  /**
   * Set from the NotificationRefetch event received in initNotify.
   */
  private var isNeedReloadNotification = false

  /**
   * Created once in initView and reused; notificationBadge detaches it and reattaches it on every
   * update.
   */
  private lateinit var badgeDrawable: BadgeDrawable

  /**
   * Unread count from the latest notification response; it is saved as last_notification_count
   * when the bell is tapped.
   */
  private var lastNotificationCount: Int = 0

  /**
   * Called from the tab pager's page callback with the selected position.
   */
  fun setMPosition(number: Int) {
    // mPosition == 0 is Activity
    mPosition = number
  }

  /**
   * The binding is inflated by the viewBinding delegate with CreateMethod.INFLATE when it is first
   * accessed; this method only returns its root.
   */
  override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {

    return binding.root
  }

  /**
   * Order matters here: badgeDrawable must exist before any notification observer calls
   * notificationBadge, and initExtras must fill schoolId before getBanner reads it. The requests
   * are sent before getResponse attaches the observers; the observers then handle each response by
   * its code.
   */
  override fun initView(view: View, savedInstanceState: Bundle?) {
    badgeDrawable = BadgeDrawable.create(requireContext())

    onScrollingEvent()

    initExtras()
    initView()
    getNotificationCount()
    getMultimediaAudioList()
    getMultimediaVideoList()
    getBanner()
    getResponse()
    initNotify()
  }

  /**
   * Called on every frame of the toolbar colour animation, so the scrim, toolbar and both icon
   * buttons change colour together.
   */
  private fun changeToolbarColors(color: Int) {
    // update colors
    binding.collapsingToolbarHomeFrag.setContentScrimColor(color)
    binding.viewToolbar.setBackgroundColor(color)

    binding.ibScannerFrag.setBackgroundColor(color)
    binding.ibNotifyHomeFrag.setBackgroundColor(color)
  }

  /**
   * Reloads the search icon on every call and tints it with SRC_ATOP. The API 31 (S) branch and
   * the older branch apply the same tint through two different drawable APIs.
   */
  private fun changeSearchTextColor(color: Int) {
    val icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_moco_search_primary)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      icon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } else {
      icon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    binding.iconSearch.setImageDrawable(icon)
    binding.txtSearch.setHintTextColor(color)
  }

  /**
   * Remembers which colour set was last animated to, so only a crossing of the scroll threshold
   * starts new animations.
   */
  enum class LatestState {
    BANNER_UNCOVERED,
    BANNER_COVERED
  }

  // 0 = exposed banner
  // 1 = hidden banner

  private var latestState = LatestState.BANNER_UNCOVERED

  /**
   * The app bar reports an offset of 0 when fully expanded and negative values as it collapses;
   * -420 px or beyond counts as the banner being covered. For example, an offset of -500 while
   * UNCOVERED starts both animations and sets COVERED. Later callbacks at -510 or -600 return at
   * once, until the offset rises above -420 again.
   */
  private fun onScrollingEvent() {
    binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
      val drawable = binding.viewToolbar.background
      // The animations start from the toolbar's current colour, which needs a ColorDrawable
      // background; with any other background the listener does nothing.
      if (drawable is ColorDrawable) {
        val oldColor = drawable.color
        val oldTextColor = binding.txtSearch.currentHintTextColor
        // Set scrolled offset for surface color elevation and designated background/views
        if (offset <= -420) {
          if (latestState == LatestState.BANNER_COVERED) return@OnOffsetChangedListener
          val newColor = ContextCompat.getColor(requireContext(), R.color.colorOnBannerHidden)
          // No duration is set on this animator, so it runs at ValueAnimator's default length,
          // while the hint colour animation runs for 250 ms.
          val colorAnimation = ValueAnimator.ofArgb(oldColor, newColor)

          colorAnimation.addUpdateListener { animator ->
            val bgColor = animator.animatedValue as Int

            changeToolbarColors(bgColor)
          }
          colorAnimation.start()

          val oldTextColorAnimation =
                  ValueAnimator.ofArgb(
                          oldTextColor,
                          ContextCompat.getColor(requireContext(), R.color.colorSearchOnBannerHidden)
                  )
          oldTextColorAnimation.duration = 250
          oldTextColorAnimation.addUpdateListener { animator ->
            val bgColor = animator.animatedValue as Int
            changeSearchTextColor(bgColor)
          }
          oldTextColorAnimation.start()


          // Set right after starting the animations, so callbacks that arrive mid-animation hit
          // the early return above.
          latestState = LatestState.BANNER_COVERED
        } else {
          if (latestState == LatestState.BANNER_UNCOVERED) return@OnOffsetChangedListener
          val newColor = ContextCompat.getColor(requireContext(), R.color.colorOnBannerVisible)
          val colorAnimation = ValueAnimator.ofArgb(oldColor, newColor)

          colorAnimation.duration = 250
          colorAnimation.addUpdateListener { animator ->
            val bgColor = animator.animatedValue as Int


            changeToolbarColors(bgColor)
          }
          colorAnimation.start()
          val oldTextColorAnimation =
                  ValueAnimator.ofArgb(
                          oldTextColor,
                          ContextCompat.getColor(
                                  requireContext(),
                                  R.color.colorSearchOnBannerVisible
                          )
                  )
          oldTextColorAnimation.duration = 250
          oldTextColorAnimation.addUpdateListener { animator ->
            val bgColor = animator.animatedValue as Int
            changeSearchTextColor(bgColor)
          }
          oldTextColorAnimation.start()

          latestState = LatestState.BANNER_UNCOVERED
        }
      }
    })
  }

  /**
   * Detaches the drawable before changing it and reattaches it afterwards, so repeated calls do
   * not attach it to the bell layout twice. A number of 0 hides the badge. maxCharacterCount 2
   * leaves one digit plus the overflow sign, so a count of 12 shows as 9+.
   */
  private fun notificationBadge(number: Int) {
    BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.rlNotifyHomeFrag)
    badgeDrawable.number = number
    badgeDrawable.horizontalOffset = 24
    badgeDrawable.verticalOffset = 24
    badgeDrawable.isVisible = number != 0
    badgeDrawable.maxCharacterCount = 2
    badgeDrawable.backgroundColor =
            ContextCompat.getColor(requireContext(), R.color.colorNotificationBadgeBackground)
    badgeDrawable.badgeTextColor =
            ContextCompat.getColor(requireContext(), R.color.colorNotificationBadgeText)
    BadgeUtils.attachBadgeDrawable(
            badgeDrawable,
            binding.rlNotifyHomeFrag
    )
  }

  /**
   * The tab pager callback exists only if initViewPager ran, hence the isInitialized check before
   * unregistering.
   */
  override fun unbindFragment() {
    if (::viewpager2PageChangeCallback.isInitialized) {
      binding.vpHomeFrag.unregisterOnPageChangeCallback(viewpager2PageChangeCallback)
    }
  }

  /**
   * Disposes the event-bus subscriptions that getNotify added in initNotify.
   */
  override fun onDestroy() {
    compositeDisposable.clear()
    super.onDestroy()
  }


  /**
   * A missing or null school_id becomes an empty string.
   */
  private fun initExtras() {
    schoolId = PreferenceManager.getInstance().getString("school_id", "") ?: ""
    println(("school_id : $schoolId"))
  }

  /**
   * 111 is the code that the notification observer matches; the other three arguments are passed
   * as they stand. onResume calls this again so the badge refreshes when the screen returns.
   */
  private fun getNotificationCount() {
    notificationViewModel.getNotifications(
            111,
            10,
            0,
            100
    )
  }

  /**
   * Response code 2 sets the audio slot (index 1) of the tab flags.
   */
  private fun getMultimediaAudioList(): Job = landingViewModel.getMultimediaList(
          2, null, "audio", 3, 0, null, null
  )


  /**
   * Response code 3 sets the video slot (index 0) of the tab flags.
   */
  private fun getMultimediaVideoList(): Job = landingViewModel.getMultimediaList(
          3, null, "video", 3, 0, null, null
  )

  /**
   * Skipped when there is no school id; a later school_id event in initNotify requests the banner
   * with that id instead.
   */
  private fun getBanner() {
    if (schoolId.isNotEmpty()) {
      landingViewModel.getBanner(1, schoolId)

    }

  }

  /**
   * Tab buttons set the pager index directly. Swiping is turned off in initViewPager, so these
   * clicks are the only way to change tabs. The QR button row is hidden when the
   * qr_scanner_feature resource is false.
   */
  private fun initView() {
    if (!resources.getBoolean(R.bool.qr_scanner_feature)) binding.rlQrScannerFrag.visibility = View.GONE

    binding.btnActHomeFrag.setOnClickListener { binding.vpHomeFrag.currentItem = 0 }
    binding.btnBookHomeFrag.setOnClickListener { binding.vpHomeFrag.currentItem = 1 }
    binding.btnVLogHomeFrag.setOnClickListener { binding.vpHomeFrag.currentItem = 2 }
    binding.btnPodCastHomeFrag.setOnClickListener { binding.vpHomeFrag.currentItem = 3 }

    binding.txtSearch.setOnClickListener { goToSearchAct() }
    binding.llSearch.setOnClickListener { goToSearchAct() }

    binding.ibNotifyHomeFrag.setOnClickListener {
      // Stores the unread count that is showing now before the notification list opens.
      PreferenceManager.basePreference.edit()
              .putInt("last_notification_count", lastNotificationCount).apply()
      startActivity(Intent(MocoApp.appContext, NotificationAct::class.java))

    }
    binding.ibScannerFrag.setOnClickListener { goToQrScanner() }
  }

  /**
   * Called after each multimedia response; the pager is built only once both responses have
   * arrived.
   */
  private fun isSetupViewPager() {
    if (isLoadComplete.all { it }) {
      initViewPager()
    }
  }

  /**
   * Builds the tab pager from the two content flags. Activity and book pages are always added;
   * video and podcast pages are added only when their lists were non-empty. It then highlights the
   * first tab and registers the page callback.
   */
  private fun initViewPager() {
    // Buttons are added in the same order and under the same conditions as fragmentList below, so
    // a button's index equals its page index.
    buttons.add(binding.btnActHomeFrag)
    buttons.add(binding.btnBookHomeFrag)

    if (isContentAvailable[0]) buttons.add(binding.btnVLogHomeFrag)
    if (isContentAvailable[1]) buttons.add(binding.btnPodCastHomeFrag)

    // The integer resource is read as digits, and each digit enables one button: for example, 1234
    // shows all four, and 12 shows only activity and book. Video and podcast also need their
    // content flag.
    val homeTabNumber = resources.getInteger(R.integer.home_tab_number).toString()

    binding.btnActHomeFrag.isVisible = homeTabNumber.contains("1")
    binding.btnBookHomeFrag.isVisible = homeTabNumber.contains("2")
    binding.btnVLogHomeFrag.isVisible = homeTabNumber.contains("3") && isContentAvailable[0]
    binding.btnPodCastHomeFrag.isVisible = homeTabNumber.contains("4") && isContentAvailable[1]

    val fragmentList = ArrayList<Fragment>()
    activityFragment = ActivityFragment.newInstance()
    bookFragment = BookGeneralFragment.newInstance()
    vLogFragment = VlogGeneralFragment.newInstance()
    podCastFragment = PodCastGeneralFragment.newInstance()

    fragmentList.add(activityFragment!!)
    fragmentList.add(bookFragment!!)
    if (isContentAvailable[0]) fragmentList.add(vLogFragment!!)
    if (isContentAvailable[1]) fragmentList.add(podCastFragment!!)

    val adapter = BaseViewPager2Adapter(requireActivity(), fragmentList)
    binding.vpHomeFrag.adapter = adapter
    // Keeps every tab page alive on both sides of the current one, since the limit equals the page
    // count.
    binding.vpHomeFrag.offscreenPageLimit = fragmentList.size
    binding.vpHomeFrag.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // Swiping is disabled, so tabs change only through the buttons above.
    binding.vpHomeFrag.isUserInputEnabled = false

    // Highlights the activity tab before the callback is registered, matching the pager's initial
    // item 0.
    setActive(0)

    viewpager2PageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
              override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setActive(position)
                setMPosition(position)
              }
            }
    binding.vpHomeFrag.registerOnPageChangeCallback(viewpager2PageChangeCallback)

    // Child tabs report scrolling back to this fragment through onScrollUp and onScrollDown.
    setupPageListener()
  }

  /**
   * No listener is assigned to activityFragment here. The vlog and podcast fragments get one even
   * when they are not in the pager.
   */
  private fun setupPageListener() {
    vLogFragment!!.childHomePageListener = this
    podCastFragment!!.childHomePageListener = this
    bookFragment!!.childHomePageListener = this
  }

  /**
   * Resets every button to the outlined, primary-coloured, roboto_medium style, then styles the
   * selected one. The position must be below buttons.size.
   */
  private fun setActive(position: Int) {
    for (button in buttons) {
      button.setTextColor(
              ContextCompat.getColor(
                      requireActivity().applicationContext,
                      R.color.mocoColorPrimary
              )
      )
      button.setBackgroundResource(R.drawable.button_round_border)
      button.setTypeface(
              ResourcesCompat.getFont(
                      requireActivity().applicationContext,
                      R.font.roboto_medium
              )
      )
    }
    buttons[position].setTextColor(Color.WHITE)
    // Builds the bold face from the typeface just set on the button, so the selected tab is a bold
    // roboto_medium.
    buttons[position].setTypeface(buttons[position].typeface, Typeface.BOLD)
    buttons[position].setBackgroundResource(R.drawable.button_gradient_blue_round)
  }

  /**
   * Called only when bannerList is non-empty. It installs a new adapter over the list, rebuilds
   * the dots and restarts the auto-advance loop.
   */
  private fun setupBanner() {
    imageAdapter = BannerAdapter(bannerList)
    binding.lBanner.viewPagerBanner.adapter = imageAdapter

    binding.lBanner.viewPagerBanner.addOnPageChangeListener(this)
    setUiPageViewController(bannerList.size)

    // Swap the pager's private scroller to slow down the banner transition
    try {
      val viewPager = ViewPager::class.java.getDeclaredField("mScroller")
      viewPager.isAccessible = true
      val scroller =
              FixedSpeedScroller(
                      binding.lBanner.viewPagerBanner.context
              )

      // Replaces the scroller on this one pager instance; the two caught exceptions leave the
      // pager's default scroller in place.
      viewPager[binding.lBanner.viewPagerBanner] = scroller
    } catch (e: IllegalArgumentException) {
    } catch (e: IllegalAccessException) {
    }
  }

  /**
   * Creates one dot per banner and marks dots[0] as selected. Both that index and the modulo in
   * the loop below need number to be at least 1, which setupBanner's caller guarantees by skipping
   * empty banner lists.
   */
  private fun setUiPageViewController(number: Int) {
    binding.lBanner.bannerIndicator.removeAllViews()

    dotsCount = number
    dots = arrayOfNulls(dotsCount)

    for (i in 0 until dotsCount) {
      dots[i] = ImageView(activity)
      dots[i]?.setImageDrawable(
              ContextCompat.getDrawable(
                      requireActivity().applicationContext,
                      R.drawable.dot_notselected
              )
      )

      val params = LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
      )

      // setMargins takes pixels, so these are 4 raw px on each side, not dp.
      params.setMargins(4, 0, 4, 0)

      binding.lBanner.bannerIndicator.addView(dots[i], params)
    }

    dots[0]?.setImageDrawable(
            ContextCompat.getDrawable(
                    requireActivity().applicationContext,
                    R.drawable.dot_selected
            )
    )

    val length = dotsCount

    // This auto-advances the banner every 4 s for at most 1000 steps. With three banners,
    // nextImage 1, 2, 3, 4 maps to items 1, 2, 0, 1. It runs in the view's lifecycleScope, so it
    // stops when the view is destroyed, and a new load cancels the previous loop.
    bannerJob?.cancel()
    // Launched on the main dispatcher because setCurrentItem touches views.
    bannerJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      for (i in 0 until 1000) {
        binding.lBanner.viewPagerBanner.setCurrentItem(nextImage++ % length, true)
        delay(4000)
      }
    }
  }

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
  ) {
  }

  /**
   * Banner pager callback: it clears every dot and then marks the one at the new position. The
   * position comes from the adapter built over bannerList, so it stays below dotsCount while both
   * come from the same list.
   */
  override fun onPageSelected(position: Int) {
    for (i in 0 until dotsCount) {
      dots[i]?.setImageDrawable(
              ContextCompat.getDrawable(MocoApp.appContext, R.drawable.dot_notselected)
      )
    }

    dots[position]?.setImageDrawable(
            ContextCompat.getDrawable(MocoApp.appContext, R.drawable.dot_selected)
    )
  }

  private fun goToSearchAct() {
    startActivity(Intent(activity, SearchAct::class.java))
  }

  /**
   * Attaches one observer per view model, all tied to the view lifecycle, and dispatches on the
   * response code that each request sent.
   */
  private fun getResponse() {
    notificationViewModel.response.observe(
            viewLifecycleOwner,
            {
              when (it.code) {
                0 -> {
                  // Code 0 from notifications hides the badge, because notificationBadge hides it
                  // when the number is 0.
                  notificationBadge(0)
                }
                111 -> {
                  val data = it.response as NotificationModel
                  // A missing meta block counts as zero unread.
                  lastNotificationCount = data.meta?.unreadNotificationCount ?: 0
                  notificationBadge(data.meta?.unreadNotificationCount ?: 0)
                }
              }
            }
    )
    landingViewModel.response.observe(
            viewLifecycleOwner,
            {
              when (it.code) {
                0 -> {
                  log("Err", it.response as String)
                }
                1 -> {
                  // The list is cleared before the check, so a response with an empty data list
                  // leaves bannerList empty and skips setupBanner.
                  bannerList.clear()
                  val banner = it.response as BannerModel
                  if (banner.data!!.isNotEmpty()) {
                    bannerList.addAll(banner.data!!)
                    setupBanner()
                  }
                }
                2 -> {
                  val audios = it.response as MoreMultimediaModel
                  // Any non-empty audio list enables the podcast tab, and the response marks the
                  // audio slot as loaded either way.
                  isContentAvailable[1] = !audios.data.isNullOrEmpty()
                  isLoadComplete[1] = true
                  isSetupViewPager()
                }
                3 -> {
                  val videos = it.response as MoreMultimediaModel
                  // Any non-empty video list enables the vlog tab, and the response marks the
                  // video slot as loaded either way.
                  isContentAvailable[0] = !videos.data.isNullOrEmpty()
                  isLoadComplete[0] = true
                  isSetupViewPager()
                }
              }
            }
    )
    // An Observer object of its own: a lambda that captures nothing is one instance for every
    // fragment, and the view model is shared, so a second landing could not observe with it.
    qrScanViewModel.response.observe(
            viewLifecycleOwner,
            object : Observer<ResponseHelper> {
              override fun onChanged(value: ResponseHelper) {
                when (value.code) {
                  0 -> {}
                  1 -> {
                    log("check_dls_udp", value.response as String)
                  }
                }
              }
            }
    )

    viewModelQrCheckStatus.response.observe(
            viewLifecycleOwner,
            {
              when (it.code) {
                6 -> {
                  val data = it.response as QrCheckStatusModel
                  // This is the last step of the status check: it records whether the QR is active
                  // and then opens the content.
                  qrIsActive = data.data.isActive
                  openContentDetail()
                }
              }
            }
    )
    ePustakaViewModel.response.observe(
            viewLifecycleOwner,
            {
              when (it.code) {
                7 -> {
                  val result = (it.response as EpustakaModel).data
                  // After the epustaka detail arrives, the flow continues to qrCheckStatus, which
                  // either opens the content at once or requests a QR status (code 6).
                  ePustakaPrivate = result!!.epustakaIsPrivate
                  memberStatus = result.memberStatus ?: -1
                  log("epustakastat", "private? $ePustakaPrivate; memberStatus? $memberStatus")
                  qrCheckStatus()
                }
              }
            }
    )
  }

  private val compositeDisposable = CompositeDisposable()

  /**
   * The first time, the stored flag is false: an explanation sheet is shown, and its button opens
   * the scanner. The flag is saved before the sheet appears, so the sheet is shown only once, even
   * if it is dismissed without a choice.
   */
  private fun launchQRScanner() {
    val settingBol = PreferenceManager.getInstance().getBool("setting_qr_code", false)
    if (settingBol) {
      val intent = Intent(activity, ScanQrAct::class.java)
      startActivityForResult.launch(intent)
    } else {
      val titleBS = getString(R.string.qr_attention)
      val buttonName = getString(R.string.qr_attention_confirm)

      val dialogQr = BottomSheetQrCode.newInstance(titleBS, buttonName)
      dialogQr.setListener(
              object : BottomSheetQrCode.OnClickListener {

                override fun onChoose() {
                  val intent = Intent(activity, ScanQrAct::class.java)
                  startActivityForResult.launch(intent)
                  dialogQr.dismiss()
                }
              }
      )
      PreferenceManager.getInstance().putBoolean("setting_qr_code", true)
      dialogQr.show(childFragmentManager, dialogQr.tag)
    }
  }

  /**
   * Camera permission is requested first; a denial does nothing.
   */
  private fun goToQrScanner() {
    cameraPermission.launch(Manifest.permission.CAMERA)
  }

  /**
   * Registered as a property initializer so the launcher exists before the fragment starts, which
   * registerForActivityResult requires.
   */
  private val cameraPermission =
          registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
              launchQRScanner()
            }
          }

  /**
   * Results other than RESULT_OK are ignored. An OK result without a qrcode extra shows the
   * failure toast.
   */
  private var startActivityForResult =
          registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
              val intentResult = result.data
              if (intentResult != null && intentResult.hasExtra("qrcode")) {
                handleQrResult(intentResult)
              } else {
                toast(
                        requireActivity(),
                        getString(R.string.qr_result_failed)
                )
              }
            }
          }

  /**
   * Refreshes the unread count each time the fragment resumes, for example after returning from
   * NotificationAct.
   */
  override fun onResume() {
    getNotificationCount()
    super.onResume()
  }

  /**
   * Subscribes to app-wide events by TAG. Two check_dls_udp action strings add or remove the
   * toolbar's 24 dp top padding, schoolName extends the search hint, and school_id requests the
   * banner for that id without updating the schoolId field.
   */
  private fun initNotify() {
    getNotify(compositeDisposable) {
      when (it.TAG) {
        "check_dls_udp" -> {
          val data = (it.response as Intent).action
          if (data == "com.zalvivio.ilibrarycore.ono_dls") {
            binding.viewToolbar.setPadding(0, 0, 0, 0)
          }
          if (data == "com.zalvivio.ilibrarycore.raono_dls") {
            binding.viewToolbar.setPadding(0, dp(24), 0, 0)
          }
        }
        "NotificationRefetch" -> {
          isNeedReloadNotification = it.response as Boolean
        }
        "schoolName" -> {
          binding.txtSearch.hint =
                  "${getString(R.string.hint_search_collection)} ${(it.response) as String}"
        }
        "school_id" -> {
          landingViewModel.getBanner(1, it.response as String)
        }
      }
    }
  }

  /**
   * openContentDetail stores OPEN_CONTENT under qr_action_type just before calling this, so the
   * action read here is set.
   */
  private fun inputActivityLog(contentType: String, collectionId: String, locationInfo: String) {
    val action = PreferenceManager.getInstance().getString("qr_action_type", "")
    qrScanViewModel.updateActionLogs(
            5,
            contentType,
            collectionId,
            action!!,
            "QR",
            locationInfo
    )
  }

  // Plain QR text is '#'-separated: appName, contentType, contentId, collectionId, epustakaId, schoolId, location
  private fun handleQrResult(data: Intent?) {
    // Plain text is split on '#', with index 0 skipped and indexes 1 to 7 filling the fields; text
    // with fewer than eight parts hits the ArrayIndexOutOfBoundsException branch. For example,
    // x#app#BOOK#42#c1#e9#s3#hall sets contentType BOOK and contentId 42. Because epustakaId e9 is
    // not empty, it continues to getEpustakaDetail.
    data ?: return
    val qrResult = data.getStringExtra("qrcode") ?: return
    // Resets the status from any previous scan, so an earlier active QR or member status does not
    // carry over.
    qrIsActive = false
    memberStatus = null
    try {
      // A full match of the web URL pattern decides between the URL branch and the '#'-separated
      // text branch.
      if (!Patterns.WEB_URL.toRegex().matches(qrResult)) {
        try {
          val splitQr = qrResult.split("#").toTypedArray()
          appName = splitQr[1]
          contentType = splitQr[2]
          contentId = splitQr[3]

          epustakaCollectionId = splitQr[4]
          epustakaId = splitQr[5]
          contentSchoolId = splitQr[6]
          locationInfo = splitQr[7]

          // Only the application name is lowercased, so the app field in the QR text must already
          // be lowercase to match.
          if (appName == getApplicationName(requireActivity()).lowercase()) {
            when (contentType) {
              "ELIBRARY" -> {
                openContentDetail()
              }
              else -> {
                // With an epustaka id, the content opens only after the detail (code 7) and the
                // status check have run; without one, it opens at once with qrIsActive false.
                if (epustakaId.isEmpty()) {
                  openContentDetail()
                } else {
                  getEpustakaDetail(epustakaId)
                }
              }
            }
          } else {
            toast(
                    requireActivity(),
                    getString(R.string.qr_result_failed)
            )
          }
        } catch (armEx: ArrayIndexOutOfBoundsException) {
          toast(
                  requireContext(),
                  getString(R.string.label_smart_code_not_supported)
          )
        }
      } else {
        // For the app's own host, the first path segment gives the type and the second the id. For
        // example, /book/123/456 gives BOOK, contentId 123 and epustakaId 456. /epustaka/77 gives
        // ELIBRARY with 77 as both ids. /qr/5/hall gives QR, id 5 and location hall. Fewer than
        // two segments throws, and the outer catch reports failure.
        val uri = Uri.parse(qrResult)
        val host = uri.host.toString()
        if (host == getString(
                        R.string.smart_code_base_url
                )
        ) {
          val path = uri.pathSegments[0]
          contentId = uri.pathSegments[1]

          contentType = when (path) {
            "article" -> "ARTICLE"
            "book" -> "BOOK"
            "audio" -> "AUDIO"
            "video" -> "VIDEO"
            "epustaka" -> "ELIBRARY"
            "qr" -> "QR"
            else -> ""
          }
          epustakaId = try {
            if (contentType == "ELIBRARY") uri.pathSegments[1]
            else uri.pathSegments[2]
          } catch (e: Exception) {
            ""
          }
          // URL scans clear the collection and school ids, so qrCheckStatus opens the content
          // without requesting a status.
          epustakaCollectionId = ""
          contentSchoolId = ""
          locationInfo = try {
            if (contentType == "QR") uri.pathSegments[2] else ""
          } catch (e: IndexOutOfBoundsException) {
            ""
          }

          when (contentType) {
            "QR" -> {
              openContentDetail()
            }
            else -> {
              if (epustakaId.isEmpty()) {
                openContentDetail()
              } else {
                getEpustakaDetail(epustakaId)
              }
            }
          }
        } else {
          // Any other URL opens in the in-app web view with the raw scanned text.
          startActivity(
                  Intent(
                          requireContext(),
                          WebViewAct::class.java
                  ).putExtra("title", "Laman Web")
                          .putExtra("url", qrResult)
          )
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      toast(requireContext(), "I'm here")
      // Any other exception from parsing or from opening the content ends in the generic QR
      // failure toast.
      toast(
              requireActivity(),
              getString(R.string.qr_result_failed)
      )
    }
  }

  /**
   * Response code 7 is handled by the epustaka observer in getResponse, which continues to
   * qrCheckStatus.
   */
  private fun getEpustakaDetail(epustakaId: String): Job =
          ePustakaViewModel.getEPustakaDetail(7, epustakaId)

  private fun qrCheckStatus() {
    // With no collection id and no school id there is nothing to check, so qrIsActive stays
    // false as set for this scan and the content opens at once.
    if (epustakaCollectionId.isEmpty() && contentSchoolId.isEmpty()) {
      openContentDetail()
    } else {
      // Response code 6 is handled by the status observer, which sets qrIsActive and then calls
      // openContentDetail.
      viewModelQrCheckStatus.getQrCheckStatus(
              6,
              epustakaCollectionId,
              epustakaId,
              contentSchoolId
      )
    }
  }

  /**
   * Routes on contentType. ARTICLE, BOOK, AUDIO and VIDEO share the same steps: they store the
   * action type, log it only when the QR is active, and pass the same extras under a type-specific
   * id key. epustaka_id and from_link_feed are added only when epustakaId is not blank. QR and
   * ELIBRARY open their own screens, and any other type shows a not-found toast.
   */
  private fun openContentDetail() {
    when (contentType) {
      "ARTICLE" -> {
        // Must be stored before inputActivityLog, which reads this preference.
        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")

        if (qrIsActive) {
          inputActivityLog(contentType, epustakaCollectionId, locationInfo)
        }

        val newsIntent = Intent(
                requireActivity(),
                NewsDetailsAct::class.java
        )
            .apply {
              putExtra("news_id", contentId)
              putExtra("content_type", contentType)
              putExtra("epustaka_collection_id", epustakaCollectionId)
              if (epustakaId.isNotBlank()) putExtra("epustaka_id", epustakaId)
              putExtra("school_id", contentSchoolId)
              putExtra("location_info", locationInfo)
              putExtra("has_active", qrIsActive)
              putExtra("member_status", memberStatus)
              if (epustakaId.isNotBlank()) putExtra("from_link_feed", true)
            }
        requireActivity().startActivity(newsIntent)
      }
      "QR" -> {
        val intent = Intent(requireContext(), QuickResponseLoadActivity::class.java).apply {
          putExtra("qr_id", contentId)
          // The location extra is added only when the scan supplied one.
          if (locationInfo != "")
            putExtra("location", locationInfo)
        }
        startActivity(intent)
      }
      "BOOK" -> {
        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")

        if (qrIsActive) {
          inputActivityLog(contentType, epustakaCollectionId, locationInfo)
        }

        val bookIntent = Intent(requireActivity(), BookDetailAct::class.java).apply {
          putExtra("book_id", contentId)
          putExtra("content_type", contentType)
          putExtra("epustaka_collection_id", epustakaCollectionId)
          if (epustakaId.isNotBlank()) putExtra("epustaka_id", epustakaId)
          putExtra("school_id", contentSchoolId)
          putExtra("location_info", locationInfo)
          putExtra("has_active", qrIsActive)
          putExtra("member_status", memberStatus)
          if (epustakaId.isNotBlank()) putExtra("from_link_feed", true)
        }
        requireActivity().startActivity(bookIntent)
      }
      "AUDIO" -> {
        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")

        if (qrIsActive) {
          inputActivityLog(contentType, epustakaCollectionId, locationInfo)
        }

        val audioIntent = Intent(
                requireActivity(),
                AudioDetailWithExoAct::class.java
        ).apply {
          putExtra("media_id", contentId)
          putExtra("content_type", contentType)
          putExtra("epustaka_collection_id", epustakaCollectionId)
          if (epustakaId.isNotBlank()) putExtra("epustaka_id", epustakaId)
          putExtra("school_id", contentSchoolId)
          putExtra("location_info", locationInfo)
          putExtra("has_active", qrIsActive)
          putExtra("member_status", memberStatus)
          if (epustakaId.isNotBlank()) putExtra("from_link_feed", true)
        }
        requireActivity().startActivity(audioIntent)
      }
      "VIDEO" -> {
        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")

        if (qrIsActive) {
          inputActivityLog(contentType, epustakaCollectionId, locationInfo)
        }

        val videoIntent = Intent(
                requireActivity(),
                VideoDetailWithExoAct::class.java
        ).apply {
          putExtra("media_id", contentId)
          putExtra("content_type", contentType)
          putExtra("epustaka_collection_id", epustakaCollectionId)
          if (epustakaId.isNotBlank()) putExtra("epustaka_id", epustakaId)
          putExtra("school_id", contentSchoolId)
          putExtra("location_info", locationInfo)
          putExtra("has_active", qrIsActive)
          putExtra("member_status", memberStatus)
          if (epustakaId.isNotBlank()) putExtra("from_link_feed", true)
        }
        requireActivity().startActivity(videoIntent)
      }

      "ELIBRARY" -> {
        val intent = Intent(requireContext(), EPustakaDetailAct::class.java)
            .apply { putExtra("epustaka_id", epustakaId) }
        startActivity(intent)
      }
      else ->
        toast(
                requireActivity(),
                getString(R.string.label_content_type_not_found)
        )
    }

  }

  /**
   * Animates the second toolbar's height from the 76 dp dimension to 0 over 250 ms, resizing the
   * view on every frame.
   */
  private fun hideSecondToolbar() {
    if (!toolbarHidden) {
      val animator = ValueAnimator.ofFloat(resources.getDimension(R.dimen.distance_76dp), 0.0f)

      animator.duration = 250
      animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        binding.vSecondToolbarHomePage.layoutParams.height = value.toInt()
        binding.vSecondToolbarHomePage.requestLayout()
      }
      animator.addListener(
              object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                  super.onAnimationStart(animation)
                  toolbarHidden = true
                }
              }
      )
      animator.start()
    }
  }

  /**
   * Grows the second toolbar back from 0. The target height depends on screen density: hdpi uses
   * distance_77dp, xhdpi uses distance_76_5dp, and every other density uses distance_76dp.
   */
  private fun showSecondToolbar() {
    if (toolbarHidden) {
      val animator = when (resources.displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_HIGH -> ValueAnimator.ofFloat(0.0f, resources.getDimension(R.dimen.distance_77dp))
        DisplayMetrics.DENSITY_XHIGH -> ValueAnimator.ofFloat(0.0f, resources.getDimension(R.dimen.distance_76_5dp))
        else -> ValueAnimator.ofFloat(0.0f, resources.getDimension(R.dimen.distance_76dp))
      }

      animator.duration = 250
      animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        binding.vSecondToolbarHomePage.layoutParams.height = value.toInt()
        binding.vSecondToolbarHomePage.requestLayout()
      }
      animator.addListener(
              object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                  super.onAnimationStart(animation)
                  toolbarHidden = false
                }
              }
      )
      animator.start()
    }
  }

  /**
   * A child tab scrolling up collapses the second toolbar, and scrolling down (below) restores it.
   */
  override fun onScrollUp() {
    hideSecondToolbar()
  }

  override fun onScrollDown() {
    showSecondToolbar()
  }

  companion object {
    /**
     * Creates the fragment with no arguments; all of its state comes from preferences and
     * view-model responses.
     */
    fun newInstance(): HomePageFragment {
      return HomePageFragment()
    }
  }
}
