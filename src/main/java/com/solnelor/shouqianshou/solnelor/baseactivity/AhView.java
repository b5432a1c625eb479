package com.solnelor.shouqianshou.solnelor.baseactivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类的作用: 注解 Activity 视图 的布局
 * <p/>
 * 使用方法: 添加在类的前面  @AhView(R.layout.activity_custom_service)
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AhView {
    /**
     * This is a layout resource id. RUNTIME retention lets reflection read it, and TYPE restricts
     * the annotation to classes.
     */
    int value();
}
