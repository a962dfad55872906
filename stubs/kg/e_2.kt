// Stand-in for a shrunk entry container (kg.e_2)
package kg

interface e_2 { fun k(): Collection<*> }
