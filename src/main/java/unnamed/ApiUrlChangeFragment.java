/*
 * Lets the user view and override the server base URLs kept in PreferenceStore under five keys:
 * core, chat, match, tracking and new-domain. onCreateView inflates the layout and then wires it
 * in order. bindViews fills the view fields that every later step dereferences, so it must run
 * first. Save writes only the non-empty fields and refuses when all five are blank, while Clear
 * sets all five keys to null and empties the fields. Each field also clears itself when its
 * trailing icon is tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;

public class ApiUrlChangeFragment extends BaseFragment4 implements View.OnClickListener {

    private EditText coreServerUrlEdit,  matchServerUrlEdit, chatServerUrlEdit,trackingServerEdit, newServerDomainUrlEdit;
    private Activity activity;
    private View rootView;
    private Button saveButton,clearButton;

    /**
     * Resets every key by storing null, including keys the user never changed, then blanks the
     * fields so the screen and storage match.
     */
    private void clearData() {
        PreferenceStore.getInstance().putString("coreServerUrl", null);
        PreferenceStore.getInstance().putString("chatServerUrl", null);
        PreferenceStore.getInstance().putString("matchServerUrl", null);
        PreferenceStore.getInstance().putString("trackingServerUrl", null);
        PreferenceStore.getInstance().putString("newServerDomainUrl", null);
        coreServerUrlEdit.setText("");
        chatServerUrlEdit.setText("");
        matchServerUrlEdit.setText("");
        trackingServerEdit.setText("");
        newServerDomainUrlEdit.setText("");
        Toast.makeText(getActivity(), "Data cleared successfully", Toast.LENGTH_SHORT).show();

    }

    private void bindViews() {
        coreServerUrlEdit = rootView.findViewById(R.id.core_server_url_edit_text);
        matchServerUrlEdit = rootView.findViewById(R.id.match_server_url_edit_text);
        chatServerUrlEdit = rootView.findViewById(R.id.chat_server_url_edit_text);
        trackingServerEdit = rootView.findViewById(R.id.tracking_server_edit_text);
        newServerDomainUrlEdit = rootView.findViewById(R.id.new_server_domain_url_edit_text);
        saveButton = rootView.findViewById(R.id.save_btn);
        clearButton = rootView.findViewById(R.id.clear_btn);
    }

    /**
     * Also returns true for an empty iterable. Each element must be non-null, because isEmpty is
     * called on it.
     */
    private boolean allEmpty(Iterable<String> urls) {
        for (String url : urls) {
            if (!url.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Reads the five fields into a list in the index order core, chat, match, tracking,
     * new-domain. The saveIfNotEmpty calls below rely on that order, which differs from the order
     * in which the fields are declared.
     */
    private void saveUrls() {
        List<String> urlList = new ArrayList<String>() {{
            add(coreServerUrlEdit.getText().toString());
            add(chatServerUrlEdit.getText().toString());
            add(matchServerUrlEdit.getText().toString());
            add(trackingServerEdit.getText().toString());
            add(newServerDomainUrlEdit.getText().toString());
        }};

        // Aborts with a toast before writing anything when every field is blank.
        if (allEmpty(urlList)) {
            Toast.makeText(getActivity(), "All fields cant be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // Blank fields are skipped, so their stored value stays as it was; for example, filling
        // only the chat field writes just chatServerUrl.
        saveIfNotEmpty("coreServerUrl", urlList.get(0));
        saveIfNotEmpty("chatServerUrl", urlList.get(1));
        saveIfNotEmpty("matchServerUrl", urlList.get(2));
        saveIfNotEmpty("trackingServerUrl", urlList.get(3));
        saveIfNotEmpty("newServerDomainUrl", urlList.get(4));

        Toast.makeText(getActivity(), "Data Saved Successfully", Toast.LENGTH_SHORT).show();



    }

    private void registerClickListeners() {
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    // Tapping the trailing (right) drawable of a field clears its text.
    @SuppressLint("ClickableViewAccessibility")
    private void setupClearIconTouchListeners() {
        // Index 2 of getCompoundDrawables is the right-hand drawable. An up event at or beyond
        // getRight minus that drawable's width clears the text and returns true to consume the
        // touch. Any other event returns false, so the field handles it normally. For example,
        // with getRight 1000 and a 60-pixel icon, a release at raw x 940 or more counts as a tap
        // on the icon.
        coreServerUrlEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (coreServerUrlEdit.getRight() - coreServerUrlEdit.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        coreServerUrlEdit.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        // Same hit test as the core field, applied to the chat field.
        chatServerUrlEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (chatServerUrlEdit.getRight() - chatServerUrlEdit.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        chatServerUrlEdit.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        matchServerUrlEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (matchServerUrlEdit.getRight() - matchServerUrlEdit.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        matchServerUrlEdit.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        trackingServerEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (trackingServerEdit.getRight() - trackingServerEdit.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        trackingServerEdit.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        newServerDomainUrlEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (newServerDomainUrlEdit.getRight() - newServerDomainUrlEdit.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        newServerDomainUrlEdit.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_api_url_change, container, false);

        bindViews();
        registerClickListeners();
        setupClearIconTouchListeners();
        // Runs after bindViews so the fields exist. The values shown here change nothing in
        // storage until Save is pressed.
        loadUrls();

        return rootView;
    }

    /**
     * Pre-fills the match, chat, tracking and new-domain fields from AppConfig3's current values.
     */
    private void loadUrls() {
        matchServerUrlEdit.setText(AppConfig3.getInstance().getMatchServerUrl());
        chatServerUrlEdit.setText(AppConfig3.getInstance().getChatServerUrl());
        trackingServerEdit.setText(AppConfig3.getInstance().getTrackingServerUrl());
        newServerDomainUrlEdit.setText(AppConfig3.getInstance().getNewServerDomainUrl());
    }

    /**
     * Skips empty strings so a blank field never overwrites a stored URL. value must not be null.
     */
    private void saveIfNotEmpty(String key, String value) {
        if (!value.isEmpty()) {
            PreferenceStore.getInstance().putString(key, value);
        }
    }

    /**
     * Dispatches by view id; clicks from any other view fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                saveUrls();
                break;
            case R.id.clear_btn:
                clearData();
                break;
        }
    }

}
