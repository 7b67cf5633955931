/*
 * Abstract data-binding class for a layout with an app bar, a container, a notes input inside its
 * input layout, a frame container and a toolbar. It keeps final references to those six views, and
 * passes the binding component, root view and local field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRepeatRidesBinding extends ViewDataBinding {


     public final AppBarLayout appBar;

     public final ConstraintLayout container;

     public final TextInputEditText notesInput;

     public final FrameLayout frameContainer;

     public final TextInputLayout inputLayout;

     public final Toolbar toolbar;

     /**
      * Only a subclass can call this; each view reference is fixed here and cannot be reassigned
      * afterwards.
      */
     protected FragmentRepeatRidesBinding( Object _bindingComponent, View _root,int _localFieldCount, AppBarLayout appBar, ConstraintLayout container, TextInputEditText notesInput, FrameLayout frameContainer, TextInputLayout inputLayout, Toolbar toolbar) {
          super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.notesInput = notesInput;
        this.frameContainer = frameContainer;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }



};
