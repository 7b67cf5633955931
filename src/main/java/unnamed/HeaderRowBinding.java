/*
 * Keeps the icon and label views of a header row as final fields, each assigned once in the
 * constructor, plus a protected String text field for subclasses.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {
	public final AppCompatImageView icon;
	public final AppCompatTextView label;
	protected String text;

	protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.label = label;
	}
}
