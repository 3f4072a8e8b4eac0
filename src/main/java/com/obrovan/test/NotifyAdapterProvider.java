/*
 * Lazily supplies one shared RemoteConfig and one shared LayoutAdapter. Each is loaded by
 * reflection from a fixed class name and falls back to DefaultDataAdapter or DefaultLayoutAdapter
 * when that class can't be loaded or built. Both getters run ensureInitialized, which creates and
 * inits each missing field under the class lock. The first caller's Context is therefore the one
 * passed to init, and later contexts are ignored.
 */
package com.obrovan.test;

import android.content.Context;

public class NotifyAdapterProvider {

    private static String              dataAdapterClassName;
    private static String              layoutAdapterClassName;
    private static RemoteConfig        notifyDataAdapter;
    private static LayoutAdapter       notifyLayoutAdapter;

    static {
        // Looked up with Class.forName at first use; a named class is used only if it has an
        // accessible no-argument constructor.
        dataAdapterClassName   = "com.vivo.push.util.NotifyDataAdapter";
        layoutAdapterClassName = "com.vivo.push.util.NotifyLayoutAdapter";
    }

    /**
     * 获取通知数据适配器实例（如果尚未初始化则触发初始化流程）
     */
    public static RemoteConfig getDataAdapter(Context context) {
        // Either getter initializes both adapters, not just the one it returns.
        ensureInitialized(context);
        return notifyDataAdapter;
    }

    /**
     * 获取通知布局适配器实例（如果尚未初始化则触发初始化流程）
     */
    public static LayoutAdapter getLayoutAdapter(Context context) {
        ensureInitialized(context);
        return notifyLayoutAdapter;
    }

    /**
     * 尝试通过类名反射实例化对象，失败时回退到传入的默认实例
     */
    private static Object instantiateOrDefault(String className, Object defaultInstance) {
        Class<?> clazz = null;
        Object result = null;

        // 通过类名尝试加载类（可能因不存在或无法访问抛出异常）
        try {
            // Only Exception is caught, so an Error such as a failing static initializer still
            // propagates to the caller.
            clazz = Class.forName(className);
        } catch (Exception ignored) {
        }

        if (clazz != null) {
            try {
                // 尝试实例化无参构造函数
                result = clazz.newInstance();
            } catch (Exception ignored) {
            }
        }

        // 返回实例化结果或默认实例
        return result != null ? result : defaultInstance;
    }

    /**
     * 确保通知适配器已初始化（幂等）
     * 如果尚未初始化则通过反射或回退实例进行创建并调用 init(context)
     */
    private static synchronized void ensureInitialized(Context context) {
        // The null checks run inside a synchronized method, so each adapter is created and
        // initialized once even with concurrent callers.
        if (notifyDataAdapter == null) {
            // The cast throws ClassCastException if the loaded class does not implement
            // RemoteConfig.
            notifyDataAdapter = (RemoteConfig)instantiateOrDefault(dataAdapterClassName, new DefaultDataAdapter());
            notifyDataAdapter.init(context);
        }

        if (notifyLayoutAdapter == null) {
            notifyLayoutAdapter = (LayoutAdapter)instantiateOrDefault(layoutAdapterClassName, new DefaultLayoutAdapter());
            notifyLayoutAdapter.init(context);
        }
    }
}
