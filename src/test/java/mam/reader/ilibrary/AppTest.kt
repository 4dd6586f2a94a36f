/*
 * Gives every app test the same start and end. Before each test, the application's process name is
 * set so that WorkManager runs enqueued work. After each test, the open screens are closed, Koin
 * and WorkManager are stopped, the preferences are emptied, and the process-wide singletons are
 * cleared by reflection. Subclasses inherit both hooks through JUnit, under AppTestRunner.
 */
package mam.reader.ilibrary

import android.annotation.SuppressLint
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Base of the app's tests. Robolectric makes a new GlobalApp for each test in one process, while a
 * device makes one per process: the Koin container that GlobalApp.onCreate starts is stopped after
 * each test, and so is WorkManager, which Koin's workManagerFactory initialises, so the next
 * GlobalApp can start its own. The app's preferences are a process-wide singleton too: they are
 * emptied, as a new device's are. The process-wide ViewModelFactory and the Room database hold
 * objects of the stopped app (its Koin repositories, its data folder), and so does FileProvider's
 * cache of folders: a new process starts without them.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    /**
     * A device names the app's main process after its package when the manifest names none;
     * Robolectric leaves ApplicationInfo.processName null, so WorkManager takes the test's process
     * for a secondary one and never runs enqueued work.
     */
    @Before
    fun nameMainProcess() {
        RuntimeEnvironment.getApplication().applicationInfo.let { it.processName = it.packageName }
    }

    /**
     * The suppression covers WorkManagerImpl.setDelegate, which the library marks as restricted to
     * its own use.
     */
    @SuppressLint("RestrictedApi")
    @After
    fun stopApp() {
        // Runs before stopKoin, so the screens end while the app's Koin container still exists.
        AppRunner.closeScreens()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // commit writes synchronously, unlike apply, so the emptied preferences are in place
        // before the next test's GlobalApp reads them.
        PreferenceManager.getBasePreference().edit().clear().commit()
        // Nulling the static field drops the factory, which still holds the stopped app's
        // repositories.
        ViewModelFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The open database is closed before its field is nulled, so its connection does not
        // outlive the test. When no database was opened, the field is null and the safe call skips
        // the close.
        LocalELibraryDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as LocalELibraryDB?)?.close()
            it.set(null, null)
        }
        // FileProvider keeps the folders of the app it first served; the next app has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
