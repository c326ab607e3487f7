/*
 * Maps each launcher-style image resource name to a fixed int id, so other code can refer to an
 * image by a Java field instead of a string. Every member is a public static final int built from
 * a constant hex literal, and the only other member is a private constructor, so the class holds
 * no state and is never meant to be instantiated. All values share the high half 0x7f0e and differ
 * only in the low 16 bits, which count up by one per entry in name order from 0x0000 to 0x0278.
 * Callers read the fields directly; there is no call order to respect.
 */
package com.lantelor.lovespouse;

/**
 * Being final with only a private constructor, the class cannot be subclassed and exists purely as
 * a namespace, so every use looks like R$mipmap.ic_app_logo and needs no instance.
 */
public final class R$mipmap {
  /**
   * The first entry carries the bare base value, 0x7f0e0000, which is 2131623936 in decimal; each
   * later field equals that base plus its position in this list, so a raw int seen in a log can be
   * matched back to a name by subtracting 2131623936.
   */
  public static final int ic_add_device_tb = 0x7f0e0000;

  public static final int ic_add_follow = 0x7f0e0001;

  public static final int ic_add_friend_search = 0x7f0e0002;

  public static final int ic_add_photo = 0x7f0e0003;

  public static final int ic_ai_bl_add_photo = 0x7f0e0004;

  public static final int ic_ai_bl_bf = 0x7f0e0005;

  public static final int ic_ai_bl_bg = 0x7f0e0006;

  public static final int ic_ai_bl_tb = 0x7f0e0007;

  public static final int ic_ai_bl_tz = 0x7f0e0008;

  public static final int ic_ai_pause = 0x7f0e0009;

  public static final int ic_ai_play = 0x7f0e000a;

  public static final int ic_ai_select_h = 0x7f0e000b;

  public static final int ic_ai_select_n = 0x7f0e000c;

  public static final int ic_ai_suo = 0x7f0e000d;

  /**
   * Worked example of the position rule: this is the fifteenth field, position 14, so its value is
   * 0x7f0e0000 + 0x0e = 0x7f0e000e, or 2131623950 in decimal.
   */
  public static final int ic_app_logo = 0x7f0e000e;

  public static final int ic_back_bs = 0x7f0e000f;

  public static final int ic_back_hs = 0x7f0e0010;

  public static final int ic_back_new = 0x7f0e0011;

  public static final int ic_back_white = 0x7f0e0012;

  public static final int ic_back_xia = 0x7f0e0013;

  public static final int ic_baise_more = 0x7f0e0014;

  public static final int ic_base_info_line = 0x7f0e0015;

  public static final int ic_base_moreinfo_line = 0x7f0e0016;

  public static final int ic_bd = 0x7f0e0017;

  public static final int ic_bind_device = 0x7f0e0018;

  public static final int ic_bind_fail = 0x7f0e0019;

  public static final int ic_bind_success = 0x7f0e001a;

  public static final int ic_bj_xg_bg = 0x7f0e001b;

  public static final int ic_blacklist = 0x7f0e001c;

  public static final int ic_bt = 0x7f0e001d;

  public static final int ic_byte_tb = 0x7f0e001e;

  public static final int ic_call_cancel = 0x7f0e001f;

  public static final int ic_call_mkf_g = 0x7f0e0020;

  public static final int ic_call_mkf_k = 0x7f0e0021;

  public static final int ic_call_sxt_gb = 0x7f0e0022;

  public static final int ic_call_tb = 0x7f0e0023;

  public static final int ic_call_ysq_g = 0x7f0e0024;

  public static final int ic_call_ysq_k = 0x7f0e0025;

  public static final int ic_cancel_call_tb = 0x7f0e0026;

  public static final int ic_card_jb = 0x7f0e0027;

  public static final int ic_card_jl = 0x7f0e0028;

  public static final int ic_card_sm = 0x7f0e0029;

  public static final int ic_chart_bg = 0x7f0e002a;

  public static final int ic_chat_camera = 0x7f0e002b;

  public static final int ic_chat_cz_tb = 0x7f0e002c;

  public static final int ic_chat_fy_h = 0x7f0e002d;

  public static final int ic_chat_fy_n = 0x7f0e002e;

  public static final int ic_chat_gift = 0x7f0e002f;

  public static final int ic_chat_jb_tb = 0x7f0e0030;

  public static final int ic_chat_lw_tb = 0x7f0e0031;

  public static final int ic_chat_pic = 0x7f0e0032;

  public static final int ic_circle = 0x7f0e0033;

  public static final int ic_cj_dialog_close = 0x7f0e0034;

  public static final int ic_cj_dialog_sy_gb = 0x7f0e0035;

  public static final int ic_cj_dialog_sy_open = 0x7f0e0036;

  public static final int ic_cj_lb = 0x7f0e0037;

  public static final int ic_cj_qh = 0x7f0e0038;

  public static final int ic_cj_suo = 0x7f0e0039;

  public static final int ic_cj_sz = 0x7f0e003a;

  public static final int ic_cj_thumb = 0x7f0e003b;

  public static final int ic_close = 0x7f0e003c;

  public static final int ic_close_dialog = 0x7f0e003d;

  public static final int ic_close_dialog_tb = 0x7f0e003e;

  public static final int ic_close_hd = 0x7f0e003f;

  public static final int ic_close_hs_tb = 0x7f0e0040;

  public static final int ic_cm_delete_head = 0x7f0e0041;

  public static final int ic_cm_head = 0x7f0e0042;

  /**
   * These four names end in 0, 100, 30 and 60, and they are ordered as strings rather than as
   * numbers, so the one ending in 100 gets 0x44 and sits before the one ending in 30 at 0x45; the
   * numeric suffix says nothing about the id's order.
   */
  public static final int ic_cm_jd_0 = 0x7f0e0043;

  public static final int ic_cm_jd_100 = 0x7f0e0044;

  public static final int ic_cm_jd_30 = 0x7f0e0045;

  public static final int ic_cm_jd_60 = 0x7f0e0046;

  public static final int ic_cm_nickname = 0x7f0e0047;

  public static final int ic_collect_one_bg = 0x7f0e0048;

  public static final int ic_community_top = 0x7f0e0049;

  public static final int ic_control_back = 0x7f0e004a;

  public static final int ic_control_bj_bs_h = 0x7f0e004b;

  public static final int ic_control_bj_bs_n = 0x7f0e004c;

  public static final int ic_control_close_bs = 0x7f0e004d;

  public static final int ic_control_dj_bs_h = 0x7f0e004e;

  public static final int ic_control_dj_bs_n = 0x7f0e004f;

  public static final int ic_control_jr_bs_h = 0x7f0e0050;

  public static final int ic_control_jr_bs_n = 0x7f0e0051;

  public static final int ic_control_lp_bs_h = 0x7f0e0052;

  public static final int ic_control_lp_bs_n = 0x7f0e0053;

  public static final int ic_control_qd_bs_h = 0x7f0e0054;

  public static final int ic_control_qd_bs_n = 0x7f0e0055;

  public static final int ic_control_qp = 0x7f0e0056;

  public static final int ic_control_select = 0x7f0e0057;

  public static final int ic_control_sy_bs_h = 0x7f0e0058;

  public static final int ic_control_sy_bs_n = 0x7f0e0059;

  public static final int ic_control_yd = 0x7f0e005a;

  public static final int ic_copy = 0x7f0e005b;

  public static final int ic_cp_dz_h = 0x7f0e005c;

  public static final int ic_cp_dz_n = 0x7f0e005d;

  public static final int ic_cs_tb = 0x7f0e005e;

  public static final int ic_cz_jb = 0x7f0e005f;

  public static final int ic_cz_wl_bg = 0x7f0e0060;

  public static final int ic_data_normal = 0x7f0e0061;

  public static final int ic_data_selected = 0x7f0e0062;

  public static final int ic_defult_photo = 0x7f0e0063;

  public static final int ic_del_session_lab = 0x7f0e0064;

  public static final int ic_delete_ai_bl = 0x7f0e0065;

  public static final int ic_delete_image = 0x7f0e0066;

  public static final int ic_delete_right = 0x7f0e0067;

  public static final int ic_delete_share_tb = 0x7f0e0068;

  public static final int ic_delete_tb = 0x7f0e0069;

  public static final int ic_delete_w = 0x7f0e006a;

  public static final int ic_dev_select = 0x7f0e006b;

  public static final int ic_device_code_lab = 0x7f0e006c;

  public static final int ic_device_del_lab = 0x7f0e006d;

  public static final int ic_device_disconnected = 0x7f0e006e;

  public static final int ic_device_item_bg = 0x7f0e006f;

  public static final int ic_device_link_h = 0x7f0e0070;

  public static final int ic_device_master = 0x7f0e0071;

  public static final int ic_device_name_lab = 0x7f0e0072;

  public static final int ic_dialog_close_tb = 0x7f0e0073;

  public static final int ic_dialog_delete_tb = 0x7f0e0074;

  public static final int ic_dialog_jsk = 0x7f0e0075;

  public static final int ic_dialog_report_tb = 0x7f0e0076;

  public static final int ic_dialog_shield_tb = 0x7f0e0077;

  public static final int ic_direct = 0x7f0e0078;

  public static final int ic_direct3 = 0x7f0e0079;

  public static final int ic_discover_normal = 0x7f0e007a;

  public static final int ic_discover_press = 0x7f0e007b;

  public static final int ic_dj_lable = 0x7f0e007c;

  public static final int ic_download = 0x7f0e007d;

  public static final int ic_dr_cw1 = 0x7f0e007e;

  public static final int ic_dr_cw2 = 0x7f0e007f;

  public static final int ic_dr_cw3 = 0x7f0e0080;

  public static final int ic_dr_cw4 = 0x7f0e0081;

  public static final int ic_dr_no_select = 0x7f0e0082;

  public static final int ic_dr_not_head = 0x7f0e0083;

  public static final int ic_dr_select = 0x7f0e0084;

  public static final int ic_dr_sl_tp = 0x7f0e0085;

  public static final int ic_dt_gz = 0x7f0e0086;

  public static final int ic_dt_pl_line = 0x7f0e0087;

  public static final int ic_dt_ygz = 0x7f0e0088;

  public static final int ic_dz_h = 0x7f0e0089;

  public static final int ic_dz_n = 0x7f0e008a;

  public static final int ic_edit_copy = 0x7f0e008b;

  public static final int ic_edit_head = 0x7f0e008c;

  public static final int ic_exit = 0x7f0e008d;

  public static final int ic_exit_bk = 0x7f0e008e;

  public static final int ic_exit_train = 0x7f0e008f;

  /**
   * The face entries sort character by character, so ic_face1 is followed by ic_face10 through
   * ic_face18 and only then by ic_face2 at 0x7f0e009a; code that wants the n-th face must look the
   * field up by name, because adding n to the ic_face1 id lands on the wrong image for every n
   * above 1.
   */
  public static final int ic_face1 = 0x7f0e0090;

  public static final int ic_face10 = 0x7f0e0091;

  public static final int ic_face11 = 0x7f0e0092;

  public static final int ic_face12 = 0x7f0e0093;

  public static final int ic_face13 = 0x7f0e0094;

  public static final int ic_face14 = 0x7f0e0095;

  public static final int ic_face15 = 0x7f0e0096;

  public static final int ic_face16 = 0x7f0e0097;

  public static final int ic_face17 = 0x7f0e0098;

  public static final int ic_face18 = 0x7f0e0099;

  /**
   * ic_face2 gets 0x9a rather than 0x91 because it sorts after ic_face18; ic_face9 ends the run at
   * 0xa1, and ic_face_delete follows at 0xa2 because '_' sorts after every digit.
   */
  public static final int ic_face2 = 0x7f0e009a;

  public static final int ic_face3 = 0x7f0e009b;

  public static final int ic_face4 = 0x7f0e009c;

  public static final int ic_face5 = 0x7f0e009d;

  public static final int ic_face6 = 0x7f0e009e;

  public static final int ic_face7 = 0x7f0e009f;

  public static final int ic_face8 = 0x7f0e00a0;

  public static final int ic_face9 = 0x7f0e00a1;

  /**
   * Java treats each field here as a compile-time constant and copies its literal value into any
   * class that reads it, so changing a number in this file has no effect on other classes until
   * they are rebuilt as well.
   */
  public static final int ic_face_delete = 0x7f0e00a2;

  public static final int ic_fb_cp_tb = 0x7f0e00a3;

  public static final int ic_fb_history = 0x7f0e00a4;

  public static final int ic_fd_tb = 0x7f0e00a5;

  public static final int ic_fh_tb = 0x7f0e00a6;

  public static final int ic_filter_bgk = 0x7f0e00a7;

  public static final int ic_fre = 0x7f0e00a8;

  public static final int ic_fre_delete = 0x7f0e00a9;

  public static final int ic_fre_edit = 0x7f0e00aa;

  public static final int ic_fre_select = 0x7f0e00ab;

  public static final int ic_fre_select_n = 0x7f0e00ac;

  public static final int ic_fre_select_y = 0x7f0e00ad;

  public static final int ic_fre_share = 0x7f0e00ae;

  public static final int ic_fre_share_n = 0x7f0e00af;

  public static final int ic_free_zf = 0x7f0e00b0;

  public static final int ic_friend_home_bg = 0x7f0e00b1;

  public static final int ic_friend_home_location = 0x7f0e00b2;

  public static final int ic_friend_search = 0x7f0e00b3;

  public static final int ic_friend_top_bg = 0x7f0e00b4;

  public static final int ic_friend_video_bf = 0x7f0e00b5;

  public static final int ic_full_screen_h = 0x7f0e00b6;

  public static final int ic_full_screen_n = 0x7f0e00b7;

  public static final int ic_fx_add_photo = 0x7f0e00b8;

  public static final int ic_fx_delete_photo = 0x7f0e00b9;

  public static final int ic_fx_ts_add = 0x7f0e00ba;

  public static final int ic_fx_ts_del = 0x7f0e00bb;

  public static final int ic_fx_ts_yy = 0x7f0e00bc;

  public static final int ic_gb_bs_dialog = 0x7f0e00bd;

  public static final int ic_gd_ht = 0x7f0e00be;

  public static final int ic_getting_started = 0x7f0e00bf;

  public static final int ic_gjsxk_tb = 0x7f0e00c0;

  public static final int ic_goto_setting = 0x7f0e00c1;

  public static final int ic_gq_bj = 0x7f0e00c2;

  public static final int ic_hangup = 0x7f0e00c3;

  public static final int ic_hd_bj_tb = 0x7f0e00c4;

  public static final int ic_hd_bz_tb = 0x7f0e00c5;

  public static final int ic_hd_cancel = 0x7f0e00c6;

  public static final int ic_hd_desc = 0x7f0e00c7;

  public static final int ic_hd_dialog3 = 0x7f0e00c8;

  public static final int ic_hd_fy_h = 0x7f0e00c9;

  public static final int ic_hd_fy_n = 0x7f0e00ca;

  public static final int ic_hd_gb_tb = 0x7f0e00cb;

  public static final int ic_hd_id = 0x7f0e00cc;

  public static final int ic_hd_ip_tb = 0x7f0e00cd;

  public static final int ic_hd_jb_tb = 0x7f0e00ce;

  public static final int ic_hd_kz_bs_tb = 0x7f0e00cf;

  public static final int ic_hd_kz_dr_tb = 0x7f0e00d0;

  public static final int ic_hd_kz_jb = 0x7f0e00d1;

  public static final int ic_hd_kz_jl = 0x7f0e00d2;

  public static final int ic_hd_kz_yrz_tb = 0x7f0e00d3;

  public static final int ic_hd_lw_jia_h_tb = 0x7f0e00d4;

  public static final int ic_hd_lw_jian_n_tb = 0x7f0e00d5;

  public static final int ic_hd_lw_tb = 0x7f0e00d6;

  public static final int ic_hd_me_tb = 0x7f0e00d7;

  public static final int ic_hd_no_device = 0x7f0e00d8;

  public static final int ic_hd_pp_bg = 0x7f0e00d9;

  public static final int ic_hd_send_tb = 0x7f0e00da;

  public static final int ic_hd_video_bj_tb = 0x7f0e00db;

  public static final int ic_hd_video_djs_tb = 0x7f0e00dc;

  public static final int ic_hd_video_mkf_g = 0x7f0e00dd;

  public static final int ic_hd_video_mkf_k = 0x7f0e00de;

  public static final int ic_hd_video_qhsxt = 0x7f0e00df;

  public static final int ic_hd_video_qp = 0x7f0e00e0;

  public static final int ic_hd_video_tcqp = 0x7f0e00e1;

  public static final int ic_hd_video_ysq_g = 0x7f0e00e2;

  public static final int ic_hd_video_ysq_k = 0x7f0e00e3;

  public static final int ic_hd_wfsm_zy_tb = 0x7f0e00e4;

  public static final int ic_hd_zq_jb_tb = 0x7f0e00e5;

  public static final int ic_heating_h = 0x7f0e00e6;

  public static final int ic_heating_n = 0x7f0e00e7;

  /**
   * A name can differ from a neighbour only by a trailing digit, as ic_heating_n and ic_heating_n2
   * do; both are separate fields with their own ids, 0xe7 and 0xe8, and nothing links them apart
   * from the name.
   */
  public static final int ic_heating_n2 = 0x7f0e00e8;

  public static final int ic_hh_delete = 0x7f0e00e9;

  public static final int ic_hh_qx_top = 0x7f0e00ea;

  public static final int ic_hh_top_tb = 0x7f0e00eb;

  public static final int ic_history_img = 0x7f0e00ec;

  public static final int ic_hk_logo = 0x7f0e00ed;

  public static final int ic_hm_sl = 0x7f0e00ee;

  public static final int ic_home_scene = 0x7f0e00ef;

  public static final int ic_home_ts = 0x7f0e00f0;

  public static final int ic_home_video_bg = 0x7f0e00f1;

  public static final int ic_home_video_hd_tb = 0x7f0e00f2;

  public static final int ic_home_voice_hd_tb = 0x7f0e00f3;

  public static final int ic_home_yd_bg = 0x7f0e00f4;

  public static final int ic_hs_btn_bg = 0x7f0e00f5;

  public static final int ic_hs_next = 0x7f0e00f6;

  public static final int ic_hs_sx = 0x7f0e00f7;

  public static final int ic_ht_bg = 0x7f0e00f8;

  public static final int ic_ht_min_tb = 0x7f0e00f9;

  public static final int ic_hyh_tb = 0x7f0e00fa;

  public static final int ic_index_r = 0x7f0e00fb;

  public static final int ic_indicator_point_nomal = 0x7f0e00fc;

  public static final int ic_indicator_point_select = 0x7f0e00fd;

  public static final int ic_info = 0x7f0e00fe;

  public static final int ic_info_header_edit = 0x7f0e00ff;

  public static final int ic_input_face_normal = 0x7f0e0100;

  public static final int ic_input_keyboard_normal = 0x7f0e0101;

  public static final int ic_input_voice_normal = 0x7f0e0102;

  public static final int ic_ins_close = 0x7f0e0103;

  public static final int ic_introduction_train = 0x7f0e0104;

  public static final int ic_item_jb = 0x7f0e0105;

  public static final int ic_jb_bg = 0x7f0e0106;

  public static final int ic_jb_history = 0x7f0e0107;

  public static final int ic_jb_zd = 0x7f0e0108;

  public static final int ic_jd_tb = 0x7f0e0109;

  public static final int ic_jdms_pl = 0x7f0e010a;

  public static final int ic_jia_tb = 0x7f0e010b;

  public static final int ic_jian_tb = 0x7f0e010c;

  public static final int ic_jq_bf = 0x7f0e010d;

  public static final int ic_jq_bg = 0x7f0e010e;

  public static final int ic_jq_jb = 0x7f0e010f;

  public static final int ic_jq_sb_close = 0x7f0e0110;

  public static final int ic_jq_sb_open = 0x7f0e0111;

  public static final int ic_jq_xq_bf = 0x7f0e0112;

  public static final int ic_jq_xq_zt = 0x7f0e0113;

  public static final int ic_jq_zt = 0x7f0e0114;

  public static final int ic_jsk_tb = 0x7f0e0115;

  public static final int ic_jt_call_tb = 0x7f0e0116;

  public static final int ic_kg_dk = 0x7f0e0117;

  public static final int ic_kg_gb = 0x7f0e0118;

  public static final int ic_kgl_tip = 0x7f0e0119;

  public static final int ic_ks_kg = 0x7f0e011a;

  public static final int ic_left = 0x7f0e011b;

  public static final int ic_lianxiren = 0x7f0e011c;

  public static final int ic_line = 0x7f0e011d;

  public static final int ic_line_hx = 0x7f0e011e;

  public static final int ic_line_sx = 0x7f0e011f;

  public static final int ic_liulanqi = 0x7f0e0120;

  public static final int ic_location = 0x7f0e0121;

  public static final int ic_login_email = 0x7f0e0122;

  public static final int ic_login_pwd = 0x7f0e0123;

  public static final int ic_look_h = 0x7f0e0124;

  public static final int ic_look_n = 0x7f0e0125;

  public static final int ic_love_tb = 0x7f0e0126;

  public static final int ic_lw_h = 0x7f0e0127;

  public static final int ic_lw_jbye = 0x7f0e0128;

  public static final int ic_lw_n = 0x7f0e0129;

  public static final int ic_lw_no = 0x7f0e012a;

  public static final int ic_lw_wc = 0x7f0e012b;

  public static final int ic_lwjg_jb = 0x7f0e012c;

  public static final int ic_lwq_jb = 0x7f0e012d;

  public static final int ic_lwq_no_data = 0x7f0e012e;

  public static final int ic_lz_close = 0x7f0e012f;

  public static final int ic_lz_paue = 0x7f0e0130;

  public static final int ic_lz_resume = 0x7f0e0131;

  public static final int ic_lz_stop = 0x7f0e0132;

  public static final int ic_lz_wc = 0x7f0e0133;

  public static final int ic_lz_zd = 0x7f0e0134;

  public static final int ic_lzz_tb = 0x7f0e0135;

  public static final int ic_main_h = 0x7f0e0136;

  public static final int ic_main_n = 0x7f0e0137;

  public static final int ic_me_h = 0x7f0e0138;

  public static final int ic_me_n = 0x7f0e0139;

  public static final int ic_mine_bf = 0x7f0e013a;

  public static final int ic_mine_bs_edit = 0x7f0e013b;

  public static final int ic_mine_edit = 0x7f0e013c;

  public static final int ic_mine_id = 0x7f0e013d;

  public static final int ic_mine_jb = 0x7f0e013e;

  public static final int ic_mine_lwq = 0x7f0e013f;

  public static final int ic_mine_more = 0x7f0e0140;

  public static final int ic_mine_pl = 0x7f0e0141;

  public static final int ic_mine_rz = 0x7f0e0142;

  public static final int ic_mine_sc = 0x7f0e0143;

  public static final int ic_mine_setting = 0x7f0e0144;

  public static final int ic_mine_sjzx = 0x7f0e0145;

  public static final int ic_mine_ysc = 0x7f0e0146;

  public static final int ic_mine_zs = 0x7f0e0147;

  /**
   * ic_mode2_ entries come before ic_mode_ entries because the character '2' (0x32) is smaller
   * than '_' (0x5f); ids 0x148 to 0x150 therefore belong to the mode2 set and 0x151 to 0x159 to
   * the plain set.
   */
  public static final int ic_mode2_01 = 0x7f0e0148;

  public static final int ic_mode2_02 = 0x7f0e0149;

  public static final int ic_mode2_03 = 0x7f0e014a;

  public static final int ic_mode2_04 = 0x7f0e014b;

  public static final int ic_mode2_05 = 0x7f0e014c;

  public static final int ic_mode2_06 = 0x7f0e014d;

  public static final int ic_mode2_07 = 0x7f0e014e;

  public static final int ic_mode2_08 = 0x7f0e014f;

  public static final int ic_mode2_09 = 0x7f0e0150;

  /**
   * Zero-padded suffixes 01 to 09 make string order match numeric order here, so ic_mode_01
   * through ic_mode_09 have consecutive ids 0x7f0e0151 to 0x7f0e0159; stepping one past the last
   * reaches ic_mode_qh_bs_tb at 0x15a, not a tenth mode entry.
   */
  public static final int ic_mode_01 = 0x7f0e0151;

  public static final int ic_mode_02 = 0x7f0e0152;

  public static final int ic_mode_03 = 0x7f0e0153;

  public static final int ic_mode_04 = 0x7f0e0154;

  public static final int ic_mode_05 = 0x7f0e0155;

  public static final int ic_mode_06 = 0x7f0e0156;

  public static final int ic_mode_07 = 0x7f0e0157;

  public static final int ic_mode_08 = 0x7f0e0158;

  public static final int ic_mode_09 = 0x7f0e0159;

  public static final int ic_mode_qh_bs_tb = 0x7f0e015a;

  public static final int ic_mode_qh_tb = 0x7f0e015b;

  public static final int ic_model_line = 0x7f0e015c;

  public static final int ic_model_nine = 0x7f0e015d;

  public static final int ic_more_userinfo = 0x7f0e015e;

  public static final int ic_more_video_call = 0x7f0e015f;

  public static final int ic_msg_clear = 0x7f0e0160;

  public static final int ic_msg_h = 0x7f0e0161;

  public static final int ic_msg_n = 0x7f0e0162;

  public static final int ic_msg_per_lab = 0x7f0e0163;

  public static final int ic_msg_sq_tz = 0x7f0e0164;

  public static final int ic_music_bf = 0x7f0e0165;

  public static final int ic_music_dk = 0x7f0e0166;

  public static final int ic_music_gb = 0x7f0e0167;

  public static final int ic_music_list = 0x7f0e0168;

  public static final int ic_music_list_bf = 0x7f0e0169;

  public static final int ic_music_list_tb = 0x7f0e016a;

  public static final int ic_music_list_zt = 0x7f0e016b;

  public static final int ic_music_mkf = 0x7f0e016c;

  public static final int ic_music_zt = 0x7f0e016d;

  /**
   * Another decimal check for matching logged ids: the low half 0x016e is 366, so this field's
   * value is 2131623936 + 366 = 2131624302.
   */
  public static final int ic_national_screening_card = 0x7f0e016e;

  public static final int ic_new_sex_nan = 0x7f0e016f;

  public static final int ic_new_sex_nv = 0x7f0e0170;

  public static final int ic_new_sex_other = 0x7f0e0171;

  public static final int ic_next_d = 0x7f0e0172;

  public static final int ic_next_grey = 0x7f0e0173;

  public static final int ic_next_red = 0x7f0e0174;

  public static final int ic_next_white = 0x7f0e0175;

  public static final int ic_next_white_d = 0x7f0e0176;

  public static final int ic_no_data = 0x7f0e0177;

  public static final int ic_not_head = 0x7f0e0178;

  public static final int ic_off_announcement = 0x7f0e0179;

  /**
   * These three ids are consecutive, 0x17a to 0x17c, only because the names share a prefix and end
   * in single digits; a fourth entry whose name sorted between them would push the later ones up
   * by one.
   */
  public static final int ic_phb_1 = 0x7f0e017a;

  public static final int ic_phb_2 = 0x7f0e017b;

  public static final int ic_phb_3 = 0x7f0e017c;

  public static final int ic_pl_bf = 0x7f0e017d;

  public static final int ic_pl_delete = 0x7f0e017e;

  public static final int ic_pl_h = 0x7f0e017f;

  public static final int ic_pl_ks = 0x7f0e0180;

  public static final int ic_pl_list_bs_tb = 0x7f0e0181;

  public static final int ic_pl_list_tb = 0x7f0e0182;

  public static final int ic_pl_n = 0x7f0e0183;

  public static final int ic_pl_save_w = 0x7f0e0184;

  public static final int ic_pl_share_w = 0x7f0e0185;

  public static final int ic_pl_yl = 0x7f0e0186;

  public static final int ic_pl_yl_bf = 0x7f0e0187;

  public static final int ic_pl_yl_bg = 0x7f0e0188;

  public static final int ic_pl_yl_bq = 0x7f0e0189;

  public static final int ic_pl_yl_bq2 = 0x7f0e018a;

  public static final int ic_pl_yl_bq3 = 0x7f0e018b;

  public static final int ic_pl_yl_bq4 = 0x7f0e018c;

  public static final int ic_pl_yl_bq5 = 0x7f0e018d;

  public static final int ic_pl_yl_bs = 0x7f0e018e;

  public static final int ic_pl_yl_mn = 0x7f0e018f;

  public static final int ic_pl_yl_next = 0x7f0e0190;

  public static final int ic_pl_yl_start = 0x7f0e0191;

  public static final int ic_pl_yl_up = 0x7f0e0192;

  public static final int ic_pl_yl_xh = 0x7f0e0193;

  public static final int ic_pl_yl_zt = 0x7f0e0194;

  public static final int ic_pl_zt = 0x7f0e0195;

  public static final int ic_qd_kz_tb = 0x7f0e0196;

  public static final int ic_qiehuan = 0x7f0e0197;

  public static final int ic_qr_lab = 0x7f0e0198;

  public static final int ic_qt_tb = 0x7f0e0199;

  public static final int ic_qx_bg = 0x7f0e019a;

  public static final int ic_red_next = 0x7f0e019b;

  public static final int ic_relief_h = 0x7f0e019c;

  public static final int ic_relief_n = 0x7f0e019d;

  public static final int ic_replay_line = 0x7f0e019e;

  public static final int ic_replay_new = 0x7f0e019f;

  public static final int ic_report_lab = 0x7f0e01a0;

  public static final int ic_right_end = 0x7f0e01a1;

  public static final int ic_same_country_card = 0x7f0e01a2;

  public static final int ic_sb_wlj = 0x7f0e01a3;

  public static final int ic_sb_ylj = 0x7f0e01a4;

  public static final int ic_sc_n = 0x7f0e01a5;

  public static final int ic_sc_pl = 0x7f0e01a6;

  public static final int ic_sc_y = 0x7f0e01a7;

  public static final int ic_scan = 0x7f0e01a8;

  public static final int ic_search_jt = 0x7f0e01a9;

  public static final int ic_search_line = 0x7f0e01aa;

  public static final int ic_search_wu = 0x7f0e01ab;

  public static final int ic_select_file = 0x7f0e01ac;

  public static final int ic_select_gou = 0x7f0e01ad;

  public static final int ic_select_h = 0x7f0e01ae;

  public static final int ic_select_n = 0x7f0e01af;

  public static final int ic_send = 0x7f0e01b0;

  public static final int ic_send_code_h = 0x7f0e01b1;

  public static final int ic_send_code_n = 0x7f0e01b2;

  public static final int ic_send_msg_lab = 0x7f0e01b3;

  public static final int ic_send_one_bg = 0x7f0e01b4;

  public static final int ic_send_ver = 0x7f0e01b5;

  public static final int ic_send_voice = 0x7f0e01b6;

  public static final int ic_set_about_us = 0x7f0e01b7;

  public static final int ic_set_account = 0x7f0e01b8;

  public static final int ic_set_beauty = 0x7f0e01b9;

  public static final int ic_set_bk = 0x7f0e01ba;

  public static final int ic_set_clear_cache = 0x7f0e01bb;

  public static final int ic_set_fb = 0x7f0e01bc;

  public static final int ic_set_free = 0x7f0e01bd;

  public static final int ic_set_fun = 0x7f0e01be;

  public static final int ic_set_guide = 0x7f0e01bf;

  public static final int ic_set_langugae = 0x7f0e01c0;

  public static final int ic_set_permiss = 0x7f0e01c1;

  public static final int ic_set_person_info = 0x7f0e01c2;

  public static final int ic_setting_new = 0x7f0e01c3;

  public static final int ic_sex_bs_nan = 0x7f0e01c4;

  public static final int ic_sex_bs_nv = 0x7f0e01c5;

  public static final int ic_sex_bs_other = 0x7f0e01c6;

  public static final int ic_sex_nan = 0x7f0e01c7;

  public static final int ic_sex_nan_bd = 0x7f0e01c8;

  public static final int ic_sex_nan_tm = 0x7f0e01c9;

  public static final int ic_sex_nv = 0x7f0e01ca;

  public static final int ic_sex_nv_bd = 0x7f0e01cb;

  public static final int ic_sex_nv_tm = 0x7f0e01cc;

  public static final int ic_sex_other = 0x7f0e01cd;

  public static final int ic_sex_qt_bd = 0x7f0e01ce;

  public static final int ic_sex_qt_tm = 0x7f0e01cf;

  public static final int ic_shang = 0x7f0e01d0;

  public static final int ic_share_add = 0x7f0e01d1;

  public static final int ic_share_delete_pl = 0x7f0e01d2;

  public static final int ic_share_sett_select = 0x7f0e01d3;

  public static final int ic_share_yfx = 0x7f0e01d4;

  public static final int ic_shield_lab = 0x7f0e01d5;

  public static final int ic_shz_tb = 0x7f0e01d6;

  public static final int ic_sj_bx_tb = 0x7f0e01d7;

  public static final int ic_sj_cs_setting = 0x7f0e01d8;

  public static final int ic_sj_h = 0x7f0e01d9;

  public static final int ic_sj_jb = 0x7f0e01da;

  public static final int ic_sj_kp = 0x7f0e01db;

  public static final int ic_sj_n = 0x7f0e01dc;

  public static final int ic_sj_setting_select = 0x7f0e01dd;

  public static final int ic_sk_tb = 0x7f0e01de;

  public static final int ic_small_coin = 0x7f0e01df;

  public static final int ic_sounddisable = 0x7f0e01e0;

  public static final int ic_soundenable = 0x7f0e01e1;

  public static final int ic_sp_tb = 0x7f0e01e2;

  public static final int ic_sq_dz_h = 0x7f0e01e3;

  public static final int ic_sq_dz_n = 0x7f0e01e4;

  public static final int ic_sq_fx_pl = 0x7f0e01e5;

  public static final int ic_sq_fx_tb = 0x7f0e01e6;

  public static final int ic_sq_fx_tp = 0x7f0e01e7;

  public static final int ic_sq_gift = 0x7f0e01e8;

  public static final int ic_sq_more_tb = 0x7f0e01e9;

  public static final int ic_sq_pl_bf = 0x7f0e01ea;

  public static final int ic_sq_qx_fx_tb = 0x7f0e01eb;

  public static final int ic_sq_ysc = 0x7f0e01ec;

  /**
   * The three star ids follow alphabetical order of the last word, fill, grey, half, at 0x1ed,
   * 0x1ee and 0x1ef, so their numeric order carries no meaning beyond the spelling of the names.
   */
  public static final int ic_star_fill = 0x7f0e01ed;

  public static final int ic_star_grey = 0x7f0e01ee;

  public static final int ic_star_half = 0x7f0e01ef;

  public static final int ic_status_tb = 0x7f0e01f0;

  public static final int ic_storyline_bg = 0x7f0e01f1;

  public static final int ic_suo_tb = 0x7f0e01f2;

  public static final int ic_sys_msg_tb = 0x7f0e01f3;

  public static final int ic_sys_notice = 0x7f0e01f4;

  public static final int ic_sys_voice_tb = 0x7f0e01f5;

  public static final int ic_talent_no_video = 0x7f0e01f6;

  public static final int ic_tgk_tb = 0x7f0e01f7;

  public static final int ic_theme_bg = 0x7f0e01f8;

  public static final int ic_time_cq_tb = 0x7f0e01f9;

  public static final int ic_time_dl_tb = 0x7f0e01fa;

  public static final int ic_time_ls_tb = 0x7f0e01fb;

  public static final int ic_time_mode_bg = 0x7f0e01fc;

  public static final int ic_time_mode_ks = 0x7f0e01fd;

  public static final int ic_time_mode_tz = 0x7f0e01fe;

  public static final int ic_time_phb_tb = 0x7f0e01ff;

  public static final int ic_time_save_bg = 0x7f0e0200;

  public static final int ic_time_tb = 0x7f0e0201;

  public static final int ic_time_time_bg = 0x7f0e0202;

  public static final int ic_total_earning = 0x7f0e0203;

  public static final int ic_train_normal = 0x7f0e0204;

  public static final int ic_train_press = 0x7f0e0205;

  public static final int ic_translation = 0x7f0e0206;

  public static final int ic_translation_fill = 0x7f0e0207;

  public static final int ic_ts_sc_h = 0x7f0e0208;

  public static final int ic_ts_sc_n = 0x7f0e0209;

  public static final int ic_ts_sc_tb = 0x7f0e020a;

  public static final int ic_ts_share_del = 0x7f0e020b;

  public static final int ic_ts_xx = 0x7f0e020c;

  public static final int ic_ts_yd1 = 0x7f0e020d;

  public static final int ic_ts_yd2 = 0x7f0e020e;

  public static final int ic_ts_yd3 = 0x7f0e020f;

  public static final int ic_ts_yd4 = 0x7f0e0210;

  public static final int ic_ts_yy_g = 0x7f0e0211;

  public static final int ic_ts_yy_k = 0x7f0e0212;

  public static final int ic_ts_zd_g = 0x7f0e0213;

  public static final int ic_ts_zd_k = 0x7f0e0214;

  public static final int ic_tz_kg = 0x7f0e0215;

  public static final int ic_unlock_card = 0x7f0e0216;

  public static final int ic_upload = 0x7f0e0217;

  public static final int ic_upload_add_red = 0x7f0e0218;

  public static final int ic_user_id = 0x7f0e0219;

  public static final int ic_video_b_bf = 0x7f0e021a;

  public static final int ic_video_h = 0x7f0e021b;

  public static final int ic_video_hd_bx_bg = 0x7f0e021c;

  public static final int ic_video_hd_call_bs_tb = 0x7f0e021d;

  public static final int ic_video_hd_call_hs_tb = 0x7f0e021e;

  public static final int ic_video_hd_device_h = 0x7f0e021f;

  public static final int ic_video_hd_device_n = 0x7f0e0220;

  public static final int ic_video_hd_send = 0x7f0e0221;

  public static final int ic_video_kg = 0x7f0e0222;

  public static final int ic_video_kz_bs_tb = 0x7f0e0223;

  public static final int ic_video_l = 0x7f0e0224;

  public static final int ic_video_label = 0x7f0e0225;

  public static final int ic_video_lb = 0x7f0e0226;

  public static final int ic_video_n = 0x7f0e0227;

  public static final int ic_video_play = 0x7f0e0228;

  public static final int ic_video_qx_bg = 0x7f0e0229;

  public static final int ic_video_r = 0x7f0e022a;

  public static final int ic_video_result_bg = 0x7f0e022b;

  public static final int ic_video_result_zs = 0x7f0e022c;

  public static final int ic_video_t_bf = 0x7f0e022d;

  public static final int ic_voice_hd_call_bs_tb = 0x7f0e022e;

  public static final int ic_voice_hd_call_hs_tb = 0x7f0e022f;

  /**
   * The six voice-message ids run from 0x7f0e0230 to 0x7f0e0235, with the digit-suffixed names
   * first and the r-prefixed ones after, since digits sort before 'r'; a loop stepping by one from
   * the first id would reach ic_voice_tz at 0x236 after the sixth.
   */
  public static final int ic_voice_msg_playing_1 = 0x7f0e0230;

  public static final int ic_voice_msg_playing_2 = 0x7f0e0231;

  public static final int ic_voice_msg_playing_3 = 0x7f0e0232;

  public static final int ic_voice_msg_playing_r1 = 0x7f0e0233;

  public static final int ic_voice_msg_playing_r2 = 0x7f0e0234;

  public static final int ic_voice_msg_playing_r3 = 0x7f0e0235;

  public static final int ic_voice_tz = 0x7f0e0236;

  public static final int ic_voice_wc = 0x7f0e0237;

  public static final int ic_wc_bg = 0x7f0e0238;

  public static final int ic_wc_bt = 0x7f0e0239;

  public static final int ic_wc_tb = 0x7f0e023a;

  public static final int ic_wdzd_tb = 0x7f0e023b;

  public static final int ic_wfsm_no_sb = 0x7f0e023c;

  public static final int ic_wh_bs = 0x7f0e023d;

  public static final int ic_white_qipao = 0x7f0e023e;

  /**
   * Because each field is a distinct constant int, these ids can serve as case labels in a Java
   * switch; no two fields here share a value, so such a switch cannot hit a duplicate-label error
   * from this table.
   */
  public static final int ic_woman = 0x7f0e023f;

  public static final int ic_world_face_no = 0x7f0e0240;

  public static final int ic_world_face_select = 0x7f0e0241;

  public static final int ic_world_filter_gjsx = 0x7f0e0242;

  public static final int ic_world_filter_tg = 0x7f0e0243;

  public static final int ic_world_hx = 0x7f0e0244;

  public static final int ic_world_jblb = 0x7f0e0245;

  public static final int ic_world_msg_tb = 0x7f0e0246;

  public static final int ic_world_qq = 0x7f0e0247;

  public static final int ic_world_send_face = 0x7f0e0248;

  public static final int ic_world_sett_kb = 0x7f0e0249;

  public static final int ic_world_sex_nan = 0x7f0e024a;

  public static final int ic_world_sex_nv = 0x7f0e024b;

  public static final int ic_world_sex_other = 0x7f0e024c;

  public static final int ic_world_video_call = 0x7f0e024d;

  public static final int ic_world_voice_call = 0x7f0e024e;

  public static final int ic_xia = 0x7f0e024f;

  public static final int ic_xia_jt = 0x7f0e0250;

  public static final int ic_xin_man = 0x7f0e0251;

  public static final int ic_xin_woman = 0x7f0e0252;

  public static final int ic_yd_1 = 0x7f0e0253;

  public static final int ic_yd_2 = 0x7f0e0254;

  public static final int ic_yd_3 = 0x7f0e0255;

  public static final int ic_yd_xb_n = 0x7f0e0256;

  public static final int ic_yd_xb_s = 0x7f0e0257;

  public static final int ic_yiliao = 0x7f0e0258;

  public static final int ic_yinle = 0x7f0e0259;

  public static final int ic_yx_tb = 0x7f0e025a;

  public static final int ic_yy_bg = 0x7f0e025b;

  public static final int ic_yy_no = 0x7f0e025c;

  public static final int ic_yy_select = 0x7f0e025d;

  public static final int ic_yy_tb = 0x7f0e025e;

  public static final int ic_yyy_tb = 0x7f0e025f;

  public static final int ic_zd_tb = 0x7f0e0260;

  /**
   * This is the last ic_ entry; the icon_ names that follow come later because in the fourth
   * character '_' (0x5f) sorts before 'o' (0x6f).
   */
  public static final int ic_zj_voice_tb = 0x7f0e0261;

  /**
   * The icon_, picker_, pricker_, qrcode_ and video_ groups are ordered by their first letters,
   * with picker_ before pricker_ because 'i' precedes 'r', and their ids continue the same single
   * sequence without restarting.
   */
  public static final int icon_btn = 0x7f0e0262;

  public static final int icon_cancel = 0x7f0e0263;

  public static final int icon_del = 0x7f0e0264;

  public static final int picker_arrow_down = 0x7f0e0265;

  public static final int picker_ic_camera = 0x7f0e0266;

  public static final int picker_icon_back_black = 0x7f0e0267;

  public static final int picker_icon_close_black = 0x7f0e0268;

  public static final int picker_icon_fill = 0x7f0e0269;

  public static final int picker_icon_fit = 0x7f0e026a;

  public static final int picker_icon_full = 0x7f0e026b;

  public static final int picker_icon_haswhite = 0x7f0e026c;

  public static final int picker_icon_item_photo = 0x7f0e026d;

  public static final int picker_icon_unselect = 0x7f0e026e;

  public static final int picker_icon_video = 0x7f0e026f;

  public static final int picker_item_video = 0x7f0e0270;

  public static final int picker_item_video_mask = 0x7f0e0271;

  public static final int picker_text_indicator = 0x7f0e0272;

  public static final int picker_wechat_select = 0x7f0e0273;

  public static final int picker_wechat_unselect = 0x7f0e0274;

  /**
   * The value depends only on where the name falls in sorted order, not on its group, so this
   * entry's 0x275 would shift if any new name sorted before it.
   */
  public static final int pricker_drop_down_checked = 0x7f0e0275;

  public static final int qrcode_default_grid_scan_line = 0x7f0e0276;

  public static final int qrcode_default_scan_line = 0x7f0e0277;

  /**
   * The last field holds the highest value, 0x7f0e0278, which is 2131624568 in decimal; positions
   * 0 through 632 give 633 fields in all, far below the 0xffff limit of the low half, and the
   * whole value stays below the signed int maximum.
   */
  public static final int video_play_small = 0x7f0e0278;

  /**
   * Keeps any other class from creating an instance; since every field is static, an instance
   * would carry nothing, and only reflection could call this constructor.
   */
  private R$mipmap() {}
}
