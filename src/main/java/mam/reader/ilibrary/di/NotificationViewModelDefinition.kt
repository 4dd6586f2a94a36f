/*
 * Supplies Koin with a NotificationViewModel built from the scope's ApiELibraryRepository bound
 * under the "api" qualifier.
 */
package mam.reader.ilibrary.di

import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NotificationViewModelDefinition : (Scope, ParametersHolder) -> NotificationViewModel {
    /**
     * The passed parameters go unused, and the lookup fails unless an "api"-named binding exists.
     */
    override fun invoke(_scope: Scope, _parameters: ParametersHolder): NotificationViewModel = NotificationViewModel(_scope.get<ApiELibraryRepository>(qualifier = named(name = "api")))
}
