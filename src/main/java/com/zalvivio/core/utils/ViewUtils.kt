/*
 * Gathers helpers used across the app: Glide image loading that picks view colors from a Palette,
 * date parsing and relative-time text, HTML page building, posting responses to LiveData, role
 * menus, snackbars, file storage and small view tweaks. Many helpers come in pairs: an extension
 * function forwards to a plain function, and @JvmName keeps the two apart for Java callers. The
 * date helpers chain together. The relative-time functions try convertTimeAgo first and fall back
 * to parseDate for an absolute date, and both reinterpret UTC strings through setDateWithTimeZone.
 * Glide and Palette callbacks run after the call returns, so the views change later. Several
 * helpers use MocoApp.appContext rather than a caller's context.
 */
package com.zalvivio.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.zalvivio.core.R
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.base.Meta
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.model.response.ResponseNotifyHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import isfaaghyth.app.notify.Notify
import isfaaghyth.app.notify.NotifyProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import retrofit2.Response

/**
 * Builds the ordered menu keys for this role; the donation key is included only when
 * isVolunteersActive is true, and its position in the list stays fixed between friendship and
 * virtual_board.
 */
fun administratorMenuList(isVolunteersActive: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("shelf")
    menuList.add("notes")
    menuList.add("friendship")
    if (isVolunteersActive) menuList.add("donation")
    menuList.add("virtual_board")
    menuList.add("help")
    return menuList
}

/**
 * Loads the image at s as a bitmap, has Palette compute its colors in the background, then tints
 * the view's background with the dominant color. White is used when no dominant color or no
 * palette is available.
 */
fun configViewBackgroundTintHelper(
    s: String?, view: View
) {
    // The load is bound to the application context, not to the view's screen, so it is not
    // cancelled when that screen stops and may call back after the view is gone.
    Glide.with(MocoApp.appContext)
        .asBitmap()
        .load(s)
        .into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(
                resourceBitmap: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                // generate with a listener runs asynchronously and calls back on the main thread,
                // so the view is touched only from there.
                Palette.from(resourceBitmap).generate { palette ->
                    if (palette != null)
                        view.backgroundTintList =
                            ColorStateList.valueOf(palette.getDominantColor(Color.WHITE))
                    else view.setBackgroundColor(Color.WHITE)
                }
            }

            // Nothing is held from the bitmap after the callback, so clearing the target needs no
            // cleanup.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * The extension and the plain function compile to static methods with the same (String, View)
 * signature, so the JVM name must differ for the file to compile.
 */
@JvmName("configViewBackgroundTintHelperOf")
fun String?.configViewBackgroundTintHelper(view: View) = configViewBackgroundTintHelper(this, view)

/**
 * Chooses light or dark artwork for a view from the dominant color of the image at s. An ImageView
 * gets a logo drawable, a TextView gets a text color and any other view gets a gradient
 * background, each in its light or dark form. When Palette returns null, the view is left
 * unchanged.
 */
fun configViewLightOrDarkHelper(
    s: String?, view: View
) {
    Glide.with(MocoApp.appContext)
        .asBitmap()
        .load(s)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resourceBitmap: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                Palette.from(resourceBitmap).generate { palette ->
                    if (palette != null) {
                        if (view is ImageView) {
                            // A dark dominant color selects the light logo so that it stands out,
                            // and a light color selects the dark logo.
                            if (isDark(palette.getDominantColor(Color.WHITE)))
                                view.setImageResource(R.drawable.ic_qb_logo_light)
                            else
                                view.setImageResource(R.drawable.ic_qb_logo_dark)
                        } else if (view is TextView) {
                            if (isDark(palette.getDominantColor(Color.WHITE)))
                                // For a dark image the text turns white; otherwise it takes a
                                // fixed dark gray.
                                view.setTextColor(Color.WHITE)
                            else
                                view.setTextColor(Color.parseColor("#4A4A4A"))
                        } else {
                            if (isDark(palette.getDominantColor(Color.WHITE)))
                                view.setBackgroundResource(R.drawable.background_black_gradient_transparent)
                            else
                                view.setBackgroundResource(R.drawable.background_white_gradient_transparent)
                        }
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

@JvmName("configViewLightOrDarkHelperOf")
fun String?.configViewLightOrDarkHelper(view: View) = configViewLightOrDarkHelper(this, view)

/**
 * Turns an ISO-like timestamp into a short relative text for moments under a day old. It returns
 * null when no pattern parses the string, and also when the moment is a day or more in the past;
 * callers then fall back to an absolute date from parseDate.
 */
private fun convertTimeAgo(time: String): String? {
    // sdf covers the UTC form with milliseconds and a literal 'Z'. The other three are fallbacks
    // for offset-suffixed strings, picked by string length below.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("id", "ID"))
    val sdfc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS+SS:SS", Locale("id", "ID"))
    val sdftz = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS+SS:SS", Locale("id", "ID"))
    val sdf4 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SS:SS", Locale("id", "ID"))
    var convertTime: String? = null
    val now = Date()

    // errMsg records which branch parsed: 0 for the 'Z' pattern and 1 for a fallback. The
    // time-zone shift below depends on it.
    var date: Date?
    var errMsg = 0
    try {
        date = sdf.parse(time)
    } catch (e: ParseException) {
        log("date", "${time.length}")
        errMsg = 1
        date = try {
            // A length of 25 is the form with no fraction of a second, and lengths above 31 carry
            // a six-digit fraction; any other length goes to the five-digit pattern.
            if (time.length == 25) {
                sdf4.parse(time)
            } else if (time.length > 31) {
                sdftz.parse(time)
            } else {
                sdfc.parse(time)
            }
        } catch (e2: ParseException) {
            // If even the chosen fallback fails, the function gives up at once and no relative
            // text is attempted.
            return null
        }
    }

    // Only the UTC ('Z') format needs shifting to the local time zone
    if (errMsg == 0) date =
        setDateWithTimeZone(date ?: now)

    try {
        // The elapsed time is now minus the parsed moment. A moment in the future gives a negative
        // value, which passes the seconds < 60 test and yields the just-now text.
        val timeStamp = date?.time?.let { now.time.minus(it) }
        val elapsedMillis: Long = timeStamp!!
        // All three units are truncated counts of the same interval. For example, 90 minutes ago
        // gives seconds 5400, minute 90 and hours 1, so the hours branch produces "1 Jam lalu".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
        val minute = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(elapsedMillis)

        // The when has no else: 24 hours or more leaves convertTime null, which triggers the
        // caller's absolute-date fallback.
        when {
            seconds < 60 -> {
                convertTime = "Baru saja"
            }
            minute < 60 -> {
                convertTime = "$minute Menit lalu"
            }
            hours < 24 -> {
                convertTime = "$hours Jam lalu"
            }
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        log("Error", e.toString())
    }
    return convertTime
}

/**
 * The fallback reads the string as pattern 13 (six-digit fraction at +07:00) and prints it as "dd
 * MMMM yyyy - HH:mm" followed by the zone label.
 */
fun convertTimeAgoCommentGMT(date: String): String? = convertTimeAgo(date)
    ?: parseDate(date, 13, 2, true)

/**
 * The fallback reads the UTC 'Z' pattern and prints day, month, year and time with the zone label.
 */
fun convertTimeAgoCommentVideoAudio(date: String): String? =
    convertTimeAgo(
        date
    ) ?: parseDate(date, 1, 2, true)

@JvmName("convertTimeAgoCommentVideoAudioOf")
fun String.convertTimeAgoCommentVideoAudio(): String? = convertTimeAgoCommentVideoAudio(this)

/**
 * The fallback reads the UTC 'Z' pattern and prints the weekday form "EEEE, dd MMMM yyyy - HH:mm"
 * with the zone label.
 */
fun convertTimeAgoNotification(date: String): String? =
    convertTimeAgo(
        date
    ) ?: parseDate(date, 1, 1, true)

fun convertTimeAgoTimeline(date: String): String? = convertTimeAgo(date)
    ?: parseDate(date, 1, 1, true)

@JvmName("convertTimeAgoTimelineOf")
fun String.convertTimeAgoTimeline(): String? = convertTimeAgoTimeline(this)

/**
 * Uses integer arithmetic, so the fraction is dropped before conversion: value 1 of max 3 gives
 * 100 / 3 = 33, returned as 33.0. A max of 0 throws ArithmeticException, which the catch turns
 * into 0.0. A very large value can overflow value * 100 before the division.
 */
fun convertToPercentage(value: Int, max: Int): Double {
    return try {
        val percentage: Int = value * 100 / max
        percentage.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

/**
 * Scales by the system display density and adds 0.5 so that the cast rounds to nearest: 10 at
 * density 2.75 gives 28.0 and then 28. The system resources are used, so no context is needed.
 */
fun dp(px: Int): Int {
    return (px * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

@JvmName("dpOf")
fun Int.dp(): Int = dp(this)

/**
 * The size is floored to whole megabytes before the comparison. A file of 10,485,759 bytes counts
 * as 9 MB and passes, while 10,485,760 bytes counts as 10 MB and fails. A missing file has length
 * 0 and passes.
 */
fun File.fileSizeAllowed(): Boolean {
    val fileSizeInMb = length() / 1024 / 1024
    return fileSizeInMb < 10
}

@JvmName("fileSizeAllowedOf")
fun fileSizeAllowed(file: File): Boolean = file.fileSizeAllowed()

/**
 * Searches depth first in child order and returns the first CheckableImageButton. A match inside
 * an earlier nested group wins over a later sibling, and null means that none was found anywhere
 * below viewGroup.
 */
@SuppressLint("RestrictedApi")
fun findTogglePasswordButton(viewGroup: ViewGroup): View? {
    for (i in 0 until viewGroup.childCount) {
        val view = viewGroup.getChildAt(i)
        if (view is ViewGroup) {
            val v = findTogglePasswordButton(view)
            if (v != null) {
                return v
            }
        } else if (view is CheckableImageButton) {
            return view
        }
    }
    return null
}

@JvmName("findTogglePasswordButtonOf")
fun ViewGroup.findTogglePasswordButton(): View? = findTogglePasswordButton(this)

/**
 * Each font falls back to Typeface.DEFAULT when it cannot be loaded, so the list always holds four
 * entries in a fixed order; callers can index into it by position.
 */
fun fontCollection(context: Context): ArrayList<Typeface> {
    val qtSans = ResourcesCompat.getFont(context, R.font.textmeone_regular) ?: Typeface.DEFAULT
    val timeNewRoman = ResourcesCompat.getFont(context, R.font.times_new_roman) ?: Typeface.DEFAULT
    val lobsterRegular = ResourcesCompat.getFont(context, R.font.lobster_regular) ?: Typeface.DEFAULT
    val robotoRegular = ResourcesCompat.getFont(context, R.font.roboto_regular) ?: Typeface.DEFAULT
    return arrayListOf(
        qtSans,
        timeNewRoman,
        lobsterRegular,
        robotoRegular
    )
}

/**
 * Returns a random (version 4) UUID in its standard 36-character string form.
 */
fun generateUUID(): String {
    return UUID.randomUUID().toString()
}

/**
 * Resolves the theme's actionBarSize attribute and converts its dimension to pixels with the app's
 * display metrics; if the theme does not define the attribute, 0 is returned.
 */
fun getActionBarSize(): Int {
    val tv = TypedValue()
    val actionBarHeight =
        if (MocoApp.appContext.theme.resolveAttribute(
                android.R.attr.actionBarSize, tv, true
            )
        ) TypedValue.complexToDimensionPixelSize(
            tv.data, MocoApp.appContext.resources.displayMetrics
        ) else
            0
    return actionBarHeight
}

/**
 * A label resource id of 0 means the app has no label resource, so the plain nonLocalizedLabel is
 * used instead of a localized string.
 */
fun getApplicationName(context: Context): String {
    val applicationInfo = context.applicationInfo
    return if (applicationInfo.labelRes == 0) applicationInfo.nonLocalizedLabel.toString()
    else context.getString(applicationInfo.labelRes)
}

@JvmName("getApplicationNameOf")
fun Context.getApplicationName(): String = getApplicationName(this)

/**
 * Sizes the image for a two-column grid: each cell takes half the display width minus space, and
 * its height is a third taller. For a width of 1080 and space 40, the width is 500 and the height
 * is 500 + 166 = 666. The layout params are changed in place and a new layout pass is requested.
 */
fun getBookSize(activity: Activity, imageView: ImageView, space: Int): ImageView {
    val size = Point()
    // From API 30 the activity's own display gives the real size. Older releases read the window
    // manager's default display, whose size can exclude system bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.display?.getRealSize(size)
    } else {
        activity.window?.windowManager?.defaultDisplay?.getSize(size)
    }
    val width = (size.x / 2) - space
    val height = width + (width / 3)
    imageView.layoutParams.width = width
    imageView.layoutParams.height = height
    imageView.requestLayout()
    return imageView
}

@SuppressLint("DiscouragedApi")
fun Context.getImage(imageName: String?): Int {
    return resources.getIdentifier(imageName, "drawable", packageName)
}

/**
 * Reads a file from the app's private files directory. Lines are joined with no separators, so
 * line breaks in the file are lost. A missing file returns null, as does any IOException.
 */
fun getJsonFile(fileName: String): String? {
    val file = File(MocoApp.appContext.filesDir, fileName)
    var json: String? = null
    try {
        if (file.exists()) {
            val inputStream = FileInputStream(file)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuffer = StringBuffer()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuffer.append(line)
            }
            json = stringBuffer.toString()
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    }
    return json
}

/**
 * Subscribes to ResponseNotifyHelper events posted through sendNotify. The subscription is added
 * to compositeDisposable, so clearing or disposing it stops delivery to notifyResponse.
 */
fun getNotify(compositeDisposable: CompositeDisposable, notifyResponse: (ResponseNotifyHelper) -> Unit) {
    compositeDisposable.add(Notify.listen(
        ResponseNotifyHelper::class.java,
        NotifyProvider(),
        {
            notifyResponse(it!!)
        }
    ) { e -> log("Notify Error:", e.message!!) })
}

@JvmName("getNotifyOf")
fun CompositeDisposable.getNotify(notifyResponse: (ResponseNotifyHelper) -> Unit) = getNotify(this, notifyResponse)

/**
 * The list is the same as for registered guests without school_join; the donation key appears only
 * when volunteers are active.
 */
fun guestRegisteredMenuList(isVolunteersActive: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("shelf")
    menuList.add("friendship")
    if (isVolunteersActive) menuList.add("donation")
    menuList.add("notes")
    menuList.add("help")
    return menuList
}

/**
 * The list is built as in guestRegisteredMenuList, plus school_join right after donation when
 * registration is allowed.
 */
fun guestUnregisteredMenuList(isVolunteersActive: Boolean, isAllowRegistration: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("shelf")
    menuList.add("friendship")
    if (isVolunteersActive) menuList.add("donation")
    if (isAllowRegistration) menuList.add("school_join")
    menuList.add("notes")
    menuList.add("help")
    return menuList
}

/**
 * Sets the window so the soft keyboard stays hidden when the window first takes focus, even if an
 * editable view gets focus then.
 */
fun hiddenKeyboardInFirst(window: Window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

@JvmName("hiddenKeyboardInFirstOf")
fun Window.hiddenKeyboardInFirst() = hiddenKeyboardInFirst(this)

/**
 * When no view has focus, a new View that is not attached to any window stands in, so the call
 * still receives a View to take the token from.
 */
fun Activity.hideSoftInputKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

/**
 * The absolute value is formatted with digit grouping, and any comma separators become dots; the
 * sign, "Rp" prefix and ",-" suffix are added by hand. For example, -1234567 gives
 * "-Rp1.234.567,-".
 */
fun idrFormat(num: Int): String {
    val absVal = if (num >= 0) num else num.times(-1)
    val formatter = DecimalFormat("#,###")
    val formattedNumber = formatter.format(absVal)
    return if (num >= 0) "Rp${formattedNumber.replace(",", ".")},-" else "-Rp${
        formattedNumber
            .replace(",", ".")
    },-"
}

@JvmName("idrFormatOf")
fun Int.idrFormat(): String = idrFormat(this)

/**
 * Builds a full HTML page: the cleaned content is cut off at height pixels and a lock label is
 * shown below it. Tapping the label calls showDialogRequestJoin on a NewsDetailsAct object, so the
 * WebView must expose a JavaScript interface under that name. The script at the end of the body
 * runs after both divs exist.
 */
fun implementContentLockHTML(content: String, height: Int, lockLabel: String): String {
    return """
        <html>
            <body style="margin: 0; padding: 0;">
                <div id="content" style="overflow: hidden;">${
        // Only plain formatting tags stay: scripts, event handlers and javascript: links go.
        // '#' stays an entity, as a bare one would end the page's data URL.
        Jsoup.clean(content, Safelist.relaxed()).replace("#", "&num;")
    }</div>
                <div id="lockLabel" class="gradient">
                <center class="center-style">
                <a class="button-8" href="javascript:NewsDetailsAct.showDialogRequestJoin();">
                ${lockLabel} <img src="https://img.icons8.com/material-outlined/24/null/lock--v1.png" height="16px" width="16px"/>
                </a>
                </center>
                </div>
                <script type="text/javascript">
                    const maxHeight = $height;
                    let content = document.getElementById('content');
                    let lockLabel = document.getElementById('lockLabel');
                    
                    content.style.maxHeight = (maxHeight + "px");
                    content.style.overflow = "hidden";
                    lockLabel.style.display = "inline";
                </script>
            </body>
        </html>
    """.trimIndent()
}

/**
 * Builds a page that shows content in full if it fits within height pixels. Taller content is
 * clipped and gets a read-more button, whose readMore function removes the limit and hides the
 * button. The check runs once, in the script at the end of the body after the content has been
 * laid out.
 */
fun implementReadMoreHTML(content: String, height: Int, readMoreLabel: String): String {
    return """
        <html>
            <head>
                <script type="text/javascript">
                    function readMore() {
                        let content = document.getElementById('content');
                        let readMoreBtn = document.getElementById('buttonRead');
                        content.style.maxHeight = "fit-content";
                        content.style.overflow = "auto";
                        readMoreBtn.style.display = "none";
                    }
                </script>
            </head>
            <body style="margin: 0; padding: 0;">
                <div id="content" style="overflow: hidden;">${
        // Only plain formatting tags stay: scripts, event handlers and javascript: links go.
        // '#' stays an entity, as a bare one would end the page's data URL.
        Jsoup.clean(content, Safelist.relaxed()).replace("#", "&num;")
    }</div>
                <div id="buttonRead" class="gradient">
                <center class="center-style"><a id="readMore" class="button-8" href="javascript:void(0);" onClick="readMore();">$readMoreLabel</a></center>
                </div>
                <script type="text/javascript">
                    const maxHeight = $height;
                    let content = document.getElementById('content');
                    let readMoreBtn = document.getElementById('buttonRead');
                    
                    if (content.offsetHeight > maxHeight) {
                      content.style.maxHeight = (maxHeight + "px");
                      content.style.overflow = "hidden";
                      readMoreBtn.style.display = "inline";
                    } else {
                      content.style.height = "auto";
                      content.style.overflow = "auto";
                      readMoreBtn.style.display = "none";
                    }
                </script>
            </body>
        </html>
    """.trimIndent()
}

/**
 * Uses relative luminance from 0.0 for black to 1.0 for white, with a cutoff of 0.25. Pure white
 * (1.0) is light, while mid gray 0x808080 (about 0.216) counts as dark.
 */
fun isDark(color: Int): Boolean {
    return ColorUtils.calculateLuminance(color) < 0.25
}

/**
 * A null or empty URL, or the literal text "null", skips the network and shows a letter tile built
 * from name. Otherwise the image is fetched with no disk cache and shown on top of a white layer.
 */
fun loadAvatar(s: String?, imageView: ImageView, name: String?) {
    if (!s.isNullOrEmpty() && s != "null") {
        var request = Glide.with(MocoApp.appContext)
            .load(s)
            .apply(
                RequestOptions().encodeQuality(80).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
            )
        // Using a fresh, mutated copy of the current drawable as the placeholder keeps the old
        // avatar on screen while loading, without sharing drawable state with it.
        if (imageView.drawable != null) request =
            request.placeholder(imageView.drawable.constantState?.newDrawable()?.mutate())

        // A CustomViewTarget lets the result be wrapped before display; the three callbacks cover
        // failure, clearing and success, so the ImageView always gets the drawable that matches
        // its state.
        request.into(object : CustomViewTarget<ImageView, Drawable>(imageView) {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?,
            ) {
                // ShapeDrawable with no shape draws a plain rectangle. Placed under the image in
                // the LayerDrawable, it fills any transparent areas with white.
                val whiteRoundDrawable = ShapeDrawable()
                whiteRoundDrawable.paint.color = Color.parseColor("#FFFFFF")
                val layers = arrayOf(
                    whiteRoundDrawable,
                    resource
                )
                val layerDrawable = LayerDrawable(layers)
                imageView.setImageDrawable(layerDrawable)
            }
        })
    } else {
        val generateTile = LetterTile.instance
        imageView.setImageBitmap(generateTile.getLetterTitle(name))
    }
}

@JvmName("loadAvatarOf")
fun String?.loadAvatar(imageView: ImageView, name: String?) = loadAvatar(this, imageView, name)

/**
 * The same as loadAvatar, except that skipMemoryCache also bypasses Glide's in-memory cache, so
 * with no disk cache each call fetches the image again.
 */
fun loadAvatarNoCache(s: String?, imageView: ImageView, name: String?) {
    if (!s.isNullOrEmpty() && s != "null") {
        var request = Glide.with(MocoApp.appContext)
            .load(s)
            .apply(
                RequestOptions().encodeQuality(80).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
            ).dontAnimate()
        if (imageView.drawable != null) request =
            request.placeholder(imageView.drawable.constantState?.newDrawable()?.mutate())

        request.into(object : CustomViewTarget<ImageView, Drawable>(imageView) {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?,
            ) {
                val whiteRoundDrawable = ShapeDrawable()
                whiteRoundDrawable.paint.color = Color.parseColor("#FFFFFF")
                val layers = arrayOf(
                    whiteRoundDrawable,
                    resource
                )
                val layerDrawable = LayerDrawable(layers)
                imageView.setImageDrawable(layerDrawable)
            }
        })
    } else {
        val generateTile = LetterTile.instance
        imageView.setImageBitmap(generateTile.getLetterTitle(name))
    }
}

/**
 * Only null selects the default resource; an empty string is still passed to Glide as the source.
 * No error drawable is set here.
 */
fun loadImage(s: String?, imageView: ImageView, defaultPlaceholder: Int) {
    if (s != null) {
        var request = Glide.with(MocoApp.appContext)
            .load(s)
            .apply(
                RequestOptions().encodeQuality(60).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
            )
        // Using the current image as the placeholder avoids a blank frame when one URL replaces
        // another in the same view.
        if (imageView.drawable != null) request =
            request.placeholder(imageView.drawable.constantState?.newDrawable()?.mutate())

        request.into(imageView)
    } else {
        Glide.with(MocoApp.appContext)
            .load(defaultPlaceholder)
            .into(imageView)
    }
}

@JvmName("loadImageOf")
fun String?.loadImage(imageView: ImageView, defaultPlaceholder: Int) = loadImage(this, imageView, defaultPlaceholder)

@Keep
fun Context.loadImageWithCache(s: String?, imageView: ImageView, placeholder: Int, progressBar: View) {
    if (s.isNullOrEmpty()) {
        progressBar.visibility = View.GONE
        Glide.with(this)
            .load(placeholder)
            .into(imageView)
    } else {
        progressBar.visibility = View.VISIBLE
        Glide.with(this)
            .load(s)
            .placeholder(placeholder)
            .apply(
                RequestOptions().encodeQuality(60).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean,
                ): Boolean {
                    progressBar.visibility = View.GONE
                    imageView.setImageResource(placeholder)
                    // Returning false lets Glide carry on with its own handling of the target
                    // after the placeholder has been set here.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .dontAnimate()
            .into(imageView)
    }
}

@JvmName("loadImageWithCacheOf")
fun loadImageWithCache(context: Context, s: String?, imageView: ImageView, placeholder: Int, progressBar: View) =
    context.loadImageWithCache(s, imageView, placeholder, progressBar)

/**
 * All logging goes through Log.d with the given tag.
 */
fun log(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * Asks the runtime to run pending finalizers and then collect; both calls are only requests and do
 * not promise any memory is freed.
 */
fun reclaimMemory() {
    System.runFinalization()
    Runtime.getRuntime().gc()
    System.gc()
}

/**
 * Gives the time left until a moment as a count of minutes, hours or days, truncated to whole
 * units. For example, 3 hours 20 minutes ahead gives minute 200 and hours 3, so "3 jam". A moment
 * in the past yields a negative count in minutes. It returns null when the string matches no
 * pattern.
 */
fun remainingTime(date: String): String? {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("id", "ID"))
    val sdfc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS+SS:SS", Locale("id", "ID"))
    val sdftz = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS+SS:SS", Locale("id", "ID"))
    var convertTime: String? = null
    val now = Date()

    var parsedDate: Date?
    var errMsg = 0
    try {
        parsedDate = sdf.parse(date)
    } catch (e: ParseException) {
        log("date", "${date.length}")
        errMsg = 1
        parsedDate = try {
            // Unlike convertTimeAgo there is no pattern for strings without a fraction of a
            // second; lengths above 31 use the six-digit pattern and all others the five-digit
            // one.
            if (date.length > 31) {
                sdftz.parse(date)
            } else {
                sdfc.parse(date)
            }
        } catch (e2: ParseException) {
            return null
        }
    }

    // Only the UTC ('Z') format needs shifting to the local time zone
    if (errMsg == 0) parsedDate =
        setDateWithTimeZone(parsedDate ?: now)

    try {
        // The order is reversed from convertTimeAgo, the moment minus now, so a future moment is
        // positive.
        val timeStamp = parsedDate?.time?.minus(now.time)
        val remainingMillis: Long = timeStamp!!
        val minute = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
        val days = TimeUnit.MILLISECONDS.toDays(remainingMillis)

        // The else branch always sets a value, so every parsed date produces text.
        convertTime = when {
            minute < 60 -> {
                "$minute menit"
            }

            hours < 24 -> {
                "$hours jam"
            }

            else -> {
                "$days hari"
            }
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        log("Error", e.toString())
    }
    return convertTime
}

/**
 * Builds the ordered menu keys for this role; donation sits between notes and agenda only when
 * volunteers are active.
 */
fun schoolAdminMenuList(isVolunteersActive: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("shelf")
    menuList.add("friendship")
    menuList.add("notes")
    if (isVolunteersActive) menuList.add("donation")
    menuList.add("agenda")
    menuList.add("virtual_board")
    menuList.add("teacher_list")
    menuList.add("help")
    return menuList
}

/**
 * Only minutes and seconds are kept, with whole hours dropped: 3725 seconds gives "02:05".
 */
fun secondsToTime(i: Int): String {
    val sec = i % 60
    val minute = i / 60 % 60
    return "%02d:%02d".format(minute, sec)
}

@JvmName("secondsToTimeOf")
fun Int.secondsToTime(): String = secondsToTime(this)

/**
 * Posts the payload under tag to every listener registered through getNotify.
 */
fun sendNotify(tag: String, response: Any) {
    Notify.send(ResponseNotifyHelper(tag, response))
}

/**
 * Prints the date's local wall-clock time with a literal +07:00 suffix and reads that back as an
 * instant. The same clock reading is kept but placed at UTC+7.
 */
fun setDateWithTimeGMTZone(date: Date): Date {
    val sdfGMT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+'07:00", Locale("id", "ID"))
    var setTimeZone: Date
    ZonedDateTime.parse(sdfGMT.format(date)).toInstant().also { setTimeZone = Date.from(it) }
    return setTimeZone
}

/**
 * Prints the date's local wall-clock time with a literal 'Z' and reads it back as UTC. This undoes
 * SimpleDateFormat's reading of a 'Z' string in the local zone: "T03:00:00.000Z" first parsed as
 * 03:00 local becomes 03:00 UTC.
 */
fun setDateWithTimeZone(date: Date): Date {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("id", "ID"))
    var setTimeZone: Date
    ZonedDateTime.parse(sdf.format(date)).toInstant().also { setTimeZone = Date.from(it) }
    return setTimeZone
}

/**
 * Divides progress in milliseconds by the duration converted to milliseconds and caps the result
 * at 100. For example, 45000 ms of a 180-second duration gives 25.00. The result is formatted in
 * the default locale, so the decimal mark follows it. A zero duration gives an infinite ratio,
 * which is capped to 100.
 */
fun setPercentageDuration(progressMillis: Int, durationSeconds: Int): String {
    val percentage = (progressMillis.toDouble() / durationSeconds.toLong().setSecondsToMilliSeconds() * 100).let {
        if (it > 100.0) 100.0 else it
    }
    return "%.2f".format(percentage)
}

fun setPopupMenu(
    context: Context,
    view: View,
    menuResources: Int,
    fabIcons: List<Int> = ArrayList<Int>(),
    item: (MenuItem) -> Unit,
) {
    // The popup is anchored to view and inflated from menuResources before the filtering below.
    val popupMenu = PopupMenu(context, view)
    val inflater = popupMenu.menuInflater
    inflater.inflate(menuResources, popupMenu.menu)

    // fabIcons holds the ids of the menu items to hide
    for (id in fabIcons) popupMenu.menu.removeItem(id)
    // If every item has been removed, a single disabled item is added so that the popup never
    // opens empty.
    if (!popupMenu.menu.hasVisibleItems()) popupMenu.menu.add("Tidak ada menu").isEnabled = false

    // Returning true marks every click as handled once item has been called.
    popupMenu.setOnMenuItemClickListener { menuItem ->
        item(menuItem)
        true
    }

    popupMenu.show()
}

@JvmName("setPopupMenuOf")
fun Context.setPopupMenu(
    view: View,
    menuResources: Int,
    fabIcons: List<Int> = ArrayList<Int>(),
    item: (MenuItem) -> Unit,
) = setPopupMenu(this, view, menuResources, fabIcons, item)

/**
 * Maps an HTTP response to a LiveData update or an exception. 200 and 201 post the body, which
 * must not be null. 204 posts a locally built BaseJsonApi with a meta message because there is no
 * body. 408 first sends an IsNetworkResolved false notification and then throws. Every other code
 * throws ApiException, with the bare code for 400, 404 and 500.
 */
@Throws(ApiException::class)
fun <T : Any> setRequest(liveData: MutableLiveData<ResponseHelper>, request: Response<T>, responseCode: Int) {
    log("request_", request.toString())
    when (request.code()) {
        200, 201 -> setResponse(
            liveData, responseCode, request.body()!!
        )

        204 -> {
            val baseJsonApi = BaseJsonApi()
            println("LOG_OUTS : " + request.code())
            baseJsonApi.meta = Meta().apply {
                message = "Berhasil"
            }
            setResponse(liveData, responseCode, baseJsonApi)
        }
        408 -> {
            sendNotify("IsNetworkResolved", false)
            throw ApiException("Error Code: " + request.code().toString() + " " + request.message())
        }
        400, 404, 500 -> throw ApiException(request.code().toString())
        else -> throw ApiException("Error Code: " + request.code().toString() + " " + request.message())
    }
}

@Throws(ApiException::class)
@JvmName("setRequestOf")
fun <T : Any> MutableLiveData<ResponseHelper>.setRequest(request: Response<T>, responseCode: Int) =
    setRequest(this, request, responseCode)

/**
 * The value is set directly, so this must run on the main thread; ResponseHelper pairs the value
 * with the caller's responseCode.
 */
fun setResponse(liveData: MutableLiveData<ResponseHelper>, responseCode: Int, value: Any) {
    liveData.value = ResponseHelper(responseCode, value)
}

@JvmName("setResponseOf")
fun MutableLiveData<ResponseHelper>.setResponse(responseCode: Int, value: Any) = setResponse(this, responseCode, value)

/**
 * The named forms of setResponse: an error (error, exception, msg or errorBody) is posted under
 * errorCode, 0 unless given; a loading flag (result, loading or isLoading) under -1.
 */
@JvmName("setResponseNamed")
fun MutableLiveData<ResponseHelper>.setResponse(
    error: Any? = null,
    errorCode: Int = 0,
    exception: String? = null,
    msg: String? = null,
    errorBody: Any? = null,
    result: Boolean? = null,
    loading: Boolean? = null,
    isLoading: Boolean? = null,
) {
    (error ?: exception ?: msg ?: errorBody)?.let { setResponse(this, errorCode, it) }
    (result ?: loading ?: isLoading)?.let { setResponse(this, -1, it) }
}

/**
 * Clips the view to a rounded outline chosen by typeRound. Types 1 and 2 push the outline past one
 * edge by the radius, so only the corners on the other edge show as rounded.
 */
fun View.setRoundedOnImageView(valueOfRound: Float, typeRound: Int): View {
    val img = this
    img.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val px: Int = valueOfRound.toInt()

            when(typeRound) {
                1 -> { // Rounded Bottom Only
                    outline?.setRoundRect(0,-px,view!!.width, view.height, valueOfRound)
                }
                2 -> { // Rounded Top Only
                    outline?.setRoundRect(0,0,view!!.width, (view.height + valueOfRound).toInt(), valueOfRound)
                }
                3 -> { // Rounded All
                    outline?.setRoundRect(0,0,view!!.width, view.height, valueOfRound)
                }
            }
        }
    }
    // The outline only changes how the view is drawn once clipping to it is switched on.
    img.clipToOutline = true

    return img
}

/**
 * Converts seconds to milliseconds and then narrows the result to Int. Values above about 24.8
 * days overflow the Int range and wrap.
 */
fun Long.setSecondsToMilliSeconds(): Int {
    return TimeUnit.SECONDS.toMillis(this).toInt()
}

/**
 * Sends plain text through the system share sheet, with subject and text as extras, inside a
 * chooser so the user can pick the target app.
 */
fun shareLinkOrText(act: Activity, textOrUrl: String, subject: String) {
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_SUBJECT, subject)
    share.putExtra(Intent.EXTRA_TEXT, textOrUrl)
    act.startActivity(Intent.createChooser(share, "Bagikan"))
}

@JvmName("shareLinkOrTextOf")
fun Activity.shareLinkOrText(textOrUrl: String, subject: String) = shareLinkOrText(this, textOrUrl, subject)

/**
 * Shows a long snackbar with 13dip text, a transparent background and a full-width bottom-center
 * position. The layout params are cast to FrameLayout.LayoutParams, so the snackbar's parent must
 * use that type.
 */
fun snackBar(context: Context, view: View, message: String) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    val sbView = snackbar.view
    val mainTextView = sbView.findViewById(R.id.snackbar_text) as TextView
    mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    val params = (sbView.layoutParams as FrameLayout.LayoutParams)
    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    params.width = FrameLayout.LayoutParams.MATCH_PARENT
    sbView.layoutParams = params
    snackbar.show()
}

@JvmName("snackBarOf")
fun Context.snackBar(view: View, message: String) = snackBar(this, view, message)

/**
 * Styles the snackbar like snackBar and colors its action text, but does not show it. The caller
 * adds an action and calls show() on the returned Snackbar.
 */
fun Context.snackBarWithAction(view: View, message: String, length: Int, colorActionText: Int): Snackbar {
    val snackbar = Snackbar.make(view, message, length)
    val sbView = snackbar.view
    val mainTextView = sbView.findViewById(R.id.snackbar_text) as TextView
    mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
    snackbar.setActionTextColor(ContextCompat.getColor(this, colorActionText))
    val params = (sbView.layoutParams as FrameLayout.LayoutParams)
    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    params.width = FrameLayout.LayoutParams.MATCH_PARENT
    sbView.layoutParams = params
    return snackbar
}

/**
 * Replaces the file in the app's private files directory with the string's UTF-8 bytes. use closes
 * the stream even if the write fails, and I/O errors are only printed.
 */
fun storeFileJson(fileName: String, json: String) {
    val file = File(MocoApp.appContext.filesDir, fileName)
    try {
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        fos.use { it.write(json.toByteArray()) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Writes the bitmap as a JPEG at quality 90 into the share directory for appName. The File is
 * returned even if writing failed; a null bitmap leaves an empty file if the stream could be
 * opened.
 */
fun storeScreenShot(bitmap: Bitmap?, fileName: String, appName: String): File {
    val file = File(Constant.shareDirectory(appName), "$fileName.jpg")
    log("Path Location : ", file.toString())
    try {
        val out = FileOutputStream(file)
        bitmap?.compress(
            Bitmap.CompressFormat.JPEG, 90, out
        )
        out.flush()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return file
}

@JvmName("storeScreenShotOf")
fun Bitmap?.storeScreenShot(fileName: String, appName: String): File = storeScreenShot(this, fileName, appName)

/**
 * The student list starts with notes and adds extracurricular near the end; donation is present
 * only when volunteers are active.
 */
fun studentMenuList(isVolunteersActive: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("notes")
    menuList.add("shelf")
    menuList.add("friendship")
    if (isVolunteersActive) menuList.add("donation")
    menuList.add("virtual_board")
    menuList.add("agenda")
    menuList.add("teacher_list")
    menuList.add("extracurricular")
    menuList.add("help")
    return menuList
}

/**
 * The teacher list is the only one here ending with school-analytics; donation is present only
 * when volunteers are active.
 */
fun teacherMenuList(isVolunteersActive: Boolean): ArrayList<String> {
    val menuList = ArrayList<String>()
    menuList.add("shelf")
    menuList.add("friendship")
    menuList.add("notes")
    if (isVolunteersActive) menuList.add("donation")
    menuList.add("virtual_board")
    menuList.add("agenda")
    menuList.add("teacher_list")
    menuList.add("help")
    menuList.add("school-analytics")
    return menuList
}

/**
 * An Activity context posts the toast to its UI thread. Any other context shows it on the calling
 * thread, which must have a looper.
 */
fun toast(context: Context, message: String) {
    if (context is Activity) {
        context.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun Context.toast(message: String) = toast(this, message)

/**
 * beginDelayedTransition records the current state first, so the visibility change that follows is
 * animated as a 600 ms fade of target alone. Each call flips the view between VISIBLE and GONE.
 */
fun transitionFade(root: ViewGroup, target: View) {
    val transition = Fade()
    transition.duration = 600
    transition.addTarget(target)
    TransitionManager.beginDelayedTransition(root, transition)
    target.visibility = if (target.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

@JvmName("transitionFadeOf")
fun ViewGroup.transitionFade(target: View) = transitionFade(this, target)

/**
 * Does nothing while the label is not visible. An empty password clears the label and the bar.
 * Otherwise the label text and color come from PasswordStrength, and the bar's fill is tinted with
 * that color.
 */
fun updatePasswordStrengthView(
    context: Context, password: String,
    textView: TextView,
    progressBar: ProgressBar,
) {
    if (textView.visibility != View.VISIBLE) return
    if (TextUtils.isEmpty(password)) {
        textView.text = ""
        progressBar.progress = 0
        return
    }
    val str = PasswordStrength.calculateStrength(password)
    textView.text = str.getText(context)
    textView.setTextColor(str.color)
    // From API 29, BlendModeColorFilter sets the tint; older releases use the PorterDuff form of
    // setColorFilter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        progressBar.progressDrawable.colorFilter =
            BlendModeColorFilter(str.color, BlendMode.SRC_IN)
    } else {
        progressBar.progressDrawable
            .setColorFilter(str.color, PorterDuff.Mode.SRC_IN)
    }
    // The fill level is chosen by matching the displayed text against the weak, medium and strong
    // labels, for 25, 50 and 75; any other text fills the bar to 100.
    if (str.getText(context) == context.getString(R.string.label_weak)) {
        progressBar.progress = 25
    } else if (str.getText(context) == context.getString(R.string.label_medium)) {
        progressBar.progress = 50
    } else if (str.getText(context) == context.getString(R.string.label_strong)) {
        progressBar.progress = 75
    } else {
        progressBar.progress = 100
    }
}

// region Html Function
fun getHtml(html: String): Spanned {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

@JvmName("getHtmlOf")
fun String.getHtml(): Spanned = getHtml(this)

val String.html: Spanned
    @JvmName("htmlOf") get() = getHtml(this)

// endregion

// region Get Bitmap Image
fun getBitmapFromView(view: View, activity: Activity, onResultCaptureScreen: (Bitmap) -> Unit) {
    // Copies the pixels of the window area under the view into a new ARGB_8888 bitmap of the
    // view's measured size. The callback runs on the main looper and fires only when the copy
    // reports SUCCESS. Other results are dropped without notice, and nothing happens when the
    // activity has no window.
    activity.window?.let { window ->
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        try {
            // The source rectangle starts at the view's position in the window and spans its
            // laid-out width and height.
            PixelCopy.request(window, Rect(locationOfViewInWindow[0], locationOfViewInWindow[1], locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height), bitmap, {
                if (it == PixelCopy.SUCCESS) {
                    onResultCaptureScreen(bitmap)
                }
            }, Handler(Looper.getMainLooper()))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

@JvmName("getBitmapFromViewOf")
fun View.getBitmapFromView(activity: Activity, onResultCaptureScreen: (Bitmap) -> Unit) =
    getBitmapFromView(this, activity, onResultCaptureScreen)
// endregion

// region ColorCollection
fun colorCollection(): ArrayList<String> {
    // Returns a fixed palette of 21 #AARRGGBB strings, all fully opaque, which Color.parseColor
    // can read.
    return arrayListOf(
        "#FFFF7B6B",
        "#FF26C4DC",
        "#FF57C9FF",
        "#FF74676A",
        "#FF7E90A3",
        "#FF5696FF",
        "#FF6E257E",
        "#FF7ACBA5",
        "#FF243640",
        "#FF8294CA",
        "#FFA62C71",
        "#FF90A841",
        "#FFC1A03F",
        "#FF792138",
        "#FFAE8774",
        "#FFF0B330",
        "#FFB6B327",
        "#FFC69FCC",
        "#FF8B6990",
        "#FFFF8A8C",
        "#FF54C265"
    )
}
// endregion

@Keep
fun Context.loadImage(s: String?, imageView: ImageView, placeholder: Int, progressBar: View) {
    // Works like loadImageWithCache, but with no disk cache, so the image is fetched again
    // whenever it is not still held in memory.
    if (s.isNullOrEmpty()) {
        progressBar.visibility = View.GONE
        Glide.with(this)
            .load(placeholder)
            .into(imageView)
    } else {
        progressBar.visibility = View.VISIBLE
        Glide.with(this)
            .load(s)
            .placeholder(placeholder)
            .apply(
                RequestOptions().encodeQuality(60).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean,
                ): Boolean {
                    progressBar.visibility = View.GONE
                    imageView.setImageResource(placeholder)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .dontAnimate()
            .into(imageView)
    }
}

@JvmName("loadImageInto")
fun loadImage(context: Context, s: String?, imageView: ImageView, placeholder: Int, progressBar: View) =
    context.loadImage(s, imageView, placeholder, progressBar)

/**
 * Parses times with the input pattern chosen by inFormat and prints it with the pattern chosen by
 * outFormat, in the Indonesian locale. withZoneLabel appends " WIB". An unknown outFormat gives an
 * empty pattern and so an empty date part. A parse failure returns null.
 */
fun parseDate(times: String, inFormat: Int, outFormat: Int, withZoneLabel: Boolean = false): String? {
    val inputPattern = when (inFormat) {
        1 -> "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        2 -> "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        3 -> "yyyy-MM-dd - HH:mm:ss"
        4 -> "yyyy-MM-dd"
        5 -> "yyyy-MM-dd'T'HH:mm:ss"
        6 -> "yyyy-MM-dd'T'HH:mm:ss+ss:ss"
        7 -> "HH:mm:ss.SSS"
        8 -> "dd-MM-yyyy HH:mm:ss"
        9 -> "HH:mm:ss"
        10 -> "yyyy-MM"
        11 -> "yyyy-MM-dd'T'HH:mm:ss.SSS+ss:ss"
        12 -> "yyyy/MM"
        13 -> "yyyy-MM-dd'T'HH:mm:ss.SSSSSS+07:00"
        14 -> "yyyy-MM-dd'T'HH:mm:ss.SSS'+'07:00"
        else -> ""
    }
    val sdf = SimpleDateFormat(inputPattern, Locale("id", "ID"))
    // Patterns 13 and 14 carry the offset as literal text, so the formatter's zone is fixed to
    // GMT+07:00 for the clock time to be read at that offset.
    if (inFormat == 13 || inFormat == 14) sdf.timeZone = TimeZone.getTimeZone("GMT+07:00")
    // Keep only milliseconds of a six-digit fraction
    val input = if (inFormat == 2 || inFormat == 13) times.replace(Regex("(\\.\\d{3})\\d{3}"), "\$1") else times
    return try {
        // Pattern 7 is moved to UTC+7 through setDateWithTimeGMTZone, and patterns 1, 6 and 11 are
        // reinterpreted as UTC through setDateWithTimeZone; all other patterns keep the
        // formatter's reading.
        val date = if (inFormat == 7) {
            setDateWithTimeGMTZone(sdf.parse(input)!!)
        } else if (inFormat == 1 || inFormat == 6 || inFormat == 11) {
            setDateWithTimeZone(sdf.parse(input)!!)
        } else {
            sdf.parse(input)!!
        }
        val outputPattern = when (outFormat) {
            1 -> "EEEE, dd MMMM yyyy - HH:mm"
            2 -> "dd MMMM yyyy - HH:mm"
            3 -> "EEEE, dd MMMM yyyy"
            4 -> "dd MMMM yyyy"
            5 -> "dd-MM-yyyy"
            6 -> "HH:mm"
            7 -> "dd-MM-yyyy hh:mm a"
            8 -> "dd.MM.yyyy, HH:mm"
            9 -> "EEEE, dd MMMM yyyy  HH:mm"
            10 -> "EEEE, dd MMMM yyyy | HH:mm"
            11 -> "EEEE"
            12 -> "dd"
            // Codes 13 and 17 share the month-and-year pattern.
            13, 17 -> "MMMM yyyy"
            14 -> "EEEE, d MMMM"
            15 -> "MMMM"
            16 -> "d"
            18 -> "MM"
            19 -> "yyyy"
            else -> ""
        }
        val output = SimpleDateFormat(outputPattern, Locale("id", "ID"))
        if (withZoneLabel) output.format(date) + " WIB" else output.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

@JvmName("parseDateOf")
fun String.parseDate(inFormat: Int, outFormat: Int, withZoneLabel: Boolean = false): String? =
    parseDate(this, inFormat, outFormat, withZoneLabel)

/**
 * Loads the bitmap into imageView, with defaultPlaceholder shown while loading and on error.
 * Palette's dominant color fills background, and a CardView gets setCardBackgroundColor so that
 * its card drawable is recolored.
 */
fun loadImage(s: String?, imageView: ImageView, background: View, defaultPlaceholder: Int) {
    Glide.with(MocoApp.appContext)
        .asBitmap()
        .apply(
            RequestOptions().encodeQuality(60).dontAnimate()
        )
        .load(s)
        .listener(object : RequestListener<Bitmap?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap?>,
                isFirstResource: Boolean,
            ): Boolean = false

            override fun onResourceReady(
                resourceBitmap: Bitmap?, model: Any,
                target: Target<Bitmap?>?,
                dataSource: com.bumptech.glide.load.DataSource,

                isFirstResource: Boolean,
            ): Boolean {
                // A null bitmap leaves the background unchanged. Returning false afterwards still
                // lets Glide put the bitmap into imageView.
                if (resourceBitmap != null)
                    Palette.from(resourceBitmap).generate { palette ->
                        if (palette != null) {
                            if (background is CardView) {
                                background.setCardBackgroundColor(
                                    palette.getDominantColor(
                                        Color.WHITE
                                    )
                                )
                            } else background.setBackgroundColor(palette.getDominantColor(Color.WHITE))
                        } else background.setBackgroundColor(Color.WHITE)
                    }
                return false
            }
        }).apply(RequestOptions.placeholderOf(defaultPlaceholder).error(defaultPlaceholder))
        .into(imageView)
}

@JvmName("loadImageWithBackground")
fun String?.loadImage(imageView: ImageView, background: View, defaultPlaceholder: Int) =
    loadImage(this, imageView, background, defaultPlaceholder)

/**
 * Glide requires clearDiskCache to run off the main thread, and coroutineScope does not switch
 * threads, so the caller must invoke this from a background dispatcher.
 */
suspend fun clearGlideCache(context: Context) = coroutineScope {
    Glide.get(context).clearDiskCache()
}
