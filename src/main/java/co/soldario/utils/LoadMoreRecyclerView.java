package co.soldario.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List that asks for its next page: when the last visible row comes within the visible threshold
 * of the end, and the last load filled a whole page of {@code limit} rows, the listener is told
 * once per page how many rows the list holds.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /** Hears that the list wants its next page. */
    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreRecyclerView recyclerView, int total);
    }

    private int visibleThreshold = 1;
    private int limit;
    /** Row count when the last page was asked for; -1 when none was asked yet. */
    private int requestedAt = -1;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /** The page size: a load that brings fewer rows than this was the last page. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Forgets the pages asked for, for a list that starts again from its first page. */
    public void reset() {
        requestedAt = -1;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager layoutManager = getLayoutManager();
        if (onLoadMoreListener == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        boolean fullPages = limit > 0 && total > 0 && total % limit == 0;
        if (fullPages && total != requestedAt && lastVisible + visibleThreshold >= total - 1) {
            requestedAt = total;
            onLoadMoreListener.onLoadMore(this, total);
        }
    }
}
