package com.raldanix.app;

public final class R {

    public static final class array {
        public static final int ambers = 2130903040;
        public static final int blue_greys = 2130903041;
        public static final int blues = 2130903042;
        public static final int browns = 2130903043;
        public static final int cyans = 2130903044;
        public static final int deep_oranges = 2130903045;
        public static final int deep_purples = 2130903046;
        public static final int falcon = 2130903047;
        public static final int greens = 2130903048;
        public static final int greys = 2130903049;
        public static final int indigos = 2130903050;
        public static final int light_blues = 2130903051;
        public static final int light_greens = 2130903052;
        public static final int limes = 2130903053;
        public static final int oranges = 2130903054;
        public static final int pinks = 2130903055;
        public static final int purples = 2130903056;
        public static final int reds = 2130903057;
        public static final int teals = 2130903058;
        public static final int texts_black = 2130903059;
        public static final int texts_white = 2130903060;
        public static final int yellows = 2130903061;

        private array() {
        }
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131034115;

        private bool() {
        }
    }

    public static final class color {
        public static final int abs__holo_blue_light = 2131099672;
        public static final int dim_foreground_dark = 2131099715;
        public static final int ics_blue_bright = 2131099726;
        public static final int ics_blue_dark = 2131099727;
        public static final int ics_blue_light = 2131099728;
        public static final int ics_green_dark = 2131099729;
        public static final int ics_green_light = 2131099730;
        public static final int ics_orange_dark = 2131099731;
        public static final int ics_orange_light = 2131099732;
        public static final int ics_purple_dark = 2131099733;
        public static final int ics_purple_light = 2131099734;
        public static final int ics_red_dark = 2131099735;
        public static final int ics_red_light = 2131099736;
        public static final int ics_swatch_blue01 = 2131099737;
        public static final int ics_swatch_blue02 = 2131099738;
        public static final int ics_swatch_blue03 = 2131099739;
        public static final int ics_swatch_blue04 = 2131099740;
        public static final int ics_swatch_blue05 = 2131099741;
        public static final int ics_swatch_blue06 = 2131099742;
        public static final int ics_swatch_blue07 = 2131099743;
        public static final int ics_swatch_blue08 = 2131099744;
        public static final int ics_swatch_blue09 = 2131099745;
        public static final int ics_swatch_blue10 = 2131099746;
        public static final int ics_swatch_blue11 = 2131099747;
        public static final int ics_swatch_blue12 = 2131099748;
        public static final int ics_swatch_blue13 = 2131099749;
        public static final int ics_swatch_blue14 = 2131099750;
        public static final int ics_swatch_green01 = 2131099751;
        public static final int ics_swatch_green02 = 2131099752;
        public static final int ics_swatch_green03 = 2131099753;
        public static final int ics_swatch_green04 = 2131099754;
        public static final int ics_swatch_green05 = 2131099755;
        public static final int ics_swatch_green06 = 2131099756;
        public static final int ics_swatch_green07 = 2131099757;
        public static final int ics_swatch_green08 = 2131099758;
        public static final int ics_swatch_green09 = 2131099759;
        public static final int ics_swatch_green10 = 2131099760;
        public static final int ics_swatch_green11 = 2131099761;
        public static final int ics_swatch_green12 = 2131099762;
        public static final int ics_swatch_green13 = 2131099763;
        public static final int ics_swatch_green14 = 2131099764;
        public static final int ics_swatch_orange01 = 2131099765;
        public static final int ics_swatch_orange02 = 2131099766;
        public static final int ics_swatch_orange03 = 2131099767;
        public static final int ics_swatch_orange04 = 2131099768;
        public static final int ics_swatch_orange05 = 2131099769;
        public static final int ics_swatch_orange06 = 2131099770;
        public static final int ics_swatch_orange07 = 2131099771;
        public static final int ics_swatch_orange08 = 2131099772;
        public static final int ics_swatch_orange09 = 2131099773;
        public static final int ics_swatch_orange10 = 2131099774;
        public static final int ics_swatch_orange11 = 2131099775;
        public static final int ics_swatch_orange12 = 2131099776;
        public static final int ics_swatch_orange13 = 2131099777;
        public static final int ics_swatch_orange14 = 2131099778;
        public static final int ics_swatch_red01 = 2131099779;
        public static final int ics_swatch_red02 = 2131099780;
        public static final int ics_swatch_red03 = 2131099781;
        public static final int ics_swatch_red04 = 2131099782;
        public static final int ics_swatch_red05 = 2131099783;
        public static final int ics_swatch_red06 = 2131099784;
        public static final int ics_swatch_red07 = 2131099785;
        public static final int ics_swatch_red08 = 2131099786;
        public static final int ics_swatch_red09 = 2131099787;
        public static final int ics_swatch_red10 = 2131099788;
        public static final int ics_swatch_red11 = 2131099789;
        public static final int ics_swatch_red12 = 2131099790;
        public static final int ics_swatch_red13 = 2131099791;
        public static final int ics_swatch_red14 = 2131099792;
        public static final int md_amber_100 = 2131099805;
        public static final int md_amber_200 = 2131099806;
        public static final int md_amber_300 = 2131099807;
        public static final int md_amber_400 = 2131099808;
        public static final int md_amber_50 = 2131099809;
        public static final int md_amber_500 = 2131099810;
        public static final int md_amber_500_25 = 2131099811;
        public static final int md_amber_500_50 = 2131099812;
        public static final int md_amber_500_75 = 2131099813;
        public static final int md_amber_600 = 2131099814;
        public static final int md_amber_700 = 2131099815;
        public static final int md_amber_800 = 2131099816;
        public static final int md_amber_900 = 2131099817;
        public static final int md_amber_A100 = 2131099818;
        public static final int md_amber_A200 = 2131099819;
        public static final int md_amber_A400 = 2131099820;
        public static final int md_amber_A700 = 2131099821;
        public static final int md_black_1000 = 2131099822;
        public static final int md_black_1000_10 = 2131099823;
        public static final int md_black_1000_15 = 2131099824;
        public static final int md_black_1000_20 = 2131099825;
        public static final int md_black_1000_25 = 2131099826;
        public static final int md_black_1000_50 = 2131099827;
        public static final int md_black_1000_75 = 2131099828;
        public static final int md_blue_100 = 2131099829;
        public static final int md_blue_200 = 2131099830;
        public static final int md_blue_300 = 2131099831;
        public static final int md_blue_400 = 2131099832;
        public static final int md_blue_50 = 2131099833;
        public static final int md_blue_500 = 2131099834;
        public static final int md_blue_500_25 = 2131099835;
        public static final int md_blue_500_50 = 2131099836;
        public static final int md_blue_500_75 = 2131099837;
        public static final int md_blue_600 = 2131099838;
        public static final int md_blue_700 = 2131099839;
        public static final int md_blue_800 = 2131099840;
        public static final int md_blue_900 = 2131099841;
        public static final int md_blue_A100 = 2131099842;
        public static final int md_blue_A200 = 2131099843;
        public static final int md_blue_A400 = 2131099844;
        public static final int md_blue_A700 = 2131099845;
        public static final int md_blue_grey_100 = 2131099846;
        public static final int md_blue_grey_200 = 2131099847;
        public static final int md_blue_grey_300 = 2131099848;
        public static final int md_blue_grey_400 = 2131099849;
        public static final int md_blue_grey_50 = 2131099850;
        public static final int md_blue_grey_500 = 2131099851;
        public static final int md_blue_grey_500_25 = 2131099852;
        public static final int md_blue_grey_500_50 = 2131099853;
        public static final int md_blue_grey_500_75 = 2131099854;
        public static final int md_blue_grey_600 = 2131099855;
        public static final int md_blue_grey_700 = 2131099856;
        public static final int md_blue_grey_800 = 2131099857;
        public static final int md_blue_grey_900 = 2131099858;
        public static final int md_brown_100 = 2131099859;
        public static final int md_brown_200 = 2131099860;
        public static final int md_brown_300 = 2131099861;
        public static final int md_brown_400 = 2131099862;
        public static final int md_brown_50 = 2131099863;
        public static final int md_brown_500 = 2131099864;
        public static final int md_brown_500_25 = 2131099865;
        public static final int md_brown_500_50 = 2131099866;
        public static final int md_brown_500_75 = 2131099867;
        public static final int md_brown_600 = 2131099868;
        public static final int md_brown_700 = 2131099869;
        public static final int md_brown_800 = 2131099870;
        public static final int md_brown_900 = 2131099871;
        public static final int md_cyan_100 = 2131099872;
        public static final int md_cyan_200 = 2131099873;
        public static final int md_cyan_300 = 2131099874;
        public static final int md_cyan_400 = 2131099875;
        public static final int md_cyan_50 = 2131099876;
        public static final int md_cyan_500 = 2131099877;
        public static final int md_cyan_500_25 = 2131099878;
        public static final int md_cyan_500_50 = 2131099879;
        public static final int md_cyan_500_75 = 2131099880;
        public static final int md_cyan_600 = 2131099881;
        public static final int md_cyan_700 = 2131099882;
        public static final int md_cyan_800 = 2131099883;
        public static final int md_cyan_900 = 2131099884;
        public static final int md_cyan_A100 = 2131099885;
        public static final int md_cyan_A200 = 2131099886;
        public static final int md_cyan_A400 = 2131099887;
        public static final int md_cyan_A700 = 2131099888;
        public static final int md_deep_orange_100 = 2131099889;
        public static final int md_deep_orange_200 = 2131099890;
        public static final int md_deep_orange_300 = 2131099891;
        public static final int md_deep_orange_400 = 2131099892;
        public static final int md_deep_orange_50 = 2131099893;
        public static final int md_deep_orange_500 = 2131099894;
        public static final int md_deep_orange_500_25 = 2131099895;
        public static final int md_deep_orange_500_50 = 2131099896;
        public static final int md_deep_orange_500_75 = 2131099897;
        public static final int md_deep_orange_600 = 2131099898;
        public static final int md_deep_orange_700 = 2131099899;
        public static final int md_deep_orange_800 = 2131099900;
        public static final int md_deep_orange_900 = 2131099901;
        public static final int md_deep_orange_A100 = 2131099902;
        public static final int md_deep_orange_A200 = 2131099903;
        public static final int md_deep_orange_A400 = 2131099904;
        public static final int md_deep_orange_A700 = 2131099905;
        public static final int md_deep_purple_100 = 2131099906;
        public static final int md_deep_purple_200 = 2131099907;
        public static final int md_deep_purple_300 = 2131099908;
        public static final int md_deep_purple_400 = 2131099909;
        public static final int md_deep_purple_50 = 2131099910;
        public static final int md_deep_purple_500 = 2131099911;
        public static final int md_deep_purple_500_25 = 2131099912;
        public static final int md_deep_purple_500_50 = 2131099913;
        public static final int md_deep_purple_500_75 = 2131099914;
        public static final int md_deep_purple_600 = 2131099915;
        public static final int md_deep_purple_700 = 2131099916;
        public static final int md_deep_purple_800 = 2131099917;
        public static final int md_deep_purple_900 = 2131099918;
        public static final int md_deep_purple_A100 = 2131099919;
        public static final int md_deep_purple_A200 = 2131099920;
        public static final int md_deep_purple_A400 = 2131099921;
        public static final int md_deep_purple_A700 = 2131099922;
        public static final int md_disabled_hint_text = 2131099923;
        public static final int md_disabled_hint_text_white = 2131099924;
        public static final int md_divider = 2131099925;
        public static final int md_divider_white = 2131099926;
        public static final int md_falcon_400 = 2131099927;
        public static final int md_falcon_500 = 2131099928;
        public static final int md_falcon_500_25 = 2131099929;
        public static final int md_falcon_500_50 = 2131099930;
        public static final int md_falcon_500_75 = 2131099931;
        public static final int md_falcon_700 = 2131099932;
        public static final int md_falcon_A400 = 2131099933;
        public static final int md_falcon_A400_25 = 2131099934;
        public static final int md_green_100 = 2131099935;
        public static final int md_green_200 = 2131099936;
        public static final int md_green_300 = 2131099937;
        public static final int md_green_400 = 2131099938;
        public static final int md_green_50 = 2131099939;
        public static final int md_green_500 = 2131099940;
        public static final int md_green_500_25 = 2131099941;
        public static final int md_green_500_50 = 2131099942;
        public static final int md_green_500_75 = 2131099943;
        public static final int md_green_600 = 2131099944;
        public static final int md_green_700 = 2131099945;
        public static final int md_green_800 = 2131099946;
        public static final int md_green_900 = 2131099947;
        public static final int md_green_A100 = 2131099948;
        public static final int md_green_A200 = 2131099949;
        public static final int md_green_A400 = 2131099950;
        public static final int md_green_A700 = 2131099951;
        public static final int md_grey_100 = 2131099952;
        public static final int md_grey_200 = 2131099953;
        public static final int md_grey_300 = 2131099954;
        public static final int md_grey_400 = 2131099955;
        public static final int md_grey_50 = 2131099956;
        public static final int md_grey_500 = 2131099957;
        public static final int md_grey_500_25 = 2131099958;
        public static final int md_grey_500_50 = 2131099959;
        public static final int md_grey_500_75 = 2131099960;
        public static final int md_grey_600 = 2131099961;
        public static final int md_grey_700 = 2131099962;
        public static final int md_grey_800 = 2131099963;
        public static final int md_grey_900 = 2131099964;
        public static final int md_indigo_100 = 2131099965;
        public static final int md_indigo_200 = 2131099966;
        public static final int md_indigo_300 = 2131099967;
        public static final int md_indigo_400 = 2131099968;
        public static final int md_indigo_50 = 2131099969;
        public static final int md_indigo_500 = 2131099970;
        public static final int md_indigo_500_25 = 2131099971;
        public static final int md_indigo_500_50 = 2131099972;
        public static final int md_indigo_500_75 = 2131099973;
        public static final int md_indigo_600 = 2131099974;
        public static final int md_indigo_700 = 2131099975;
        public static final int md_indigo_800 = 2131099976;
        public static final int md_indigo_900 = 2131099977;
        public static final int md_indigo_A100 = 2131099978;
        public static final int md_indigo_A200 = 2131099979;
        public static final int md_indigo_A400 = 2131099980;
        public static final int md_indigo_A700 = 2131099981;
        public static final int md_light_blue_100 = 2131099982;
        public static final int md_light_blue_200 = 2131099983;
        public static final int md_light_blue_300 = 2131099984;
        public static final int md_light_blue_400 = 2131099985;
        public static final int md_light_blue_50 = 2131099986;
        public static final int md_light_blue_500 = 2131099987;
        public static final int md_light_blue_500_25 = 2131099988;
        public static final int md_light_blue_500_50 = 2131099989;
        public static final int md_light_blue_500_75 = 2131099990;
        public static final int md_light_blue_600 = 2131099991;
        public static final int md_light_blue_700 = 2131099992;
        public static final int md_light_blue_800 = 2131099993;
        public static final int md_light_blue_900 = 2131099994;
        public static final int md_light_blue_A100 = 2131099995;
        public static final int md_light_blue_A200 = 2131099996;
        public static final int md_light_blue_A400 = 2131099997;
        public static final int md_light_blue_A700 = 2131099998;
        public static final int md_light_green_100 = 2131099999;
        public static final int md_light_green_200 = 2131100000;
        public static final int md_light_green_300 = 2131100001;
        public static final int md_light_green_400 = 2131100002;
        public static final int md_light_green_50 = 2131100003;
        public static final int md_light_green_500 = 2131100004;
        public static final int md_light_green_500_25 = 2131100005;
        public static final int md_light_green_500_50 = 2131100006;
        public static final int md_light_green_500_75 = 2131100007;
        public static final int md_light_green_600 = 2131100008;
        public static final int md_light_green_700 = 2131100009;
        public static final int md_light_green_800 = 2131100010;
        public static final int md_light_green_900 = 2131100011;
        public static final int md_light_green_A100 = 2131100012;
        public static final int md_light_green_A200 = 2131100013;
        public static final int md_light_green_A400 = 2131100014;
        public static final int md_light_green_A700 = 2131100015;
        public static final int md_lime_100 = 2131100016;
        public static final int md_lime_200 = 2131100017;
        public static final int md_lime_300 = 2131100018;
        public static final int md_lime_400 = 2131100019;
        public static final int md_lime_50 = 2131100020;
        public static final int md_lime_500 = 2131100021;
        public static final int md_lime_500_25 = 2131100022;
        public static final int md_lime_500_50 = 2131100023;
        public static final int md_lime_500_75 = 2131100024;
        public static final int md_lime_600 = 2131100025;
        public static final int md_lime_700 = 2131100026;
        public static final int md_lime_800 = 2131100027;
        public static final int md_lime_900 = 2131100028;
        public static final int md_lime_A100 = 2131100029;
        public static final int md_lime_A200 = 2131100030;
        public static final int md_lime_A400 = 2131100031;
        public static final int md_lime_A700 = 2131100032;
        public static final int md_orange_100 = 2131100033;
        public static final int md_orange_200 = 2131100034;
        public static final int md_orange_300 = 2131100035;
        public static final int md_orange_400 = 2131100036;
        public static final int md_orange_50 = 2131100037;
        public static final int md_orange_500 = 2131100038;
        public static final int md_orange_500_25 = 2131100039;
        public static final int md_orange_500_50 = 2131100040;
        public static final int md_orange_500_75 = 2131100041;
        public static final int md_orange_600 = 2131100042;
        public static final int md_orange_700 = 2131100043;
        public static final int md_orange_800 = 2131100044;
        public static final int md_orange_900 = 2131100045;
        public static final int md_orange_A100 = 2131100046;
        public static final int md_orange_A200 = 2131100047;
        public static final int md_orange_A400 = 2131100048;
        public static final int md_orange_A700 = 2131100049;
        public static final int md_pink_100 = 2131100050;
        public static final int md_pink_200 = 2131100051;
        public static final int md_pink_300 = 2131100052;
        public static final int md_pink_400 = 2131100053;
        public static final int md_pink_50 = 2131100054;
        public static final int md_pink_500 = 2131100055;
        public static final int md_pink_500_25 = 2131100056;
        public static final int md_pink_500_50 = 2131100057;
        public static final int md_pink_500_75 = 2131100058;
        public static final int md_pink_600 = 2131100059;
        public static final int md_pink_700 = 2131100060;
        public static final int md_pink_800 = 2131100061;
        public static final int md_pink_900 = 2131100062;
        public static final int md_pink_A100 = 2131100063;
        public static final int md_pink_A200 = 2131100064;
        public static final int md_pink_A400 = 2131100065;
        public static final int md_pink_A700 = 2131100066;
        public static final int md_purple_100 = 2131100067;
        public static final int md_purple_200 = 2131100068;
        public static final int md_purple_300 = 2131100069;
        public static final int md_purple_400 = 2131100070;
        public static final int md_purple_50 = 2131100071;
        public static final int md_purple_500 = 2131100072;
        public static final int md_purple_500_25 = 2131100073;
        public static final int md_purple_500_50 = 2131100074;
        public static final int md_purple_500_75 = 2131100075;
        public static final int md_purple_600 = 2131100076;
        public static final int md_purple_700 = 2131100077;
        public static final int md_purple_800 = 2131100078;
        public static final int md_purple_900 = 2131100079;
        public static final int md_purple_A100 = 2131100080;
        public static final int md_purple_A200 = 2131100081;
        public static final int md_purple_A400 = 2131100082;
        public static final int md_purple_A700 = 2131100083;
        public static final int md_red_100 = 2131100084;
        public static final int md_red_200 = 2131100085;
        public static final int md_red_300 = 2131100086;
        public static final int md_red_400 = 2131100087;
        public static final int md_red_50 = 2131100088;
        public static final int md_red_500 = 2131100089;
        public static final int md_red_500_25 = 2131100090;
        public static final int md_red_500_50 = 2131100091;
        public static final int md_red_500_75 = 2131100092;
        public static final int md_red_600 = 2131100093;
        public static final int md_red_700 = 2131100094;
        public static final int md_red_800 = 2131100095;
        public static final int md_red_900 = 2131100096;
        public static final int md_red_A100 = 2131100097;
        public static final int md_red_A200 = 2131100098;
        public static final int md_red_A400 = 2131100099;
        public static final int md_red_A700 = 2131100100;
        public static final int md_secondary_text_icons = 2131100101;
        public static final int md_secondary_text_icons_white = 2131100102;
        public static final int md_teal_100 = 2131100103;
        public static final int md_teal_200 = 2131100104;
        public static final int md_teal_300 = 2131100105;
        public static final int md_teal_400 = 2131100106;
        public static final int md_teal_50 = 2131100107;
        public static final int md_teal_500 = 2131100108;
        public static final int md_teal_500_25 = 2131100109;
        public static final int md_teal_500_50 = 2131100110;
        public static final int md_teal_500_75 = 2131100111;
        public static final int md_teal_600 = 2131100112;
        public static final int md_teal_700 = 2131100113;
        public static final int md_teal_800 = 2131100114;
        public static final int md_teal_900 = 2131100115;
        public static final int md_teal_A100 = 2131100116;
        public static final int md_teal_A200 = 2131100117;
        public static final int md_teal_A400 = 2131100118;
        public static final int md_teal_A700 = 2131100119;
        public static final int md_text = 2131100120;
        public static final int md_text_white = 2131100121;
        public static final int md_white_1000 = 2131100122;
        public static final int md_white_1000_10 = 2131100123;
        public static final int md_white_1000_15 = 2131100124;
        public static final int md_white_1000_20 = 2131100125;
        public static final int md_white_1000_25 = 2131100126;
        public static final int md_white_1000_50 = 2131100127;
        public static final int md_white_1000_60 = 2131100128;
        public static final int md_white_1000_75 = 2131100129;
        public static final int md_yellow_100 = 2131100130;
        public static final int md_yellow_200 = 2131100131;
        public static final int md_yellow_300 = 2131100132;
        public static final int md_yellow_400 = 2131100133;
        public static final int md_yellow_50 = 2131100134;
        public static final int md_yellow_500 = 2131100135;
        public static final int md_yellow_500_25 = 2131100136;
        public static final int md_yellow_500_50 = 2131100137;
        public static final int md_yellow_500_75 = 2131100138;
        public static final int md_yellow_600 = 2131100139;
        public static final int md_yellow_700 = 2131100140;
        public static final int md_yellow_800 = 2131100141;
        public static final int md_yellow_900 = 2131100142;
        public static final int md_yellow_A100 = 2131100143;
        public static final int md_yellow_A200 = 2131100144;
        public static final int md_yellow_A400 = 2131100145;
        public static final int md_yellow_A700 = 2131100146;

        private color() {
        }
    }

    public static final class dimen {
        public static final int font_large = 2131165330;
        public static final int font_larger = 2131165331;
        public static final int font_normal = 2131165332;
        public static final int font_small = 2131165333;
        public static final int font_smaller = 2131165334;
        public static final int font_xlarge = 2131165335;
        public static final int icon_height = 2131165343;
        public static final int icon_with = 2131165344;
        public static final int player_height = 2131165411;
        public static final int spacing_large = 2131165412;
        public static final int spacing_larger = 2131165413;
        public static final int spacing_minimum = 2131165414;
        public static final int spacing_normal = 2131165415;
        public static final int spacing_small = 2131165416;
        public static final int spacing_smaller = 2131165417;
        public static final int spacing_xlarge = 2131165418;
        public static final int subtitle_minimum_font_size = 2131165420;
        public static final int text_size = 2131165424;
        public static final int touch_default = 2131165433;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ab_progress = 2131230726;
        public static final int av_download = 2131230813;
        public static final int av_pause = 2131230814;
        public static final int av_play = 2131230815;
        public static final int av_stop = 2131230816;
        public static final int bar_selector_white = 2131230819;
        public static final int bg_latest = 2131230820;
        public static final int bg_player = 2131230821;
        public static final int bg_player_dark = 2131230822;
        public static final int bg_player_white = 2131230823;
        public static final int bg_stub = 2131230824;
        public static final int content_discard = 2131230852;
        public static final int ic_action_browser = 2131230861;
        public static final int ic_action_headphones = 2131230862;
        public static final int ic_action_pause = 2131230863;
        public static final int ic_action_play = 2131230864;
        public static final int ic_action_playover = 2131230865;
        public static final int ic_action_search = 2131230866;
        public static final int ic_arrow_back = 2131230867;
        public static final int ic_close_white = 2131230870;
        public static final int ic_fiber_manual_record = 2131230872;
        public static final int ic_fwd_dark = 2131230873;
        public static final int ic_launcher3 = 2131230874;
        public static final int ic_lock = 2131230875;
        public static final int ic_next = 2131230881;
        public static final int ic_next_black = 2131230882;
        public static final int ic_next_white = 2131230883;
        public static final int ic_note_icon = 2131230884;
        public static final int ic_pause = 2131230885;
        public static final int ic_pause_black = 2131230886;
        public static final int ic_pause_white = 2131230887;
        public static final int ic_play = 2131230888;
        public static final int ic_play_arrow_ = 2131230889;
        public static final int ic_play_black = 2131230890;
        public static final int ic_play_white = 2131230891;
        public static final int ic_playpage_progres = 2131230892;
        public static final int ic_previous = 2131230893;
        public static final int ic_previous_black = 2131230894;
        public static final int ic_previous_white = 2131230895;
        public static final int ic_repeat = 2131230896;
        public static final int ic_repeat_one = 2131230897;
        public static final int ic_rew_dark = 2131230898;
        public static final int ic_shuffle = 2131230899;
        public static final int ic_video_pause = 2131230901;
        public static final int ic_video_play = 2131230902;
        public static final int icon_delete = 2131230903;
        public static final int icon_download = 2131230904;
        public static final int icon_share = 2131230905;
        public static final int icon_stop = 2131230906;
        public static final int loading_animation = 2131230909;
        public static final int logo = 2131230910;
        public static final int player = 2131230926;
        public static final int player_border = 2131230927;
        public static final int social_share = 2131230928;
        public static final int stub = 2131230929;
        public static final int t1 = 2131230930;
        public static final int t2 = 2131230931;
        public static final int t3 = 2131230932;
        public static final int t4 = 2131230933;
        public static final int t5 = 2131230934;
        public static final int t6 = 2131230935;
        public static final int transparent = 2131230938;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_search = 2131296312;
        public static final int ad_btn_ok = 2131296316;
        public static final int ad_image_view = 2131296317;
        public static final int ad_title_text_view = 2131296318;
        public static final int art = 2131296325;
        public static final int audio_fragment = 2131296327;
        public static final int boi_audio_download_view = 2131296334;
        public static final int boi_audio_image_view = 2131296335;
        public static final int boi_detail_image = 2131296336;
        public static final int boi_detail_item_card_view = 2131296337;
        public static final int boi_detail_text = 2131296338;
        public static final int boi_detail_text_content = 2131296339;
        public static final int boi_image = 2131296340;
        public static final int boi_item_card_view = 2131296341;
        public static final int boi_recycler_view = 2131296342;
        public static final int boi_text = 2131296343;
        public static final int boi_video_image_view = 2131296344;
        public static final int boi_video_text_view = 2131296345;
        public static final int btnLogin = 2131296349;
        public static final int btnPause = 2131296350;
        public static final int btnPlay = 2131296351;
        public static final int btnSignup = 2131296352;
        public static final int btnStop = 2131296353;
        public static final int btn_login = 2131296354;
        public static final int btn_signup = 2131296355;
        public static final int burstArchiveBtn = 2131296356;
        public static final int burstImage = 2131296357;
        public static final int burstLabel = 2131296358;
        public static final int burstLatestContainer = 2131296359;
        public static final int burstTitle = 2131296360;
        public static final int buttonBar = 2131296361;
        public static final int buttonSignIn = 2131296363;
        public static final int buttonSignOut = 2131296364;
        public static final int buttonSignUp = 2131296365;
        public static final int buttonSkip = 2131296366;
        public static final int content = 2131296381;
        public static final int controller_view = 2131296383;
        public static final int durationTime = 2131296401;
        public static final int explainText = 2131296410;
        public static final int floating_button = 2131296421;
        public static final int fragment_container = 2131296424;
        public static final int image = 2131296435;
        public static final int input_email = 2131296438;
        public static final int input_fname = 2131296439;
        public static final int input_lname = 2131296440;
        public static final int input_password = 2131296441;
        public static final int input_username = 2131296442;
        public static final int item_detail_container = 2131296445;
        public static final int link_forgotpass = 2131296453;
        public static final int link_login = 2131296454;
        public static final int main = 2131296457;
        public static final int mediacontroller_progress = 2131296460;
        public static final int member_Section_webview = 2131296461;
        public static final int member_section = 2131296462;
        public static final int menuAccount = 2131296463;
        public static final int menuContact = 2131296464;
        public static final int menuDelete = 2131296465;
        public static final int menuDonate = 2131296466;
        public static final int menuDownload = 2131296467;
        public static final int menuHard1 = 2131296468;
        public static final int menuNowPlaying = 2131296469;
        public static final int menuOpenBrowser = 2131296470;
        public static final int menuPrint = 2131296471;
        public static final int menuPrivacy = 2131296472;
        public static final int menuRefresh = 2131296473;
        public static final int menuShare = 2131296474;
        public static final int menuTutorials = 2131296475;
        public static final int pager = 2131296494;
        public static final int parshaArchiveBtn = 2131296499;
        public static final int parshaImage = 2131296500;
        public static final int parshaLabel = 2131296501;
        public static final int parshaLatestContainer = 2131296502;
        public static final int parshaTitle = 2131296503;
        public static final int pause = 2131296504;
        public static final int playButton = 2131296507;
        public static final int play_button_icon = 2131296508;
        public static final int player = 2131296509;
        public static final int playerStatus = 2131296510;
        public static final int player_album_art = 2131296511;
        public static final int player_albumname = 2131296512;
        public static final int player_author_name = 2131296513;
        public static final int player_close = 2131296514;
        public static final int player_next = 2131296515;
        public static final int player_pause = 2131296516;
        public static final int player_play = 2131296517;
        public static final int player_previous = 2131296518;
        public static final int player_progress_bar = 2131296519;
        public static final int player_song_name = 2131296520;
        public static final int positionTime = 2131296521;
        public static final int prerollButton = 2131296522;
        public static final int prerollView = 2131296523;
        public static final int progressBarPlayer = 2131296524;
        public static final int progress_bar = 2131296525;
        public static final int relativeLayout = 2131296529;
        public static final int root = 2131296533;
        public static final int scroller = 2131296543;
        public static final int seekBar = 2131296554;
        public static final int seeker = 2131296555;
        public static final int sequence_text = 2131296558;
        public static final int series_audio_content_card = 2131296559;
        public static final int series_audio_text_view = 2131296560;
        public static final int shmuz_downloaded = 2131296561;
        public static final int shmuz_early_tease = 2131296562;
        public static final int shmuz_image = 2131296563;
        public static final int shmuz_listened = 2131296564;
        public static final int shmuz_lock = 2131296565;
        public static final int shmuz_number = 2131296566;
        public static final int shmuz_title = 2131296567;
        public static final int shutter = 2131296572;
        public static final int subtitles = 2131296592;
        public static final int surface_view = 2131296593;
        public static final int tease = 2131296603;
        public static final int text_content_card = 2131296609;
        public static final int time = 2131296614;
        public static final int time_current = 2131296615;
        public static final int title = 2131296616;
        public static final int toListen = 2131296619;
        public static final int toolbar = 2131296620;
        public static final int tv_playback_speed = 2131296629;
        public static final int txtCurrentDuration = 2131296630;
        public static final int txtCurrentMusic = 2131296631;
        public static final int txtDuration = 2131296632;
        public static final int updateText = 2131296637;
        public static final int video = 2131296639;
        public static final int videoErrorTxt = 2131296640;
        public static final int videoLoading = 2131296641;
        public static final int videoStub = 2131296642;
        public static final int videoWrap = 2131296643;
        public static final int video_card_view = 2131296644;
        public static final int video_frame = 2131296645;
        public static final int webview = 2131296649;
        public static final int welcomeText = 2131296650;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account = 2131492892;
        public static final int activity_base_intro = 2131492893;
        public static final int activity_detail = 2131492894;
        public static final int activity_fragment = 2131492895;
        public static final int activity_intro = 2131492896;
        public static final int activity_intro2 = 2131492897;
        public static final int activity_main = 2131492898;
        public static final int activity_search = 2131492899;
        public static final int ad_view = 2131492900;
        public static final int audio_player = 2131492901;
        public static final int audio_tease = 2131492902;
        public static final int boi_detail_fragment = 2131492903;
        public static final int boi_fragment = 2131492904;
        public static final int boi_item = 2131492905;
        public static final int fragment_account = 2131492922;
        public static final int fragment_account_explain = 2131492923;
        public static final int fragment_account_signin = 2131492924;
        public static final int fragment_account_signup = 2131492925;
        public static final int fragment_intro = 2131492926;
        public static final int fragment_member_list = 2131492929;
        public static final int fragment_parsha = 2131492930;
        public static final int fragment_tutorial_fragment1 = 2131492931;
        public static final int item_detail = 2131492934;
        public static final int media_controller = 2131492935;
        public static final int member_section_fragment = 2131492936;
        public static final int new_audio_player = 2131492939;
        public static final int other_list = 2131492955;
        public static final int player_activity = 2131492956;
        public static final int player_big_notification = 2131492957;
        public static final int player_small_notification = 2131492958;
        public static final int print_dialog = 2131492959;
        public static final int series_detail_fragment = 2131492964;
        public static final int series_list = 2131492965;
        public static final int series_list_fragment = 2131492966;
        public static final int shmuz_item = 2131492967;
        public static final int shmuz_list = 2131492968;
        public static final int video_control = 2131492970;
        public static final int video_player = 2131492971;

        private layout() {
        }
    }

    public static final class menu {
        public static final int detail = 2131558400;
        public static final int internal_link = 2131558401;
        public static final int main = 2131558402;
        public static final int menu_search = 2131558403;
        public static final int new_detail_menu = 2131558404;
        public static final int series = 2131558405;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_tutorials = 2131623936;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int explain_signup = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int audio = 2131755039;
        public static final int become_a_member = 2131755040;
        public static final int com_raldanix_app_DetailActivity = 2131755044;
        public static final int com_raldanix_app_EmailListActivity = 2131755045;
        public static final int com_raldanix_app_MainActivity = 2131755046;
        public static final int com_raldanix_app_PrintDialogActivity = 2131755047;
        public static final int default_web_client_id = 2131755066;
        public static final int drm_error_not_supported = 2131755068;
        public static final int drm_error_unknown = 2131755069;
        public static final int drm_error_unsupported_scheme = 2131755070;
        public static final int enable_background_audio = 2131755071;
        public static final int firebase_database_url = 2131755075;
        public static final int ga_logLevel = 2131755076;
        public static final int ga_trackingId = 2131755077;
        public static final int gcm_defaultSenderId = 2131755078;
        public static final int google_api_key = 2131755079;
        public static final int google_app_id = 2131755080;
        public static final int google_crash_reporting_api_key = 2131755081;
        public static final int google_storage_bucket = 2131755082;
        public static final int hello_blank_fragment = 2131755083;
        public static final int logging = 2131755095;
        public static final int logging_normal = 2131755096;
        public static final int logging_verbose = 2131755097;
        public static final int login = 2131755098;
        public static final int member_section = 2131755099;
        public static final int next_button_description = 2131755101;
        public static final int now_playing = 2131755102;
        public static final int off = 2131755103;
        public static final int play_button_description = 2131755109;
        public static final int play_initial_time = 2131755110;
        public static final int playback = 2131755111;
        public static final int previous_button_description = 2131755112;
        public static final int project_id = 2131755113;
        public static final int retry = 2131755114;
        public static final int search_hint = 2131755115;
        public static final int share_app_dialog_title = 2131755117;
        public static final int share_app_subject = 2131755118;
        public static final int share_app_text = 2131755119;
        public static final int share_item_dialog_title = 2131755120;
        public static final int status_buffering = 2131755122;
        public static final int status_empty = 2131755123;
        public static final int status_paused_app = 2131755124;
        public static final int status_playing = 2131755125;
        public static final int status_preparing = 2131755126;
        public static final int status_stopped = 2131755127;
        public static final int tab_parsha = 2131755128;
        public static final int tab_series = 2131755129;
        public static final int tab_shmuz = 2131755130;
        public static final int text = 2131755131;
        public static final int title_activity_detail = 2131755132;
        public static final int title_activity_link = 2131755133;
        public static final int title_activity_print = 2131755134;
        public static final int title_activity_search = 2131755135;
        public static final int title_activity_series = 2131755136;
        public static final int title_activity_signin = 2131755137;
        public static final int track_number = 2131755138;
        public static final int video = 2131755139;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820556;
        public static final int DemoButton = 2131820749;
        public static final int PlayerAppTheme = 2131820764;
        public static final int PlayerTheme = 2131820765;
        public static final int VideoToolbar = 2131820936;
        public static final int VideoToolbarTitleAppearance = 2131820937;

        private style() {
        }
    }

    public static final class xml {
        public static final int searchable = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}
