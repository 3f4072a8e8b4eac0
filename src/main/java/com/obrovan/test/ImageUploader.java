/*
 * Builds a multipart form with the file under the field "imagefiles", sends it through the shared
 * API service on an io thread and handles the reply on the main thread. The callback receives
 * onUploaded with the first result's URL. It receives onFailed when the list is empty, when that
 * URL is blank, or when the observer's showMessage reports a message.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Uploads one image file to cms/qiniuUpload for the account binding screens and hands back its URL. */
public final class ImageUploader {

    public interface Callback {
        void onUploaded(String url);

        void onFailed();
    }

    private ImageUploader() {
    }

    public static void upload(Context context, String path, CompositeDisposable disposables, Callback callback) {
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imagefiles", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        ApiClient.getInstance().getService()
                .uploadImages(context.getString(StringRes.api_base_url),
                        RequestParams.createMultipart(context, body.contentType()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<UploadResult>>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(List<UploadResult> data) {
                        // Only the first result is used; any further entries are ignored.
                        if (data != null && !data.isEmpty() && !TextUtils.isEmpty(data.get(0).getUrl())) {
                            callback.onUploaded(data.get(0).getUrl());
                        } else {
                            ToastUtils.showRes(StringRes.upload_failed, context);
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // The base observer shows the message first, and only then is the caller
                        // told of the failure.
                        super.showMessage(msg);
                        callback.onFailed();
                    }
                });
    }
}
