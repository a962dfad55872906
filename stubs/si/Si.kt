// Stand-ins for shrunk kotlinx.coroutines.channels names (si.*): the real types
package si

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
typealias f_2<T> = kotlinx.coroutines.channels.ReceiveChannel<T>
