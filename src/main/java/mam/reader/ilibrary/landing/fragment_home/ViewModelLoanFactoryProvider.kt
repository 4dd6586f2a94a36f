/*
 * File-private singleton returning ViewModelFactory.getInstance() on each invoke; nothing here
 * caches the returned factory.
 */
package mam.reader.ilibrary.landing.fragment_home

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

private object ViewModelLoanFactoryProvider : () -> androidx.lifecycle.ViewModelProvider.Factory {
  override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
    return ViewModelFactory.getInstance()
  }
}
