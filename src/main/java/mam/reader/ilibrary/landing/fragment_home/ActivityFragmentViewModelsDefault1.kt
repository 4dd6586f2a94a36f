/*
 * A function object that returns the Fragment captured at construction, unchanged, on every call.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.fragment.app.Fragment

private class ActivityFragmentViewModelsDefault1(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
