package listener;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;

/** A pull-to-refresh list asks for data: operateType 1 refresh, 2 load more. */
public interface OperatePullOrDownListener {
    void onOperate(int operateType, PullToRefreshBase<RecyclerView> refreshView);
}
