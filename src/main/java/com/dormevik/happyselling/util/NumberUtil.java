/*
 * Chinese rendering of money amounts and small integers, a numeric check, and a formula pipeline.
 * A formula is split by extractMessage and getnumdataMessage into parallel lists: the referenced
 * field ids and the operator text before each one. An expression with plain numbers in place goes
 * to getcount, which evaluates it with a recursive-descent parser over BigDecimal. sum, product
 * and factor share the read position through a one-element array, and each moves it past what it
 * consumes.
 */
package com.dormevik.happyselling.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字工具：金额大写、中文数字、计算公式。公式中以 [goid] 引用其他字段，其余为运算符和常数，如 [11]+1+[3]
 */
public class NumberUtil {
    /**
     * Capital digits for amounts, indexed by digit value.
     */
    private static final String[] CN_NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Place names inside one four-digit group, indexed by place % 4.
     */
    private static final String[] CN_PLACE = {"", "拾", "佰", "仟"};
    private static final String[] CN_SMALL = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Captures the text between square brackets, e.g. 11 from [11].
     */
    private static final Pattern REF = Pattern.compile("\\[([^\\]]*)\\]");

    /** 金额转大写，如 123.45 → 壹佰贰拾叁元肆角伍分 */
    public static String number2CNMontrayUnit(BigDecimal money) {
        // Cents are rounded half up and taken without sign, e.g. 1.005 gives 101 cents, which
        // becomes 壹元零壹分. The sign comes back as 负 only at the end.
        long cents = money.movePointRight(2).setScale(0, RoundingMode.HALF_UP).abs().longValue();
        // This check runs before the sign is added, so -0.001 also returns 零元整.
        if (cents == 0) {
            return "零元整";
        }
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10), fen = (int) (cents % 10);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        String digits = String.valueOf(yuan);
        // Digits are read from the highest place. A run of zeros only sets zero, and one 零 is
        // written before the next nonzero digit, so 10005 gives 壹万零伍元整.
        for (int i = 0; i < digits.length() && yuan > 0; i++) {
            int d = digits.charAt(i) - '0', place = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                if (zero) {
                    sb.append(CN_NUM[0]);
                }
                zero = false;
                sb.append(CN_NUM[d]).append(CN_PLACE[place % 4]);
            }
            // At places 4 (万), 8 (亿) and 12 or more, the marker follows only when that group's
            // four digits are not all zero, so 100000000 gives 壹亿元整 with no 万. Resetting zero
            // keeps a zero just before the marker from printing, e.g. 100000 gives 壹拾万元整.
            if (place % 4 == 0 && place > 0 && !digits.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                sb.append(place == 4 ? "万" : place == 8 ? "亿" : "兆");
                zero = false;
            }
        }
        if (yuan > 0) {
            sb.append("元");
        }
        // Whole amounts end in 整, e.g. 120 gives 壹佰贰拾元整.
        if (jiao == 0 && fen == 0) {
            sb.append("整");
        } else {
            // With no jiao but some fen, 零 bridges the gap only when there are yuan, e.g. 5.05
            // gives 伍元零伍分 while 0.05 gives just 伍分.
            if (jiao > 0) {
                sb.append(CN_NUM[jiao]).append("角");
            } else if (yuan > 0) {
                sb.append(CN_NUM[0]);
            }
            if (fen > 0) {
                sb.append(CN_NUM[fen]).append("分");
            }
        }
        return (money.signum() < 0 ? "负" : "") + sb;
    }

    /** 阿拉伯数字转中文，如 12 → 十二 */
    public static String toChinese(String str) {
        // The string must hold a plain non-negative integer, and parseInt throws
        // NumberFormatException for text like "3.5".
        int n = Integer.parseInt(str.trim());
        if (n < 10) {
            return CN_SMALL[n];
        }
        // The teens drop the leading 一, so 15 gives 十五 and 10 gives 十.
        if (n < 20) {
            return "十" + (n % 10 == 0 ? "" : CN_SMALL[n % 10]);
        }
        // For example 35 gives 三十五 and 40 gives 四十.
        if (n < 100) {
            return CN_SMALL[n / 10] + "十" + (n % 10 == 0 ? "" : CN_SMALL[n % 10]);
        }
        // From 100 up each digit is read out on its own, so 105 gives 一零五.
        StringBuilder sb = new StringBuilder();
        for (char c : str.trim().toCharArray()) {
            sb.append(CN_SMALL[c - '0']);
        }
        return sb.toString();
    }

    public static boolean isNumeric(String str) {
        // Takes an optional minus, digits, and an optional fraction with at least one digit.
        // Surrounding spaces are trimmed, and "1.", ".5", "+1" and null are false.
        return str != null && str.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** 公式引用的字段 goid，按出现顺序 */
    public static List<String> extractMessage(String formula) {
        List<String> list = new ArrayList<>();
        Matcher m = REF.matcher(formula);
        // For "[11]+1+[3]" this gives [11, 3]. Empty brackets give an empty id.
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    /** 每个引用前面的运算符片段，与 extractMessage 一一对应 */
    public static List<String> getnumdataMessage(String formula) {
        List<String> list = new ArrayList<>();
        Matcher m = REF.matcher(formula);
        int last = 0;
        while (m.find()) {
            // Takes the text from the end of the previous reference to the start of this one, so
            // "[11]+1+[3]" gives ["", "+1+"]. Text after the last reference, like "*2" in
            // "[11]*2", is not returned.
            list.add(formula.substring(last, m.start()));
            last = m.end();
        }
        return list;
    }

    /** 计算四则运算表达式（+ - * / 与括号），结果保留两位小数以内 */
    public static String getcount(String expr) {
        // A one-element array lets the parse methods share one read position and move it.
        int[] pos = {0};
        // Whitespace is removed first, so "1 + 2" and "1+2" parse the same way.
        String e = expr.replaceAll("\\s", "");
        BigDecimal v = sum(e, pos);
        // The result is rounded half up to two places, then trailing zeros are stripped, e.g. 1/3
        // gives 0.33 and 10/4 gives 2.5. toPlainString keeps 60 from printing as 6E+1.
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static BigDecimal sum(String e, int[] p) {
        // Lowest precedence: terms are combined left to right, so 10-2-3 gives 5.
        BigDecimal v = product(e, p);
        while (p[0] < e.length() && (e.charAt(p[0]) == '+' || e.charAt(p[0]) == '-')) {
            char op = e.charAt(p[0]++);
            BigDecimal r = product(e, p);
            v = op == '+' ? v.add(r) : v.subtract(r);
        }
        return v;
    }

    private static BigDecimal product(String e, int[] p) {
        // * and / bind tighter than + and - and also fold left, so 2+3*4 gives 14 and 8/2*2 gives
        // 8.
        BigDecimal v = factor(e, p);
        while (p[0] < e.length() && (e.charAt(p[0]) == '*' || e.charAt(p[0]) == '/')) {
            char op = e.charAt(p[0]++);
            BigDecimal r = factor(e, p);
            // Division keeps ten decimals with half-up rounding. A zero divisor throws
            // ArithmeticException.
            v = op == '*' ? v.multiply(r) : v.divide(r, 10, RoundingMode.HALF_UP);
        }
        return v;
    }

    private static BigDecimal factor(String e, int[] p) {
        // A leading minus negates the next factor, so -(2+3) and 2*-3 both parse.
        if (p[0] < e.length() && e.charAt(p[0]) == '-') {
            p[0]++;
            return factor(e, p).negate();
        }
        if (p[0] < e.length() && e.charAt(p[0]) == '(') {
            p[0]++;
            BigDecimal v = sum(e, p);
            // Skips the closing parenthesis that ends the group.
            p[0]++;
            return v;
        }
        int s = p[0];
        while (p[0] < e.length() && (Character.isDigit(e.charAt(p[0])) || e.charAt(p[0]) == '.')) {
            p[0]++;
        }
        // The number is the run of digits and dots. An empty run, as in "2+" or "", makes the
        // BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(e.substring(s, p[0]));
    }
}
