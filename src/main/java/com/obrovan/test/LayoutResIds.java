/*
 * Supplies int resource ids as public static final fields, so callers name a resource by field
 * instead of by number. Most fields hold fixed literals in lettered groups. The fields near the
 * end instead copy their value from com.alpha.tg0519.R.layout. pageLayout is the literal that
 * PageLayoutBinding.inflate passes to LayoutInflater.inflate. The class has no methods and no
 * state beyond these values, so its one rule is that each value must name a resource in the app's
 * resource table; a wrong number only shows up when something is inflated, never at compile time.
 */
package com.obrovan.test;

/** Layout resource ids. */
public final class LayoutResIds {

    /**
     * The plain lettered groups run from resIdA to resIdZ, each with a bare name and suffixes 0 to
     * 5; the F group has pageLayout where a suffix-1 name would be. These literal fields are
     * static final int with constant initializers, so javac copies each number into every class
     * that reads it. A class compiled against an older value keeps that value until it is
     * recompiled.
     */
    public static final int resIdA = 2131492927;
    public static final int resIdA0 = 2131492988;
    public static final int resIdA1 = 2131493059;
    public static final int resIdA2 = 2131493160;
    public static final int resIdA3 = 2131493226;
    public static final int resIdA4 = 2131493313;
    public static final int resIdA5 = 2131493389;
    /**
     * Values are not evenly spaced, so no id can be derived from another by adding an offset.
     * resIdA is 2131492927 and resIdB is 2131492928, one apart, but resIdD is 2131492930 and
     * resIdE is 2131492932, two apart; take each id from its own field.
     */
    public static final int resIdB = 2131492928;
    public static final int resIdB0 = 2131492989;
    public static final int resIdB1 = 2131493060;
    public static final int resIdB2 = 2131493162;
    public static final int resIdB3 = 2131493233;
    public static final int resIdB4 = 2131493314;
    public static final int resIdB5 = 2131493390;

    /**
     * In the C group the numbers rise with the suffix: 2131492929, 2131492990, 2131493061,
     * 2131493163, 2131493235, 2131493315, 2131493393. Sorting this group by value therefore keeps
     * its suffix order.
     */
    public static final int resIdC = 2131492929;
    public static final int resIdC0 = 2131492990;
    public static final int resIdC1 = 2131493061;
    public static final int resIdC2 = 2131493163;
    public static final int resIdC3 = 2131493235;
    public static final int resIdC4 = 2131493315;
    public static final int resIdC5 = 2131493393;

    public static final int resIdD = 2131492930;
    public static final int resIdD0 = 2131492991;
    public static final int resIdD1 = 2131493062;
    public static final int resIdD2 = 2131493164;
    public static final int resIdD3 = 2131493241;
    public static final int resIdD4 = 2131493316;
    public static final int resIdD5 = 2131493394;

    public static final int resIdE = 2131492932;
    public static final int resIdE0 = 2131492992;
    public static final int resIdE1 = 2131493063;
    public static final int resIdE2 = 2131493165;
    public static final int resIdE3 = 2131493243;
    public static final int resIdE4 = 2131493317;
    public static final int resIdE5 = 2131493397;

    public static final int resIdF = 2131492933;
    public static final int resIdF0 = 2131492993;
    /**
     * PageLayoutBinding.inflate reads this field, and as a constant it is copied into that class.
     * The layout it names must contain every child id PageLayoutBinding.bind looks up, or bind
     * throws NullPointerException naming the first one missing. Its root must also be a
     * LinearLayout, because bind casts the root to LinearLayout.
     */
    public static final int pageLayout = 2131493064;
    public static final int resIdF2 = 2131493166;
    public static final int resIdF3 = 2131493244;
    public static final int resIdF4 = 2131493318;
    public static final int resIdF5 = 2131493398;

    public static final int resIdG = 2131492934;
    public static final int resIdG0 = 2131492994;
    public static final int resIdG1 = 2131493065;
    public static final int resIdG2 = 2131493167;
    public static final int resIdG3 = 2131493245;
    public static final int resIdG4 = 2131493319;
    public static final int resIdG5 = 2131493400;

    public static final int resIdH = 2131492935;
    public static final int resIdH0 = 2131492995;
    public static final int resIdH1 = 2131493066;
    public static final int resIdH2 = 2131493168;
    public static final int resIdH3 = 2131493246;
    public static final int resIdH4 = 2131493320;
    public static final int resIdH5 = 2131493404;

    public static final int resIdI = 2131492936;
    public static final int resIdI0 = 2131492996;
    public static final int resIdI1 = 2131493067;
    public static final int resIdI2 = 2131493169;
    public static final int resIdI3 = 2131493248;
    public static final int resIdI4 = 2131493321;
    public static final int resIdI5 = 2131493406;

    public static final int resIdJ = 2131492937;
    public static final int resIdJ0 = 2131492998;
    public static final int resIdJ1 = 2131493068;
    public static final int resIdJ2 = 2131493171;
    public static final int resIdJ3 = 2131493249;
    public static final int resIdJ4 = 2131493322;
    public static final int resIdJ5 = 2131493407;

    public static final int resIdK = 2131492938;
    public static final int resIdK0 = 2131493000;
    public static final int resIdK1 = 2131493069;
    public static final int resIdK2 = 2131493172;
    public static final int resIdK3 = 2131493250;
    public static final int resIdK4 = 2131493323;
    /**
     * Gaps between suffixes also differ within a group. resIdK3 to resIdK4 is 73 (2131493250 to
     * 2131493323), but resIdK4 to resIdK5 is 133 (2131493323 to 2131493456).
     */
    public static final int resIdK5 = 2131493456;

    public static final int resIdL = 2131492939;
    public static final int resIdL0 = 2131493001;
    public static final int resIdL1 = 2131493070;
    public static final int resIdL2 = 2131493173;
    public static final int resIdL3 = 2131493264;
    public static final int resIdL4 = 2131493324;
    public static final int resIdL5 = 2131493457;

    public static final int resIdM = 2131492940;
    public static final int resIdM0 = 2131493003;
    public static final int resIdM1 = 2131493071;
    public static final int resIdM2 = 2131493174;
    public static final int resIdM3 = 2131493265;
    public static final int resIdM4 = 2131493328;
    public static final int resIdM5 = 2131493458;

    public static final int resIdN = 2131492941;
    public static final int resIdN0 = 2131493004;
    public static final int resIdN1 = 2131493072;
    public static final int resIdN2 = 2131493182;
    public static final int resIdN3 = 2131493266;
    public static final int resIdN4 = 2131493329;
    public static final int resIdN5 = 2131493474;

    public static final int resIdO = 2131492942;
    public static final int resIdO0 = 2131493005;
    public static final int resIdO1 = 2131493073;
    public static final int resIdO2 = 2131493183;
    public static final int resIdO3 = 2131493267;
    public static final int resIdO4 = 2131493333;
    public static final int resIdO5 = 2131493476;

    public static final int resIdP = 2131492943;
    public static final int resIdP0 = 2131493007;
    public static final int resIdP1 = 2131493074;
    public static final int resIdP2 = 2131493184;
    public static final int resIdP3 = 2131493269;
    public static final int resIdP4 = 2131493335;
    public static final int resIdP5 = 2131493477;

    public static final int resIdQ = 2131492944;
    public static final int resIdQ0 = 2131493008;
    public static final int resIdQ1 = 2131493075;
    public static final int resIdQ2 = 2131493185;
    public static final int resIdQ3 = 2131493270;
    public static final int resIdQ4 = 2131493336;
    /**
     * The suffix-5 column is the most uneven. resIdQ5 (2131493495) and resIdR5 (2131493496) are
     * one apart, while resIdS5 (2131493560) is 64 above resIdR5.
     */
    public static final int resIdQ5 = 2131493495;

    public static final int resIdR = 2131492945;
    public static final int resIdR0 = 2131493009;
    public static final int resIdR1 = 2131493076;
    public static final int resIdR2 = 2131493186;
    public static final int resIdR3 = 2131493271;
    public static final int resIdR4 = 2131493337;
    public static final int resIdR5 = 2131493496;

    public static final int resIdS = 2131492946;
    public static final int resIdS0 = 2131493010;
    public static final int resIdS1 = 2131493077;
    public static final int resIdS2 = 2131493187;
    public static final int resIdS3 = 2131493272;
    public static final int resIdS4 = 2131493350;
    public static final int resIdS5 = 2131493560;

    public static final int resIdT = 2131492947;
    public static final int resIdT0 = 2131493011;
    public static final int resIdT1 = 2131493079;
    public static final int resIdT2 = 2131493188;
    public static final int resIdT3 = 2131493273;
    public static final int resIdT4 = 2131493351;
    public static final int resIdT5 = 2131493564;

    public static final int resIdU = 2131492948;
    public static final int resIdU0 = 2131493012;
    public static final int resIdU1 = 2131493080;
    public static final int resIdU2 = 2131493189;
    public static final int resIdU3 = 2131493274;
    public static final int resIdU4 = 2131493352;
    public static final int resIdU5 = 2131493627;

    public static final int resIdV = 2131492949;
    public static final int resIdV0 = 2131493014;
    public static final int resIdV1 = 2131493081;
    public static final int resIdV2 = 2131493190;
    public static final int resIdV3 = 2131493275;
    public static final int resIdV4 = 2131493354;
    public static final int resIdV5 = 2131493628;

    public static final int resIdW = 2131492950;
    public static final int resIdW0 = 2131493015;
    public static final int resIdW1 = 2131493082;
    public static final int resIdW2 = 2131493191;
    public static final int resIdW3 = 2131493276;
    public static final int resIdW4 = 2131493356;
    public static final int resIdW5 = 2131493629;

    public static final int resIdX = 2131492951;
    public static final int resIdX0 = 2131493016;
    public static final int resIdX1 = 2131493083;
    public static final int resIdX2 = 2131493192;
    public static final int resIdX3 = 2131493277;
    public static final int resIdX4 = 2131493357;
    public static final int resIdX5 = 2131493630;

    public static final int resIdY = 2131492952;
    public static final int resIdY0 = 2131493017;
    public static final int resIdY1 = 2131493084;
    public static final int resIdY2 = 2131493193;
    public static final int resIdY3 = 2131493278;
    public static final int resIdY4 = 2131493358;
    public static final int resIdY5 = 2131493631;

    public static final int resIdZ = 2131492953;
    public static final int resIdZ0 = 2131493019;
    public static final int resIdZ1 = 2131493085;
    public static final int resIdZ2 = 2131493194;
    public static final int resIdZ3 = 2131493279;
    public static final int resIdZ4 = 2131493360;
    /**
     * resIdZ5, 2131493635, is the largest literal in the plain groups. The L-prefixed groups below
     * start lower and end higher: resIdLa is 2131492898 and resIdLc6 is 2131493665.
     */
    public static final int resIdZ5 = 2131493635;


    /**
     * The L-prefixed groups follow the same bare-plus-suffix pattern. Only resIdLa, resIdLb and
     * resIdLc add a suffix 6; every other L group stops at 5.
     */
    public static final int resIdLa = 2131492898;
    public static final int resIdLa0 = 2131492954;
    /**
     * The columns of the two series interleave. resIdZ0 is 2131493019 and resIdLa1 is 2131493020,
     * then the L suffix-1 values run up to resIdLz1 at 2131493058, just before resIdA1 at
     * 2131493059.
     */
    public static final int resIdLa1 = 2131493020;
    public static final int resIdLa2 = 2131493090;
    public static final int resIdLa3 = 2131493195;
    public static final int resIdLa4 = 2131493280;
    public static final int resIdLa5 = 2131493361;
    public static final int resIdLa6 = 2131493638;

    public static final int resIdLb = 2131492899;
    public static final int resIdLb0 = 2131492955;
    public static final int resIdLb1 = 2131493023;
    public static final int resIdLb2 = 2131493091;
    public static final int resIdLb3 = 2131493196;
    public static final int resIdLb4 = 2131493281;
    public static final int resIdLb5 = 2131493362;
    public static final int resIdLb6 = 2131493660;

    public static final int resIdLc = 2131492900;
    public static final int resIdLc0 = 2131492956;
    public static final int resIdLc1 = 2131493024;
    public static final int resIdLc2 = 2131493093;
    public static final int resIdLc3 = 2131493197;
    public static final int resIdLc4 = 2131493282;
    public static final int resIdLc5 = 2131493363;
    public static final int resIdLc6 = 2131493665;

    public static final int resIdLd = 2131492901;
    public static final int resIdLd0 = 2131492957;
    public static final int resIdLd1 = 2131493025;
    public static final int resIdLd2 = 2131493094;
    public static final int resIdLd3 = 2131493198;
    public static final int resIdLd4 = 2131493288;
    public static final int resIdLd5 = 2131493364;

    public static final int resIdLe = 2131492902;
    public static final int resIdLe0 = 2131492966;
    public static final int resIdLe1 = 2131493026;
    public static final int resIdLe2 = 2131493099;
    public static final int resIdLe3 = 2131493199;
    public static final int resIdLe4 = 2131493289;
    public static final int resIdLe5 = 2131493365;

    public static final int resIdLf = 2131492903;
    public static final int resIdLf0 = 2131492967;
    public static final int resIdLf1 = 2131493027;
    public static final int resIdLf2 = 2131493100;
    public static final int resIdLf3 = 2131493200;
    public static final int resIdLf4 = 2131493290;
    public static final int resIdLf5 = 2131493366;

    public static final int resIdLg = 2131492904;
    public static final int resIdLg0 = 2131492968;
    public static final int resIdLg1 = 2131493028;
    public static final int resIdLg2 = 2131493101;
    public static final int resIdLg3 = 2131493201;
    public static final int resIdLg4 = 2131493291;
    public static final int resIdLg5 = 2131493367;

    public static final int resIdLh = 2131492905;
    public static final int resIdLh0 = 2131492969;
    public static final int resIdLh1 = 2131493031;
    public static final int resIdLh2 = 2131493102;
    public static final int resIdLh3 = 2131493203;
    public static final int resIdLh4 = 2131493293;
    public static final int resIdLh5 = 2131493368;

    public static final int resIdLi = 2131492906;
    public static final int resIdLi0 = 2131492970;
    public static final int resIdLi1 = 2131493035;
    public static final int resIdLi2 = 2131493103;
    public static final int resIdLi3 = 2131493204;
    public static final int resIdLi4 = 2131493294;
    public static final int resIdLi5 = 2131493369;

    public static final int resIdLj = 2131492907;
    public static final int resIdLj0 = 2131492971;
    public static final int resIdLj1 = 2131493036;
    public static final int resIdLj2 = 2131493104;
    public static final int resIdLj3 = 2131493205;
    public static final int resIdLj4 = 2131493295;
    public static final int resIdLj5 = 2131493370;

    public static final int resIdLk = 2131492908;
    public static final int resIdLk0 = 2131492972;
    public static final int resIdLk1 = 2131493037;
    public static final int resIdLk2 = 2131493105;
    public static final int resIdLk3 = 2131493206;
    public static final int resIdLk4 = 2131493296;
    public static final int resIdLk5 = 2131493371;

    public static final int resIdLl = 2131492909;
    public static final int resIdLl0 = 2131492973;
    public static final int resIdLl1 = 2131493038;
    public static final int resIdLl2 = 2131493106;
    public static final int resIdLl3 = 2131493207;
    public static final int resIdLl4 = 2131493297;
    public static final int  resIdLl5 = 2131493372;

    public static final int resIdLm = 2131492910;
    public static final int resIdLm0 = 2131492974;
    public static final int resIdLm1 = 2131493039;
    public static final int resIdLm2 = 2131493107;
    public static final int resIdLm3 = 2131493208;
    public static final int resIdLm4 = 2131493298;
    public static final int resIdLm5 = 2131493373;

    public static final int resIdLn = 2131492911;
    public static final int resIdLn0 = 2131492975;
    public static final int resIdLn1 = 2131493040;
    public static final int resIdLn2 = 2131493108;
    public static final int resIdLn3 = 2131493209;
    public static final int resIdLn4 = 2131493299;
    public static final int resIdLn5 = 2131493374;

    public static final int resIdLo = 2131492912;
    public static final int resIdLo0 = 2131492976;
    public static final int resIdLo1 = 2131493045;
    public static final int resIdLo2 = 2131493109;
    public static final int resIdLo3 = 2131493210;
    public static final int resIdLo4 = 2131493300;
    public static final int resIdLo5 = 2131493375;

    public static final int resIdLp = 2131492913;
    public static final int resIdLp0 = 2131492977;
    public static final int resIdLp1 = 2131493046;
    public static final int resIdLp2 = 2131493110;
    public static final int resIdLp3 = 2131493211;
    public static final int resIdLp4 = 2131493301;
    public static final int resIdLp5 = 2131493376;

    public static final int resIdLq = 2131492914;
    public static final int resIdLq0 = 2131492978;
    public static final int resIdLq1 = 2131493047;
    public static final int resIdLq2 = 2131493119;
    public static final int resIdLq3 = 2131493212;
    public static final int resIdLq4 = 2131493303;
    public static final int resIdLq5 = 2131493377;

    public static final int resIdLr = 2131492915;
    public static final int resIdLr0 = 2131492979;
    public static final int resIdLr1 = 2131493048;
    public static final int resIdLr2 = 2131493124;
    public static final int resIdLr3 = 2131493213;
    public static final int resIdLr4 = 2131493304;
    public static final int resIdLr5 = 2131493378;

    public static final int resIdLs = 2131492916;
    public static final int resIdLs0 = 2131492980;
    public static final int resIdLs1 = 2131493050;
    public static final int resIdLs2 = 2131493125;
    public static final int resIdLs3 = 2131493214;
    public static final int resIdLs4 = 2131493305;
    public static final int resIdLs5 = 2131493379;

    public static final int resIdLt = 2131492917;
    public static final int resIdLt0 = 2131492981;
    public static final int resIdLt1 = 2131493051;
    public static final int resIdLt2 = 2131493126;
    public static final int resIdLt3 = 2131493215;
    public static final int resIdLt4 = 2131493306;
    public static final int resIdLt5 = 2131493380;

    public static final int resIdLu = 2131492918;
    public static final int resIdLu0 = 2131492982;
    public static final int resIdLu1 = 2131493052;
    public static final int resIdLu2 = 2131493128;
    public static final int resIdLu3 = 2131493216;
    public static final int resIdLu4 = 2131493307;
    public static final int resIdLu5 = 2131493381;

    /**
     * The bare L values are consecutive from resIdLa (2131492898) to resIdLu (2131492918). Then
     * resIdLv jumps to 2131492922, skipping three numbers. resIdLz, 2131492926, is directly
     * followed by resIdA at 2131492927.
     */
    public static final int resIdLv = 2131492922;
    public static final int resIdLv0 = 2131492983;
    public static final int resIdLv1 = 2131493053;
    public static final int resIdLv2 = 2131493130;
    public static final int resIdLv3 = 2131493217;
    public static final int resIdLv4 = 2131493308;
    public static final int resIdLv5 = 2131493382;

    public static final int resIdLw = 2131492923;
    public static final int resIdLw0 = 2131492984;
    public static final int resIdLw1 = 2131493055;
    public static final int resIdLw2 = 2131493131;
    public static final int resIdLw3 = 2131493218;
    public static final int resIdLw4 = 2131493309;
    public static final int resIdLw5 = 2131493383;

    public static final int resIdLx = 2131492924;
    public static final int resIdLx0 = 2131492985;
    public static final int resIdLx1 = 2131493056;
    public static final int resIdLx2 = 2131493132;
    public static final int resIdLx3 = 2131493221;
    public static final int resIdLx4 = 2131493310;
    public static final int resIdLx5 = 2131493384;

    public static final int resIdLy = 2131492925;
    public static final int resIdLy0 = 2131492986;
    public static final int resIdLy1 = 2131493057;
    public static final int resIdLy2 = 2131493154;
    public static final int resIdLy3 = 2131493222;
    public static final int resIdLy4 = 2131493311;
    public static final int resIdLy5 = 2131493385;

    public static final int resIdLz = 2131492926;
    public static final int resIdLz0 = 2131492987;
    public static final int resIdLz1 = 2131493058;
    public static final int resIdLz2 = 2131493157;
    public static final int resIdLz3 = 2131493225;
    public static final int resIdLz4 = 2131493312;
    public static final int resIdLz5 = 2131493386;

    // Layouts of the deposit and withdraw screens, by the names their code uses.
    public static final int chargeItem = com.alpha.tg0519.R.layout.charge_item;
    /**
     * Like chargeItem above, these fields take the value of the named R.layout field instead of a
     * literal, so they stay equal to whatever that field holds. Renaming or deleting one of those
     * layouts breaks compilation here instead of failing later at inflation.
     */
    public static final int chargeItemWide = com.alpha.tg0519.R.layout.charge_item_wide;
    /**
     * charge_item, charge_item_wide and charge_item_tablet are three separate layouts, so a view
     * id added to one of them is not present in the others unless it is added there as well.
     */
    public static final int chargeItemTablet = com.alpha.tg0519.R.layout.charge_item_tablet;
    public static final int accountItem = com.alpha.tg0519.R.layout.account_item;
    public static final int accountItemTablet = com.alpha.tg0519.R.layout.account_item_tablet;
    public static final int channelItem = com.alpha.tg0519.R.layout.channel_item;
    public static final int channelItemTablet = com.alpha.tg0519.R.layout.channel_item_tablet;
    public static final int dialogBankList = com.alpha.tg0519.R.layout.dialog_bank_list;
    public static final int activityHandsFeeRecharge = com.alpha.tg0519.R.layout.activity_hands_fee_recharge;
    public static final int dialogFundPassword = com.alpha.tg0519.R.layout.dialog_fund_password;
    public static final int gridPasswordLayout = com.alpha.tg0519.R.layout.grid_password_layout;
    public static final int dialogAccountDetail = com.alpha.tg0519.R.layout.dialog_account_detail;
    /**
     * itemAccountDetail reads load_more_item, the same field as item_load_more_footer,
     * loadMoreFooter, item_agent_extension and item_credit_conversion_record. These five names
     * hold one id, so they compare equal with == and inflate the same layout. A change to
     * load_more_item reaches the users of all five.
     */
    public static final int itemAccountDetail = com.alpha.tg0519.R.layout.load_more_item;
    public static final int item_load_more_footer = com.alpha.tg0519.R.layout.load_more_item;
    public static final int pickerBankLayout = com.alpha.tg0519.R.layout.picker_bank_layout;
    public static final int pickerBank = com.alpha.tg0519.R.layout.picker_bank;
    public static final int pickerDigiccy = com.alpha.tg0519.R.layout.picker_digiccy;
    public static final int loadMoreFooter = com.alpha.tg0519.R.layout.load_more_item;
    /**
     * The names in this block mix camelCase and snake_case; each field keeps the spelling its
     * callers use, so renaming one means renaming its uses too.
     */
    public static final int chat_panel = com.alpha.tg0519.R.layout.chat_panel;
    public static final int pop_room_list = com.alpha.tg0519.R.layout.pop_room_list;
    public static final int pop_betting_records = com.alpha.tg0519.R.layout.pop_betting_records;
    public static final int dialog_extension_created = com.alpha.tg0519.R.layout.dialog_extension_created;
    public static final int dialog_extension_detail = com.alpha.tg0519.R.layout.dialog_extension_detail;
    /** The list's load-more footer on the promotion code screen. */
    public static final int item_agent_extension = com.alpha.tg0519.R.layout.load_more_item;
    public static final int updateNotification = com.alpha.tg0519.R.layout.update_notification;

    // Layouts of the game, credit conversion and game record screens, by the names their code uses.
    public static final int searchPage = com.alpha.tg0519.R.layout.search_page;
    public static final int fragment_lottery = com.alpha.tg0519.R.layout.fragment_lottery;
    public static final int fragmentGameList = com.alpha.tg0519.R.layout.fragment_game_list;
    public static final int itemTabTitle = com.alpha.tg0519.R.layout.item_tab_title;
    /**
     * This field also reads load_more_item, so it equals loadMoreFooter and the other
     * load_more_item names above.
     */
    public static final int item_credit_conversion_record = com.alpha.tg0519.R.layout.load_more_item;

    // Layouts of the betting dialogs (order list, chase detail, odds slider, dragon bet).
    public static final int dialog_bet_orders = com.alpha.tg0519.R.layout.dialog_bet_orders;
    /**
     * dialog_bet_orders and dialog_bet_list read two different layouts even though their names are
     * close, so they are not interchangeable.
     */
    public static final int dialog_bet_list = com.alpha.tg0519.R.layout.dialog_bet_list;
    public static final int dialog_betting_detail = com.alpha.tg0519.R.layout.dialog_betting_detail;
    public static final int dialog_simple_bet = com.alpha.tg0519.R.layout.dialog_simple_bet;
    public static final int sliderDialog = com.alpha.tg0519.R.layout.slider_dialog;

    // Layouts of the list rows and small views bound by the *Binding classes, by the names they use.
    public static final int cardItem = com.alpha.tg0519.R.layout.card_item;
    public static final int constraintText = com.alpha.tg0519.R.layout.constraint_text;
    public static final int constraintTitle = com.alpha.tg0519.R.layout.constraint_title;
    public static final int grid_list = com.alpha.tg0519.R.layout.grid_list;
    public static final int itemDetail = com.alpha.tg0519.R.layout.item_detail;
    public static final int label_item = com.alpha.tg0519.R.layout.label_item;
    /**
     * The field name and the resource name differ here (itemLinearText and linear_text_view), so a
     * search of R.layout by the field name will not find this layout.
     */
    public static final int itemLinearText = com.alpha.tg0519.R.layout.linear_text_view;
    public static final int list_page = com.alpha.tg0519.R.layout.list_page;
    public static final int orderInput = com.alpha.tg0519.R.layout.order_input;
    public static final int searchItem = com.alpha.tg0519.R.layout.search_item;
    public static final int textPair = com.alpha.tg0519.R.layout.text_pair;
    /**
     * No method maps a name to any of these ids, so each new layout a caller needs gets its own
     * field in this class.
     */
    public static final int itemSpinnerDropdown = com.alpha.tg0519.R.layout.item_spinner_dropdown;
}
