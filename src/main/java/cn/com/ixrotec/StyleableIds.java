package cn.com.ixrotec;

public final class StyleableIds {

    public static final int[] LockPatternView = {
        0x7f010000
    };
    /**
     * Index into the LockPatternView array; 0 selects its single entry.
     */
    public static final int LockPatternView_aspect = 0;
}
