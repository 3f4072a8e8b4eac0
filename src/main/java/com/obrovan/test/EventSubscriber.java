/*
 * Marks a method as an event subscriber. It is retained at runtime so reflection can find it, and
 * it carries the delivery ThreadMode, whether sticky events are received, and a priority.
 */
package com.obrovan.test;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅方法的注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface EventSubscriber {
    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * Whether this subscriber receives sticky events.
     */
    boolean sticky() default false;

    /**
     * Subscriber priority; 0 by default.
     */
    int priority() default 0;
}
