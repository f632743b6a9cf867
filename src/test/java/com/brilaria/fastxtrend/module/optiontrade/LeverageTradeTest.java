package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.optiontrade.fragment.OvernightFeeFragment;

import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J27: a leverage order from the leverage page; J28: its hold panel, stops and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LeverageTradeTest {
    private static void click(AppDriver driver, View root, int id) {
        root.findViewById(id).performClick();
        driver.settle();
    }

    /** The first row of a list, laid out as on a phone screen. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void orderHoldStopsAndClose() {
        AppDriver driver = OptionHoldTest.registerDemo("lever@mail.test");
        driver.tap("optiontrade_tab_leverage");
        driver.waitFor(3);
        View page = driver.find("line_child_content");
        assertEquals(driver.screen(), "EUR/USD", ((TextView) page.findViewById(R.id.tv_product_name)).getText().toString());
        // J27: the buy side opens the order panel; its confirm places the order.
        driver.tap("ll_create_order_buy");
        driver.waitFor(1);
        View right = driver.find("fl_leverage_right_content");
        click(driver, right, R.id.tv_create_order);
        driver.waitFor(3);
        // J28: the hold entry opens the hold panel with the open order.
        driver.tap("line_leverage_hold");
        driver.waitFor(2);
        RecyclerView holds = right.findViewById(R.id.recyclerview);
        assertEquals(driver.screen(), 1, holds.getAdapter().getItemCount());
        View row = firstRow(holds);
        // Take-profit: the row's edit icon opens the stop editor; a price above the open price is saved.
        double open = Double.parseDouble(((TextView) row.findViewById(R.id.tv_create_price)).getText().toString().replace(",", ""));
        String takeProfit = String.format(java.util.Locale.US, "%.5f", open + 0.005);
        click(driver, row, R.id.iv_stop_profit_edit);
        View editor = driver.find("fl_leverage_right_content_3");
        ((android.widget.Switch) editor.findViewById(R.id.switch_stop_profit)).setChecked(true);
        driver.settle();
        click(driver, editor, R.id.et_stop_profit);
        ((TextView) editor.findViewById(R.id.et_stop_profit)).setText(takeProfit);
        driver.settle();
        click(driver, editor, R.id.tv_confirm);
        driver.waitFor(3);
        row = firstRow(holds);
        assertEquals(driver.screen(), takeProfit, ((TextView) row.findViewById(R.id.tv_stop_profit_price)).getText().toString());
        // Overnight fees: the row's fee opens the order's fee list.
        click(driver, row, R.id.tv_overnight_fee);
        driver.waitFor(1);
        assertTrue(driver.screen(), ((FragmentActivity) driver.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fl_leverage_right_content_2) instanceof OvernightFeeFragment);
        // Closing: the row's close asks first, then the order leaves the hold list.
        click(driver, firstRow(holds), R.id.ll_close);
        driver.tap("btn_commit");
        driver.waitFor(3);
        assertEquals(driver.screen(), 0, holds.getAdapter().getItemCount());
    }
}
