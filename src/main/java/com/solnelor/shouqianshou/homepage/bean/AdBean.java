package com.solnelor.shouqianshou.homepage.bean;

/**
 * 必看 (goods/adgoods): the ad's banner and goods, in the shape of the brand page's answer.
 */
public class AdBean extends BrandBean {
}
