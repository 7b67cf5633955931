package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The wallet's transaction history list (TransactionActivity's page); the graph hands it the
 * transaction history repository.
 */
public class TransactionHistoryFragment extends Fragment {

    TransactionHistoryRepository transactionHistoryRepository;
}
