/*
 * Callback interface that receives a single string id through dispatch.
 */
package com.solnelor.shouqianshou.personage.utils;

public interface LoginListener {

    void dispatch(String id);

}
