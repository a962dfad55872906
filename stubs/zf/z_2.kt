// Stand-in for the shrunk Ref.ObjectRef (zf.z_2)
package zf

class z_2<T> { var k: Any? = null }
