package format;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

/** Profit and loss amounts as the record lists show them. */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** profitColor for a gain, the loss colour (color_opt_lt) for a loss, white for zero or no number. */
    public static int getProfitLossColor(Context context, String profitLoss, int profitColor) {
        double v = NumberUtils2.parseDouble(profitLoss, 0d);
        if (v > 0) {
            return profitColor;
        }
        return ContextCompat.getColor(context, v < 0 ? R.color.color_opt_lt : R.color.white);
    }

    /** amount with the currency symbol after its sign: "-12.5" and "$" give "-$12.5", "3" gives "+$3". */
    public static String formatWithSymbol(String amount, String symbol) {
        String a = amount == null ? "" : amount.trim();
        String s = symbol == null ? "" : symbol;
        if (a.startsWith("-")) {
            return "-" + s + a.substring(1);
        }
        if (a.startsWith("+")) {
            a = a.substring(1);
        }
        return NumberUtils2.parseDouble(a, 0d) > 0 ? "+" + s + a : s + a;
    }
}
