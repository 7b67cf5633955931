package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import co.soldario.R;
import co.soldario.transaction.transactionhistory.viewmodel.TransactionHistoryViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The wallet's transaction history list (TransactionActivity's page); the graph hands it the
 * transaction history repository. Pages are loaded through TransactionHistoryViewModel as the
 * list is scrolled to its end; the transactions are listed under a header for each month.
 */
public class TransactionHistoryFragment extends Fragment {

    private static final int PAGE_SIZE = 20;

    TransactionHistoryRepository transactionHistoryRepository;
    private TransactionHistoryViewModel viewModel;
    private TransactionHistoryAdapter adapter;
    private final List<ItemViewModel3> transactions = new ArrayList<>();
    private int page;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (transactionHistoryRepository == null) {
            ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transaction_v2, container, false);
        RecyclerView list = root.findViewById(R.id.transactionList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TransactionHistoryAdapter(getContext(), list);
        adapter.setItems(sections());
        adapter.setOnLoadMoreListener(() -> viewModel.loadTransactions(page, PAGE_SIZE, ""));
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new TransactionHistoryViewModel(transactionHistoryRepository);
        viewModel.getTransactions().observe(getViewLifecycleOwner(), this::showPage);
        viewModel.getError().observe(getViewLifecycleOwner(), e -> {
            adapter.stopLoading();
            StaticUtils.showShortToast(e.getMessage());
        });
        viewModel.loadTransactions(page, PAGE_SIZE, "");
    }

    private void showPage(List<ItemViewModel3> loaded) {
        adapter.stopLoading();
        if (loaded.isEmpty()) {
            return;
        }
        page++;
        transactions.addAll(loaded);
        adapter.setItems(sections());
        adapter.notifyDataSetChanged();
        getView().findViewById(R.id.tvEmptyTitle).setVisibility(View.GONE);
    }

    /**
     * The transactions under a header for each month they fall in (in the device's time zone), its
     * note saying how many the month holds.
     */
    private List<Range> sections() {
        Map<String, List<ItemViewModel3>> months = new LinkedHashMap<>();
        for (ItemViewModel3 transaction : transactions) {
            String month = StaticUtils.formatDateSafe(StaticUtils.parseDateWithZone(transaction.getTimestamp(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true), "MMMM yyyy");
            months.computeIfAbsent(month, key -> new ArrayList<>()).add(transaction);
        }
        List<Range> items = new ArrayList<>();
        for (Map.Entry<String, List<ItemViewModel3>> month : months.entrySet()) {
            int count = month.getValue().size();
            items.add(new TransactionHeader(month.getKey(),
                    getResources().getQuantityString(R.plurals.transaction_count, count, count)));
            for (ItemViewModel3 transaction : month.getValue()) {
                items.add(new TransactionItem(transaction));
            }
        }
        return items;
    }
}
