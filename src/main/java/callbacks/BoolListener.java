/*
 * Callback contract that receives a single boolean value through notifyFlag.
 */
package callbacks;

public interface BoolListener {
    void notifyFlag(boolean flag);
}
