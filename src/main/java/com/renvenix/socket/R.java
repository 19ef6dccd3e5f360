package com.renvenix.socket;

/**
 * 自动生成的资源ID类
 */
public final class R {

	/**
	 * 图片资源标识符
	 */
	public static final class drawable {
		public static final int ic_launcher = 2130838238;
	}

	/**
	 * 类布局资源标识符
	 */
	public static final class layout {
		public static final int activity_socket_main = 2130968638;
		public static final int main = 2130969357;
	}

	/**
	 * 字符串资源标识符
	 */
	public static final class string {
		public static final int app_name = 2131367507;
	}

	/**
	 * 类控件ID资源标识符
	 */
	public static final class id {
		public static final int start = 2131820639;
		public static final int caruser = 2131820945;
		public static final int heart = 2131820948;
		public static final int master = 2131820946;
		public static final int send = 2131820949;
		public static final int stop = 2131820947;
		public static final int tv_delay = 2131820944;
		public static final int tv_recived = 2131820951;
		public static final int tv_send = 2131820950;
	}

	/**
	 * 类样式ID资源标识符
	 */
	public static final class style {
		public static final int AppBaseTheme = 2131558413;
		public static final int AppTheme = 2131558586;
	}

}
