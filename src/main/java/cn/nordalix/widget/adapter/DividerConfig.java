package cn.nordalix.widget.adapter;

/**
 * How list dividers look: their colour and thickness in dp.
 */
public class DividerConfig {

    private final int color;
    private final float heightDp;

    public DividerConfig(int color, float heightDp) {
        this.color = color;
        this.heightDp = heightDp;
    }

    public int getColor() {
        return color;
    }

    public float getHeightDp() {
        return heightDp;
    }

    /** The dividers the app's lists use unless told otherwise: a thin light grey line. */
    public static class Defaults {

        private Defaults() {
        }

        public static DividerConfig create() {
            return new DividerConfig(0xFFE0E0E0, 1f);
        }
    }
}
