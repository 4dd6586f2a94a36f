package mam.reader.ilibrary

import android.annotation.SuppressLint
import androidx.work.impl.WorkManagerImpl
import com.zalvivio.core.preference.PreferenceManager
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's tests. Robolectric makes a new GlobalApp for each test in one process, while a
 * device makes one per process: the Koin container that GlobalApp.onCreate starts is stopped after
 * each test, and so is WorkManager, which Koin's workManagerFactory initialises, so the next
 * GlobalApp can start its own. The app's preferences are a process-wide singleton too: they are
 * emptied, as a new device's are.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @SuppressLint("RestrictedApi")
    @After
    fun stopApp() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        PreferenceManager.getBasePreference().edit().clear().commit()
    }
}
