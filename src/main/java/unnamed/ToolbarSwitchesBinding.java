/*
 * Abstract data-binding base that keeps final references to eight views of a toolbar layout:
 * title, subtitle and label texts, two switches, the toolbar, and header and footer views. It
 * declares no bound variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSwitchesBinding extends ViewDataBinding {
  public final View headerView;

  public final TextView titleText;

  public final SwitchCompat firstSwitch;

  public final TextView firstLabel;

  public final SwitchCompat secondSwitch;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final View footerView;

  protected ToolbarSwitchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView titleText, SwitchCompat firstSwitch, TextView firstLabel,
      SwitchCompat secondSwitch, Toolbar toolbar, TextView subtitleText, View footerView) {
    // Hands the component, the root and the observed field count to ViewDataBinding, then stores
    // each view exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.firstSwitch = firstSwitch;
    this.firstLabel = firstLabel;
    this.secondSwitch = secondSwitch;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.footerView = footerView;
  }
}
