package com.example.adjust;

public final class R {
	public static final class dimen {
		public static final int activity_horizontal_margin = 2131230745;
		public static final int activity_vertical_margin = 2131230879;
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837693;
	}

	public static final class string {
		public static final int app_name = 2131034161;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296283;
		public static final int AppTheme = 2131296628;
	}
}
