/*
 * Handles clicks on a card bound by ActivityCardBuyAdapter; each instance holds one item, its
 * bind-time position and its holder. A close-icon click builds a chain of Handler.Callback
 * objects, GuideShowCallback first, which shows the tip card in the option-trade guide container
 * and then calls RefreshCallback. For position 1 the chain goes to an AnimEndCallback attached to
 * the item view's slide animation, for any other position it runs at once. The close also clears
 * the adapter's flag for the card's type, and buy-view clicks call the adapter's callback and send
 * tracking events chosen by view id, card type and getMore().
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradeAnimHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

  class ActivityCardClickListener extends ViewClickListener {

    /**
     * Package-visible so the nested callbacks can reach the adapter's activity, items and symbol
     * and the clicked item through this listener.
     */
    final ActivityCardBuyAdapter adapter;
    final CardBuyInfo.BuyTipModel buyTipModel;
    final int position;
    final ActivityCardBuyAdapter.ActivityCardViewHolder holder;

      ActivityCardClickListener(ActivityCardBuyAdapter adapter, CardBuyInfo.BuyTipModel buyTipModel, int position, ActivityCardBuyAdapter.ActivityCardViewHolder holder) {
          this.adapter = adapter;
          this.buyTipModel = buyTipModel;
          this.position = position;
          this.holder = holder;
      }

      @Override
      public void onViewClick(View v) {
          if (v.getId() == R.id.iv_activity_card_close) {
              if(buyTipModel.getMore() == 1) {
                  EventTracker.track(MyApplication.appContext, "card_buy_remind_x");
              }
              // GuideShowCallback calls refreshCallback after its guide step, including when the
              // guide container is not found.
              Handler.Callback refreshCallback = new RefreshCallback(this);
              Handler.Callback cb = new GuideShowCallback(this, refreshCallback);
              // Only position 1 animates: it slides by R.dimen.margin__97dp along x with y reset
              // to 0 over 500 ms.
              if (position == 1) {
                  holder.itemView.animate()
                          .translationX(adapter.activity.getResources().getDimensionPixelOffset(R.dimen.margin__97dp))
                          .translationY(0f)
                          .setDuration(500)
                          .withEndAction(new AnimEndCallback(this, cb))
                          .start();
              } else {
                  // GuideShowCallback never reads the message, so an empty obtained one is enough.
                  Message msg = Message.obtain();
                  cb.handleMessage(msg);
              }

              // The flag is cleared right away, not when the animation ends, so a filterBuyTips
              // call made meanwhile already drops this card type.
              if (CardBuyInfo.STATUS_ONE.equals(buyTipModel.getCardType())) {
                  TradePopupTracker.trackWcardBuyRemindClose();
                  adapter.showTypeA = false;
              } else if (CardBuyInfo.STATUS_TWO.equals(buyTipModel.getCardType())) {
                  TradePopupTracker.trackMcardBuyRemindClose();
                  adapter.showTypeB = false;

              }else if (CardBuyInfo.STATUS_ELEVEN.equals(buyTipModel.getCardType())) {
                  adapter.showTypeC = false;
              }

          } else if (v.getId() == R.id.view_activity_card_buy || v.getId() == R.id.rlt_activity_card_type
                  || v.getId() == R.id.view_single_activity_card_buy) {
              // Without a callback the click does nothing, tracking events included.
              if (adapter.callBack != null) {
                  adapter.callBack.onBuy(buyTipModel);
                  // Type-specific events exist only for STATUS_ONE and STATUS_TWO; the getMore()
                  // events are sent from the type layout and the single buy layout only.
                  if (v.getId() == R.id.view_activity_card_buy) {
                      if (CardBuyInfo.STATUS_ONE.equals(buyTipModel.getCardType())) {
                          TradePopupTracker.trackWcardBuyRemindBug();
                      } else if (CardBuyInfo.STATUS_TWO.equals(buyTipModel.getCardType())) {
                          TradePopupTracker.trackMcardBuyRemindBug();
                      }
                  } else if(v.getId() == R.id.rlt_activity_card_type) {
                      if (CardBuyInfo.STATUS_ONE.equals(buyTipModel.getCardType())) {
                          TradePopupTracker.trackWcardBuyRemindOther();
                      } else if (CardBuyInfo.STATUS_TWO.equals(buyTipModel.getCardType())) {
                          TradePopupTracker.trackMcardBuyRemindOther();
                      }
                      if (buyTipModel.getMore() == 1) {
                          EventTracker.track(MyApplication.appContext, "card_buy_remind_other");
                      }
                  } else if(v.getId() == R.id.view_single_activity_card_buy) {
                      if (buyTipModel.getMore() == 1) {
                          EventTracker.track(MyApplication.appContext, "card_buy_remind_buy");
                      }
                  }
              }
          }


      }

      class GuideShowCallback implements Handler.Callback {
          final ActivityCardClickListener clickListener;
          final Handler.Callback refreshCallback;

          GuideShowCallback(ActivityCardClickListener click, Handler.Callback cb2) {
              this.clickListener = click;
              this.refreshCallback = cb2;
          }

          @Override
          public boolean handleMessage(@NonNull Message msg) {
              // getOptionTradeMainAct() is dereferenced directly, so it must return an activity
              // here.
              ViewGroup optionTradeGuide = BaseActivity.getOptionTradeMainAct().findViewById(R.id.rel_optiontrade_guide);
              if (optionTradeGuide != null) {
                  // The adapter's current item count is passed along with the closed item and the
                  // symbol.
                  TradeAnimHelper.showBuyTipCard(clickListener.adapter.activity, optionTradeGuide, clickListener.buyTipModel, clickListener.adapter.symbol, clickListener.adapter.items.size(), new GuideDismissCallback(this));
              }

              refreshCallback.handleMessage(Message.obtain());
              // Returning false tells a Handler that the message was not fully handled; the direct
              // callers here ignore the value.
              return false;
          }
      }
  }
