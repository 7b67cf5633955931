/*
 * Abstract data-binding holder for a session detail layout that exposes thirteen views as public
 * final fields: three RecyclerViews, nine text views and one CardView. Subclasses pass the views
 * in through the constructor; each field is assigned exactly once there and never changes
 * afterwards.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attendeeList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RecyclerView speakerList;

  @NonNull
  public final AppCompatTextView roomText;

  @NonNull
  public final AppCompatTextView trackText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameter order must match the order in which subclasses pass the mapped views; swapping two
   * views of the same type compiles but binds them to the wrong fields.
   */
  protected SessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView attendeeList, AppCompatTextView titleText, AppCompatTextView dateText,
      AppCompatTextView timeText, AppCompatTextView locationText, AppCompatTextView priceText,
      AppCompatTextView statusText, RecyclerView speakerList, AppCompatTextView roomText,
      AppCompatTextView trackText, CardView cardView, RecyclerView tagList,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeList = attendeeList;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.speakerList = speakerList;
    this.roomText = roomText;
    this.trackText = trackText;
    this.cardView = cardView;
    this.tagList = tagList;
    this.footerText = footerText;
  }
}
