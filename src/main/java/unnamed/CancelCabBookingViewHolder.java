/*
 * Builds and drives a fare-update panel from the layout_cancel_cab_booking layout. createView
 * inflates the layout, and bindViews caches its views and attaches the listeners. Tapping the
 * update-fare layout hides the price group and reveals the fare layout with a circular animation,
 * which ends by focusing the price field and showing the keyboard. A price is submitted either
 * from the keyboard action or from the submit button; both paths check the network, log the tap
 * and pass the price to the callback's onItemSelected. setItem must be called before createView,
 * because the item reaches the binding only while the views are bound.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

import co.soldario.R;

public class CancelCabBookingViewHolder implements View.OnClickListener {
    private Context context;
    private BottomActionBarHandler callback;
    private BookerRideInfo item;
    private CancelCabBookingBinding binding;
    private LayoutInflater inflater;
    private LinearLayout cancelLayout;
    private RelativeLayout fareLayout;
    private Group priceGroup;
    private AppCompatEditText priceEditText;
    private AppCompatImageView submitButton;

    /**
     * Only stores its arguments; the binding and the cached views stay null until createView, so
     * no listener exists before then.
     */
    public CancelCabBookingViewHolder(Context context, BottomActionBarHandler callback) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updateFareLayout:
                priceGroup.setVisibility(View.GONE);
                animateReveal(fareLayout, 1, true, true);
                break;
        }
    }

    /**
     * i counts button widths used to step the reveal centre in from the right edge, and noItems
     * subtracts the overflow width as well. For example, with a 1000 px wide view, a 96 px minimum
     * button width and a 72 px overflow width, i = 1 gives 1000 - (96 - 48) - 72 = 880. The circle
     * then grows from x = 880 at mid-height out to a radius of 880, or shrinks from that radius to
     * 0 when hiding.
     */
    private void animateReveal(View view, int i, boolean noItems, boolean reveal) {
        if (reveal) {
            view.setVisibility(View.VISIBLE);
        }

        Animator anim;
        int cx = view.getWidth();

        if (i > 0)
            cx -= (i * context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);

        if (noItems)
            cx -= context.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cy = view.getHeight() / 2;

        if (reveal)
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0F, (float) cx);
        else
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, (float) cx, 0.0F);

        anim.setDuration(300);

        // When hiding, the view becomes invisible and the keyboard is dismissed only after the
        // shrink finishes; when revealing, focus and the soft keyboard are requested only once the
        // field is fully shown.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Because of the cast, the context passed to the constructor must be an Activity
                // for a hide animation to finish.
                if (!reveal) {
                    view.setVisibility(View.INVISIBLE);
                    StaticUtils.hideKeyboard((Activity) context);
                } else {
                    priceEditText.requestFocus();
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(priceEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // make the view visible and start the animation
        // make the view invisible when the animation is done

        anim.start();
    }

    private void setupTextWatcher() {
        priceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit icon follows the text on every edit: a next arrow when parsePrice
                // gives a positive number and a close icon otherwise, matching what a tap on the
                // submit button then does.
                if (parsePrice() > 0) {
                    submitButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_next));
                } else {
                    submitButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));
                }
            }
        });
    }

    /**
     * Returns 0 for null, empty or non-digit text, and for digits too large for an int.
     */
    private int parsePrice() {
        int price = 0;
        String amount = binding.getPriceText();
        if (amount != null && !TextUtils.isEmpty(amount)) {
            // isDigitsOnly rejects signs and decimal points, so "-5" and "12.5" give 0 while "120"
            // gives 120; the result is never negative.
            if (TextUtils.isDigitsOnly(amount)) {
                try {
                    price = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    price = 0;
                }
            }
        }
        return price;
    }

    private void setupEditorActionListener() {
        priceEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to a hardware Enter key-down or to the Done IME action; returning false
                // leaves the editor's default handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                   validateAndSubmit();
                }
                return false;
            }
        });

    }

    private void validateAndSubmit() {
        if (NetworkUtils.isNetworkConnected(context)) {
            int price = parsePrice();
            // Since parsePrice never returns a negative number, this non-zero test accepts the
            // same prices as the button's > 0 test. Unlike the button, a zero here only shows a
            // toast and keeps the panel open.
            if (price != 0) {
                trackUpdateFare();
                callback.onItemSelected(price);
            } else {
                StaticUtils.showShortToast("Please enter a valid price");
            }
        } else
            StaticUtils.showShortToast("Please check internet connection !!");
    }

    private void trackUpdateFare() {
        Analytics.getInstance().logEventWithJson("Tap_Update_Fare", null);
        Logger3.log("CancelUpdateCabBookingViewHolder", "Tap_Update_Fare");
    }

    public void setItem(BookerRideInfo item) {
        this.item = item;
    }

    private void bindViews() {
        // The item is read only here, so a setItem call made after createView does not reach the
        // binding.
        binding.setItem(item);
        binding.setCallback(callback);
        // The click listener is set on the update fare layout, so onClick receives its id.
        binding.updateFareLayout.setOnClickListener(this);
        cancelLayout = binding.cancelLayout;
        fareLayout = binding.fareLayout;
        priceGroup = binding.priceGroup;
        priceEditText = binding.priceEditText;
        submitButton = binding.submitButton;
        setupTextWatcher();
        setupEditorActionListener();
        setupSubmitListener();
    }

    private void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(context)) {
                    int price = parsePrice();
                    if (price > 0) {
                        trackUpdateFare();
                        callback.onItemSelected(price);
                    } else {
                        // A non-positive price on the button acts as cancel: the text is cleared,
                        // the price group is shown again, and the fare layout shrinks away with i
                        // = 0.
                        clearPriceInput();
                    }
                } else
                    StaticUtils.showShortToast("Please check internet connection !!");
            }
        });
    }

    private void clearPriceInput() {
        priceEditText.setText("");
        priceGroup.setVisibility(View.VISIBLE);
        animateReveal(fareLayout, 0, true, false);
    }

    public View createView() {
        // Inflated with no parent and without attaching, so the caller must add the returned root
        // to a view tree.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_cancel_cab_booking, null, false);
        bindViews();
        return binding.getRoot();
    }
}
