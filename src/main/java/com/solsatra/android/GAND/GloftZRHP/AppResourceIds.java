/*
 * Holds 196 public int constants and nothing else; each value is 2131492864 plus the number in the
 * last four hex digits of its name. Names run from ID_7F0B0000 to ID_7F0B00C3 and values from
 * 2131492864 to 2131493059. Field names must differ, so suffixes differ, and 196 distinct offsets
 * in 0 to 195 mean every integer in that range belongs to exactly one constant. They are static
 * final ints with literal values, so the Java compiler copies them into each class that uses them,
 * and a changed value reaches only recompiled classes.
 */
package com.solsatra.android.GAND.GloftZRHP;

/**
 * Final, with no instance fields, so an instance carries no state and every member is read through
 * the class name.
 */
public final class AppResourceIds {

	public AppResourceIds() {
	}

	/**
	 * Example of the rule: 2131492999 minus 2131492864 is 135, which is hex 87, the last digits of
	 * the name.
	 */
	public static final int ID_7F0B0087 = 2131492999;
	/**
	 * Values above 2131492999 need a hex suffix with a letter: 2131493030 is 166 above the base,
	 * hex A6.
	 */
	public static final int ID_7F0B00A6 = 2131493030;
	public static final int ID_7F0B00BD = 2131493053;
	public static final int ID_7F0B0050 = 2131492944;
	public static final int ID_7F0B0062 = 2131492962;
	public static final int ID_7F0B006E = 2131492974;
	public static final int ID_7F0B0063 = 2131492963;
	public static final int ID_7F0B0075 = 2131492981;
	public static final int ID_7F0B006A = 2131492970;
	public static final int ID_7F0B0067 = 2131492967;
	public static final int ID_7F0B007B = 2131492987;
	public static final int ID_7F0B00BE = 2131493054;
	public static final int ID_7F0B00B3 = 2131493043;
	public static final int ID_7F0B00B6 = 2131493046;
	public static final int ID_7F0B00B4 = 2131493044;
	public static final int ID_7F0B00B5 = 2131493045;
	public static final int ID_7F0B0060 = 2131492960;
	public static final int ID_7F0B005F = 2131492959;
	public static final int ID_7F0B0081 = 2131492993;
	public static final int ID_7F0B008D = 2131493005;
	public static final int ID_7F0B008C = 2131493004;
	public static final int ID_7F0B008E = 2131493006;
	public static final int ID_7F0B008B = 2131493003;
	public static final int ID_7F0B0083 = 2131492995;
	public static final int ID_7F0B0086 = 2131492998;
	public static final int ID_7F0B0088 = 2131493000;
	public static final int ID_7F0B004C = 2131492940;
	/**
	 * Declarations are not sorted by value, which changes nothing, because uses go by name;
	 * 2131492889 is 25 above the base, hex 19.
	 */
	public static final int ID_7F0B0019 = 2131492889;
	public static final int ID_7F0B001C = 2131492892;
	public static final int ID_7F0B001F = 2131492895;
	public static final int ID_7F0B0043 = 2131492931;
	public static final int ID_7F0B0004 = 2131492868;
	public static final int ID_7F0B0025 = 2131492901;
	public static final int ID_7F0B000A = 2131492874;
	public static final int ID_7F0B0009 = 2131492873;
	public static final int ID_7F0B000C = 2131492876;
	public static final int ID_7F0B0003 = 2131492867;
	public static final int ID_7F0B0008 = 2131492872;
	public static final int ID_7F0B0007 = 2131492871;
	public static final int ID_7F0B000F = 2131492879;
	public static final int ID_7F0B000D = 2131492877;
	public static final int ID_7F0B00B8 = 2131493048;
	public static final int ID_7F0B00B9 = 2131493049;
	public static final int ID_7F0B00BA = 2131493050;
	public static final int ID_7F0B0014 = 2131492884;
	public static final int ID_7F0B0013 = 2131492883;
	public static final int ID_7F0B000E = 2131492878;
	public static final int ID_7F0B0006 = 2131492870;
	public static final int ID_7F0B0005 = 2131492869;
	public static final int ID_7F0B006D = 2131492973;
	public static final int ID_7F0B0071 = 2131492977;
	public static final int ID_7F0B0072 = 2131492978;
	public static final int ID_7F0B0073 = 2131492979;
	/**
	 * 2131493007 is 143 above the base, hex 8F, matching the suffix.
	 */
	public static final int ID_7F0B008F = 2131493007;
	public static final int ID_7F0B0091 = 2131493009;
	public static final int ID_7F0B0090 = 2131493008;
	public static final int ID_7F0B0093 = 2131493011;
	public static final int ID_7F0B0092 = 2131493010;
	public static final int ID_7F0B0095 = 2131493013;
	public static final int ID_7F0B0094 = 2131493012;
	public static final int ID_7F0B0099 = 2131493017;
	public static final int ID_7F0B009B = 2131493019;
	public static final int ID_7F0B0097 = 2131493015;
	public static final int ID_7F0B009A = 2131493018;
	public static final int ID_7F0B009E = 2131493022;
	public static final int ID_7F0B009C = 2131493020;
	public static final int ID_7F0B00A0 = 2131493024;
	public static final int ID_7F0B009D = 2131493021;
	public static final int ID_7F0B009F = 2131493023;
	public static final int ID_7F0B00A3 = 2131493027;
	public static final int ID_7F0B00A1 = 2131493025;
	public static final int ID_7F0B00A5 = 2131493029;
	public static final int ID_7F0B00A2 = 2131493026;
	public static final int ID_7F0B00A4 = 2131493028;
	public static final int ID_7F0B00A8 = 2131493032;
	public static final int ID_7F0B00A9 = 2131493033;
	public static final int ID_7F0B00AD = 2131493037;
	public static final int ID_7F0B00AC = 2131493036;
	public static final int ID_7F0B00B2 = 2131493042;
	public static final int ID_7F0B0015 = 2131492885;
	public static final int ID_7F0B0077 = 2131492983;
	public static final int ID_7F0B0078 = 2131492984;
	public static final int ID_7F0B0096 = 2131493014;
	public static final int ID_7F0B0056 = 2131492950;
	public static final int ID_7F0B005E = 2131492958;
	public static final int ID_7F0B0085 = 2131492997;
	public static final int ID_7F0B0051 = 2131492945;
	public static final int ID_7F0B0089 = 2131493001;
	public static final int ID_7F0B0052 = 2131492946;
	public static final int ID_7F0B008A = 2131493002;
	public static final int ID_7F0B006B = 2131492971;
	public static final int ID_7F0B0068 = 2131492968;
	public static final int ID_7F0B007C = 2131492988;
	public static final int ID_7F0B007F = 2131492991;
	public static final int ID_7F0B0017 = 2131492887;
	public static final int ID_7F0B001A = 2131492890;
	public static final int ID_7F0B001D = 2131492893;
	public static final int ID_7F0B0020 = 2131492896;
	public static final int ID_7F0B0023 = 2131492899;
	public static final int ID_7F0B002D = 2131492909;
	public static final int ID_7F0B002E = 2131492910;
	public static final int ID_7F0B0046 = 2131492934;
	public static final int ID_7F0B002B = 2131492907;
	public static final int ID_7F0B0047 = 2131492935;
	public static final int ID_7F0B002C = 2131492908;
	public static final int ID_7F0B002F = 2131492911;
	public static final int ID_7F0B0065 = 2131492965;
	public static final int ID_7F0B0074 = 2131492980;
	public static final int ID_7F0B007A = 2131492986;
	public static final int ID_7F0B006C = 2131492972;
	public static final int ID_7F0B0069 = 2131492969;
	public static final int ID_7F0B007E = 2131492990;
	/**
	 * 2131493057 is 193 above the base, hex C1; only four constants lie above it.
	 */
	public static final int ID_7F0B00C1 = 2131493057;
	public static final int ID_7F0B0031 = 2131492913;
	public static final int ID_7F0B004B = 2131492939;
	public static final int ID_7F0B0016 = 2131492886;
	public static final int ID_7F0B0012 = 2131492882;
	public static final int ID_7F0B0011 = 2131492881;
	public static final int ID_7F0B0042 = 2131492930;
	public static final int ID_7F0B003D = 2131492925;
	public static final int ID_7F0B0041 = 2131492929;
	public static final int ID_7F0B0040 = 2131492928;
	public static final int ID_7F0B003E = 2131492926;
	public static final int ID_7F0B003F = 2131492927;
	public static final int ID_7F0B003C = 2131492924;
	public static final int ID_7F0B0033 = 2131492915;
	public static final int ID_7F0B0066 = 2131492966;
	public static final int ID_7F0B0055 = 2131492949;
	public static final int ID_7F0B005A = 2131492954;
	public static final int ID_7F0B006F = 2131492975;
	public static final int ID_7F0B0061 = 2131492961;
	public static final int ID_7F0B0064 = 2131492964;
	public static final int ID_7F0B004D = 2131492941;
	public static final int ID_7F0B0029 = 2131492905;
	public static final int ID_7F0B00B1 = 2131493041;
	public static final int ID_7F0B00AF = 2131493039;
	public static final int ID_7F0B004A = 2131492938;
	public static final int ID_7F0B0039 = 2131492921;
	public static final int ID_7F0B0034 = 2131492916;
	public static final int ID_7F0B0048 = 2131492936;
	public static final int ID_7F0B0035 = 2131492917;
	public static final int ID_7F0B0038 = 2131492920;
	public static final int ID_7F0B0032 = 2131492914;
	public static final int ID_7F0B0045 = 2131492933;
	public static final int ID_7F0B0037 = 2131492919;
	public static final int ID_7F0B00B7 = 2131493047;
	public static final int ID_7F0B00AB = 2131493035;
	public static final int ID_7F0B002A = 2131492906;
	public static final int ID_7F0B00C0 = 2131493056;
	public static final int ID_7F0B00BF = 2131493055;
	/**
	 * The smallest value: offset 0 from 2131492864, matching suffix 0000.
	 */
	public static final int ID_7F0B0000 = 2131492864;
	public static final int ID_7F0B0001 = 2131492865;
	public static final int ID_7F0B00BB = 2131493051;
	public static final int ID_7F0B003A = 2131492922;
	public static final int ID_7F0B003B = 2131492923;
	/**
	 * The largest value: 2131493059 is 195 above the base, hex C3, so the offsets stop at 195 and
	 * 196 constants fill 0 to 195 with no gap.
	 */
	public static final int ID_7F0B00C3 = 2131493059;
	public static final int ID_7F0B0026 = 2131492902;
	public static final int ID_7F0B0022 = 2131492898;
	public static final int ID_7F0B00C2 = 2131493058;
	public static final int ID_7F0B00BC = 2131493052;
	public static final int ID_7F0B0002 = 2131492866;
	public static final int ID_7F0B0018 = 2131492888;
	public static final int ID_7F0B001B = 2131492891;
	public static final int ID_7F0B001E = 2131492894;
	public static final int ID_7F0B0021 = 2131492897;
	public static final int ID_7F0B0024 = 2131492900;
	public static final int ID_7F0B000B = 2131492875;
	public static final int ID_7F0B00B0 = 2131493040;
	public static final int ID_7F0B00AE = 2131493038;
	public static final int ID_7F0B0028 = 2131492904;
	public static final int ID_7F0B0010 = 2131492880;
	public static final int ID_7F0B0036 = 2131492918;
	public static final int ID_7F0B00A7 = 2131493031;
	public static final int ID_7F0B005B = 2131492955;
	public static final int ID_7F0B00AA = 2131493034;
	public static final int ID_7F0B005D = 2131492957;
	public static final int ID_7F0B005C = 2131492956;
	public static final int ID_7F0B0082 = 2131492994;
	public static final int ID_7F0B0027 = 2131492903;
	public static final int ID_7F0B0049 = 2131492937;
	public static final int ID_7F0B0059 = 2131492953;
	public static final int ID_7F0B0080 = 2131492992;
	public static final int ID_7F0B0070 = 2131492976;
	public static final int ID_7F0B004F = 2131492943;
	public static final int ID_7F0B0079 = 2131492985;
	public static final int ID_7F0B0076 = 2131492982;
	public static final int ID_7F0B0054 = 2131492948;
	public static final int ID_7F0B0084 = 2131492996;
	public static final int ID_7F0B004E = 2131492942;
	public static final int ID_7F0B007D = 2131492989;
	public static final int ID_7F0B0053 = 2131492947;
	public static final int ID_7F0B0030 = 2131492912;
	public static final int ID_7F0B0044 = 2131492932;
	public static final int ID_7F0B0057 = 2131492951;
	public static final int ID_7F0B0098 = 2131493016;
	/**
	 * 2131492952 is 88 above the base, hex 58; no two constants share a value, so any value maps
	 * back to exactly one name here.
	 */
	public static final int ID_7F0B0058 = 2131492952;
}
