package com.solnelor.shouqianshou.login.bean;

/**
 * 注册 (regist/doregist): the envelope and, on success, one entry with the new user's id, chat
 * token and icon, in the shape of the login answer.
 */
public class RegisterBean extends LoginBean {
}
