/*
 * Reads the layout id from the AhView annotation on the handler's runtime class, which AhView's
 * runtime retention makes visible. A class without the annotation raises an Exception with the
 * message "No injection layout".
 */
package com.solnelor.shouqianshou.solnelor.baseactivity;

/**
 * 类的作用: BaseActivity 辅助类
 */
public class InjectHelper {
    //解析ActivityView
    public static int injectObject(Object handler) throws Exception {
        Class<?> handlerType = handler.getClass();
//        获取Activity类的注解.
        AhView contentView = handlerType.getAnnotation(AhView.class);
        if (contentView != null) {
            try {
                return contentView.value();
            } catch (Throwable e) {
                throw new Exception("No injection layout");
            }
        } else {
            throw new Exception("No injection layout");
        }
    }
}
