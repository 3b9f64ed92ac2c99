package com.cyrozo.loopers.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {

	/**
	 * 保留两位小数
	 * @param f 数值
	 */
	public static String keepTwoDecimal(double f){
		// Always two decimals, a dot and a leading digit, whatever the locale: 0.5 gives "0.50", 3.14159 gives "3.14".
		DecimalFormat df=new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return df.format(f);
	}


}
