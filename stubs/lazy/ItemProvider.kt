// Library-name bridge: lazy.ItemProvider is foundation's LazyLayoutItemProvider (itemCount, getKey, getIndex).
package lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

@OptIn(ExperimentalFoundationApi::class)
typealias ItemProvider = LazyLayoutItemProvider
