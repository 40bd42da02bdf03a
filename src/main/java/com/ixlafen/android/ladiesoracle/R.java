package com.ixlafen.android.ladiesoracle;

public final class R {
	public static final class anim {
		public static final int fade = 0x7f040000;
		public static final int unfade = 0x7f040001;
	}
	public static final class attr {
	}
	public static final class color {
		public static final int notepad_paper=0x7f060000;
		public static final int notepad_lines=0x7f060001;
		public static final int notepad_margin=0x7f060002;
		public static final int notepad_text=0x7f060003;
		public static final int notepad_textShd=0x7f060004;
		public static final int about_default=0x7f060005;
		public static final int about_selected=0x7f060006;
		public static final int white=0x7f060007;
		public static final int notepad_text_new=0x7f060008;
		public static final int notepad_lines_new=0x7f060009;
		public static final int charm_color=0x7f06000a;
		public static final int answer_text=0x7f06000b;
		public static final int popup_bgColor=0x7f06000c;
		public static final int waterMarkBackGround=0x7f06000d;
		}
	public static final class dimen {
		public static final int notepad_margin=0x7f070000;
	}
	public static final class drawable {
		public static final int about_header=0x7f020000;
		public static final int about_tab_indicator=0x7f020001;
		public static final int answerborder=0x7f020002;
		public static final int back=0x7f020003;
		public static final int backselected=0x7f020004;
		public static final int bg=0x7f020005;
		public static final int btn_charms=0x7f020006;
		public static final int btn_charms_clicked=0x7f020007;
		public static final int btn_no=0x7f020008;
		public static final int btn_no_clicked=0x7f020009;
		public static final int btn_play=0x7f02000a;
		public static final int btn_play_clicked=0x7f02000b;
		public static final int btn_share=0x7f02000c;
		public static final int btn_share_clicked=0x7f02000d;
		public static final int btn_unlucky_yes=0x7f02000e;
		public static final int btn_unlucky_yes_clicked=0x7f02000f;
		public static final int btn_yes=0x7f020010;
		public static final int btn_yes_clicked=0x7f020011;
		public static final int btn_yes_unlucky=0x7f020012;
		public static final int btn_yes_unlucky_clicked=0x7f020013;
		public static final int charms_header=0x7f020014;
		public static final int dash=0x7f020015;
		public static final int homepage=0x7f020016;
		public static final int homescreen=0x7f020017;
		public static final int howtoplay=0x7f020018;
		public static final int ic_menu_askanother=0x7f020019;
		public static final int ic_menu_howtoplay=0x7f02001a;
		public static final int ic_menu_interestinginfo=0x7f02001b;
		public static final int ic_menu_know_the_signs=0x7f02001c;
		public static final int ic_menu_unluckydays=0x7f02001d;
		public static final int icon=0x7f02001e;
		public static final int ixlafen_logo=0x7f02001f;
		public static final int list_page_ribbon=0x7f020020;
		public static final int list_page_ribbon_translucent=0x7f020021;
		public static final int same_question_header=0x7f020022;
		public static final int samequestion_header=0x7f020023;
		public static final int shape1=0x7f020024;
		public static final int shape10=0x7f020025;
		public static final int shape11=0x7f020026;
		public static final int shape12=0x7f020027;
		public static final int shape13=0x7f020028;
		public static final int shape14=0x7f020029;
		public static final int shape15=0x7f02002a;
		public static final int shape16=0x7f02002b;
		public static final int shape2=0x7f02002c;
		public static final int shape3=0x7f02002d;
		public static final int shape4=0x7f02002e;
		public static final int shape5=0x7f02002f;
		public static final int shape6=0x7f020030;
		public static final int shape7=0x7f020031;
		public static final int shape8=0x7f020032;
		public static final int shape9=0x7f020033;
		public static final int shape_cube_border=0x7f020034;
		public static final int shape_page_selection_header=0x7f020035;
		public static final int shape_page_selection_header_hdpi=0x7f020036;
		public static final int shapegridbackground=0x7f020037;
	}
	public static final class id {
		public static final int scrollview1=0x7f0a0004;
		public static final int txtDev=0x7f0a0003;
		public static final int txtAuthor=0x7f0a0002;
		public static final int txtBook=0x7f0a0001;
		public static final int txtContent=0x7f0a0005;
		public static final int txtText=0x7f0a0007;
		public static final int txtLabel=0x7f0a0006;
		public static final int destiny=0x7f0a000a;
		public static final int quesAsked=0x7f0a0009;
		public static final int layout=0x7f0a0026;
		public static final int ideafarmslogo=0x7f0a0027;
		public static final int btnAskQstn=0x7f0a0028;
		public static final int questionList=0x7f0a0029;
		public static final int row=0x7f0a002b;
		public static final int label=0x7f0a002c;
		public static final int header=0x7f0a002e;
		public static final int btnContainer=0x7f0a0034;
		public static final int btnAccept=0x7f0a0035;
		public static final int btnCancel=0x7f0a0036;
		public static final int textView1=0x7f0a0037;
		public static final int webview=0x7f0a0033;
		public static final int layout_dialog=0x7f0a0032;
		public static final int btnyes=0x7f0a0030;
		public static final int btnno=0x7f0a0031;
		public static final int message=0x7f0a002f;
		public static final int askquestion=0x7f0a003d;
		public static final int btnAskAnyways=0x7f0a0038;
		public static final int text_unlucky=0x7f0a0039;
		public static final int help=0x7f0a003a;
		public static final int info=0x7f0a003b;
		public static final int knowthesymbol=0x7f0a003c;
		public static final int viewUnluckyDays=0x7f0a003e;
		public static final int sideIndex=0x7f0a002a;
		public static final int imgTitle=0x7f0a0000;
		public static final int btnShare=0x7f0a0022;
		public static final int shareText=0x7f0a0023;
		public static final int scroller=0x7f0a0024;
		public static final int textHowToPlay=0x7f0a0025;
		public static final int imageIcon=0x7f0a0020;
		public static final int btnSeekAdvice=0x7f0a0021;
		public static final int textanswer=0x7f0a001f;
		public static final int relativeLayout3=0x7f0a001e;
		public static final int relativeLayout2=0x7f0a001d;
		public static final int button1=0x7f0a000d;
		public static final int button2=0x7f0a000e;
		public static final int button3=0x7f0a000f;
		public static final int button4=0x7f0a0010;
		public static final int button5=0x7f0a0011;
		public static final int button6=0x7f0a0012;
		public static final int button7=0x7f0a0013;
		public static final int button8=0x7f0a0014;
		public static final int button9=0x7f0a0015;
		public static final int button10=0x7f0a0016;
		public static final int button11=0x7f0a0017;
		public static final int button12=0x7f0a0018;
		public static final int button13=0x7f0a0019;
		public static final int button14=0x7f0a001a;
		public static final int button15=0x7f0a001b;
		public static final int button16=0x7f0a001c;
		public static final int relativeLayout1=0x7f0a000c;
		public static final int container=0x7f0a000b;
		public static final int parentLayout=0x7f0a0008;
		public static final int TextLayout=0x7f0a002d;
		}
	public static final class layout {
		public static final int about=0x7f030000;
		public static final int charms=0x7f030001;
		public static final int grid_symbol=0x7f030002;
		public static final int howtoplay=0x7f030003;
		public static final int know_the_symbols=0x7f030004;
		public static final int main=0x7f030005;
		public static final int questionlist=0x7f030006;
		public static final int row=0x7f030007;
		public static final int same_question=0x7f030008;
		public static final int terms_and_condition=0x7f030009;
		public static final int unluckydays_act=0x7f03000a;
		public static final int viewunlucky_days=0x7f03000b;
	}
	public static final class menu {
		public static final int optionsmenu_home=0x7f090000;
		public static final int optionsmenu_symbols=0x7f090001;
		public static final int optionsmenu_symbols2=0x7f090002;
		public static final int optionsmenu_unlucky=0x7f090003;
	}
	public static final class string {
		public static final int about_ladies_oracle=0x7f050008;
		public static final int about_author=0x7f050009;
		public static final int about_ixlafen=0x7f05000a;
		public static final int howto_play=0x7f05000b;
		public static final int hello=0x7f05000c;
		public static final int app_name=0x7f05000d;
		public static final int askQues=0x7f05000e;
		public static final int dbCreated=0x7f05000f;
		public static final int dbFailed=0x7f050010;
		public static final int continue_anyway=0x7f050011;
		public static final int ask_another_day=0x7f050012;
		public static final int unlucky_days=0x7f050013;
		public static final int how_to_play=0x7f050014;
		public static final int info=0x7f050015;
		public static final int share=0x7f050016;
		public static final int seek=0x7f050017;
		public static final int askquestion=0x7f050018;
		public static final int askaquestion=0x7f050019;
		public static final int ask_anyway=0x7f05001a;
		public static final int unlucky_days_month=0x7f05001b;
		public static final int knowsymbol=0x7f05001c;
		public static final int txt_accepetTerms=0x7f05001d;
		public static final int txt_acceptDecline=0x7f05001e;
		public static final int termsAndConditionTitle=0x7f05001f;
		public static final int charm1=0x7f050000;
		public static final int charm2=0x7f050001;
		public static final int charm3=0x7f050002;
		public static final int charm4=0x7f050003;
		public static final int charm5=0x7f050004;
		public static final int charm6=0x7f050005;
		public static final int charm7=0x7f050006;
		public static final int charm8=0x7f050007;
		}
	public static final class style {
		public static final int Animations=0x7f080000;
		public static final int Animations_SplashScreen=0x7f080001;
		public static final int Theme_Transparent=0x7f080002;
		
	}
}
