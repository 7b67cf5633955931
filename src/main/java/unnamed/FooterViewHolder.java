package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A footer or empty-state row of a list; it shows its layout as inflated and binds nothing.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
