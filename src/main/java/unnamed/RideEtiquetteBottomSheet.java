/*
 * Shows ride etiquette or ride safety items in a Material bottom sheet. The host supplies items
 * and a listener through setters before the view is created. onCreateView then inflates the
 * layout, binds the views, wires the down arrow and builds the adapter, logging one analytics tap
 * event taken from the first item. When the dialog appears, the sheet is either expanded or given
 * a peek height. A sheet callback swaps the title and arrow views between the expanded and
 * collapsed states and dismisses the sheet when it is hidden. Tapping an item dismisses the sheet
 * and passes the item's link to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.stripe.android.R;

import java.util.List;

public class RideEtiquetteBottomSheet extends BottomSheetDialogFragment {

    /**
     * With no listener set, a tap does nothing, not even dismiss. Otherwise the sheet is dismissed
     * before the listener is told.
     */
    RideEtiquetteItemCallback adapterCallback = new RideEtiquetteItemCallback() {
        @Override
        public void onItemClicked(String link) {
            if (listener != null) {
                dismiss();
                listener.onItemSelected(link);
            }
        }
    };
    /**
     * Set only by the two-argument constructor. With the empty constructor, expandedOnShow is
     * false and type is null, so the sheet peeks and the titles keep their layout text.
     */
    private boolean expandedOnShow;
    private String type;
    private RecyclerView recyclerView;
    private View rootView;
    private TextView expandTitle, hideTitle;
    private ImageView upArrow, downArrow;
    /**
     * The adapter receives whatever list was set here, possibly null.
     */
    private List<RideNotification> etiquettes;
    private RideEtiquetteListener listener;

    public RideEtiquetteBottomSheet() {
    }

    public RideEtiquetteBottomSheet(boolean expandedOnShow, String type) {
        this.expandedOnShow = expandedOnShow;
        this.type = type;
    }

    private void trackTap(String type, String state) {
        // The event name takes etiquette or safety from type, and booked or on-ride from state.
        // Any type other than RIDE_ETIQUETTE, including null, counts as safety, and any state
        // other than BOOKED counts as on-ride. Example: type ride_etiquette with state booked logs
        // BOOKED_RIDE_ETIQUETTE_TAP.
        if (type != null && type.equalsIgnoreCase("RIDE_ETIQUETTE")) {
            if (state != null && state.equalsIgnoreCase("BOOKED")) {
                Analytics.getInstance().logEvent("BOOKED_RIDE_ETIQUETTE_TAP", null);
            } else {
                Analytics.getInstance().logEvent("ONRIDE_RIDE_ETIQUETTE_TAP", null);
            }
        } else {
            if (state != null && state.equalsIgnoreCase("BOOKED")) {
                Analytics.getInstance().logEvent("BOOKED_RIDE_SAFETY_TAP", null);
            } else {
                Analytics.getInstance().logEvent("ONRIDE_RIDE_SAFETY_TAP", null);
            }
        }
    }

    private int computePeekHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // 500 px is the fallback when the fragment has no activity.
        int screenHeight = 500;
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The peek height is the screen height divided by 2.7, truncated: a display 2400 px
            // tall gives 888.
            screenHeight = (int) (metrics.heightPixels / 2.7);

        }
        return screenHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Behaviour setup waits until the dialog is shown, when its design_bottom_sheet container
        // can be looked up.
        dialog.setOnShowListener(showListener);
        return dialog;
    }

    /**
     * Initialised during construction, so it is non-null when onCreateDialog reads it, even though
     * it is declared further down.
     */
    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            // The imported R class supplies design_bottom_sheet; the app's own layouts and ids use
            // co.soldario.R explicitly.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // The sheet either opens expanded or peeks at computePeekHeight. The title and
                // arrow visibility stays as the layout declares until the first state change.
                if (expandedOnShow) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setPeekHeight(computePeekHeight());
                }
                // setBottomSheetCallback replaces any earlier callback on this behaviour rather
                // than adding another.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            updateViewVisibility(true);
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            updateViewVisibility(false);
                        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // dismissAllowingStateLoss skips the state-loss check, and an
                            // IllegalStateException raised here is logged rather than thrown.
                            try {
                                dismissAllowingStateLoss();
                            } catch (IllegalStateException e) {
                                Logger3.logException("RideEtiquetteBottomSheetFragment", e);
                            }
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view ids here come from co.soldario.R, not from the imported R.
        rootView = inflater.inflate(co.soldario.R.layout.ride_etiquette_safety_bottom_sheet, container, false);
        // The order matters: views must be found before listeners are attached and content is
        // bound, because both later steps dereference those fields.
        bindViews();
        setClickListeners();
        bindContent();
        return rootView;
    }

    private void setClickListeners() {
        // Only the down arrow is wired. It hides the sheet, and the hidden state then dismisses
        // the fragment through the sheet callback.
        downArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSheet();
            }
        });
    }

    public void hideSheet() {
        // Must only be called while the dialog exists, because getDialog() is used directly.
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // When the behaviour accepts the hidden state, the callback's STATE_HIDDEN branch
            // dismisses the fragment.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void bindViews() {

        recyclerView = rootView.findViewById(co.soldario.R.id.rvRideEtiquette);
        hideTitle = rootView.findViewById(co.soldario.R.id.tvHideParentTitle);
        expandTitle = rootView.findViewById(co.soldario.R.id.tvExpandParentTitle);
        upArrow = rootView.findViewById(co.soldario.R.id.ivUpArrow);
        downArrow = rootView.findViewById(co.soldario.R.id.ivDownArrow);
    }

    private void bindContent() {

        // Any other type, or null, leaves both titles as the layout defines them.
        if (type != null) {
            if (type.equalsIgnoreCase("RIDE_ETIQUETTE")) {
                expandTitle.setText(getString(co.soldario.R.string.swipe_up_for_ride_etiquettes));
                hideTitle.setText(getString(co.soldario.R.string.ride_etiquettes));
            } else if (type.equalsIgnoreCase("RIDE_SAFETY")) {
                expandTitle.setText(getString(co.soldario.R.string.swipe_up_for_ride_safety));
                hideTitle.setText(getString(co.soldario.R.string.ride_safety));
            }
        }
        // A new adapter is built each time the view is created, using the list set before this
        // point. Calling setEtiquettes afterwards only replaces the field.
        RideEtiquetteAdapter rideEtiquteAdapter = new RideEtiquetteAdapter(etiquettes);
        rideEtiquteAdapter.setItemCallback(adapterCallback);
        recyclerView.setAdapter(rideEtiquteAdapter);
        // Uses only the first item's type and trip status, and logs once each time the view is
        // created.
        if (etiquettes != null && etiquettes.size() > 0) {
            trackTap(etiquettes.get(0).getType(), etiquettes.get(0).getTripStatus());
        }

    }

    /**
     * true shows the hide title and down arrow; false shows the expand title and up arrow. The
     * other pair is set to GONE so it takes no space.
     */
    private void updateViewVisibility(boolean expand) {
        if (expand) {
            expandTitle.setVisibility(View.GONE);
            upArrow.setVisibility(View.GONE);
            hideTitle.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.VISIBLE);
        } else {
            hideTitle.setVisibility(View.GONE);
            downArrow.setVisibility(View.GONE);
            expandTitle.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment with commitAllowingStateLoss, so showing it after state has been saved
        // does not throw. Any exception is printed and logged, and the sheet is not added.
        try {
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("RideEtiquetteBottomSheetFragment", e);
        }
    }


    private void adjustSheetLayout() {
        Dialog dialog = getDialog();
        View setupBottomSheet = null;
        if (dialog != null) {
            setupBottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Makes the sheet container fill its parent's height. This expects the dialog to
            // contain a design_bottom_sheet view.
            setupBottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View contentView = getView();
        View finalSetupBottomSheet = setupBottomSheet;
        if (contentView != null) {
            // Posted so it runs after the view is attached, when its parent carries
            // CoordinatorLayout parameters. The container's parent background is cleared only if a
            // behaviour is present and the container was found.
            contentView.post(() -> {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior == null || finalSetupBottomSheet == null) {
                    return;
                }
                ((View) finalSetupBottomSheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
            });
        }
    }



    /**
     * Takes effect only if called before the view is created.
     */
    public void setEtiquettes(List<RideNotification> etiquettes) {
        this.etiquettes = etiquettes;
    }

    /**
     * Without a listener, item taps are ignored.
     */
    public void setListener(RideEtiquetteListener listener) {
        this.listener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after super.onStart has shown the dialog, so the adjustments reach
        // a sheet that already exists.
        adjustSheetLayout();
    }
}
