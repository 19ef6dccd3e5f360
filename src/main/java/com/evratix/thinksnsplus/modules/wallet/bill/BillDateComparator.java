/*
 * Orders RechargeSuccessBean records by their created_at strings, newest first by default and
 * oldest first when the constructor is passed false.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

import java.util.Comparator;

/**
 * @Describe RO比较器 时间倒序
 */
public class BillDateComparator implements Comparator {
	private boolean isrDateSequence = true; // 排序顺序的标记

	// 默认大到小 newDate
	public BillDateComparator() {
	}

	public BillDateComparator(boolean isrDateSequence) {
		this.isrDateSequence = isrDateSequence;
	}


	@Override
	public int compare(Object o1, Object o2) {
		RechargeSuccessBean u1 = (RechargeSuccessBean) o1;
		RechargeSuccessBean u2 = (RechargeSuccessBean) o2;

		return compareByCreatedAt(u1, u2);
	}

	public int compareByCreatedAt(RechargeSuccessBean u1, RechargeSuccessBean u2) {

		// Swapping the operands reverses String.compareTo, which compares character by character,
		// so the order follows time only when every created_at has one zero-padded format; a null
		// created_at throws NullPointerException.
		if (isrDateSequence) {
			return u2.getCreated_at().compareTo(u1.getCreated_at());
		} else {
			return u1.getCreated_at().compareTo(u2.getCreated_at());
		}
	}


}
