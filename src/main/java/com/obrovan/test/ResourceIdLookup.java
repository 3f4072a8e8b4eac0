/*
 * Looks up resource ids by name at runtime in the app's own package, for the mipmap and string
 * types. getIdentifier returns 0 when no resource of that name and type exists.
 */
package com.obrovan.test;

import android.content.Context;

public class ResourceIdLookup {

    private static int getIdentifier(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }
}
