/*
 * A points total and its value, with a list of points-to-discount pairs.
 */
package app.cuentaspremiun.android.network.models.rewards

data class RewardsData(val points: Int? = null, val points_value: String? = null, val discounts: List<RewardDiscountModel>? = null)

data class RewardDiscountModel(val points: Int? = null, val discount: String? = null)
