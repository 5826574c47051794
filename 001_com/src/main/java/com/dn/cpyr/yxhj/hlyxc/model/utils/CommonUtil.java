/*
 * Turns numeric strings into numbers and formats money amounts. goldToMoney parses both inputs
 * through stringParseDouble, scales their product and formats it with decimalFormatTwoNum. Each
 * parse helper returns zero instead of throwing on empty or malformed text.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import java.text.DecimalFormat;

import app.core.StringUtils;

public class CommonUtil {
    /**
     * 根据兑换比例和金币数量，计算可换人民币的价格
     *
     * @param gold         总金币数量
     * @param exchangeNum  金币兑换比率
     * @return             可换取的人民币金额，最少为0.01
     */
    public static String goldToMoney(String gold, String exchangeNum){
        // Empty or malformed inputs parse as 0, and the floor below then lifts the result. For
        // example, "500" and "1" give 500 × 1 / 100000 = 0.005, which is raised to 0.01 and
        // returned as "0.01"; "50000" and "2" give "1.00".
        double res = CommonUtil.stringParseDouble(gold) * CommonUtil.stringParseDouble(exchangeNum) / 100000;
        if(res < 0.01){
            res = 0.01;
        }
        return decimalFormatTwoNum(res);
    }



    /**
     * 保留两位小数
     */
    public static String decimalFormatTwoNum(double price) {
        // DecimalFormat rounds half-even by default, so 0.125 becomes "0.12", and the decimal
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }



    /**
     * Returns 0 both for empty text and, after printing the stack trace, for text that is not a
     * valid int, so a real 0 and bad input look the same; the three parsers below behave the same
     * way.
     */
    public static int stringParseInt(String str) {
        try{
            if(StringUtils.isStringEmpty(str)) {
                return 0;
            }
            return Integer.parseInt(str);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }

    public static float stringParseFloat(String str) {
        try{
            if(StringUtils.isStringEmpty(str)) {
                return 0.0f;
            }
            return Float.parseFloat(str);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0.0f;
    }

    public static long stringParseLong(String str) {
        try{
            if(StringUtils.isStringEmpty(str)) {
                return 0;
            }
            return Long.parseLong(str);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }

    public static double stringParseDouble(String str){
        try{
            if(StringUtils.isStringEmpty(str)) {
                return 0;
            }
            return Double.parseDouble(str);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }
}
