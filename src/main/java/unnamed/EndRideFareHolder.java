/*
 * Builds and drives an end-of-ride fare card whose price the user can edit. createView inflates a
 * data-bound layout, copies the ride's price into it and wires every listener. Tapping the edit
 * icon, the total text or the booked text hides the price group and circularly reveals an input
 * layout. A price typed there goes through parseEnteredPrice. When it is positive and a network is
 * available, it goes to RideFareListener.onPriceSubmitted; otherwise the input is cleared or a
 * toast shown. setRideDetails must run before createView, and the view fields are usable only
 * after createView has assigned them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

import co.soldario.R;

public class EndRideFareHolder
		implements View.OnClickListener {

	private RelativeLayout
			priceLayout;

	private AppCompatTextView totalPriceText, bookedText;
	private AppCompatEditText priceInput;
	private Group priceGroup;
	private AppCompatImageView editIcon,
			submitIcon;

	private Context context;

	private LayoutInflater inflater;

	/**
	 * Set by createView; parseEnteredPrice reads the typed price from it, so no handler may run
	 * before the view is created.
	 */
	private EndRideBinding binding;

	private RideFareData rideDetails;

	private RideFareListener listener;


	public EndRideFareHolder(Context context,
	                         RideFareListener listener) {
		this.listener = listener;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The reveal centre x starts at the layout width. It moves left by numOfActions button widths
	 * less half a button, then by an overflow width when action is true. With width 1000 px and a
	 * 48 px button, one action gives 1000 - (48 - 24) = 976. The radius runs from 0 to cx when
	 * showing and from cx to 0 when hiding.
	 */
	private void animateReveal(final View priceLayout,
	                           int numOfActions,
	                           boolean action,
	                           boolean show) {

		// The view must be visible before a showing reveal starts, or nothing is drawn while it
		// grows.
		if (show) priceLayout.setVisibility(View.VISIBLE);

		int cx = priceLayout.getWidth();

		if (numOfActions > 0) {
			cx -= (numOfActions *
					context.getResources()
							.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) -
					context.getResources()
							.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
		}

		if (action) {
			cx -= context.getResources().
					getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

		}

		int cy = priceLayout.getHeight() / 2;

		Animator anim;

		if (show) {
			anim = ViewAnimationUtils
					.createCircularReveal(priceLayout, cx,
							cy, 0, cx);
		} else {

			anim = ViewAnimationUtils
					.createCircularReveal(priceLayout, cx, cy, cx, 0);
		}

		anim.setDuration(300);
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Hiding becomes final only at the end, so the layout stays drawn while it
				// shrinks; context must be an Activity for the keyboard call.
				if (!show) {
					priceLayout.setVisibility(View.INVISIBLE);
					StaticUtils.hideKeyboard((Activity) context);
				} else {
					priceInput.requestFocus();
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(priceInput,
							InputMethodManager.SHOW_IMPLICIT);
				}

			}
		});
		anim.start();
	}


	/**
	 * Returns 0 for null, empty or non-digit text, so callers treat 0 as "no valid price". Digit
	 * strings too long for an int also give 0.
	 */
	private int parseEnteredPrice() {
		String new_cabpool_price = binding.getPrice();
		if (new_cabpool_price != null && !TextUtils.isEmpty(new_cabpool_price))
			if (TextUtils.isDigitsOnly(new_cabpool_price)) {
				try {
					return Integer.parseInt(new_cabpool_price);
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		return 0;
	}

	/**
	 * Used by the keyboard action; a price of 0 means invalid and gives a toast instead of a
	 * submission.
	 */
	private void submitPrice() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			int newCabPoolPrice = parseEnteredPrice();
			if (newCabPoolPrice != 0) {
				trackEditFare();
				listener.onPriceSubmitted(newCabPoolPrice);
			} else {
				StaticUtils.showShortToast("Please enter a valid price");
			}
		} else {
			StaticUtils.showShortToast("Please check internet connection !!");
		}
	}

	private void bindClickListeners() {
		editIcon.setOnClickListener(this);
		bookedText.setOnClickListener(this);
		totalPriceText.setOnClickListener(this);

	}

	private void bindEditorAction() {
		priceInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Fires on a hardware Enter key-down, or on IME Done. Returning false
				// lets the default editor handling go on as well.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE)) {
					submitPrice();
				}
				return false;
			}
		});
	}

	private void bindTextWatcher() {
		priceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Keeps the submit icon in step with the text: an arrow for a positive price, a close
			// icon otherwise, matching what a tap on it does.
			@Override
			public void afterTextChanged(Editable s) {
				if (parseEnteredPrice() > 0) {
					submitIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_next));
				} else {
					submitIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));
				}
			}
		});
	}

	private void bindSubmitIcon() {
		submitIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike submitPrice, an invalid price here closes the editor through
				// resetPriceInput rather than showing a toast.
				if (NetworkUtils.isNetworkAvailable(context)) {
					int newCabPoolPrice = parseEnteredPrice();
					if (newCabPoolPrice > 0) {
						trackEditFare();
						listener.onPriceSubmitted(newCabPoolPrice);
					} else {
						resetPriceInput();
					}
				} else {
					StaticUtils.showShortToast("Please check internet connection !!");
				}
			}
		});
	}

	private void trackEditFare() {
		Analytics.getInstance().track("Tap_Edit_Fare ", null);
		Logger3.debug("EndRideViewHolder", "Tap_Edit_Fare ");
	}

	/**
	 * Prices are truncated to whole numbers, so 149.9 gives 149. When the price is non-null the
	 * total value must be too, since intValue is called on it. The cursor goes after the third
	 * digit for prices over four digits, else to the end.
	 */
	private void populatePrice() {
		Double price = rideDetails.getPrice();
		Double totalPrice = rideDetails.getPriceValue();
		if (price != null) {
			int pinnedPrice = price.intValue();
			String cabPoolPrice = String.valueOf(pinnedPrice);
			String totalCabPoolPrice = String.valueOf(totalPrice.intValue());
			binding.setPrice(cabPoolPrice);
			binding.setPriceValue(totalCabPoolPrice);
			priceInput.setText(cabPoolPrice);
			if (cabPoolPrice.length() > 4) {
				priceInput.setSelection(3);
			} else {
				priceInput.setSelection(cabPoolPrice.length());
			}
		}
	}

	/**
	 * Clears the input, brings back the static price views and hides the input layout with a
	 * reveal centred at the full width.
	 */
	private void resetPriceInput() {
		priceInput.setText("");
		priceGroup.setVisibility(View.VISIBLE);
		editIcon.setVisibility(View.VISIBLE);
		animateReveal(priceLayout, 0, false, false);
	}

	public View createView() {
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_end_ride, null, false);
		binding.setListener(listener);
		binding.setRideDetails(rideDetails);
		// rideDetails is read unguarded here, so setRideDetails must have been given a non-null
		// value first.
		boolean cabpoolModificationFlag = rideDetails.isEditable();
		binding.setEditable(cabpoolModificationFlag);

		// These assignments must come before populatePrice and the bind methods, which all use the
		// fields.
		priceLayout = binding.priceLayout;
		editIcon = binding.editIcon;
		totalPriceText = binding.totalPriceText;
		bookedText = binding.bookedText;
		priceGroup = binding.priceGroup;
		priceInput = binding.priceInput;
		submitIcon = binding.submitIcon;

		populatePrice();

		if (rideDetails != null) {
			editIcon.setVisibility(rideDetails.isEditable() ? View.VISIBLE : View.GONE);
		}

		bindTextWatcher();
		bindClickListeners();
		bindEditorAction();
		bindSubmitIcon();
		return binding.getRoot();
	}

	@Override
	public void onClick(View v) {
		// Compared by identity against the three views registered in bindClickListeners. Each tap
		// reloads the stored price, discarding unsent edits, before revealing the input offset for
		// one action and overflow.
		if (v == editIcon
				|| v == totalPriceText
				|| v == bookedText) {
			populatePrice();
			priceGroup.setVisibility(View.GONE);
			editIcon.setVisibility(View.GONE);
			animateReveal(priceLayout, 1, true, true);
		}
	}

	public void setRideDetails(RideFareData rideDetails) {
		this.rideDetails = rideDetails;
	}
}
