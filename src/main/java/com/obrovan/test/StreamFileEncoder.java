/*
 * Copies a Glide InputStream into a file through a buffer borrowed from Glide's ArrayPool,
 * returning true only when every read, write and close completes without IOException.
 */
package com.obrovan.test;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Options;

public class StreamFileEncoder implements Encoder<InputStream> {
    private final ArrayPool byteArrayPool;

    public StreamFileEncoder(ArrayPool arrayPool) {
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        // The 64 KiB buffer goes back to the pool in finally on every path, so it must not be kept
        // after encode returns.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int n;
            // The input stream is read to its end but not closed here.
            while ((n = data.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            // Closing inside try makes a failed close count as failure; errors from the second
            // close in finally are ignored.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
