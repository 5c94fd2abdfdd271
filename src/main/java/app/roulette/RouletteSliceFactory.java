/*
 * Creates roulette slice views by inflating a layout and setting its background from the helper's
 * config, with the branch fixed by the slice type passed at construction. The activity serves as
 * the inflation context.
 */
package app.roulette;

import android.view.View;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceCurrency;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice;

public final class RouletteSliceFactory {
    /**
     * Kind of slices a factory builds: CURRENCY (ordinal 0) gives currency or empty slices, VALUE
     * (ordinal 1) value slices with the configured backgrounds.
     */
    public enum RouleteSliceType {
        CURRENCY,
        VALUE
    }

    public final RouleteSliceType type;
    public final RouletteViewHelper helper;
    public final FriendsBaseActivity context;

    public RouletteSliceFactory(RouleteSliceType type, RouletteViewHelper rouletteViewHelper, FriendsBaseActivity friendsBaseActivity) {
        this.type = type;
        this.helper = rouletteViewHelper;
        this.context = friendsBaseActivity;
    }

    public final RouletteSliceView createSlice(int n) {
        // Ordinal 1 is VALUE, so CURRENCY takes the first branch.
        int ordinal = this.type.ordinal();
        if (ordinal != 1) {
            if (n > 0) {
                View view = (RouletteSliceCurrency) View.inflate(this.context, 2131624219, null);
                view.setBackgroundResource(0);
                throw null;
            }
            // Zero or a negative n gives an empty slice with the configured empty background.
            RouletteSliceEmpty empty = (RouletteSliceEmpty) View.inflate(this.context, 2131624220, null);
            empty.setBackgroundResource(this.helper.getConfig().emptySliceBackground);
            return empty;
        }
        // The lookup may give null, which sends this branch to an empty slice as well.
        Integer backgroundId = (Integer) this.helper.getConfig().valueSliceBackgrounds.get(n);
        RouletteSliceView slice;
        // Zero always yields an empty slice even if a background is configured for it; for example
        // n = 5 with a configured id gives a value slice showing 5.
        if (n != 0 && backgroundId != null) {
            RouletteValueSlice valueSlice = (RouletteValueSlice) View.inflate(this.context, 2131624221, null);
            slice = valueSlice;
            valueSlice.setValue(n);
            slice.setBackgroundResource(backgroundId);
            // Records the id so getSliceBitmapRID reports the background in use.
            slice.setSliceBitmapRID(backgroundId);
        } else {
            slice = (RouletteSliceEmpty) View.inflate(this.context, 2131624220, null);
            slice.setBackgroundResource(this.helper.getConfig().emptySliceBackground);
        }
        return slice;
    }
}
