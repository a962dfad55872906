// Stand-ins for shrunk Lottie parser names (o7.*): ValueParser and JsonUtils.valueFromObject
package o7

interface a0_2<V> { fun b(r: p7.c_2, scale: Float): V }

/**
 * Reads a bare number only; Lottie also takes the first number of an array.
 */
object l_2 { fun d(r: p7.c_2) = r.nextDouble().toFloat() }
