/*
 * Declares a package-private final class with no fields or methods, so it carries no state.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class EmptyHolder
{
}
