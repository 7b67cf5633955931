package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator of a carousel: one dot per page, the selected page's dot dark and the others
 * light.
 */
public class PageIndicatorAdapter extends RecyclerView.Adapter<PageIndicatorAdapter.DotHolder> {
    private static final int SELECTED_COLOR = 0xFF424242;
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;

    private final Context context;
    private final int count;
    private int selectedPosition;

    public PageIndicatorAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = StaticUtils.dpToPxSystem(8);
        View dot = new View(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        dot.setLayoutParams(params);
        return new DotHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull DotHolder holder, int position) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(position == selectedPosition ? SELECTED_COLOR : UNSELECTED_COLOR);
        holder.itemView.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class DotHolder extends RecyclerView.ViewHolder {
        DotHolder(View itemView) {
            super(itemView);
        }
    }
}
