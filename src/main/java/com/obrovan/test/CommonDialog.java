/*
 * Builds a title-less Dialog from a Builder. The builder collects the layout holder, gravity and
 * cancel flags, and build passes the builder to the private constructor. The constructor inflates
 * the holder's layout, installs it, and applies the flags and window placement. Callers then reach
 * the inflated views through findView.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A plain dialog showing one layout at a chosen gravity; its views are reached through findView. */
public class CommonDialog extends Dialog {
    /**
     * Root of the inflated layout; findView searches from here, so it only finds views of this
     * dialog's layout.
     */
    private final View contentView;

    private CommonDialog(Builder builder) {
        super(builder.context);
        // Must run before setContentView, because Android rejects window feature requests made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // layoutHolder has no default, so setLayoutHolder must be called before build for this
        // line to work.
        contentView = View.inflate(builder.context, builder.layoutHolder.getLayoutRes(), null);
        setContentView(contentView);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(builder.gravity);
            // Full screen width and content height, placed by the gravity set just above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private DialogLayoutHolder layoutHolder;
        /**
         * Defaults: centred, and cancellable both by back and by a touch outside.
         */
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutHolder(DialogLayoutHolder layoutHolder) {
            this.layoutHolder = layoutHolder;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
