package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Turns a held ByteBuffer into a byte-array resource through ByteBufferUtils.toBytes.
 */
public class ByteBufferToBytesTranscoder implements ResourceTranscoder<ByteBufferHolder, byte[]> {

    @Nullable
    @Override
    public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<ByteBufferHolder> resourceHolder, @NonNull EncodeOptions encodeOptions) {
        ByteBuffer byteBuffer = resourceHolder.get().getBuffer();
        return new BytesResource(ByteBufferUtils.toBytes(byteBuffer));
    }
}
