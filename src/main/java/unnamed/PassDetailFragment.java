package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The pass detail screen's page; it receives every extra of PassDetailActivity ("passDetail",
 * "paymentDetail", "subscriptionPlans") as arguments.
 *
 * @param <T> the kind of plan the page lists
 */
public class PassDetailFragment<T> extends Fragment {
}
