package co.soldario.slocal.posts.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.regex.Matcher;

import co.soldario.R;
import co.soldario.slocal.posts.previewlink.view.ui.PreviewLinkActivity;
import co.soldario.slocal.posts.util.PreviewLinkEditText;
import unnamed.AppUtils;
import unnamed.AttachmentListener;
import unnamed.CommunityModel;
import unnamed.CopyPasteListener;
import unnamed.CreatePostPresenter;
import unnamed.NetworkUtils;
import unnamed.SLocalPostsRepository;

/**
 * The post composer of CreatePostActivity and its presenter: the text, the community it goes to
 * (picked on the community list) and the attachment chosen; posting sends it and closes the
 * screen with RESULT_OK. A link pasted into the text opens its preview.
 */
public class CreatePostFragment extends Fragment implements CreatePostPresenter {

    private AttachmentListener attachmentListener;
    private CommunityModel community;
    private File attachment;
    private TextView communityView;
    private PreviewLinkEditText textView;

    public void setAttachmentListener(AttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_post, container, false);
        communityView = view.findViewById(R.id.post_community);
        textView = view.findViewById(R.id.post_text);
        communityView.setOnClickListener(v -> {
            if (attachmentListener != null) {
                attachmentListener.openCommunityList();
            }
        });
        view.findViewById(R.id.post_submit).setOnClickListener(v -> submit());
        textView.setCopyPasteListener(new CopyPasteListener() {
            @Override
            public void onCut() {
            }

            @Override
            public void onCopy() {
            }

            @Override
            public void onPaste() {
                // Told before the paste lands in the text: the link is looked for once it has.
                textView.post(CreatePostFragment.this::previewLink);
            }
        });
        showCommunity();
        return view;
    }

    @Override
    public void setCommunity(CommunityModel community) {
        this.community = community;
        showCommunity();
    }

    @Override
    public void attachCroppedImage(File image) {
        attachment = image;
    }

    @Override
    public void attachMediaFile(File media) {
        attachment = media;
    }

    /** Opens the preview of the first link in the text, if there is one. */
    private void previewLink() {
        Matcher link = Patterns.WEB_URL.matcher(textView.getText());
        if (link.find() && getActivity() != null) {
            startActivity(new Intent(getActivity(), PreviewLinkActivity.class).putExtra("url", link.group()));
        }
    }

    private void showCommunity() {
        if (communityView != null && community != null) {
            communityView.setText(community.getName());
        }
    }

    private void submit() {
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppUtils.showToast(getString(R.string.slocal_post_empty));
        } else if (community == null) {
            AppUtils.showToast(getString(R.string.slocal_post_no_community));
        } else {
            SLocalPostsRepository.createPost(text, community, attachment, new unnamed.ResponseCallbacks.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }

                @Override
                public void onError(Exception error) {
                    AppUtils.showToast(NetworkUtils.getString(R.string.slocal_post_failed));
                }
            });
        }
    }
}
