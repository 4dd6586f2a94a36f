/*
 * Returns the given activity's defaultViewModelProviderFactory each time it is invoked, read fresh
 * rather than cached.
 */
package mam.reader.ilibrary.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultProviderFactoryOne(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
