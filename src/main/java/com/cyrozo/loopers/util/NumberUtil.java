package com.cyrozo.loopers.util;

import java.text.DecimalFormat;

public class NumberUtil {

	/**
	 * 保留两位小数
	 * @param f 数值
	 */
	public static String keepTwoDecimal(double f){
		// Always two decimals and a leading digit: 0.5 gives "0.50", 3.14159 gives "3.14".
		DecimalFormat df=new DecimalFormat("#0.00");
		return df.format(f);
	}


}
