/*
 * Groups three compile-time int constants in one final class for shared reference.
 */
package app.res.dimen;

public final class DimenRes {
    public static final int resIdFirst = 2131165356;
    public static final int resIdSecond = 2131165357;
    public static final int resIdThird = 2131165358;
}
