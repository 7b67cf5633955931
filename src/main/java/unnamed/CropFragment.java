package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import co.soldario.R;

/**
 * Crops the picture at the "sourceUri" argument in the crop mode the host set. "Done" saves the
 * cropped JPEG in the cache folder and closes the host with RESULT_OK and its file URI as
 * "outputUri".
 */
public class CropFragment extends Fragment {

    private CropImageView cropImageView;
    private CropImageView.CropMode cropMode = CropImageView.CropMode.FREE;

    /** May be called before the view exists; the mode is applied once it does. */
    public void setCropMode(CropImageView.CropMode mode) {
        cropMode = mode;
        if (cropImageView != null) {
            cropImageView.setCropMode(mode);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView = view.findViewById(R.id.cropImageView);
        cropImageView.setCropMode(cropMode);
        cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
        String source = getArguments() != null ? getArguments().getString("sourceUri") : null;
        if (source != null) {
            cropImageView.setImageURI(Uri.parse(source));
        }
        view.findViewById(R.id.buttonDone).setOnClickListener(v -> saveCrop());
    }

    private void saveCrop() {
        Bitmap cropped = cropImageView.getCroppedBitmap();
        if (cropped == null) {
            StaticUtils.showShortToast("Unable to Crop Image");
            return;
        }
        File file = new File(requireContext().getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cropped image not written");
            }
        } catch (IOException e) {
            StaticUtils.showShortToast("Unable to Crop Image");
            return;
        }
        Intent result = new Intent();
        result.putExtra("outputUri", Uri.fromFile(file).toString());
        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
    }
}
