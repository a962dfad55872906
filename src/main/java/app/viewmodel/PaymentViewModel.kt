/*
 * Holds payment-screen results in LiveData for payment methods, the created order and the payment
 * outcome. It starts order placement in a coroutine tied to the ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import app.cuentaspremiun.android.network.models.payments.PaymentMethodResponse
import kotlinx.coroutines.launch
import app.repository.coroutines.PaymentRepository
import resource.Resource

class PaymentViewModel(val repository: PaymentRepository) : ViewModel() {
    val paymentMethods = MutableLiveData<Resource<List<PaymentMethodResponse>>>()
    val orderResult = MutableLiveData<Resource<CreateOrderResponse>>()
    val paymentResult = MutableLiveData<Resource<Any>>()

    fun placeOrder(orderId : String?,token: String, body: HashMap<String, Any>) {
        // placeOrderTask takes body before token, the reverse of placeOrder's parameter order. The
        // launch is cancelled when the ViewModel is cleared.
        viewModelScope.launch { placeOrderTask(orderId,body,token) }
    }
}
