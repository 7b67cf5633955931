package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import co.soldario.R;

/**
 * Rating of a co-rider after a ride (ReviewActivity): a star rating and an optional comment, sent
 * to the server with the screen's arguments (the review link's parameters, e.g. tripId and
 * userId). The host closes once the review is saved.
 */
public class ReviewFragment extends Fragment {

    private RatingBar ratingBar;
    private EditText commentEdit;
    private Button submitButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.review_layout, container, false);
        ratingBar = root.findViewById(R.id.ratingBar);
        commentEdit = root.findViewById(R.id.edtReviewComment);
        submitButton = root.findViewById(R.id.btnSubmitReview);
        TextView title = root.findViewById(R.id.txtreview);
        String name = getArguments() != null ? getArguments().getString("userName") : null;
        if (!TextUtils.isEmpty(name)) {
            title.setText(getString(R.string.review_title_with_name, name));
        }
        submitButton.setOnClickListener(v -> submitReview());
        return root;
    }

    private void submitReview() {
        int rating = Math.round(ratingBar.getRating());
        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.review_rating_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> review = new HashMap<>();
        Bundle args = getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                Object value = args.get(key);
                if (value != null) {
                    review.put(key, value.toString());
                }
            }
        }
        review.put("rating", rating);
        review.put("comment", commentEdit.getText().toString().trim());
        submitButton.setEnabled(false);
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/ride/review", review,
                CacheMode.NETWORK_ONLY, new ResponseCallbacks.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        if (isAdded()) {
                            Toast.makeText(requireContext(), R.string.review_saved, Toast.LENGTH_SHORT).show();
                            requireActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (isAdded()) {
                            submitButton.setEnabled(true);
                            Toast.makeText(requireContext(), R.string.review_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
