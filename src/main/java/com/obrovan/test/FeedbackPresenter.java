package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class FeedbackPresenter implements FeedbackPresenterContract {
    private final Context context;
    private final DisposableHolder disposables;
    private FeedbackView view;

    public FeedbackPresenter(Context context, @NonNull FeedbackView view) {
        this.context = context;
        this.view = view;
        this.disposables = new DisposableHolder();
    }

    public MultipartForm buildUploadRequest(String name, String[] filePaths, ContentType mediaType) {
        MultipartForm.Builder builder = new MultipartForm.Builder();
        for (String f : filePaths) {
            File file = new File(f);
            FileRequestBody requestBody;
            String key = "png";
            if (!file.getName().endsWith("png")) {
                key = "jpg";
            }
            byte[] bytes = ImageCompressor.compress(f, 400, key);
            if (bytes != null) {
                requestBody = FileRequestBody.fromBytes(bytes, mediaType);
                builder.addPart(name, file.getName(), requestBody);
            }
        }

        builder.addPart("flag", null,
                FileRequestBody.fromText(AppConfig.UPLOAD_FLAG.get(context), ContentType.parse("text/plain")));

        builder.setType(MultipartForm.FORM);
        return builder.build();
    }

    @Override
    public void submitFeedback(String subject, String type, String content, String attachments) {
        FeedbackRequest request = new FeedbackRequest();
        request.setTitle(subject);
        request.setType(type);
        request.setContent(content);
        if (!TextUtils.isEmpty(attachments)) {
            request.setAttachment(attachments);
        }

        final Context context = this.context;
        ApiClient.getInstance().getService()
                .submitFeedback(context.getString(StringRes.root_path),
                        RequestParams.create(context), request)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {
                    @Override
                    public void onData(BaseResponse response) {
                        view.onFeedbackSubmitted();
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.network_error, FeedbackPresenter.this.context);
                        } else {
                            ToastUtils.showText(msg, FeedbackPresenter.this.context);
                        }
                    }

                    @Override
                    public void onSubscribed(RequestDisposable d) {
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
        ContentType type = ContentType.parse("image/*");
        MultipartForm requestBody = buildUploadRequest("imagefiles", new String[]{path}, type);
        ApiClient.getInstance().getService()
                .uploadImages(rootPath, RequestParams.createMultipart(context,
                        requestBody.getContentType()),
                        requestBody)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new BaseRequestObserver<List<UploadResult>>(context) {
                    @Override
                    public void onData(List<UploadResult> uploadResBeans) {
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
                        view.onImageUploadFailed();
                    }

                    @Override
                    public void onSubscribed(RequestDisposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }
}
