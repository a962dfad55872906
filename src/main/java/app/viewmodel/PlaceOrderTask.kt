package app.viewmodel

/**
 * Must run on the main thread because orderResult.value is set directly.
 */
suspend fun PaymentViewModel.placeOrderTask(orderId: String?, body: HashMap<String, Any>, token: String) {
    // Whatever createOrder returns, an Error or a Failure included, is published.
    orderResult.value = repository.createOrder(orderId, body, token)
}
