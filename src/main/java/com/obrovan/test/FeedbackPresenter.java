/*
 * Sends user feedback and image attachments to the server on behalf of a FeedbackView.
 * submitFeedback posts a FeedbackRequest, and uploadImage compresses one file into a multipart
 * form and uploads it. Both run on the io scheduler and deliver results on the main thread. Every
 * subscription goes into one CompositeDisposable, which onDestroy clears before dropping the view,
 * so pending requests are disposed along with the screen. The other lifecycle hooks do nothing.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class FeedbackPresenter implements FeedbackPresenterContract {
    private final Context context;
    private final CompositeDisposable disposables;
    private FeedbackView view;

    public FeedbackPresenter(Context context, @NonNull FeedbackView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Each path becomes one file part under name. It is compressed as png when the file name ends
     * in "png" and as jpg otherwise, and a file whose compression returns null is left out without
     * error. A text "flag" part from AppConfig.UPLOAD_FLAG is always added, so the body has at
     * least one part even when every file is skipped.
     */
    public MultipartBody buildUploadRequest(String name, String[] filePaths, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String f : filePaths) {
            File file = new File(f);
            RequestBody requestBody;
            String key = "png";
            if (!file.getName().endsWith("png")) {
                key = "jpg";
            }
            byte[] bytes = ImageCompressor.compress(f, 400, key);
            if (bytes != null) {
                requestBody = RequestBody.create(bytes, mediaType);
                builder.addFormDataPart(name, file.getName(), requestBody);
            }
        }

        builder.addFormDataPart("flag", null,
                RequestBody.create(AppConfig.UPLOAD_FLAG.get(context), MediaType.parse("text/plain")));

        // FORM gives the body the multipart/form-data content type.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public void submitFeedback(String subject, String type, String content, String attachments) {
        FeedbackRequest request = new FeedbackRequest();
        request.setTitle(subject);
        request.setType(type);
        request.setContent(content);
        // An empty attachment string leaves the field unset rather than sending an empty value.
        if (!TextUtils.isEmpty(attachments)) {
            request.setAttachment(attachments);
        }

        final Context context = this.context;
        ApiClient.getInstance().getService()
                .submitFeedback(context.getString(StringRes.root_path),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {
                    @Override
                    public void onData(BaseResponse response) {
                        view.onFeedbackSubmitted();
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            // An empty message means the server sent no text, so the generic
                            // network error is shown instead.
                            ToastUtils.showRes(StringRes.network_error, FeedbackPresenter.this.context);
                        } else {
                            ToastUtils.showText(msg, FeedbackPresenter.this.context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is kept so that onDestroy can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void uploadImage(String path) {
        // 上传图片
        final Context context = this.context;
        final String rootPath = context.getString(StringRes.root_path);
        MediaType type = MediaType.parse("image/*");
        // The body's own content type, which carries the multipart boundary, is passed to the
        // header builder so the header matches the body.
        MultipartBody requestBody = buildUploadRequest("imagefiles", new String[]{path}, type);
        ApiClient.getInstance().getService()
                .uploadImages(rootPath, RequestParams.createMultipart(context,
                        requestBody.contentType()),
                        requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<UploadResult>>(context) {
                    @Override
                    public void onData(List<UploadResult> uploadResBeans) {
                        // Only the first result's URL reaches the view. An empty or null list
                        // shows the upload-failed toast and does not call onImageUploadFailed.
                        if (uploadResBeans != null && uploadResBeans.size() > 0) {
                            view.onImageUploaded(uploadResBeans.get(0).getUrl());
                        } else {
                            ToastUtils.showRes(StringRes.upload_failed, context);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        // Unlike submitFeedback, a failure here also tells the view, after the
                        // toast.
                        view.onImageUploadFailed();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }
}
