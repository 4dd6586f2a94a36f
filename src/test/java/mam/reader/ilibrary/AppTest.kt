package mam.reader.ilibrary

import android.annotation.SuppressLint
import androidx.work.impl.WorkManagerImpl
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/**
 * Base of the app's tests. Robolectric makes a new GlobalApp for each test in one process, while a
 * device makes one per process: the Koin container that GlobalApp.onCreate starts is stopped after
 * each test, and so is WorkManager, which Koin's workManagerFactory initialises, so the next
 * GlobalApp can start its own. The app's preferences are a process-wide singleton too: they are
 * emptied, as a new device's are. The process-wide ViewModelFactory and the Room database hold
 * objects of the stopped app (its Koin repositories, its data folder): a new process starts
 * without them.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    @SuppressLint("RestrictedApi")
    @After
    fun stopApp() {
        AppRunner.closeScreens()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        PreferenceManager.getBasePreference().edit().clear().commit()
        ViewModelFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocalELibraryDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as LocalELibraryDB?)?.close()
            it.set(null, null)
        }
    }
}
