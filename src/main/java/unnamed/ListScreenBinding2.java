/*
 * Abstract data-binding holder for a screen with a title, a search field, a LinearLayout and two
 * RecyclerView lists, each exposed as a public final field. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and then stores the views it
 * receives.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView firstList;
    public final AppCompatEditText searchEditText;
    public final RecyclerView secondList;
    public final AppCompatTextView titleText;

    /**
     * Parameters come as search field, content layout, first list, second list, title, not in
     * field order; swapping the two RecyclerView arguments still compiles but binds each list to
     * the other field.
     */
    protected ListScreenBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchEditText1,
                                 LinearLayout contentLayout1,
                                 RecyclerView firstList1,
                                 RecyclerView secondList1,
                                 AppCompatTextView titleText1) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText1;
        this.contentLayout = contentLayout1;
        this.firstList = firstList1;
        this.secondList = secondList1;
        this.titleText = titleText1;
    }
}
