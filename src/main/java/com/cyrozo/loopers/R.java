package com.cyrozo.loopers;

public final class R {

	public static final class anim {
		public static final int actionsheet_dialog_in = 0x7f050000;
		public static final int actionsheet_dialog_out = 0x7f050001;
		public static final int dummy = 0x7f050002;
		public static final int fade_in = 0x7f050003;
		public static final int in_from_left = 0x7f050004;
		public static final int in_from_right = 0x7f050005;
		public static final int inuptodown = 0x7f050006;
		public static final int my_scale_action = 0x7f050007;
		public static final int my_scale_finish = 0x7f050008;
		public static final int outdowntoup = 0x7f050009;
		public static final int push_bottom_in = 0x7f05000a;
		public static final int push_bottom_out = 0x7f05000b;
		public static final int push_down_in = 0x7f05000c;
		public static final int push_down_out = 0x7f05000d;
		public static final int push_left_in = 0x7f05000e;
		public static final int push_left_out = 0x7f05000f;
		public static final int push_right_in = 0x7f050010;
		public static final int push_right_out = 0x7f050011;
		public static final int push_up_in = 0x7f050012;
		public static final int push_up_out = 0x7f050013;
		public static final int slide_bottom_in = 0x7f050014;
		public static final int slide_in_bottom = 0x7f050015;
		public static final int slide_in_from_bottom = 0x7f050016;
		public static final int slide_in_from_top = 0x7f050017;
		public static final int slide_left_in = 0x7f050018;
		public static final int slide_left_out = 0x7f050019;
		public static final int slide_out_bottom = 0x7f05001a;
		public static final int slide_out_to_bottom = 0x7f05001b;
		public static final int slide_out_to_top = 0x7f05001c;
		public static final int slide_right_in = 0x7f05001d;
		public static final int slide_right_out = 0x7f05001e;
		public static final int slide_top_out = 0x7f05001f;
		public static final int svfade_in_center = 0x7f050020;
		public static final int svfade_out_center = 0x7f050021;
		public static final int svslide_in_bottom = 0x7f050022;
		public static final int svslide_in_top = 0x7f050023;
		public static final int svslide_out_bottom = 0x7f050024;
		public static final int svslide_out_top = 0x7f050025;
		public static final int tutorial_info_view_fade_in = 0x7f050026;
		public static final int tutorial_info_view_fade_out = 0x7f050027;
	}

	public static final class array {
		public static final int birds = 0x7f0a0000;
		public static final int color_names = 0x7f0a0001;
		public static final int jianchen = 0x7f0a0002;
		public static final int shengfen = 0x7f0a0003;
	}

	public static final class attr {
		public static final int SwipeBackLayoutStyle = 0x7f010000;
		public static final int behindOffset = 0x7f010036;
		public static final int behindScrollScale = 0x7f010038;
		public static final int behindWidth = 0x7f010037;
		public static final int borderColor = 0x7f010015;
		public static final int borderRadius = 0x7f010016;
		public static final int borderWidth = 0x7f010014;
		public static final int bottomEdgeSwipeOffset = 0x7f01004a;
		public static final int cardBackgroundColor = 0x7f010001;
		public static final int cardCornerRadius = 0x7f010002;
		public static final int cardElevation = 0x7f010003;
		public static final int cardMaxElevation = 0x7f010004;
		public static final int cardPreventCornerOverlap = 0x7f010006;
		public static final int cardUseCompatPadding = 0x7f010005;
		public static final int clickToClose = 0x7f01004c;
		public static final int contentPadding = 0x7f010007;
		public static final int contentPaddingBottom = 0x7f01000b;
		public static final int contentPaddingLeft = 0x7f010008;
		public static final int contentPaddingRight = 0x7f010009;
		public static final int contentPaddingTop = 0x7f01000a;
		public static final int dividerColor = 0x7f01005c;
		public static final int drag_edge = 0x7f010046;
		public static final int edge_flag = 0x7f010042;
		public static final int edge_size = 0x7f010041;
		public static final int fadeDegree = 0x7f01003e;
		public static final int fadeEnabled = 0x7f01003d;
		public static final int filterAlphaVector = 0x7f010012;
		public static final int filterBlueVector = 0x7f010011;
		public static final int filterBrightnessVector = 0x7f010013;
		public static final int filterGreenVector = 0x7f010010;
		public static final int filterRedVector = 0x7f01000f;
		public static final int gravity = 0x7f010058;
		public static final int isEnable = 0x7f010057;
		public static final int itemNumber = 0x7f010052;
		public static final int leftEdgeSwipeOffset = 0x7f010047;
		public static final int lineColor = 0x7f010053;
		public static final int lineHeight = 0x7f010054;
		public static final int maskHight = 0x7f010055;
		public static final int max = 0x7f010031;
		public static final int mode = 0x7f010033;
		public static final int noEmpty = 0x7f010056;
		public static final int normalTextColor = 0x7f01004d;
		public static final int normalTextSize = 0x7f01004e;
		public static final int passwordColor = 0x7f010019;
		public static final int passwordLength = 0x7f010017;
		public static final int passwordRadius = 0x7f01001a;
		public static final int passwordWidth = 0x7f010018;
		public static final int ptrAdapterViewBackground = 0x7f01002b;
		public static final int ptrAnimationStyle = 0x7f010027;
		public static final int ptrDrawable = 0x7f010021;
		public static final int ptrDrawableBottom = 0x7f01002d;
		public static final int ptrDrawableEnd = 0x7f010023;
		public static final int ptrDrawableStart = 0x7f010022;
		public static final int ptrDrawableTop = 0x7f01002c;
		public static final int ptrHeaderBackground = 0x7f01001c;
		public static final int ptrHeaderSubTextColor = 0x7f01001e;
		public static final int ptrHeaderTextAppearance = 0x7f010025;
		public static final int ptrHeaderTextColor = 0x7f01001d;
		public static final int ptrListViewExtrasEnabled = 0x7f010029;
		public static final int ptrMode = 0x7f01001f;
		public static final int ptrOverScroll = 0x7f010024;
		public static final int ptrRefreshableViewBackground = 0x7f01001b;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01002a;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010028;
		public static final int ptrShowIndicator = 0x7f010020;
		public static final int ptrSubHeaderTextAppearance = 0x7f010026;
		public static final int rightEdgeSwipeOffset = 0x7f010048;
		public static final int roundColor = 0x7f01002e;
		public static final int roundProgressColor = 0x7f01002f;
		public static final int roundWidth = 0x7f010030;
		public static final int selectedTextColor = 0x7f01004f;
		public static final int selectedTextSize = 0x7f010050;
		public static final int selectorDrawable = 0x7f010040;
		public static final int selectorEnabled = 0x7f01003f;
		public static final int shadowDrawable = 0x7f01003b;
		public static final int shadowEndColor = 0x7f01000d;
		public static final int shadowSize = 0x7f01000e;
		public static final int shadowStartColor = 0x7f01000c;
		public static final int shadowWidth = 0x7f01003c;
		public static final int shadow_bottom = 0x7f010045;
		public static final int shadow_left = 0x7f010043;
		public static final int shadow_right = 0x7f010044;
		public static final int show_mode = 0x7f01004b;
		public static final int style = 0x7f010032;
		public static final int textColorCenter = 0x7f01005b;
		public static final int textColorOut = 0x7f01005a;
		public static final int textSize = 0x7f010059;
		public static final int topEdgeSwipeOffset = 0x7f010049;
		public static final int touchModeAbove = 0x7f010039;
		public static final int touchModeBehind = 0x7f01003a;
		public static final int unitHight = 0x7f010051;
		public static final int viewAbove = 0x7f010034;
		public static final int viewBehind = 0x7f010035;
	}

	public static final class bool {

		public static final int pickerview_customTextSize = 0x7f0b0000;
	}

	public static final class color {

		public static final int ab__gray_light = 0x7f0c0000;
		public static final int actionsheet_blue = 0x7f0c0001;
		public static final int actionsheet_gray = 0x7f0c0002;
		public static final int actionsheet_red = 0x7f0c0003;
		public static final int alertdialog_line = 0x7f0c0004;
		public static final int aliceblue = 0x7f0c0005;
		public static final int antiquewhite = 0x7f0c0006;
		public static final int aqua = 0x7f0c0007;
		public static final int aquamarine = 0x7f0c0008;
		public static final int azure = 0x7f0c0009;
		public static final int backgroud = 0x7f0c000a;
		public static final int beige = 0x7f0c000b;
		public static final int bgColor_overlay = 0x7f0c000c;
		public static final int bgColor_overlay_black = 0x7f0c000d;
		public static final int bgColor_svprogressdefaultview = 0x7f0c000e;
		public static final int bisque = 0x7f0c000f;
		public static final int black = 0x7f0c0010;
		public static final int blanchedalmond = 0x7f0c0011;
		public static final int blue = 0x7f0c0012;
		public static final int blueviolet = 0x7f0c0013;
		public static final int brown = 0x7f0c0014;
		public static final int btn_green = 0x7f0c0015;
		public static final int btn_huise = 0x7f0c0016;
		public static final int burlywood = 0x7f0c0017;
		public static final int cadetblue = 0x7f0c0018;
		public static final int cardview_dark_background = 0x7f0c0019;
		public static final int cardview_light_background = 0x7f0c001a;
		public static final int cardview_shadow_end_color = 0x7f0c001b;
		public static final int cardview_shadow_start_color = 0x7f0c001c;
		public static final int chartreuse = 0x7f0c001d;
		public static final int chocolate = 0x7f0c001e;
		public static final int coral = 0x7f0c001f;
		public static final int cornflowerblue = 0x7f0c0020;
		public static final int cornsilk = 0x7f0c0021;
		public static final int crimson = 0x7f0c0022;
		public static final int cyan = 0x7f0c0023;
		public static final int darkblue = 0x7f0c0024;
		public static final int darkcyan = 0x7f0c0025;
		public static final int darkgoldenrod = 0x7f0c0026;
		public static final int darkgray = 0x7f0c0027;
		public static final int darkgreen = 0x7f0c0028;
		public static final int darkgrey = 0x7f0c0029;
		public static final int darkkhaki = 0x7f0c002a;
		public static final int darkmagenta = 0x7f0c002b;
		public static final int darkolivegreen = 0x7f0c002c;
		public static final int darkorange = 0x7f0c002d;
		public static final int darkorchid = 0x7f0c002e;
		public static final int darkred = 0x7f0c002f;
		public static final int darksalmon = 0x7f0c0030;
		public static final int darkseagreen = 0x7f0c0031;
		public static final int darkslateblue = 0x7f0c0032;
		public static final int darkslategray = 0x7f0c0033;
		public static final int darkslategrey = 0x7f0c0034;
		public static final int darkturquoise = 0x7f0c0035;
		public static final int darkviolet = 0x7f0c0036;
		public static final int deeppink = 0x7f0c0037;
		public static final int deepskyblue = 0x7f0c0038;
		public static final int default_ev_border_color = 0x7f0c0039;
		public static final int default_ev_password_color = 0x7f0c003a;
		public static final int dimgray = 0x7f0c003b;
		public static final int dimgrey = 0x7f0c003c;
		public static final int dodgerblue = 0x7f0c003d;
		public static final int firebrick = 0x7f0c003e;
		public static final int floralwhite = 0x7f0c003f;
		public static final int forestgreen = 0x7f0c0040;
		public static final int fuchsia = 0x7f0c0041;
		public static final int gainsboro = 0x7f0c0042;
		public static final int ghostwhite = 0x7f0c0043;
		public static final int gj_f7f8f9 = 0x7f0c0044;
		public static final int gold = 0x7f0c0045;
		public static final int goldenrod = 0x7f0c0046;
		public static final int gray = 0x7f0c0047;
		public static final int gray_white = 0x7f0c0048;
		public static final int green = 0x7f0c0049;
		public static final int greenyellow = 0x7f0c004a;
		public static final int grey = 0x7f0c004b;
		public static final int grey_white = 0x7f0c004c;
		public static final int honeydew = 0x7f0c004d;
		public static final int hotpink = 0x7f0c004e;
		public static final int indianred = 0x7f0c004f;
		public static final int indigo = 0x7f0c0050;
		public static final int ivory = 0x7f0c0051;
		public static final int jinzhang = 0x7f0c0052;
		public static final int khaki = 0x7f0c0053;
		public static final int kongx = 0x7f0c0054;
		public static final int kongxian = 0x7f0c0055;
		public static final int lavender = 0x7f0c0056;
		public static final int lavenderblush = 0x7f0c0057;
		public static final int lawngreen = 0x7f0c0058;
		public static final int lemonchiffon = 0x7f0c0059;
		public static final int lightblue = 0x7f0c005a;
		public static final int lightcoral = 0x7f0c005b;
		public static final int lightcyan = 0x7f0c005c;
		public static final int lightgoldenrodyellow = 0x7f0c005d;
		public static final int lightgray = 0x7f0c005e;
		public static final int lightgreen = 0x7f0c005f;
		public static final int lightgrey = 0x7f0c0060;
		public static final int lightpink = 0x7f0c0061;
		public static final int lightsalmon = 0x7f0c0062;
		public static final int lightseagreen = 0x7f0c0063;
		public static final int lightskyblue = 0x7f0c0064;
		public static final int lightslategray = 0x7f0c0065;
		public static final int lightslategrey = 0x7f0c0066;
		public static final int lightsteelblue = 0x7f0c0067;
		public static final int lightyellow = 0x7f0c0068;
		public static final int lime = 0x7f0c0069;
		public static final int limegreen = 0x7f0c006a;
		public static final int linen = 0x7f0c006b;
		public static final int magenta = 0x7f0c006c;
		public static final int main_blue = 0x7f0c006d;
		public static final int main_color = 0x7f0c006e;
		public static final int manyuan = 0x7f0c006f;
		public static final int maroon = 0x7f0c0070;
		public static final int mediumaquamarine = 0x7f0c0071;
		public static final int mediumblue = 0x7f0c0072;
		public static final int mediumorchid = 0x7f0c0073;
		public static final int mediumpurple = 0x7f0c0074;
		public static final int mediumseagreen = 0x7f0c0075;
		public static final int mediumslateblue = 0x7f0c0076;
		public static final int mediumspringgreen = 0x7f0c0077;
		public static final int mediumturquoise = 0x7f0c0078;
		public static final int mediumvioletred = 0x7f0c0079;
		public static final int midnightblue = 0x7f0c007a;
		public static final int mintcream = 0x7f0c007b;
		public static final int mistyrose = 0x7f0c007c;
		public static final int moccasin = 0x7f0c007d;
		public static final int navajowhite = 0x7f0c007e;
		public static final int navy = 0x7f0c007f;
		public static final int oldlace = 0x7f0c0080;
		public static final int olive = 0x7f0c0081;
		public static final int olivedrab = 0x7f0c0082;
		public static final int orange = 0x7f0c0083;
		public static final int orangered = 0x7f0c0084;
		public static final int orchid = 0x7f0c0085;
		public static final int palegoldenrod = 0x7f0c0086;
		public static final int palegreen = 0x7f0c0087;
		public static final int paleturquoise = 0x7f0c0088;
		public static final int palevioletred = 0x7f0c0089;
		public static final int papayawhip = 0x7f0c008a;
		public static final int peachpuff = 0x7f0c008b;
		public static final int peru = 0x7f0c008c;
		public static final int pickerview_bg_topbar = 0x7f0c008d;
		public static final int pickerview_timebtn_nor = 0x7f0c008e;
		public static final int pickerview_timebtn_pre = 0x7f0c008f;
		public static final int pickerview_topbar_title = 0x7f0c0090;
		public static final int pickerview_wheelview_textcolor_center = 0x7f0c0091;
		public static final int pickerview_wheelview_textcolor_divider = 0x7f0c0092;
		public static final int pickerview_wheelview_textcolor_out = 0x7f0c0093;
		public static final int pink = 0x7f0c0094;
		public static final int plum = 0x7f0c0095;
		public static final int possible_result_points = 0x7f0c0096;
		public static final int powderblue = 0x7f0c0097;
		public static final int purple = 0x7f0c0098;
		public static final int putong = 0x7f0c0099;
		public static final int red = 0x7f0c009a;
		public static final int result_text = 0x7f0c009b;
		public static final int rippelColor = 0x7f0c009c;
		public static final int rosybrown = 0x7f0c009d;
		public static final int roundColor_svprogresshuddefault = 0x7f0c009e;
		public static final int roundProgressColor_svprogresshuddefault = 0x7f0c009f;
		public static final int royalblue = 0x7f0c00a0;
		public static final int saddlebrown = 0x7f0c00a1;
		public static final int salmon = 0x7f0c00a2;
		public static final int sandybrown = 0x7f0c00a3;
		public static final int seaShell = 0x7f0c00a4;
		public static final int seagreen = 0x7f0c00a5;
		public static final int sienna = 0x7f0c00a6;
		public static final int silver = 0x7f0c00a7;
		public static final int skyblue = 0x7f0c00a8;
		public static final int slateblue = 0x7f0c00a9;
		public static final int slategray = 0x7f0c00aa;
		public static final int slategrey = 0x7f0c00ab;
		public static final int snow = 0x7f0c00ac;
		public static final int springgreen = 0x7f0c00ad;
		public static final int steelblue = 0x7f0c00ae;
		public static final int tan = 0x7f0c00af;
		public static final int tb_munion_item_force = 0x7f0c00b0;
		public static final int teal = 0x7f0c00b1;
		public static final int textColor_svprogresshuddefault_msg = 0x7f0c00b2;
		public static final int thistle = 0x7f0c00b3;
		public static final int title_tv_color = 0x7f0c00b4;
		public static final int tomato = 0x7f0c00b5;
		public static final int trans = 0x7f0c00b6;
		public static final int transparent = 0x7f0c00b7;
		public static final int turquoise = 0x7f0c00b8;
		public static final int viewfinder_frame = 0x7f0c00b9;
		public static final int viewfinder_laser = 0x7f0c00ba;
		public static final int viewfinder_mask = 0x7f0c00bb;
		public static final int violet = 0x7f0c00bc;
		public static final int wheat = 0x7f0c00bd;
		public static final int white = 0x7f0c00be;
		public static final int whitesmoke = 0x7f0c00bf;
		public static final int yellow = 0x7f0c00c0;
		public static final int yiman = 0x7f0c00c1;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
		public static final int cardview_compat_inset_shadow = 0x7f090002;
		public static final int cardview_default_elevation = 0x7f090003;
		public static final int cardview_default_radius = 0x7f090004;
		public static final int cardview_shadow_size = 0x7f090005;
		public static final int default_ev_border_radius = 0x7f090006;
		public static final int default_ev_border_width = 0x7f090007;
		public static final int default_ev_password_radius = 0x7f090008;
		public static final int default_ev_password_width = 0x7f090009;
		public static final int header_footer_left_right_padding = 0x7f09000a;
		public static final int header_footer_top_bottom_padding = 0x7f09000b;
		public static final int indicator_corner_radius = 0x7f09000c;
		public static final int indicator_internal_padding = 0x7f09000d;
		public static final int indicator_right_padding = 0x7f09000e;
		public static final int margintop_svprogresshuddefault_msg = 0x7f09000f;
		public static final int padding_svprogresshuddefault = 0x7f090010;
		public static final int pickerview_textsize = 0x7f090011;
		public static final int pickerview_topbar_btn_textsize = 0x7f090012;
		public static final int pickerview_topbar_height = 0x7f090013;
		public static final int pickerview_topbar_paddingleft = 0x7f090014;
		public static final int pickerview_topbar_paddingright = 0x7f090015;
		public static final int pickerview_topbar_title_textsize = 0x7f090016;
		public static final int radius_svprogresshuddefault = 0x7f090017;
		public static final int size_image_bigloading = 0x7f090018;
		public static final int size_image_smallloading = 0x7f090019;
		public static final int size_minwidth_svprogresshuddefault = 0x7f09001a;
		public static final int slidingmenu_offset = 0x7f09001b;
		public static final int textSize_svprogresshuddefault_msg = 0x7f09001c;
		public static final int text_font_14sp = 0x7f09001d;
		public static final int text_font_16sp = 0x7f09001e;
		public static final int text_font_18sp = 0x7f09001f;
		public static final int text_font_20sp = 0x7f090020;
		public static final int text_font_22sp = 0x7f090021;
		public static final int text_font_24sp = 0x7f090022;
		public static final int text_font_25sp = 0x7f090023;
		public static final int text_font_30sp = 0x7f090024;
	}

	public static final class drawable {
		public static final int aaa = 0x7f020000;
		public static final int ab__shape_corners_black = 0x7f020001;
		public static final int ac_normal = 0x7f020002;

		public static final int ac_normal_press = 0x7f020003;

		public static final int ac_tab_button_left_normal = 0x7f020004;

		public static final int ac_tab_button_left_press = 0x7f020005;

		public static final int ac_tab_button_right_normal = 0x7f020006;

		public static final int ac_tab_button_right_press = 0x7f020007;
		public static final int actionsheet_bottom_normal = 0x7f020008;
		public static final int actionsheet_bottom_pressed = 0x7f020009;
		public static final int actionsheet_bottom_selector = 0x7f02000a;
		public static final int actionsheet_middle_normal = 0x7f02000b;
		public static final int actionsheet_middle_pressed = 0x7f02000c;
		public static final int actionsheet_middle_selector = 0x7f02000d;
		public static final int actionsheet_single_normal = 0x7f02000e;
		public static final int actionsheet_single_pressed = 0x7f02000f;
		public static final int actionsheet_single_selector = 0x7f020010;
		public static final int actionsheet_top_normal = 0x7f020011;
		public static final int actionsheet_top_pressed = 0x7f020012;
		public static final int actionsheet_top_selector = 0x7f020013;
		public static final int alert_bg = 0x7f020014;
		public static final int alert_btn_left_pressed = 0x7f020015;
		public static final int alert_btn_right_pressed = 0x7f020016;
		public static final int alert_btn_single_pressed = 0x7f020017;
		public static final int alertdialog_left_selector = 0x7f020018;
		public static final int alertdialog_right_selector = 0x7f020019;
		public static final int alertdialog_single_selector = 0x7f02001a;
		public static final int back = 0x7f02001b;
		public static final int bg_overlay_gradient = 0x7f02001c;
		public static final int bg_svprogresshuddefault = 0x7f02001d;
		public static final int bottom = 0x7f02001e;
		public static final int btn_pressed = 0x7f02001f;
		public static final int btn_unpressed = 0x7f020020;
		public static final int button_d0b888 = 0x7f020021;
		public static final int corner_dialog = 0x7f020022;
		public static final int default_ptr_flip = 0x7f020023;
		public static final int default_ptr_rotate = 0x7f020024;
		public static final int dot = 0x7f020025;
		public static final int emotionstore_progresscancelbtn = 0x7f020026;
		public static final int ex_shadow_bottom = 0x7f020027;
		public static final int ex_shadow_left = 0x7f020028;
		public static final int ex_shadow_right = 0x7f020029;
		public static final int ex_xlistview_arrow = 0x7f02002a;
		public static final int ex_xlistview_arrowdown = 0x7f02002b;
		public static final int frame = 0x7f02002c;
		public static final int gray_boder = 0x7f02002d;
		public static final int green_corner = 0x7f02002e;
		public static final int ic_launcher = 0x7f02002f;
		public static final int ic_svstatus_error = 0x7f020030;
		public static final int ic_svstatus_info = 0x7f020031;
		public static final int ic_svstatus_loading = 0x7f020032;
		public static final int ic_svstatus_success = 0x7f020033;
		public static final int indicator_arrow = 0x7f020034;
		public static final int indicator_bg_bottom = 0x7f020035;
		public static final int indicator_bg_top = 0x7f020036;
		public static final int mask = 0x7f020037;
		public static final int orange_boder = 0x7f020038;
		public static final int qrcode_scan_line = 0x7f020039;
		public static final int seekbar_img = 0x7f02003a;
		public static final int selector_bg_sheet_corner_all = 0x7f02003b;
		public static final int selector_bg_sheet_item = 0x7f02003c;
		public static final int selector_pickerview_btn = 0x7f02003d;
		public static final int shape_corners_gray_corner_all = 0x7f02003e;
		public static final int shape_corners_white_corner_all = 0x7f02003f;
		public static final int shape_corners_white_corner_top_lr = 0x7f020040;
		public static final int shape_juxing = 0x7f020041;
		public static final int tb_munion_icon = 0x7f020042;
		public static final int tb_munion_item_selector = 0x7f020043;
		public static final int thumb = 0x7f020044;
		public static final int trans_bg = 0x7f020045;
		public static final int umeng_common_gradient_green = 0x7f020046;
		public static final int umeng_common_gradient_orange = 0x7f020047;
		public static final int umeng_common_gradient_red = 0x7f020048;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020049;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f02004a;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f02004b;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f02004c;
		public static final int umeng_update_button_check_selector = 0x7f02004d;
		public static final int umeng_update_button_close_bg_selector = 0x7f02004e;
		public static final int umeng_update_button_ok_bg_focused = 0x7f02004f;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020050;
		public static final int umeng_update_button_ok_bg_selector = 0x7f020051;
		public static final int umeng_update_button_ok_bg_tap = 0x7f020052;
		public static final int umeng_update_dialog_bg = 0x7f020053;
		public static final int umeng_update_title_bg = 0x7f020054;
		public static final int umeng_update_wifi_disable = 0x7f020055;
		public static final int wallet1_01 = 0x7f020056;
		public static final int wallet1_04 = 0x7f020057;
	}

	public static final class id {
		public static final int FILL = 0x7f0d0021;
		public static final int STROKE = 0x7f0d0022;
		public static final int aa = 0x7f0d0000;
		public static final int aa_tv_add_activity = 0x7f0d0081;
		public static final int ab__id_adapter_child_position = 0x7f0d0001;
		public static final int ab__id_adapter_group_position = 0x7f0d0002;
		public static final int ab__id_adapter_item_position = 0x7f0d0003;
		public static final int ab__id_adapter_item_type_render = 0x7f0d0004;
		public static final int ab_drop_menu_item_title = 0x7f0d002e;
		public static final int ab_drop_menu_lv = 0x7f0d002d;
		public static final int ab_horizontial_edit_menu_items_view = 0x7f0d002f;
		public static final int ab_sheet_cancel_tv = 0x7f0d0032;
		public static final int ab_sheet_item_title_tv = 0x7f0d0033;
		public static final int ab_sheet_lv = 0x7f0d0031;
		public static final int ab_sheet_title_tv = 0x7f0d0030;
		public static final int activity_main = 0x7f0d0073;
		public static final int ad_image = 0x7f0d013f;
		public static final int add_bankcard = 0x7f0d016e;
		public static final int address = 0x7f0d00bd;
		public static final int all = 0x7f0d0027;
		public static final int auto_focus = 0x7f0d0005;
		public static final int back = 0x7f0d0050;
		public static final int bank_img = 0x7f0d016f;
		public static final int bank_name = 0x7f0d00c3;
		public static final int base_update = 0x7f0d00aa;
		public static final int binding = 0x7f0d00c6;
		public static final int bmapView = 0x7f0d0078;
		public static final int both = 0x7f0d0018;
		public static final int bottom = 0x7f0d0028;
		public static final int bottom_carstop = 0x7f0d007c;
		public static final int btn1 = 0x7f0d007a;
		public static final int btnCancel = 0x7f0d00eb;
		public static final int btnSubmit = 0x7f0d00ed;
		public static final int btn_login = 0x7f0d006f;
		public static final int btn_myloc = 0x7f0d0079;
		public static final int btn_neg = 0x7f0d015b;
		public static final int btn_next = 0x7f0d00bb;
		public static final int btn_pay = 0x7f0d0062;
		public static final int btn_pos = 0x7f0d015d;
		public static final int btn_send = 0x7f0d00b9;
		public static final int car_num = 0x7f0d00cc;
		public static final int card1 = 0x7f0d008f;
		public static final int card2 = 0x7f0d0090;
		public static final int card_brand = 0x7f0d00b8;
		public static final int card_num = 0x7f0d00c4;
		public static final int center = 0x7f0d002c;
		public static final int center_frame = 0x7f0d00d0;
		public static final int chaoshi = 0x7f0d005e;
		public static final int choose_bank = 0x7f0d00c2;
		public static final int chronometer = 0x7f0d005d;
		public static final int circleProgressBar = 0x7f0d0160;
		public static final int city = 0x7f0d00d2;
		public static final int citypicker = 0x7f0d0063;
		public static final int code = 0x7f0d00e0;
		public static final int confirm = 0x7f0d00e2;
		public static final int content = 0x7f0d013c;
		public static final int content_container = 0x7f0d00fd;
		public static final int day = 0x7f0d011b;
		public static final int decode = 0x7f0d0006;
		public static final int decode_failed = 0x7f0d0007;
		public static final int decode_succeeded = 0x7f0d0008;
		public static final int diqu = 0x7f0d00ac;
		public static final int disabled = 0x7f0d0019;
		public static final int distance = 0x7f0d00be;
		public static final int encode_failed = 0x7f0d0009;
		public static final int encode_succeeded = 0x7f0d000a;
		public static final int et_01 = 0x7f0d0093;
		public static final int et_02 = 0x7f0d0094;
		public static final int et_03 = 0x7f0d0095;
		public static final int et_04 = 0x7f0d0096;
		public static final int et_05 = 0x7f0d0097;
		public static final int et_06 = 0x7f0d0098;
		public static final int et_carpai = 0x7f0d0166;
		public static final int et_code = 0x7f0d0169;
		public static final int et_email = 0x7f0d0165;
		public static final int et_input = 0x7f0d00a8;
		public static final int et_phone = 0x7f0d0162;
		public static final int et_pwd = 0x7f0d006e;
		public static final int et_pwd2 = 0x7f0d0164;
		public static final int et_sousuo = 0x7f0d012f;
		public static final int et_user = 0x7f0d006c;
		public static final int every_hour = 0x7f0d00c9;
		public static final int fl_inner = 0x7f0d0137;
		public static final int flip = 0x7f0d001f;
		public static final int fullscreen = 0x7f0d0025;
		public static final int game_btn = 0x7f0d007b;
		public static final int go = 0x7f0d016c;
		public static final int got_it_button_view = 0x7f0d00e5;
		public static final int gridview = 0x7f0d000b;
		public static final int home = 0x7f0d00ca;
		public static final int hour = 0x7f0d011c;
		public static final int ids_adapter_on_adapter_click_listener = 0x7f0d000c;
		public static final int img = 0x7f0d00c0;
		public static final int img_01 = 0x7f0d00e8;
		public static final int img_02 = 0x7f0d00e9;
		public static final int img_03 = 0x7f0d00ea;
		public static final int img_04 = 0x7f0d0102;
		public static final int img_05 = 0x7f0d0104;
		public static final int img_06 = 0x7f0d0106;
		public static final int img_07 = 0x7f0d0108;
		public static final int img_08 = 0x7f0d010c;
		public static final int img_09 = 0x7f0d0125;
		public static final int img_10 = 0x7f0d0126;
		public static final int img_11 = 0x7f0d0127;
		public static final int img_12 = 0x7f0d0128;
		public static final int img_13 = 0x7f0d0129;
		public static final int img_14 = 0x7f0d012a;
		public static final int img_15 = 0x7f0d012b;
		public static final int img_arrow = 0x7f0d012d;
		public static final int img_daohang = 0x7f0d0044;
		public static final int img_down = 0x7f0d0080;
		public static final int img_erweima = 0x7f0d0052;
		public static final int img_find = 0x7f0d0130;
		public static final int img_head = 0x7f0d00f6;
		public static final int img_icon = 0x7f0d0067;
		public static final int img_left = 0x7f0d0047;
		public static final int img_line = 0x7f0d015c;
		public static final int img_man = 0x7f0d00a2;
		public static final int img_map = 0x7f0d0039;
		public static final int img_myhead = 0x7f0d00ad;
		public static final int img_pic_carstop = 0x7f0d00f2;
		public static final int img_right = 0x7f0d004b;
		public static final int img_saomiao = 0x7f0d004e;
		public static final int img_search = 0x7f0d004d;
		public static final int img_shaixuan = 0x7f0d004c;
		public static final int img_state = 0x7f0d009c;
		public static final int img_up = 0x7f0d007e;
		public static final int img_weixin = 0x7f0d008a;
		public static final int img_woman = 0x7f0d00a5;
		public static final int img_youhui = 0x7f0d0085;
		public static final int img_zhifubao = 0x7f0d0088;
		public static final int imgbtn_finish = 0x7f0d0064;
		public static final int ivBigLoading = 0x7f0d015e;
		public static final int ivSmallLoading = 0x7f0d015f;
		public static final int lLayout_bg = 0x7f0d0159;
		public static final int lLayout_content = 0x7f0d0157;
		public static final int launch_product_query = 0x7f0d000d;
		public static final int lay_down = 0x7f0d002a;
		public static final int left = 0x7f0d0023;
		public static final int left_frame = 0x7f0d010e;
		public static final int linear_saomiao = 0x7f0d0051;
		public static final int linear_sex = 0x7f0d009f;
		public static final int listview = 0x7f0d00c1;
		public static final int ll = 0x7f0d0055;
		public static final int ll_input = 0x7f0d006a;
		public static final int ll_left = 0x7f0d00ee;
		public static final int ll_log = 0x7f0d0066;
		public static final int ll_map = 0x7f0d0076;
		public static final int ll_qucik = 0x7f0d0124;
		public static final int mail_address = 0x7f0d00b6;
		public static final int mailbox = 0x7f0d00b5;
		public static final int main_content_frame = 0x7f0d0075;
		public static final int main_content_frame_parent = 0x7f0d0074;
		public static final int mainlayout = 0x7f0d0037;
		public static final int manualOnly = 0x7f0d001a;
		public static final int margin = 0x7f0d0026;
		public static final int min = 0x7f0d011d;
		public static final int minutes = 0x7f0d0140;
		public static final int money = 0x7f0d0035;
		public static final int month = 0x7f0d011a;
		public static final int no_data = 0x7f0d0065;
		public static final int num_tv = 0x7f0d0122;
		public static final int one = 0x7f0d016d;
		public static final int options1 = 0x7f0d0115;
		public static final int options2 = 0x7f0d0116;
		public static final int options3 = 0x7f0d0117;
		public static final int optionspicker = 0x7f0d0114;
		public static final int outmost_container = 0x7f0d00fc;
		public static final int parking_lot = 0x7f0d00cb;
		public static final int parking_name = 0x7f0d00c8;
		public static final int password_text = 0x7f0d0091;
		public static final int pay = 0x7f0d00cf;
		public static final int phone = 0x7f0d00cd;
		public static final int phone_et = 0x7f0d00dd;
		public static final int price = 0x7f0d00bf;
		public static final int progress = 0x7f0d0111;
		public static final int province = 0x7f0d00d1;
		public static final int pub_title = 0x7f0d0034;
		public static final int pub_tv_back = 0x7f0d0134;
		public static final int pub_tv_ext = 0x7f0d0136;
		public static final int pub_tv_tab = 0x7f0d0132;
		public static final int pub_tv_tab_line = 0x7f0d0133;
		public static final int pub_tv_title = 0x7f0d0135;
		public static final int pub_vp_content = 0x7f0d0131;
		public static final int pullDownFromTop = 0x7f0d001b;
		public static final int pullFromEnd = 0x7f0d001c;
		public static final int pullFromStart = 0x7f0d001d;
		public static final int pullUpFromBottom = 0x7f0d001e;
		public static final int pull_out = 0x7f0d002b;
		public static final int pull_refresh_list = 0x7f0d004f;
		public static final int pull_to_refresh_image = 0x7f0d0138;
		public static final int pull_to_refresh_progress = 0x7f0d0139;
		public static final int pull_to_refresh_sub_text = 0x7f0d013b;
		public static final int pull_to_refresh_text = 0x7f0d013a;
		public static final int pw_one = 0x7f0d00de;
		public static final int pw_two = 0x7f0d00df;
		public static final int quickfind = 0x7f0d012e;
		public static final int quit = 0x7f0d000e;
		public static final int relativeLayout = 0x7f0d0048;
		public static final int restart_preview = 0x7f0d000f;
		public static final int return_scan_result = 0x7f0d0010;
		public static final int right = 0x7f0d0024;
		public static final int rl = 0x7f0d005c;
		public static final int rl_about = 0x7f0d0107;
		public static final int rl_anim = 0x7f0d00e7;
		public static final int rl_anquan = 0x7f0d009e;
		public static final int rl_back = 0x7f0d0038;
		public static final int rl_bottom = 0x7f0d016b;
		public static final int rl_chepai = 0x7f0d009b;
		public static final int rl_dingdan = 0x7f0d00ff;
		public static final int rl_diqu = 0x7f0d00b3;
		public static final int rl_email = 0x7f0d0099;
		public static final int rl_go = 0x7f0d016a;
		public static final int rl_help = 0x7f0d009d;
		public static final int rl_left = 0x7f0d0046;
		public static final int rl_main = 0x7f0d008b;
		public static final int rl_man = 0x7f0d00a0;
		public static final int rl_map = 0x7f0d0077;
		public static final int rl_name = 0x7f0d00af;
		public static final int rl_next2 = 0x7f0d0167;
		public static final int rl_notice = 0x7f0d0101;
		public static final int rl_popup = 0x7f0d011e;
		public static final int rl_setting = 0x7f0d0105;
		public static final int rl_sex = 0x7f0d00b1;
		public static final int rl_shoucang = 0x7f0d0100;
		public static final int rl_title = 0x7f0d0045;
		public static final int rl_vp = 0x7f0d008d;
		public static final int rl_weixin = 0x7f0d0089;
		public static final int rl_woman = 0x7f0d00a3;
		public static final int rl_youhui = 0x7f0d0084;
		public static final int rl_yue = 0x7f0d0103;
		public static final int rl_zhifubao = 0x7f0d0087;
		public static final int rl_ziliao = 0x7f0d00fe;
		public static final int rotate = 0x7f0d0020;
		public static final int sLayout_content = 0x7f0d0156;
		public static final int scrollview = 0x7f0d0011;
		public static final int search_book_contents_failed = 0x7f0d0012;
		public static final int search_book_contents_succeeded = 0x7f0d0013;
		public static final int seekBar1 = 0x7f0d0123;
		public static final int selected_view = 0x7f0d0014;
		public static final int send = 0x7f0d00e1;
		public static final int sex = 0x7f0d00ab;
		public static final int shakeImgDown = 0x7f0d007f;
		public static final int shakeImgUp = 0x7f0d007d;
		public static final int sin_out = 0x7f0d010b;
		public static final int skip_button_view = 0x7f0d013d;
		public static final int slidingMenu = 0x7f0d010f;
		public static final int slidingmenumain = 0x7f0d013e;
		public static final int sv_outmost_container = 0x7f0d010d;
		public static final int sw_jiance = 0x7f0d0060;
		public static final int swipe = 0x7f0d00d3;
		public static final int time = 0x7f0d00ce;
		public static final int timepicker = 0x7f0d0118;
		public static final int title = 0x7f0d00bc;
		public static final int title_view = 0x7f0d0143;
		public static final int top = 0x7f0d0029;
		public static final int tutorial_info_text = 0x7f0d0144;
		public static final int tutorial_layout = 0x7f0d00a6;
		public static final int tutorial_view = 0x7f0d0168;
		public static final int tv1 = 0x7f0d0068;
		public static final int tv2 = 0x7f0d0069;
		public static final int tvMsg = 0x7f0d0161;
		public static final int tvTitle = 0x7f0d00ec;
		public static final int tvVersion = 0x7f0d010a;
		public static final int tv_01 = 0x7f0d003f;
		public static final int tv_02 = 0x7f0d0040;
		public static final int tv_03 = 0x7f0d0041;
		public static final int tv_04 = 0x7f0d0042;
		public static final int tv_addr = 0x7f0d003c;
		public static final int tv_bianhao = 0x7f0d0059;
		public static final int tv_cancel = 0x7f0d0142;
		public static final int tv_car = 0x7f0d00a7;
		public static final int tv_caradd = 0x7f0d0056;
		public static final int tv_carnumber = 0x7f0d0053;
		public static final int tv_carpai = 0x7f0d00f7;
		public static final int tv_carstopname = 0x7f0d003a;
		public static final int tv_chepai = 0x7f0d005a;
		public static final int tv_content = 0x7f0d00f3;
		public static final int tv_cstopname = 0x7f0d00ef;
		public static final int tv_date = 0x7f0d0058;
		public static final int tv_diqu = 0x7f0d00b4;
		public static final int tv_dis = 0x7f0d003e;
		public static final int tv_distitle = 0x7f0d0121;
		public static final int tv_email = 0x7f0d009a;
		public static final int tv_endtime = 0x7f0d00f9;
		public static final int tv_forgetpwd = 0x7f0d0072;
		public static final int tv_guanyu = 0x7f0d0109;
		public static final int tv_help = 0x7f0d0071;
		public static final int tv_high_low = 0x7f0d0120;
		public static final int tv_jiaqian = 0x7f0d00fb;
		public static final int tv_low_high = 0x7f0d011f;
		public static final int tv_man = 0x7f0d00a1;
		public static final int tv_membernumber = 0x7f0d0054;
		public static final int tv_minute = 0x7f0d00c7;
		public static final int tv_money = 0x7f0d0086;
		public static final int tv_name = 0x7f0d0082;
		public static final int tv_name1 = 0x7f0d00ae;
		public static final int tv_name2 = 0x7f0d00b0;
		public static final int tv_num = 0x7f0d0049;
		public static final int tv_orderno = 0x7f0d0057;
		public static final int tv_ordernum = 0x7f0d00f4;
		public static final int tv_orderstate = 0x7f0d00f5;
		public static final int tv_pic = 0x7f0d0043;
		public static final int tv_price = 0x7f0d005b;
		public static final int tv_price_time = 0x7f0d00f1;
		public static final int tv_progress = 0x7f0d0110;
		public static final int tv_pwd = 0x7f0d006d;
		public static final int tv_pwd2 = 0x7f0d0163;
		public static final int tv_quick_find = 0x7f0d012c;
		public static final int tv_register = 0x7f0d0070;
		public static final int tv_sex = 0x7f0d00b2;
		public static final int tv_starttime = 0x7f0d00f8;
		public static final int tv_state = 0x7f0d003b;
		public static final int tv_state_collect = 0x7f0d00f0;
		public static final int tv_sure = 0x7f0d0141;
		public static final int tv_teland_time = 0x7f0d003d;
		public static final int tv_time = 0x7f0d005f;
		public static final int tv_tip = 0x7f0d0061;
		public static final int tv_tips = 0x7f0d00ba;
		public static final int tv_title = 0x7f0d004a;
		public static final int tv_totaltime = 0x7f0d0083;
		public static final int tv_updatepwd = 0x7f0d0092;
		public static final int tv_user = 0x7f0d006b;
		public static final int tv_woman = 0x7f0d00a4;
		public static final int txt_cancel = 0x7f0d0158;
		public static final int txt_msg = 0x7f0d015a;
		public static final int txt_title = 0x7f0d0155;
		public static final int umeng_common_icon_view = 0x7f0d0145;
		public static final int umeng_common_notification = 0x7f0d0149;
		public static final int umeng_common_notification_controller = 0x7f0d0146;
		public static final int umeng_common_progress_bar = 0x7f0d014c;
		public static final int umeng_common_progress_text = 0x7f0d014b;
		public static final int umeng_common_rich_notification_cancel = 0x7f0d0148;
		public static final int umeng_common_rich_notification_continue = 0x7f0d0147;
		public static final int umeng_common_title = 0x7f0d014a;
		public static final int umeng_update_content = 0x7f0d0150;
		public static final int umeng_update_frame = 0x7f0d014d;
		public static final int umeng_update_id_cancel = 0x7f0d0153;
		public static final int umeng_update_id_check = 0x7f0d0151;
		public static final int umeng_update_id_close = 0x7f0d014f;
		public static final int umeng_update_id_ignore = 0x7f0d0154;
		public static final int umeng_update_id_ok = 0x7f0d0152;
		public static final int umeng_update_wifi_indicator = 0x7f0d014e;
		public static final int update_pw = 0x7f0d00b7;
		public static final int username = 0x7f0d00c5;
		public static final int v1 = 0x7f0d0112;
		public static final int v2 = 0x7f0d0113;
		public static final int view1 = 0x7f0d00e3;
		public static final int view2 = 0x7f0d00e4;
		public static final int viewGroup = 0x7f0d008e;
		public static final int viewPager = 0x7f0d008c;
		public static final int view_height = 0x7f0d0015;
		public static final int view_line = 0x7f0d00fa;
		public static final int view_width = 0x7f0d0016;
		public static final int viewpager = 0x7f0d00e6;
		public static final int webview = 0x7f0d0017;
		public static final int wheelView = 0x7f0d00a9;
		public static final int withdrawals = 0x7f0d0036;
		public static final int xlistview_footer_content = 0x7f0d00d4;
		public static final int xlistview_footer_hint_textview = 0x7f0d00d6;
		public static final int xlistview_footer_progressbar = 0x7f0d00d5;
		public static final int xlistview_header_arrow = 0x7f0d00db;
		public static final int xlistview_header_content = 0x7f0d00d7;
		public static final int xlistview_header_hint_textview = 0x7f0d00d9;
		public static final int xlistview_header_progressbar = 0x7f0d00dc;
		public static final int xlistview_header_text = 0x7f0d00d8;
		public static final int xlistview_header_time = 0x7f0d00da;
		public static final int year = 0x7f0d0119;
	}

	public static final class integer {

		public static final int animation_default_duration = 0x7f0e0000;

		public static final int default_ev_password_length = 0x7f0e0001;

		public static final int svanimation_default_duration = 0x7f0e0002;
	}

	public static final class layout {

		public static final int ab_drop_menu = 0x7f040000;

		public static final int ab_drop_menu_item = 0x7f040001;

		public static final int ab_horizontial_edit_menu = 0x7f040002;

		public static final int ab_sheet = 0x7f040003;

		public static final int ab_sheet_item = 0x7f040004;

		public static final int account = 0x7f040005;
		public static final int activity_base = 0x7f040006;

		public static final int activity_car_stop_details = 0x7f040007;
		public static final int activity_car_stop_list = 0x7f040008;
		public static final int activity_choose_youhui = 0x7f040009;

		public static final int activity_collect = 0x7f04000a;
		public static final int activity_daojishi = 0x7f04000b;
		public static final int activity_daojishi2 = 0x7f04000c;
		public static final int activity_diquwheel = 0x7f04000d;

		public static final int activity_guan_yu = 0x7f04000e;

		public static final int activity_history = 0x7f04000f;
		public static final int activity_login = 0x7f040010;
		public static final int activity_main = 0x7f040011;
		public static final int activity_map = 0x7f040012;

		public static final int activity_money = 0x7f040013;
		public static final int activity_notice = 0x7f040014;

		public static final int activity_order_pay = 0x7f040015;

		public static final int activity_pay_finish = 0x7f040016;

		public static final int activity_pwd_choose = 0x7f040017;

		public static final int activity_register = 0x7f040018;
		public static final int activity_sample_2 = 0x7f040019;
		public static final int activity_security = 0x7f04001a;
		public static final int activity_security2 = 0x7f04001b;
		public static final int activity_setting = 0x7f04001c;

		public static final int activity_sex = 0x7f04001d;
		public static final int activity_tutorial_layout = 0x7f04001e;

		public static final int activity_update_carbrand = 0x7f04001f;
		public static final int activity_update_info = 0x7f040020;

		public static final int activity_update_pwd = 0x7f040021;
		public static final int activity_user_info = 0x7f040022;
		public static final int activity_welcome = 0x7f040023;

		public static final int activity_yan_zheng_security = 0x7f040024;

		public static final int ballgamecarstop_item = 0x7f040025;
		public static final int ballgamecarstoplist = 0x7f040026;
		public static final int bank_card = 0x7f040027;
		public static final int base_updateinfo = 0x7f040028;

		public static final int big_icon = 0x7f040029;
		public static final int booking_details = 0x7f04002a;

		public static final int center_frame = 0x7f04002b;
		public static final int city_picker = 0x7f04002c;
		public static final int ex_swipeback_layout = 0x7f04002d;
		public static final int ex_xlistview_footer = 0x7f04002e;
		public static final int ex_xlistview_header = 0x7f04002f;
		public static final int forget_layout = 0x7f040030;
		public static final int fragement_qianbao = 0x7f040031;
		public static final int fragment_mymoney = 0x7f040032;
		public static final int fragment_youhuiquan = 0x7f040033;
		public static final int got_it_button_view = 0x7f040034;
		public static final int guide = 0x7f040035;
		public static final int huadong = 0x7f040036;
		public static final int include_pickerview_topbar = 0x7f040037;
		public static final int item_carstop = 0x7f040038;
		public static final int item_carstop_huadong = 0x7f040039;
		public static final int item_carstop_one = 0x7f04003a;
		public static final int item_notice = 0x7f04003b;
		public static final int item_order = 0x7f04003c;

		public static final int item_order_finish = 0x7f04003d;
		public static final int item_youhuiquan = 0x7f04003e;

		public static final int layout_basepickerview = 0x7f04003f;
		public static final int layout_chouti = 0x7f040040;
		public static final int layout_svprogresshud = 0x7f040041;

		public static final int left_frame = 0x7f040042;
		public static final int main = 0x7f040043;
		public static final int match_parking_spaces = 0x7f040044;

		public static final int matchparkingspaces_item = 0x7f040045;
		public static final int money_pop = 0x7f040046;
		public static final int notification_item = 0x7f040047;
		public static final int order = 0x7f040048;
		public static final int pickerview_options = 0x7f040049;
		public static final int pickerview_time = 0x7f04004a;
		public static final int popview_item = 0x7f04004b;
		public static final int popview_item1 = 0x7f04004c;
		public static final int public_tabhost_main = 0x7f04004d;
		public static final int public_tabs_item = 0x7f04004e;
		public static final int public_title = 0x7f04004f;
		public static final int pull_to_refresh_header_horizontal = 0x7f040050;
		public static final int pull_to_refresh_header_vertical = 0x7f040051;
		public static final int search_item = 0x7f040052;
		public static final int skip_button_view = 0x7f040053;
		public static final int slidingmenumain = 0x7f040054;
		public static final int tb_munion_aditem = 0x7f040055;
		public static final int time_picker = 0x7f040056;
		public static final int title_view = 0x7f040057;
		public static final int tutorial_text = 0x7f040058;
		public static final int tutorial_text_custom_test = 0x7f040059;
		public static final int umeng_common_download_notification = 0x7f04005a;
		public static final int umeng_update_dialog = 0x7f04005b;
		public static final int view_actionsheet = 0x7f04005c;
		public static final int view_alertdialog = 0x7f04005d;

		public static final int view_svprogressdefault = 0x7f04005e;
		public static final int viewpager = 0x7f04005f;
		public static final int vp_login1 = 0x7f040060;

		public static final int vp_login2 = 0x7f040061;

		public static final int vp_login3 = 0x7f040062;
		public static final int vp_pic_carstop = 0x7f040063;
		public static final int vp_pic_map = 0x7f040064;
		public static final int what_new_five = 0x7f040065;
		public static final int what_new_four = 0x7f040066;
		public static final int what_new_one = 0x7f040067;
		public static final int what_new_three = 0x7f040068;
		public static final int what_new_two = 0x7f040069;
		public static final int wheel_carfirst = 0x7f04006a;
		public static final int withdrawals = 0x7f04006b;
		public static final int xlistview_footer = 0x7f04006c;
		public static final int xlistview_header = 0x7f04006d;
		public static final int yuyue_order_item = 0x7f04006e;
	}

	public static final class mipmap {
		public static final int abc = 0x7f030000;
		public static final int applogo = 0x7f030001;

		public static final int arrow_down = 0x7f030002;

		public static final int arrow_right = 0x7f030003;

		public static final int arrow_up = 0x7f030004;
		public static final int back = 0x7f030005;

		public static final int ball = 0x7f030006;

		public static final int bar_dn = 0x7f030007;

		public static final int bar_up = 0x7f030008;

		public static final int bc = 0x7f030009;

		public static final int bg = 0x7f03000a;

		public static final int bg2 = 0x7f03000b;

		public static final int bg3 = 0x7f03000c;

		public static final int bg4 = 0x7f03000d;

		public static final int big_bubble = 0x7f03000e;
		public static final int boc = 0x7f03000f;
		public static final int bos = 0x7f030010;
		public static final int ccb = 0x7f030011;
		public static final int ccb2 = 0x7f030012;

		public static final int ceb = 0x7f030013;

		public static final int cgb = 0x7f030014;

		public static final int circle_dian = 0x7f030015;

		public static final int cmb = 0x7f030016;

		public static final int cmb2 = 0x7f030017;
		public static final int code_03 = 0x7f030018;

		public static final int code_07 = 0x7f030019;

		public static final int code_11 = 0x7f03001a;
		public static final int czb = 0x7f03001b;
		public static final int dark_dot = 0x7f03001c;

		public static final int details_03 = 0x7f03001d;

		public static final int details_07 = 0x7f03001e;

		public static final int details_10 = 0x7f03001f;

		public static final int details_14 = 0x7f030020;

		public static final int details_16 = 0x7f030021;

		public static final int details_21 = 0x7f030022;

		public static final int details_24 = 0x7f030023;

		public static final int details_28 = 0x7f030024;

		public static final int details_31 = 0x7f030025;

		public static final int details_36 = 0x7f030026;
		public static final int down = 0x7f030027;
		public static final int erweima_border = 0x7f030028;
		public static final int game = 0x7f030029;

		public static final int go = 0x7f03002a;
		public static final int gold = 0x7f03002b;
		public static final int gou_sex = 0x7f03002c;
		public static final int grey_line = 0x7f03002d;

		public static final int home_03 = 0x7f03002e;
		public static final int home_09 = 0x7f03002f;

		public static final int home_09_ = 0x7f030030;

		public static final int home_15 = 0x7f030031;

		public static final int home_15_ = 0x7f030032;

		public static final int home_27 = 0x7f030033;

		public static final int home_33 = 0x7f030034;

		public static final int home_33_ = 0x7f030035;
		public static final int ib = 0x7f030036;
		public static final int icbc = 0x7f030037;
		public static final int imglist_nopress = 0x7f030038;

		public static final int imglist_pressed = 0x7f030039;
		public static final int imgsaomiao_nopress = 0x7f03003a;

		public static final int imgsaomiao_pressed = 0x7f03003b;

		public static final int imgsearch_nopress = 0x7f03003c;

		public static final int imgsearch_pressed = 0x7f03003d;
		public static final int input_bg = 0x7f03003e;
		public static final int l = 0x7f03003f;
		public static final int lateral_spreads_01 = 0x7f030040;
		public static final int lateral_spreads_03 = 0x7f030041;

		public static final int lateral_spreads_07 = 0x7f030042;

		public static final int lateral_spreads_10 = 0x7f030043;

		public static final int lateral_spreads_15 = 0x7f030044;

		public static final int lateral_spreads_22 = 0x7f030045;

		public static final int lateral_spreads_25 = 0x7f030046;

		public static final int lateral_spreads_27 = 0x7f030047;

		public static final int lateral_spreads_30 = 0x7f030048;

		public static final int lateral_spreads_33 = 0x7f030049;
		public static final int license_plate_1_05 = 0x7f03004a;
		public static final int lingxing = 0x7f03004b;
		public static final int list_04 = 0x7f03004c;

		public static final int list_11 = 0x7f03004d;

		public static final int list_18 = 0x7f03004e;

		public static final int list_21 = 0x7f03004f;

		public static final int list_26 = 0x7f030050;

		public static final int list_28 = 0x7f030051;

		public static final int list_33 = 0x7f030052;

		public static final int list_36 = 0x7f030053;

		public static final int list_39 = 0x7f030054;

		public static final int list_43_11 = 0x7f030055;

		public static final int list_43_14 = 0x7f030056;

		public static final int list_50 = 0x7f030057;

		public static final int list_51 = 0x7f030058;
		public static final int login_03 = 0x7f030059;

		public static final int login_07 = 0x7f03005a;

		public static final int login_11 = 0x7f03005b;

		public static final int login_15 = 0x7f03005c;

		public static final int login_19 = 0x7f03005d;
		public static final int login_1_03 = 0x7f03005e;

		public static final int login_1_07 = 0x7f03005f;

		public static final int login_1_10 = 0x7f030060;

		public static final int login_21 = 0x7f030061;

		public static final int login_22 = 0x7f030062;

		public static final int login_23 = 0x7f030063;

		public static final int login_24 = 0x7f030064;

		public static final int login_2_01 = 0x7f030065;

		public static final int login_2_03 = 0x7f030066;

		public static final int login_2_04 = 0x7f030067;

		public static final int login_3_03 = 0x7f030068;

		public static final int login_3_07 = 0x7f030069;

		public static final int login_3_11 = 0x7f03006a;

		public static final int login_3_15 = 0x7f03006b;
		public static final int map_icon_both = 0x7f03006c;
		public static final int map_icon_into = 0x7f03006d;
		public static final int map_icon_out = 0x7f03006e;

		public static final int nextstep = 0x7f03006f;
		public static final int okay_03 = 0x7f030070;
		public static final int pay_01 = 0x7f030071;

		public static final int pay_10 = 0x7f030072;

		public static final int pay_13 = 0x7f030073;

		public static final int pay_16 = 0x7f030074;

		public static final int pay_19 = 0x7f030075;

		public static final int pay_24 = 0x7f030076;

		public static final int pay_27 = 0x7f030077;

		public static final int pay_30 = 0x7f030078;

		public static final int pay_33 = 0x7f030079;
		public static final int pay_icon = 0x7f03007a;
		public static final int photo1 = 0x7f03007b;
		public static final int point_03 = 0x7f03007c;

		public static final int psboc = 0x7f03007d;
		public static final int region_1_03 = 0x7f03007e;
		public static final int regist_03 = 0x7f03007f;
		public static final int ren = 0x7f030080;
		public static final int screening_03 = 0x7f030081;
		public static final int screening_05 = 0x7f030082;

		public static final int screening_10 = 0x7f030083;

		public static final int screening_14 = 0x7f030084;

		public static final int screening_22 = 0x7f030085;

		public static final int screening_25 = 0x7f030086;

		public static final int screening_29 = 0x7f030087;

		public static final int sdb = 0x7f030088;
		public static final int security_1_04 = 0x7f030089;

		public static final int security_1_08 = 0x7f03008a;
		public static final int shake = 0x7f03008b;

		public static final int sin_out = 0x7f03008c;

		public static final int small_bubble = 0x7f03008d;

		public static final int spdb = 0x7f03008e;

		public static final int thumb_dn = 0x7f03008f;

		public static final int thumb_up = 0x7f030090;
		public static final int time_in_04 = 0x7f030091;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f030092;

		public static final int umeng_update_btn_check_off_holo_light = 0x7f030093;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f030094;

		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f030095;

		public static final int umeng_update_btn_check_on_holo_light = 0x7f030096;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f030097;

		public static final int umeng_update_close_bg_normal = 0x7f030098;

		public static final int umeng_update_close_bg_tap = 0x7f030099;

		public static final int up = 0x7f03009a;
		public static final int user_02 = 0x7f03009b;

		public static final int user_03 = 0x7f03009c;
		public static final int vouchers_1_08 = 0x7f03009d;
		public static final int wallet_1_01 = 0x7f03009e;

		public static final int wallet_1_10 = 0x7f03009f;

		public static final int wallet_1_14 = 0x7f0300a0;

		public static final int wallet_1_17 = 0x7f0300a1;
		public static final int wel_five = 0x7f0300a2;

		public static final int wel_four = 0x7f0300a3;

		public static final int wel_one = 0x7f0300a4;

		public static final int wel_three = 0x7f0300a5;

		public static final int wel_two = 0x7f0300a6;

		public static final int welcome = 0x7f0300a7;
		public static final int white_dot = 0x7f0300a8;
		public static final int xlistview_arrow = 0x7f0300a9;
	}

	public static final class raw {
		public static final int beep = 0x7f060000;
	}

	public static final class string {

		public static final int UMAppUpdate = 0x7f070006;

		public static final int UMBreak_Network = 0x7f070007;

		public static final int UMDialog_InstallAPK = 0x7f070008;

		public static final int UMGprsCondition = 0x7f070009;

		public static final int UMIgnore = 0x7f07000a;

		public static final int UMNewVersion = 0x7f07000b;

		public static final int UMNotNow = 0x7f07000c;

		public static final int UMTargetSize = 0x7f07000d;

		public static final int UMToast_IsUpdating = 0x7f07000e;

		public static final int UMUpdateCheck = 0x7f070021;

		public static final int UMUpdateContent = 0x7f07000f;

		public static final int UMUpdateNow = 0x7f070010;

		public static final int UMUpdateSize = 0x7f070011;

		public static final int UMUpdateTitle = 0x7f070012;
		public static final int aaa = 0x7f070022;
		public static final int action_settings = 0x7f070023;

		public static final int app_name = 0x7f070024;

		public static final int close = 0x7f070025;

		public static final int diqu = 0x7f070026;

		public static final int dis = 0x7f070027;

		public static final int ex_str_device_net_type_1xrtt = 0x7f070028;

		public static final int ex_str_device_net_type_cdma = 0x7f070029;

		public static final int ex_str_device_net_type_edge = 0x7f07002a;

		public static final int ex_str_device_net_type_ehrpd = 0x7f07002b;

		public static final int ex_str_device_net_type_evdo0 = 0x7f07002c;

		public static final int ex_str_device_net_type_evdoa = 0x7f07002d;

		public static final int ex_str_device_net_type_evdob = 0x7f07002e;

		public static final int ex_str_device_net_type_gprs = 0x7f07002f;

		public static final int ex_str_device_net_type_hsdpa = 0x7f070030;

		public static final int ex_str_device_net_type_hspa = 0x7f070031;

		public static final int ex_str_device_net_type_hspap = 0x7f070032;

		public static final int ex_str_device_net_type_hsupa = 0x7f070033;

		public static final int ex_str_device_net_type_iden = 0x7f070034;

		public static final int ex_str_device_net_type_lte = 0x7f070035;

		public static final int ex_str_device_net_type_umts = 0x7f070036;

		public static final int ex_str_device_net_type_unknown = 0x7f070037;

		public static final int ex_str_device_phone_type_cmda = 0x7f070038;

		public static final int ex_str_device_phone_type_gsm = 0x7f070039;

		public static final int ex_str_device_phone_type_none = 0x7f07003a;

		public static final int ex_str_device_phone_type_sip = 0x7f07003b;

		public static final int ex_str_loading = 0x7f07003c;
		public static final int ex_str_net_no = 0x7f07003d;
		public static final int ex_str_param_not_empty = 0x7f07003e;

		public static final int got_it_button_text = 0x7f07003f;

		public static final int hello_blank_fragment = 0x7f070040;

		public static final int hello_world = 0x7f070041;

		public static final int loading = 0x7f070042;

		public static final int msg_default_status = 0x7f070043;

		public static final int open = 0x7f070044;

		public static final int pickerview_cancel = 0x7f070045;

		public static final int pickerview_day = 0x7f070046;

		public static final int pickerview_hours = 0x7f070047;

		public static final int pickerview_minutes = 0x7f070048;

		public static final int pickerview_month = 0x7f070049;

		public static final int pickerview_seconds = 0x7f07004a;

		public static final int pickerview_submit = 0x7f07004b;

		public static final int pickerview_year = 0x7f07004c;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070004;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f070005;

		public static final int pull_to_refresh_pull_label = 0x7f070000;

		public static final int pull_to_refresh_refreshing_label = 0x7f070001;

		public static final int pull_to_refresh_release_label = 0x7f070002;

		public static final int pull_to_refresh_release_label_no_more = 0x7f07004d;

		public static final int skip_button_text = 0x7f07004e;

		public static final int tag_fragment_tab_click_only = 0x7f07004f;

		public static final int tb_munion_tip_download_prefix = 0x7f070050;

		public static final int title_activity_car_stop_details = 0x7f070051;

		public static final int title_activity_car_stop_list = 0x7f070052;

		public static final int title_activity_choose_youhui = 0x7f070053;

		public static final int title_activity_collect = 0x7f070054;

		public static final int title_activity_daojishi = 0x7f070055;

		public static final int title_activity_daojishi2 = 0x7f070056;

		public static final int title_activity_guan_yu = 0x7f070057;

		public static final int title_activity_history = 0x7f070058;

		public static final int title_activity_login = 0x7f070059;

		public static final int title_activity_main = 0x7f07005a;

		public static final int title_activity_map = 0x7f07005b;

		public static final int title_activity_money = 0x7f07005c;

		public static final int title_activity_notice = 0x7f07005d;

		public static final int title_activity_order_pay = 0x7f07005e;

		public static final int title_activity_pwd_choose = 0x7f07005f;

		public static final int title_activity_security = 0x7f070060;

		public static final int title_activity_security2 = 0x7f070061;

		public static final int title_activity_setting = 0x7f070062;

		public static final int title_activity_update_carbrand = 0x7f070063;

		public static final int title_activity_update_info = 0x7f070064;

		public static final int title_activity_update_pwd = 0x7f070065;

		public static final int title_activity_user_info = 0x7f070066;

		public static final int title_activity_yan_zheng_security = 0x7f070067;

		public static final int umeng_common_action_cancel = 0x7f070013;

		public static final int umeng_common_action_continue = 0x7f070014;

		public static final int umeng_common_action_info_exist = 0x7f070015;

		public static final int umeng_common_action_pause = 0x7f070016;

		public static final int umeng_common_download_failed = 0x7f070017;

		public static final int umeng_common_download_finish = 0x7f070018;

		public static final int umeng_common_download_notification_prefix = 0x7f070019;

		public static final int umeng_common_icon = 0x7f070068;

		public static final int umeng_common_info_interrupt = 0x7f07001a;

		public static final int umeng_common_network_break_alert = 0x7f07001b;

		public static final int umeng_common_patch_finish = 0x7f07001c;

		public static final int umeng_common_pause_notification_prefix = 0x7f07001d;

		public static final int umeng_common_silent_download_finish = 0x7f07001e;

		public static final int umeng_common_start_download_notification = 0x7f07001f;

		public static final int umeng_common_start_patch_notification = 0x7f070020;

		public static final int xlistview_footer_hint_no_more = 0x7f070069;

		public static final int xlistview_footer_hint_normal = 0x7f07006a;

		public static final int xlistview_footer_hint_ready = 0x7f07006b;

		public static final int xlistview_header_hint_loading = 0x7f07006c;

		public static final int xlistview_header_hint_normal = 0x7f07006d;

		public static final int xlistview_header_hint_ready = 0x7f07006e;

		public static final int xlistview_header_last_time = 0x7f07006f;
	}

	public static final class style {

		public static final int ActionSheetDialogAnimation = 0x7f080001;

		public static final int ActionSheetDialogStyle = 0x7f080002;

		public static final int AlertActivity_AlertStyle = 0x7f080003;

		public static final int AlertDialogStyle = 0x7f080004;

		public static final int AnimationFade = 0x7f080005;

		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080006;

		public static final int AppThemeTranslucent = 0x7f080007;

		public static final int CardView = 0x7f080008;

		public static final int CardView_Dark = 0x7f080009;

		public static final int CardView_Light = 0x7f08000a;

		public static final int LoadingDialogStyle = 0x7f08000b;

		public static final int SwipeBackLayout = 0x7f08000c;

		public static final int TutorialActivityTheme = 0x7f08000d;

		public static final int animDialogPushDown = 0x7f08000e;

		public static final int animDialogPushUp = 0x7f08000f;

		public static final int customDialogStyle = 0x7f080010;
		public static final int dialog = 0x7f080011;
	}

	public static final class styleable {
		public static final int[] CardView = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };
		public static final int CardView_cardBackgroundColor = 0x00000000;
		public static final int CardView_cardCornerRadius = 0x00000001;
		public static final int CardView_cardElevation = 0x00000002;
		public static final int CardView_cardMaxElevation = 0x00000003;
		public static final int CardView_cardPreventCornerOverlap = 0x00000005;
		public static final int CardView_cardUseCompatPadding = 0x00000004;
		public static final int CardView_contentPadding = 0x00000006;
		public static final int CardView_contentPaddingBottom = 0x0000000a;
		public static final int CardView_contentPaddingLeft = 0x00000007;
		public static final int CardView_contentPaddingRight = 0x00000008;
		public static final int CardView_contentPaddingTop = 0x00000009;
		public static final int CardView_shadowEndColor = 0x0000000c;
		public static final int CardView_shadowSize = 0x0000000d;

		public static final int CardView_shadowStartColor = 0x0000000b;
		public static final int[] ColorFilterImageButton = { 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
				0x7f010013 };
		public static final int ColorFilterImageButton_filterAlphaVector = 0x00000003;
		public static final int ColorFilterImageButton_filterBlueVector = 0x00000002;
		public static final int ColorFilterImageButton_filterBrightnessVector = 0x00000004;
		public static final int ColorFilterImageButton_filterGreenVector = 0x00000001;
		public static final int ColorFilterImageButton_filterRedVector = 0x00000000;
		public static final int[] PasswordInputView = { 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
				0x7f010018, 0x7f010019, 0x7f01001a };
		public static final int PasswordInputView_borderColor = 0x00000001;
		public static final int PasswordInputView_borderRadius = 0x00000002;
		public static final int PasswordInputView_borderWidth = 0x00000000;
		public static final int PasswordInputView_passwordColor = 0x00000005;
		public static final int PasswordInputView_passwordLength = 0x00000003;
		public static final int PasswordInputView_passwordRadius = 0x00000006;
		public static final int PasswordInputView_passwordWidth = 0x00000004;
		public static final int[] PullToRefresh = { 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
				0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
				0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };

		public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000010;
		public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;
		public static final int PullToRefresh_ptrDrawable = 0x00000006;

		public static final int PullToRefresh_ptrDrawableBottom = 0x00000012;

		public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;

		public static final int PullToRefresh_ptrDrawableStart = 0x00000007;

		public static final int PullToRefresh_ptrDrawableTop = 0x00000011;

		public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;
		public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000e;
		public static final int PullToRefresh_ptrMode = 0x00000004;
		public static final int PullToRefresh_ptrOverScroll = 0x00000009;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x0000000d;
		public static final int PullToRefresh_ptrShowIndicator = 0x00000005;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;
		public static final int[] SVCircleProgressBar = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
				0x7f010032 };
		public static final int SVCircleProgressBar_max = 0x00000003;
		public static final int SVCircleProgressBar_roundColor = 0x00000000;
		public static final int SVCircleProgressBar_roundProgressColor = 0x00000001;
		public static final int SVCircleProgressBar_roundWidth = 0x00000002;
		public static final int SVCircleProgressBar_style = 0x00000004;
		public static final int[] SlidingMenu = { 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
				0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
				0x7f010040 };
		public static final int SlidingMenu_behindOffset = 0x00000003;
		public static final int SlidingMenu_behindScrollScale = 0x00000005;
		public static final int SlidingMenu_behindWidth = 0x00000004;
		public static final int SlidingMenu_fadeDegree = 0x0000000b;
		public static final int SlidingMenu_fadeEnabled = 0x0000000a;
		public static final int SlidingMenu_mode = 0x00000000;
		public static final int SlidingMenu_selectorDrawable = 0x0000000d;
		public static final int SlidingMenu_selectorEnabled = 0x0000000c;
		public static final int SlidingMenu_shadowDrawable = 0x00000008;
		public static final int SlidingMenu_shadowWidth = 0x00000009;
		public static final int SlidingMenu_touchModeAbove = 0x00000006;
		public static final int SlidingMenu_touchModeBehind = 0x00000007;
		public static final int SlidingMenu_viewAbove = 0x00000001;
		public static final int SlidingMenu_viewBehind = 0x00000002;
		public static final int[] SwipeBackLayout = { 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045 };
		public static final int SwipeBackLayout_edge_flag = 0x00000001;
		public static final int SwipeBackLayout_edge_size = 0x00000000;
		public static final int SwipeBackLayout_shadow_bottom = 0x00000004;
		public static final int SwipeBackLayout_shadow_left = 0x00000002;
		public static final int SwipeBackLayout_shadow_right = 0x00000003;
		public static final int[] SwipeLayout = { 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
				0x7f01004b, 0x7f01004c };
		public static final int SwipeLayout_bottomEdgeSwipeOffset = 0x00000004;
		public static final int SwipeLayout_clickToClose = 0x00000006;
		public static final int SwipeLayout_drag_edge = 0x00000000;
		public static final int SwipeLayout_leftEdgeSwipeOffset = 0x00000001;
		public static final int SwipeLayout_rightEdgeSwipeOffset = 0x00000002;
		public static final int SwipeLayout_show_mode = 0x00000005;
		public static final int SwipeLayout_topEdgeSwipeOffset = 0x00000003;
		public static final int[] WheelView = { 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051,
				0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057 };
		public static final int WheelView_isEnable = 0x0000000a;
		public static final int WheelView_itemNumber = 0x00000005;
		public static final int WheelView_lineColor = 0x00000006;
		public static final int WheelView_lineHeight = 0x00000007;
		public static final int WheelView_maskHight = 0x00000008;
		public static final int WheelView_noEmpty = 0x00000009;
		public static final int WheelView_normalTextColor = 0x00000000;
		public static final int WheelView_normalTextSize = 0x00000001;
		public static final int WheelView_selectedTextColor = 0x00000002;
		public static final int WheelView_selectedTextSize = 0x00000003;
		public static final int WheelView_unitHight = 0x00000004;
		public static final int[] wheelview = { 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c };
		public static final int wheelview_dividerColor = 0x00000004;
		public static final int wheelview_gravity = 0x00000000;
		public static final int wheelview_textColorCenter = 0x00000003;
		public static final int wheelview_textColorOut = 0x00000002;
		public static final int wheelview_textSize = 0x00000001;
	}

}
