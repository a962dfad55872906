// Stand-in for the shrunk Function2 (yf.p_2): the real type
package yf

typealias p_2<A, B, R> = (A, B) -> R
