/*
 * Exposes the views of a data-binding layout as twenty public final fields, filled from nineteen
 * view arguments because one frame layout backs two fields. All assignment happens once in the
 * constructor, after ViewDataBinding's own setup, so the fields never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseMapBinding extends ViewDataBinding {
  public final LinearLayout bottomSheet;
  public final FrameLayout errorContainer;
  /** The match banner ads slot; the same view as errorContainer. */
  public final FrameLayout matchBannerAds;
  public final RelativeLayout headerLayout;
  public final CardView infoCard;
  public final Button retryButton;
  public final MaterialButton secondaryButton;
  public final AppCompatImageView closeIcon;
  public final MaterialButton primaryButton;
  public final AppCompatTextView statusText;
  public final AppCompatButton fabButton;
  public final MaterialButton tertiaryButton;
  public final CardView cardView;
  public final FrameLayout mapContainer;
  public final ImageView mapImage;
  public final FrameLayout loadingContainer;
  /**
   * Plain View type, so any view class can fill this slot.
   */
  public final View overlayView;
  public final AppCompatImageView markerIcon;
  public final AppCompatButton ctaButton;

  public final ConstraintLayout mapLayout;

  protected BaseMapBinding(Object obj, View view, int i, CardView cardView,
      MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3,
      AppCompatButton appCompatButton, CardView cardView2, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, View view2, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView2, ImageView imageView, LinearLayout linearLayout,
      FrameLayout frameLayout2, RelativeLayout relativeLayout, FrameLayout frameLayout3,
      Button materialButton4, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton2) {
    super(obj, view, i);
    // Arguments are matched only by position. Three MaterialButtons, three FrameLayouts, two
    // CardViews, two AppCompatButtons and two AppCompatImageViews share types, so reordering a
    // call still compiles but wires views into the wrong fields.
    this.cardView = cardView;
    this.primaryButton = materialButton;
    this.secondaryButton = materialButton2;
    this.tertiaryButton = materialButton3;
    this.ctaButton = appCompatButton;
    this.infoCard = cardView2;
    this.mapContainer = frameLayout;
    this.mapLayout = constraintLayout;
    this.overlayView = view2;
    this.markerIcon = appCompatImageView;
    this.closeIcon = appCompatImageView2;
    this.mapImage = imageView;
    this.bottomSheet = linearLayout;
    this.loadingContainer = frameLayout2;
    this.headerLayout = relativeLayout;
    this.errorContainer = frameLayout3;
    // Both fields reference frameLayout3, so visibility or child changes made through either one
    // affect whatever the other is used for.
    this.matchBannerAds = frameLayout3;
    // Declared as a plain Button, so a MaterialButton or any other Button subclass fits.
    this.retryButton = materialButton4;
    this.statusText = appCompatTextView;
    this.fabButton = appCompatButton2;
  }
}
