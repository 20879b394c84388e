/*
 * Stateless static helpers for finance screens. They color a character range of a string, check
 * bank card numbers with the Luhn check digit, test whether a value is present, build and show a
 * centered custom dialog, pad amounts ending in ".0", and read eth0's hardware address from sysfs.
 * isValidBankCard relies on computeLuhnCheckDigit for the digits before the last one, and
 * getMacAddress relies on readFileText for the file contents.
 */
package com.ch999.finance.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.ch999.commonUI.CustomViewDialog;
import com.ch999.finance.R;
import com.scorpio.mylib.Tools.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class FinanceUtils {

    /**
     * 设置不同的区域颜色
     * str 原字符串
     * color 颜色值
     * start 起始位置
     * end 结束位置
     */

    public static SpannableString createColorSpan(String str, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        // start is inclusive and end is exclusive, so for "Total 100" the range 6 to 9 colors only
        // "100". Indices outside the string make setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        return spannableString;
    }

    /**
     * 验证银行卡号
     *
     * @param bankCard 银行卡号
     *                 <p>
     *                 Luhn算法验证规则：
     *                 （1）从卡号最后一位数字开始，偶数位乘以2（即倒数第二位），
     *                 （2）如果乘以2的结果是两位数，将结果减去9
     *                 （3）将步骤2的结果相加
     *                 （4）将卡号的所有奇数位数字相加
     *                 （5）将步骤3的结果与步骤4的结果相加
     *                 （6）如果步骤5的结果能够整除10，则验证通过；否则不通过
     */
    public static boolean isValidBankCard(String bankCard) {
        boolean isValid = false;
        // Only lengths 15 to 19 pass. For a 16-digit number, the 16th character must equal the
        // check digit computed from the first 15.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            isValid = false;
        } else {
            char checkDigit = computeLuhnCheckDigit(bankCard.substring(0, bankCard.length() - 1));
            // 'N' means the digits before the last one contain a non-digit, so the card fails
            // without a comparison.
            if (checkDigit == 'N') {
                return false;
            } else {
                isValid = (bankCard.charAt(bankCard.length() - 1) == checkDigit);
            }
        }
        return isValid;
    }

    /**
     * 检查字段值是否存在
     */
    public static final <T> boolean isValuePresent(T object) {
        // A String counts as present only when it is non-null and non-empty, so " " counts as
        // present. Any other value only needs to be non-null.
        if (object instanceof String) {
            return !TextUtils.isEmpty((String) object);
        }
        return object != null;
    }

    /**
     * Zero padding, the custom view, the animation, the width, the height and center gravity are
     * all set before show(), and the dialog is returned already visible.
     */
    public static final CustomViewDialog showCustomDialog(Context context, final int widthDp, final int heightDp, final View customView) {
        CustomViewDialog dialogView = new CustomViewDialog(context);
        dialogView.setPadding(0);
        dialogView.setCustomView(customView);
        dialogView.setAnimationStyle(R.style.ProductDetailDialogAnimation);
        dialogView.setWidth(widthDp);
        dialogView.setHeight(heightDp);
        dialogView.setGravity(Gravity.CENTER);
        dialogView.show();
        dialogView.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        return dialogView;
    }

    public static String formatAmount(String txt){
        // Only a trailing ".0" is padded: "12.0" becomes "12.00", while "12.5" and "12" are
        // returned unchanged.
        if (txt.endsWith(".0")){
            return txt.substring(0,txt.length()-2)+".00";
        } else {
            return txt;
        }
    }

    /**
     * 通过Luhn算法获取校验码
     *
     * @param number （From left to right）
     */
    public static char computeLuhnCheckDigit(String number) {
        // A null or blank string, or any non-digit character, gives 'N' instead of a digit.
        if (number == null || number.trim().length() == 0 || !number.matches("\\d+")) {
            return 'N';//不合法的输入
        }
        int sum = 0;
        char[] digits = number.trim().toCharArray();
        // j counts from the rightmost digit of the input, so j=0 sits next to the missing check
        // digit and is doubled. For "7992739871", the doubled digits 1, 8, 3, 2, 9 give 2, 7, 6,
        // 4, 9 (sum 28), and the others 7, 9, 7, 9, 7 add 39, a total of 67.
        for (int i = digits.length - 1, j = 0; i >= 0; i--, j++) {
            int k = digits[i] - '0';//将char类型的数字转化成int类型
            if (j % 2 == 0) {//偶数位，要乘以2（奇偶位要从右向左计算）
                k *= 2;
                k = k / 10 + k % 10;//若k是两位数则将个位数和十位数相加（也可以减去9）
            }
            sum += k;
        }
        // With a sum of 67, 67 % 10 = 7, so the check digit is 10 - 7 = 3. A sum ending in 0 gives
        // '0' rather than 10.
        int check = sum % 10;
        if (check == 0) {
            return '0';
        } else {
            int value = 10 - check;
            return (char) (value + '0');
        }
    }

    public static String getMacAddress() {
        String result = "";
        String Mac = "";
        try {
            // The kernel file holds the address as two hex digits per byte joined by colons, which
            // is 17 characters for six bytes, plus a newline. Uppercasing and keeping the first 17
            // characters drops the newline.
            result = readFileText("/sys/class/net/eth0/address").toUpperCase(Locale.ENGLISH);
            // 读取失败时内容为空，此时返回空串
            if (result.length() >= 17) {
                Mac = result.substring(0, 17);
            }
        } catch (IOException e) {
            // 读取失败返回空串
        }
        return Mac;
    }

    private static String readFileText(String file) throws IOException {
        StringBuffer sb = new StringBuffer(1000);

        char[] buf = new char[1024];

        // The file is read in 1024-character chunks until read returns -1, and try-with-resources
        // closes the reader on every path.
        try (BufferedReader reader = new BufferedReader(new FileReader(file));) {
            while (true) {
                int numRead = reader.read(buf);
                if (numRead == -1) {
                    break;
                }

                sb.append(String.valueOf(buf, 0, numRead));
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }

        return sb.toString();

    }

}
