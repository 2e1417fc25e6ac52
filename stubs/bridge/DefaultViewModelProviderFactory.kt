// Library-name bridge: lifecycle's DefaultViewModelProviderFactory is internal to lifecycle-viewmodel; on Android it is ViewModelProvider.NewInstanceFactory, which this hands on to.
package bridge

import androidx.lifecycle.ViewModelProvider

/** The factory for an owner without a default one: builds a view model by its no-argument constructor. */
object DefaultViewModelProviderFactory : ViewModelProvider.Factory by ViewModelProvider.NewInstanceFactory()
