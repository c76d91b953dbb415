/*
 * Holds 35 public int constants; each value is 2131230720 plus the number in the last hex digits
 * of its name, so values run from 2131230720 to 2131230754. Names must differ, so suffixes differ,
 * and 35 distinct offsets in 0 to 34 mean each integer in that range belongs to exactly one
 * constant. As static final ints with literal values they are compiled into every class that uses
 * them, so a changed value reaches only recompiled classes.
 */
package com.solsatra.android.GAND.GloftZRHP;

public final class DrawableIds {

	public DrawableIds() {
	}
	    /**
	     * Declared in no numeric order; 2131230742 is 22 above the base, hex 16, the name's
	     * suffix.
	     */
	    public static final int ID_7F070016 = 2131230742;
	    public static final int ID_7F070017 = 2131230743;
	    public static final int ID_7F070018 = 2131230744;
	    public static final int ID_7F070019 = 2131230745;
	    public static final int ID_7F07001A = 2131230746;
	    public static final int ID_7F07001D = 2131230749;
	    public static final int ID_7F07001E = 2131230750;
	    public static final int ID_7F07001F = 2131230751;
	    public static final int ID_7F070020 = 2131230752;
	    /**
	     * The smallest value, offset 0 from 2131230720.
	     */
	    public static final int ID_7F070000 = 2131230720;
	    public static final int ID_7F07001B = 2131230747;
	    public static final int ID_7F07001C = 2131230748;
	    public static final int ID_7F070021 = 2131230753;
	    /**
	     * The largest value: 2131230754 is 34 above the base, hex 22.
	     */
	    public static final int ID_7F070022 = 2131230754;
	    public static final int ID_7F07000B = 2131230731;
	    public static final int ID_7F070002 = 2131230722;
	    public static final int ID_7F07000E = 2131230734;
	    public static final int ID_7F07000D = 2131230733;
	    public static final int ID_7F07000A = 2131230730;
	    public static final int ID_7F07000C = 2131230732;
	    public static final int ID_7F07000F = 2131230735;
	    public static final int ID_7F070012 = 2131230738;
	    public static final int ID_7F070010 = 2131230736;
	    public static final int ID_7F070011 = 2131230737;
	    public static final int ID_7F070003 = 2131230723;
	    public static final int ID_7F070014 = 2131230740;
	    public static final int ID_7F070015 = 2131230741;
	    public static final int ID_7F070013 = 2131230739;
	    public static final int ID_7F070004 = 2131230724;
	    public static final int ID_7F070006 = 2131230726;
	    public static final int ID_7F070009 = 2131230729;
	    public static final int ID_7F070005 = 2131230725;
	    public static final int ID_7F070007 = 2131230727;
	    public static final int ID_7F070001 = 2131230721;
	    public static final int ID_7F070008 = 2131230728;
}
