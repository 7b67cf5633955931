package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * The loading row at the end of a paged list (layout progress_item).
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}
