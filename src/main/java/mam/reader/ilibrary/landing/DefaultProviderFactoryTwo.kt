/*
 * Same as DefaultProviderFactoryOne: each invocation reads and returns the activity's current
 * defaultViewModelProviderFactory.
 */
package mam.reader.ilibrary.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultProviderFactoryTwo(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
