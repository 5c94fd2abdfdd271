/*
 * Pairs a creative's button data with the cached image entry that loads it, and reports whether
 * that load is still pending.
 */
package talbevio;

import media.cache.PromoImageHandler;

public final class ButtonHandler {
    public PromoImageHandler state;
    public CreativeData creativeData;
    
    public final boolean isPending(boolean ignoreDone) {
        synchronized (this) {
            // While the entry is not ready, it counts as pending if ignoreDone is set; otherwise
            // it counts as pending only until done is set. A ready entry is never pending.
            if (!this.state.isReady()) {
                if (ignoreDone) {
                    return true;
                }
                return this.state.done ^ true;
            }
        }
        return false;
    }
    
    @Override
    public final String toString() {
        CreativeData creativeData = this.creativeData;
        boolean preparing = this.state.preparing;
        boolean done = this.state.done;
        boolean ready = this.state.isReady();
        return "[TalbeVioButtonHandler: CreativeData=" + creativeData + ", IsPreparing=" + preparing + ", IsDone=" + done + ", IsReady=" + ready + "]";
    }
}
