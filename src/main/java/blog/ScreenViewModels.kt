package blog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The cart screen's state: reward points applied to the order ("0" for none). */
class HomeViewModel : ViewModel() {
    @JvmField val appliedRewardPoints = MutableLiveData("0")
}

/** The account screen's state after a sign-out. */
class AccountViewModel : ViewModel() {
    /**
     * No initial value, so observers see nothing until a sign-out posts one.
     */
    val loggedOut = MutableLiveData<Boolean>()
    val guestAccessAllowed = MutableLiveData<Boolean>()
}
