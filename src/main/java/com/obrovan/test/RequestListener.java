/*
 * Declares two callbacks for an image load, one for failure with an optional GlideException and
 * one for a ready resource with its DataSource, each returning a boolean.
 */
package com.obrovan.test;

import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public interface RequestListener<R> {

  boolean onLoadFailed(@Nullable GlideException paramGlideException, Object paramObject,
      Target<R> paramRequestTarget, boolean paramBoolean);

  boolean onResourceReady(R paramR, Object paramObject, Target<R> paramRequestTarget,
      DataSource paramDataSource, boolean paramBoolean);
}
