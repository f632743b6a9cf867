/*
 * Formats numbers for display and does decimal arithmetic on them. Arithmetic on doubles goes
 * through BigDecimal built from Double.toString, so inputs such as 0.6 keep their printed value.
 * The string variants fall back to "0" through NumberUtils2.valueOrDefault. formatAmount and
 * formatDisplay read AppConfig's unit-display flag and choose between formatWithUnit, which
 * abbreviates exact thousands or millions as k or m using divide2 and formatPlain, and
 * formatLocalized. formatLocalized reads the app locale, uses en_US grouping for Portuguese and
 * Arabic, and otherwise reuses one NumberFormat cached in static fields until the language
 * changes. roundToScale and formatFixed print with en_US, so their decimal separator is a dot.
 */
package com.brilaria.fastxtrend.tools;

import android.text.TextUtils;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 数字处理工具类
 */
public class NumberUtils {
    
    /**
     * 格式化数字，小数位多于3位时向下舍入到3位
     */
    public static String formatSmart(double value) {
        // 判断小数位是否大于3
        String valueStr = String.valueOf(value);
        // String.valueOf gives text such as "1.23456"; its five fraction digits exceed three, so
        // that value is floored to "1.234". An exponent form such as "1.0E10" has "0E10" after the
        // dot, which is longer than three characters, so it also takes the flooring path.
        try {
            if (valueStr.contains(".")) {
                String decimalPart = valueStr.split("\\.")[1];
                if (decimalPart.length() > 3) {
                    //使用BigDecimal进行舍入
                    BigDecimal bd = new BigDecimal(value);
                    // FLOOR rounds toward negative infinity, so -1.23456 becomes -1.235, not
                    // -1.234.
                    bd = bd.setScale(3, BigDecimal.ROUND_FLOOR); // 舍入到三位小数
                    double roundedValue = bd.doubleValue();
                    // 格式化为字符串并返回
                    return new DecimalFormat("######0.000",getUsSymbols()).format(roundedValue);
                }
                // 2500.0 has fraction text "0", so "2500" is returned; 2500.5 keeps its fraction
                // and falls through to "2500.5".
                if(value>=1000){//≥1000且小数部分为0时去掉小数
                    if(Integer.parseInt(decimalPart)==0){
                        return ""+(int)value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Values below 1000 with at most three fraction digits come back in Double.toString form,
        // e.g. 12.5 gives "12.5".
        return ""+value;
    }

    /**
     * 格式化数字，显示k和m符号，自动去掉末尾多余的0
     *
     * @param amount 金额
     * @return 格式化后的字符串
     */
    public static String formatWithUnit(double amount) {
        // 检查是否大于等于一百万
        if (Math.abs(amount) >= 1000000) {
            //是整数
            if(amount % 1000000 == 0){
                // Only exact multiples of a million reach this line. 3000000 becomes 3.0 and then
                // "3m". 2500000 is not a multiple, so it falls to the k branch and gives "2500k".
                double amountD=divide2(amount,1000000);
                return formatPlain(amountD) + "m";
            }
        }
        // 检查是否大于等于一千
        if (Math.abs(amount) >= 1000) {
            //是整数
            if(amount % 1000 == 0){
                // The dividend is an exact multiple of 1000, so divide2's flooring to two decimals
                // leaves the quotient whole. Negative values work too: -2000 % 1000 compares equal
                // to 0, giving "-2k".
                double amountD=divide2(amount,1000);
                return formatPlain(amountD) + "k";
            }
        }

        // 不满足条件时使用国际化数字格式
        return formatLocalized(amount);
    }
    /**
     * Shared by every call of formatLocalized. Together with cachedLocale it is rebuilt only when
     * the current language differs from the cached one.
     */
    public static NumberFormat cachedFormat;
    public static Locale cachedLocale;
    static public String formatLocalized(String amount) {
        // Empty text, or the word "null" in any case, yields an empty string.
        if (TextUtils.isEmpty(amount) || "null".equalsIgnoreCase(StringUtils.normalize(amount))) {
            return "";
        }

        BigDecimal builder;
        try {
            // BigDecimal.valueOf keeps the shortest decimal text of the parsed double, so "0.1"
            // stays 0.1.
            builder = BigDecimal.valueOf(Double.parseDouble(amount));
        } catch (Exception e) {
            // Text that does not parse, such as "1,234.5", keeps only its digits, dots and minus
            // signs, giving "1234.5".
            char[] chars = amount.toCharArray();
            StringBuilder numBuilder = new StringBuilder();
            for (char ch : chars) {
                if (Character.isDigit(ch) || ".".equalsIgnoreCase(String.valueOf(ch)) || "-".equalsIgnoreCase(String.valueOf(ch))) {
                    numBuilder.append(ch);
                }
            }
            amount = StringUtils.normalize(numBuilder.toString());
            // A lone ".", "-" or "--" is returned as it is instead of being parsed.
            if (amount.equalsIgnoreCase(".") || amount.equalsIgnoreCase("-") || amount.equalsIgnoreCase("--") || amount.equalsIgnoreCase("$")) {
                return amount;
            }
            // This branch has no catch, so leftovers that still are not numbers, such as "1.2.3",
            // throw from the BigDecimal constructor.
            builder = new BigDecimal(NumberUtils2.valueOrDefault(amount, "0"));
        }

        Locale locale = LanguageUtils.getLocale(MyApplication.appContext);
        if (null == locale) {
            locale = Locale.getDefault();
        }
        String lang= StringUtils.normalize(locale.getLanguage());
        //pt、ar语言使用en_US格式
        if (TextUtils.equals("pt", lang) || TextUtils.equals("ar", lang)) {
            // This is the shared EN_US_FORMAT instance, and its maximum fraction digits are set to
            // 18 on each call. For example, 1234.5 gives "1,234.5".
            NumberFormat format = EN_US_FORMAT;
            format.setMaximumFractionDigits(18);
            return format.format(builder);
        }

        // Only the language is compared, so switching between regional variants of one language
        // reuses the cached format.
        if (null == cachedFormat || null == cachedLocale || !TextUtils.equals(StringUtils.normalize(locale.getLanguage()), cachedLocale.getLanguage())) {
            cachedFormat = NumberFormat.getInstance(locale);
            cachedLocale = locale;
            // 最多保留18位小数
            cachedFormat.setMaximumFractionDigits(18);
        }
        // Some locales print negatives with the Unicode minus sign; replacing it with an ASCII
        // hyphen keeps the text parseable by Double.parseDouble.
        return cachedFormat.format(builder).replace("−","-");
    }
    static public String formatLocalized(double amount) {
        // Large values arrive in exponent form such as "1.0E7", which Double.parseDouble accepts.
        return formatLocalized(String.valueOf(amount));
    }

    /**
     * 格式化数字，添加货币符号
     *
     * @param amountStr 金额
     * @return 格式化后的字符串
     */
    public static String prefixCurrency(String amountStr) {
        // A negative amount gets the symbol after its sign: "-12.5" becomes "-" followed by the
        // symbol and "12.5". Every "-" in the text is replaced this way.
        String renminbi= AppConfig.getInstance().getCurrencySymbol();
        if (amountStr.contains("-")) {
            return amountStr.replace("-","-"+renminbi);
        }
        return renminbi +amountStr;
    }


    /**
     * 格式化数字，不使用货币符号，自动去掉末尾多余的0
     */
    public static String formatPlain(double value) {
        // 使用DecimalFormat格式化数字
        DecimalFormat format = new DecimalFormat("#.#########", getUsSymbols());
        // US symbols and no grouping, with up to nine fraction digits. Extra digits are rounded by
        // DecimalFormat's default HALF_EVEN mode.
        String result = format.format(value);
        return stripTrailingZeros(result);
    }

    /**
     * 去掉小数末尾多余的0
     */
    public static String stripTrailingZeros(String value) {
        try {
            // Null gives "". Text that BigDecimal cannot parse throws, is caught below, and is
            // returned unchanged.
            if (value == null) {
                return "";
            }
            // toPlainString expands exponent forms, so "1E-5" becomes "0.00001" before the
            // fraction is inspected.
            value=new BigDecimal(value).toPlainString();
            if (value.contains(".")) {
                String[] arr = value.split("\\.");
                //与0比较
                double val = new BigDecimal(arr[1]).doubleValue();
                // An all-zero fraction, as in "12.000", collapses to "12".
                if(val>0){
                    //大于0
                    if(arr[1].endsWith("0")){
                        //去掉后面的0
                        int index=arr[1].lastIndexOf("0");
                        // The last "0" is the final character, so one zero is cut per pass; the
                        // recursion repeats until none remain. For example, "1.2500" becomes
                        // "1.250" and then "1.25".
                        value = arr[0]+"."+arr[1].substring(0,index);
                        if(value.endsWith("0")){
                            return stripTrailingZeros(value);
                        }
                    }else{
                        //最后一位不是0
                        value = arr[0]+"."+arr[1];
                    }
                }else{
                    //小于等于0
                    value=arr[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 乘法
     */
    public static double multiply(double num1, double num2) {
        // Because each operand goes through Double.toString, 0.6 * 3 gives 1.8 instead of
        // 1.7999999999999998.
        return toBigDecimal(num1).multiply(toBigDecimal(num2)).doubleValue();
    }

    /**
     * 乘法
     */
    public static BigDecimal multiplyBig(double num1, double num2) {
        return toBigDecimal(num1).multiply(toBigDecimal(num2));
    }

    /**
     * 乘法（字符串版，适合大数）
     */
    public static String multiplyStrings(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(NumberUtils2.valueOrDefault(num1, "0"));
        BigDecimal b2 = new BigDecimal(NumberUtils2.valueOrDefault(num2, "0"));
        // toEngineeringString can print an exponent that is a multiple of three when the product's
        // scale is negative.
        return b1.multiply(b2).toEngineeringString();
    }

    /**
     * 安全将字符串转为double
     */
    public static double parseDoubleSafe(String specialStr) {
        double num;
        try {
            // Text that does not parse is logged and gives 0.
            num = Double.parseDouble(NumberUtils2.valueOrDefault(specialStr, "0"));
        } catch (Exception e) {
            e.printStackTrace();
            num = 0d;
        }
        return num;
    }

    //尝试将带单位的值转成原始值
    public static String parseAbbreviated(String str) {
        // The "m" check wins over "k". "2.5m" becomes 2500000, and text that parseDoubleOrZero
        // rejects becomes "0". The pattern drops fractions, so "1.2345k" gives 1234.5, which
        // rounds half-even to "1234".
        if (str.contains("m")) {
            double amt = parseDoubleOrZero(str.replace("m", "").trim());
            str = new DecimalFormat("###0").format(multiply(amt, 1000000));
        } else if (str.contains("k")) {
            double amt = parseDoubleOrZero(str.replace("k", "").trim());
            str = new DecimalFormat("###0").format(multiply(amt, 1000));
        }
        return str;
    }


    /**
     * 按指定舍入模式保留scale位小数，失败时返回原值
     */
    public static String roundToScale(String value,  RoundingMode roundingMode, int scale) {
        String result;
        try {
            // The result always has exactly scale fraction digits: ("2.345", HALF_UP, 2) gives
            // "2.35". A negative scale makes the format pattern invalid, so the input comes back
            // unchanged.
            BigDecimal bd = new BigDecimal(value);
            double newVal = bd.setScale(scale, roundingMode).doubleValue();
            Locale loc = new Locale("en", "US");
            result = String.format(loc, "%." + scale + "f", newVal);
        } catch (Exception e) {
            e.printStackTrace();
            result = value;
        }
        return result;
    }

    /**
     * 减法
     */
    public static double subtract(double num1, double num2) {
        BigDecimal b1 = toBigDecimal(num1);
        BigDecimal b2 = toBigDecimal(num2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static BigDecimal subtractBig(String num1, String num2) {
        // There is no "0" fallback here, so null or non-numeric text throws.
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        return b1.subtract(b2);
    }

    /**
     * 减法（字符串版，适合大数）
     */
    public static String subtractStrings(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(NumberUtils2.valueOrDefault(num1, "0"));
        BigDecimal b2 = new BigDecimal(NumberUtils2.valueOrDefault(num2, "0"));
        return b1.subtract(b2).toEngineeringString();
    }

    /**
     * 加法
     */
    public static double add(double num1, double num2) {
        BigDecimal b1 = toBigDecimal(num1);
        BigDecimal b2 = toBigDecimal(num2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 加法
     */
    public static BigDecimal addBig(String num1, String num2) {
        // Like subtractBig, invalid text throws instead of defaulting.
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        return b1.add(b2);
    }

    /**
     * 加法（字符串版，适合大数）
     */
    public static String addStrings(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(NumberUtils2.valueOrDefault(num1, "0"));
        BigDecimal b2 = new BigDecimal(NumberUtils2.valueOrDefault(num2, "0"));
        return b1.add(b2).toEngineeringString();
    }

    /**
     * 格式化，按设置显示k和m符号
     */
    public static String formatAmount(double amount) {
        // The unit flag in AppConfig decides between k/m abbreviation and plain localized digits.
        boolean showKm = AppConfig.getInstance().isUnitDisplay();
        return showKm ? formatWithUnit(amount) : formatLocalized(amount);
    }

    //格式化，显示k和m符号
    public static String formatAmount(String amountStr) {
        amountStr = NumberUtils2.valueOrDefault(amountStr, "0");
        // Text that is not a plain or E-notation number counts as 0.
        double amount = parseDoubleOrZero(amountStr);
        boolean showKm = AppConfig.getInstance().isUnitDisplay();
        return showKm ? formatWithUnit(amount) : formatLocalized(amount);
    }

    /**
     * 除法，保留两位小数。
     * 如果除数为0则返回Double.MAX_VALUE；
     *
     * @param num1 被除数
     * @param num2 除数
     * @return 商，舍入模式采用BigDecimal.ROUND_FLOOR，向下舍入
     */
    public static double divide2(double num1, double num2) {
        // A zero divisor returns Double.MAX_VALUE, so callers must check for it. FLOOR rounds 10 /
        // 3 to 3.33 and -10 / 3 to -3.34.
        if (num2 == 0) {
            return Double.MAX_VALUE;
        }
        BigDecimal b1 = toBigDecimal(num1);
        BigDecimal b2 = toBigDecimal(num2);
        return b1.divide(b2, 2, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 除法，保留X位小数。
     * 如果除数为0则返回Double.MAX_VALUE；
     *
     * @param num1 被除数
     * @param num2 除数
     * @param size 保留的小数位
     * @return 商，舍入模式采用BigDecimal.ROUND_FLOOR，向下舍入
     */
    public static double divideScale(double num1, double num2, int size) {
        // Same as divide2 but with the scale chosen by the caller.
        if (num2 == 0) {
            return Double.MAX_VALUE;
        }
        BigDecimal b1 = toBigDecimal(num1);
        BigDecimal b2 = toBigDecimal(num2);
        return b1.divide(b2, size, BigDecimal.ROUND_FLOOR).doubleValue();
    }


    /**
     * 除法，保留X位小数。
     * 如果除数为0则返回Double.MAX_VALUE；
     *
     * @param num1 被除数
     * @param num2 除数
     * @param size 保留的小数位
     * @return 商，舍入模式采用BigDecimal.ROUND_UP，远离零方向舍入
     */
    public static double divideFloor(double num1, double num2, int size) {
        if (num2 == 0) {
            return Double.MAX_VALUE;
        }
        BigDecimal b1 = toBigDecimal(num1);
        BigDecimal b2 = toBigDecimal(num2);
        // UP rounds away from zero: 10 / 3 at two places gives 3.34, and -10 / 3 gives -3.34.
        return b1.divide(b2, size, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 两个字符串数字相除，保留5位小数。如果除数为0，返回0。 如果除不尽，采用四舍五入模式。
     */
    public static String divideDefault(String num1, String num2) {
        // With HALF_UP at five places, 1 / 3 gives "0.33333".
        return divideWithScale(num1,num2,5);
    }

    public static String divideWithScale(String num1, String num2,int scale) {
       return divideStrings(num1,num2,scale,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法（字符串版，适合大数）
     * @param num1 被除数
     * @param num2 除数
     * @param scale 要保留的小数位数
     * @param roundingMode 舍入模式
     * @return 商的字符串表示
     */
    public static String divideStrings(String num1, String num2, int scale, int roundingMode) {
        // A divisor that NumberUtils2.parseDouble maps to 0 returns "0" before BigDecimal could
        // throw on division by zero.
        double nIndex = NumberUtils2.parseDouble(num2, 0);
        if (nIndex == 0) {
            return "0";
        }
        BigDecimal b1 = new BigDecimal(NumberUtils2.valueOrDefault(num1, "0"));
        BigDecimal b2 = new BigDecimal(NumberUtils2.valueOrDefault(num2, "0"));
        
        BigDecimal result = b1.divide(b2, scale, roundingMode);
        // toPlainString keeps the full scale, so 1 / 4 at five places gives "0.25000".
        return result.toPlainString();
    }


    /**
     * 格式化数字，保留合适的小数位
     */
    public static String formatWithPrecision(double value, int priceScale) {
        // The larger of the value's own decimal places and priceScale is used, so digits are never
        // dropped. 1.23456 with scale 2 gives "1.23456", while 3.0 with scale 2 gives "3.00".
        int scaleOfNum = getDecimalPlaces(value);
        int finalScale = priceScale;
        if (scaleOfNum > finalScale) {
            finalScale = scaleOfNum;
        }
        String pattern = "##0";
        if (finalScale > 0) {
            pattern += ".";
        }
        for (int i = 0; i < finalScale; i++) {
            pattern += "0";
        }
        DecimalFormat format = new DecimalFormat(pattern, getUsSymbols());
        return format.format(value);
    }


    /**
     * 格式化数字，保留2个小数，国际化货币显示
     */
    static public String formatDisplay(String amountStr) {
        amountStr = NumberUtils2.valueOrDefault(amountStr, "0");
        double amount = parseDoubleOrZero(amountStr);
        boolean showKm = AppConfig.getInstance().isUnitDisplay();
        // The amount is first fixed to two decimals with HALF_UP and then grouped, so 1234.5 gives
        // "1,234.50" in en_US.
        return showKm ? formatWithUnit(amount) : formatLocalizedTwoDecimals(formatFixed(amount, 2));
    }

    //保留2位小数
    static public String formatLocalizedTwoDecimals(String amount) {
        if (TextUtils.isEmpty(amount) || "null".equalsIgnoreCase(StringUtils.normalize(amount))) {
            return "";
        }

        BigDecimal builder;
        try {
            builder = BigDecimal.valueOf(Double.parseDouble(amount));
        } catch (Exception e) {
            char[] chars = amount.toCharArray();
            StringBuilder numBuilder = new StringBuilder();
            for (char ch : chars) {
                if (Character.isDigit(ch) || ".".equalsIgnoreCase(String.valueOf(ch)) || "-".equalsIgnoreCase(String.valueOf(ch))) {
                    numBuilder.append(ch);
                }
            }
            amount = StringUtils.normalize(numBuilder.toString());
            if (amount.equalsIgnoreCase(".") || amount.equalsIgnoreCase("-") || amount.equalsIgnoreCase("--") || amount.equalsIgnoreCase("$")) {
                return amount;
            }
            builder = new BigDecimal(NumberUtils2.valueOrDefault(amount, "0"));
        }

        Locale locale = LanguageUtils.getLocale(MyApplication.getAppContext());
        if (null == locale) {
            locale = Locale.getDefault();
        }
        //pt、ar语言使用en_US格式
        if (TextUtils.equals("pt", StringUtils.normalize(locale.getLanguage())) || TextUtils.equals("ar", StringUtils.normalize(locale.getLanguage()))) {
            // A new instance is built on each call; unlike formatLocalized, no cache is used.
            NumberFormat format = NumberFormat.getInstance(new Locale("en", "US"));//获取数字格式，不包括货币符号（只获取千分位格式）
            format.setMinimumFractionDigits(2);
            return format.format(builder);//至少保留2位小数，显示
        }

        NumberFormat format = NumberFormat.getInstance(locale);
        format.setMinimumFractionDigits(2);
        return format.format(builder).replace("−","-");//至少保留2位小数，显示
    }

    /**
     * 将字符串转为double，不是数字则返回0
     */
    static public double parseDoubleOrZero(String string) {
        // Only text accepted by isScientificNumber is converted. "1,000", " 12", ".5" and "5." all
        // give 0.
        if (isScientificNumber(string)) {
            return new BigDecimal(string).doubleValue();
        }
        return 0;
    }

    //去掉末尾的小数点后转为double，空白返回0
    static public double parseTrimmed(String string) {
        if (StringUtils.isBlank(string)) {
            return 0;
        }
        // A trailing dot is cut, so "12." gives 12. A lone "." is kept and gives 0.
        if (string.length() > 1 && string.endsWith(".")) {
            string = string.substring(0, string.length() - 1);
        }
        if (isScientificNumber(string)) {
            return new BigDecimal(string).doubleValue();
        }
        return 0;
    }

    /**
     * 格式化为两位小数
     */
    public static String formatTwoDecimals(String value) {
        // DecimalFormat uses the default locale here, so the separator can be a comma. Null or
        // unparsable text throws.
        Double number = Double.parseDouble(value);
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 是否为数字
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // A digit is required before any dot and after it, and one sign is allowed. "1e5" and "5."
        // are rejected.
        final Pattern PATTERN = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        if (PATTERN.matcher(str).matches()) {
            return true;
        }
        return false;
    }

    /**
     * 支持科学计数法
     */
    public static boolean isScientificNumber(String str) {
        if (str == null) {
            return false;
        }
        final Pattern PATTERN = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        if (PATTERN.matcher(str).matches()) {
            return true;
        }
        // Only an uppercase E is handled, and both sides must pass isNumeric: "1.5E3" and "2E-4"
        // pass, while "1.5e3" fails.
        if (str.contains("E")) {
            String[] numArr = str.split("E");
            if (numArr.length > 1) {
                return isNumeric(numArr[0]) && isNumeric(numArr[1]);
            }
        }
        return false;
    }


    public static void main(String[] args) {
        // Prints "dd=1.8", showing the effect of routing through Double.toString.
        double numd = multiply(0.6, 3);
        System.out.println("dd=" + numd);
    }

    /**
     * 获取小数位数
     */
    public static int getDecimalPlaces(double value) {
        try {
            // Trailing zeros are stripped and exponents expanded first, so 1.5 counts 1 and 1.0E-5
            // counts 5.
            String valueStr = stripTrailingZeros(value + "");
            if (valueStr.contains(".")) {
                return valueStr.split("\\.")[1].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取小数位数
     */
    public static int getDecimalPlaces(String valueStr) {
        try {
            // The raw text is counted, trailing zeros included: "1.50" gives 2. Null throws, is
            // caught, and gives 0.
            if (valueStr.contains(".")) {
                return valueStr.split("\\.")[1].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shared with the Portuguese and Arabic branch of formatLocalized, which resets its maximum
     * fraction digits to 18 on each use.
     */
    private static final NumberFormat EN_US_FORMAT = NumberFormat.getInstance(new Locale("en", "US")); // 预初始化专用格式

    /**
     * 格式化浮点数为字符串（四舍五入，固定小数位数）
     *
     * @param value        要格式化的双精度浮点数
     * @param decimalPlaces 保留的小数位数
     * @return 格式化后的字符串，失败时返回原值的字符串
     */
    public static String formatFixed(double value, int decimalPlaces) {
        try{
            //使用BigDecimal进行舍入
            BigDecimal bd = toBigDecimal(value);
            // HALF_UP applies to the decimal text, so 2.675 becomes 2.68. A negative decimalPlaces
            // breaks the format pattern and falls back to the value's string.
            bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP); // 舍入到指定小数位
            double roundedValue=bd.doubleValue();
            Locale loc = new Locale("en", "US");
            String str= String.format(loc,"%."+decimalPlaces+"f",roundedValue);
            return str;
        }catch (Exception e){
            e.printStackTrace();
        }
        return value+"";
    }

    /**
     * 转换双精度浮点数为 BigDecimal
     */
    public static BigDecimal toBigDecimal(double num) {
        // Going through Double.toString turns 0.1 into exactly 0.1, not the long binary expansion.
        // NaN and infinities throw NumberFormatException.
        return new BigDecimal(Double.toString(num));
    }
    /**
     * 转换字符串为 BigDecimal
     */
    public static BigDecimal toBigDecimal(String num) {
        return new BigDecimal(num);
    }

    /**
     * 获取美国格式的DecimalFormatSymbols实例
     */
    public static DecimalFormatSymbols getUsSymbols() {
        return new DecimalFormatSymbols(new Locale("en", "US"));
    }

    // 常用数量单位
    public static final int THOUSAND = 1000;
    public static final int MILLION = 1000000;

    /**
     * 格式化百分数
     *
     * @param value               要格式化的数值
     * @param maxIntegerDigits   小数点前最大位数
     * @param minFractionDigits  小数点后最小位数
     * @return 格式化后的百分比字符串
     */
    public static String formatPercent(double value, int maxIntegerDigits, int minFractionDigits) {
        // Uses the default-locale percent format, which multiplies by 100. A minimum above the
        // default maximum of fraction digits raises that maximum too, so 0.123456 with 2 gives
        // "12.35%". Integer digits beyond maxIntegerDigits are dropped from the left.
        NumberFormat formatter = NumberFormat.getPercentInstance();
        formatter.setMaximumIntegerDigits(maxIntegerDigits);
        formatter.setMinimumFractionDigits(minFractionDigits);
        return formatter.format(value);
    }

    /**
     * 四舍五入保留scale位小数
     */
    public static String roundHalfUp(double value, int scale) {
        // The double is turned into text by NumberUtils2.valueOrDefault before the shared
        // rounding.
        return roundToScale(NumberUtils2.valueOrDefault(value, "0"),  RoundingMode.HALF_UP, scale);
    }

    /**
     * 四舍五入保留scale位小数
     */
    public static String roundHalfUp(String value, int scale) {
        return roundToScale(value,  RoundingMode.HALF_UP, scale);
    }

    /**
     * 四舍五入保留scale位小数
     */
    public static String roundHalfUpText(String value, int scale) {
        return roundToScale(value,  RoundingMode.HALF_UP, scale);
    }

    /**
     * 向零方向舍入保留scale位小数
     */
    public static String roundDown(String value, int scale) {
        // DOWN truncates toward zero: "-1.239" at two places gives "-1.23".
        return roundToScale(value, RoundingMode.DOWN, scale);
    }

    /**
     * 远离零方向舍入保留scale位小数
     */
    public static String roundUp(String value, int scale) {
        return roundToScale(value,  RoundingMode.UP, scale);
    }

    /** num1 / num2 to 10 decimals, half up (for prices and points); 0 when num2 is 0. */
    public static double divide(double num1, double num2) {
        if (num2 == 0) {
            return 0;
        }
        // Ten places with HALF_UP: 1 / 3 gives 0.3333333333. Unlike divide2, a zero divisor yields
        // 0.
        return toBigDecimal(num1).divide(toBigDecimal(num2), 10, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double value, int scale) {
        // Rounds the decimal text, so 2.345 at two places gives 2.35.
        return toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiplyWithScale(double num1, double num2, int scale) {
        // The exact product is rounded once: 1.005 * 3 = 3.015, which becomes 3.02.
        return multiplyBig(num1, num2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The number in an amount text as typed or shown: only digits, '.' and '-' are kept ("$1,234.50" gives "1234.50"); null gives "". */
    public static String cleanAmount(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            // Every dot and minus is kept where it stands, so text like "1.2.3" passes through and
            // may still fail to parse.
            if (Character.isDigit(ch) || ch == '.' || ch == '-') {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
