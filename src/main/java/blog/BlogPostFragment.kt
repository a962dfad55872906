/*
 * Passes "postTitle" to TitledFragment and adds nothing of its own.
 */
package blog

class BlogPostFragment : TitledFragment("postTitle")
