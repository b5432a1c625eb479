package com.solnelor.shouqianshou.cart;

/**
 * Receives the goods total of the order confirm list (MyAffirmAdapter.setSettleInfo).
 */
public interface AffirmMoneyInterface {

    void affirmMoney(double affirmMoney);

}
