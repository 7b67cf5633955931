/*
 * Data-binding base for a chat screen header that holds final references to an avatar image, a
 * container layout, a toolbar, and title and subtitle text views. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores each view as
 * given. A concrete subclass supplies the actual binding behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

public abstract class ContentChatScreenBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final RelativeLayout container;

  public final Toolbar toolbar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  protected ContentChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, RelativeLayout container, Toolbar toolbar,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
