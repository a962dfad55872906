/*
 * A single-method callback that takes a dashboard Value; as a fun interface it can be given as a
 * Kotlin lambda.
 */
package callbacks

import app.cuentaspremiun.android.network.models.asyncDashboard.Value

fun interface SelectionCallback {
    fun invoke(item: Value)
}
