package com.solnelor.shouqianshou.cart;

/**
 * Receives the cart total after a check change or quantity change.
 */
public interface TotalMoneyInterface {

	/**
	 * money is CartLogicHelper.getTotalMoney computed over the full list.
	 */
	void totalMoney(double money);

}
