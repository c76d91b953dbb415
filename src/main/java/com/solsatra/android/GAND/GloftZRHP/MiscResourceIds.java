/*
 * Six int constants from 2130968576 to 2130968581, each the base plus its name's last hex digit;
 * being literal static finals, they are compiled into classes that use them.
 */
package com.solsatra.android.GAND.GloftZRHP;

public final class MiscResourceIds
{
    public static final int ID_7F040000 = 2130968576;
    public static final int ID_7F040001 = 2130968577;
    public static final int ID_7F040002 = 2130968578;
    public static final int ID_7F040003 = 2130968579;
    public static final int ID_7F040004 = 2130968580;
    public static final int ID_7F040005 = 2130968581;

    public MiscResourceIds() {}
}
