/*
 * Wraps the views of the expandable_layout_frame layout. The layout is inflated once, and the
 * arrow and cover children are looked up and held in fields. The root view is exposed both through
 * getRoot and through the root field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.skydoves.expandablelayout.R;

public final class ExpandableLayoutFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final FrameLayout root;

  private ExpandableLayoutFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull FrameLayout cover, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cover = cover;
    this.root = root;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params, then adds the
    // view by hand only when asked. A caller passing attachToParent true must therefore pass a
    // parent.
    View root = inflater.inflate(R.layout.expandable_layout_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labelled block then leaves
    // id set to the view that was not found, which the error message names.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The root field is the same object as rootView. It is cast to FrameLayout, so bind needs a
      // FrameLayout root.
      FrameLayout root = (FrameLayout) rootView;

      return new ExpandableLayoutFrameBinding((FrameLayout) rootView, arrow, cover, root);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
