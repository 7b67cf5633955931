package unnamed

/**
 * The payout screen's host: told to show the account form once the disclaimer was read.
 */
interface PayoutListener {
    fun onShowAccount()
}
