/*
 * A list entry that carries only a title, which may be null.
 */
package itemdata

class ListItem(val title: String?)
