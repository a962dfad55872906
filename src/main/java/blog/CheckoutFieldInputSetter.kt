/*
 * Callback that writes each text value it receives into the given checkout field's user input.
 */
package blog

import app.cuentaspremiun.android.network.models.checkoutFields.CustomCheckoutField
import kotlin.jvm.internal.Lambda

class CheckoutFieldInputSetter(val field: CustomCheckoutField) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(data: String) {
        field.userInput = data
    }
}
