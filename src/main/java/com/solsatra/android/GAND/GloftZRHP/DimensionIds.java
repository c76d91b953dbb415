/*
 * Five int constants from 2131165184 to 2131165188; each is 2131165184 plus its name's last hex
 * digit, e.g. ID_7F060003 is 2131165187.
 */
package com.solsatra.android.GAND.GloftZRHP;

public final class DimensionIds
{
    public static final int ID_7F060000 = 2131165184;
    public static final int ID_7F060001 = 2131165185;
    public static final int ID_7F060003 = 2131165187;
    public static final int ID_7F060004 = 2131165188;
    public static final int ID_7F060002 = 2131165186;

    public DimensionIds() {}
}
