package obstruction;

/**
 * A part of the screen that something (a display cutout, a system bar) covers, in pixels from the
 * screen's top-left corner.
 */
public final class ObstructionArea {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    /**
     * True when the area comes from the remote configuration rather than from the device.
     */
    public final boolean fromConfig;

    public ObstructionArea(int left, int top, int right, int bottom, boolean fromConfig) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.fromConfig = fromConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObstructionArea)) {
            return false;
        }
        ObstructionArea that = (ObstructionArea) other;
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom
                && fromConfig == that.fromConfig;
    }

    @Override
    public final int hashCode() {
        int result = left;
        result = result * 31 + top;
        result = result * 31 + right;
        result = result * 31 + bottom;
        return result * 31 + (fromConfig ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ObstructionArea(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom
                + ", fromConfig=" + fromConfig + ')';
    }
}
