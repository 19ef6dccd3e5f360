/*
 * Holds one listener of each of four kinds and routes remote UI event strings to them.
 * dispatchGraphEvent first matches the four graph-mode names exactly, ignoring case, and then
 * tests the click and key-down tags as substrings. Only the first branch whose text matches and
 * whose listener is set runs. Counts arrive through onDataStreamCount. Setters replace the
 * previous listener, and an event that arrives while its listener is unset is dropped.
 */
package com.renvenix.remotediag;

public class RemoteEventDispatcher {

    public interface GraphActionListener {
        public void onValueGraph();

        public void onMultipleGraph();

        public void onCombineGraph();

        public void onFreeCombineGraph();
    }

    public interface GraphItemClickListener {
        public void onGraphItemClick(int position);

        public void onKeyDown();
    }

    public interface GridItemClickListener {
        public void onGridItemClick(int position);
    }

    public interface DataStreamCountListener {
        void onCountChanged(int number);
    }

    /**
     * Each field is a single slot, so setting a new listener replaces the old one, and there is no
     * fan-out to several listeners.
     */
    private GraphActionListener graphActionListener = null;

    private DataStreamCountListener dataStreamCountListener = null;

    private GraphItemClickListener graphItemClickListener = null;

    private GridItemClickListener gridItemClickListener = null;

    public void setGraphActionListener(GraphActionListener dataStreamListener) {
        this.graphActionListener = dataStreamListener;
    }

    public void setGraphItemClickListener(
            GraphItemClickListener graphItemClickListener) {
        this.graphItemClickListener = graphItemClickListener;
    }

    public void setGridItemClickListener(GridItemClickListener gridItemClickListener) {
        this.gridItemClickListener = gridItemClickListener;
    }

    public void clearGraphActionListener() {
        this.graphActionListener = null;
    }

    /**
     * strEvent must not be null. A graph-mode name whose listener is null falls through to the
     * substring checks, which it cannot match, so the event is ignored.
     */
    public void dispatchGraphEvent(String strEvent) {
        if (strEvent.equalsIgnoreCase(RemoteMessages.GRAPH_VAULE) && graphActionListener != null) {
            graphActionListener.onValueGraph();
        } else if (strEvent.equalsIgnoreCase(RemoteMessages.GRAPH_COMBINE) && graphActionListener != null) {
            graphActionListener.onCombineGraph();
        } else if (strEvent.equalsIgnoreCase(RemoteMessages.GRAPH_MULTIPLE) && graphActionListener != null) {
            graphActionListener.onMultipleGraph();
        } else if (strEvent.equalsIgnoreCase(RemoteMessages.GRAPH_FREE_COMBINE) && graphActionListener != null) {
            graphActionListener.onFreeCombineGraph();
        } else if (strEvent.contains(RemoteMessages.GRAPH_ITEM_CLICK) && graphItemClickListener != null) {
            // Removing every copy of the tag leaves the position, so graph_item_click7 gives 7. A
            // remainder that is not an integer throws NumberFormatException out of this method.
            int position = Integer.valueOf(strEvent.replace(
                    RemoteMessages.GRAPH_ITEM_CLICK, ""));
            graphItemClickListener.onGraphItemClick(position);
        } else if (strEvent.contains(RemoteMessages.KEY_DOWN_CLICK) && graphItemClickListener != null) {
            graphItemClickListener.onKeyDown();
        } else if (strEvent.contains(RemoteMessages.ON_GRID_GRAPH_ITEM_CLICK) && gridItemClickListener != null) {
            // Parsed the same way, so onGridGraphItemClick2 calls onGridItemClick(2).
            int position = Integer.valueOf(strEvent.replace(RemoteMessages.ON_GRID_GRAPH_ITEM_CLICK, ""));
            gridItemClickListener.onGridItemClick(position);
        }
    }

    /**
     * Does nothing when no count listener is set. The count is passed through without any check.
     */
    public void onDataStreamCount(int number) {
        if (dataStreamCountListener != null) {
            dataStreamCountListener.onCountChanged(number);
        }
    }

    public DataStreamCountListener getDataStreamCountListener() {
        return dataStreamCountListener;
    }

    public void setDataStreamCountListener(
            DataStreamCountListener dataStreamCountListener) {
        this.dataStreamCountListener = dataStreamCountListener;
    }

    public void clearDataStreamCountListener() {
        this.dataStreamCountListener = null;
    }

}
