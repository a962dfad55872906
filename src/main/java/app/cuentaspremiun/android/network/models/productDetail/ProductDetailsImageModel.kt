/*
 * One product image, given by its src string.
 */
package app.cuentaspremiun.android.network.models.productDetail

data class ProductDetailsImageModel(val src: String? = null)
