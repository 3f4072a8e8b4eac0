package com.obrovan.test;

import androidx.annotation.Nullable;

/**
 * Callbacks for a load's failure and success. Each returns a boolean to its caller.
 */
public interface RequestListener<R> {

  boolean onLoadFailed(@Nullable GlideException paramGlideException, Object paramObject,
      RequestTarget<R> paramRequestTarget, boolean paramBoolean);

  boolean onResourceReady(R paramR, Object paramObject, RequestTarget<R> paramRequestTarget,
      DataSource paramDataSource, boolean paramBoolean);
}
