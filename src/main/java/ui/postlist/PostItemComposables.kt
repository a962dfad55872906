package ui.postlist

/**
 * Compose lambda for the post list item slot.
 */
object PostItemComposables {
    /**
     * This is created once when the object initialises, and every reader shares the same instance.
     */
    @JvmField
    val postItemLambda = z0.a_2(-1188641379, PostItemLambda, false)
}
