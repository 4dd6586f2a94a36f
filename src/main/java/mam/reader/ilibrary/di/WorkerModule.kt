/*
 * Registers Koin worker definitions for three save workers, each built with the Android context,
 * its WorkerParameters and the "api"-qualified ApiELibraryRepository. The bookmark and highlight
 * workers also receive the unqualified LocalELibraryDBRepository.
 */
package mam.reader.ilibrary.di

import androidx.work.WorkerParameters
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import mam.reader.ilibrary.reader.SaveBookmarksWorker
import mam.reader.ilibrary.reader.SaveHighlightWorker
import mam.reader.ilibrary.reader.SaveReadingWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.qualifier.named
import org.koin.dsl.module

val workerModule = module {
    // WorkerParameters is taken from the parameters Koin's worker factory passes when the work is
    // created, so this definition only resolves through that factory.
    worker {
        SaveReadingWorker(
            androidContext(),
            get<WorkerParameters>(),
            get<ApiELibraryRepository>(named("api"))
        )
    }
    worker {
        SaveBookmarksWorker(
            androidContext(),
            get<WorkerParameters>(),
            get<ApiELibraryRepository>(named("api")),
            get<LocalELibraryDBRepository>()
        )
    }
    worker {
        SaveHighlightWorker(
            androidContext(),
            get<WorkerParameters>(),
            get<ApiELibraryRepository>(named("api")),
            get<LocalELibraryDBRepository>()
        )
    }
}
