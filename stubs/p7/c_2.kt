// Stand-in for the shrunk Lottie JsonReader (p7.c_2): Android's JsonReader
package p7

typealias c_2 = android.util.JsonReader
