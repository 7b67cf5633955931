/*
 * Turns the current booking into a ride-state key, tip text, fare and credit strings, and Android
 * views for the cab ride screen. The host sets the Activity through setActivity and the booking
 * through setCurrentBooking before calling the view, message or tracking methods, since those read
 * context and currentBooking directly. getRideStateKey picks one of six keys, and createStateView
 * and getTipMessage each switch on that key to choose a view or a string resource. Tracking calls
 * and tip submission go to the source objects with the ride's trip ids, and the screen observes
 * their LiveData.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import co.soldario.R;

import java.util.List;

public class CabRideViewModel extends BaseViewModel {

  /**
   * Set only by setActivity; every view builder and getTipMessage read it.
   */
  private Context context;

  /**
   * Replaced by setRideInfo, or copied from the booking by syncRideInfo.
   */
  private BookingResponse rideInfo;
  private CurrentBooking currentBooking;

  private RideInfoSource rideInfoSource = new RideInfoSource();
  private FareSource fareSource = new FareSource();
  private TipSource tipSource = new TipSource();
  private UpdateFareRepository ratingSource = new UpdateFareRepository();

  public CabRideViewModel(Application application) {
    super(application);
  }

  /**
   * Truncates total price minus per-head price to an int. For example, 300.0 and 100.0 give "200",
   * and 250.7 and 100.0 give "150". An invalid ride or a null price gives "0". currentBooking must
   * already be set.
   */
  private String getCreditDifference() {
    int diff = 0;
    RideMatch ride = currentBooking.getRide();
    if (ride != null && ride.isValid()) {
      Double totalPricePerHead = ride.getCabpoolPricePerHeadValue();
      Double totalPrice = ride.getTotalPriceValue();
      diff = totalPrice != null && totalPricePerHead != null ? (int) (totalPrice - totalPricePerHead) : 0;
    }
    return String.valueOf(diff);
  }

  /**
   * Places the ride's currency text around the difference. Text containing "$" yields "$200", "Rs"
   * yields "200 Rs", and blank text yields "200 Credits". Returns null when the ride is missing or
   * invalid.
   */
  private String getCreditsLabel() {
    RideMatch ride = currentBooking.getRide();
    if (ride != null && ride.isValid()) {
      String creditLabel = ride.getCurrencySymbolValue().trim();
      if (!TextUtils.isEmpty(creditLabel)) {
        if (creditLabel.contains("$")) {
          return creditLabel.concat(getCreditDifference());
        } else {
          return getCreditDifference().concat(" " + creditLabel);
        }
      } else {
        return getCreditDifference().concat(" Credits");
      }
    }

    return null;
  }

  /**
   * This is to handle the XPool lock/unlock states
   *
   * @return * cab_ride_end
   * * cab_update_fare
   * * book_cab
   * * cabpool_steps
   * * cab_ride_end_diabled
   * * unlock_xpool
   */
  private String getRideStateKey(CurrentBooking currentBooking) {
    // The checks run in a fixed order: book-a-cab wins over completion. A completed ride then ends
    // in one of three keys, depending on whether it has ended and whether a cab fare exists. With
    // the flag off the key is always unlock_xpool.
    if (FeatureFlags.INSTANCE.isXpoolEnabled()) {
      RideTypeChecker rideTypeChecker = new RideTypeChecker();
      List<RideMatch> rides = this.currentBooking.getRides();
      final boolean isBookACab = rideTypeChecker.isBookCab(rides);
      final boolean isRideCompleted = rideTypeChecker.isRideCompleted(rides);
      final boolean isRideEnded = currentBooking != null ? rideTypeChecker.isRideEnded(currentBooking.getRide()) : false;

      if (isBookACab) {
        return "book_cab";
      }
      if (isRideCompleted) {
        if (isRideEnded) {
          return "cab_ride_end";
        }

        // A completed ride that has not ended gets cab_update_fare only when FareCalculator
        // reports a cab fare.
        final boolean hasCabFare = this.currentBooking != null ? new FareCalculator().hasCabFare(this.currentBooking.getRide()) : false;
        return hasCabFare ? "cab_update_fare" : "cab_ride_end_diabled";
      }

      return "cabpool_steps";
    }

    return "unlock_xpool";
  }

  private void syncRideInfo() {
    // Keeps the previous rideInfo when the booking carries no booking data.
    if (currentBooking != null && currentBooking.getBookingData() != null) {
      this.rideInfo = currentBooking.getBookingData();
    }
  }

  public boolean isCabFareAvailable() {
    return currentBooking != null ? new FareCalculator().hasCabFare(currentBooking.getRide()) : false;
  }

  /**
   * Does nothing for a missing or invalid ride; currentBooking itself must already be set.
   */
  public void trackRideEvent(String event) {
    RideMatch ride = currentBooking.getRide();
    if (ride == null || !ride.isValid()) {
      return;
    }

    final String tripId = ride.getTripIdValue();
    rideInfoSource.trackEvent(event, tripId);
  }

  public void trackRideView() {
    RideMatch ride = currentBooking.getRide();
    if (ride == null || !ride.isValid()) {
      return;
    }

    final String tripId = ride.getTripIdValue();
    tipSource.trackView(tripId);
  }

  public void trackRideEnd() {
    RideMatch ride = currentBooking.getRide();
    if (ride == null || !ride.isValid()) {
      return;
    }

    final String tripId = ride.getTripIdValue();
    fareSource.trackRideEnd(tripId);
  }

  // submit tip
  public void submitTip(int tip) {
    RideMatch ride = currentBooking.getRide();
    if (ride == null || !ride.isValid()) {
      return;
    }

    final String bookerTripId = ride.getBookerTripIdValue();
    ratingSource.updateFare(bookerTripId, tip);
  }

  public LiveData<BookingResponse> getRideInfoLiveData() {
    return rideInfoSource != null ? rideInfoSource.getLiveData() : null;
  }

  /**
   * Builds a tip view only when getTipMessage yields text. Keys without a message return null,
   * such as unlock_xpool, or cab_ride_end with no fare data.
   */
  public View createTipView() {
    TipViewBuilder builder = new TipViewBuilder(context);
    String message = "";
    if (currentBooking != null) {
      RideFareData fareData = new FareCalculator().getFareData(currentBooking.getRide(), currentBooking.getRides());
      message = getTipMessage(getRideStateKey(currentBooking), fareData);
      builder.setMessage(message);
    }
    return message.equals("") ? null : builder.build();
  }

  /**
   * Truncates the per-head price, so 149.9 shows as 149, and uses 0 when the price is missing.
   * Returns an HTML font fragment with a fixed color.
   */
  public String getFareBannerText() {
    String currencySymbol = StaticUtils.getCurrencySymbol();
    int fare = 0;

    RideMatch ride = currentBooking.getRide();
    if (ride != null && ride.isValid()) {
      Double fareDouble = ride.getCabpoolPricePerHeadValue();
      if (fareDouble != null) {
        fare = fareDouble.intValue();
      }
    }
    return "<font color='#E73731'>" + currencySymbol + fare + "</font>";
  }

  public LiveData<TipState> getTipLiveData() {
    return tipSource.getLiveData();
  }

  /**
   * Maps each of the six state keys to its own view. The three end-of-ride views also get fare
   * data from FareCalculator, and CabpoolStepsView is the only one built without the listener.
   */
  public View createStateView(RideFareListener listener) {
    String key = getRideStateKey(currentBooking);

    View view = null;
    switch (key) {
      case "unlock_xpool":
        UnlockXpoolView unlockXpoolView = new UnlockXpoolView(context, listener);
        view = unlockXpoolView.createView();
        break;
      case "cab_ride_end_diabled":
        RideEndDisabledView disabledView = new RideEndDisabledView(context, listener);
        FareCalculator fareCalculator = new FareCalculator();
        if (currentBooking != null) {
          disabledView.setRideDetails(fareCalculator.getFareData(currentBooking.getRide(), currentBooking.getRides()));
        }
        view = disabledView.createView();
        break;
      case "cab_ride_end":
        EndRideFareHolder endRideFareHolder = new EndRideFareHolder(context, listener);
        FareCalculator fareCalculator2 = new FareCalculator();
        if (currentBooking != null) {
          endRideFareHolder.setRideDetails(fareCalculator2.getFareData(currentBooking.getRide(), currentBooking.getRides()));
        }
        view = endRideFareHolder.createView();
        break;
      case "cab_update_fare":
        FareUpdateView fareUpdateView = new FareUpdateView(context, listener);
        FareCalculator fareCalculator3 = new FareCalculator();
        if (currentBooking != null) {
          fareUpdateView.setRideDetails(fareCalculator3.getFareData(currentBooking.getRide(), currentBooking.getRides()));
        }
        view = fareUpdateView.createView();
        break;
      case "book_cab":
        BookCabView bookCabView = new BookCabView(context, listener);
        view = bookCabView.createView();
        break;
      case "cabpool_steps":
        CabpoolStepsView cabpoolStepsView = new CabpoolStepsView(context);
        view = cabpoolStepsView.createView();
        break;
    }

    return view;
  }

  public LiveData<FareState> getFareLiveData() {
    return fareSource != null ? fareSource.getLiveData() : null;
  }

  public String getFareText() {
    return currentBooking != null ? new FareCalculator().getFareText(currentBooking.getRide()) : "";
  }

  /**
   * Unlike getCreditsLabel, always prefixes the app-wide currency symbol and wraps the difference
   * in colored HTML.
   */
  public String getCreditsHtml() {
    String currencySymbol = StaticUtils.getCurrencySymbol();
    String creditVal = getCreditDifference();

    return "<font color='#E73731'>" + currencySymbol + creditVal + "</font>";
  }

  /**
   * Returns an empty string for unmatched keys. For cab_ride_end, the booker text depends on
   * whether the booking holds more than one ride match, and the label from getCreditsLabel is
   * formatted into it.
   */
  public String getTipMessage(String key, RideFareData fareData) {
    String message = "";
    switch (key) {
      case "cab_ride_end_diabled":
        message = context.getString(R.string.tip_coordinate_with_co_rider);
        break;

      case "cab_ride_end":
        if (fareData != null) {
          boolean isBooker = fareData.isBooker();
          if (isBooker) {
            List<RideMatch> rideMatches = currentBooking.getRides();
            boolean isBookACab = rideMatches.size() > 1;
            if (isBookACab) {
              message = String.format(context.getString(R.string.tip_ride_end_booker_with_more_then_one_rider), getCreditsLabel());
            } else {
              message = String.format(context.getString(R.string.tip_ride_end_booker_with_single_rider), getCreditsLabel());
            }
          } else {
            message = context.getString(R.string.tip_ride_end_rider);
          }
        }
        break;
      case "cab_update_fare":
        message = context.getString(R.string.tip_cab_update_fare);
        break;
      case "book_cab":
        message = context.getString(R.string.tip_book_cab);
        break;
      case "cabpool_steps":
        message = context.getString(R.string.tip_view_cabpool_steps);
        break;
    }

    return message;
  }

  public LiveData<RatingState> getRatingLiveData() {
    return ratingSource.getFare();
  }

  public void setRideInfo(BookingResponse rideInfo) {
    this.rideInfo = rideInfo;
  }


  public void setActivity(Activity activity) {
    this.context = activity;
  }

  /**
   * Stores the booking, then copies its booking data into rideInfo when present.
   */
  public void setCurrentBooking(CurrentBooking currentBooking) {
    this.currentBooking = currentBooking;
    syncRideInfo();
  }
}
