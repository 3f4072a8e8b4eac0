/*
 * Glide transcoder that copies a decoded GIF's backing ByteBuffer into a byte array, so a GIF
 * request can end as raw bytes.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resourceHolder, @NonNull Options encodeOptions) {
        // ByteBufferUtil.toBytes reads the buffer's remaining bytes into a new array.
        ByteBuffer byteBuffer = resourceHolder.get().getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
