/*
 * Builds an UploadFileViewModel from a Koin scope, injecting the storage client repository
 * registered under the "storageclient" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.StorageClientApiElibraryRepository
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * It uses the storage client rather than the "api" repository, so that qualifier must be
 * registered.
 */
val UploadFileViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    val api = scope.get<StorageClientApiElibraryRepository>(named("storageclient"))
    UploadFileViewModel(api)
}
