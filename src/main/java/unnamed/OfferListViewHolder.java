/*
 * Binds an advertisement offer into a list row and can size that row's height from the screen
 * width.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

public class OfferListViewHolder extends RecyclerView.ViewHolder
{
    private ListItemOfferBinding binding;
    private Activity activity;
    
    public OfferListViewHolder( ListItemOfferBinding binding , Activity activity)
    {
        super( binding.getRoot() );
        this.binding = binding;
        this.activity = activity;
    }
    
    /**
     * Height is half of the screen width minus the value returned for 16 dp; with a 1080-pixel
     * screen and 48 pixels of padding it becomes (1080 - 48) / 2 = 516, and integer division drops
     * any remainder.
     */
    public void adjustHeight(){
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int padding = StaticUtils.dpToPxSystem(16);
            int newWidth = width - padding;
            binding.offerLayout.getLayoutParams().height = newWidth/2;
        } catch (Exception e){
            Logger3.logException("OfferListViewHolder",e);
        }
    }
    
    public void bindOffer( Advertisement offer)
    {
        binding.setOffer( offer );
    }
    
}
