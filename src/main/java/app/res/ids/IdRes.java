/*
 * Groups two compile-time int constants in one final class for shared reference.
 */
package app.res.ids;

public final class IdRes {
    public static final int resIdFirst = 2131493024;
    public static final int resIdSecond = 2131493219;
}
