/*
 * Predicate that matches country items whose code equals the shared reference's value, read anew
 * on every call.
 */
package blog

import app.cuentaspremiun.android.network.models.countries.CountryDataItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CountryCodeMatcher(val selectedCode: Ref.ObjectRef<String>) : Lambda<Boolean>(1), (CountryDataItem) -> Boolean {
    override fun invoke(item: CountryDataItem): Boolean = item.code == selectedCode.element
}
