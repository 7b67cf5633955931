/*
 * Lets the user replace their profile photo. A ProfileImageFragment reports add-photo clicks, and
 * the activity shows a picker dialog. The picked image goes to SimpleCropViewActivity, and the
 * cropped file is decoded into small and large bitmaps that are uploaded. The returned image
 * aliases are then saved to the profile and the fragment is refreshed. onActivityResult routes by
 * request code: 501 (library) and 500 (camera) lead to cropping under 1200, and 1200 leads to the
 * upload. The two callbacks chain the upload to the profile update, and each hides the loading
 * view shown before its request.
 */
package co.soldario.profile.view.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.utils.simplecropview.SimpleCropViewActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AddPhotoListener;
import unnamed.ImageUploadCallback;
import unnamed.NetworkUtils;
import unnamed.StaticUtils;
import unnamed.UserDataCallback;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;

public class SelfProfileActivity extends BaseAppCompatActivity implements AddPhotoListener {
    /**
     * Set by launchCamera and read back when request 500 returns, since the camera result is
     * written to this URI.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * Both bitmaps come from the last successful crop, and uploadProfileImages requires both to be
     * non-null.
     */
    private Bitmap smallBitmap;
    private Bitmap largeBitmap;
    private String fullImageUrl;
    private ProfileImageFragment photoFragment;

    /**
     * A null URI is ignored, so no crop starts and no message is shown.
     */
    private void cropImage(Uri uri) {
        if (uri != null) {
            Intent mIntent = new Intent(this, SimpleCropViewActivity.class);
            mIntent.putExtra("sourceUri", uri.toString());
            // Request code 1200 routes the crop result to handleCropResult.
            startActivityForResult(mIntent, 1200);
        }
    }

    private void resetPhotoState() {

    }

    private void handleCropResult(final int resultCode, final Intent data) {

        // Called from onActivityResult on the main thread, so runOnUiThread runs the Runnable
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a non-OK result shows a toast. An OK result with no data, no
                    // "outputUri" or no path ends silently.
                    if (resultCode == RESULT_OK) {
                        if (data != null) {

                            String outputUrl = data.getStringExtra("outputUri");
                            if (outputUrl != null) {
                                Uri mImageCaptureUri = Uri.parse(outputUrl);
                                if (mImageCaptureUri.getPath() != null) {
                                    imageFile = new File(mImageCaptureUri.getPath());
                                    // The same cropped file is decoded twice, with 192x192 and
                                    // 640x640 targets; an exception here is caught below and shown
                                    // as a toast.
                                    smallBitmap = StaticUtils.decodeSampledBitmap(imageFile.getAbsolutePath(), 192, 192);
                                    largeBitmap = StaticUtils.decodeSampledBitmap(imageFile.getAbsolutePath(), 640, 640);
                                    uploadProfileImages();
                                }
                            }
                        }


                    } else {
                        StaticUtils.showShortToast("Unable to Crop Image");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    StaticUtils.showShortToast("Technical Error, Please choose another image");
                }
            }
        });

    }

    private void addPhotoFragment() {
        photoFragment = new ProfileImageFragment();
        photoFragment.setAddPhotoListener(this);
        // A newly created fragment is never added yet, so only a finishing activity skips the
        // synchronous replace.
        if (!isFinishing() && !photoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.profile_container, photoFragment).commitNowAllowingStateLoss();
        }
    }

    private void showPhotoChoiceDialog() {

        final CharSequence[] items = {"Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    launchCamera();
                } else if (items[item].equals("Choose from Library")) {
                    // The library pick returns under request 501, whose URI is then sent to
                    // cropping.
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 501);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    private void refreshPhotoFragment() {
        if (photoFragment != null) {
            photoFragment.refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_user_profile_acitivty);
        addPhotoFragment();
    }

    private void submitProfile(Map<String, Object> params) {
        // Offline, nothing is sent and the loading view is never shown.
        if (NetworkUtils.isNetworkAvailable(this))
        {
            showLoadingView();
            // updateCallback hides the loading view shown here.
            UserInformationHelper.getInstance().updateUserData(params, "editProfile", updateCallback);
        }
        else
        {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void launchCamera() {

        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            // Inserts a MediaStore entry whose URI the camera app writes into. Any failure is only
            // printed, and the camera is not started.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void uploadProfileImages() {
        // If either bitmap, or either byte conversion, is null, nothing is uploaded and no loading
        // view is shown.
        if (smallBitmap != null && largeBitmap != null) {
            final byte[] smallImage = StaticUtils.bitmapToBytes(smallBitmap);
            final byte[] largeImage = StaticUtils.bitmapToBytes(largeBitmap);
            if (smallImage != null && largeImage != null) {
                showLoadingView();
                UserInformationHelper.getInstance().uploadUserImages(smallImage, largeImage, uploadCallback);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, except for the crop request. Any other result code, for any
        // other request, is not passed to super either.
        if (resultCode == RESULT_OK || requestCode == 1200) {
            // Codes 502 to 504 only refresh the fragment. OK results for unlisted codes go to
            // super.
            switch (requestCode) {
                case 501:
                    if (data != null) {
                        cropImage(data.getData());
                    }
                    break;

                case 502:
                case 503:
                case 504:
                    refreshPhotoFragment();
                    break;
                // The camera returns no data URI here, so the stored photoUri is cropped instead.
                case 500:
                    cropImage(photoUri);
                    break;

                case 1200:
                    handleCropResult(resultCode, data);
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onAddPhotoClicked() {
        resetPhotoState();
        showPhotoChoiceDialog();
    }

    /**
     * Hides the loader first, then stops on an error toast or a null profile. For example, a
     * profile with only a full-image alias yields params {"fullImage": alias}, which is submitted.
     * If both aliases are null, nothing is submitted.
     */
    private ImageUploadCallback uploadCallback = new ImageUploadCallback() {
        @Override
        public void onComplete(UserProfile profile, Exception exception) {
            hideLoadingView();
            if (exception != null) {
                StaticUtils.showShortToast(exception.getMessage());
                return;
            }
            if (profile == null)
                return;

            Map<String, Object> params = new HashMap<>();
            fullImageUrl = profile.getFullImageAlias();
            if (fullImageUrl != null) {
                params.put("fullImage", fullImageUrl);
            }
            if (profile.getImageFileAlias() != null) {
                params.put("imageFile", profile.getImageFileAlias());
            }

            if (!params.isEmpty()) {
                submitProfile(params);
            }
        }
    };

    /**
     * On success the fragment is refreshed. On failure the loader is hidden and no message is
     * shown.
     */
    private final UserDataCallback updateCallback = new UserDataCallback() {

        @Override
        public void onResult(UserProfile profile, Exception exception) {

            hideLoadingView();
            if (exception == null && photoFragment != null) {
                photoFragment.refresh();
            }
        }
    };

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Reattaches the listener to any ProfileImageFragment the fragment manager attaches,
        // including instances it recreates itself rather than the one built in addPhotoFragment.
        if (fragment instanceof ProfileImageFragment) {
            ((ProfileImageFragment) fragment).setAddPhotoListener(this);
        }
    }
}
