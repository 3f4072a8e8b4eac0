/*
 * Runs a feedback form whose images are uploaded one by one as they are picked, long before the
 * text is sent. Each picked image is first copied to a cache file, because the presenter uploads
 * from a file path. Each URL the presenter reports back goes into imageUrls. On submit, the
 * trimmed text is sent together with those URLs. The presenter answers through the FeedbackView
 * callbacks below and is destroyed along with the activity.
 */
package com.alpha.common.ui.activity.personalCenter.opinion;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivityOpinionFeedbackBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.FeedbackPresenter;
import com.obrovan.test.FeedbackView;
import com.obrovan.test.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form: subject, text and images. Each picked image is uploaded at once; the text is sent
 * with the uploaded URLs, comma separated. An empty text is refused.
 */
public class OpinionFeedbackActivity extends BaseActivity2 implements FeedbackView {
    private ActivityOpinionFeedbackBinding binding;
    private FeedbackPresenter presenter;
    /**
     * URLs from uploads that have reported success, in the order they finished; for example [a, b]
     * is sent as "a,b" and an empty list as an empty string.
     */
    private final List<String> imageUrls = new ArrayList<>();

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; each pick is delivered to onImagePicked.
     */
    private final ActivityResultLauncher<String> imagePicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpinionFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new FeedbackPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        binding.backButton.setOnClickListener(v -> finish());
        binding.addImageButton.setOnClickListener(v -> imagePicker.launch("image/*"));
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming means text made only of spaces counts as empty and gets the toast.
        String content = binding.contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.misc_feedback_empty, this);
            return;
        }
        // The images argument holds only uploads already reported back, so an upload still running
        // at this moment is not included.
        presenter.submitFeedback(binding.subjectInput.getText().toString().trim(), "1", content,
                TextUtils.join(",", imageUrls));
    }

    /** Copies the picked image into the cache, since the presenter uploads a file path. */
    private void onImagePicked(Uri uri) {
        // GetContent hands back null when the picker is closed without a choice.
        if (uri == null) {
            return;
        }
        // The timestamp gives each pick its own cache file, so a second image does not overwrite
        // the first.
        File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A failed copy goes through the same path as a failed upload, which only redraws the
            // count and leaves imageUrls unchanged.
            onImageUploadFailed();
            return;
        }
        // The result arrives later, through onImageUploaded or onImageUploadFailed.
        presenter.uploadImage(file.getPath());
    }

    @Override
    public void onFeedbackSubmitted() {
        ToastUtils.show(R.string.misc_feedback_sent, this);
        finish();
    }

    @Override
    public void onImageUploaded(String url) {
        imageUrls.add(url);
        // The counter shows how many uploads succeeded, not how many images were picked.
        binding.imageCountText.setText(String.valueOf(imageUrls.size()));
    }

    @Override
    public void onImageUploadFailed() {
        binding.imageCountText.setText(String.valueOf(imageUrls.size()));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
