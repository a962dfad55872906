/*
 * Holds LiveData for rewards data and the reward discount list. The class declares these holders
 * but sets no values itself.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.rewards.RewardDiscountModel
import app.cuentaspremiun.android.network.models.rewards.RewardsData
import app.repository.coroutines.RewardsRepository
import resource.Resource

class RewardsViewModel(
    val repository: RewardsRepository
) : ViewModel() {
    val rewards = MutableLiveData<Resource<RewardsData>>()
    val discounts = MutableLiveData<Resource<List<RewardDiscountModel>>>()

}
