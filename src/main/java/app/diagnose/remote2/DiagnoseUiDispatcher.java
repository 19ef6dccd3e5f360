/*
 * Routes remote graph and grid command strings to registered listeners, at most one of each kind.
 * The setters set, replace or clear listeners. dispatch checks a command and calls the first
 * matching listener method, and notifyScrollPage forwards a scroll index. If a listener is null,
 * its commands do nothing.
 */
package app.diagnose.remote2;

public class DiagnoseUiDispatcher {
	private GraphDataListener graphDataListener = null;
	private ScrollListener scrollListener = null;
	private GraphInteractionListener graphInteractionListener = null;
	private GridItemClickListener gridItemClickListener = null;
	
	public interface GraphInteractionListener {
		public void onGraphItemClick(int position);
		public void onKeyDownClick();
	}
	public interface GraphDataListener {
		void onGraphValue();
		void onGraphMultiple();
		void onGraphCombine();
		void onGraphFreeCombine();
	}
	
	public interface GridItemClickListener{		
		public void onGridItemClick(int position);
	}
	
	
	public interface ScrollListener{
		public void onScroll(int index);
	}
	
	public ScrollListener getScrollListener() {
		return scrollListener;
	}


	/**
	 * Branch order matters. The four graph modes need an exact match ignoring case, while the
	 * click commands only need to be contained, case-sensitively, followed by a numeric suffix. A
	 * null listener makes its branch fail, so the later branches are tried. A command that matches
	 * no branch is ignored.
	 */
	public void dispatch(String cmd){
		if(cmd.equalsIgnoreCase(DiagnoseCommands.GRAPH_VALUE) && this.graphDataListener!=null){
			this.graphDataListener.onGraphValue();
		}else if(cmd.equalsIgnoreCase(DiagnoseCommands.GRAPH_COMBINE) && this.graphDataListener!=null){
			this.graphDataListener.onGraphCombine();
		}else if(cmd.equalsIgnoreCase(DiagnoseCommands.GRAPH_MULTIPLE) && this.graphDataListener!=null){
			this.graphDataListener.onGraphMultiple();
		}else if(cmd.equalsIgnoreCase(DiagnoseCommands.GRAPH_FREE_COMBINE) && this.graphDataListener!=null){
			this.graphDataListener.onGraphFreeCombine();
		}else if(cmd.contains(DiagnoseCommands.GRAPH_ITEM_CLICK) && this.graphInteractionListener!=null){
			// Removes the prefix and parses what is left, so graph_item_click3 gives index 3. A
			// non-numeric remainder throws NumberFormatException to the caller.
			int index = Integer.valueOf(cmd.replace(DiagnoseCommands.GRAPH_ITEM_CLICK, ""));
			this.graphInteractionListener.onGraphItemClick(index);
		}else if(cmd.contains(DiagnoseCommands.KEY_DOWN_CLICK)&&this.graphInteractionListener!=null){
			this.graphInteractionListener.onKeyDownClick();
		}else if(cmd.contains(DiagnoseCommands.ON_GRID_GRAPH_ITEM_CLICK)&&this.gridItemClickListener!=null){
			int index = Integer.valueOf(cmd.replace(DiagnoseCommands.ON_GRID_GRAPH_ITEM_CLICK, ""));
			this.gridItemClickListener.onGridItemClick(index);
		}

	}
	
	/**
	 * Does nothing when no scroll listener is registered.
	 */
	public void notifyScrollPage(int index){
		if(this.scrollListener!=null){
			this.scrollListener.onScroll(index);
		}
	}
	
	public void clearGraphDataListener(){
		this.graphDataListener = null;
	}
	public void clearScrollListener(){
		this.scrollListener = null;
	}
	public void setGraphInteractionListener(GraphInteractionListener graphInteractionListener){
		this.graphInteractionListener = graphInteractionListener;
	}
	
	public void setGraphDataListener(GraphDataListener graphDataListener){
		this.graphDataListener = graphDataListener;
	}
	
	public void setGridItemClickListener(GridItemClickListener listener){
		this.gridItemClickListener = listener;
	}
	
	
	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
