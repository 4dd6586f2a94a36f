/*
 * Builds a BookBorrowViewModel from a Koin scope, backed by the agent repository registered under
 * the "mccp" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import mam.reader.ilibrary.book.viewmodel.BookBorrowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each call of this lambda constructs a new view model, and the parameter holder is not read.
 */
val BookBorrowViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val mccpAgentApiElibraryRepository = scope.get<MccpAgentApiElibraryRepository>(named("mccp"))
    BookBorrowViewModel(mccpAgentApiElibraryRepository)
}
