package com.dalneVan;

public final class R {
    private R() {}

    public static final class array {
        public static int drawer_items = 2130903040;

        private array() {}
    }

    public static final class color {
        public static int backgroundShapeColor    = 2131099677;
        public static int black                   = 2131099682;
        public static int blue                    = 2131099683;
        public static int colorAccent             = 2131099702;
        public static int colorPrimary            = 2131099703;
        public static int colorPrimaryDark        = 2131099704;
        public static int colorSecondary          = 2131099705;
        public static int colorSecondaryDark      = 2131099706;
        public static int colorSelectedOption     = 2131099707;
        public static int colorYellow             = 2131099708;
        public static int colorYellowDark         = 2131099709;
        public static int color_saperator         = 2131099710;
        public static int false_answer_color      = 2131099766;
        public static int float_button_add_color  = 2131099767;
        public static int float_button_pressed_add_color = 2131099768;
        public static int textColorPrimary        = 2131100449;
        public static int true_answer_color       = 2131100452;
        public static int white                   = 2131100455;

        private color() {}
    }

    public static final class dimen {
        public static int height_1_dp             = 2131165333;
        public static int meaning_text_size       = 2131165769;
        public static int nav_drawer_width        = 2131165968;
        public static int padding_10_dp           = 2131165984;
        public static int padding_12_dp           = 2131165985;
        public static int padding_15_dp           = 2131165986;
        public static int padding_20_dp           = 2131165987;
        public static int padding_3_dp            = 2131165988;
        public static int padding_50_dp           = 2131165989;
        public static int padding_5_dp            = 2131165990;
        public static int padding_60_dp           = 2131165991;
        public static int padding_minus_25_dp     = 2131165992;
        public static int padding_minus_5_dp      = 2131165993;
        public static int text_size_14sp          = 2131165994;
        public static int text_size_15sp          = 2131165995;
        public static int text_size_17sp          = 2131165996;
        public static int text_size_18sp          = 2131165997;
        public static int text_size_20sp          = 2131165998;
        public static int text_size_25sp          = 2131165999;
        public static int text_size_36sp          = 2131166000;
        public static int text_size_9sp           = 2131166001;
        public static int widget_margin           = 2131166010;

        private dimen() {}
    }

    public static final class drawable {
        public static int card_background             = 2131230853;
        public static int circle_grey_dot_indicator   = 2131230854;
        public static int circle_white                = 2131230855;
        public static int circle_yellow_dot_indicator = 2131230856;
        public static int cursor_drawable             = 2131230876;
        public static int ic_copy                     = 2131230893;
        public static int ic_favorite_off             = 2131230894;
        public static int ic_favorite_on              = 2131230895;
        public static int ic_launcher                 = 2131230897;
        public static int ic_launcher_background      = 2131230898;
        public static int ic_launcher_foreground      = 2131230899;
        public static int ic_menu                     = 2131230903;
        public static int ic_menu_microphone          = 2131230904;
        public static int ic_mic                      = 2131230905;
        public static int ic_nav_logo                 = 2131230910;
        public static int ic_noti                     = 2131230911;
        public static int ic_search                   = 2131230912;
        public static int ic_search_widget            = 2131230914;
        public static int ic_share                    = 2131230915;
        public static int ic_speeker_off              = 2131230916;
        public static int ic_speeker_on               = 2131230917;
        public static int ic_splash_logo              = 2131230918;
        public static int ic_translate                = 2131230919;
        public static int yellow_progress             = 2131230998;
        public static int abc_ic_clear_material       = 2131230999;

        private drawable() {}
    }

    public static final class id {
        public static int action_search           = 2131296320;
        public static int action_voice_search     = 2131296322;
        public static int adView                  = 2131296325;
        public static int adViewContainer         = 2131296326;
        public static int drawer_layout           = 2131296414;
        public static int fragment_container      = 2131296446;
        public static int ivDelete                = 2131296478;
        public static int ivDot                   = 2131296479;
        public static final int ivFavorite        = 2131296480;
        public static final int ivShare           = 2131296481;
        public static int nav_favourites          = 2131296554;
        public static int nav_history             = 2131296555;
        public static int nav_home                = 2131296556;
        public static int nav_settings            = 2131296557;
        public static int nav_view                = 2131296558;
        public static int recyclerview            = 2131296615;
        public static int switch_dark_mode        = 2131296679;
        public static int toolbar                 = 2131296715;
        public static int toolbar_title           = 2131296716;
        public static int tvEnglishWord           = 2131296731;
        public static int tvMeaningWord           = 2131296732;
        public static int txtMeaning              = 2131296733;
        public static int txtWord                 = 2131296734;
        public static int txtPronouce             = 2131296735;
        public static int llMeaningContainer      = 2131296736;
        public static int adViewMain              = 2131296737;
        public static int fragment_navigation_drawer = 2131296738;
        public static int container_body          = 2131296739;
        public static int adViewMainBottom        = 2131296740;
        public static int llLoading               = 2131296742;
        public static int drawerList              = 2131296743;
        public static int ivWidgetSearch          = 2131296744;
        public static int llWordOfDayContainer    = 2131296745;
        public static int ivWidgetShare           = 2131296746;
        public static int widgetTextWOTD          = 2131296747;
        public static int widgetTextWOTDMeaning   = 2131296748;
        public static int widgetTextWOTDDate      = 2131296749;

        private id() {}
    }

    public static final class layout {
        public static int activity_detail         = 2131492892;
        public static int activity_main           = 2131492893;
        public static int activity_splash_screen  = 2131492894;
        public static int fragment_home           = 2131492914;
        public static int fragment_setting        = 2131492915;
        public static int meaning_row_layout      = 2131492937;
        public static int nav_header              = 2131492970;
        public static int toolbar_title_center    = 2131492982;
        public static int word_item               = 2131492983;
        public static int fragment_details_layout = 2131492984;
        public static int navigation_drawer_fragment = 2131492985;
        public static int fragment_about          = 2131492986;
        public static int home_screen_widget      = 2131492987;

        private layout() {}
    }

    public static final class menu {
        public static int drawer_menu             = 2131623936;
        public static int menu_main               = 2131623937;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher             = 2131689472;
        public static int ic_launcher_adaptive_back = 2131689473;
        public static int ic_launcher_adaptive_fore = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static int action_search           = 2131820571;
        public static int action_settings         = 2131820572;
        public static int action_voice_to_text    = 2131820573;
        public static int add_widget              = 2131820574;
        public static int app_name                = 2131820576;
        public static int appwidget_text          = 2131820578;
        public static int banner_admob_id         = 2131820579;
        public static int character_counts        = 2131820596;
        public static int clear_search            = 2131820597;
        public static int dark_mode               = 2131820620;
        public static int delete                  = 2131820623;
        public static int developed_by            = 2131820624;
        public static int drawer_close            = 2131820625;
        public static int drawer_open             = 2131820626;
        public static int english_word            = 2131820628;
        public static int facebook_app_id         = 2131820634;
        public static int gujarati_translation    = 2131820638;
        public static int header_translation      = 2131820639;
        public static int hint_meaning            = 2131820641;
        public static int hint_spelling           = 2131820642;
        public static int hint_word               = 2131820643;
        public static int home                    = 2131820644;
        public static int interstitial_admob_id   = 2131820648;
        public static int koza_word_share         = 2131820650;
        public static int message_speak_after_beep = 2131820689;
        public static int native_admob_id         = 2131820752;
        public static int navigation_drawer_close = 2131820756;
        public static int navigation_drawer_open  = 2131820757;
        public static int no_data_found           = 2131820759;
        public static int no_match_found          = 2131820760;
        public static int no_result_found         = 2131820761;
        public static int request_submitted_message = 2131820783;
        public static int search_on_the_web        = 2131820792;
        public static int status_done              = 2131820800;
        public static int status_downloading       = 2131820801;
        public static int status_in_progress       = 2131820802;
        public static int status_oho               = 2131820803;
        public static int status_pull_server       = 2131820804;
        public static int test_banner_admob_id     = 2131820808;
        public static int title_about_us           = 2131820809;
        public static int title_favorite           = 2131820810;
        public static int title_history            = 2131820811;
        public static int title_home               = 2131820812;
        public static int title_quiz               = 2131820813;
        public static int title_settings           = 2131820814;
        public static int title_translator         = 2131820815;
        public static int title_trends             = 2131820816;
        public static int to                       = 2131820817;
        public static int toast_copied             = 2131820818;
        public static int toast_oops               = 2131820819;
        public static int todo                     = 2131820820;
        public static int translate_button         = 2131820821;
        public static int word_of_the_day          = 2131820823;
        public static int www_koza_ws              = 2131820824;

        private string() {}
    }

    public static final class style {
        public static int AppTheme                = 2131886091;
        public static int AppTheme_PopupOverlay   = 2131886092;
        public static int ToolbarStyle_Dark       = 2131886828;
        public static int ToolbarStyle_Light      = 2131886829;
        public static int style_word_of_the_day   = 2131887214;
        public static int KozaDialogTheme         = 2131887215;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules            = 2132017152;
        public static int data_extraction_rules   = 2132017153;
        public static int home_screen_widget_info = 2132017154;

        private xml() {}
    }
}
