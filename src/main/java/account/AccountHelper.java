package account;

import android.content.Context;

import com.brilaria.fastxtrend.dao.UserDao;

import prefs.SpUtils;

/** The signed-in account as the request and token code names it. */
public final class AccountHelper {

    private static final String EXCHANGE_KEY = "account_exchange_id_";

    private AccountHelper() {
    }

    /** The current user's id; "" when nobody is signed in. */
    public static String getAccountId(Context context) {
        return UserDao.getCurrentUserId();
    }

    /** The exchange the account trades on, as stored for it; 0 (the default exchange) when none is stored. */
    public static int getExchangeId(Context context, String accountId) {
        return SpUtils.getInt(context, EXCHANGE_KEY + accountId);
    }
}
