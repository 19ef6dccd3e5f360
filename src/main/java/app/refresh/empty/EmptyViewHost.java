package app.refresh.empty;

import android.view.View;

/**
 * 控制 EmptyView 方法，抽离出接口
 */

public interface EmptyViewHost {

	/**
	 * 设置空页面
	 */
	void setEmptyView(View newEmptyView);

	/**
	 * 内部
	 */
	void setEmptyViewInternal(View newEmptyView);

}
