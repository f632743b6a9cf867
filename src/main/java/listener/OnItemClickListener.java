package listener;

/** A tap on a list row: the row's item and its position. */
public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
