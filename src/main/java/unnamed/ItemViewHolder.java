/*
 * Holds one chip card row and turns its chip's checked changes into selection callbacks for the
 * bound RideModel. The listener is attached once in the constructor, and it reads whichever model
 * setRide last bound at the moment a change fires.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private ChipCardBinding binding;
    private RideActionListener listener;

    public ItemViewHolder(final ChipCardBinding b, RideActionListener listener) {
        super(b.getRoot());
        this.binding = b;
        this.listener = listener;
        bindListeners();
    }

    private void bindListeners() {
        binding.chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener, every checked change is ignored.
                if (listener != null) {
                    RideModel ride = binding.getViewModel();
                    // Checking a ride that is already selected does nothing, and unchecking
                    // reports deselection only for a selected ride, so callbacks fire only when
                    // the chip disagrees with the model.
                    if (isChecked) {
                        if (ride.isSelected())
                            return;
                        listener.onSelected(ride);
                    } else {
                        if (ride.isSelected())
                            listener.onDeselected(binding.getViewModel());

                    }
                }
            }
        });
    }

    public void setRide(RideModel ride) {
        binding.setViewModel(ride);
    }
}
