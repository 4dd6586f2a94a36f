/*
 * Application class that wires up shared services at startup and exposes app-wide entry points.
 * onCreate configures view binding, Remote Config, multidex, storage directories and the base URL
 * host, then starts Koin and, on Android 8 or later, the notification channel, and finally starts
 * the reader library. The static instance is set only in initiate and stays null until then.
 * openBook forwards to BookReader with this application as context, and googleSignOut ends the
 * Google session.
 */
package mam.reader.ilibrary

import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import by.kirich1409.viewbindingdelegate.ViewBindingPropertyDelegate
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.response.ConnectionStatusModel
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.log
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mam.reader.ilibrary.di.appModule
import mam.reader.ilibrary.di.repositoryModule
import mam.reader.ilibrary.di.viewModelModule
import mam.reader.ilibrary.di.workerModule
import mam.reader.ilibrary.dls.saveBaseUrlHost
import mam.reader.ilibrary.fcm.MyNotificationManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin

class GlobalApp : MocoApp() {

    override fun onCreate() {
        super.onCreate()

        ViewBindingPropertyDelegate.strictMode = false
        setupChuckerErrors()
        checkForceUpdateApp()
        MultiDex.install(this)
        // Directories are created under the application name, the same name BookReader passes to
        // Constant.bookDirectory.
        FileUtils.getInstance().createDirectories(this.getApplicationName())
        // The base URL host is saved before Koin starts, so it is already stored when the modules
        // are set up.
        saveBaseUrlHost()
        // workManagerFactory lets WorkManager build workers through Koin, so the workers declared
        // in workerModule can receive injected dependencies.
        startKoin {
            log("base_url", "startKoin")
            androidContext(this@GlobalApp)
            workManagerFactory()
            modules(
                listOf(repositoryModule, appModule, viewModelModule, workerModule)
            )
        }

        // Push notifications are posted on this channel, which Android 8 and later require.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) MyNotificationManager().createNotificationChannel()

        // The reader is started last, after storage directories and dependency injection are in
        // place.
        BookReader.initReader(this)
    }

    /**
     * The flag defaults to false until a fetch succeeds; fetch(60) uses a 60-second minimum
     * interval, and only a successful fetch leads to fetchAndActivate, which makes the fetched
     * values active. The flag is not read here.
     */
    private fun checkForceUpdateApp() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Set default values for Remote Config parameters
        remoteConfig.setDefaultsAsync(
            hashMapOf(
                "force_update_required" to false
            ) as Map<String, Any>?
        )
        // Fetch Remote Config parameters from the server
        remoteConfig.fetch(60)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    remoteConfig.fetchAndActivate()
                }
            }
    }

    private fun setupChuckerErrors() {}

    companion object {
        /**
         * The getter is synchronized and exposed to Java as instance(); only this class can assign
         * it.
         */
        @get:Synchronized
        @get:JvmName("instance")
        var instance: GlobalApp? = null
            private set

        /**
         * Returns null until initiate has run.
         */
        fun getInstance(): GlobalApp? = instance

        /**
         * App-wide connection state, starting as a default ConnectionStatusModel.
         */
        @get:Synchronized
        var connectionStatus: ConnectionStatusModel = ConnectionStatusModel()
    }

    override fun initiate(context: Context) {
        super.initiate(context)
        // The instance is published only after the parent's initiate finishes.
        instance = this
    }

    fun openBook(
        bookId: String,
        ext: String,
        elibraryId: String,
        userId: String,
        borrowKey: String,
        filePath: String?,
        isDrm: Boolean,
        bookModel: BookModel,
        index: Int,
        listDuration: ArrayList<BookReadDurationModel>,
        isRecorded: Boolean
    ) {
        // The extra arguments are passed through unchanged.
        BookReader.openReader(
            this, bookId, ext, elibraryId, userId, borrowKey, filePath, isDrm, bookModel, index, listDuration, isRecorded
        )
    }

    fun googleSignOut() {

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signs out the client built with the default sign-in options plus email; the completion
        // callback does nothing.
        mGoogleSignInClient.signOut().addOnCompleteListener {
        }
    }
}
