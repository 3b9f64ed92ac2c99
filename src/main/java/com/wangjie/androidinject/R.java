package com.wangjie.androidinject;

public final class R {

	public static final class anim {
		public static final int fade_in = 0x7f050003;
		public static final int push_down_in = 0x7f05000c;
		public static final int push_down_out = 0x7f05000d;
		public static final int push_up_in = 0x7f050012;
		public static final int push_up_out = 0x7f050013;
		public static final int slide_bottom_in = 0x7f050014;
		public static final int slide_left_in = 0x7f050018;
		public static final int slide_left_out = 0x7f050019;
		public static final int slide_right_in = 0x7f05001d;
		public static final int slide_right_out = 0x7f05001e;
		public static final int slide_top_out = 0x7f05001f;
	}

	public static final class attr {

		public static final int cardBackgroundColor = 0x7f010001;
		/**
		 * Corner radius for the card.
		 */
		public static final int cardCornerRadius = 0x7f010002;
		/**
		 * Elevation for the card.
		 */
		public static final int cardElevation = 0x7f010003;
		public static final int cardMaxElevation = 0x7f010004;
		public static final int cardPreventCornerOverlap = 0x7f010006;
		public static final int cardUseCompatPadding = 0x7f010005;
		/**
		 * Inner padding between the edges of the Card and children of the
		 * CardView.
		 */
		public static final int contentPadding = 0x7f010007;
		/**
		 * Bottom inner padding between the edges of the Card and children of the
		 * CardView.
		 */
		public static final int contentPaddingBottom = 0x7f01000b;
		/**
		 * Left inner padding between the edges of the Card and children of the
		 * CardView.
		 */
		public static final int contentPaddingLeft = 0x7f010008;
		/**
		 * Right inner padding between the edges of the Card and children of the
		 * CardView.
		 */
		public static final int contentPaddingRight = 0x7f010009;
		/**
		 * Top inner padding between the edges of the Card and children of the
		 * CardView.
		 */
		public static final int contentPaddingTop = 0x7f01000a;
		public static final int shadowEndColor = 0x7f01000d;
		public static final int shadowSize = 0x7f01000e;
		public static final int shadowStartColor = 0x7f01000c;
		public static final int filterAlphaVector = 0x7f010012;
		public static final int filterBlueVector = 0x7f010011;
		public static final int filterBrightnessVector = 0x7f010013;
		public static final int filterGreenVector = 0x7f010010;
		public static final int filterRedVector = 0x7f01000f;
	}

	public static final class bool {
	}

	public static final class color {

		public static final int ab__gray_light = 0x7f0c0000;
		public static final int cardview_dark_background = 0x7f0c0019;
		public static final int cardview_light_background = 0x7f0c001a;
		public static final int cardview_shadow_end_color = 0x7f0c001b;
		public static final int cardview_shadow_start_color = 0x7f0c001c;
	}

	public static final class dimen {
		public static final int cardview_compat_inset_shadow = 0x7f090002;
		public static final int cardview_default_elevation = 0x7f090003;
		public static final int cardview_default_radius = 0x7f090004;
		public static final int cardview_shadow_size = 0x7f090005;
	}

	public static final class drawable {
		public static final int ab__shape_corners_black = 0x7f020001;
		public static final int ic_launcher = 0x7f02002f;
		public static final int selector_bg_sheet_corner_all = 0x7f02003b;
		public static final int selector_bg_sheet_item = 0x7f02003c;
		public static final int shape_corners_gray_corner_all = 0x7f02003e;
		public static final int shape_corners_white_corner_all = 0x7f02003f;
		public static final int shape_corners_white_corner_top_lr = 0x7f020040;
	}

	public static final class id {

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
		public static final int home = 0x7f0d00ca;
		public static final int ids_adapter_on_adapter_click_listener = 0x7f0d000c;
		public static final int title = 0x7f0d00bc;
		public static final int view_height = 0x7f0d0015;
		public static final int view_width = 0x7f0d0016;
	}

	public static final class integer {
	}

	public static final class layout {

		public static final int ab_drop_menu = 0x7f040000;
		public static final int ab_drop_menu_item = 0x7f040001;
		public static final int ab_horizontial_edit_menu = 0x7f040002;
		public static final int ab_sheet = 0x7f040003;
		public static final int ab_sheet_item = 0x7f040004;
	}

	public static final class string {

		public static final int app_name = 0x7f070024;

		public static final int tag_fragment_tab_click_only = 0x7f07004f;

	}

	public static final class style {

		public static final int CardView = 0x7f080008;
		public static final int CardView_Dark = 0x7f080009;
		public static final int CardView_Light = 0x7f08000a;

		public static final int LoadingDialogStyle = 0x7f08000b;
		public static final int animDialogPushDown = 0x7f08000e;
		public static final int animDialogPushUp = 0x7f08000f;
		public static final int customDialogStyle = 0x7f080010;

	}

	/**
	 * Attributes that can be used with a CardView.
	 * 
	 * @see #CardView_cardBackgroundColor
	 * @see #CardView_cardCornerRadius
	 * @see #CardView_cardElevation
	 * @see #CardView_cardMaxElevation
	 * @see #CardView_cardPreventCornerOverlap
	 * @see #CardView_cardUseCompatPadding
	 * @see #CardView_contentPadding
	 * @see #CardView_contentPaddingBottom
	 * @see #CardView_contentPaddingLeft
	 * @see #CardView_contentPaddingRight
	 * @see #CardView_contentPaddingTop
	 * @see #CardView_shadowEndColor
	 * @see #CardView_shadowSize
	 * @see #CardView_shadowStartColor
	 */
	public static final class styleable {
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardBackgroundColor}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardBackgroundColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardCornerRadius}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardCornerRadius = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardElevation}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardElevation = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardMaxElevation}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardMaxElevation = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardPreventCornerOverlap}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardPreventCornerOverlap = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#cardUseCompatPadding}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_cardUseCompatPadding = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#contentPadding}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_contentPadding = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#contentPaddingBottom}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_contentPaddingBottom = 10;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#contentPaddingLeft}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_contentPaddingLeft = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#contentPaddingRight}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_contentPaddingRight = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#contentPaddingTop}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_contentPaddingTop = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#shadowEndColor}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_shadowEndColor = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#shadowSize}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_shadowSize = 13;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#shadowStartColor}
		 * attribute's value can be found in the {@link #CardView} array.
		 */
		public static final int CardView_shadowStartColor = 11;
		public static final int[] CardView = {0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e};
		public static final int[] ColorFilterImageButton = {0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#filterAlphaVector}
		 * attribute's value can be found in the {@link #ColorFilterImageButton} array.
		 */
		public static final int ColorFilterImageButton_filterAlphaVector = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#filterBlueVector}
		 * attribute's value can be found in the {@link #ColorFilterImageButton} array.
		 */
		public static final int ColorFilterImageButton_filterBlueVector = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#filterBrightnessVector}
		 * attribute's value can be found in the {@link #ColorFilterImageButton} array.
		 */
		public static final int ColorFilterImageButton_filterBrightnessVector = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#filterGreenVector}
		 * attribute's value can be found in the {@link #ColorFilterImageButton} array.
		 */
		public static final int ColorFilterImageButton_filterGreenVector = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.wangjie.androidinject.R.attr#filterRedVector}
		 * attribute's value can be found in the {@link #ColorFilterImageButton} array.
		 */
		public static final int ColorFilterImageButton_filterRedVector = 0;
	}
}
