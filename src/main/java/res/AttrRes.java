package res;

import com.brilaria.trade211.R;

/**
 * The attribute sets of the app's custom views, read by index with obtainStyledAttributes
 * (the views' code gives the index of each attribute).
 */
public final class AttrRes {

    private AttrRes() {
    }

    public static final class TextViewStyleables {
        public static final int[] AppLoadingLayout = R.styleable.AppLoadingLayout;
        public static final int[] CashOutAddCardInputView = R.styleable.CashOutAddCardInputView;
        public static final int[] CircleImageview = R.styleable.CircleImageview;
        public static final int[] DashView = R.styleable.DashView;
        public static final int[] TradeActivityLimitDateView = R.styleable.TradeActivityLimitDateView;

        private TextViewStyleables() {
        }
    }
}
