/*
 * Invoking an instance fetches all reviews for the path; here the query map comes before the
 * tokenless built params in the argument order.
 */
package app.repository.coroutines

class ReviewsGetAllReviewsCoroutine(
    private val repository: ReviewsRepository,
    private val path: String,
    private val queryParams: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.apiService.getAllReviews(
        path,
        queryParams,
        BaseRepository.buildParams(repository, null, 3)
    )
}
