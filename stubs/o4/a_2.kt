// Stand-in for the shrunk paging-compose LazyPagingItems (o4.a_2)
package o4

import androidx.paging.compose.LazyPagingItems

class a_2<T : Any>(val real: LazyPagingItems<T>) { fun d() = real.itemCount }
