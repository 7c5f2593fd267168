package org.selronor.balasaheb;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int Theme_Transparent=0x7f0a0002;
    }
    public static final class string {
        public static final int action_settings=0x7f090000;
        public static final int app_name=0x7f090001;
        public static final int common_google_play_services_unknown_issue=0x7f090002;
        public static final int default_web_client_id=0x7f090003;
        public static final int firebase_database_url=0x7f090004;
        public static final int gcm_defaultSenderId=0x7f090005;
        public static final int google_api_key=0x7f090006;
        public static final int google_app_id=0x7f090007;
        public static final int google_crash_reporting_api_key=0x7f090008;
        public static final int google_storage_bucket=0x7f090009;
    }
    public static final class raw {
        public static final int futala_tar_rastyat_tudava=0x7f080000;
        public static final int gun_hatat_dyavich_lage=0x7f080001;
        public static final int ha_amachya_dharmacha_apman_ahe=0x7f080002;
        public static final int he_hindu_rashtrach_ahe=0x7f080003;
        public static final int mahilanchi_suraksha=0x7f080004;
        public static final int mala_sambhalat_uddhavala_sambhala=0x7f080005;
        public static final int mi_shivsenapramukh_jarur_pan=0x7f080006;
        public static final int musalamananchi_dhungan=0x7f080007;
        public static final int shivsenet_samartak_bhangad_nahi=0x7f080008;
        public static final int swatantra_mumbai=0x7f080009;
        public static final int vicharane_mhatare_hou_naka=0x7f08000a;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f060000;
        public static final int customdetailview=0x7f060001;
        public static final int customlistview=0x7f060002;
        public static final int customlistviewitem=0x7f060003;
        public static final int infodetailview=0x7f060004;
        public static final int notification_detail=0x7f060005;
        public static final int ringtonedetailview=0x7f060006;
        public static final int videoclipdetailview=0x7f060007;
        public static final int wallpaperdetailview=0x7f060008;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class id {
        public static final int action_settings=0x7f040000;
        public static final int arrows_view=0x7f040001;
        public static final int bedhadak_label=0x7f040002;
        public static final int cartoons_label=0x7f040003;
        public static final int description=0x7f040004;
        public static final int developed_by=0x7f040005;
        public static final int download=0x7f040006;
        public static final int fb_link=0x7f040007;
        public static final int gallery=0x7f040008;
        public static final int gmail_link=0x7f040009;
        public static final int heading=0x7f04000a;
        public static final int hinduhruday_samrat_title=0x7f04000b;
        public static final int icon_center=0x7f04000c;
        public static final int image_notification=0x7f04000d;
        public static final int journey_label=0x7f04000e;
        public static final int krantikarik_label=0x7f04000f;
        public static final int left_arrow=0x7f040010;
        public static final int link_notification=0x7f040011;
        public static final int listView=0x7f040012;
        public static final int message_notification=0x7f040013;
        public static final int optionButton=0x7f040014;
        public static final int other_label=0x7f040015;
        public static final int photo=0x7f040016;
        public static final int photos_label=0x7f040017;
        public static final int play=0x7f040018;
        public static final int play_stop_download_button=0x7f040019;
        public static final int privacy_policy=0x7f04001a;
        public static final int right_arrow=0x7f04001b;
        public static final int scrollView=0x7f04001c;
        public static final int stop=0x7f04001d;
        public static final int sub_heading=0x7f04001e;
        public static final int switcher=0x7f04001f;
        public static final int title=0x7f040020;
        public static final int title_notification=0x7f040021;
        public static final int unknown_label=0x7f040022;
        public static final int videoclipplayerview=0x7f040023;
        public static final int videos_label=0x7f040024;
    }
    public static final class drawable {
        public static final int background=0x7f030000;
        public static final int bedhadak=0x7f030001;
        public static final int bullet=0x7f030002;
        public static final int cartoon_1=0x7f030003;
        public static final int cartoon_10=0x7f030004;
        public static final int cartoon_11=0x7f030005;
        public static final int cartoon_2=0x7f030006;
        public static final int cartoon_3=0x7f030007;
        public static final int cartoon_4=0x7f030008;
        public static final int cartoon_5=0x7f030009;
        public static final int cartoon_6=0x7f03000a;
        public static final int cartoon_7=0x7f03000b;
        public static final int cartoon_8=0x7f03000c;
        public static final int cartoon_9=0x7f03000d;
        public static final int cartoons=0x7f03000e;
        public static final int ic_launcher=0x7f03000f;
        public static final int journey=0x7f030010;
        public static final int journey_photo_1=0x7f030011;
        public static final int journey_photo_10=0x7f030012;
        public static final int journey_photo_2=0x7f030013;
        public static final int journey_photo_3=0x7f030014;
        public static final int journey_photo_4=0x7f030015;
        public static final int journey_photo_5=0x7f030016;
        public static final int journey_photo_6=0x7f030017;
        public static final int journey_photo_7=0x7f030018;
        public static final int journey_photo_8=0x7f030019;
        public static final int journey_photo_9=0x7f03001a;
        public static final int krantikarik=0x7f03001b;
        public static final int left_arrow=0x7f03001c;
        public static final int main_header=0x7f03001d;
        public static final int other=0x7f03001e;
        public static final int photo_1=0x7f03001f;
        public static final int photo_10=0x7f030020;
        public static final int photo_11=0x7f030021;
        public static final int photo_12=0x7f030022;
        public static final int photo_13=0x7f030023;
        public static final int photo_14=0x7f030024;
        public static final int photo_15=0x7f030025;
        public static final int photo_16=0x7f030026;
        public static final int photo_17=0x7f030027;
        public static final int photo_18=0x7f030028;
        public static final int photo_19=0x7f030029;
        public static final int photo_2=0x7f03002a;
        public static final int photo_20=0x7f03002b;
        public static final int photo_21=0x7f03002c;
        public static final int photo_25=0x7f03002d;
        public static final int photo_3=0x7f03002e;
        public static final int photo_4=0x7f03002f;
        public static final int photo_5=0x7f030030;
        public static final int photo_6=0x7f030031;
        public static final int photo_7=0x7f030032;
        public static final int photo_8=0x7f030033;
        public static final int photo_9=0x7f030034;
        public static final int photos=0x7f030035;
        public static final int revolution_photo_1=0x7f030036;
        public static final int revolution_photo_2=0x7f030037;
        public static final int revolution_photo_3=0x7f030038;
        public static final int revolution_photo_4=0x7f030039;
        public static final int revolution_photo_5=0x7f03003a;
        public static final int revolution_photo_6=0x7f03003b;
        public static final int revolution_photo_7=0x7f03003c;
        public static final int revolution_photo_8=0x7f03003d;
        public static final int revolution_photo_9=0x7f03003e;
        public static final int right_arrow=0x7f03003f;
        public static final int saheb=0x7f030040;
        public static final int saheb_belgaon=0x7f030041;
        public static final int saheb_photo_1=0x7f030042;
        public static final int saheb_photo_10=0x7f030043;
        public static final int saheb_photo_11=0x7f030044;
        public static final int saheb_photo_12=0x7f030045;
        public static final int saheb_photo_13=0x7f030046;
        public static final int saheb_photo_14=0x7f030047;
        public static final int saheb_photo_15=0x7f030048;
        public static final int saheb_photo_16=0x7f030049;
        public static final int saheb_photo_17=0x7f03004a;
        public static final int saheb_photo_18=0x7f03004b;
        public static final int saheb_photo_19=0x7f03004c;
        public static final int saheb_photo_2=0x7f03004d;
        public static final int saheb_photo_20=0x7f03004e;
        public static final int saheb_photo_21=0x7f03004f;
        public static final int saheb_photo_22=0x7f030050;
        public static final int saheb_photo_23=0x7f030051;
        public static final int saheb_photo_24=0x7f030052;
        public static final int saheb_photo_25=0x7f030053;
        public static final int saheb_photo_26=0x7f030054;
        public static final int saheb_photo_27=0x7f030055;
        public static final int saheb_photo_28=0x7f030056;
        public static final int saheb_photo_29=0x7f030057;
        public static final int saheb_photo_3=0x7f030058;
        public static final int saheb_photo_30=0x7f030059;
        public static final int saheb_photo_31=0x7f03005a;
        public static final int saheb_photo_32=0x7f03005b;
        public static final int saheb_photo_33=0x7f03005c;
        public static final int saheb_photo_34=0x7f03005d;
        public static final int saheb_photo_35=0x7f03005e;
        public static final int saheb_photo_36=0x7f03005f;
        public static final int saheb_photo_4=0x7f030060;
        public static final int saheb_photo_5=0x7f030061;
        public static final int saheb_photo_6=0x7f030062;
        public static final int saheb_photo_7=0x7f030063;
        public static final int saheb_photo_8=0x7f030064;
        public static final int saheb_photo_9=0x7f030065;
        public static final int share=0x7f030066;
        public static final int uddhav_thackeray=0x7f030067;
        public static final int unknown=0x7f030068;
        public static final int unknown_photo_1=0x7f030069;
        public static final int unknown_photo_10=0x7f03006a;
        public static final int unknown_photo_11=0x7f03006b;
        public static final int unknown_photo_2=0x7f03006c;
        public static final int unknown_photo_3=0x7f03006d;
        public static final int unknown_photo_4=0x7f03006e;
        public static final int unknown_photo_5=0x7f03006f;
        public static final int unknown_photo_6=0x7f030070;
        public static final int unknown_photo_7=0x7f030071;
        public static final int unknown_photo_8=0x7f030072;
        public static final int unknown_photo_9=0x7f030073;
        public static final int videos=0x7f030074;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f020000;
        public static final int activity_vertical_margin=0x7f020001;
    }
    public static final class color {
        public static final int background=0x7f010000;
        public static final int black=0x7f010001;
        public static final int colorAccent=0x7f010002;
        public static final int colorPrimary=0x7f010003;
        public static final int colorPrimaryDark=0x7f010004;
        public static final int gold=0x7f010005;
        public static final int light_gray=0x7f010006;
        public static final int orange=0x7f010007;
        public static final int orange_dark=0x7f010008;
        public static final int red=0x7f010009;
        public static final int tdh_background=0x7f01000a;
        public static final int title_background=0x7f01000b;
        public static final int white=0x7f01000c;
    }
}
