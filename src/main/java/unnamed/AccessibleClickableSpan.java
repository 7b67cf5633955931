/*
 * Clickable text span that, when tapped, ignores the view and tells its listener its fixed
 * position, plus a Bundle holding its id under the ACCESSIBILITY_CLICKABLE_SPAN_ID key.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
  private final int id;
  private final SpanClickListener listener;
  private final int position;

  public AccessibleClickableSpan(
      int id, SpanClickListener listener, int position) {
    this.id = id;
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View unusedView) {
    Bundle clickArguments = new Bundle();
    clickArguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", id);

    listener.onSpanClicked(position, clickArguments);
  }
}
