/*
 * Hosts a two-tab pager of message and offer lists and adds a separate OfferFragment to its own
 * container. onCreate sets the layout, then reads the optional "screenName" extra, then builds the
 * tabs, then attaches the fragment. That order matters because both the starting tab and the
 * fragment's arguments depend on the screenName field.
 */
package co.soldario.usermessageofferlist.view.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import co.soldario.R
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentUserMessagesOfferlistTabBinding
import unnamed.OfferFragment
import unnamed.OfferListFragment

@AndroidEntryPoint
class UserMessagesOfferListActivity : Hilt_UserMessagesOfferListActivity() {

    private var screenName: String? = null
    /**
     * Each activity instance creates this fragment, but it is added only when the container is
     * empty. When a fragment is already there, this instance gets arguments but is never attached.
     */
    private val offerFragment: OfferFragment = OfferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_message_offer_list)

        // Must run before setUpTabs and attachOfferFragment, since both read screenName.
        readScreenName()
        setUpTabs()
        attachOfferFragment()
    }

    /**
     * The inbox's toolbar and tabs: the user's messages (MESSAGES_REQUEST, MESSAGES_NOTIFICATION)
     * and the running offers (NOTIFICATION_UPDATES).
     * The screen name picks the tab shown first; NOTIFICATION_UPDATES the last one.
     */
    private fun setUpTabs() {
        val tabs = FragmentUserMessagesOfferlistTabBinding.bind(findViewById(R.id.userMessagesOfferTabs))
        setSupportActionBar(tabs.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val pager = tabs.viewpagerUserMessagesOfferList
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TAB_TITLES.size
            // Position 1 gives OfferListFragment. Every other position gives UserMessagesFragment,
            // and with two titles that means position 0.
            override fun createFragment(position: Int): Fragment = if (position == 1) OfferListFragment() else UserMessagesFragment()
        }
        // Titles come from TAB_TITLES by index, so tab 0 is inbox_messages and tab 1 is
        // inbox_offers.
        TabLayoutMediator(tabs.tabLayoutUserMessageOfferList, pager) { tab, position -> tab.setText(TAB_TITLES[position]) }.attach()
        // With two titles, "NOTIFICATION_UPDATES" gives 2 - 1 = 1, which is the offers tab. A null
        // or any other value gives 0. Passing false jumps straight there without a scroll
        // animation.
        pager.setCurrentItem(if (screenName == "NOTIFICATION_UPDATES") TAB_TITLES.size - 1 else 0, false)
    }

    /**
     * The home button finishes the activity, but the result is still whatever super returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When there are no extras, screenName stays null.
     */
    private fun readScreenName() {
        intent.extras?.let {
            screenName = it.getString("screenName")
        }
    }

    @SuppressLint("CommitTransaction")
    private fun attachOfferFragment() {
        // When screenName is null the bundle stays empty.
        val args = Bundle().apply {
            screenName?.let {
                putString("screenName", it)
            }
        }
        offerFragment.arguments = args
        // Skips attaching the fragment when the activity is already finishing or the container already holds one.
        if (!isFinishing && supportFragmentManager.findFragmentById(R.id.user_message_offer_container) == null) {
            // commitAllowingStateLoss does not throw if state was already saved, though the add
            // may then be lost.
            supportFragmentManager.beginTransaction().add(R.id.user_message_offer_container, offerFragment).commitAllowingStateLoss()
        }
    }

    private companion object {
        /**
         * The order and size of this list set the tab order and the tab count.
         */
        val TAB_TITLES = listOf(R.string.inbox_messages, R.string.inbox_offers)
    }
}
