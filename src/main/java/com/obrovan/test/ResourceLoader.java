/*
 * Contract for loading a resource of type T and releasing it afterwards. It also defines a factory
 * that builds a loader from a config of the same type T and reports that type's class.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ResourceLoader<T> {

    /**
     * <p>加载资源
     *
     * <p>若资源获取失败，请抛出 IOException
     */
    @NonNull
    T load() throws IOException;

    /**
     * <p>释放资源</p>
     */
    void release();

    /**
     * <p>资源加载器工厂类</p>
     */
    interface LoaderFactory<T> {

        /**
         * <p>创建资源加载器</p>
         *
         * @return 资源加载器
         */
        @NonNull
        ResourceLoader<T> createLoader(@NonNull T config);

        /**
         * @return 资源类型
         */
        @NonNull
        Class<T> getType();
    }
}
