package app.playlist;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on a playlist row. Kind 0 reads the id of a PlaylistViewHolder and any other kind that of a
 * PlaylistCardViewHolder; the id goes to onClick.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Function1 onClick;

    public ClickListener(int kind, Object holder, Function1 onClick) {
        this.kind = kind;
        this.holder = holder;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        String id;
        switch (kind) {
            case 0:
                id = ((PlaylistViewHolder) holder).playlistId;
                break;
            default:
                id = ((PlaylistCardViewHolder) holder).playlistId;
                break;
        }
        onClick.invoke(id);
    }
}
