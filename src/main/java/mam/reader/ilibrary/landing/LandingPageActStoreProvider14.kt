/*
 * Hands out the activity's ViewModelStore on each call, so view models are scoped to that
 * activity.
 */
package mam.reader.ilibrary.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class LandingPageActStoreProvider14(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
