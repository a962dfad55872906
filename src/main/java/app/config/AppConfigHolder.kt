/*
 * The in-memory copy of the default data, which ApiData sets and reads first.
 */
package app.config

import app.cuentaspremiun.android.network.models.defaultData.DefaultData

object AppConfigHolder {
    var defaultData: DefaultData? = null
}
