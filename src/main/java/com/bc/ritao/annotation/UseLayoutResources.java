/*
 * Tags a class with a layout resource id, kept at runtime so it can be read by reflection.
 */
package com.bc.ritao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 适配器使用的列表项布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UseLayoutResources {
    int value();
}
