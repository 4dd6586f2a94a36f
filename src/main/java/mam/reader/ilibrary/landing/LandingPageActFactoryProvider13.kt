/*
 * Returns the activity's default ViewModel factory, reading the property each time it is invoked
 * rather than at construction.
 */
package mam.reader.ilibrary.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class LandingPageActFactoryProvider13(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
