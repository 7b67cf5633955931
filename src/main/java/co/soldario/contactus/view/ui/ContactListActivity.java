/*
 * Shows the contact list screen. onCreate inflates the layout, sets up the toolbar, then places a
 * ContactListFragment in contactContainer. The toolbar's up arrow closes the activity.
 */
package co.soldario.contactus.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.ContactListFragment;

public class ContactListActivity extends BaseAppCompatActivity {
    /**
     * A new fragment is built on each call, but it is committed only while the activity is not
     * finishing and the container is empty. After a recreation the fragment manager has already
     * restored the earlier fragment there, so this check stops a second one being stacked on top.
     */
    private void showContactListFragment() {
        Fragment fragment = new ContactListFragment();
        if (!isFinishing() && !fragment.isAdded()
                && getSupportFragmentManager().findFragmentById(R.id.contactContainer) == null) {
            // The commit runs synchronously and does not throw if the activity state has already
            // been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contactContainer, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.tool_bar_contact_list);
        TextView mTxtTitle = mToolbar.findViewById(R.id.txtTitle);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Tints the up arrow black; the null check covers a toolbar with no navigation icon.
        if (mToolbar.getNavigationIcon() != null)
            mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        mTxtTitle.setText(R.string.contact_us_title_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        setupToolbar();
        showContactListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, but the item still goes to super and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
