/*
 * Reorders a list of ActivityEntry in place so the trade-ranking and leverage-ranking entries come
 * first, in the order set by the main trading activity's leverageFirst flag. sortRanks identifies
 * each entry by the action path of its link. It rebuilds the list only when both paths are found;
 * otherwise the list is left as it was.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

// 排序管理
public class RankListSorter {

	private OptionActivityListFragment fragment;
	private Activity activity;

	public RankListSorter(OptionActivityListFragment fragment) {
		this.fragment = fragment;
		// requireActivity throws unless the fragment is attached, so the sorter must be built
		// after attachment.
		this.activity = fragment.requireActivity();
	}

	public void sortRanks(List<ActivityEntry> activityDataObjList) {
		OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
		if (ListUtils.isNotEmpty(activityDataObjList) && ActivityUtils.isActivityAlive(act)) {
			List orderList = new ArrayList<>();
			ActivityEntry leverRank = null;
			ActivityEntry tradeRank = null;

			// If several entries share a path, the last one found is moved to the front and the
			// earlier ones stay among the rest.
			for(int i=0; i< activityDataObjList.size(); i++) {
				ActivityEntry activityDataObj = activityDataObjList.get(i);
				String path = OpenActivityUtil.getActionPath(activity, activityDataObj.getLink());
				if("tradeRank".equals(path)) {
					tradeRank = activityDataObj;
				} else if("leverageRank".equals(path)) {
					leverRank = activityDataObj;
				}
			}

			if(leverRank != null && tradeRank != null) {
				if(act.leverageFirst){
					orderList.add(leverRank);
					orderList.add(tradeRank);
				} else {
					orderList.add(tradeRank);
					orderList.add(leverRank);
				}

				activityDataObjList.remove(leverRank);
				activityDataObjList.remove(tradeRank);

				// Example: [A, T, B, L] with leverageFirst true becomes [L, T, A, B]. The other
				// entries keep their relative order, and clear followed by addAll keeps the
				// caller's list object.
				orderList.addAll(activityDataObjList);
				activityDataObjList.clear();
				activityDataObjList.addAll(orderList);
			}
		}
	}

}
