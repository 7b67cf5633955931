package co.soldario.usermessageofferlist.view.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import co.soldario.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.OfferFragment

@AndroidEntryPoint
class UserMessagesOfferListActivity : Hilt_UserMessagesOfferListActivity() {

    /**
     * Stays null when the launching intent has no extras or no "screenName" entry. In that case
     * the fragment gets an empty argument bundle.
     */
    private var screenName: String? = null
    /**
     * Created once with the activity, so its arguments are set before it is attached.
     */
    private val offerFragment: OfferFragment = OfferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_message_offer_list)

        // Must run before attachOfferFragment, which copies screenName into the fragment
        // arguments.
        readScreenName()
        attachOfferFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button closes the screen. The event is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun readScreenName() {
        intent.extras?.let {
            screenName = it.getString("screenName")
        }
    }

    @SuppressLint("CommitTransaction")
    private fun attachOfferFragment() {
        val args = Bundle().apply {
            screenName?.let {
                putString("screenName", it)
            }
        }
        offerFragment.arguments = args
        // Skips attaching the fragment when the activity is already finishing.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().add(R.id.user_message_offer_container, offerFragment).commitAllowingStateLoss()
        }
    }
}
