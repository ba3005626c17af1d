package com.ats.android.util;

public final class R {
    public static final class anim {
        public static final int disappear = 2130968587;
        public static final int grow_from_bottom = 2130968592;
        public static final int grow_from_bottomleft_to_topright = 2130968593;
        public static final int grow_from_bottomright_to_topleft = 2130968594;
        public static final int grow_from_top = 2130968595;
        public static final int grow_from_topleft_to_bottomright = 2130968596;
        public static final int grow_from_topright_to_bottomleft = 2130968597;
        public static final int pump_bottom = 2130968598;
        public static final int pump_top = 2130968599;
        public static final int rail = 2130968600;
        public static final int sat_item_anim_click = 2130968601;
        public static final int sat_item_anticipate_interpolator = 2130968602;
        public static final int sat_item_click_interpolator = 2130968603;
        public static final int sat_item_in_rotate_interpolator = 2130968604;
        public static final int sat_item_out_rotate_interpolator = 2130968605;
        public static final int sat_item_overshoot_interpolator = 2130968606;
        public static final int sat_main_rotate_left = 2130968607;
        public static final int sat_main_rotate_right = 2130968608;
        public static final int shrink_from_bottom = 2130968610;
        public static final int shrink_from_bottomleft_to_topright = 2130968611;
        public static final int shrink_from_bottomright_to_topleft = 2130968612;
        public static final int shrink_from_top = 2130968613;
        public static final int shrink_from_topleft_to_bottomright = 2130968614;
        public static final int shrink_from_topright_to_bottomleft = 2130968615;
    }

    public static final class attr {
        public static final int childHeight = 2130772175;
        public static final int childSize = 2130771968;
        public static final int childWidth = 2130772174;
        public static final int fromDegrees = 2130771970;
        public static final int labelerClass = 2130772172;
        public static final int labelerFormat = 2130772173;
        public static final int leftHolderWidth = 2130772171;
        public static final int toDegrees = 2130771974;
    }

    public static final class drawable {
        public static final int action_item_btn = 2130837581;
        public static final int action_item_selected = 2130837582;
        public static final int album = 2130837587;
        public static final int arrow_down = 2130837591;
        public static final int arrow_up = 2130837593;
        public static final int composer_button = 2130837602;
        public static final int composer_button_normal = 2130837603;
        public static final int composer_button_pressed = 2130837604;
        public static final int composer_icn_plus = 2130837605;
        public static final int composer_icn_plus_normal = 2130837606;
        public static final int composer_icn_plus_pressed = 2130837607;
        public static final int dialog_error = 2130837616;
        public static final int dialog_info = 2130837617;
        public static final int dialog_success = 2130837618;
        public static final int dialog_warning = 2130837619;
        public static final int icon = 2130837625;
        public static final int left_shadow = 2130837627;
        public static final int menu_cancel = 2130837633;
        public static final int menu_down_arrow = 2130837634;
        public static final int menu_eraser = 2130837635;
        public static final int menu_info = 2130837636;
        public static final int menu_ok = 2130837637;
        public static final int menu_search = 2130837638;
        public static final int menu_up_arrow = 2130837639;
        public static final int personal = 2130837644;
        public static final int popup = 2130837647;
        public static final int registration_icon = 2130837649;
        public static final int registration_tab_icon_sel = 2130837650;
        public static final int right_shadow = 2130837652;
        public static final int sat_item = 2130837655;
        public static final int sat_main = 2130837656;
        public static final int slider_back = 2130837687;
        public static final int tab_bar_registration_selector = 2130837689;
        public static final int takephoto = 2130837690;
    }

    public static final class id {
        public static final int arrow_down = 2131493217;
        public static final int arrow_up = 2131493216;
        public static final int control_hint = 2131492988;
        public static final int control_layout = 2131492987;
        public static final int dateSliderButLayout = 2131493138;
        public static final int dateSliderCancelButton = 2131493140;
        public static final int dateSliderContainer = 2131492982;
        public static final int dateSliderOkButton = 2131493139;
        public static final int dateSliderTitleText = 2131493141;
        public static final int item_layout = 2131492986;
        public static final int iv_icon = 2131492961;
        public static final int sat_item = 2131493233;
        public static final int sat_main = 2131493234;
        public static final int scroller = 2131493214;
        public static final int slidedout_cover = 2131493271;
        public static final int slideout_placeholder = 2131493270;
        public static final int tracks = 2131493215;
        public static final int tv_title = 2131492962;
    }

    public static final class layout {
        public static final int action_item_horizontal = 2130903067;
        public static final int action_item_vertical = 2130903068;
        public static final int altdateslider = 2130903073;
        public static final int arc_menu = 2130903075;
        public static final int dialogbuttons = 2130903131;
        public static final int dialogtitle = 2130903132;
        public static final int horiz_separator = 2130903139;
        public static final int popup_horizontal = 2130903160;
        public static final int popup_vertical = 2130903161;
        public static final int ray_menu = 2130903164;
        public static final int sat_item_cr = 2130903171;
        public static final int sat_main = 2130903172;
        public static final int slideout = 2130903182;
    }

    public static final class string {
        public static final int dateSliderTitle = 2131100070;
        public static final int dialog_cancel = 2131099752;
        public static final int dialog_info_ok = 2131099753;
        public static final int dialog_no = 2131099754;
        public static final int dialog_yes = 2131099755;
        public static final int msg_validate_Connection = 2131099919;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296267;
        public static final int AppTheme = 2131296268;
        public static final int Scroller = 2131296451;
    }

    public static final class styleable {
        public static final int[] ArcLayout = new int[]{2130771968, 2130771970, 2130771974};
        public static final int ArcLayout_childSize = 0;
        public static final int ArcLayout_fromDegrees = 1;
        public static final int ArcLayout_toDegrees = 2;
        public static final int[] ArcMenu = new int[]{2130771968, 2130771970, 2130771974};
        public static final int ArcMenu_childSize = 0;
        public static final int ArcMenu_fromDegrees = 1;
        public static final int ArcMenu_toDegrees = 2;
        public static final int[] RayLayout = new int[]{2130772171};
        public static final int RayLayout_leftHolderWidth = 0;
        public static final int[] ScrollLayout = new int[]{2130772172, 2130772173, 2130772174, 2130772175};
        public static final int ScrollLayout_childHeight = 3;
        public static final int ScrollLayout_childWidth = 2;
        public static final int ScrollLayout_labelerClass = 0;
        public static final int ScrollLayout_labelerFormat = 1;
    }
}
