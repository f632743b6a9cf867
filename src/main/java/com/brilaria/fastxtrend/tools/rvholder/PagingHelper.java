package com.brilaria.fastxtrend.tools.rvholder;

/**
 * Page numbers of a list loaded page by page (pages start at 1). A refresh asks for page 1; a
 * load-more asks for the next page, or for the same page again once a page came back empty.
 */
public abstract class PagingHelper {

    private int page;
    private int pageSize = 20;
    private boolean hasMore = true;

    public abstract void loadPage(int page, int pageSize);

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Whether the last page that came back held items (set by the caller from each answer). */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** loadMore false (or nothing loaded yet): page 1; true: the next page. */
    public void setLoading(boolean loadMore) {
        if (!loadMore || page == 0) {
            page = 1;
            hasMore = true;
        } else if (hasMore) {
            page++;
        }
        loadPage(page, pageSize);
    }

    public boolean isFirstPage() {
        return page == 1;
    }
}
