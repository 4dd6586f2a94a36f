/*
 * Registers Koin singletons: one local library database, the DAOs taken from it, and a repository
 * built from five of those DAOs looked up by string qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.db.dao.BookReadingDao
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao
import com.zalvivio.ilibrarycore.db.dao.MediaDao
import com.zalvivio.ilibrarycore.db.dao.TempBookmarksDao
import com.zalvivio.ilibrarycore.db.dao.TempHighlightDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repositoryModule = module {
    // Every DAO definition fetches this instance with the same "db" qualifier; a lookup without
    // that qualifier would not match this definition.
    single(named("db")) { LocalELibraryDB(androidContext()) }
    single<BookReadingDao>(named("book_reading")) { get<LocalELibraryDB>(named("db")).bookReadingDao() }
    single<MediaDao>(named("media")) { get<LocalELibraryDB>(named("db")).mediaDao() }
    // Declared before three of the DAOs it needs, which works because Koin resolves each get when
    // this singleton is first created, not in declaration order.
    single { LocalELibraryDBRepository(get(named("book_reading")),get(named("media")),get(named("bookmark")),get(named("highlight")),get(named("book_shelf"))) }
    single<TempBookmarksDao>(named("bookmark")) { get<LocalELibraryDB>(named("db")).tempBookmarksDao() }
    single<TempHighlightDao>(named("highlight")) { get<LocalELibraryDB>(named("db")).tempHighlightsDao() }
    single<BookShelfLocalDao>(named("book_shelf")) { get<LocalELibraryDB>(named("db")).bookShelfLocalDao() }
}
